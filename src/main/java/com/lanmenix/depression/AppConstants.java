/*
 * Shared compile-time constants: a quiz count, a string resource ID and a boolean flag.
 */
package com.lanmenix.depression;

public interface AppConstants {
    int NUMBER_OF_QUIZZES = 13;
    int PACKAGE = R.string.packagename;
    boolean ADSPACE = true;
}
