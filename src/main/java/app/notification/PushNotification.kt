/*
 * Holds push notification fields that Gson fills from the JSON keys named in each SerializedName;
 * every constructor field is nullable and defaults to null.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class PushNotification(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("trackerId")
    var trackerId: String? = null,
    @SerializedName("channelId")
    var channelId: String? = null,
    @SerializedName("channelName")
    var channelName: String? = null,
    @SerializedName("notificationId")
    var notificationId: Int? = null,
) {
    /**
     * Declared in the body, so isChat is left out of the data class's generated equals, hashCode,
     * toString and copy.
     */
    @SerializedName("isChat")
    var isChat: Boolean = false
}
