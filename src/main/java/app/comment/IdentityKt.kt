/*
 * Maps the numeric identityType of a CircleInfo to an Identity, returning null when the info is
 * null, the type is null or the code is unknown.
 */
@file:JvmName("IdentityKt")

package app.comment

import app.model.CircleInfo

private fun Int.toIdentity(): Identity? = when (this) {
    1 -> Identity.FOUNDER
    2 -> Identity.ASSISTANT
    3 -> Identity.CIVILIAN
    4, 5 -> Identity.OUTSIDER
    else -> null
}

fun CircleInfo?.toIdentity(): Identity? = this?.identityType?.let { identityType ->
    identityType.toIdentity()
}
