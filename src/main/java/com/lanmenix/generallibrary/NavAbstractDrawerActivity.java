package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.lanmenix.generallibrary.views.DrawerExpandableListView;

import java.util.ArrayList;

/**
 * Drawer host of the older version's screens: wraps the screen's main layout (from
 * getNavDrawerConfiguration) in a DrawerLayout whose left drawer lists the configured labels in
 * groups, and hands a tapped row to onNavItemSelected.
 */
public abstract class NavAbstractDrawerActivity extends FragmentActivity {
	/** Read by NavDrawerAdapter; set in onCreate. */
	public static String packageName;
	protected NavDrawerActivityConfiguration navConf;
	protected DrawerLayout mDrawerLayout;
	protected ExpandableListView mDrawerList;
	private FrameLayout mContent;

	protected abstract NavDrawerActivityConfiguration getNavDrawerConfiguration();

	protected abstract void onNavItemSelected(long id, int groupPosition, int childPosition);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		packageName = getResources().getString(Constants.PACKAGE);
		navConf = getNavDrawerConfiguration();

		mDrawerLayout = new DrawerLayout(this);
		mDrawerLayout.setId(navConf.getDrawerLayoutId());
		mContent = new FrameLayout(this);
		mDrawerLayout.addView(mContent, new DrawerLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mDrawerList = new DrawerExpandableListView(this, null);
		mDrawerList.setId(navConf.getLeftDrawerId());
		final int width = (int) (280 * getResources().getDisplayMetrics().density);
		mDrawerLayout.addView(mDrawerList, new DrawerLayout.LayoutParams(
				width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
		super.setContentView(mDrawerLayout);
		if (navConf.getMainLayout() != 0) {
			setContentView(navConf.getMainLayout());
		}
		setupDrawer();
	}

	/** The screen's layout goes into the drawer's content area, so the drawer stays. */
	@Override
	public void setContentView(int layoutResID) {
		mContent.removeAllViews();
		getLayoutInflater().inflate(layoutResID, mContent, true);
	}

	private void setupDrawer() {
		final NavDrawerAdapter adapter = (NavDrawerAdapter) navConf.getExpandableListAdapter();
		adapter.setupMenu(items(navConf.getCustomChildLabel(), false),
				items(navConf.getNavChildLabel(), true),
				items(navConf.getInfoChildLabel(), false),
				items(navConf.getSettingsChildLabel(), false),
				items(navConf.getTrainingChildLabel(), false),
				items(navConf.getPlanChildLabel(), false),
				items(navConf.getCopingChildLabel(), false),
				items(navConf.getExposuresChildLabel(), false));
		mDrawerList.setAdapter(adapter);
		mDrawerList.expandGroup(0);
		mDrawerList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// The main group stays open.
				return groupPosition == 0;
			}
		});
		mDrawerList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				mDrawerLayout.closeDrawer(mDrawerList);
				onNavItemSelected(id, groupPosition, childPosition);
				return true;
			}
		});
	}

	private ArrayList<NavMenuItem> items(String[] labels, boolean withIcons) {
		if (labels == null) {
			return null;
		}
		final ArrayList<NavMenuItem> list = new ArrayList<NavMenuItem>();
		for (int i = 0; i < labels.length; i++) {
			list.add(new NavMenuItem(i, labels[i], withIcons ? icon(labels[i]) : 0));
		}
		return list;
	}

	/** The icon of a main-group row, matched by its label. */
	private int icon(String label) {
		final int[] titles = {Constants.NAV_ARTICLES, Constants.NAV_DIARY, Constants.NAV_JOURNAL,
				Constants.NAV_WORRY_BOX, Constants.NAV_AUDIOS, Constants.NAV_SUGGESTIONS,
				Constants.NAV_TEST, Constants.NAV_LOG_OUT};
		final int[] icons = {Constants.ARTICLES_ICON, Constants.EDIT_ICON, Constants.EDIT_ICON,
				Constants.EDIT_ICON, Constants.AUDIOS_ICON, Constants.POINTS_ICON,
				Constants.TEST_ICON, Constants.BACK_ICON};
		for (int i = 0; i < titles.length; i++) {
			if (label.equalsIgnoreCase(getString(titles[i]))) {
				return icons[i];
			}
		}
		return Constants.NAV_ICON;
	}
}
