// Stands in for a widget of the vendor media-picker library (com.oplus.microfiche), which no registry serves.
package com.oplus.microfiche.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class MediaCheckBox extends CheckBox implements Checkable {
    private OnCheckedChangeListener listener;

    public MediaCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setCheckedWithoutListener(boolean checked, boolean animate) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
