/*
 * Abstract binding for an input panel with a title, clear button, avatar, text field, counter and
 * submit view, all exposed as final fields. It keeps four model variables and declares a setter
 * for each, which subclasses implement. The constructor only forwards the component, root and
 * observed-field count, then stores the six views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.comment.ObservableCircleInfo;

import circle.ui.Refreshable;

public abstract class EditInputBinding extends ViewDataBinding {

    protected ObservableCircleInfo eventModel;
    protected String text;
    protected Refreshable userModel;
    /**
     * This is a primitive long, so it is 0 until a subclass assigns it, rather than null like the
     * other three variables.
     */
    protected long itemId;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageButton clearButton;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView avatarView;
    @NonNull
    public final com.ixlalor.community.common.ui.widget.DisableEnterEditText inputField;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView submitView;

    protected EditInputBinding(Object _bindingComponent,
                               View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.ImageButton clearButton, androidx.constraintlayout.utils.widget.ImageFilterView avatarView,
                               com.ixlalor.community.common.ui.widget.DisableEnterEditText inputField, android.widget.TextView countView, android.widget.TextView submitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.clearButton = clearButton;
        this.avatarView = avatarView;
        this.inputField = inputField;
        this.countView = countView;
        this.submitView = submitView;
    }

    /**
     * Subclasses decide how each setter stores its value and schedules binding; nothing here
     * forces a rebind.
     */
    public abstract void setItemId(long itemId);

    public abstract void setEventModel(
            @Nullable ObservableCircleInfo eventModel);

    public abstract void setText(@Nullable String text);

    public abstract void setUserModel(
            @Nullable Refreshable userModel);
}
