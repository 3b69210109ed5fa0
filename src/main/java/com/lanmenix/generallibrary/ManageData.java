package com.lanmenix.generallibrary;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Backup and restore chooser: "Back Up Data" exports data.db and the preferences file to external
 * storage (BackupManager's export); "Restore Data" copies the exported data.db back.
 */
public class ManageData extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.pref_backup);
		final LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final Button backup = new Button(this);
		backup.setText(R.string.backup_data);
		backup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Boolean done = new BackupManager.ExportDatabaseFileStaticTask(ManageData.this).doInBackground();
				Utilities.showToastText(ManageData.this, getString(Boolean.TRUE.equals(done)
						? R.string.backup_complete : R.string.txtfailedtosave));
			}
		});
		final Button restore = new Button(this);
		restore.setText(R.string.restore_data);
		restore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilities.showToastText(ManageData.this, getString(restore()
						? R.string.restore_complete : R.string.txt_no_backup));
			}
		});
		layout.addView(backup);
		layout.addView(restore);
		setContentView(layout);
	}

	private boolean restore() {
		final File backup = new File(new File(Environment.getExternalStorageDirectory(),
				getString(Constants.DATAFILE)), "data.db");
		if (!backup.isFile()) {
			return false;
		}
		synchronized (AppLock.dbLock) {
			try (FileInputStream in = new FileInputStream(backup);
					FileOutputStream out = new FileOutputStream(getDatabasePath("data.db"))) {
				in.getChannel().transferTo(0, in.getChannel().size(), out.getChannel());
				return true;
			} catch (IOException e) {
				return false;
			}
		}
	}
}
