package com.lanmenix.depression.quiz.questionList;

/**
 * An answer given on a question card. addToAnswerCount is true when the question had no answer
 * before, so the answered count rises by one.
 */
public class QuestionCommand {
    public enum Command {
        INSERT
    }
    public final QuestionHolder questionHolder;
    public final Command command;
    public final boolean addToAnswerCount;

    QuestionCommand(final QuestionHolder questionHolder, final Command command, final boolean addToAnswerCount) {
        this.questionHolder = questionHolder;
        this.command = command;
        this.addToAnswerCount = addToAnswerCount;
    }
}
