package app.model

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseApp

/**
 * Permission bits built from the circle identity and the current user's own permissions.
 */
class CommentPermissions(private val flag: Long) :
    Parcelable {

    /**
     * True if any bit of any argument is set in the flag. For example, flag 0b0101 with arguments
     * 0b0010 and 0b0100 combines to 0b0110 and shares 0b0100, so the result is true. With no
     * arguments the result is false.
     */
    fun hasAnyPermission(vararg permissions: Long): Boolean {
        var combinedPermissions = 0L
        for (permission in permissions) {
            combinedPermissions = combinedPermissions or permission
        }
        return (flag and combinedPermissions) != 0L
    }

    /**
     * Every bit of permission must be set, so flag 0b0101 fails 0b0110, and 0 always passes.
     */
    fun hasPermission(permission: Long) = (this.flag and permission) == permission

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads this single long back, so the two must stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(flag)
    }

    class PermissionsCreator : Parcelable.Creator<CommentPermissions> {
        override fun createFromParcel(parcel: Parcel): CommentPermissions {
            return CommentPermissions(parcel.readLong())
        }

        override fun newArray(size: Int): Array<CommentPermissions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentPermissions> = PermissionsCreator()

        /**
         * Maps a circle identity to its permission bits and adds the user's permissions.
         */
        fun forCircleIdentity(circleIdentity: Int): CommentPermissions {
            // Any identity other than 1, 2 or 3 gets the fallback value.
            val permissions: Long = when (circleIdentity) {
                1 -> 16492674419207L
                2 -> 32985348833799L
                3 -> 30786325577728L
                else -> 8796093022208L
            }
            return withUserPermissions(permissions)
        }

        fun withUserPermissions(circlePermission: Long): CommentPermissions {
            val userPermissions: Long? = BaseApp.instance.currentUser
                ?.permission
            // A missing app component or missing user permissions counts as no bits.
            var permissions = userPermissions ?: 0L
            // bit 0x100 of the user also grants two further comment bits
            if ((permissions and 0x100L) == 0x100L) {
                permissions = (permissions
                        or 0x10000000000L
                        or 0x20000000000L)
            }
            // Circle bits are ORed in last, so they add to the user's bits and never clear them.
            permissions = permissions or circlePermission
            return CommentPermissions(permissions)
        }
    }
}
