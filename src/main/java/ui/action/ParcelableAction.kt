/*
 * Wraps a lambda so it can travel in a Parcel: the lambda is written as a Serializable and then
 * read back and cast to a function on the other side, so it must be serializable.
 */
package ui.action

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Parcelable runnable
 */
class ParcelableAction(private val action: () -> Unit) : Parcelable {
    fun invokeAction() {
        action()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(action as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableAction> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ParcelableAction {
            return ParcelableAction(parcel.readSerializable() as () -> Unit)
        }

        override fun newArray(size: Int): Array<ParcelableAction?> {
            return arrayOfNulls(size)
        }
    }
}
