// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

/** A preference row that leads to another screen: its title is followed by a chevron. */
public class COUIJumpPreference extends COUIPreference {
    public COUIJumpPreference(Context context) {
        super(context);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        if (holder.findViewById(android.R.id.title) instanceof TextView) {
            TextView title = (TextView) holder.findViewById(android.R.id.title);
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    holder.itemView.getContext().getDrawable(coui.support.appcompat.R.drawable.abc_ic_arrow_drop_right_black_24dp), null);
        }
    }
}
