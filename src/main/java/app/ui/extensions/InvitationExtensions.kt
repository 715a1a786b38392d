package app.ui.extensions

import invite.InvitationInfo

/** An invitation is used up once every available invite has been used. */
val InvitationInfo.isDisabled: Boolean
    get() = usedTime >= totalTimes
