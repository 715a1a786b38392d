/*
 * Abstract data-binding base holding an avatar image, title and subtitle views, and the bindable
 * index and CircleInfo item variables. UserInfoBinding extends it and fills these fields from its
 * mapped view array.
 */
package binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class UserInfoBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView avatar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    // variables
    @Bindable
    protected java.lang.Integer index;
    @Bindable
    protected app.model.CircleInfo item;

    /**
     * The three views are stored as given. The local field count goes to ViewDataBinding as the
     * number of observed fields.
     */
    protected UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.utils.widget.ImageFilterView avatar
        , android.widget.TextView title
        , android.widget.TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }
}
