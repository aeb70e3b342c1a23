/*
 * Drives GameService under Robolectric through its binder, checking that setConfig schedules an
 * AlarmManager alarm for the next configured minute of the day and that a newly created service
 * reschedules from the stored config. It also checks that a fired alarm posts a notification only
 * after AppActivity is paused. Config entries are a minute of the day, a title and a text joined
 * by "-", and entries are separated by ";".
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mdcjy.sm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Creates a new service on each call and returns the instance its binder exposes, so a second
	 * call stands for a restarted service.
	 */
	private GameService bind() {
		GameService service = Robolectric.buildService(GameService.class).create().get();
		return ((GameService.GameServiceBinder) service.onBind(new Intent(app, GameService.class))).getService();
	}

	/**
	 * Local-time minutes since midnight, from 0 to 1439; for example, 14:05 gives 845.
	 */
	private static int minuteOfDay(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
	}

	/**
	 * Title extra of the intent inside the alarm's PendingIntent, which shows which config entry
	 * the alarm fires for.
	 */
	private static String title(ScheduledAlarm alarm) {
		return shadowOf(alarm.operation).getSavedIntent().getStringExtra("title");
	}

	@Test
	public void setConfigSetsAlarmAtNextEntryAndNewServiceReadsSavedConfig() {
		int now = minuteOfDay(System.currentTimeMillis());
		// Wraps past midnight: at 23:30, now is 1410 and later is 1470 % 1440 = 30.
		int later = (now + 60) % 1440;
		GameService service = bind();
		service.setConfig(now + "-Now-n;" + later + "-Later-l");
		ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		// the current minute has passed today; from 23:00 the later one has too, so tomorrow's first is next
		boolean today = now + 60 < 1440;
		assertEquals(today ? "Later" : "Now", title(alarm));
		assertEquals(today ? later : now, minuteOfDay(alarm.getTriggerAtMs()));
		long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
		assertTrue(ahead > 0 && ahead <= 24 * 3600000);

		// Cancel, then bind again: the new service must schedule the same entry again from what
		// setConfig stored.
		alarms.cancel(alarm.operation);
		bind();
		assertEquals(title(alarm), title(shadowOf(alarms).peekNextScheduledAlarm()));

		// a malformed entry is skipped, an empty text is kept
		service.setConfig("x-Bad-b;" + later + "-Later-");
		assertEquals("Later", title(shadowOf(alarms).peekNextScheduledAlarm()));

		// An empty config must also remove the alarm that was scheduled before.
		service.setConfig("");
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());
	}

	@Test
	public void alarmNotifiesOnlyWhileGameIsInBackground() throws Exception {
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		bind().setConfig(minuteOfDay(System.currentTimeMillis()) + "-Energy-Your energy is full");
		ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();

		// The alarm is cancelled before it is fired by hand, so the peek afterwards can only find
		// an alarm that the service rescheduled.
		alarms.cancel(alarm.operation);
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		// The activity is still resumed, so firing must not notify but must still schedule the
		// next occurrence.
		assertEquals(0, shadowOf(notifications).size());
		assertEquals("Energy", title(shadowOf(alarms).peekNextScheduledAlarm()));

		// Pausing clears AppActivity.isRunning; the same alarm now posts an auto-cancelling
		// notification that opens AppActivity.
		game.pause();
		alarms.cancel(alarm.operation);
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Energy", shadowOf(notification).getContentTitle());
		assertEquals("Your energy is full", shadowOf(notification).getContentText());
		assertEquals(R.drawable.push, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("Energy", title(shadowOf(alarms).peekNextScheduledAlarm()));
	}
}
