package com.lanmenix.generallibrary;

/**
 * One row of the navigation drawer: a label and its icon (0 for none).
 */
public class NavMenuItem implements NavDrawerItem {
	private final long id;
	private final String title;
	private final int icon;

	public NavMenuItem(long id, String title, int icon) {
		this.id = id;
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String getLabel() {
		return title;
	}

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isExpanded() {
		return false;
	}

	@Override
	public int getIcon() {
		return icon;
	}

	@Override
	public long getId() {
		return id;
	}
}
