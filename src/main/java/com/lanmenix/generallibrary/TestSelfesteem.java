/*
 * Scale for the self-concept test. It appends five categories' questions and shuffles them
 * together.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.Collections;

public class TestSelfesteem extends Scale {	

	@Override
	public int loadQuestions(Context ctx) {
		DataInterface dataBase = DataBase.getDataBase();
		getQuestionList().addAll(dataBase.getQuestionList("Self-Esteem"));
		getQuestionList().addAll(dataBase.getQuestionList("Self-Acceptance"));
		getQuestionList().addAll(dataBase.getQuestionList("Self-Efficacy"));
		getQuestionList().addAll(dataBase.getQuestionList("Perceived Attractiveness"));
		getQuestionList().addAll(dataBase.getQuestionList("Self Accepting"));
		Collections.shuffle(getQuestionList());
		// Unlike the other loaders, returns 47, the same count getNumberQuestions gives for "What
		// Is Your Self-Concept?".
		return 47;
	}
	

}
