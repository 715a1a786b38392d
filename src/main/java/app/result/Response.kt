/*
 * A Gson-mapped server reply holding a result code, an error message and an optional payload.
 */
package app.result

import com.google.gson.annotations.SerializedName

/**
 * 服务器返回的结果
 */
data class Response<R>(
        /**
         * 结果码，默认为-1
         */
        @SerializedName("code") val code: Int = -1,
        /**
         * 错误信息
         */
        @SerializedName("msg") val errMsg: String? = null,
        /**
         * 服务返回的实体内容
         */
        @SerializedName("data") val data: R? = null
) {
    val message: String? get() = errMsg

    /**
     * Only code 200 yields data. Any other code throws with errMsg or "Server error", and a 200
     * with null data fails on the !!.
     */
    fun requireData(): R = if (code == 200) data!! else throw network.error.MessageException(code, errMsg ?: "Server error")
}
