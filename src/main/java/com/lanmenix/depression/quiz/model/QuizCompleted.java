/*
 * Records whether the quiz with the given id has been completed.
 */
package com.lanmenix.depression.quiz.model;

import com.google.firebase.database.PropertyName;

public class QuizCompleted {

    public boolean completed;

    @PropertyName("id")
    public String id;

}
