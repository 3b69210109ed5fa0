/*
 * Declares the Challenge table's writes and its filtered, ordered LiveData reads. The implementing
 * class binds the arguments and maps the rows back to Challenge objects.
 */
package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.Challenge;

import java.util.List;

@Dao
public interface ChallengeDao {
    /**
     * An existing row with the same key is replaced, so re-inserting a list refreshes it instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Challenge> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Challenge challenge);

    @Delete
    void delete(Challenge challenge);

    /**
     * Challenges of any of the six beliefs that are filed under problemType or under general.
     * Custom challenges come first.
     */
    @Query("SELECT * from Challenge WHERE beliefId IN (:beliefId1, :beliefId2, :beliefId3, :beliefId4, :beliefId5, :beliefId6) AND (problemType LIKE :problemType OR problemType LIKE :general) ORDER BY custom DESC")
    LiveData<List<Challenge>> getAllForBelief(String beliefId1, String beliefId2, String beliefId3, String beliefId4, String beliefId5, String beliefId6, String problemType, String general);

    /**
     * Same filter as getAllForBelief, with rows ordered by text ignoring case.
     */
    @Query("SELECT * from Challenge WHERE beliefId IN (:beliefId1, :beliefId2, :beliefId3, :beliefId4, :beliefId5, :beliefId6) AND (problemType LIKE :problemType OR problemType LIKE :general) ORDER BY challenge COLLATE NOCASE ASC")
    LiveData<List<Challenge>> getAllForBeliefAlphabeticOrder(String beliefId1, String beliefId2, String beliefId3, String beliefId4, String beliefId5, String beliefId6, String problemType, String general);

    /**
     * Unlike the belief queries, this does not add general challenges. LIKE without wildcards
     * still matches case-insensitively for ASCII, and % or _ inside problemType act as wildcards.
     */
    @Query("SELECT * from Challenge WHERE problemType LIKE :problemType ORDER BY custom DESC")
    LiveData<List<Challenge>> getAll(String problemType);

    @Query("SELECT * from Challenge WHERE problemType LIKE :problemType ORDER BY challenge COLLATE NOCASE ASC")
    LiveData<List<Challenge>> getAllChallengesAlphabeticOrder(String problemType);

    /**
     * Only custom challenges can be deleted.
     */
    @Query("SELECT * from Challenge WHERE custom = 1 AND beliefId LIKE :beliefId AND problemType LIKE :problemType")
    LiveData<List<Challenge>> getAllChallengesForDelete(String beliefId, String problemType);

    /**
     * Same rows as getAllChallengesForDelete, sorted by text ignoring case.
     */
    @Query("SELECT * from Challenge WHERE custom = 1 AND beliefId LIKE :beliefId AND problemType LIKE :problemType ORDER BY challenge COLLATE NOCASE ASC")
    LiveData<List<Challenge>> getAllForDeleteAlphabeticOrder(String beliefId, String problemType);
}
