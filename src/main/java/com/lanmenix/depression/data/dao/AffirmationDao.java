/*
 * Room DAO for the Affirmation table. It offers replace-on-conflict inserts and delete by entity.
 * It also has four observable queries that return either all rows or the rows whose title matches
 * a LIKE pattern, sorted either by the custom flag descending or by the affirmation text
 * ascending, ignoring case.
 */
package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.Affirmation;

import java.util.List;

@Dao
public interface AffirmationDao {
    /**
     * REPLACE means that inserting a row whose key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Affirmation> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Affirmation name);

    @Delete
    void delete(Affirmation name);

    @Query("SELECT * from Affirmation ORDER BY custom COLLATE NOCASE DESC")
    LiveData<List<Affirmation>> getAllAffirmations();

    @Query("SELECT * from Affirmation ORDER BY affirmation COLLATE NOCASE ASC")
    LiveData<List<Affirmation>> getAllAffirmationsAlphabeticOrder();

    /**
     * The title argument is a LIKE pattern, so % and _ act as wildcards. Without them it matches
     * the whole title, and ASCII case is ignored.
     */
    @Query("SELECT * from Affirmation WHERE title LIKE :affirmationTitle ORDER BY custom COLLATE NOCASE DESC")
    LiveData<List<Affirmation>> getAllAffirmationsInCategory(String affirmationTitle);

    @Query("SELECT * from Affirmation WHERE title LIKE :affirmationTitle ORDER BY affirmation COLLATE NOCASE ASC")
    LiveData<List<Affirmation>> getAllAffirmationsInCategoryAlphabeticOrder(String affirmationTitle);
}
