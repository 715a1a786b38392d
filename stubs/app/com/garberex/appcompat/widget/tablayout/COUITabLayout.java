// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** A TabLayout whose tabs are COUITabLayout.Tab. */
public class COUITabLayout extends TabLayout {
    public static class Tab extends TabLayout.Tab {
    }

    public COUITabLayout(Context context) {
        super(context);
    }

    public COUITabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUITabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }
}
