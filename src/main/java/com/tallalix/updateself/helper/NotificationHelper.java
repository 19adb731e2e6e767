/*
 * Builds and posts the updater's status notifications: download progress, paused download, new
 * version available, download finished, install finished and two failure notices. Every
 * notification uses the single NOTIFY_ID, so each one replaces whatever was shown before. Most
 * notify methods call cancel() before posting, which also clears the mUseMobile flag that only
 * notifyUpdatePaused sets. On Android O and later, notifications go to the UPGRADE_CHANNEL_ID
 * channel, which notifyCheck creates in the constructor and again before every post through
 * isNotificationEnabled. A post is logged and skipped when the system reports notifications
 * disabled.
 */
package com.tallalix.updateself.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.updateself.R;
import com.tallalix.updateself.app.InstallService;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.util.Utils;
import com.tallalix.updateself.widget.NotificationEndButton;

public class NotificationHelper {
	private static final String TAG = "NotifyHelper";
	public static final int NOTIFY_ID = 88766;

	public static final int FLAG_UPDATE_FAILED_NO_SPACE = 11;
	public static final int FLAG_UPDATE_FAILED_FILE_MISSING = 12;

	/**
	 * This is shared by all instances and re-resolved by every constructor call, so the most
	 * recent construction decides the icon that all builders use.
	 */
	private static int NOTIFY_SMALL_ICON;
	private NotificationManager mNotificationManager;
	private Context mContext;
	private final String UPGRADE_CHANNEL_ID = "update_id";
	private final String UPGRADE_CHANNEL_TEXT = "更新提醒";
	public static final String NOTIFY_EXTRA = "notify_extra";
	public static final String NOTIFY_IGNORE_MOBILE = "ignore_mobile";

	public NotificationHelper(Context context) {
		mContext = context.getApplicationContext();
		mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notifyCheck();
		// readDefaultIcon returning -1 means no configured icon, so the bundled drawable is used
		// instead; otherwise readDefaultIcon is called a second time to get the value.
		NOTIFY_SMALL_ICON = UpdateSelfUtil.readDefaultIcon(mContext) == -1 ? R.drawable.updateself_ic_notify_small : UpdateSelfUtil.readDefaultIcon(mContext);
		Logcat.d(TAG, "NotificationHelper NOTIFY_SMALL_ICON:" + NOTIFY_SMALL_ICON +",["+UpdateSelfUtil.readDefaultIcon(mContext)+","+R.drawable.updateself_ic_notify_small+"]");
		try{
			// fall back to the bundled icon if the configured one can't be loaded
			mContext.getResources().getDrawable(NOTIFY_SMALL_ICON);
		}catch (Exception e) {
			// Reached when the chosen resource id cannot be loaded, for example with
			// Resources.NotFoundException. The static icon is reset before any builder reads it.
			e.printStackTrace();
			NOTIFY_SMALL_ICON = R.drawable.updateself_ic_notify_small ;
			Logcat.d(TAG,"NotificationHelper err "+e);
		}
	}

