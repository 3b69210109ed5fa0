/*
 * Shows the fifth option of the design picker, with two modes, color and background; the theme
 * flag is stored but does not change behavior. In background mode the preview is an image whose
 * file path is read from the "image" preference, and a click sends the user to BrowsePicture to
 * choose that image. In color mode the option shows color set 5, and a click saves it and returns
 * to HomeActivity.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DesignFragment5 extends BaseFragment implements View.OnClickListener{
	
	public static final String LAYOUT = "LAYOUT";
    public static final String COLOR = "COLOR";    
    public static final String THEME = "THEME";
    
	/**
	 * Only colorSelect affects onClick and setScreen here.
	 */
	private boolean colorSelect;
	private boolean themeSelect;
	
	public static final DesignFragment5 newInstance(int id, boolean colorSelect, boolean themeSelect)
	{
		DesignFragment5 f = new DesignFragment5();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, id);
		bdl.putBoolean(COLOR, colorSelect);
		bdl.putBoolean(THEME, themeSelect);
		f.setArguments(bdl);
		return f;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// This reads the layout id and flags from the arguments written by newInstance.
    	int layout = getArguments().getInt(LAYOUT);
        View v = inflater.inflate(layout, container, false);
        colorSelect =getArguments().getBoolean(COLOR);
        themeSelect = getArguments().getBoolean(THEME);

        return v;
    }
    
    @Override
	public void onClick(View v) {
		int id = v.getId();
		// Any click on btnDesign5 outside color mode, including theme mode, stores background=5
		// and opens BrowsePicture.
		if (id == R.id.btnDesign5 && !colorSelect) {
			Utilities.commitPrefs("background", "5", getActivity());
			   Intent intent = new Intent(getActivity(), BrowsePicture.class);
			   startActivity(intent);	
		} else if(id == R.id.btnDesign5 && colorSelect) {
			Utilities.commitPrefs("color", "5", getActivity());
			Intent intent = new Intent(getActivity(), HomeActivity.class);
			startActivity(intent);		
		}
		
	}
    
    @Override
    protected void setOnClickListeners() {
    	nullCheckAndSetButton(R.id.btnDesign5, this);        
    }

	@Override
	void setScreen() {
		ImageView backgroundDesign = getActivity().findViewById(R.id.backgroundDesign5);
		Button btnDesign = getActivity().findViewById(R.id.btnDesign5);
		final LinearLayout frame = getActivity().findViewById(R.id.frame5);
		if (!colorSelect) {
			// A null or empty path means no image has been chosen, so the preview falls back to
			// the very light color.
			String path = Utilities.getPrefs("image", getActivity());
			if (path == null || path.equalsIgnoreCase("")) {
				backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchVeryLightColor(getActivity())));
			} else {
				// decodeFile loads the full image at its native size; if the file cannot be
				// decoded it returns null, and the ImageView then shows no bitmap.
				Bitmap bitmap = BitmapFactory.decodeFile(path);
				backgroundDesign.setImageBitmap(bitmap);
			}
			btnDesign.setText(R.string.choosedesignfragment5);
		} else {
			// Color mode uses the dark, base and light shades of set 5 for the button, background
			// and frame.
			btnDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB5DARK));
			backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB5));
			frame.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB5LIGHT));
			btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB5TEXTSTANDARD));
			btnDesign.setText(R.string.choosecolorfragment);
		} 
		// The accessibility text color is applied last, so it overrides the color-mode text color.
		boolean visuallyImpaired = Settings.visuallyimpaired(getActivity().getBaseContext());
		if (visuallyImpaired) {btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB_IMPAIRED_WHITE));}
	}
}
