/*
 * Scale for the happiness test. It appends the questions of fourteen database categories to the
 * shared question list, then shuffles the whole list so the categories are mixed together.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.Collections;

public class TestHappiness extends Scale {	

	/**
	 * Each call appends to the existing list rather than replacing it. Returns 0 whatever is
	 * loaded, while getNumberQuestions gives 119 for this test's name.
	 */
	@Override
	public int loadQuestions(Context ctx) {
		DataInterface dataBase = DataBase.getDataBase();
		getQuestionList().addAll(dataBase.getQuestionList("Optimism"));
		getQuestionList().addAll(dataBase.getQuestionList("Immoderation"));
		getQuestionList().addAll(dataBase.getQuestionList("Locus of Control"));
		getQuestionList().addAll(dataBase.getQuestionList("Caring"));
		getQuestionList().addAll(dataBase.getQuestionList("Trusting"));
		getQuestionList().addAll(dataBase.getQuestionList("Likes People"));
		getQuestionList().addAll(dataBase.getQuestionList("Agreeableness"));
		getQuestionList().addAll(dataBase.getQuestionList("Emotional Stability"));
		getQuestionList().addAll(dataBase.getQuestionList("Conscientiousness"));
		getQuestionList().addAll(dataBase.getQuestionList("Assertiveness"));
		getQuestionList().addAll(dataBase.getQuestionList("Self-Confidence"));
		getQuestionList().addAll(dataBase.getQuestionList("Gratefulness"));
		getQuestionList().addAll(dataBase.getQuestionList("Conformity"));
		getQuestionList().addAll(dataBase.getQuestionList("Playfulness"));
		// The shuffle runs after all categories are added, so questions from different traits
		// interleave.
		Collections.shuffle(getQuestionList());
		return 0;
	}

}
