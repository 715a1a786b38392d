/*
 * Gson maps the auditSwitch and msg JSON fields onto these properties.
 */
package app.update2

import com.google.gson.annotations.SerializedName

data class ApprovalState(
    @SerializedName("auditSwitch") val enabled: Boolean,
    @SerializedName("msg") val message: String
)
