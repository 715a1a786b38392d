/*
 * Abstract base that exposes one TextView and keeps three variables for subclasses: the item,
 * presenter and count. SimpleTextBinding fills all three but binds only the item to the text.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.CircleInfo;
import app.video2.ActionListener;

public abstract class TextModelBinding extends ViewDataBinding {

    protected CircleInfo item;
    protected ActionListener presenter;
    protected Integer count;
    @NonNull
    public final android.widget.TextView textView;

    protected TextModelBinding(Object _bindingComponent,
                               View _root, int _localFieldCount, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
