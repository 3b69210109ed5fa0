/*
 * Scale that loads the PHQ9 category's questions and shuffles them.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.Collections;

public class TestPHQ9 extends Scale {	

	@Override
	public int loadQuestions(Context ctx) {
		DataInterface dataBase = DataBase.getDataBase();
		getQuestionList().addAll(dataBase.getQuestionList("PHQ9"));
		Collections.shuffle(getQuestionList());
		return 0;
	}
	
}
