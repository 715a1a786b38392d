/*
 * Binds a poll option row of three image buttons and a title text, driven by a rich article item
 * and an edit listener. The title comes from the item's observable poll limit tips, registered in
 * observer slot 0, so it updates by itself when that field changes. The buttons' enabled state
 * follows the item's poll tool flag. Button clicks go through ClickCallbacks ids to onClick, which
 * calls the listener read at click time. The dirty bits are 1 for a title field change, 2 for the
 * listener, 4 for the item and 8 for a full invalidate.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.article.ArticleEditListener;
import callback.ClickCallbacks;
import app.model.RichArticleItem;
import app.publisher.ui.VideoBindings;
import variables.BindingVariables;

/**
 * An item binding for displaying the publisher's article's poll option item.
 */
public class PollOptionBinding extends PollOptionBindingBase implements ClickCallbacks.ClickHandler {
    // Fields --------------------------------------------------------------------------------------

    private final ConstraintLayout rootLayout;

    /**
     * Each listener is attached on a full rebind: moveUpClickListener (id 1) on previousButton,
     * moveDownClickListener (id 2) on removeButton, and removeClickListener (id 3) on nextButton.
     */
    private final View.OnClickListener moveUpClickListener;
    private final View.OnClickListener moveDownClickListener;
    private final View.OnClickListener removeClickListener;

    // Constructors and Initializers ---------------------------------------------------------------

    public PollOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Maps five tagged views: 0 the root layout, 1 previous, 2 remove, 3 next and 4 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PollOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observer slot used for the title field.
        super(
                bindingComponent,
                root,
                1,
                (ImageButton) bindings[1],
                (ImageButton) bindings[3],
                (ImageButton) bindings[2],
                (TextView) bindings[4]
        );

        // Clears the tags that mapBindings used to locate the views.
        previousButton.setTag(null);
        nextButton.setTag(null);
        removeButton.setTag(null);
        titleText.setTag(null);

        // The root layout is kept only in this class, not in the base.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // Event listeners
        removeClickListener = new ClickCallbacks(this, 3);
        // These ids must match the cases in onClick.
        moveUpClickListener = new ClickCallbacks(this, 1);
        moveDownClickListener = new ClickCallbacks(this, 2);

        // Leaves only bit 8 after the all-bits initializer, so the first pass attaches the
        // listeners and sets the enabled state and the title.
        invalidateAll();
    }

    // ClickHandler implementation -----------------------------------------------------------------

    @Override
    public final void onClick(int id, View view) {
        // The listener is read at click time, and when it is null the click does nothing. Only id
        // 1 passes the item along, and that item may be null.
        switch (id) {
            case 1:
                // previousButton
                final ArticleEditListener moveUpListener = this.mListener;
                final RichArticleItem item = this.mItem;
                final boolean moveUpListenerAvailable = (moveUpListener != null);
                if (moveUpListenerAvailable) {
                    moveUpListener.showOptionsPanel(false, item);
                }
                return;
            case 2:
                // removeButton
                final ArticleEditListener moveDownListener = this.mListener;
                final boolean moveDownListenerAvailable = (moveDownListener != null);
                if (moveDownListenerAvailable) {
                    moveDownListener.hideEmojiPanel();
                }
                return;
            case 3:
                // nextButton
                final ArticleEditListener remoteListener = this.mListener;
                final boolean remoteListenerAvailable = (remoteListener != null);
                if (remoteListenerAvailable) {
                    remoteListener.hideToolbar();
                }
                return;
        }
    }

    // Getters / Setters ---------------------------------------------------------------------------

    public void setListener(ArticleEditListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 2 matches no mask in executeBindings because the listener is only used in
            // onClick.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    public void setItem(RichArticleItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 4 re-reads the tool flag and the title field through masks 12 and 13.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    // Bindings overrides --------------------------------------------------------------------------

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only local bits count.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds whichever ObservableField executeBindings registered last.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so setters running during the pass
        // mark bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RichArticleItem item = this.mItem;
        boolean item_isPollToolEnable = false;
        String titleOption_get = null;
        ObservableField<String> titleOption = null;

        if ((dirtyFlags & 13L) != 0) {
            // The tool flag is read only on an item change or a full rebind. Example: a title
            // change sets only bit 1. Then 1 & 13 enters this block, 1 & 12 skips the flag and the
            // button block below, and only the text is updated.
            if ((dirtyFlags & 12L) != 0) {
                if (item != null) {
                    item_isPollToolEnable = item.getPollToolEnable();
                }
            }

            if (item != null) {
                titleOption = item.getPollLimitTips();
            }
            // Re-points observer slot 0 at the current field, which drops the previous item's
            // field after an item change. With a null item the slot is cleared and the title
            // becomes null.
            updateRegistration(0, titleOption);

            if (titleOption != null) {
                titleOption_get = titleOption.get();
            }
        }

        if ((dirtyFlags & 8L) != 0) {
            this.previousButton.setOnClickListener(moveUpClickListener);
            this.nextButton.setOnClickListener(removeClickListener);
            this.removeButton.setOnClickListener(moveDownClickListener);
        }

        // All three buttons get the same flag, which is false when the item is null.
        if ((dirtyFlags & 12L) != 0) {
            VideoBindings.bindPrimaryButtonEnabled(this.previousButton, item_isPollToolEnable);
            VideoBindings.bindSecondaryButtonEnabled(this.nextButton, item_isPollToolEnable);
            VideoBindings.bindTertiaryButtonEnabled(this.removeButton, item_isPollToolEnable);
        }

        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleOption_get);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;

        // Routes callback and bean to the setters. Other ids return false.
        if (BindingVariables.callback == variableId) {
            setListener((ArticleEditListener) data);
        } else if (BindingVariables.bean == variableId) {
            setItem((RichArticleItem) data);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeTitle(ObservableField<String> observer, int fieldId) {
        // Any change to the observed title field marks bit 1 and returns true, so a rebind is
        // scheduled.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // Fields --------------------------------------------------------------------------------------

    private long mDirtyFlags = 0xffffffffffffffffL;

    // Fields --------------------------------------------------------------------------------------

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
