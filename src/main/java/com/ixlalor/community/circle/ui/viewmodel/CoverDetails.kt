package com.ixlalor.community.circle.ui.viewmodel

import android.net.Uri

/**
 * Circle cover details with cover uri and description. Use to publish changes.
 */
data class CoverDetails(val coverUri: Uri, val description: String)
