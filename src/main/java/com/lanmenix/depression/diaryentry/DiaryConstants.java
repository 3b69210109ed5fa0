/*
 * Holds the resource-id tables that pair belief titles with the emotion, challenge and affirmation
 * arrays used to seed the database. Lookups are by position, so the tables work only while their
 * orders match. Each challenge table has 16 entries, one per named belief slot of
 * DEFAULT_BELIEF_INTS. The custom-belief slots 16 to 30 have no challenge entry, so indexing a
 * challenge table with them goes out of range. EMOTION_ARRAYIDS is read as category times three
 * plus intensity: sad (2) at mild (2) gives index 8, sadMildArray.
 */
package com.lanmenix.depression.diaryentry;

import com.lanmenix.depression.R;

/**
 * Resource-id tables read when the database is first filled. Entry i of each challenge table
 * belongs to belief slot i (0 to 15), in the order of DEFAULT_BELIEF_INTS.
 */
public class DiaryConstants {

    /**
     * 31 belief titles: 16 named beliefs, then 15 custom-belief slots.
     */
    public static final int[] DEFAULT_BELIEF_INTS = new int[] {
            R.string.txtpositives, R.string.txtnegativeevaluationofself, R.string.txtnegativeevaluationofothers,
            R.string.txtnegativeevaluationofsituations, R.string.txtcatastrophicthinking, R.string.txtshoulds,
            R.string.txtmindreadingothers, R.string.txtmindreadingexpectation, R.string.txtlabelingself,
            R.string.txtlabelingothers, R.string.txtgeneralizing, R.string.txtblaming, R.string.txtinternalcontrol,
            R.string.txtexternalcontrol, R.string.txtpersonalizing, R.string.txtemotionalreasoning, R.string.txtcustombelief,
            R.string.txtcustombelief, R.string.txtcustombelief, R.string.txtcustombelief, R.string.txtcustombelief,
            R.string.txtcustombelief, R.string.txtcustombelief, R.string.txtcustombelief, R.string.txtcustombelief,
            R.string.txtcustombelief, R.string.txtcustombelief, R.string.txtcustombelief, R.string.txtcustombelief,
            R.string.txtcustombelief, R.string.txtcustombelief
    };

    /**
     * Category-major: for each entry of emotionsDataArray (anger, fear, sad, shame, confused,
     * happy), one array per entry of emotionIntensityDataArray (strong, moderate, mild).
     */
    public static final int[] EMOTION_ARRAYIDS = new int[] {
            R.array.angerStrongArray, R.array.angerModerateArray, R.array.angerMildArray,
            R.array.fearStrongArray, R.array.fearModerateArray, R.array.fearMildArray,
            R.array.sadStrongArray, R.array.sadModerateArray, R.array.sadMildArray,
            R.array.shameStrongArray, R.array.shameModerateArray, R.array.shameMildArray,
            R.array.confusedStrongArray, R.array.confusedModerateArray, R.array.confusedMildArray,
            R.array.happyStrongArray, R.array.happyModerateArray, R.array.happyMildArray
    };

    /**
     * Challenges filed under the general problem type.
     */
    public static final int[] CHALLENGE_ARRAYIDS = new int[] {
            R.array.positivesArray, R.array.negevalselfArray, R.array.negevalotherArray, R.array.negevalsitArray,
            R.array.catastrophicArray, R.array.shouldsArray, R.array.readmindselfArray, R.array.readmindotherArray,
            R.array.labelselfArray, R.array.labelotherArray, R.array.generalizingArray, R.array.blamingArray,
            R.array.internalArray, R.array.externalArray, R.array.personalizingArray, R.array.emotreasonArray
    };

    /**
     * Same slot order as CHALLENGE_ARRAYIDS: index i is the Depression array for belief slot i.
     * For example, index 4 is catastrophicDepressionArray, matching txtcatastrophicthinking at
     * index 4 of DEFAULT_BELIEF_INTS.
     */
    public static final int[] CHALLENGE_DEPRESSION_ARRAYIDS = new int[] {
            R.array.positivesDepressionArray, R.array.negevalselfDepressionArray, R.array.negevalotherDepressionArray, R.array.negevalsitDepressionArray,
            R.array.catastrophicDepressionArray, R.array.shouldsDepressionArray, R.array.readmindselfDepressionArray, R.array.readmindotherDepressionArray,
            R.array.labelselfDepressionArray, R.array.labelotherDepressionArray, R.array.generalizingDepressionArray, R.array.blamingDepressionArray,
            R.array.internalDepressionArray, R.array.externalDepressionArray, R.array.personalizingDepressionArray, R.array.emotreasonDepressionArray
    };

