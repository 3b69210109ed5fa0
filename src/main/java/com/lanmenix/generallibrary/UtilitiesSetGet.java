/*
 * Null-guarded helpers that find a view by id in an Activity and read or write it, giving null or
 * 0 when the view is absent. A seek bar binding shows a label for the current value and saves that
 * value to preferences. Most readers also require hasFocusable(), so a view with nothing
 * focusable, such as one that isn't visible, counts as missing. In progressBar, the listener picks
 * the label through progressText and stores the progress through Utilities.commitPrefs.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class UtilitiesSetGet {
	
	protected static String nullCheckGetEditText(int id, Activity activity) {
		String txt = null;
		EditText editText = activity.findViewById(id);
        if(editText != null && editText.hasFocusable()) {
            txt = editText.getText().toString(); }
				
		return txt;
	
	}

	protected static int nullCheckGetSeekBarProgress(int id, Activity activity) {
		int progress = 0;
		SeekBar seekbar = activity.findViewById(id);
		if(seekbar != null && seekbar.hasFocusable()) {
			progress = seekbar.getProgress(); }

		return progress;

	}

	protected static void nullCheckSetSeekBarProgress(int id, int progress, Activity activity) {
		SeekBar seekbar = activity.findViewById(id);
		if(seekbar != null && seekbar.hasFocusable()) {
			seekbar.setProgress(progress); }
	}
	
	protected static String nullCheckGetText(int id, Activity activity) {
		String txt = null;
		TextView textView = activity.findViewById(id);
        if(textView!=null) {
            txt = textView.getText().toString(); }
				
		return txt;
	}
	
	protected static String nullCheckGetSpinnerText(int id, Activity activity) {
		String txt = null;
		Spinner spinner = activity.findViewById(id);
		if(spinner!=null && spinner.hasFocusable()) {
            txt = spinner.getSelectedItem().toString(); }
				
		return txt;
	}
	
	/**
	 * Returns 0 both when the spinner is missing and when its first item is selected.
	 */
	protected static int nullCheckGetSpinnerInt(int id, Activity activity) {
		int position = 0;
		Spinner spinner = activity.findViewById(id);
		if (spinner!=null && spinner.hasFocusable()) {
            position = spinner.getSelectedItemPosition(); }

        return position;
	}

	/**
	 * idSlider must exist, since it is used without a null check. Every change, whether from the
	 * user or from setProgress, rewrites the label and saves the progress as an int under
	 * prefToSave, so no separate save step is needed.
	 */
	public static void progressBar(int idTxt, int idSlider, final String[] list, final String prefToSave, final Activity activity) {
		final TextView seekbarTxtView = activity.findViewById(idTxt);
		SeekBar seekbar = activity.findViewById(idSlider);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// At 0 the label is list[0] alone. Otherwise it is the txtyourratingis string, a
				// space, the number, a colon and the label; for example, progress 3 gives that
				// text + " 3:" + list[3].
				if(progress == 0) {
					seekbarTxtView.setText(progressText(progress, list)); } else { 
					seekbarTxtView.setText(activity.getResources().getString(R.string.txtyourratingis) + " " + progress + ":" +progressText(progress, list)); }
				Utilities.commitPrefs(prefToSave, progress, activity);
			}

		});
	}

	/**
	 * Returns list[progress] when progress is a valid index and list[0] otherwise; for example,
	 * progress 7 with five labels gives list[0]. The list needs at least one entry, because get(0)
	 * runs first and a null or empty array throws IndexOutOfBoundsException.
	 */
	public static String progressText(int progress, String[] list) {
		ArrayList<String> listArray = Utilities.createArrayFromStringList(list);
		String progressStr = listArray.get(0);
		int count = listArray.size();
		for (int i=0; i < count; i++) { 
			if(progress == i) {
				progressStr = listArray.get(i);
			}	    	
		}
		return progressStr;
	}
	
	protected static void nullCheckAndSetText(int id, String extra, Activity activity) {
		TextView txt = activity.findViewById(id);
		// A null extra leaves the current text unchanged.
		if(txt != null && extra != null) { 
			txt.setText(extra);
		}
	}
	
	/**
	 * Returns the button, or null when the id is absent, so callers can keep working with it.
	 */
	protected static Button nullCheckAndSetButton(int id, View.OnClickListener onClickListener, Activity activity) {
		Button btn = activity.findViewById(id);
		if(btn != null) {
			btn.setOnClickListener(onClickListener);
		}
		return btn;
	}
	
	protected static void nullCheckAndSetTxt(int id, View.OnClickListener onClickListener, Activity activity) {
		TextView txt = activity.findViewById(id);
		if(txt != null) {
			txt.setOnClickListener(onClickListener);
		}
	}
	
	/**
	 * Unlike its neighbours, this is an instance method. The view is read as a TextView, which
	 * also covers Button and other TextView subclasses.
	 */
	protected void nullCheckAndSetVisibility(int id, int visibility, Activity activity) {
		TextView txt = activity.findViewById(id);
		if(txt!=null)
			txt.setVisibility(visibility);
	}

    protected static void nullCheckAndSetButtonText(int id, String text, Activity activity) {
        Button btn = activity.findViewById(id);
        if (btn != null && btn.hasFocusable()) {
            btn.setText(text);
        }

    }

}
