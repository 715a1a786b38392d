/*
 * Base for a binding that exposes an avatar image view and a name text view, and keeps presenter,
 * position and thread values for a subclass to bind; it adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.explore.listener.ArticleCounter;
import app.model.CircleJoinedData;

public abstract class AvatarNameBindingBase
    extends ViewDataBinding {

    public final ImageFilterView avatar;
    public final TextView nameText;
    /**
     * These variables start null and have no setter here, so only a subclass assigns them.
     */
    protected ArticleCounter presenter;
    protected Integer position;
    protected CircleJoinedData thread;

    protected AvatarNameBindingBase(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    ImageFilterView avatar,
                                    TextView nameText) {
        super(bindingComponent,
            root,
            localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
