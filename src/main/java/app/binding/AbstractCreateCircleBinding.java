/*
 * Holds the four views of a create-circle layout and the item, position and handler that a
 * subclass binds to them. It declares no setters, so subclasses decide how these protected values
 * get filled.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.explore.listener.ArticleCounter;
import app.model.CircleJoinedData;

import com.garberex.appcompat.widget.COUIButton;

public abstract class AbstractCreateCircleBinding extends ViewDataBinding {
    protected CircleJoinedData item;
    protected Integer position;
    protected ArticleCounter actions;
    public final COUIButton createButton;
    public final ImageFilterView iconView;
    public final TextView labelView;
    public final TextView descView;

    /**
     * The first three arguments go to ViewDataBinding, and the views are kept as final handles for
     * the life of the binding.
     */
    protected AbstractCreateCircleBinding(Object obj, View view, int i, COUIButton cOUIButton, ImageFilterView imageFilterView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.createButton = cOUIButton;
        this.iconView = imageFilterView;
        this.labelView = textView;
        this.descView = textView2;
    }
}
