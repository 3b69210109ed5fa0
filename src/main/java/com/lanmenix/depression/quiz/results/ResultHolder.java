/*
 * Pairs a Result with its matched ScaleScore, or null, for one row.
 */
package com.lanmenix.depression.quiz.results;

import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.ScaleScore;

public class ResultHolder {
    public Result result;
    public ScaleScore scaleScore;
}
