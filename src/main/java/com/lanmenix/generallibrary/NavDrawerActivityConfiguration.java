/*
 * A plain mutable holder for drawer setup: layout and view ids, one child-label array per drawer
 * group, the drawer items, the menu ids to hide while the drawer is open, and the list adapter.
 * Getters return the stored references and arrays directly. A caller that changes a returned array
 * therefore changes the configuration itself.
 */
package com.lanmenix.generallibrary;

import android.widget.ExpandableListAdapter;

public class NavDrawerActivityConfiguration {
	/**
	 * A layout resource id; Password sets it to R.layout.password on the configuration it gets
	 * from its base class.
	 */
	private int mainLayout;
	/**
	 * Each group has its own label array, and each array stays null until its setter is called.
	 */
	private String[] navChildLabel;
	private String[] settingsChildLabel;
	private String[] infoChildLabel;
	private String[] trainingChildLabel;
	private String[] planChildLabel;
	private String[] copingChildLabel;
	private String[] exposuresChildLabel;
	private String[] customChildLabel;
	/**
	 * Int fields default to 0 until their setters run.
	 */
	private int drawerShadow;
	private int drawerLayoutId;
	private int leftDrawerId;
	/**
	 * Null until set. The array is kept exactly as passed, not copied.
	 */
	private int[] actionMenuItemsToHideWhenDrawerOpen;
	private NavDrawerItem[] navItems;
	private int drawerOpenDesc;
	private int drawerCloseDesc;
	private String navPackageName;
	/**
	 * The field is typed as the ExpandableListAdapter interface, while its setter only accepts a
	 * NavDrawerAdapter.
	 */
	private ExpandableListAdapter mListAdapter;

	public int getMainLayout() {
		return mainLayout;
	}

	public void setMainLayout(int mainLayout) {
		this.mainLayout = mainLayout;
	}

	public String[] getNavChildLabel() {
		return navChildLabel;
	}

	public void setNavChildLabel(String[] navText) {
		this.navChildLabel = navText;
	}

	public String[] getSettingsChildLabel() {
		return settingsChildLabel;
	}

	public void setSettingsChildLabel(String[] settingsText) {
		this.settingsChildLabel = settingsText;
	}

	public String[] getCustomChildLabel() {
		return customChildLabel;
	}

	public void setCustomChildLabel(String[] customText) {
		this.customChildLabel = customText;
	}

	public String[] getInfoChildLabel() {
		return infoChildLabel;
	}

	public void setInfoChildLabel(String[] infoText) {
		this.infoChildLabel = infoText;
	}

	public String[] getTrainingChildLabel() {
		return trainingChildLabel;
	}

	public void setTrainingChildLabel(String[] trainingText) {
		this.trainingChildLabel = trainingText;
	}

	public String[] getPlanChildLabel() {
		return planChildLabel;
	}

	public void setPlanChildLabel(String[] planText) {
		this.planChildLabel = planText;
	}

	public String[] getCopingChildLabel() {
		return copingChildLabel;
	}

	public void setCopingChildLabel(String[] copingText) {
		this.copingChildLabel = copingText;
	}

	public String[] getExposuresChildLabel() {
		return exposuresChildLabel;
	}

	public void setExposuresChildLabel(String[] exposuresText) {
		this.exposuresChildLabel = exposuresText;
	}

	public int getDrawerShadow() {
		return drawerShadow;
	}

	public void setDrawerShadow(int drawerShadow) {
		this.drawerShadow = drawerShadow;
	}

	public int getDrawerLayoutId() {
		return drawerLayoutId;
	}

	public void setDrawerLayoutId(int drawerLayoutId) {
		this.drawerLayoutId = drawerLayoutId;
	}

	public int getLeftDrawerId() {
		return leftDrawerId;
	}

	public void setLeftDrawerId(int leftDrawerId) {
		this.leftDrawerId = leftDrawerId;
	}

	public int[] getActionMenuItemsToHideWhenDrawerOpen() {
		return actionMenuItemsToHideWhenDrawerOpen;
	}

	public void setActionMenuItemsToHideWhenDrawerOpen(
			int[] actionMenuItemsToHideWhenDrawerOpen) {
		this.actionMenuItemsToHideWhenDrawerOpen = actionMenuItemsToHideWhenDrawerOpen;
	}

	public NavDrawerItem[] getNavItems() {
		return navItems;
	}

	/**
	 * Stores the array as passed, so later edits to it by the caller show through getNavItems.
	 */
	public void setNavItems(NavDrawerItem[] navItems) {
		this.navItems = navItems;
	}
	
	public int getDrawerOpenDesc() {
		return drawerOpenDesc;
	}

	public void setDrawerOpenDesc(int drawerOpenDesc) {
		this.drawerOpenDesc = drawerOpenDesc;
	}

	public int getDrawerCloseDesc() {
		return drawerCloseDesc;
	}

	public void setDrawerCloseDesc(int drawerCloseDesc) {
		this.drawerCloseDesc = drawerCloseDesc;
	}
	
	/**
	 * Returns whatever NavDrawerAdapter was last passed to setExpandableBaseAdapter, or null if
	 * none was.
	 */
	public ExpandableListAdapter getExpandableListAdapter() {
		return mListAdapter;
	}

	/**
	 * Accepts only NavDrawerAdapter, so other ExpandableListAdapter implementations cannot be
	 * stored through this setter.
	 */
	public void setExpandableBaseAdapter(NavDrawerAdapter mListAdapter) {
		this.mListAdapter = mListAdapter;
	}
}
