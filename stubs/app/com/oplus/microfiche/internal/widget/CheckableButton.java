// Stands in for a widget of the vendor media-picker library (com.oplus.microfiche), which no registry serves.
package com.oplus.microfiche.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A check box that shows its place in the selection (index 0 shows 1, ...) while checked. */
public class CheckableButton extends MediaCheckBox {
    private int checkedOrder;

    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckedOrder() {
        return checkedOrder;
    }

    public void setCheckedOrder(int order) {
        checkedOrder = order;
        setText(isChecked() && order >= 0 ? String.valueOf(order + 1) : "");
    }
}
