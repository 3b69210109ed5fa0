package com.lanmenix.depression.info;

import android.view.View;
import android.widget.TextView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.utilities.Utilities;

/**
 * How to remove the ads: installing the support app turns them off (AdUtils), so the link opens
 * its store page.
 */
public class RemoveAdsDialogFragment extends BaseDialogFragment {
    private static final String SUPPORT_APP_URL = "market://details?id=com.lanmenix.support";

    @Override
    public void addViews(View view) {
        TextView supportLink = view.findViewById(R.id.txt_support_link);
        // The layout's autoLink would strip the link set below.
        supportLink.setAutoLinkMask(0);
        Utilities.addLink(supportLink, getString(R.string.txt_support_app), SUPPORT_APP_URL);
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.remove_ads;
    }

    @Override
    public boolean hasNestedScrollView() {
        // The remove_ads layout scrolls itself.
        return false;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.nav_remove_ads;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }
}
