package com.lanmenix.depression.basefragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the full screens. It inflates getLayoutId() and hands the new view to addInitialView
 * before onViewCreated runs, so subclasses set their views up there.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The state the current view was created with; null on a fresh view.
     */
    protected Bundle mSavedInstanceState;

    protected abstract int getLayoutId();

    /**
     * Called from onCreateView with the inflated layout. getViewLifecycleOwner() is already
     * available here.
     */
    protected abstract void addInitialView(View rootView);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        View rootView = inflater.inflate(getLayoutId(), container, false);
        addInitialView(rootView);
        return rootView;
    }

    /**
     * The activity hosting this screen, or null while the fragment is not attached.
     */
    @Nullable
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
