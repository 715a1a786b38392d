// Stands in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters), which no registry serves here.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it is already shown, so that a rebind keeps the cursor and spans. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.length() == oldText.length()
                && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
