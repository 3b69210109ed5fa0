/*
 * Scale for the jealousy test. It appends the questions of six categories, then shuffles them
 * together.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.Collections;

public class TestJealousy extends Scale {	

@Override
public int loadQuestions(Context ctx) {
	DataInterface dataBase = DataBase.getDataBase();
	getQuestionList().addAll(dataBase.getQuestionList("Self-Esteem"));
	getQuestionList().addAll(dataBase.getQuestionList("Self-Acceptance"));
	getQuestionList().addAll(dataBase.getQuestionList("Narcissism"));
	getQuestionList().addAll(dataBase.getQuestionList("Flexibility"));
	getQuestionList().addAll(dataBase.getQuestionList("Distrust"));
	getQuestionList().addAll(dataBase.getQuestionList("Sympathy"));
	Collections.shuffle(getQuestionList());
	// Returns 0 whatever is loaded; getNumberQuestions gives 62 for this test.
	return 0;
}

}
