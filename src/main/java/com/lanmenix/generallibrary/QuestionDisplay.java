/*
 * Shows the questions of a Scale one at a time on the question screen, restores earlier picks when
 * the user returns to a question, and records answers. questionNumber counts the questions shown
 * so far, so once a question is on screen it points one past it, which is why saveAnswer reads the
 * question at questionNumber - 1. checkedScores keeps the raw radio values 1 to 5 by position so
 * the matching radio can be checked again. Once every question has been shown and answered,
 * displayQuestion saves the score if none exists yet and opens the results screen.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

public class QuestionDisplay{
    private final Scale test;
    private int questionNumber;
    private ArrayList<Integer> checkedScores = new ArrayList<Integer>();
    public int getQuestionNumber() {
        return questionNumber;
    }

    public QuestionDisplay(Scale s){test = s;}

    public void displayQuestion(int indexSum, Activity activity){

        Integer radioChecked;
        final int sizeOfQuestionList = test.getQuestionList().size();

        if (questionNumber < sizeOfQuestionList) {
            updateQuestionText(activity);

            // Earlier picks are restored only when the saved answer count differs from the count
            // of questions shown, as after going back; otherwise the radios are cleared.
            if (!checkedScores.isEmpty() && checkedScores.size() != questionNumber) {
                radioChecked = checkedScores.get(indexSum);

                if (radioChecked == 1) {
                    QuestionActivity.rad1.setChecked(true);
                    radioChecked = 0;
                } else if (radioChecked == 2) {
                    QuestionActivity.rad2.setChecked(true);
                    radioChecked = 0;
                } else if (radioChecked == 3) {
                    QuestionActivity.rad3.setChecked(true);
                    radioChecked = 0;
                } else if (radioChecked == 4) {
                    QuestionActivity.rad4.setChecked(true);
                    radioChecked = 0;
                }else if (radioChecked == 5) {
                    QuestionActivity.rad5.setChecked(true);
                    radioChecked = 0;
                }
            } else {
                QuestionActivity.rad1.setChecked(false);
                QuestionActivity.rad2.setChecked(false);
                QuestionActivity.rad3.setChecked(false);
                QuestionActivity.rad4.setChecked(false);
                if (QuestionActivity.rad5!=null){
                    QuestionActivity.rad5.setChecked(false);
                }
            }
            questionNumber++;

        } else if (checkedScores.size()==sizeOfQuestionList) {
            String testInstanceID = QuestionActivity.getTestInstanceID();
            DataInterface dataBase = DataBase.getDataBase();
            int userId =
                            DataBase.getDataBase().getUserID(testInstanceID);

            int dataScore;
            if (QuestionActivity.testName.equalsIgnoreCase("Stress Impact Test")) {
                dataScore = DataBase.getDataBase().fetchScore(testInstanceID, "Stressors");
            } else {
                dataScore = DataBase.getDataBase().fetchScore(testInstanceID);
            }
            // A stored score of -1 means this instance has none yet, so scoring runs once; the
            // Stress Impact Test saves three scores, Reaction, Coping and Stressors, and any other
            // test saves one PHQ9 score.
            if (dataScore == -1) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                long dateInMillis = cal.getTimeInMillis();

                if (QuestionActivity.testName.equalsIgnoreCase("Stress Impact Test")) {
                    int score = new Answers(dataBase, testInstanceID, "Reaction").getScore();
                    dataBase.saveScore(userId, dateInMillis, score, "Reaction");
                    score = new Answers(dataBase, testInstanceID, "Coping").getScore();
                    dataBase.saveScore(userId, dateInMillis, score, "Coping");
                    score = new Answers(dataBase, testInstanceID, "Stressors").getScore();
                    dataBase.saveScore(userId, dateInMillis, score, "Stressors");
                }else {
                    int score = new Answers(dataBase, testInstanceID, "PHQ9").getScore();
                    DataBase.getDataBase().saveScore(userId, dateInMillis, score);
                }

                Utilities.commitPrefs("rewards", "taken_stress_test",activity);

            }
            Intent intent = new Intent(activity, Results.class);
            intent.putExtra("testInstanceID", QuestionActivity.getTestInstanceID());
            // The results screen gets the name Stress for the Stress Impact Test and the test name
            // for any other test.
            if (QuestionActivity.testName.equalsIgnoreCase("Stress Impact Test")) {
                intent.putExtra("testName", "Stress");
            }else{
                intent.putExtra("testName", QuestionActivity.testName);
            }
            activity.startActivity(intent);
            activity.finish();
            // The answers are cleared after the screen is finished, so a reused display starts
            // over.
            checkedScores.clear();
        }
    }

    private void updateQuestionText(Activity activity){
        TextView tv = activity.findViewById(R.id.txtQuestion);
        if(tv!=null){
            tv.setText(((Question) test.getQuestionList().get(questionNumber)).getQuestionText());
        }
    }

    public void goBack(int indexSum, Activity activity) {
        // Subtracting 2 and later adding 1 moves back one question: with question 3 shown
        // (questionNumber 3), the text at index 1, question 2, is shown and questionNumber becomes
        // 2.
        questionNumber -= 2;
        final int sizeOfList = test.getQuestionList().size();
        if (questionNumber < sizeOfList && questionNumber >= 0) {
            updateQuestionText(activity);

            questionNumber ++;
            Integer radioChecked = checkedScores.get(indexSum);

            if (radioChecked == 1) {
                QuestionActivity.rad1.setChecked(true);
                radioChecked=0;
            } else if (radioChecked == 2) {
                QuestionActivity.rad2.setChecked(true);
                radioChecked=0;
            } else if (radioChecked == 3) {
                QuestionActivity.rad3.setChecked(true);
                radioChecked=0;
            } else if (radioChecked == 4) {
                QuestionActivity.rad4.setChecked(true);
                radioChecked=0;
            } else if (radioChecked == 5) {
                QuestionActivity.rad5.setChecked(true);
                radioChecked=0;
            }
        } else if(questionNumber<0){
            questionNumber=1;
            ((QuestionActivity)activity).openBackArrowDialog();
        }
    }

    public void saveAnswer(int radioAnswer, String testInstanceID, int indexSum, Context context){
        // An index equal to the list size adds a new answer; a smaller one replaces the answer of
        // a revisited question.
        if (checkedScores.size() == (indexSum)) {
            checkedScores.add(radioAnswer);
        } else {
            checkedScores.set(indexSum, radioAnswer);
        }

        DataInterface dataBase = DataBase.getDataBase();
        int questionID = ((Question) test.getQuestionList().get(questionNumber - 1)).getQuestionID();
        int userId = dataBase.getUserID(testInstanceID);
        int score = radioAnswer;
        // The database gets the radio value minus 1, so the third radio (3) is stored as 2, under
        // the ID of the question on screen.
        dataBase.saveAnswer(questionID,score-1,userId);
    }
}
