/*
 * A nav-drawer activity that pages through six history example fragments in a ViewPager, with six
 * round buttons acting as page indicators and shortcuts. The current page is stored in an int
 * preference on every page change and restored once on the next creation. Page changes, whether
 * from swiping or from a button press, go through onPageSelected. That handler highlights the
 * matching button through setFragmentCallButtons and records the position.
 */
package com.lanmenix.generallibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class HistoryExample extends  BaseActivity {

	private ViewPager pager;
	/**
	 * Button n (1 to 6) corresponds to pager index n-1; setFragmentCallButtons and onClick both
	 * depend on this mapping.
	 */
	private Button btnFragment1, btnFragment2,btnFragment3, btnFragment4,btnFragment5, btnFragment6;
	FragmentPageAdapter pageAdapter;
		
	/**
	 * Keeps the superclass drawer configuration and swaps only the main layout. That layout must
	 * contain the pager, the save and delete bar buttons and the six page buttons looked up in
	 * onCreate.
	 */
	@Override
	 protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
	    navDrawerActivityConfiguration.setMainLayout(R.layout.fragment_viewer);
	    return navDrawerActivityConfiguration;

	}

	@Override
	String getWebAddress() {
		return "http://www.publisher.example/articles_all.htm";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);		
	    
	    // The placeholder fragment is added only on a fresh start; after recreation the fragment
	    // manager restores its own state.
	    if (savedInstanceState == null) {
	        getSupportFragmentManager().beginTransaction()
	                .replace(R.id.content_frame, new Fragment()).commit();
	    }
	    
	    initAll();
	    Button btnSaveBar = findViewById(R.id.btnSaveBar);
	    // The save and delete bar buttons are hidden because this screen only shows examples and
	    // has nothing to save or delete.
	    btnSaveBar.setVisibility(View.INVISIBLE);
	    Button btnDeleteBar = findViewById(R.id.btnDeleteBar);
	    btnDeleteBar.setVisibility(View.INVISIBLE);
	  

	    btnFragment1 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment1,this,this);
	    // The pager starts at index 0, so the first button starts highlighted; the other five get
	    // no background here and are only restyled once setFragmentCallButtons runs.
	    btnFragment1.setBackgroundResource(R.drawable.abtncircle);
	    btnFragment2 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment2,this,this);
	    btnFragment2.setVisibility(View.VISIBLE);
	    btnFragment3 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment3,this,this);
	    btnFragment3.setVisibility(View.VISIBLE);
	    btnFragment4 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment4,this,this);
	    btnFragment4.setVisibility(View.VISIBLE);
	    btnFragment5 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment5,this,this);
	    btnFragment5.setVisibility(View.VISIBLE);
	    btnFragment6 = UtilitiesSetGet.nullCheckAndSetButton(R.id.btnFragment6,this,this);
	    btnFragment6.setVisibility(View.VISIBLE);
	    
	    List<Fragment> fragments = getFragments();
	          
	    
	    // The list order fixes the page indices, so it must stay aligned with the button-to-index
	    // mapping.
	    pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
	 
	    pager = findViewById(R.id.viewpager);
	    pager.setAdapter(pageAdapter);
	    // With six pages, a limit of 5 keeps every page alive at once, whichever page is current.
	    // For example, from page 0 all of pages 1 to 5 stay within the limit.
	    pager.setOffscreenPageLimit(5);

	    // Restore a stored page position, if any
	    int position = Utilities.getIntPrefs("fragmentpositionhistory", this);

		// Zero doubles as "nothing stored" and as page 0; no restore is needed in either case
		// because the pager already starts at 0.
		if (position != 0)
		{
			pager.setCurrentItem(position);
		    setFragmentCallButtons(position);
		    // The stored position is reset after use. The listener is attached only after this
		    // restore, so the jump is not written back. The saved value stays 0 until the user
		    // changes page again.
		    Utilities.commitPrefs("fragmentpositionhistory", 0, this);
		   
		}
	    
	    // Fires for swipes and for setCurrentItem from the buttons alike, so the button highlight
	    // and the stored position are kept in step here only.
	    pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
          	setFragmentCallButtons(position);
          	Utilities.commitPrefs("fragmentpositionhistory", position, HistoryExample.this);
          	
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }


            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }
        });
	}
	
	/**
	 * Builds six fragments, each given its own history layout.
	 */
	private List<Fragment> getFragments() {
		    List<Fragment> fList = new ArrayList<Fragment>();	    
		  
		    fList.add(HistoryFragment1.newInstance(R.layout.historyfragment1));
		    fList.add(HistoryFragment2.newInstance(R.layout.historyfragment2));
		    fList.add(HistoryFragment3.newInstance(R.layout.historyfragment3));
		    fList.add(HistoryFragment4.newInstance(R.layout.historyfragment4));
		    fList.add(HistoryFragment5.newInstance(R.layout.historyfragment5));
		    fList.add(HistoryFragment6.newInstance(R.layout.historyfragment6));
		  
		    return fList;
	}
	
	 /**
	  * Gives the button for the selected page the abtncircle background and every other button
	  * abtncirclepress. For example, position 3 highlights btnFragment4. Positions outside 0 to 5
	  * change nothing.
	  */
	 private void setFragmentCallButtons(int position)
	    {
	    	 switch (position)
	        {
	            case 0:  
	            	btnFragment1.setBackgroundResource(R.drawable.abtncircle); 
	            	btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);  
	            	btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);   
	            	btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);  
	            	btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);   
	            	btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);  
	            	
	                break;
	            case 1:
	            	btnFragment1.setBackgroundResource(R.drawable.abtncirclepress); 
	            	btnFragment2.setBackgroundResource(R.drawable.abtncircle);    
	            	btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);  
	            	btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);   
	            	btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);  
	                break;
	            case 2:
	            	btnFragment1.setBackgroundResource(R.drawable.abtncirclepress); 
	            	btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment3.setBackgroundResource(R.drawable.abtncircle);    
	            	btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);  
	            	btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);   
	            	btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);  
	                break;
	            case 3:
	            	btnFragment1.setBackgroundResource(R.drawable.abtncirclepress); 
	            	btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment4.setBackgroundResource(R.drawable.abtncircle);  
	            	btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);   
	            	btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);  
	                break;
	            case 4:
	            	btnFragment1.setBackgroundResource(R.drawable.abtncirclepress); 
	            	btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);  
	            	btnFragment5.setBackgroundResource(R.drawable.abtncircle);   
	            	btnFragment6.setBackgroundResource(R.drawable.abtncirclepress);  
	                break;
	            case 5:
	            	btnFragment1.setBackgroundResource(R.drawable.abtncirclepress); 
	            	btnFragment2.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment3.setBackgroundResource(R.drawable.abtncirclepress);    
	            	btnFragment4.setBackgroundResource(R.drawable.abtncirclepress);  
	            	btnFragment5.setBackgroundResource(R.drawable.abtncirclepress);   
	            	btnFragment6.setBackgroundResource(R.drawable.abtncircle);  
	                break;
	           
	
	            	
	        }
	    }
	 
	 /**
	  * The superclass handler runs first, then the button id is mapped to its page index with a
	  * smooth scroll. Highlighting and saving follow from onPageSelected, not from here.
	  */
	 @Override
	    public void onClick(View v) {
	    	super.onClick(v);	    	
	    	int id = v.getId();
	    	if (id == R.id.btnFragment1)
	        {
	        	pager.setCurrentItem(0,true);
	        }
	        else if (id == R.id.btnFragment2)
	        {
	        	pager.setCurrentItem(1,true);
	        }
	        else if (id == R.id.btnFragment3)
	        {
	        	pager.setCurrentItem(2,true);
	        }
	        else if (id == R.id.btnFragment4)
	        {
	        	pager.setCurrentItem(3,true);
	        }
	        else if (id == R.id.btnFragment5)
	        {
	        	pager.setCurrentItem(4,true);
	        }
	        else if (id == R.id.btnFragment6)
	        {
	        	pager.setCurrentItem(5,true);
	        }

	       

	    }
	    
	
}
