/*
 * Runs a bound Android service that posts a local notification at each configured time of day. A
 * client binds, gets the service through GameServiceBinder and calls setConfig. That call saves
 * the schedule in SharedPreferences and arms one AlarmManager alarm for the next matching time.
 * When the alarm's ALARM broadcast reaches the receiver registered in onCreate, it may show a
 * notification and then arms the next alarm, so the chain keeps going while the service lives.
 */
package org.cocos2dx.lua;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mdcjy.sm.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GameService extends Service {

	private final GameServiceBinder gameServiceBinder = new GameServiceBinder();
	private final String CONFIG_FILE_NAME="NOTIFACATION";
	private String configStr="";//配置字符串
	private final GameServiceReceiver gameServiceReceiver = new GameServiceReceiver();
	/**
	 * Holds the one armed alarm so resetNextAlarm can cancel it; it is null when no alarm is set.
	 */
	private PendingIntent pendingIntent = null;
	@Override
	public IBinder onBind(Intent intent) {
		Log.i("GameService", "onBind");
		// The stored config is only read and logged here; onCreate is what arms the schedule.
		SharedPreferences preferences = getSharedPreferences("CONFIG_FILE_NAME",
				Context.MODE_PRIVATE);
		String config = preferences.getString("CONFIG", "");
		Log.i("GameService", "configStr=" + config);
		return gameServiceBinder;
	}

	@Override
	public void onCreate() {
		Log.i("GameService", "onCreate");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ALARM");
		// This receiver is registered only between onCreate and onDestroy, so alarms that fire
		// after the service is destroyed reach no receiver here.
		registerReceiver(gameServiceReceiver, intentFilter);
		// 设置下一个闹钟时间
		SharedPreferences preferences = getSharedPreferences("CONFIG_FILE_NAME",
				Context.MODE_PRIVATE);
		// Reloads the saved schedule so a recreated service arms its alarm without a new setConfig
		// call.
		configStr = preferences.getString("CONFIG", "");
		setNextAlarm();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(gameServiceReceiver);
		Log.i("GameService", "onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i("GameService", "onUnbind");
		return super.onUnbind(intent);
	}
	/**
	 * 设置配置
	 */
	public void setConfig(String config) {
		// 保存配置到本地文件
		SharedPreferences preferences = getSharedPreferences("CONFIG_FILE_NAME",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("CONFIG", config);
		// commit writes synchronously, so the schedule is stored before the new alarm is armed.
		editor.commit();
		Log.e("GameService", "配置更新为:" + config);
		configStr = config;
		// 设置下一个闹钟时间
		setNextAlarm();
	}

	/**
	 * 显示通知栏
	 */
	protected void showNotification(String title, String content) {
		Intent localIntent = new Intent(this, AppActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				this);
		builder.setSmallIcon(R.drawable.push);
		builder.setContentTitle(title);
		builder.setContentText(content);
		builder.setContentIntent(pendingIntent);
		Notification notification = builder.build();
		// Auto-cancel removes the notification once it is tapped; the tap opens AppActivity
		// through the content intent.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The fixed id 1000 makes each new notification replace the previous one instead of
		// stacking.
		notificationManager.notify(1000, notification);
	}
	
	private void setNextAlarm() {
		try {
			//关闭原来的闹钟
			resetNextAlarm();
			//重新设置闹钟
			if (!"".equals(configStr)) {
				Log.i("GameService", "开始搜索下一个时间点");
				// Entries are split on semicolons; each holds minutes after midnight, a title and
				// content joined by dashes, for example "510-Hi-Back" gives 08:30.
				String[] entries = configStr.split(";");
				int countDay = 0;
				// 先查今天，再查明天
				while (countDay <= 1) {
					for (int i = 0; i < entries.length; i++) {
						String entry = entries[i];
						// The -1 limit keeps empty trailing fields, so "510-Hi-" still yields
						// three parts with empty content; text after a third dash is dropped.
						String[] parts = entry.split("-", -1);
						// 跳过格式错误的配置项，不影响其他配置项
						if (parts.length < 3 || !parts[0].matches("\\d+")) {
							Log.e("GameService", "配置项错误:" + entry);
							continue;
						}
						// 提取时间
						int hour = Integer.parseInt(parts[0]) / 60;
						int minute = Integer.parseInt(parts[0]) % 60;
						String title = parts[1];
						String content = parts[2];
						// 获取通知时间
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(System.currentTimeMillis());
						// Calendar is lenient by default, so a minute count of 1440 or more gives
						// an hour past 23 that rolls into the next day.
						calendar.set(Calendar.HOUR_OF_DAY, hour);
						calendar.set(Calendar.MINUTE, minute);
						calendar.set(Calendar.SECOND, 0);
						// On the second pass every time moves 24 hours ahead, so if all of today's
						// times have passed, the first entry in list order is armed for tomorrow.
						calendar.add(Calendar.HOUR, countDay * 24);
						// 获取现在的时间
						Calendar nowTime = Calendar.getInstance();
						nowTime.setTimeInMillis(System.currentTimeMillis());
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						// 显示时间
						Log.i("GameService",
								"比较时间:" + sdf.format(calendar.getTime()));
						Log.i("GameService",
								"当前时间:" + sdf.format(nowTime.getTime()));
						// 如果通知晚于现在的时间进入设置通知
						if (calendar.after(nowTime)) {
							Log.i("GameService",
									"下一次推送时间:"
											+ sdf.format(calendar.getTime()));
							Log.i("GameService", "标题为[" + title + "]内容为[" + content
									+ "]");
							Intent intent = new Intent();
							intent.setAction("ALARM");
							intent.putExtra("title", title);
							intent.putExtra("text", content);
							// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent
							// and replaces its extras, so at most one notification alarm exists at
							// a time.
							pendingIntent = PendingIntent.getBroadcast(GameService.this,
									0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
							AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
							// RTC does not wake the device; the broadcast is delivered once the
							// device is awake.
							am.set(AlarmManager.RTC, calendar.getTimeInMillis(),
									pendingIntent);
							return;
						}
					}
					countDay++;
				}
			} else {
				Log.i("GameService", "配置为空");
			}
		} catch (Exception e) {
			// A failure here leaves no alarm armed, because the previous one was already
			// cancelled.
			e.printStackTrace();
		}
	}
	/**
	 * 关闭最近闹钟
	 */
	private void resetNextAlarm() {
		// With no alarm armed this does nothing; otherwise it cancels the alarm and clears the
		// field.
		if (pendingIntent != null) {
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
			am.cancel(pendingIntent);
			pendingIntent = null;
		}
	}

	/**
	 * Lets a bound client call setConfig on this instance directly.
	 */
	public class GameServiceBinder extends Binder {
		public GameService getService(){
			return GameService.this;
		}
	}

	private class GameServiceReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// The notification is shown only while AppActivity is not running, but the next alarm
			// is armed either way.
			if (AppActivity.isRunning==false) {
				Log.e("GameServiceBinder", "onReceive" + intent.getAction());
				String title = intent.getStringExtra("title");
				String text = intent.getStringExtra("text");
				showNotification(title, text);
			}
			// Runs after every delivery so the chain moves on to the next configured time.
			setNextAlarm();
		}
	}
}
