/*
 * Material button whose text uses ColorSetter's dark colour and whose fill uses its accent colour,
 * applied through the background tint list.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.lanmenix.depression.utilities.ColorSetter;

public class FabDialogView extends com.google.android.material.button.MaterialButton {
    public FabDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(ColorSetter.getDarkColorId(context)));
        setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(ColorSetter.setAccentColor(context))));
    }

}
