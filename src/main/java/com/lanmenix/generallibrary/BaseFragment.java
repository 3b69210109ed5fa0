/*
 * Base for simple screens: each resume wires the click listeners and then builds the screen, and
 * both are supplied by the subclass.
 */
package com.lanmenix.generallibrary;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

//Base class for simple screens: sets up click listeners and the screen on resume.
public abstract class BaseFragment extends Fragment {

	
	//VARIABLES
	protected final ColorSetter colorSetter = new ColorSetter();

	
	//ABSTRACT METHODS
	abstract void setScreen();

	
	abstract void setOnClickListeners();

	//LIFECYCLE
	@Override
	public void onResume() {
		super.onResume();
		init();
	}

	protected void init() {
		// Listeners are wired before the screen is set up, the same order the coping diary base
		// uses.
		setOnClickListeners();
		setScreen();
	}
	
	protected void nullCheckAndSetButton(final int id, final View.OnClickListener onClickListener) {
		final Button btn = this.getActivity().findViewById(id);
		// Views not in the current layout are skipped.
		if (btn != null) {
			btn.setOnClickListener(onClickListener);
		}
	}
	
	protected void nullCheckAndSetText(final int id, final String extra) {
		final TextView txt = this.getActivity().findViewById(id);
		if (txt != null && extra != null) {
			txt.setText(extra);
		}
	}
}
