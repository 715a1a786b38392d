/*
 * Returns "Following" when updateTimestamp is zero, otherwise "Recent".
 */
package com.ixlalor.community.circle

import app.model.SlimUserInfo

fun SlimUserInfo.sortLabel() = if (updateTimestamp == 0L) "Following" else "Recent"