	/**
	 * Calls notifyCheck first so the channel exists before any post. Below Android N there is no
	 * system query, so posting is always attempted.
	 */
	private boolean isNotificationEnabled() {
		notifyCheck();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return mNotificationManager.areNotificationsEnabled();
		} else {
			return true;
		}
	}

	private void notifyCheck() {
		// Re-creating a channel with an existing id does not add a second channel, so running this
		// before every post is harmless. The channel is created only when
		// Utils.checkNotificationPermission returns true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null != mNotificationManager) {
			if (Utils.checkNotificationPermission(mContext)) {
				NotificationChannel UPGRADE_CHANNEL = new NotificationChannel(
						UPGRADE_CHANNEL_ID,
						UPGRADE_CHANNEL_TEXT,
						NotificationManager.IMPORTANCE_LOW);
				mNotificationManager.createNotificationChannel(UPGRADE_CHANNEL);
			}
		}
	}

	/**
	 * Clears mUseMobile as well as the notification. cancelNotifycation removes only the
	 * notification and leaves the flag as it is.
	 */
	public void cancel() {
		mUseMobile = false;
		mNotificationManager.cancel(NOTIFY_ID);
	}

	public void cancelNotifycation() {
		mNotificationManager.cancel(NOTIFY_ID);
	}

	/**
	 * Reads this package's label from PackageManager. Most notifications use it as their title or
	 * as a message argument.
	 */
	public String getApplicationName() {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = mContext.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);
		return applicationName;
	}

	/**
	 * True only after notifyUpdatePaused(true) has posted, until the next cancel(). notifyUpdate
	 * never calls cancel(), so progress updates leave this flag unchanged.
	 */
	private boolean mUseMobile = false;

	public boolean isNotifyShowingMobile() {
		return mUseMobile;
	}

	/**
	 * Posts one of the two failure notices chosen by flag. Any other flag throws
	 * IllegalArgumentException before cancel(), so the current notification and mUseMobile stay as
	 * they were.
	 */
	public void notifyAction(int flag) {
		String appName = getApplicationName();
		Notification notify;
		Notification.Builder builder;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			builder = new Notification.Builder(mContext, UPGRADE_CHANNEL_ID)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle(appName);
		else {
			builder = new Notification.Builder(mContext)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle(appName);
		}

		switch (flag) {
		case FLAG_UPDATE_FAILED_NO_SPACE:
			CharSequence noSpaceText = mContext
					.getString(R.string.updateself_no_enough_space_notice);
			builder.setContentText(noSpaceText);
			notify = builder.build();
			// FLAG_AUTO_CANCEL removes the notice when the user taps it.
			notify.flags |= Notification.FLAG_AUTO_CANCEL;
			break;
		case FLAG_UPDATE_FAILED_FILE_MISSING:
			CharSequence fileError = mContext
					.getString(R.string.updateself_downloaded_file_error);
			builder.setContentText(fileError);
			notify = builder.build();
			notify.flags |= Notification.FLAG_AUTO_CANCEL;
			break;
		default:
			throw new IllegalArgumentException("Unknown flag " + flag);
		}
		// cancel() runs before the enabled check, so even when notifications are disabled the
		// previous notification is removed and mUseMobile is cleared.
		cancel();
		if (!isNotificationEnabled()) {
			Log.e(TAG, "isNotificationEnabled no ok will skip");
			return;
		}
		mNotificationManager.notify(NOTIFY_ID, notify);
	}

	/**
	 * Returns without posting when UpdateSelfUtil.getNewInfo has no update info, because the text
	 * is built from its verCode and totelsize.
	 */
	public void notifyDownloadSuccess() {
		HttpManager.NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mContext);
		if (info == null)
			return;
		String appName = getApplicationName();
		CharSequence abstractText = mContext
				.getString(R.string.updateself_download_sucessed, appName);
		String detailText = mContext
				.getString(R.string.updateself_version_code, info.verCode + "")
				+ " "
				+ mContext.getString(R.string.updateself_version_size,
						Utils.formatSize(info.totelsize));
		// A tap starts InstallService with startFlag 4001; on O and later it is started through
		// getForegroundService.
		Intent intent = new Intent(mContext, InstallService.class);
		intent.putExtra("startFlag", 4001);
		PendingIntent pendingintent = null;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			// FLAG_IMMUTABLE keeps the intent's contents fixed, and Android S and later require
			// either it or FLAG_MUTABLE on every PendingIntent.
			pendingintent = PendingIntent.getForegroundService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}else{
			pendingintent = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		Notification notif;
		Notification.Builder builderDownloadSuccess = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builderDownloadSuccess = new Notification.Builder(mContext, UPGRADE_CHANNEL_ID);
			builderDownloadSuccess.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle(abstractText)
					.setContentText(detailText)
					.setContentIntent(pendingintent);
		}
		else {
			builderDownloadSuccess = new Notification.Builder(mContext)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle(abstractText)
					.setContentText(detailText)
					.setContentIntent(pendingintent);
		}
		notif = builderDownloadSuccess.build();
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		cancel();
		if (!isNotificationEnabled()) {
			Log.e(TAG, "isNotificationEnabled no ok will skip");
			return;
		}
		mNotificationManager.notify(NOTIFY_ID, notif);
	}

	/**
	 * Unlike the other posting methods, this one checks the enabled state before cancel(). When
	 * notifications are disabled, the previous notification and mUseMobile therefore stay as they
	 * were.
	 */
	public void notifyInstallSuccess() {

		CharSequence abstractText = mContext
				.getText(R.string.updateself_notify_success_congrate);

		String detailText = UpdateSelfUtil.getDownLoadContent(mContext);
		// The stored download text is preferred. If it is empty, the generic success message
		// filled with the app name is used instead.
		if (TextUtils.isEmpty(detailText)) {
			detailText = mContext
					.getString(R.string.updateself_notify_success_arg,
							getApplicationName());
		}

		Notification notification;
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(mContext, UPGRADE_CHANNEL_ID);
			builder.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle(abstractText)
					.setContentText(detailText);
		}
		else {
			builder = new Notification.Builder(mContext)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle(abstractText)
					.setContentText(detailText);
		}

		// BigTextStyle shows the whole detailText when the notification is expanded, and that text
		// can be longer than one content line.
		Notification.BigTextStyle textStyle = new Notification.BigTextStyle();
		textStyle.setBigContentTitle(mContext
				.getText(R.string.updateself_notify_success_congrate));
		textStyle.bigText(detailText);
		builder.setStyle(textStyle);

		// setPackage limits the broadcast to the package returned by
		// UpdateSelfUtil.getPackageName.
		Intent intent = new Intent("com.tallalix.updateself.action.INSTALL_OK_NOTIFICATION");
		intent.setPackage(UpdateSelfUtil.getPackageName(mContext.getApplicationContext()));
		builder.setContentIntent(PendingIntent.getBroadcast(mContext, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		notification = builder.build();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		if (!isNotificationEnabled()) {
			Log.e(TAG, "isNotificationEnabled no ok will skip");
			return;
		}
		cancel();
		mNotificationManager.notify(NOTIFY_ID, notification);
	}

	public void notifyTest(){
		Intent intent = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
		intent.setPackage(UpdateSelfUtil.getPackageName(mContext));
		int sdkPm = Build.VERSION.SDK_INT;
		PendingIntent pendingintent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		if(sdkPm >= Build.VERSION_CODES.O){
			new Notification.Builder(mContext, UPGRADE_CHANNEL_ID)
					.setOngoing(true)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle("test")
					.setContentText("test")
					.setContentIntent(pendingintent)
					.setAutoCancel(true);
		}else{
			new Notification.Builder(mContext)
					.setOngoing(true)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setContentTitle("test")
					.setContentText("test")
					.setContentIntent(pendingintent)
					.setAutoCancel(true);
		}
		if (!isNotificationEnabled()) {
			Log.e(TAG, "isNotificationEnabled no ok will skip");
			return;
		}
	}

	/**
	 * Posts or refreshes the ongoing progress notification under NOTIFY_ID. It skips cancel(), so
	 * repeated calls update the notification in place and leave mUseMobile alone. The text is the
	 * fraction formatted by TextHelper.formatProgress; for example, 512 of 2048 bytes gives 0.25,
	 * shown as "25%".
	 */
	public void notifyUpdate(int currentBytes, int totelBytes) {
		HttpManager.NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mContext);
		if (info == null)
			return;
		// The notification's cancel button sends this DOWNLOAD_CANCEL broadcast.
		Intent intent = new Intent("com.tallalix.updateself.action.DOWNLOAD_CANCEL");
		intent.setPackage(UpdateSelfUtil.getPackageName(mContext.getApplicationContext()));
		PendingIntent cancelIntent = PendingIntent.getBroadcast(mContext, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		int sdkPm = Build.VERSION.SDK_INT;

		Notification.Builder noti;
		if(sdkPm >= Build.VERSION_CODES.O){
			noti = new NotificationEndButton.Builder(
					mContext, UPGRADE_CHANNEL_ID)
					.setButtonText(mContext.getText(R.string.cancel))
					.setButtonIntent(cancelIntent)
					.setOngoing(true)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setProgress(totelBytes, currentBytes, false)
					.setContentTitle(getApplicationName())
					.setContentText(
							TextHelper.formatProgress((float) currentBytes
									/ (float) totelBytes));
		}else {
			noti = new NotificationEndButton.Builder(
					mContext.getApplicationContext())
					.setButtonText(mContext.getText(R.string.cancel))
					.setButtonIntent(cancelIntent)
					.setOngoing(true)
					.setSmallIcon(NOTIFY_SMALL_ICON)
					.setProgress(totelBytes, currentBytes, false)
					.setContentTitle(getApplicationName())
					.setContentText(
							TextHelper.formatProgress((float) currentBytes
									/ (float) totelBytes));
		}
		if (!isNotificationEnabled()) {
			Log.e(TAG, "isNotificationEnabled no ok will skip");
			return;
		}
        // PRIORITY_MIN applies only to this progress notification. On O and later, the channel's
        // IMPORTANCE_LOW from notifyCheck governs instead.
        mNotificationManager.notify(NOTIFY_ID, noti.setPriority(Notification.PRIORITY_MIN).build());
	}

	/**
	 * Announces an available update with its version code and formatted size. Its button sends the
	 * INSTALL_RIGHTNOW broadcast.
	 */
	public void notifyUpdateNewVersion() {
		HttpManager.NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mContext);
		if (info == null)
			return;

		String title = getApplicationName();
		String text = mContext
				.getString(R.string.updateself_version_code, info.verCode + "")
				+ " "
				+ mContext.getString(R.string.updateself_version_size,
						Utils.formatSize(info.totelsize));
		Intent intent = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
		intent.setPackage(UpdateSelfUtil.getPackageName(mContext.getApplicationContext()));
		int sdkPmAppPush = Build.VERSION.SDK_INT;
		// This PendingIntent shares request code 0 and the INSTALL_RIGHTNOW intent with
		// notifyUpdatePaused. Extras do not make PendingIntents distinct, so FLAG_UPDATE_CURRENT
		// gives the shared one the newest caller's extras, including NOTIFY_IGNORE_MOBILE.
		PendingIntent notifyIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notif;
		Notification.Builder builderAppPush;
		if(sdkPmAppPush >= Build.VERSION_CODES.O){
			builderAppPush = new NotificationEndButton.Builder(
					mContext, UPGRADE_CHANNEL_ID)
					.setSmallIcon(NOTIFY_SMALL_ICON).setContentTitle(title)
					.setContentText(text)
					.setButtonText(mContext.getText(R.string.updateself_update_right_now))
					.setButtonIntent(notifyIntent).setAutoCancel(true);
		}else{
			builderAppPush = new NotificationEndButton.Builder(
					mContext)
					.setSmallIcon(NOTIFY_SMALL_ICON).setContentTitle(title)
					.setContentText(text)
					.setButtonText(mContext.getText(R.string.updateself_update_right_now))
					.setButtonIntent(notifyIntent).setAutoCancel(true);
		}
		notif = builderAppPush.build();
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		cancel();
		if (!isNotificationEnabled()) {
			Log.e(TAG, "isNotificationEnabled no ok will skip");
			return;
		}
		mNotificationManager.notify(NOTIFY_ID, notif);
	}

	/**
	 * Shows a paused download with a continue button. isMobile chooses the mobile-data text over
	 * the network-error text and is also sent with the broadcast as NOTIFY_IGNORE_MOBILE.
	 */
	public void notifyUpdatePaused(boolean isMobile) {
		HttpManager.NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mContext);
		if (info == null)
			return;
		String title = getApplicationName();
		CharSequence text = null;
		if (isMobile) {
			text = mContext
					.getText(R.string.updateself_download_continue_mobile);
		} else {
			text = mContext.getText(R.string.updateself_network_error);
		}
		Logcat.d(TAG, "notifyUpdatePaused isMobile " + isMobile);
		Intent intent = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
		intent.setPackage(UpdateSelfUtil.getPackageName(mContext.getApplicationContext()));
		intent.putExtra(NOTIFY_IGNORE_MOBILE, isMobile);
		PendingIntent notifyIntent = null;
		int sdkVersion = Build.VERSION.SDK_INT;
		notifyIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notif;
		Notification.Builder builder;
		if(sdkVersion >= Build.VERSION_CODES.O){
			builder = new NotificationEndButton.Builder(
					mContext, UPGRADE_CHANNEL_ID)
					.setSmallIcon(NOTIFY_SMALL_ICON).setContentTitle(title)
					.setContentText(text)
					.setButtonText(mContext.getText(R.string.updateself_download_continue))
					.setButtonIntent(notifyIntent).setAutoCancel(true);
		}else{
			builder = new NotificationEndButton.Builder(
					mContext)
					.setSmallIcon(NOTIFY_SMALL_ICON).setContentTitle(title)
					.setContentText(text)
					.setButtonText(mContext.getText(R.string.updateself_download_continue))
					.setButtonIntent(notifyIntent).setAutoCancel(true);
		}
		notif = builder.build();
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		cancel();
		if (!isNotificationEnabled()) {
			Log.e(TAG, "isNotificationEnabled no ok will skip");
			return;
		}
		mNotificationManager.notify(NOTIFY_ID, notif);
        // Set only after a successful post. cancel() above has already reset it to false, so it
        // stays false when notifications are disabled.
        mUseMobile = isMobile;
	}

}
