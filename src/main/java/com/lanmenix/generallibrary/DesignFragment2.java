/*
 * Shows the second option of a design picker that runs in one of three modes (background, color or
 * theme), chosen by the flags given to newInstance. The flags travel in the fragment's argument
 * Bundle and are copied into fields in onCreateView. From there they steer setScreen, which paints
 * the option, and onClick, which saves the choice to preferences and opens the next screen. When
 * both flags are true, color mode wins in both methods because it is tested first.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DesignFragment2 extends BaseFragment implements View.OnClickListener{
	
	/**
	 * Bundle keys shared by newInstance and onCreateView. If a key changes in only one place, the
	 * read falls back to 0 or false.
	 */
	public static final String LAYOUT = "LAYOUT";
    public static final String COLOR = "COLOR";
    public static final String THEME = "THEME";
    
	/**
	 * These stay false until onCreateView copies the arguments in, so a setScreen or onClick that
	 * runs earlier behaves as background mode.
	 */
	private boolean colorSelect;
	private boolean themeSelect;

	/**
	 * id is a layout resource id that onCreateView inflates. The factory puts all settings in the
	 * arguments, which the framework restores when it recreates the fragment; fields set in a
	 * constructor would be lost.
	 */
	public static final DesignFragment2 newInstance(int id, boolean colorSelect, boolean themeSelect)
	{
		DesignFragment2 f = new DesignFragment2();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, id);
		bdl.putBoolean(COLOR, colorSelect);
		bdl.putBoolean(THEME, themeSelect);
		f.setArguments(bdl);
		return f;
	}
	
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// getArguments() returns null if the fragment was built without newInstance, which would
    	// throw here.
    	int layout = getArguments().getInt(LAYOUT);
        View v = inflater.inflate(layout, container, false);
        colorSelect =getArguments().getBoolean(COLOR);
        themeSelect = getArguments().getBoolean(THEME);
        
        return v;
    }
    
    @Override
	public void onClick(View v) {
		int id = v.getId();
		// Background mode. For example, with color=false and theme=false, a click on btnDesign2
		// stores background=2 and returns to HomeActivity.
		if (id == R.id.btnDesign2 && !colorSelect && !themeSelect) {
			Utilities.commitPrefs("background", "2", getActivity());
			   Intent intent = new Intent(getActivity(), HomeActivity.class);
			   startActivity(intent);	
		} else if(id == R.id.btnDesign2 && colorSelect) {
			Utilities.commitPrefs("color", "2", getActivity());
			Intent intent = new Intent(getActivity(), HomeActivity.class);
			startActivity(intent);
			
		} else if(id == R.id.btnDesign2 && themeSelect) {
			// Theme mode saves the frame choice and goes to HistoryList rather than HomeActivity.
			Utilities.commitPrefs("frame", "2", getActivity());
			Intent intent = new Intent(getActivity(), HistoryList.class);
			startActivity(intent);
		}
		
	}
    
    @Override
    protected void setOnClickListeners() {
    	nullCheckAndSetButton(R.id.btnDesign2, this);
    	
    }

	@Override
	void setScreen() {
		
		// The lookups search the whole activity, not the inflated view, so the layout must already
		// be attached. The ids ending in 2 keep this fragment's views apart from its siblings'.
		ImageView backgroundDesign = getActivity().findViewById(R.id.backgroundDesign2);
		Button btnDesign = getActivity().findViewById(R.id.btnDesign2);
		LinearLayout frame = getActivity().findViewById(R.id.frame2);
		if (colorSelect) {
			// The Constants values are passed to getColor, so they are color resource ids, not
			// ARGB values.
			btnDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB2DARK));
			backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB2));
			frame.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB2LIGHT));
			btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB2TEXTSTANDARD));
			btnDesign.setText(R.string.choosecolorfragment);
			
		} else if (themeSelect) {
				backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchVeryLightColor(getActivity())));
				
				btnDesign.setText(R.string.choosethemefragment);
				frame.setBackgroundResource(R.drawable.frame2);
				btnDesign.setTextColor(getActivity().getResources().getColor(colorSetter.fetchDarkColor(getActivity())));
				btnDesign.setBackgroundColor(Color.TRANSPARENT);
				// In theme mode the button becomes a transparent overlay that fills its parent,
				// padded 70 px on each side, so the frame drawable shows around its text.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				        LinearLayout.LayoutParams.MATCH_PARENT,
				        LinearLayout.LayoutParams.MATCH_PARENT);
				btnDesign.setLayoutParams(lp);
				btnDesign.setPadding(70, 0, 70, 0);
		} else {
				backgroundDesign.setBackgroundResource(R.drawable.graphic2);
				btnDesign.setText(R.string.choosedesignfragment);
		}    	
		
		// This runs last so the accessibility text color overrides whatever color the branch above
		// set.
		boolean visuallyImpaired = Settings.visuallyimpaired(getActivity().getBaseContext());
		if (visuallyImpaired) {btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB_IMPAIRED_WHITE));}
	}



}
