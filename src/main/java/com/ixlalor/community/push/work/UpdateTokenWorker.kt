/*
 * WorkManager job that uploads a push register ID, taken from the input key token, through
 * SettingsService. It maps the outcome to a work result: success when the call succeeds, retry
 * while runAttemptCount is 3 or less, and failure after that.
 */
package com.ixlalor.community.push.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import network.error.MessageException
import network.error.SessionExpiredException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.circle2.ApiService
import network.ServiceFactory
import app.circle2.SettingsService
import server.ApiHost
import app.util.AppLogger
import app.util.onTokenInvalid
import kotlin.coroutines.cancellation.CancellationException

class UpdateTokenWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val api: ApiService = ServiceFactory.create(ApiHost, SettingsService::class.java)

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // runAttemptCount starts at 0, so runs 0 to 3 retry and the fifth run (count 4) fails
            // for good, which allows five tries in total.
            if (updateToken()) Result.success()
            else if (runAttemptCount > 3) Result.failure()
            else Result.retry()
        }
    }

    private suspend fun updateToken(): Boolean {
        val regId = inputData.getString("token")
        val result: app.result.Result<Unit> = try {
            val response = api.updateToken(request = {
                if (regId != null) {
                    putString("regId", regId)
                }
            })
            if (response.code != 200) {
                AppLogger.errorWithTag(
                    "ResponseConverter",
                    "Request error, code: ${response.code} message: ${response.errMsg}"
                )
                // Thrown so the catch below turns a non-200 reply into an Error result.
                throw MessageException(response.code, response.errMsg ?: "Server error")
            }
            // Null data throws here, and the catch turns that into an Error as well.
            app.result.Result.Success(response.data!!)
        } catch (e: Exception) {
            // Cancellation is rethrown so the worker stops instead of reporting a failure. A
            // MessageException is not logged again here, and a SessionExpiredException also
            // triggers onTokenInvalid.
            if (e is CancellationException) throw e
            if (e !is MessageException) {
                AppLogger.errorWithThrowable("CallServer", e = e)
            }
            if (e is SessionExpiredException) {
                onTokenInvalid(e)
            }
            app.result.Result.Error(e)
        }
        return result is app.result.Result.Success
    }
}
