/*
 * Database model of a quiz question plus the user's answer; @PropertyName maps fields to short
 * stored keys, and unknown keys are ignored on read.
 */
package com.lanmenix.depression.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

@IgnoreExtraProperties
public class Question {
    public static final int NOT_ANSWERED = -1;
    public String question_id;
    @PropertyName("sid")
    public String s_id;
    @PropertyName("tx")
    public String text;
    @PropertyName("k")
    public boolean keyed;
    @PropertyName("an")
    public int answer = NOT_ANSWERED;
    @PropertyName("sc")
    public int score;
    public int random_id;
    public int answer_count;
    public String language;
    public Question() {}

    /**
     * The score is set equal to the chosen option, so answer and score always match after this
     * call.
     */
    public void setAnswer(int answerIn) {
        answer = answerIn;
        score = answerIn;
    }
}
