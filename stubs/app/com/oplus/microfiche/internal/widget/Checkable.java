// Stands in for a widget of the vendor media-picker library (com.oplus.microfiche), which no registry serves.
package com.oplus.microfiche.internal.widget;

/** A check box whose state can be set without telling its listener. */
public interface Checkable extends android.widget.Checkable {
    void setCheckedWithoutListener(boolean checked, boolean animate);
}
