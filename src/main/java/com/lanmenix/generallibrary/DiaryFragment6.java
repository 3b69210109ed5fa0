/*
 * The final diary-form page: a positive-comments text field, a second distress-rating spinner, and
 * save, delete and help buttons. getPreferences loads the entry id, the comments and the rating
 * string. setOnClickListeners puts the comments into the field and passes the rating to the
 * spinner setup. savePreferences writes the entry id, rating and comments back, clears the history
 * flag in both preferences and field, and then calls saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class DiaryFragment6 extends BaseDiaryFragment implements View.OnClickListener {
    public static final String LAYOUT = "LAYOUT";

    private String positivesExtra;
    /**
     * Read from entryIdDiaryForm in getPreferences and written back unchanged in savePreferences.
     */
    private long entryId;

    /**
     * Factory that places the layout id in the arguments; onCreateView needs it, since
     * getArguments() is null without it.
     */
    public static final DiaryFragment6 newInstance(int layout) {
        DiaryFragment6 f = new DiaryFragment6();
        Bundle bundle = new Bundle(1);
        bundle.putInt(LAYOUT, layout);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    /**
     * Save and delete go to the inherited saveAndValidate and openDeleteDialog; the two help ids
     * open explanatory dialogs.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.helpPositives) {
            Utilities.openDialog(getResources().getString(R.string.txtpositivecomments), R.string.positives, getActivity());
        } else if (id == R.id.btnSave) {
            saveAndValidate();
        } else if (id == R.id.helpSUDS2) {
            Utilities.openDialog(getResources().getString(R.string.txtselectdistressrating), R.string.suds, getActivity());
        } else if (id == R.id.btnDelete) {
            openDeleteDialog();
        }
    }

    protected void setScreen() {
        Activity activity = getActivity();
        getResources();

        UtilitiesSetGet.nullCheckAndSetText(R.id.diarynote6, getResources().getString(R.string.txtcognitivediary), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.positiveComments, getResources().getString(R.string.txtpositivecomments).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.selectRating2, getResources().getString(R.string.txtselectdistressrating).toUpperCase(), activity);
        UtilitiesSetGet.nullCheckAndSetText(R.id.yourEdit, getResources().getString(R.string.txtsavereset).toUpperCase(), activity);
        // Each time this page's screen is set up, donotsaveinstance is reset to false.
        Utilities.commitPrefs("donotsaveinstance", false, activity);
    }

    void setOnClickListeners() {
        Activity activity = getActivity();
        nullCheckAndSetEditText(R.id.positives, positivesExtra);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpPositives,this, activity);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSave, this, activity);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDelete, this, activity);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpSUDS2, this, activity);
        // suds2Str holds the rating string loaded by getPreferences, so the spinner is set up from
        // the stored value.
        setupSUDSSpinner2(suds2Str);
    }

    int dateDisplayID () {
    	return R.id.dateDisplay6;
    }

	void getPreferences() {
		Activity activity = getActivity();
        entryId = Utilities.getLongPrefs("entryIdDiaryForm", activity);
        positivesExtra = Utilities.getPrefs("positivesDiaryForm", activity);
        suds2Str = Utilities.getPrefs("suds2StrDiaryForm", activity);
    }

	void savePreferences() {
		Activity activity = getActivity();
		Utilities.commitLongPrefs("entryIdDiaryForm", entryId, activity);
		// Unlike the intensity on the previous page, this rating is saved whenever the spinner
		// exists, with no focus check.
		if (spinnerSUDS2 != null ) {
            Utilities.commitPrefs("suds2StrDiaryForm", spinnerSUDS2.getSelectedItem().toString(), activity);
        }
		EditText positives = activity.findViewById(R.id.positives);
		// The comments are stored only when the field exists and can take focus.
		if ( positives != null && positives.hasFocusable()) {
            Utilities.commitPrefs("positivesDiaryForm", positives.getText().toString(), activity);
        }
		// The history flag is cleared both in preferences and in the inherited field, so the two
		// stay in step.
		Utilities.commitPrefs("history", false, activity);
		history = false;
        saveToBackup();
	}
}
