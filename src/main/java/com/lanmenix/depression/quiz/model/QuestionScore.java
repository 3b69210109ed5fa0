/*
 * The saved answer to one question for one user and date, with short keys from @PropertyName;
 * answer starts at NOT_ANSWERED (-1).
 */
package com.lanmenix.depression.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

@IgnoreExtraProperties
public class QuestionScore {
    public static final int NOT_ANSWERED = -1;

    public String id;
    public String user_id;
    @PropertyName("sc")
    public int score;
    @PropertyName("k")
    public boolean keyed;
    public boolean suicidal;
    public String question_id;
    @PropertyName("sid")
    public String s_id;
    @PropertyName("an")
    public int answer = NOT_ANSWERED;
    public long date_in_millis;

    /**
     * Keeps score equal to the chosen option value.
     */
    public void setAnswer(int answerIn) {
        answer = answerIn;
        score = answerIn;
    }

}
