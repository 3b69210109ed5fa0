/*
 * Shows two buttons that call ManageDataViewModel: backup copies the database tables into the
 * backup file, and restore copies them back. A restore that returns false only shows a no-backup
 * dialog and leaves the screen as it is. On success a flag is committed to the preferences before
 * the restart, so that the recreated activity can read it.
 */
package com.lanmenix.depression.backup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.PrefsConstants;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.utilities.PrefUtil;
import com.lanmenix.depression.utilities.Util;

/**
 * Backs up or restores the diary data. After either, the activity restarts, and on its start it
 * shows the result once ("backup_saved" / "restore_data_complete").
 */
public class ManageDataDialogFragment extends BaseDialogFragment {
    @Override
    public void addViews(View view) {
        final ManageDataViewModel viewModel = new ViewModelProvider(this).get(ManageDataViewModel.class);
        view.findViewById(R.id.btn_backup).setOnClickListener(v -> {
            viewModel.backupData();
            PrefUtil.commitBooleanPrefs(PrefsConstants.BACKUP_SAVED, true, requireContext());
            restartActivity();
        });
        view.findViewById(R.id.btn_restore).setOnClickListener(v -> {
            // When this returns false nothing has changed, so the activity keeps running and the
            // user only gets an explanation.
            if (viewModel.restoreData()) {
                PrefUtil.commitBooleanPrefs(PrefsConstants.RESTORE_DATA_COMPLETE, true, requireContext());
                restartActivity();
            } else {
                Util.openOKDialog(R.string.restore_data, R.string.txt_no_backup, requireContext());
            }
        });
    }

    private void restartActivity() {
        final Activity activity = requireActivity();
        // The dialog is dismissed while the activity is still running. The activity's own intent
        // is then reused, so the same screen starts again from scratch and rebuilds its views from
        // the copied data.
        dismiss();
        final Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.manage_data;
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
        return R.string.pref_backup;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }
}
