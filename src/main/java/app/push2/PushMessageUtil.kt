/*
 * Turns incoming push payloads into system notifications and queues push-related background work.
 * enqueueNotification skips a repeat of the previous payload. It posts text-only payloads at once
 * through showNotification and hands payloads with an image to a WorkManager job as JSON.
 * showNotification creates the channel and the group, then posts a group summary under a fixed id
 * and the message under a counter id. register and fetchTokenForFirebase forward to the
 * PushServiceKey service, while enqueueTokenUpdate keeps only one pending token upload.
 */
package app.push2

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import app.base.BaseApp
import app.notification.PushNotification
import app.util.AppLogger
import app.util.GsonHelper
import app.util.getApplicationName
import com.ixlalor.community.push.R
import com.ixlalor.community.push.work.PushNotificationWithImageWorker
import com.ixlalor.community.push.work.UpdateTokenWorker
import com.xiaojinzi.component.impl.service.ServiceManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import push.PushServiceKey
import java.time.Duration

object PushMessageUtil {

    /**
     * Advanced on every showNotification call, even when notifications are disabled and nothing is
     * posted. Distinct ids make messages stack instead of replacing one another.
     */
    private var notificationId = 1
    /**
     * Only the most recent payload is kept, so A, A shows one notification but A, B, A shows
     * three. It is recorded before the image branch, so a repeat is dropped even if the earlier
     * payload never got posted. What counts as a repeat depends on PushNotification's equals.
     */
    private var lastNotification: PushNotification? = null

    fun enqueueNotification(notification: PushNotification) {
        if (lastNotification == notification) {
            return
        }
        lastNotification = notification
        if (notification.image == null) {
            showNotification(notification, null)
        } else {
            val req = OneTimeWorkRequest.Builder(PushNotificationWithImageWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
            val json = GsonHelper.toJson(notification)
            // If serialization gives null, no work is queued and the payload is not shown.
            if (json != null) {
                req.setInputData(
                    Data.Builder()
                        .putString("key_notification", json)
                        .build()
                )
                WorkManager.getInstance(BaseApp.instance)
                    .enqueue(req.build())
            }
        }
    }

    fun showNotification(notification: PushNotification, bitmap: Bitmap?) {
        val notificationManager = NotificationManagerCompat.from(BaseApp.instance)
        val notificationsEnabled = notificationManager.areNotificationsEnabled()
        val defaultChannel = if (notification.isChat) {
            BaseApp.instance.getString(R.string.chat_notification_channel_id)
        } else {
            BaseApp.instance.getString(R.string.default_notification_channel_id)
        }
        // The payload's own channel id and name take priority. Otherwise both use the chat or
        // default id string, so the channel name users see is that id.
        val channelId = notification.channelId ?: defaultChannel
        val channelName = notification.channelName ?: defaultChannel
        val notificationId = notificationId++
        if (notificationsEnabled) {
            // 版本必须>=26
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId, // id
                    channelName, // 名字
                    if (notification.isChat) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT,// 重要性
                )
            )
            // Tapping opens an activity resolved from the payload's action, limited to this app's
            // package. The link goes into both link and destination, and message_name falls back
            // to the content when there is no title.
            val intent = Intent(notification.action)
            val bundle = Bundle()
            bundle.putString("link", notification.link)
            bundle.putString("type", notification.trackerId)
            bundle.putString("destination", notification.link)
            bundle.putString("message_name", notification.title ?: notification.content)
            intent.putExtras(bundle)
            intent.setPackage(BaseApp.instance.packageName)

            // Keeps the low 24 bits of the millisecond clock, so 0x12345678 becomes 0x345678. Two
            // notifications with the same action posted in the same millisecond share a code, and
            // FLAG_UPDATE_CURRENT then gives the earlier one the later extras.
            val requestCode = (System.currentTimeMillis() and 0xFFFFFF).toInt()
            val intentFlag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            val pendingIntent = PendingIntent.getActivity(
                BaseApp.instance,
                requestCode,
                intent,
                intentFlag
            )

            val packageName = BaseApp.instance.packageName
            val applicationName = getApplicationName(BaseApp.instance)
            // 创建通知组
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    packageName,
                    applicationName
                )
            )
            // Posted before the message and always under id 999, so each call replaces the
            // previous summary rather than adding one. The package name serves as both the channel
            // group id and the group key.
            val notificationSummary = NotificationCompat.Builder(
                BaseApp.instance,
                channelId
            )
                .setContentTitle(notification.content)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(notification.content)
                )
                .setColor(BaseApp.instance.getColor(R.color.color_primary))
                .setContentIntent(pendingIntent)
                // 将此通知放到通知组里
                .setGroup(packageName)
                // 此处设置这个消息为总结消息
                .setGroupSummary(true)
                // 收起自动消失
                .setAutoCancel(true)
                .build()
            notificationManager.notify(999, notificationSummary)

            // A null bitmap leaves the notification without a large icon. This notification shares
            // the summary's tap intent and group.
            val notificationLegacy = NotificationCompat.Builder(BaseApp.instance, channelId)
                .setAutoCancel(true)
                .setContentText(notification.content)
                .setContentTitle(notification.title)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(notification.content)
                )
                .setColor(BaseApp.instance.getColor(R.color.color_primary))
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setGroup(packageName)
                .build()

            notificationManager.notify(notificationId, notificationLegacy)
        }
    }

    fun register(application: Application, enableDebugLogging: Boolean) {
        try {
            // If no PushServiceKey implementation is found the call does nothing, and any
            // exception is logged rather than thrown.
            ServiceManager.get(PushServiceKey::class.java)?.register(application, enableDebugLogging)
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("PushMessageUtil", "register error", e)
        }
    }

    fun enqueueTokenUpdate(token: String) {
        // Unique work is named after the worker class with REPLACE, so a newer token cancels a
        // still-pending upload of an older one. Retries wait linearly: 10 s after the first
        // failure, 20 s after the second, 30 s after the third.
        val request = OneTimeWorkRequest.Builder(UpdateTokenWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, Duration.ofMillis(10000L))
            .setInputData(
                Data.Builder()
                    .putString("token", token)
                    .build()
            )
            .build()
        WorkManager.getInstance(BaseApp.instance)
            .enqueueUniqueWork(
                UpdateTokenWorker::class.java.simpleName,
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    fun fetchTokenForFirebase() {
        try {
            ServiceManager.get(PushServiceKey::class.java)?.updateToken()
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("PushMessageUtil", "getTokenForFirebase error", e)
        }
    }
}
