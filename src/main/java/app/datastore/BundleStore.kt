package app.datastore

import android.os.Bundle

class BundleStore {

    private val bundle = Bundle()

    /**
     * 번들에서 문자열 또는 숫자를 가져옵니다.
     * @param key 데이터를 가져올 때 사용할 키
     * @param default 가져올 데이터의 타입을 정하는 값
     * @return 데이터(String | Int | Long) 반환, 문자열이 없는 경우 null
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun <T> get(key: String, default: T?): T? {
        // A missing Long or Int key reads as 0, not default. Only the String branch, also taken
        // for a null default, yields null.
        return when (default) {
            is Long -> bundle.getLong(key)
            is Int -> bundle.getInt(key)
            else -> bundle.getString(key)
        } as T?
    }

    /**
     * 문자열 또는 숫자를 번들에 저장합니다. null이면 삭제합니다.
     * @param key 저장할 데이터를 사용할 키
     * @param value 저장할 데이터(String | Int | Long)
     */
    fun <T> put(key: String, value: T?) {
        if (value == null) bundle.remove(key)
        else {
            // Values other than Long, Int or String are ignored without error.
            when (value) {
                is Long -> bundle.putLong(key, value)
                is Int -> bundle.putInt(key, value)
                is String -> bundle.putString(key, value)
            }
        }
    }

    /**
     * 번들에 저장된 데이터를 삭제합니다.
     * @param key 삭제할 데이터의 키
     */
    fun remove(key: String) {
        bundle.remove(key)
    }
}
