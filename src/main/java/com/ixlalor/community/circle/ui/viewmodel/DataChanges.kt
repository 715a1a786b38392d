/*
 * Bundles a new cover image URI with a description text as one value.
 */
package com.ixlalor.community.circle.ui.viewmodel

import android.net.Uri

internal data class DataChanges(
    val coverUri: Uri,
    val description: String
)
