/*
 * Plain mutable record of one diary entry. All fields are public and are read and written directly
 * by callers, and validate is the only logic.
 */
package com.lanmenix.generallibrary;

public class DiaryEntry {

	public String title;
	public String event;
	public String eventType;
	public int suds;
	public String challenge;
	public String challenges;
	public String thoughts;
	public String emotions;
	public String comments;
	public int suds2;
	public int int1;
	public String string1;
	public String string2;
	public String string3;
	public String string4;
	/**
	 * A long value whose unit and epoch are set by the code that fills it in.
	 */
	public long date;
	public double intensitySport;
	public String sport;
	/**
	 * Defaults to 0 until a caller assigns an id.
	 */
	public long id;
	public String affirmation;
	public String notes;
	public String feel;
	public String important;
	public String liststeps;
	public String listSteps;
	public String todoList;
	public String doneList;
	public int nohistory;
	public int otherInt;
	public int otherInt2;
	public String otherString;
	public String otherString2;
	public String belief1;
	public String belief2;
	public String belief3;
	public String beliefintensity;
	public String controllable;
	public String coping;
	public double focus;
	public String intensity;
	public String irrationalbelief1;
	public String irrationalbelief2;
	public String irrationalbelief3;
	public String positives;
	public String rationalbelief1;
	public String rationalbelief2;
	public String rationalbelief3;
	public String rationalbeliefintensity;
	public double satisfied;
	public String situation;
	public String todo;
	public String worrycoping;

	/**
	 * Only event is checked, so an empty string passes, and every other field may be null or zero.
	 */
	public boolean validate() {
		return event!=null;
	}

}
