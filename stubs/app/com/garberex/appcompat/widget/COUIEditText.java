// Stands in for the vendor UI widget library (COUI), which no registry serves.
package com.garberex.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/** An edit text with an error state: the underline turns red and listeners hear of each change. */
public class COUIEditText extends AppCompatEditText {
    private static final int ERROR_COLOR = 0xFFE3433C;
    private final List<OnErrorStateChangedListener> errorListeners = new ArrayList<>();
    private boolean errorState;
    private ColorStateList normalTint;

    public interface OnErrorStateChangedListener {
        void onErrorStateChanged(boolean errorState);

        void onErrorStateChangeAnimationEnd(boolean errorState);
    }

    public COUIEditText(Context context) {
        super(context);
    }

    public COUIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnErrorStateChangedListener(OnErrorStateChangedListener listener) {
        if (listener != null && !errorListeners.contains(listener)) {
            errorListeners.add(listener);
        }
    }

    public void removeOnErrorStateChangedListener(OnErrorStateChangedListener listener) {
        errorListeners.remove(listener);
    }

    public boolean isErrorState() {
        return errorState;
    }

    public void setErrorState(boolean error) {
        if (error == errorState) {
            return;
        }
        errorState = error;
        if (error) {
            normalTint = ViewCompat.getBackgroundTintList(this);
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ERROR_COLOR));
        } else {
            ViewCompat.setBackgroundTintList(this, normalTint);
        }
        for (OnErrorStateChangedListener l : new ArrayList<>(errorListeners)) {
            l.onErrorStateChanged(error);
            l.onErrorStateChangeAnimationEnd(error);
        }
    }

    /** The full text, whatever part of it is shown ellipsized. */
    public String getCouiEditTexttNoEllipsisText() {
        return String.valueOf(getText());
    }
}