    /**
     * Another 16-entry table in the same order. An entry added to or moved in one challenge table
     * must be matched in all six others, or slot i points to different beliefs in different
     * tables.
     */
    public static final int[] CHALLENGE_ANXIETY_ARRAYIDS = new int[] {
            R.array.positivesAnxietyArray, R.array.negevalselfAnxietyArray, R.array.negevalotherAnxietyArray, R.array.negevalsitAnxietyArray,
            R.array.catastrophicAnxietyArray, R.array.shouldsAnxietyArray, R.array.readmindselfAnxietyArray, R.array.readmindotherAnxietyArray,
            R.array.labelselfAnxietyArray, R.array.labelotherAnxietyArray, R.array.generalizingAnxietyArray, R.array.blamingAnxietyArray,
            R.array.internalAnxietyArray, R.array.externalAnxietyArray, R.array.personalizingAnxietyArray, R.array.emotreasonAnxietyArray
    };

    /**
     * Index 15, the last, is emotreasonRelationshipsArray for the emotional-reasoning slot; the
     * custom-belief slots, index 16 and up, do not exist in this table.
     */
    public static final int[] CHALLENGE_RELATIONSHIPS_ARRAYIDS = new int[] {
            R.array.positivesRelationshipsArray, R.array.negevalselfRelationshipsArray, R.array.negevalotherRelationshipsArray, R.array.negevalsitRelationshipsArray,
            R.array.catastrophicRelationshipsArray, R.array.shouldsRelationshipsArray, R.array.readmindselfRelationshipsArray, R.array.readmindotherRelationshipsArray,
            R.array.labelselfRelationshipsArray, R.array.labelotherRelationshipsArray, R.array.generalizingRelationshipsArray, R.array.blamingRelationshipsArray,
            R.array.internalRelationshipsArray, R.array.externalRelationshipsArray, R.array.personalizingRelationshipsArray, R.array.emotreasonRelationshipsArray
    };

    /**
     * Positional like the others: index 8, labelselfSelfEsteemArray, goes with txtlabelingself at
     * index 8 of DEFAULT_BELIEF_INTS.
     */
    public static final int[] CHALLENGE_SELFESTEEM_ARRAYIDS = new int[] {
            R.array.positivesSelfEsteemArray, R.array.negevalselfSelfEsteemArray, R.array.negevalotherSelfEsteemArray, R.array.negevalsitSelfEsteemArray,
            R.array.catastrophicSelfEsteemArray, R.array.shouldsSelfEsteemArray, R.array.readmindselfSelfEsteemArray, R.array.readmindotherSelfEsteemArray,
            R.array.labelselfSelfEsteemArray, R.array.labelotherSelfEsteemArray, R.array.generalizingSelfEsteemArray, R.array.blamingSelfEsteemArray,
            R.array.internalSelfEsteemArray, R.array.externalSelfEsteemArray, R.array.personalizingSelfEsteemArray, R.array.emotreasonSelfEsteemArray
    };

    /**
     * Read the same way as the other challenge tables: index 11 is blamingPerformanceArray, paired
     * with txtblaming at index 11 of DEFAULT_BELIEF_INTS.
     */
    public static final int[] CHALLENGE_PERFORMANCE_ARRAYIDS = new int[] {
            R.array.positivesPerformanceArray, R.array.negevalselfPerformanceArray, R.array.negevalotherPerformanceArray, R.array.negevalsitPerformanceArray,
            R.array.catastrophicPerformanceArray, R.array.shouldsPerformanceArray, R.array.readmindselfPerformanceArray, R.array.readmindotherPerformanceArray,
            R.array.labelselfPerformanceArray, R.array.labelotherPerformanceArray, R.array.generalizingPerformanceArray, R.array.blamingPerformanceArray,
            R.array.internalPerformanceArray, R.array.externalPerformanceArray, R.array.personalizingPerformanceArray, R.array.emotreasonPerformanceArray
    };

    /**
     * Last of the seven challenge tables. All seven have 16 entries, so a slot index that is valid
     * for one is valid for each.
     */
    public static final int[] CHALLENGE_HEALTH_ARRAYIDS = new int[] {
            R.array.positivesHealthArray, R.array.negevalselfHealthArray, R.array.negevalotherHealthArray, R.array.negevalsitHealthArray,
            R.array.catastrophicHealthArray, R.array.shouldsHealthArray, R.array.readmindselfHealthArray, R.array.readmindotherHealthArray,
            R.array.labelselfHealthArray, R.array.labelotherHealthArray, R.array.generalizingHealthArray, R.array.blamingHealthArray,
            R.array.internalHealthArray, R.array.externalHealthArray, R.array.personalizingHealthArray, R.array.emotreasonHealthArray
    };

    /**
     * One array per entry of affirmationsTitleArray, in the same order.
     */
    public static final int[] AFFIRMATION_ARRAYIDS = new int[] {
            R.array.selfWorthAffirmationsArray, R.array.confidenceAffirmationsArray,
            R.array.calmAffirmationsArray, R.array.gratitudeAffirmationsArray,
            R.array.relationshipsAffirmationsArray, R.array.healthAffirmationsArray
    };
}
