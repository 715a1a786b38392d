package publisher.repository

import app.api.toData
import app.result.Response
import app.result.Result

/** A failed call as an error result: logged, and an expired session logs the user out. */
internal fun <T> Exception.toErrorResult(): Result<T> = kotlin.Result.failure<Response<T>>(this).toData()
