/*
 * Fills an activity's menu spinner from a string array and reacts to two entries, matched by their
 * displayed text. Settings may require the password first. Log out backs up data, locks the app,
 * launches the home activity named in resources and sends the task to the back. Lock state lives
 * on the application object, which must implement AppLock.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class SpinnerMenu
{
	private Activity activity;
	protected BackupManager backupManager;

	public SpinnerMenu(Activity activity)
	{
		this.backupManager = new BackupManager(this);
		setActivity(activity);
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	protected void spinnerMenu()
	{
		Spinner spinnerPageNumber = activity.findViewById(R.id.btnMenu);

		// Activities without this spinner are left unchanged.
		if (spinnerPageNumber != null)
		{
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity, R.layout.spinner_transparent, R.id.spinnertext);
			adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
			spinnerPageNumber.setAdapter(adapter);

			String[] stringList = activity.getResources().getStringArray(R.array.menuArray);    
			ArrayList<String> arrayList = Utilities.createArrayFromStringList(stringList);

			int count = arrayList.size();

			for (int i = 0; i < count; i++)
				adapter.add(arrayList.get(i));

			spinnerPageNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> item, View v, int position, long id)
				{
					// Entries are matched by label, so the array text must equal these string
					// resources exactly; any other entry does nothing.
					if (item.getSelectedItem().equals(activity.getResources().getString(R.string.txtnavsettings)))
					{
						checkPassword(Settings.class);
					}
					else if (item.getSelectedItem().equals(activity.getResources().getString(R.string.txtnavlogout)))
					{
						backupManager.saveToBackup(activity);
						lockApp();
						// The home activity is addressed by package and class names read from
						// resources rather than by a class reference.
						Intent intent = new Intent();
						intent.setClassName(activity.getResources().getString(Constants.PACKAGE), activity.getResources().getString(Constants.HOME));
						activity.startActivity(intent);
						activity.moveTaskToBack(true);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{
				}
			});
		}
	}
	
	public void lockApp()
	{
		// Casts the application context to AppLock, so an application class that does not
		// implement it throws ClassCastException here.
		final AppLock appState = ((AppLock)activity.getApplicationContext());
		appState.setLocked(true);
	}

	private void checkPassword(Class<?> classToGoTo)
	{
		String pass = Utilities.getPrefs("password",activity);
		// The password screen appears only when the app is locked and the stored password has at
		// least six characters. For example, a three-character or missing password opens the
		// target directly even when locked.
		if (isLocked() && pass != null && pass.length() >= 6)
		{
			passwordActivity();
		}
		else
		{
			Intent intent = new Intent(activity, classToGoTo);
			activity.startActivity(intent);
		}
	}
	
	protected void passwordActivity()
	{
		Intent intent3 = new Intent(activity, PasswordValidation.class);
		// Request code 1; the result is delivered to the activity's onActivityResult, not to this
		// class.
		activity.startActivityForResult(intent3, 1);		
	}
	
	public boolean isLocked()
	{
		final AppLock appState = ((AppLock)activity.getApplicationContext());
		return appState.isLocked();
	}

}
