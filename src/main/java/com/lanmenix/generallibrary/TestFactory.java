/*
 * Maps a test's display name, ignoring case, to the Scale subclass that loads its questions and to
 * a fixed question count. Both lookups recognise the same six names, and getScaleArray reads the
 * list of test names from the testscales resource.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

public class TestFactory  {

	
    /**
     * Any name outside the six returns null, so callers must check the result. A null pName throws
     * NullPointerException at the first comparison.
     */
    public static Scale createScale(String pName) {
    	Scale scale = null;
    	if (pName.equalsIgnoreCase("PHQ-9 Depression Screener")) {
    		scale = new TestPHQ9();
    	} else if (pName.equalsIgnoreCase("Why Are You Jealous Test?")) {
    		scale = new TestJealousy();
    	} else if (pName.equalsIgnoreCase("Your Happiness Assessment")) {
    		scale = new TestHappiness();
    	} else if (pName.equalsIgnoreCase("What Is Your Self-Concept?")) {
    		scale = new TestSelfesteem();
    	} else if (pName.equalsIgnoreCase("Stress Impact Test")){
    		scale = new TestStress();
    	} else if (pName.equalsIgnoreCase("Training")){
    		scale = new TestTraining();
    	}		
    	return scale;
  	}
	
	/**
	 * The counts are fixed numbers and are not taken from what a scale's loadQuestions returns. An
	 * unknown name yields 0. The ifs are not chained, but the names differ, so at most one
	 * assignment runs.
	 */
	static public int getNumberQuestions(String testName) {
		int testSize = 0;
		if (testName.equalsIgnoreCase("PHQ-9 Depression Screener")) {testSize = 9;}
		if (testName.equalsIgnoreCase("Why Are You Jealous Test?")) {testSize = 62;}
		if (testName.equalsIgnoreCase("Your Happiness Assessment")) {testSize = 119;}
		if (testName.equalsIgnoreCase("What Is Your Self-Concept?")) {testSize = 47;}
		if (testName.equalsIgnoreCase("Stress Impact Test")) {testSize = 30;}
		if (testName.equalsIgnoreCase("Training")) {testSize = 47;}
		return testSize;
	}

	static String[] getScaleArray(Context ctx) {
		return ctx.getResources().getStringArray(R.array.testscales);
	}
	
}
