/*
 * Pairs a QuizHolder with one of three actions, VIEW, SEND or RESULTS, held together in two final
 * public fields.
 */
package com.lanmenix.depression.quiz;

import com.lanmenix.depression.quiz.quizlist.QuizHolder;

public class QuizCommand {
    public enum Command {
        VIEW, SEND, RESULTS
    }
    public final QuizHolder quizHolder;
    public final Command command;

    public QuizCommand(final QuizHolder quizHolder, final Command command) {
        this.quizHolder = quizHolder;
        this.command = command;
    }
}
