/*
 * Holds editable circle fields as data-binding observables and turns them into an immutable
 * FixedCircleInfo once the cover and all text values are set.
 */
package app.comment

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class ObservableCircleInfo(
    val coverUri: ObservableField<Uri> = ObservableField(),
    val name: ObservableField<String> = ObservableField(),
    val introduction: ObservableField<String> = ObservableField(),
    val reasons: ObservableField<String> = ObservableField(),
    val `public`: ObservableBoolean = ObservableBoolean(false)
) {
    fun toFixedCircleInfo(): FixedCircleInfo? {
        val coverUri0 = coverUri.get()
        val name0 = name.get()
        val introduction0 = introduction.get()
        val isPublic0 = `public`.get()
        val reasons0 = reasons.get()
        // Returns null if any of cover, name, introduction or reasons is unset; public always has
        // a value, false by default.
        return if (coverUri0 != null && name0 != null && introduction0 != null &&
            reasons0 != null) FixedCircleInfo(
            coverUri = coverUri0,
            name = name0,
            introduction = introduction0,
            `public` = isPublic0,
            reasons = reasons0
        ) else null
    }
}
