/*
 * Copies each Bundle entry that is not null into a new JSONObject under the same key.
 */
package app.bundle

import android.os.Bundle
import org.json.JSONObject

fun Bundle.toJson(): JSONObject {
    return JSONObject().apply {
        for (key in this@toJson.keySet()) {
            this@toJson.get(key)?.let { put(key, it) }
        }
    }
}
