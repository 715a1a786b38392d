/*
 * Contract for a push service: register with the app and a debug flag, and refresh its token.
 */
package push

import android.app.Application

interface PushServiceKey {
    fun register(application: Application, bDebug: Boolean)
    fun updateToken()
}
