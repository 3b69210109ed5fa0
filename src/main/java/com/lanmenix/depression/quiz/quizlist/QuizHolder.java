package com.lanmenix.depression.quiz.quizlist;

import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.model.QuizCompleted;

/**
* Pairs a Quiz with its completion state for the quiz list.
*/
public class QuizHolder {
    public Quiz quiz;
    public QuizCompleted quizCompleted;
}
