/*
 * Holds the chat screen's views as public final fields for data binding. A subclass passes each
 * view to the protected constructor, which hands the binding component, root view and local field
 * count to ViewDataBinding and then stores each view once.
 */
package social.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.widget.toolbar.COUIToolbar;
import com.ixlalor.community.common.ui.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the private chat screen: toolbar, the message list in its refresh and state layouts, and
 * the input row with its send button.
 */
public abstract class PostBindingBase extends ViewDataBinding {
    public final ImageButton sendButton;
    public final View divider;
    public final ConstraintLayout inputLayout;
    public final AppCompatEditText messageInput;
    public final RecyclerView messageList;
    public final SmartRefreshLayout refreshLayout;
    public final StateLayout loadingView;
    public final COUIToolbar toolbar;
    public final View topDivider;

    /**
     * The nine views arrive in the same order as the fields are declared. A subclass must keep
     * that order, since views of the same type, such as divider and topDivider, would otherwise be
     * swapped without a compile error.
     */
    protected PostBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton sendButton, View divider, ConstraintLayout inputLayout, AppCompatEditText messageInput,
            RecyclerView messageList, SmartRefreshLayout refreshLayout, StateLayout loadingView,
            COUIToolbar toolbar, View topDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.messageInput = messageInput;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
    }
}
