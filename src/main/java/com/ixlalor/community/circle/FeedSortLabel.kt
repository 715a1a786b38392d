package com.ixlalor.community.circle

import model.AvatarInfo

/**
 * Type 0 maps to "Following"; every other value maps to "Recent".
 */
fun AvatarInfo.mentionType() = if (getType() == 0L) "Following" else "Recent"
