package com.ixlalor.community.push.work

import android.content.Context
import androidx.core.util.PatternsCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.push2.PushMessageUtil
import app.notification.PushNotification
import app.util.AppLogger
import app.util.GsonHelper
import app.util.ImageUtils
import app.util.normalizeHttpUrl

class PushNotificationWithImageWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    val tag = "PushNotificationWithImageWorker"

    /**
     * Always returns success, even when parsing or the download fails, so WorkManager never
     * retries this work.
     */
    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            val notification = inputData.getString("key_notification")
            try {
                val data: PushNotification = GsonHelper.fromJson(
                    notification,
                    PushNotification::class.java
                )

                val imageUrl = data.image
                // The image is fetched only when the normalized URL matches
                // PatternsCompat.WEB_URL. Otherwise the notification is shown without a bitmap.
                // An http URL is fetched as it is: made https, a plain-http server never answers.
                val image = if (!imageUrl.isNullOrEmpty()) {
                    val url = if (imageUrl.startsWith("http://")) imageUrl else imageUrl.normalizeHttpUrl()
                    if (PatternsCompat.WEB_URL.matcher(url).matches()) ImageUtils.downloadBitmap(
                        url
                    ) else null
                } else null
                PushMessageUtil.showNotification(data, image)
            } catch (e: Exception) {
                // On a parse or download error the failure is logged and no notification is shown.
                AppLogger.errorWithThrowable(tag, e = e)
            }
        }

        return Result.success()
    }
}
