/*
 * Supplies the grouped navigation drawer to an expandable list. setupMenu rebuilds the shared
 * groups list from up to eight menu lists and notifies the list. getGroupView labels each section
 * by its position using the menu_title_arrays strings. getChildView inflates one row per
 * NavMenuItem, with an icon and expand indicator only in the NAVIGATION group. Both setupMenu and
 * getChildView read the static NavAbstractDrawerActivity.packageName, so it must be set before
 * either runs. The constructor stores only the context, so the list stays empty until setupMenu is
 * called.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class NavDrawerAdapter extends BaseExpandableListAdapter{
	private NavMenuItem navDrawerItem;
	private Context context = null;

	private static final int NAVIGATION = 0;
	private static final int INFO = 1;
	private static final int TRAINING = 2;
	private static final int PLAN = 3;
	private static final int COPING = 4;
	private static final int EXPOSURES = 5;
	private static final int SETTINGS = 6;
	private static final int CUSTOMIZE = 7;
	
	private static final String COM_LANMENIX_OCD = "com.lanmenix.ocd";
	private static final String COM_LANMENIX_STRESS = "com.lanmenix.stress";
	
	/**
	 * Groups appear in the order they sit here. A group's position indexes both getGroup and the
	 * title array in getGroupView.
	 */
	ArrayList<Group> groups = new ArrayList<Group>();

	/**
	 * A drawer section. Its Type picks which row holder getChildView uses, and items holds that
	 * section's entries in display order.
	 */
	public static class Group {
		public enum Type {
			NAVIGATION,
			INFO,
			TRAINING,
			PLAN,
			COPING,
			EXPOSURES,
			SETTINGS,
			CUSTOMIZE,
		}

		public Type type;
		ArrayList<NavMenuItem> items = new ArrayList<NavMenuItem>();
		
		public Group() {
		}

		
	}

	/**
	 * textViewResourceId and objects are not kept; only the context is stored, for inflating rows.
	 */
	public NavDrawerAdapter(Context context, int textViewResourceId,
			NavDrawerItem[] objects) {
		this.context = context;
	}

	@Override
	public int getChildTypeCount() {
		// Reports 8, one for each Group.Type constant.
		return Group.Type.values().length;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are child positions, so they are unique only within one group.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		Group group = groups.get(groupPosition);
		View v = convertView;
		Group.Type viewType = group.type;
		if (viewType==Group.Type.NAVIGATION) {
			NavMenuItemHolder holder;

			holder = null;
			// A recycled row is reused only if its tag is the holder this branch needs. A row
			// tagged for the other kind of group is inflated again.
			if (v == null || !(v.getTag() instanceof NavMenuItemHolder)) {
				LayoutInflater vi = LayoutInflater.from(context);
				v = vi.inflate(R.layout.navdrawer_item, parent, false);
				holder = new NavMenuItemHolder();

				holder.title = (TextView) v
						.findViewById(R.id.navmenuitem_label);
				holder.iconView = (ImageView) v
						.findViewById(R.id.navmenuitem_icon);
				holder.image = v.findViewById(R.id.expandableIcon);
				holder.layout = (RelativeLayout) v
						.findViewById(R.id.navmenu_layout);
				v.setTag(holder);
			}
			// Reading the tag again gives the holder for both new and recycled rows.
			holder = (NavMenuItemHolder) v.getTag();
			NavMenuItem currentItem = (NavMenuItem) getChild(groupPosition,
					childPosition);
			holder.title.setText(currentItem.getTitle());
			holder.iconView.setImageResource(currentItem
					.getIcon());
			String childTitle = currentItem.getTitle();
			// packageName is read on every bind. Titles are compared case-insensitively against
			// string resources, so a match follows whatever language the resources supply.
			String packageName = NavAbstractDrawerActivity.packageName;
			// items that open a sub-screen show the expand indicator
			if (childTitle
					.equalsIgnoreCase(v.getResources().getString(Constants.NAV_AUDIOS))
					|| childTitle.equalsIgnoreCase(v.getResources().getString(Constants.NAV_TEST))
					|| childTitle
							.equalsIgnoreCase(v.getResources().getString(Constants.NAV_DIARY))
					|| childTitle
							.equalsIgnoreCase(v.getResources().getString(Constants.NAV_WORRY_BOX))
					|| childTitle
							.equalsIgnoreCase(v.getResources().getString(Constants.NAV_JOURNAL))) {
				holder.image.setVisibility(View.VISIBLE);
			} else if ((packageName.equalsIgnoreCase(COM_LANMENIX_STRESS))
					&& (childTitle.equalsIgnoreCase(v.getResources().getString(Constants.NAV_SUGGESTIONS)))) {
				// Under COM_LANMENIX_STRESS the NAV_SUGGESTIONS row shows no indicator, while the
				// next branch shows it in any other package. For example, with package
				// COM_LANMENIX_STRESS and that title, the indicator is GONE.
				holder.image.setVisibility(View.GONE);
			} else if ((!packageName
					.equalsIgnoreCase(COM_LANMENIX_STRESS))
					&& (childTitle
							.equalsIgnoreCase(v.getResources().getString(Constants.NAV_SUGGESTIONS)))) {
				holder.image.setVisibility(View.VISIBLE);
			} else {
				// Every branch sets the visibility, because a recycled row keeps whatever
				// visibility its previous item left.
				holder.image.setVisibility(View.GONE);
			}
		}
		else {
			CustomizeViewHolder holder;

			holder = null;
			// Customize rows reuse navdrawer_item but bind only the title. The icon and indicator
			// views keep their inflated defaults, since rows tagged with the other holder are
			// never reused here.
			if (v == null || !(v.getTag() instanceof CustomizeViewHolder)) {
				LayoutInflater vi = LayoutInflater.from(context);
				v = vi.inflate(R.layout.navdrawer_item, parent, false);
				holder = new CustomizeViewHolder();

				holder.title = (TextView) v
						.findViewById(R.id.navmenuitem_label);
					holder.layout = (RelativeLayout) v
							.findViewById(R.id.navmenu_layout);
	
				v.setTag(holder);
			}
			holder = (CustomizeViewHolder) v.getTag();
			NavMenuItem currentItem = (NavMenuItem) getChild(groupPosition,
					childPosition);
			holder.title.setText(currentItem.getTitle());
		}
		v.invalidate();
		return v;
	}

	class NavMenuItemHolder {
		TextView title;
		ImageView image;
		private ImageView iconView;
		RelativeLayout layout;
	}
	class CustomizeViewHolder {
		TextView title;
		public RelativeLayout layout;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).items.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		context.getResources();
		View v = convertView;

		if (v == null || !(v.getTag() instanceof NavMenuItemHolder)) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(R.layout.navdrawer_section, parent, false);
		}
		ImageView iconView = (ImageView) v
				.findViewById(R.id.navmenuitem_icon);
		NavMenuItemHolder holder = new NavMenuItemHolder();
		holder.iconView = (ImageView) iconView;

		TextView labelView = (TextView) v
				.findViewById(R.id.navmenusection_label);
		ImageView image = v.findViewById(R.id.expandableIcon);
		RelativeLayout layout = (RelativeLayout) v
				.findViewById(R.id.navLayout);

		// The title comes from the group's position, not its Type, so the string array must list
		// titles in the order setupMenu adds groups. For example, with a package other than
		// COM_LANMENIX_OCD and all lists present, SETTINGS sits at position 2 and takes the third
		// string.
		String[] titleArray = context.getResources().getStringArray(
				R.array.menu_title_arrays);
		String title = null;
		
		int arraySize = titleArray.length;
		for (int i = 0; i <= arraySize; i++) {
			 if (groupPosition == i) {
				 title = titleArray[i];
			}
			
		}
		labelView.setText(title.toString());

		// Position 0 has no arrow. INVISIBLE, unlike GONE, keeps the arrow's space in the layout.
		if (groupPosition != 0) {
			// The arrow points up when the group is expanded and down when it is collapsed.
			if (isExpanded) {
				image.setImageResource(android.R.drawable.arrow_up_float);
			} else {
				image.setImageResource(android.R.drawable.arrow_down_float);
			}
			image.setVisibility(View.VISIBLE);
		} else {
			image.setVisibility(View.INVISIBLE);
		}
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
    public void setupMenu(
            ArrayList<NavMenuItem> customizeMenu, ArrayList<NavMenuItem> navMenu,  ArrayList<NavMenuItem> infoMenu, ArrayList<NavMenuItem> settingsMenu,
            ArrayList<NavMenuItem> trainingMenu, ArrayList<NavMenuItem> planMenu, ArrayList<NavMenuItem> copingMenu, ArrayList<NavMenuItem> exposuresMenu) {
    	
    	// Clearing first makes each call a full rebuild rather than an append.
    	groups.clear();
    	String packageName = NavAbstractDrawerActivity.packageName;
        // A null list adds no group. That shifts every later group, and its title, up by one
        // position.
        if (navMenu != null) {
            Group group = new NavDrawerAdapter.Group();
    		group.type=Group.Type.NAVIGATION;
        	group.items.clear();
        	// Copying into a new list means later changes to the caller's lists do not reach the
        	// adapter until setupMenu runs again.
        	group.items = new ArrayList<NavMenuItem>(navMenu);
        	groups.add(group);
        }
        
        if (infoMenu != null) {
            Group group = new NavDrawerAdapter.Group();
    		group.type=Group.Type.INFO;
        	group.items.clear();
        	group.items = new ArrayList<NavMenuItem>(infoMenu);
        	groups.add(group);
        }
       
        // Only COM_LANMENIX_OCD gets the TRAINING, PLAN, COPING and EXPOSURES groups; any other
        // package ignores those four lists. For example, all eight lists non-null in another
        // package give four groups: NAVIGATION, INFO, SETTINGS and CUSTOMIZE.
        if (packageName.equalsIgnoreCase(COM_LANMENIX_OCD)) {
	       if (trainingMenu != null) {
	            Group group = new NavDrawerAdapter.Group();
	    		group.type=Group.Type.TRAINING;
	        	group.items.clear();
	        	group.items = new ArrayList<NavMenuItem>(trainingMenu);
	        	groups.add(group);
	       }
	       if (planMenu != null) {
	            Group group = new NavDrawerAdapter.Group();
	    		group.type=Group.Type.PLAN;
	        	group.items.clear();
	        	group.items = new ArrayList<NavMenuItem>(planMenu);
	        	groups.add(group);
	       }
	       if (copingMenu != null) {
	            Group group = new NavDrawerAdapter.Group();
	    		group.type=Group.Type.COPING;
	        	group.items.clear();
	        	group.items = new ArrayList<NavMenuItem>(copingMenu);
	        	groups.add(group);
	       }
	       if (exposuresMenu != null) {
	            Group group = new NavDrawerAdapter.Group();
	    		group.type=Group.Type.EXPOSURES;
	        	group.items.clear();
	        	group.items = new ArrayList<NavMenuItem>(exposuresMenu);
	        	groups.add(group);
	       }
	       if (settingsMenu != null) {
	            Group group = new NavDrawerAdapter.Group();
	    		group.type=Group.Type.SETTINGS;
	        	group.items.clear();
	        	group.items = new ArrayList<NavMenuItem>(settingsMenu);
	        	groups.add(group);
	       }
	       if (customizeMenu != null) {
	            Group group = new NavDrawerAdapter.Group();
	    		group.type=Group.Type.CUSTOMIZE;
	        	group.items.clear();
	        	group.items = new ArrayList<NavMenuItem>(customizeMenu);
	        	groups.add(group);
	       }
		}
        else {
            if (settingsMenu != null) {
                Group group = new NavDrawerAdapter.Group();
        		group.type=Group.Type.SETTINGS;
            	group.items.clear();
            	group.items = new ArrayList<NavMenuItem>(settingsMenu);
            	groups.add(group);
            }
            if (customizeMenu != null) {
                Group group = new NavDrawerAdapter.Group();
        		group.type=Group.Type.CUSTOMIZE;
            	group.items.clear();
            	group.items = new ArrayList<NavMenuItem>(customizeMenu);
            	groups.add(group);
            }
        }
 
    	// Tells the list to re-query counts and views for the new groups.
    	notifyDataSetChanged();
	}
}
