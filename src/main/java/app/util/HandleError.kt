package app.util

import app.result.Result

// Shows the error of a failed request the way the rest of the app does
fun handleError(error: Result.Error) = error.showResultErrorToast()
