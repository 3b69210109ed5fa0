/*
 * Declares Room access to the QuestionScore table: inserts that overwrite a conflicting row, and
 * observable queries that filter scores by a set of s_id values, one of them also matching
 * date_in_millis through LIKE against a bound long.
 */
package com.lanmenix.depression.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.quiz.model.QuestionScore;

import java.util.List;

@Dao
public interface QuestionScoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<QuestionScore> answers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuestionScore questionScore);

    @Query("SELECT * from QuestionScore WHERE s_id IN (:scaleIds)")
    LiveData<List<QuestionScore>> getAllQuestionScoresForScales(String[] scaleIds);

    @Query("SELECT * from QuestionScore WHERE s_id IN (:scaleIds) AND date_in_millis LIKE :dateInMillis")
    LiveData<List<QuestionScore>> getAllScoresForScaleByDate(String[] scaleIds, long dateInMillis);
}
