/*
 * Abstract binding for the large avatar screen: it holds the toolbar and image view found in the
 * layout and a CircleMember view model whose setter a concrete subclass supplies. Both inflate
 * methods build the layout through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.R;

import app.model.CircleMember;

/**
 * Binding for activity_large_avatar layout.
 * 用户头像大图布局绑定类, 用于操作用户头像大图布局中的控件.
 */
public abstract class LargeAvatarBinding extends ViewDataBinding {
    protected CircleMember mViewModel;    //用户圈成员实例

    //绑定的控件:
    public final COUIToolbar toolbar;
    public final ImageView imageView;

    protected LargeAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,

            //绑定的控件:
                                 COUIToolbar toolbar,
                                 ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.imageView = imageView;
    }

    /**
     * 设置用户圈成员实例.
     */
    public abstract void setViewModel(CircleMember viewModel);

    /**
     * Returns the stored field, which this class never assigns itself, so it stays null until a
     * subclass sets it.
     */
    public CircleMember getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LargeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LargeAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into
        // its own view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_large_avatar, null, false, bindingComponent);
    }

}
