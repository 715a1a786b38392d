// Stands in for a widget of the vendor media-picker library (com.oplus.microfiche), which no registry serves.
package com.oplus.microfiche.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.github.piasy.biv.view.BigImageView;

/** The picker's full-screen image view: BigImageView as it is. */
public class CommunityBigImageView extends BigImageView {
    public CommunityBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
