/*
 * Declares Room access to the Question table: inserts that overwrite a conflicting row, and
 * observable queries returning the questions for a set of s_id values ordered by random_id, or
 * those with s_id '300' alone.
 */
package com.lanmenix.depression.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.quiz.model.Question;

import java.util.List;

@Dao
public interface QuestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Question> question_holders);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Question question_holder);

    @Query("SELECT * from Question WHERE s_id IN (:scaleIds) ORDER BY random_id")
    LiveData<List<Question>> getAllQuestionsForScales(String[] scaleIds);

    @Query("SELECT * from Question WHERE s_id = '300'")
    LiveData<List<Question>> getQuestionsForPHQ();
}
