/*
 * Two singleton options for a circle, public or private, that can be sent through a Parcel. When
 * parceled, each object writes a single int. Its creator reads that int back and returns the same
 * object. So a value read from a Parcel is the identical instance and matches the original by
 * reference or by a `when` check.
 */
package app.comment

import android.os.Parcel
import android.os.Parcelable

sealed class CircleOption : Parcelable {

    object CircleOptionPublic : CircleOption() {
        @JvmField val CREATOR =  CircleOptionPublicCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class CircleOptionPublicCreator : Parcelable.Creator<CircleOptionPublic> {
            override fun createFromParcel(parcel: Parcel): CircleOptionPublic {
                // The int is read only to move the parcel position past it. Its value does not
                // decide which object is returned.
                parcel.readInt()
                return CircleOptionPublic
            }

            override fun newArray(size: Int): Array<CircleOptionPublic?> {
                return arrayOfNulls(size)
            }
        }
    }

    object CircleOptionPrivate : CircleOption() {
        @JvmField
        val CREATOR = CircleOptionPrivateCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class CircleOptionPrivateCreator: Parcelable.Creator<CircleOptionPrivate> {
            override fun createFromParcel(parcel: Parcel): CircleOptionPrivate {
                parcel.readInt()
                return CircleOptionPrivate
            }

            override fun newArray(size: Int): Array<CircleOptionPrivate?> {
                return arrayOfNulls(size)
            }

        }
    }
}
