/*
 * Scale for training. It appends seven sections' questions in a fixed order and, through
 * loadResponses, also fills the response list from the database.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

public class TestTraining extends Scale {	

	// Questions are kept in the order of the training sections, not shuffled
	@Override
	public int loadQuestions(Context ctx) {
		DataInterface dataBase = DataBase.getDataBase();
		getQuestionList().addAll(dataBase.getQuestionList("Using CBT"));
		getQuestionList().addAll(dataBase.getQuestionList("Anxiety Management"));
		getQuestionList().addAll(dataBase.getQuestionList("Initial Cognitive Therapy"));
		getQuestionList().addAll(dataBase.getQuestionList("Mindfulness"));
		getQuestionList().addAll(dataBase.getQuestionList("Cognitive Therapy"));
		getQuestionList().addAll(dataBase.getQuestionList("Exposures"));
		getQuestionList().addAll(dataBase.getQuestionList("Using App"));
		// Returns 0; getNumberQuestions gives 47 for "Training".
		return 0;
	}
	
	/**
	 * The only scale here that overrides loadResponses. It appends the full database response list
	 * without filtering by section.
	 */
	@Override
	public int loadResponses(Context ctx) {
		DataInterface dataBase = DataBase.getDataBase();
		getResponseList().addAll(dataBase.getResponseList());
		return 0;
	}

}
