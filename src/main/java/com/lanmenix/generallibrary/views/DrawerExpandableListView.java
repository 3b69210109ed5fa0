/*
 * An expandable list whose background, divider and cache colours are set at construction from
 * ColorSetter.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import com.lanmenix.generallibrary.ColorSetter;

public class DrawerExpandableListView extends ExpandableListView {


    public DrawerExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The setBackgroundColor call below replaces this background resource, so the dark colour
        // is what remains.
        setBackgroundResource(ColorSetter.fetchListBGDrawable(context));

        setDivider(new ColorDrawable(getResources().getColor(ColorSetter.getMediumBackgroundColor(context))));
        // Dividers are 2 px tall and drawn in the medium background colour.
        setDividerHeight(2);
        setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
        // The cache colour hint and drawing-cache background match the dark background, so
        // scrolled content is drawn over the same solid colour.
        setCacheColorHint(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
        setDrawingCacheBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));



    }


}
