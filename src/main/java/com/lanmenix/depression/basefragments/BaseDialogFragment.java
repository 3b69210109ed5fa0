package com.lanmenix.depression.basefragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanmenix.depression.R;
import com.lanmenix.depression.ads.AdUtils;
import com.lanmenix.depression.utilities.ColorSetter;
import com.google.android.gms.ads.AdView;

/**
 * Base of the dialogs. Each is a toolbar with the dialog's title, a close button and, when asked
 * for, a "done" item, above the content layout, which is put in a NestedScrollView when
 * hasNestedScrollView() is true. Both close and done dismiss the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getToolbarTitleResourceId();

    public abstract boolean hasDoneOptionInToolbar();

    public abstract boolean hasNestedScrollView();

    public abstract int getContentLayoutResourceId();

    public abstract int getDialogStyle();

    /**
     * Called from onCreateView with the whole dialog view (toolbar and content), so
     * getViewLifecycleOwner() is already available.
     */
    public abstract void addViews(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, getDialogStyle());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(inflater.getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(createToolbar(inflater), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        if (hasNestedScrollView()) {
            NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
            scrollView.setFillViewport(true);
            scrollView.addView(inflater.inflate(getContentLayoutResourceId(), scrollView, false));
            rootView.addView(scrollView, contentParams);
        } else {
            rootView.addView(inflater.inflate(getContentLayoutResourceId(), rootView, false), contentParams);
        }

        addViews(rootView);
        return rootView;
    }

    private Toolbar createToolbar(final LayoutInflater inflater) {
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setBackgroundColor(getResources().getColor(ColorSetter.getPrimaryColorId(inflater.getContext())));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(getToolbarTitleResourceId());
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        if (hasDoneOptionInToolbar()) {
            toolbar.inflateMenu(R.menu.menu_done);
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.done) {
                    dismiss();
                    return true;
                }
                return false;
            });
        }
        return toolbar;
    }

    /**
     * Hides the soft keyboard of the window that holds the given view.
     */
    public void hideKeyboard(final View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Loads a banner into the container while ads are to be shown (AdUtils still checks the
     * "use_ads" setting), and empties and hides it otherwise, for example while the drawer is open.
     */
    public void showAds(final Boolean showAd, final FrameLayout adContainer) {
        FragmentActivity activity = getActivity();
        if (activity == null || adContainer == null) {
            return;
        }
        if (Boolean.TRUE.equals(showAd)) {
            AdUtils.checkToSetAds(new AdView(activity), adContainer, activity);
        } else {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }
}
