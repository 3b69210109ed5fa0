/*
 * Scale for the stress test. It appends three categories' questions and shuffles them together.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.Collections;

public class TestStress extends Scale {	

	@Override
	public int loadQuestions(Context ctx) {
		DataInterface dataBase = DataBase.getDataBase();
		// "Reaction" is also the category TestFormDate reads a score from in the stress package.
		getQuestionList().addAll(dataBase.getQuestionList("Reaction"));
		getQuestionList().addAll(dataBase.getQuestionList("Coping"));
		getQuestionList().addAll(dataBase.getQuestionList("Stressors"));
		Collections.shuffle(getQuestionList());
		return 0;
	}

}
