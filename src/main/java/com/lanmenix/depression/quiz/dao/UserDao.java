/*
 * Declares the database operations for User rows: single and batch inserts that replace a row on a
 * key conflict, a lookup by id, a LiveData of all users, and deletion.
 */
package com.lanmenix.depression.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.quiz.model.User;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(User user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<User> users);

    /**
     * With no wildcard in the query, LIKE compares id case-insensitively for ASCII, and any % or _
     * inside the passed id acts as a wildcard.
     */
    @Query("SELECT * FROM User WHERE id LIKE  :id")
    User getUser(String id);

    @Query("SELECT * FROM User")
    LiveData<List<User>> getAllUsers();

    @Delete
    public void delete(User user);
}
