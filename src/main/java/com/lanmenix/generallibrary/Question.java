/*
 * Holds one questionnaire item, with its text, an ID, a keyed flag and the chosen answer, all read
 * and written through plain getters and setters.
 */
package com.lanmenix.generallibrary;

public class Question
{
    private String questionText;
    private int questionID;
    private int answer;
    private boolean keyed;

    /**
     * answer is not set here and stays 0 until setAnswer is called.
     */
    public Question(String qText, boolean key, int qID) {
        questionID = qID;
        questionText = qText;
        keyed = key;
    }

    public String getQuestionText()
    {
        return questionText;
    }

    public void setQuestionText(String questionText)
    {
        this.questionText = questionText;
    }

    public boolean isKeyed() {
        return keyed;
    }

    public void setKeyed(boolean keyed) {
        this.keyed = keyed;
    }

    public void setQuestionID(int questionID)
    {
        this.questionID = questionID;
    }
    public int getQuestionID()
    {
        return questionID;
    }

    public void setAnswer(int answer)
    {
        this.answer = answer;
    }
    public int getAnswer()
    {
        return answer;
    }
}
