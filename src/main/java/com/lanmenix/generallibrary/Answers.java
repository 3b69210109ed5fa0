/*
 * Totals a user's answers on a named scale: it looks up the scale and user ids from the test
 * instance through DataInterface, then fetches that user's question list. A second method returns
 * the stored answer to one fixed question.
 */
package com.lanmenix.generallibrary;

import java.util.ArrayList;

public class Answers {
	private DataInterface dataBase;
	private String testInstanceID;
	private String scaleName;
	
	public Answers(DataInterface dataBase, String testInstanceID, String scaleName){
		setDatabase(dataBase);
		setTestInstanceID(testInstanceID);
		setScaleName(scaleName);
	}
	
	/**
	 * Keyed answers add answer + 1, except on the scale named "PHQ9" (any case), which adds the
	 * raw answer. Reverse-keyed answers 0 to 4 add 5 down to 1, and any other value adds nothing.
	 * Example: a keyed 2 and a reverse-keyed 1 on another scale give 3 + 4 = 7.
	 */
	public int getScore(){
		int scaleID = dataBase.getScaleID(scaleName);
		int userID = dataBase.getUserID(testInstanceID);
		ArrayList<Question> questionList = dataBase.getQuestionAnswerList(scaleID, userID);
		int score = 0;
		for (Question q : questionList){
			int answer = q.getAnswer();
			if (q.isKeyed()){
				if (!scaleName.equalsIgnoreCase("PHQ9")){
					score = score + (answer + 1);
				}
				else{
					score = score + answer;
				}
			}
			else{
				// Reverse-keyed question
				switch (answer) {
			        case 0:  score = score + 5;
			                 break;
			        case 1:  score = score + 4;
                 			 break;
			        case 2:  score = score + 3;
                 			 break;
			        case 3:  score = score + 2;
                 			 break;
			        case 4:  score = score + 1;
                 			 break;
				}
			}
		}
		
		return score;
	}
	
	public boolean getSuicideScore(){
		int userID = dataBase.getUserID(testInstanceID);
		
		// The question is found by its exact text, so the lookup depends on that string matching
		// the stored question.
		int questionID = dataBase.getQuestionsID("Thoughts that you would be better off dead or of hurting yourself in some way");
		return dataBase.getSuicideAnswer(userID, questionID);
		
	}
	
	public void setDatabase(DataInterface dataBase){
		this.dataBase = dataBase;
	}
	
	public DataInterface getDatabase(){
		return dataBase;
	}
	
	public void setTestInstanceID(String testInstanceID){
		this.testInstanceID = testInstanceID;
	}
	
	public String getTestInstanceID(){
		return testInstanceID;
	}
	
	public void setScaleName(String scaleName){
		this.scaleName = scaleName;
	}
	
	public String getScaleName(){
		return scaleName;
	}
	
}
