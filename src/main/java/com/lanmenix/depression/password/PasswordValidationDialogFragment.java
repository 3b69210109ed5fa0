package com.lanmenix.depression.password;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;

/**
 * The lock screen shown at start while the app is locked. The right password unlocks the app and
 * opens the main screen; closing it moves the app to the back, still locked.
 */
public class PasswordValidationDialogFragment extends BasePasswordDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtpasswordrequired;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.password_validation_dialog;
    }

    @Override
    public void addViews(final View view) {
        // The toolbar is the first child of the dialog view; its close button leaves the app locked.
        ((Toolbar) ((ViewGroup) view).getChildAt(0)).setNavigationOnClickListener(v -> requireActivity().moveTaskToBack(true));
        view.findViewById(R.id.btnEnter).setOnClickListener(v -> {
            hideKeyboard(v);
            if (matchesStored("password", text(view, R.id.password))) {
                unlock();
            } else {
                showMessage(view, R.string.txt_password_incorrect);
            }
        });
        view.findViewById(R.id.btnForgotPassword).setOnClickListener(v -> new ViewModelProvider(requireActivity())
                .get(NavigationViewModel.class)
                .updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.PASSWORD_RESET)));
    }
}
