/*
 * Shows the about content in a full-screen dialog with no done action, and fills in the version
 * line from the build's version name.
 */
package com.lanmenix.depression.info;

import android.view.View;
import android.widget.TextView;

import com.lanmenix.depression.BuildConfig;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;

/**
 * What the app is for, and its version.
 */
public class AboutDialogFragment extends BaseDialogFragment {

    @Override
    public void addViews(View view) {
        TextView versionText = view.findViewById(R.id.version_text);
        // The build's version name is passed as the argument of the txt_version string resource.
        versionText.setText(getString(R.string.txt_version, BuildConfig.VERSION_NAME));
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.about_dialog;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.nav_about;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }
}
