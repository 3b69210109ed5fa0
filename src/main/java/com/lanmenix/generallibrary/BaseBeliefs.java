/*
 * Builds and shows a dialog listing the challenges for one belief, identified by an integer id.
 * Custom challenges saved in preferences are listed first, followed by any built-in challenges
 * from a string-array resource. Belief titles come from a lazily created BeliefMap that is backed
 * by the default SharedPreferences. Ids 0 to 30 have their own preference key, and only ids 0 to
 * 15 have a built-in array.
 */
package com.lanmenix.generallibrary;

import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BaseBeliefs extends BaseActivity {
    private BeliefMap beliefMap;

    /**
     * A nonzero array is a resource id whose strings are appended after the saved ones; items are
     * joined with blank lines, and when nothing is found a fallback notice is shown instead, with
     * the title in upper case.
     */
    protected void showChallengesDialog(int beliefId, String prefsName, int array) {
        String challengeString = getChallengeListName(beliefId);
        String challengeList = getChallengePref(challengeString, "");
        List<String> challengeArray = Utilities.createArrayFromString(challengeList);
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.addAll(challengeArray);
        if(array != 0) {
            String[] stringArray = getResources().getStringArray(array);
            Collections.addAll(arrayList, stringArray);
        }
        String viewList = null;
        int count = arrayList.size();
        for(int i = 0; i< count; i++){
            if(viewList != null) {
                viewList = viewList + "\n\n" + arrayList.get(i);
            } else {
                viewList = arrayList.get(i);
            }
        }
        if (viewList == null || viewList.equalsIgnoreCase("")){
            viewList = "\n\n" + getResources().getString(R.string.txtnoitemsavailable).toUpperCase() + "\n\n" +getResources().getString(R.string.txtaddcustomchallenges);
        }

        Utilities.openDialog(prefsName.toUpperCase(), viewList, this);

    }


    /**
     * The saved list is returned with the challenge text put in front on its own line, or the
     * challenge alone when nothing is stored.
     */
    protected String getChallengePref(String preferenceKey, String challenge) {
        String strList;
        strList = Utilities.getPrefs(preferenceKey, this);
        if (strList == null || strList.equalsIgnoreCase("")){
            strList = challenge;
        } else {
            strList = challenge + "\n" + strList;
        }
        return strList;
    }

    /**
     * Ids 0 to 30 map to "challenge0" through "challenge30"; an id of 31 or more gives null.
     */
    public String getChallengeListName(int beliefId) {
        String challengeString = null;
        if (beliefId < 31) {
            challengeString =  "challenge"+Integer.toString(beliefId);
        }
        return challengeString;
    }




    @Override
    String getWebAddress() {
        return "http://www.selfhelp.example/articles_all.htm";
    }

    /**
     * Beliefs 16 and up pass 0, so only saved challenges appear; lower ids index
     * CHALLENGE_ARRAYIDS.
     */
    protected void openChallengesDialog(int belief) {
        String beliefTitle= getBeliefMap().get(belief);
        if (belief > 15) {
            showChallengesDialog(belief, beliefTitle, 0);
        } else {
            showChallengesDialog(belief, beliefTitle, Constants.CHALLENGE_ARRAYIDS[belief]);
        }

   }

    /**
     * Collects the titles for ids 0 to 30 in order, adding null for any id missing from the map.
     */
    protected ArrayList<String> beliefsSharedPreference() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            arrayList.add(getBeliefMap().get(i));
        }
        return arrayList;
    }

    public HashMap<Integer,String> getBeliefMap() {
        // Built only on the first call and reused afterwards.
        if (beliefMap == null) {
            beliefMap = new BeliefMap(PreferenceManager.getDefaultSharedPreferences(this),this);
        }
        return beliefMap.getBeliefHashMap();
    }
}
