/*
 * Preference screen built from the settings XML plus a custom layout with web, home-bar and back
 * buttons. It also provides readers that other code uses to fetch each stored option from the
 * default shared preferences, falling back to a fixed default. Clicking certain entries opens a
 * feedback email chooser, the store page, password setup or reset, data management, or the home
 * screen. Back and both home buttons lead to the home screen.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class Settings extends PreferenceActivity implements View.OnClickListener
{
	private boolean OPT_SUGGESTIONS_DEF = false;
	private static final boolean OPT_SAVE_DEF = false;
	private static final boolean OPT_DIARY_SAVE_DEF = false;
	private static final boolean OPT_NODIALOG_DEF = false;
	/**
	 * These are the values returned when an option was never saved. String options store a choice
	 * number as text; for example, size "2" becomes 20 through sizeToInt.
	 */
	public static final String OPT_SIZE_DEF = "2";
	public static final String OPT_STYLE_DEF = "1";
	protected static final String OPT_COLOR_DEFAULT = "1";
	protected static final String OPT_FRAME_DEFAULT = "1";
	private static final boolean OPT_HIDE_STATEMENTS_DEF = false;
	private static final boolean OPT_HIDE_DEF = false;
	private static final boolean OPT_NODATA_DEF = false;
	static final String OPT_ORDER_DEF = "1";
	static final boolean OPT_VISUALLY_IMPAIRED_DEF = false;
	private static final String OPT_INTENSITY = "intensitySetting";
	/**
	 * Not final, so code in the package can change the intensity default at run time.
	 */
	static String OPT_INTENSITY_DEF = "1";
	public static int DROPDOWN = 1;
	
	private String OPT_RATE;
	private boolean OPT_RATE_DEF;
	static final boolean OPT_REMINDER_DEF = false;
	private boolean OPT_CHOOSEBACKUP_DEF = false;

	//store the app is built for
	private static final int STORE_GOOGLE = 0;
	private static final int STORE_AMAZON = 1;
	/**
	 * Fixed to the Google value, so only the first branch of each store check below ever runs.
	 */
	private static final int STORE = STORE_GOOGLE;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The preferences must be added before the findPreference calls below. Each lookup returns
		// null when its key is missing from the XML, and setting the listener would then throw.
		addPreferencesFromResource(R.xml.settings);
		setContentView(R.layout.settingscustom);
		// These buttons are optional in the layout; any that are missing are skipped.
		nullCheckAndSetButton(R.id.btnWeb, this);
		nullCheckAndSetButton(R.id.btnHomeBar, this);
		nullCheckAndSetButton(R.id.btnBack, this);

		Preference suggestions = (Preference) findPreference("suggestions");
		suggestions.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				OPT_SUGGESTIONS_DEF = suggestions(getBaseContext());
				Resources res = getResources();
				OPT_SUGGESTIONS_DEF = true;

				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				// The chooser lists apps that can send this type, with the recipient, subject and
				// body prefilled.
				sharingIntent.setType("plain/text");
				sharingIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{"feedback@selfhelp.example"});
				if (STORE == STORE_GOOGLE)
				{
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, res.getString(Constants.GOOGLESTR));
				}
				else if (STORE == STORE_AMAZON)
				{
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, res.getString(Constants.AMAZONSTR));
				}
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.txtcommentstext));
				startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.txtsendusing)));
				// Returning false leaves the click unconsumed, so the preference's default
				// handling still runs after the chooser opens.
				return false;
			}
		});
		
		Preference rate = (Preference) findPreference("rate");
		rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				OPT_RATE_DEF = rate(getBaseContext());
				OPT_RATE_DEF = true;
				
				if (STORE == STORE_GOOGLE)
				{
					Intent intentWebLaunch = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(getResources().getString(Constants.GOOGLELINK)));
					startActivity(intentWebLaunch);
				}
				else if (STORE == STORE_AMAZON)
				{
					Intent intentWebLaunch = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(getResources().getString(Constants.AMAZONLINK)));
					startActivity(intentWebLaunch);
				}
				return false;
			}
		});
		
		Preference password = (Preference) findPreference("password");
		password.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				// An empty stored password means none is set, so the user goes to create one;
				// otherwise the reset screen opens.
				if(password(getBaseContext()).equals(""))
				{
					Intent intent = new Intent(Settings.this, Password.class);
					startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(Settings.this, PasswordReset.class);
					startActivity(intent);
				}
				// Returning true marks the click as fully handled here.
				return true;
			}
		});
		
		Preference choosebackup = (Preference) findPreference("choosebackup");
		choosebackup.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				Intent intent = new Intent(Settings.this, ManageData.class);
				startActivity(intent);
				return true;
			}
		});
		
		Preference visuallyimpaired = (Preference) findPreference("visuallyimpaired");
		visuallyimpaired.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				// Clicking opens the home screen; the stored value itself is read through
				// visuallyimpaired().
				Intent intent = new Intent(Settings.this, HomeActivity.class);
				startActivity(intent);
				return true;
			}
		});
	}

	/**
	 * Static readers let other classes query an option without an instance. Each returns the saved
	 * value, or the listed default when the key was never written.
	 */
	public static boolean reminder(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("reminder", OPT_REMINDER_DEF);
	}
	
	public static boolean visuallyimpaired(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("visuallyimpaired", OPT_VISUALLY_IMPAIRED_DEF);
	}
	
	public static boolean hidetitle(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("hidetitle", OPT_HIDE_DEF);
	}

	public static boolean hidestatements(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("hidestatements", OPT_HIDE_STATEMENTS_DEF);
	}

	public boolean suggestions(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("suggestions", OPT_SUGGESTIONS_DEF);
	}
	
	public boolean rate(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(OPT_RATE, OPT_RATE_DEF);
	}

	/**
	 * Returns an empty string when no password is stored, and the password click handler treats
	 * that as none set.
	 */
	public String password(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("password", "");
	}
	
	public static boolean nodata(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("nodata", OPT_NODATA_DEF);
	}
	
	public static boolean nodialog(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("nodialog", OPT_NODIALOG_DEF);
	}
	
	public static boolean nosavedialog(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("nosavedialog", OPT_DIARY_SAVE_DEF);
	}
	
	public boolean choosebackup(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("choosebackup", OPT_CHOOSEBACKUP_DEF);
	}
	
	public static boolean save(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("save", OPT_SAVE_DEF);
	}

	public static String size(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("size", OPT_SIZE_DEF);
	}

	public static String style(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("style", OPT_STYLE_DEF);
	}

	public static String color(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("color", OPT_COLOR_DEFAULT);
	}
	
	public static String frame(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("frame", OPT_FRAME_DEFAULT);
	}
	
	/**
	 * Maps the size option's string to a text size, with unrecognized values falling back to 20.
	 * For example, "4" gives 26 and "7" gives 20, while a null argument throws because equals is
	 * called on it.
	 */
	public static int sizeToInt(String sizePreference)
	{
		int size = 20;
		if (sizePreference.equals("1"))
			size = 17;
		else if (sizePreference.equals("2"))
			size = 20;
		else if (sizePreference.equals("3"))
			size = 22;
		else if (sizePreference.equals("4"))
			size = 26;
		else if (sizePreference.equals("5"))
			size = 30;
		return size;
	}
	
	public static String order(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("order", OPT_ORDER_DEF);
	}
	
	/**
	 * Unlike the other readers, its key comes from a constant rather than a literal.
	 */
	public static String intensitySetting(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString(OPT_INTENSITY, OPT_INTENSITY_DEF);
	}
	
	@Override
	public void onClick(View view)
	{
		int id = view.getId();

		// The web button opens the articles page in a browser, while back and the home bar both
		// open the home screen.
		if (id == R.id.btnWeb)
		{
			Intent intentWebLaunch = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.selfhelp.example/articles_all.htm"));
			startActivity(intentWebLaunch);		
		}
		else if (id == R.id.btnBack)
		{
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
		}
		else if (id == R.id.btnHomeBar)
		{
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
		}
	}
	
	/**
	 * Looks the button up in the current content view, and ids absent from the layout are ignored
	 * instead of failing.
	 */
	protected void nullCheckAndSetButton(int id, View.OnClickListener click)
	{
		Button btn = findViewById(id);
		if (btn != null)
		{
			btn.setOnClickListener(click);
		}
	}

	//back goes to the home screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first key-down of a held Back key starts the home screen. The event still
		// reaches the superclass afterwards, so default Back handling also runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);	
		}
		return super.onKeyDown(keyCode, event);
	}
}
