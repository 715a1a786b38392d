/*
 * Preference row built on COUIPreference: its four constructors pass context, attributes and style
 * arguments straight to the parent, and binding adds nothing beyond what the parent already binds.
 */
package com.ixlalor.community.profile.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.preference.COUIPreference

class UserAvatarPreference : COUIPreference {

    /**
     * Matching each parent constructor lets the row be created in code or inflated from XML, with
     * or without a default style attribute and style resource.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
    }
}
