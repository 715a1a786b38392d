package settings

import oss.model.GlobalSettingInfo

/** The nickname length limit of the global settings, 0 while they are not loaded. */
fun nicknameLengthLimitOrZero(settings: GlobalSettingInfo?): Int = settings?.nicknameLengthLimit ?: 0

/** The bio length limit of the global settings, 0 while they are not loaded. */
fun introduceLengthLimitOrZero(settings: GlobalSettingInfo?): Int = settings?.introduceLengthLimit ?: 0
