/*
 * Drives which question and choices the training screen shows, writing straight into
 * TrainingActivity's static radio buttons. displayQuestion advances questionNumber after showing a
 * question, so questionNumber - 1 is the index on screen, and goBack subtracts 2 to reach the
 * previous one. saveAnswer keeps each 1-based choice in checkedScores by index so that revisits
 * can re-check it, and writes the 0-based choice to the database for the question on screen. The
 * activity must bind its radio buttons before any method here runs.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class TrainingDisplay {

    private final Scale test;
    private final QuestionResponses responses;
    /**
     * 1-based choices indexed like the activity's indexSum; grows by one append per new index.
     */
    private ArrayList<Integer> checkedScores = new ArrayList<Integer>();
    /**
     * Starts at 0; after each display it is one past the index of the question on screen.
     */
    private int questionNumber;

    public int getQuestionNumber() {
        return questionNumber;
    }

    public TrainingDisplay(Scale testInput, QuestionResponses responsesInput){
        test=testInput;
        responses=responsesInput;
    }

    public void displayQuestion(int indexSum, Activity activity) {
        int sizeOfQuestionList = test.getQuestionList().size();
        // Once the pointer reaches the list size the call has no effect, so the last question
        // stays on screen.
        if(questionNumber < sizeOfQuestionList) {
            updateQuestionText(activity);
            // No score is saved for this slot when the list is empty or its size equals the
            // pointer, so all four buttons are cleared; otherwise the score at indexSum is
            // re-checked.
            if (checkedScores.isEmpty()||checkedScores.size()==questionNumber) {
                TrainingActivity.rad1.setChecked(false);
                TrainingActivity.rad2.setChecked(false);
                TrainingActivity.rad3.setChecked(false);
                TrainingActivity.rad4.setChecked(false);
            } else {
                Integer radioChecked = checkedScores.get(indexSum);
                if(radioChecked==1) {
                    TrainingActivity.rad1.setChecked(true);
                    radioChecked = 0;
                } else if (radioChecked==2) {
                    TrainingActivity.rad2.setChecked(true);
                    radioChecked = 0;
                } else if (radioChecked==3) {
                    TrainingActivity.rad3.setChecked(true);
                    radioChecked = 0;
                } else if (radioChecked==4) {
                    TrainingActivity.rad4.setChecked(true);
                    radioChecked = 0;
                }
            }
            questionNumber++;
        } else {
            int sizeOfResponsesList = checkedScores.size();
        }
    }

    private void updateQuestionText(Activity activity) {
        TextView tv = activity.findViewById(R.id.txtQuestion);
        if (tv != null) {
            tv.setText(test.getQuestionList().get(questionNumber).getQuestionText());
        }
        // Runs before the pointer moves, so the choices match the question just set.
        displayAnswers();
    }

    public void goBack(int indexSum, Activity activity) {
        // Example: while index 2 is shown the pointer is 3; subtracting 2 gives 1, question 1 is
        // drawn, and the pointer returns to 2, one past it.
        questionNumber = questionNumber - 2;
        int sizeOfList = test.getQuestionList().size();
        if(questionNumber < sizeOfList && questionNumber >= 0) {
            updateQuestionText(activity);
            questionNumber = questionNumber + 1;
            // Requires a saved score at indexSum; clickNext saves one for every question it
            // advances past, and clickBack saves the current one before stepping back.
            Integer radioChecked = checkedScores.get(indexSum);
            if(radioChecked==1) {
                TrainingActivity.rad1.setChecked(true);
                radioChecked = 0;
            } else if (radioChecked==2) {
                TrainingActivity.rad2.setChecked(true);
                radioChecked = 0;
            } else if (radioChecked==3) {
                TrainingActivity.rad3.setChecked(true);
                radioChecked = 0;
            } else if (radioChecked==4) {
                TrainingActivity.rad4.setChecked(true);
                radioChecked = 0;
            }
        }  else if(questionNumber < 0) {
            questionNumber = 1;
            ((TrainingActivity)activity).openBackArrowDialog();
        }
    }

    public void saveAnswer(int radioAnswer, String testInstanceID, int indexSum, Context context) {
        // Appends when indexSum is the next free slot and overwrites otherwise, so indexSum must
        // not exceed the list size.
        if (checkedScores.size() == indexSum) {
            checkedScores.add(radioAnswer);
        } else {
            checkedScores.set(indexSum, radioAnswer);
        }
        DataInterface dataBase = DataBase.getDataBase();
        // The question on screen is at pointer minus 1; the database receives the choice shifted
        // to 0-based, so choice 2 is stored as 1.
        int questionID = test.getQuestionList().get(questionNumber - 1).getQuestionID();
        int userID = dataBase.getUserID(testInstanceID);
        dataBase.saveAnswer(questionID, radioAnswer - 1, userID);
    }


    public void displayAnswers() {
        int qNum = questionNumber;
        String rad1Text = test.getResponseList().get(qNum).getResponse1Text();
        String rad2Text = test.getResponseList().get(qNum).getResponse2Text();
        String rad3Text = test.getResponseList().get(qNum).getResponse3Text();
        String rad4Text = test.getResponseList().get(qNum).getResponse4Text();
        // Keyed questions show True and False on the first two buttons and hide the other two;
        // other questions show all four response texts.
        boolean type = test.getQuestionList().get(qNum).isKeyed();
        if (type==false) {
            TrainingActivity.rad3.setVisibility(View.VISIBLE);
            TrainingActivity.rad4.setVisibility(View.VISIBLE);
            TrainingActivity.rad1.setText(rad1Text);
            TrainingActivity.rad2.setText(rad2Text);
            TrainingActivity.rad3.setText(rad3Text);
            TrainingActivity.rad4.setText(rad4Text);
        }
        else {
            TrainingActivity.rad1.setText("True");
            TrainingActivity.rad2.setText("False");
            TrainingActivity.rad3.setVisibility(View.GONE);
            TrainingActivity.rad4.setVisibility(View.GONE);
        }
    }
}
