/*
 * Shows one tutorial page from three resource ids fixed at construction. Subclasses pass the ids
 * to the constructor, and addInitialView binds them to the title, text and image of the shared
 * tutorial_page layout.
 */
package com.lanmenix.depression.tutorial.tutorialpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;

/**
 * One tutorial page: a title, a picture and a text, given by each TutorialFragmentN.
 */
public abstract class TutorialPageFragment extends BaseFragment {
    private final int mTitleId;
    private final int mTextId;
    private final int mImageId;

    /**
     * Package-private, so only pages in this package can supply the ids.
     */
    TutorialPageFragment(final int titleId, final int textId, final int imageId) {
        mTitleId = titleId;
        mTextId = textId;
        mImageId = imageId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tutorial_page;
    }

    /**
     * TutorialFragment4 calls this first and only then sets up its button.
     */
    @Override
    protected void addInitialView(View rootView) {
        final TextView title = rootView.findViewById(R.id.tutorial_title);
        title.setText(mTitleId);
        final TextView text = rootView.findViewById(R.id.tutorial_text);
        text.setText(mTextId);
        final ImageView image = rootView.findViewById(R.id.tutorial_image);
        image.setImageResource(mImageId);
    }
}
