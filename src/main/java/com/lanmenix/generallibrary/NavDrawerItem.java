/*
 * A read-only description of a drawer entry: label, type, state flags, icon and id.
 */
package com.lanmenix.generallibrary;

public interface NavDrawerItem {
	 public String getLabel();
	    public int getType();
	    public boolean isEnabled();
	    public boolean isExpanded();
	    public int getIcon();
	    public abstract long getId();
}
