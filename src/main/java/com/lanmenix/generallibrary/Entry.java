/*
 * Plain data holder for one stored entry. Its fields are public and mutable, with no methods or
 * checks, so callers assign them directly, and any field never set keeps the Java default of null,
 * 0 or 0.0.
 */
package com.lanmenix.generallibrary;

public class Entry {
	
	public long id;
	public String date;
	public String feel;
	public String challenges;
	public String comments;
	public int points;
	public long dateMillis;
	public String string1;
	public String string2;
	public String string3;
	public String string4;
	public String pointsText;
	public String eventType;
	public double focus;
	public double satisfied;
	public String belief1;
	public String belief2;
	public String belief3;
	public String otherString;
	public int otherInt;
	public String sport;
	public double intensitySport;
	public String affirmation;
	public int nohistory;
}
