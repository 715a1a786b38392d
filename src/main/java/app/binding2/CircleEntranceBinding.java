/*
 * Abstract binding for the circle entrance layout that holds its single TextView and the
 * CircleInfo model, and offers static inflate helpers. The public inflate overload uses the
 * default DataBindingComponent and delegates to the deprecated overload. That overload inflates
 * the layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.circle.R;

import app.model.CircleInfo;

/**
 * Base for the layout_article_circle_entrance layout. LayoutArticleCircleEntranceBindingImpl implements it and observes
 * its model.
 */
public abstract class CircleEntranceBinding extends ViewDataBinding {

    /**
     * LayoutArticleCircleEntranceBindingImpl reads this in executeBindings to fill textView and to
     * apply the circle link.
     */
    protected CircleInfo model;
    @NonNull
    public final android.widget.TextView textView;

    protected CircleEntranceBinding(Object _bindingComponent,
                                    View _root, int _localFieldCount, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * attachToRoot follows LayoutInflater rules: true with a non-null root adds the inflated view
     * to root.
     */
    @NonNull
    public static CircleEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CircleEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CircleEntranceBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_article_circle_entrance, root,
                        attachToRoot, component);
    }

    /**
     * Must store the model and schedule a rebind, as LayoutArticleCircleEntranceBindingImpl does.
     */
    public abstract void setModel(@Nullable CircleInfo Model);
}
