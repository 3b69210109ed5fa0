package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Play audio screen: streamed from the Internet through MediaService.
 * 1) Play Sound 2) Pause Sound 3) Stop Sound.
 */
public class AudiosPlay extends BaseActivity implements View.OnClickListener, MediaService.MediaStateListener {

	//Index of the selected audio
    static int title;
    
    //Progress dialog on download
    private static ProgressDialog pd;
	
	//Receive and send info to/from service
	private MediaService mediaService;
	
	//Keeps track of reward points
	private long startTime=0;
	
	protected static boolean playPauseInvisible;
	
	/**
	 * Binding happens here rather than in onCreate, so it is repeated on every resume while the
	 * intent still carries extras.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		
		//Set info from previous page
		getExtras();
	}

	/**
	 * Each resume bound with conn when the intent had extras; one unbind releases those bindings.
	 */
	@Override
	protected void onDestroy() {
		if (getIntent().getExtras() != null) {
			unbindService(conn);
		}
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only add the fragment on first creation; a recreated activity already has one restored
		// by the fragment manager.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.content_frame, new Fragment())
			.commit();
		}
		//Register to get volume control buttons
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		//Implement the app
		init();
	}

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        //The layout that is used as the main content page
        navDrawerActivityConfiguration.setMainLayout(R.layout.audiosplay);
        return navDrawerActivityConfiguration;
    }
	
	/**
	 * Prepares for app
	 */
	private void init() {
		setOnClickListeners();
		// title() must run before setScreen(), which reads title to pick the heading, image,
		// description and transcript visibility.
		title();
		setScreen();
	}
    @Override
    public void onClick(View v) {
    	super.onClick(v);
    	int id=v.getId();
    	if (id== R.id.btnPlay) {
    		// Throws ArrayIndexOutOfBoundsException if title is outside Constants.AUDIO_TITLES.
    		String audioTitle = getResources().getString(getAudioTitle());
    		//internet must be turned on
    		if(isOnline()){
    			if(mediaService !=null)
    			{
    				// Switch to the pause button before playMedia, so the screen shows the request
    				// even while the stream is still connecting.
    				setPauseVisible();
    				boolean isPlayingNow=mediaService.playMedia();
    				// A false return with a state other than 3 means playback has not begun. The
    				// cancellable dialog shown here is dismissed when the service reports state 3.
    				if(!isPlayingNow)
    				{
    					if (MediaService.getState() != 3){
    						String text =getResources().getString(R.string.txtconnectingtointernet) + "..."+"\n\n"+ "..." + getResources().getString(R.string.txtstreamingaudio) + "...";
    						pd=ProgressDialog.show(AudiosPlay.this,audioTitle, 
    								text, true,true);
    					}
    				}
    			}
    		}
    		else{
    			Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess).toUpperCase());
    		}
    	}
		else	if (id== R.id.btnPause) {
	    		//must be local playing or on Internet
	    		if(mediaService != null){
	    			setPlayVisible();
	    			mediaService.pauseMedia();
	    		}
		}
		else	if (id== R.id.btnStop) {
			//must be local playing or on Internet
			if(mediaService != null){
				setPlayVisible();
				mediaService.stopMedia();
			}
			// Stop is checked for the reward even with no bound service; prefsReward grants it
			// only after more than 60 seconds.
			prefsReward();
		}
		else	if (id== R.id.btnTranscript) {
			Intent intent = new Intent(this, Article.class);
			intent.putExtra("titleArticle",13);
			startActivity(intent);
		}
    }
    
    /**
     * Handles if player states change
     */
    @Override
	public void onStateChange(final int state) {
    	Log.d("AudiosPlay","Audio State: "+Integer.toString(state));
		// Views and the dialog are touched only inside runOnUiThread. state is final so the
		// Runnable can capture it.
		runOnUiThread(new Runnable() {
		  public void run() {
			switch (state) {
			case 2:
				setPlayVisible();
				prefsReward();
				break;
			case 3:	
				//first time set if downloaded
				startTime=System.currentTimeMillis();
				
				//dialog dismiss
				if(pd!=null){
					if(pd.isShowing()){
						pd.dismiss();
					}
				}
				break;
			case 4:	
				//Change Access UI 
				setPlayVisible();
				prefsReward();
				break;
			}
		  }
		});		
    }
   
    /**
     * Configure appearance of screen
     */
    private void setScreen() {
		UtilitiesSetGet.nullCheckAndSetButtonText(R.id.btnStop, getResources().getString(R.string.btnstop).toUpperCase(), this);
		
		//See if first time viewing, so can notify user about download.
		if(!Settings.nodialog(getBaseContext())) {
			openDialog();
		}
		ImageView image = findViewById(R.id.image);
		// The small-screen portrait test must come before the plain portrait test, which would
		// otherwise match first. Small portrait gets 100, other portrait 125, landscape 200.
		if (getOrientation() == Configuration.ORIENTATION_PORTRAIT
				&& 		getDeviceSize() == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			image.setMaxHeight(100);
		}
		else if (getOrientation() == Configuration.ORIENTATION_PORTRAIT)
		{
			image.setMaxHeight(125);
		}
		else {
			image.setMaxHeight(200);
		}
	
			Button btnTranscript = findViewById(R.id.btnTranscript);
			btnTranscript.setText(getResources().getString(R.string.btntranscript).toUpperCase());
			btnTranscript.setOnClickListener(this);
			//Conditionally show transcript button for certain audios
			if(title == 11 || title == 28 || title == 35) {
					btnTranscript.setVisibility(View.VISIBLE);
					LinearLayout btnTranscriptFrame = findViewById(R.id.btnTranscriptFrame);
					btnTranscriptFrame.setVisibility(View.VISIBLE);
			}
	
			if (image != null) {
				image.setBackgroundResource(getImage());
			}

			TextView txtTitle = findViewById(R.id.txtTitle);
			if (txtTitle != null) {
				txtTitle.setText(getAudioTitle());
			}
			TextView txtDescription = findViewById(R.id.txtRelaxation2);
			if (txtDescription != null) {
				txtDescription.setText(getDescription());
			}
	}    


	/**
     * Set click listeners: stop button and link to the relaxation article
     */
    private void setOnClickListeners() {
		initAll();
		
		Button btnStop=this.findViewById(R.id.btnStop);
		btnStop.setOnClickListener(this);
		
		TextView txtRead = this.findViewById(R.id.txtRead);
		txtRead.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		    	Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
		    			Uri.parse("http://www.wellbeing-app.example/articles/relaxation.htm"));
		    	startActivity(intentWebLaunch);
		    }
		});

	}
    
    /**
     * Obtain which title was selected and start the media service for it
     */
	private void getExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt returns 0 when "title" is absent, so a bundle without it selects entry 0.
			title=extras.getInt("title");
			
			// onServiceConnected resolves the stream again from title, so both must see the same
			// index.
			String stream =getResources().getString(getAudioLink());
			startMediaService(stream);				
		}	
	}
    
    /**
     * Obtain which title was selected
     */
	private void title() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			title=extras.getInt("title");
		}
	}

	/**
     * Binds to the media service for the given stream
     * @param stream
     */
    private void startMediaService (String stream) {  
        //Start a service with a specified URL
		   Intent bindIntent = new Intent(AudiosPlay.this, MediaService.class);
		   // The service receives the stream and title as extras. BIND_AUTO_CREATE creates the
		   // service if it is not already running.
		   bindIntent.putExtra("stream_key",stream);
		   bindIntent.putExtra("title",title);
		   bindService(bindIntent,conn,Context.BIND_AUTO_CREATE);
    }
    
    
    /**
     * Receives media info and sends media info
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
        	//unregister
        	mediaService.setMediaStateListener(null);
        }
 
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast throws ClassCastException unless the binder is a MediaService.LocalBinder.
            mediaService = ((MediaService.LocalBinder)service).getMediaServiceInstance();
            //register to notify when app state changes
            mediaService.setMediaStateListener(AudiosPlay.this);
            
            //start media item here
			String stream =getResources().getString(getAudioLink());	
		    mediaService.setStreamAndPrepare(stream);
            
          //Configure the state of the play and pause buttons
          	if(mediaService.setPauseVisible) {
          		setPauseVisible();
          	} else {
          		setPlayVisible();
          	}
          	mediaService.setPlayVisible = false;
        	mediaService.setPauseVisible = false;
        }
    };
    
    
    /**
     * Set play button to visible; hide the pause button
     */
	private void setPlayVisible() {
		Button btnPlay = findViewById(R.id.btnPlay);
		btnPlay.setVisibility(View.VISIBLE);
		btnPlay.setText(getResources().getString(R.string.btnplay).toUpperCase());
		btnPlay.setOnClickListener(this);
		
		Button btnPause = findViewById(R.id.btnPause);
		btnPause.setVisibility(View.GONE);
	}
	
	 /**
     * Set pause button to visible; hide the play button 
     */ 
	private void setPauseVisible() {
		Button btnPlay = findViewById(R.id.btnPlay);
		btnPlay.setVisibility(View.GONE);
		Button btnPause = findViewById(R.id.btnPause);
		btnPause.setText(getResources().getString(R.string.btnpause).toUpperCase());
		btnPause.setVisibility(View.VISIBLE);
		btnPause.setOnClickListener(this);
	}
    
    protected void setPlayPauseNotVisible() {
		Button btnPlay =findViewById(R.id.btnPlay);
		btnPlay.setVisibility(View.GONE);
		Button btnPause = findViewById(R.id.btnPause);
		btnPause.setVisibility(View.GONE);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held key act once. The reward is checked before finish ends
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&
        event.getRepeatCount() == 0) {
           prefsReward();
        	finish();
            return true;
        }
        // If you did not handle it, let the
        // system handle it.
        return super.onKeyDown(keyCode, event); 
    }
	
	/**
	 * Dialog informing user about download expectations they should have.
	 */
	protected void openDialog() {
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View layout = li.inflate(R.layout.dialog_terms, null);
	    TextView tv = layout.findViewById(R.id.terms);
	    tv.setText(getString(R.string.download));
	    
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setView(layout);
    	builder.setTitle(getResources().getString(R.string.txtdownloadinfo).toUpperCase());
    	builder.setPositiveButton(getResources().getString(R.string.btnok), new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int id) { }})
    	    	
    	.setNegativeButton(getResources().getString(R.string.txtdontremind), new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int id) {
    	    	// "Don't remind" stores nodialog as true; OK only closes the dialog.
    	    	Utilities.commitPrefs("nodialog", true, AudiosPlay.this);
    	    }})
			.show();
	}
	
	
	/**
	 * Helpers
	 */
	
	//Titles
	private int getAudioTitle() {
		// title must be a valid index into all four Constants arrays used below.
		return Constants.AUDIO_TITLES[title];
	}
	
	//Links
	private int getAudioLink() {
		return Constants.AUDIO_LINKS[title];
	}
	
	//Images
	private int getImage() {
		return  Constants.AUDIO_DRAWABLES[title];
	}
	
	//Description
	private int getDescription(){
		return Constants.AUDIO_STRINGS[title];
	}
	
	private void prefsReward() {
		long stopTime = System.currentTimeMillis();
		//at least 60 seconds since playback was prepared
		if(startTime != 0 && (stopTime-startTime)>(60*1000)) {
			Utilities.commitPrefs("rewards", "health_audio", AudiosPlay.this);
		}
	}
	@Override
	String getWebAddress() {
		return "http://www.wellbeing-app.example/downloads.htm";
	}
}
