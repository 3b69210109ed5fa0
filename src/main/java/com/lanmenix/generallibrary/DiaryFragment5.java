/*
 * A diary-form page where the user writes a challenge to a belief, rates how strongly they believe
 * it, and can open help dialogs or a list of rational statements. The layout comes from the
 * fragment arguments, and form values round-trip through shared preferences. getPreferences loads
 * the saved challenge, intensity and any text under the statements key, then clears that key.
 * setOnClickListeners merges the statements into the challenge before filling the field.
 * savePreferences writes the fields back and then calls saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class DiaryFragment5 extends BaseDiaryFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the layout resource id that onCreateView inflates.
     */
    public static final String LAYOUT = "LAYOUT";

    private String challengeExtra;
    private long entryId;
    /**
     * Statements text read in getPreferences and held only until addStatements merges it into
     * challengeExtra; it is then reset to null so the same text is never appended twice.
     */
    private String statements = null;

    /**
     * Use this factory rather than the bare constructor: without the arguments bundle,
     * getArguments() returns null and onCreateView throws a NullPointerException.
     */
    public static final DiaryFragment5 newInstance(int layout) {
        DiaryFragment5 f = new DiaryFragment5();
        Bundle bundle = new Bundle(1);
        bundle.putInt(LAYOUT, layout);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    /**
     * Dispatches by view id. The three help ids open a dialog with a title string and a body
     * resource. rationalBelief stores 4 under fragmentposition before starting ChallengeListView.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.helpChallenge) {
            Utilities.openDialog(getResources().getString(R.string.txtcompletingchallenge).toUpperCase(), R.string.challenge, getActivity());
        } else if (id == R.id.helpBelieveChallenge) {
            Utilities.openDialog(getResources().getString(R.string.txtbelievethoughts), R.string.believechallenge, getActivity());
        } else if (id == R.id.helpSelectChallenges) {
            Utilities.openDialog(getResources().getString(R.string.txtcompletingchallenge), R.string.selectchallenge, getActivity());
        } else if (id == R.id.rationalBelief) {
            Intent intent = new Intent(getActivity(), ChallengeListView.class);
            Utilities.commitPrefs("fragmentposition", 4, getActivity());
            startActivity(intent);
        }
    }

    protected void setScreen() {
        Activity activity = getActivity();
        Resources res = getResources();

        UtilitiesSetGet.nullCheckAndSetText(R.id.diarynote5, res.getString(R.string.txtcognitivediary), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.selectChallenges, res.getString(R.string.txtselectchallengestoadd).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetButtonText(R.id.rationalBelief, res.getString(R.string.txtselectrationalstatements).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.personalizeChallenge, res.getString(R.string.txtpersonalizechallenge).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.believeChallenge, res.getString(R.string.txtbelievechallenge).toUpperCase(),activity);
        // The intensity spinner setup is inherited and runs after the labels are set.
        setupRationalBeliefIntensitySpinner();
    }

    protected void setOnClickListeners() {
        Activity activity = getActivity();
        // This must come before the challenge field is filled, so the field shows the merged text;
        // for that merge to have anything to add, getPreferences must already have loaded
        // statements.
        addStatements();
        nullCheckAndSetEditText(R.id.challenge, challengeExtra);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpSelectChallenges, this, activity);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpChallenge, this, activity);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpBelieveChallenge, this, activity);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.rationalBelief, this, activity);
    }


    protected void addStatements() {
        if (statements != null && challengeExtra == null) {
            challengeExtra = statements;
        	statements = null;
        } else if (statements != null && challengeExtra != null) {
    		challengeExtra = challengeExtra + "\n" + statements;
    		challengeExtra = challengeExtra.trim();
        	statements = null;    		
    	}    	
    }

    /**
     * Id of this page's date view, which the base class uses.
     */
    int dateDisplayID () {
    	return R.id.dateDisplay5;
    }

	void getPreferences() {
		Activity activity = getActivity();
        entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
        rationalBeliefIntensity = Utilities.getPrefs("rationalBeliefIntensityDiaryForm", activity);
        challengeExtra = Utilities.getPrefs("challengeDiaryForm", activity);
        statements = Utilities.getPrefs("statements", activity);
        // The key is cleared right after reading, so statements are consumed once and are not
        // merged again on the next load.
        Utilities.commitPrefs("statements", null, activity);
    }

	void savePreferences() {
		Activity activity = getActivity();
		// The intensity is saved only when the spinner exists and it or a child can take focus.
		// The cast throws ClassCastException if the adapter's items are not CharSequence.
		if (spinnerRationalBeliefIntensity != null && spinnerRationalBeliefIntensity.hasFocusable()) {
            Utilities.commitPrefs("rationalBeliefIntensityDiaryForm", ((CharSequence) spinnerRationalBeliefIntensity.getSelectedItem()).toString(), activity);
        }
		// The field is looked up in the whole activity rather than in this fragment's view.
		EditText challenge = activity.findViewById(R.id.challenge);
		if (challenge != null && challenge.hasFocusable()) {
            Utilities.commitPrefs("challengeDiaryForm", challenge.getText().toString(), activity);
        }
		// Backup runs after the preference writes, so it sees the values just stored.
		saveToBackup();
	}
}
