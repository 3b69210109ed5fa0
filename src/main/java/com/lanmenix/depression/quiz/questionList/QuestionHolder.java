package com.lanmenix.depression.quiz.questionList;

import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.QuestionScore;

/**
 * Pairs a question with its stored score (null while unanswered) and the date an answer is saved
 * with.
 */
public class QuestionHolder {
    public Question question;
    public QuestionScore questionScore;
    public long date_in_millis;
}
