/*
 * Applies the stored background choice when inflated: shows or hides the title text, then sets the
 * graphic's visibility and background drawable from the "background" design preference, loading a
 * user-chosen image file for choice "5". The jealousy package uses the title variants of the
 * built-in graphics while the title is shown. After attachment, onAttachedToWindow sets the
 * title's visibility again from the setting.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Settings;
import com.lanmenix.generallibrary.Utilities;

public class HomeImageView extends ImageView{
    public HomeImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

        String backgroundPref = Utilities.getDesignPrefs("background", context);

        Resources res = getResources();
        boolean jealousy = res.getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.jealousy");

        boolean hideTitle = Settings.hidetitle(context);

        // findViewById here searches only this view, so it matches just when this view itself
        // carries that id; the null checks cover no match.
        TextView titleText = findViewById(R.id.titleText);

        if (!hideTitle) {
            if (titleText != null) {
                titleText.setVisibility(VISIBLE);
            }
        }
        else {
            if (titleText != null) {
                titleText.setVisibility(GONE);
            }
        }

        // This matches only when this view's own id is graphic, in which case the settings below
        // apply to this view.
        ImageView graphic = findViewById(R.id.graphic);
        if (graphic != null) {
            // Clearing the bitmap first means only choice "5" can leave an image drawn over the
            // background resource.
            graphic.setImageBitmap(null);
            // Choices "2" and "3" use the title variant only when the title is visible and the
            // package is jealousy; for example, background "3" with the title shown in that
            // package gives graphic3title.
            if (backgroundPref.equals("2")) {
                graphic.setVisibility(VISIBLE);
                if (!hideTitle && jealousy) {
                    graphic.setBackgroundResource(R.drawable.graphic2title);
                }
                else {
                    graphic.setBackgroundResource(R.drawable.graphic2);
                }
            } else if (backgroundPref.equals("3")) {
                graphic.setVisibility(VISIBLE);
                if (!hideTitle && jealousy) {
                    graphic.setBackgroundResource(R.drawable.graphic3title);
                }
                else {
                    graphic.setBackgroundResource(R.drawable.graphic3);
                }
            } else if (backgroundPref.equals("4")) {
                graphic.setVisibility(GONE);
            } else if (backgroundPref.equals("5")) {
                graphic.setVisibility(VISIBLE);
                String path = Utilities.getPrefs("image", context);
                // decodeFile returns null when the file at the path cannot be decoded, and that
                // case falls back to graphic1 as a background.
                Bitmap bm = BitmapFactory.decodeFile(path);
                if (bm != null) {
                    graphic.setImageBitmap(bm);
                }
                else {
                    graphic.setBackgroundResource(R.drawable.graphic1);
                }
            } else {    //Covers 1, 0 and any other value, resetting it to 1
                graphic.setVisibility(VISIBLE);
                // Writing "1" back means later reads see a known value; for example, a stored "7"
                // is saved as "1" and shows graphic1.
                Utilities.commitPrefs("background","1",context);
                if (!hideTitle && jealousy) {
                    graphic.setBackgroundResource(R.drawable.graphic1title);
                }
                else {
                    graphic.setBackgroundResource(R.drawable.graphic1);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The title lives outside this view, so it is looked up from the root once attached.
        TextView titleText = getRootView().findViewById(R.id.titleText);
        if (titleText != null) {
            // The setting is read again here, so the visibility reflects hidetitle at attachment
            // time rather than at construction.
            titleText.setVisibility(Settings.hidetitle(getContext()) ? GONE : VISIBLE);
        }
    }

}
