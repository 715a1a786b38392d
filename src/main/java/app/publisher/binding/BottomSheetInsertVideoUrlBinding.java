/*
 * Holds the views of the layout dialog_bottom_sheet_insert_video_url_layout, exposing its edit
 * text and toolbar as public fields. inflate picks the default binding component and passes it to
 * inflateWithComponent. inflateWithComponent inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.publisher.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.COUIEditText;
import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.publisher.R;

public abstract class BottomSheetInsertVideoUrlBinding extends ViewDataBinding {
    @NonNull
    public final COUIEditText editText;
    @NonNull
    public final COUIToolbar toolbar;

    public static BottomSheetInsertVideoUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetInsertVideoUrlBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false means the caller must add the returned root view
        // to a container itself. The cast only succeeds if the layout is bound to this class.
        return (BottomSheetInsertVideoUrlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_insert_video_url_layout, null, false, bindingComponent);
    }

    /**
     * Only subclasses call this, passing views they have already looked up; both fields are final
     * and never reassigned.
     */
    protected BottomSheetInsertVideoUrlBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, COUIEditText editText, COUIToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.toolbar = toolbar;
    }
}
