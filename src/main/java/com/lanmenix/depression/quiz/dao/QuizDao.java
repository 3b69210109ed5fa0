/*
 * Declares Room access to the Quiz and QuizCompleted tables. It offers replacing inserts for both,
 * observable lists of every quiz and every completed quiz, and single-row observable lookups by id
 * in either table.
 */
package com.lanmenix.depression.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.model.QuizCompleted;

import java.util.List;

@Dao
public interface QuizDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Quiz> quizzes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Quiz quiz);

    /**
     * Overloads insert by parameter type, so a QuizCompleted argument writes to its own table
     * rather than to Quiz.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(QuizCompleted quizCompleted);

    /**
     * By quiz id, highest first.
     */
    @Query("SELECT * from QuizCompleted ORDER BY id DESC")
    LiveData<List<QuizCompleted>> getAllCompleted();

    @Query("SELECT * from Quiz")
    LiveData<List<Quiz>> getAll();

    @Query("SELECT * from Quiz WHERE id = :id")
    LiveData<Quiz> getSelectedQuizLiveDataById(String id);

    @Query("SELECT * from QuizCompleted WHERE id = :id")
    LiveData<QuizCompleted> getCompletedLiveDataById(String id);
}
