/*
 * Abstract binding exposing the poll list, an ArticleRichRecyclerView assigned once after
 * ViewDataBinding's constructor runs.
 */
package app.publisher.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.richtext.editor.view.ArticleRichRecyclerView;

public abstract class PollBindingBase extends ViewDataBinding
{
    public final ArticleRichRecyclerView pollList;

    protected PollBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ArticleRichRecyclerView pollList)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.pollList = pollList;
    }
}
