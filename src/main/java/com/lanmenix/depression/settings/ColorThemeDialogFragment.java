package com.lanmenix.depression.settings;

import android.view.View;
import android.widget.TextView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.Utilities;

/**
 * Chooses the colour theme: stores one of the ColorSetter names under "color_theme", then the
 * activity restarts so that its toolbar style and colours are taken from the new name.
 */
public class ColorThemeDialogFragment extends BaseDialogFragment {

    @Override
    public void addViews(View view) {
        TextView headerTV = view.findViewById(R.id.headerTV);
        headerTV.setText(R.string.choosecolorfragment);
        // The accent forms, like the "default_accent" the activity reads when nothing is stored.
        setColorButton(view, R.id.btn_default, ColorSetter.DEFAULT_ACCENT);
        setColorButton(view, R.id.btn2, ColorSetter.BLUE_ACCENT);
        setColorButton(view, R.id.btn4, ColorSetter.GREEN_ACCENT);
        setColorButton(view, R.id.btn6, ColorSetter.ORANGE_ACCENT);
        setColorButton(view, R.id.btn_purple, ColorSetter.PURPLE_ACCENT);
        setColorButton(view, R.id.btn_red, ColorSetter.RED_ACCENT);
    }

    private void setColorButton(final View view, final int buttonId, final String colorTheme) {
        view.findViewById(buttonId).setOnClickListener(v -> {
            Utilities.commitStringPrefs("color_theme", colorTheme, requireContext());
            MainActivity activity = (MainActivity) requireActivity();
            dismiss();
            activity.removeAllFragments();
        });
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.content_secondary;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.pref_color_theme;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }
}
