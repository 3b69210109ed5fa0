/*
 * Base class for a questionnaire scale, holding its questions, recorded answers and response
 * options in lists. The two load methods here only return 0. pruneQuestions removes questions the
 * user has already answered, using the answered-question IDs stored in the database.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.ArrayList;

//This is a general test that implements many of the common variables or functions for the tests
public class Scale
{
	protected String id;
	protected String subscale;
	protected ArrayList<Question> questionList = new ArrayList<Question>();
	protected ArrayList<Integer> answerList = new ArrayList<Integer>();
	protected ArrayList<QuestionResponses> responseList = new ArrayList<QuestionResponses>();
	String userName;

	public ArrayList<Integer> getAnswerList()
	{
		return answerList;
	}

	public int loadQuestions(Context context)
	{
		return 0;
	}

	public int loadResponses(Context context)
	{
		return 0;
	}

	public String getSubscale()
	{
		return subscale;
	}

	public void setSubscale(String subscale)
	{
		this.subscale = subscale;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public ArrayList<Question> getQuestionList()
	{
		return questionList;
	}

	public void setQuestionList(ArrayList<Question> questionList)
	{
		this.questionList = questionList;
	}

	/**
	 * Resolves the UUID to a numeric user ID, then deletes in place each question whose ID is in
	 * that user's answered list. For example, IDs [4,7,9] with 4 and 7 answered leave [9].
	 */
	public void pruneQuestions(Context context, String uuid)
	{
		//get questions answered
		DataInterface database = DataBase.getDataBase();
		int userID = database.getUserID(uuid);
		ArrayList<Integer> answers = database.getAnsweredQuestion(userID);
		boolean done = true;
		// Runs exactly one pass, because the flag is cleared at the top and nothing sets it again.
		while (done)
		{
			done = false;
			int size = questionList.size();
			for (int i = 0; i < size; i++)
			{
				//remove each question that has already been answered
				int qId = getQuestionList().get(i).getQuestionID();
				if(isAsked(answers, qId))
				{
					getQuestionList().remove(i);
					size--;
					// Stepping i and size back means the element that shifted into slot i is
					// checked on the next turn instead of being skipped.
					i--;
				}
			}
		}
	}

	/**
	 * Linear scan that keeps going after a match. Each Integer is unboxed for the comparison, so a
	 * null entry would throw.
	 */
	private boolean isAsked(ArrayList<Integer> questions, int id)
	{
		boolean asked = false;
		for(Integer question: questions)
		{
			if(question == id)
				asked = true;
		}
		return asked;
	}

	public ArrayList<QuestionResponses> getResponseList()
	{
		return responseList;
	}

	public void setResponseList(ArrayList<QuestionResponses> responseList)
	{
		this.responseList = responseList;
	}
}
