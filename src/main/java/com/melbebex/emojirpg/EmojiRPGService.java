/*
 * Runs in the background and posts one "claim your daily reward" notification once three days have
 * passed since a time stored in the "AppPreferences" shared preferences. Each start records the
 * service in a static field and restarts a Timer that first fires after 20 seconds and then every
 * two minutes. Each tick reads "is_notification_on" and either stops the service or sends a
 * message to a static Handler. The Handler compares elapsed minutes with the stored "time" and
 * sets "hasSeenNotification" before notifying, so the notification fires at most once while that
 * flag stays true.
 */
package com.melbebex.emojirpg;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class EmojiRPGService extends Service {
	
	/**
	 * Static so the static Handler and helpers can reach a Context; the timer task and every
	 * helper below read it.
	 */
	public static Context serviceInstance = null;
	// The one check timer; a new start replaces it and onDestroy ends it.
	private Timer schedule;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		serviceInstance = this;
		scheduleNotificationCheck();
		// START_STICKY lets the system recreate the service after it is killed, which runs
		// onStartCommand again and reschedules the timer.
		return START_STICKY;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		serviceInstance = this;
	}
	
	
	
	@Override
	public void onDestroy() {
		if (schedule != null)
			schedule.cancel();
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	/**
	 * The method is synchronized and cancels the old timer before replacing it, so repeated starts
	 * leave one Timer running.
	 */
	private synchronized void scheduleNotificationCheck() {
		if (schedule != null)
			schedule.cancel();
		schedule = new Timer();
		schedule.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	SharedPreferences prefs = serviceInstance.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
	            	boolean notificationsEnabled = prefs.getBoolean("is_notification_on", true);
	            	if (!notificationsEnabled) {
	            		// cancel() stops only this task; stopSelf then leads to onDestroy, which
	            		// cancels the whole timer.
	            		cancel();
	            		if (serviceInstance != null) {
	            			((Service) serviceInstance).stopSelf();
	            		}
	            	} else {
	            		notificationHandler.sendEmptyMessage(0);
	            	}
	            }
	        },20000, 120000);
	}
	
	@SuppressLint("HandlerLeak")
	private final static Handler notificationHandler = new Handler() {
			
	        @Override
	        public void handleMessage(Message msg) {
	        	if (serviceInstance != null) {
					showNotificationIfDue();
	            }
	        }
	    };
	    
	    private static int getElapsedMinutes() {
	    	long time1 = getStartTime();
	    	long time2 = GameUtils.currentTimeMillis();
	    	// For example, a stored time exactly three days ago gives 259,200,000 ms, which is
	    	// 4320 minutes and just meets the threshold below.
	    	long diffInMin = TimeUnit.MILLISECONDS.toMinutes(time2 - time1);
	    	return (int) diffInMin;
	    }
	    
	    private static long getStartTime() {
	    	SharedPreferences prefs = serviceInstance.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
			// With no stored "time", the default is now, so elapsed minutes are 0 and nothing is
			// due.
			return prefs.getLong("time", GameUtils.currentTimeMillis()); 
		}
	    
	    private final static void showNotificationIfDue() {
	    	SharedPreferences prefs = serviceInstance.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
	    	
	    	// 4320 minutes = 3 days since the stored time
	    	if (getElapsedMinutes() >= 4320) {
	    		boolean hasSeenDailyReward = prefs.getBoolean("hasSeenNotification", false);
	    		if (!hasSeenDailyReward) {
	    			SharedPreferences.Editor ed = prefs.edit();
	    			ed.putBoolean("hasSeenNotification", true);
	    			// The flag is committed before the notification is shown, so later ticks see
	    			// it and skip.
	    			ed.commit();
	    			showDailyNotification();
	    		}
	    	}
	    }
	    @SuppressWarnings("deprecation")
		private static void showDailyNotification() {
			NotificationManager nManager = (NotificationManager) serviceInstance.getSystemService(Service.NOTIFICATION_SERVICE);
			Intent intent = new Intent(serviceInstance, AndroidLauncher.class);
			PendingIntent pintent = PendingIntent.getActivity(serviceInstance, 0, intent,  PendingIntent.FLAG_CANCEL_CURRENT);
			Notification notifyMe = new Notification.Builder(serviceInstance).setSmallIcon(R.drawable.icon)
					.setTicker("Claim your daily reward!").setContentTitle("Emoji Quest")
					.setContentText("Claim your daily reward!").setContentIntent(pintent).build();
			// Auto-cancel removes the notification when it is tapped; the fixed ID 1 makes a
			// repeat call replace it rather than add another.
			notifyMe.flags |= Notification.FLAG_AUTO_CANCEL;
			notifyMe.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
			nManager.notify(1, notifyMe);
		}
		
}
