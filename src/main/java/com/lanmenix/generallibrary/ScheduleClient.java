/*
 * Binds to the schedule service and forwards alarm times to it. Callers bind first and may then
 * request an alarm at any time. If the service has not connected yet, the time is parked and the
 * connection callback replays it. Both paths lock on the client, so a request cannot fall between
 * the connection check and the parked flag.
 */
package com.lanmenix.generallibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class ScheduleClient 
{
	// Used to schedule alarms for notifications
	protected static boolean mIsBound;
	private boolean mClientBound;
	private ScheduleService mBoundService;
	private Context mContext;

	private AtomicBoolean shouldSetAlarm;
	/**
	 * Only one pending time is kept, so a second request made before connection overwrites the
	 * first.
	 */
	private AtomicLong alarmTime;
	
	private ServiceConnection mConnection = new ServiceConnection()
	{
		public void onServiceConnected(ComponentName className, IBinder service)
		{
            synchronized(ScheduleClient.this)
            {
	            Log.d("Service", "Service connected");
	            mBoundService = ((ScheduleService.ServiceBinder) service).getService();
	            //could not set alarm earlier because service was not bound yet
	            if(shouldSetAlarm.get())
	            {
	            	setAlarm(alarmTime.get());
	            	shouldSetAlarm.set(false);
	            }
            }
		}
		
		public void onServiceDisconnected(ComponentName className)
		{
            synchronized(ScheduleClient.this)
            {
    			Log.d("Service", "Service disconnected");
    			mBoundService = null;
            }
		}
	};

	public ScheduleClient(Context context)
	{
		mContext = context;
		shouldSetAlarm = new AtomicBoolean();
		alarmTime = new AtomicLong();
	}

	public void doBindService()
	{
		// bindService returns false when the service cannot be bound. That result gates both
		// direct alarm setting and unbinding.
		mClientBound = mContext.bindService(new Intent(mContext, ScheduleService.class), mConnection,Context.BIND_AUTO_CREATE);
		mIsBound = mClientBound;
	}

	public void setAlarmForNotification( long i)
	{
		synchronized (this)
		{
			Log.d("Service", "Setting Alarm");
			if (mClientBound && mBoundService!=null)
			{
				setAlarm(i);
			}
			else
			{
				//attempts to set it when service connects
				alarmTime.set(i);
				shouldSetAlarm.set(true);
				Log.d("Service", "Service not bound could not set alarm");
			}
		}
	}

	private void setAlarm(long i)
	{
		mBoundService.setAlarm(i);
	}

	public void doUnbindService()
	{
		if (mClientBound)
		{
			mContext.unbindService(mConnection);
			mClientBound = false;
			mIsBound = false;
		}
	}
}
