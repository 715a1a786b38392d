package app.datastore

import android.util.Base64

/**
 * Encodes the strings DataStore keeps, and decodes them back; a value that is not encoded is
 * returned as it is.
 */
class ValueCipher private constructor() {

    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun decode(value: String): String = try {
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        value
    }

    companion object {
        private val instance = ValueCipher()

        @JvmStatic
        fun getInstance(): ValueCipher = instance
    }
}
