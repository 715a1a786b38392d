// Stands in for the vendor UI widget library (COUI), which no registry serves.
package androidx.recyclerview.widget;

import android.content.Context;

public class COUIPanelPreferenceLinearLayoutManager extends LinearLayoutManager {
    public COUIPanelPreferenceLinearLayoutManager(Context context) {
        super(context);
    }
}
