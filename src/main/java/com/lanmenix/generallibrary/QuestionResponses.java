/*
 * Holds four response texts for a question along with its answer, scale name and question ID, open
 * both as public fields and through getters and setters.
 */
package com.lanmenix.generallibrary;

public class QuestionResponses
{
    /**
     * The fields are public, so other code can change them without going through the setters.
     */
    public String response1Text;
    public String response2Text;
    public String response3Text;
    public String response4Text;
    public String scale;
    public int questionID;
    public int answer;

    /**
     * scale and questionID are not set here; they stay null and 0 until their setters are called
     * or the fields are assigned.
     */
    public QuestionResponses(String response1, String response2, String response3, String response4, int answer) {
        response1Text = response1;
        response2Text = response2;
        response3Text = response3;
        response4Text = response4;
        this.answer = answer;
    }

    public String getResponse1Text() {
        return response1Text;
    }

    public void setResponse1Text(String response1Text) {
        this.response1Text = response1Text;
    }
    public String getResponse2Text() {
        return response2Text;
    }

    public void setResponse2Text(String response2Text) {
        this.response2Text = response2Text;
    }
    public String getResponse3Text() {
        return response3Text;
    }

    public void setResponse3Text(String response3Text) {
        this.response3Text = response3Text;
    }
    public String getResponse4Text() {
        return response4Text;
    }

    public void setResponse4Text(String response4Text) {
        this.response4Text = response4Text;
    }

    public String getScale() {
        return scale;
    }

    /**
     * setScale is the only setter for scale.
     */
    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setQuestionID(int questionID) {this.questionID = questionID;}
    public int getQuestionID() {return questionID;
    }
    public void setAnswer(int answer) {this.answer = answer;}
    public int getAnswer() {return answer;
    }
}
