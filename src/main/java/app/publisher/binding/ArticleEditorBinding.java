/*
 * Binds a rich text article item to an editor row made of two constraint layouts, a rich edit
 * text, an icon and an included media binding. Setters store the listener or the item, mark a
 * dirty bit and request a rebind. executeBindings later takes a snapshot of those bits, updates
 * only the views whose inputs changed, and then flushes the included binding. Clicks on the icon
 * and on the media root come back through ClickCallbacks ids to onClick, which reads the handler
 * and the item at click time. The dirty bits are 1 for an included binding change, 2 for the
 * listener, 4 for the item and 8 for a full invalidate.
 */
package app.publisher.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.community.publisher.R;
import com.ixlalor.richtext.editor.view.ArticleRichEditText;

import app.article.ArticleEditListener;
import callback.ClickCallbacks;
import app.model.RichArticleItem;
import variables.BindingVariables;

/**
 * An item binding for an article's rich text item with an optional included media item.
 */
public class ArticleEditorBinding extends BaseArticleItemBinding implements ClickCallbacks.ClickHandler {
    // Fields --------------------------------------------------------------------------------------

    private final View.OnClickListener mPlayClickListener;
    /**
     * Both click listeners are made once in the constructor and attached only on a full rebind
     * (bit 8). mPlayClickListener goes on the media root with id 2, and this one goes on iconView
     * with id 1.
     */
    private final View.OnClickListener mRemoveClickListener;

    // Constructors and Initializers ---------------------------------------------------------------

    public ArticleEditorBinding(DataBindingComponent bindingComponent, View root) {
        // Maps five binding slots: slot 3 is filled by the included media layout and slot 4 by the
        // view found through its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArticleEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included media binding, which
        // onFieldChange handles. Slots 0 and 4 are the constraint layouts, 1 the rich edit text, 2
        // the image view and 3 the included binding.
        super(
                bindingComponent,
                root,
                1,
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[2],
                (ArticleRichEditText) bindings[1],
                (BaseMediaItemBinding) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views.
        clPoll.setTag(null);
        iconView.setTag(null);
        text.setTag(null);

        // Set the inner binding field
        setContainedBinding(this.mediaItem);

        // Listeners
        setRootTag(root);
        // The ids passed here must match the cases switched on in onClick: 2 for the media root
        // and 1 for the icon.
        mPlayClickListener = new ClickCallbacks(this, 2);
        mRemoveClickListener = new ClickCallbacks(this, 1);
        // Runs after the field initializer, so the all-bits initial mask becomes just the
        // full-rebind bit 8. The first executeBindings therefore sets the listeners, icon
        // visibility, hint and media state.
        invalidateAll();
    }

    // ClickHandler implementation -----------------------------------------------------------------

    @Override
    public final void onClick(int id, View view) {
        // Both cases read mHandler and mItem at click time, so a listener set later is used
        // without waiting for a rebind. With no handler the click does nothing, and the item
        // passed on may be null.
        switch (id) {
            case 1:
                // iconView
                final ArticleEditListener removeListener = this.mHandler;
                final RichArticleItem item = this.mItem;
                final boolean listenerAvailable = (removeListener != null);
                if (listenerAvailable) {
                    removeListener.showOptionsPanel(true, item);
                }
                return;
            case 2:
                // mediaItem.getRoot()
                final ArticleEditListener playListener = this.mHandler;
                final RichArticleItem playItem = this.mItem;
                final boolean playerListenerAvailable = (playListener != null);
                if (playerListenerAvailable) {
                    playListener.onImageClick(view, playItem);
                }
                return;
        }
    }

    // Getters / Setters ---------------------------------------------------------------------------

    public void setListener(ArticleEditListener handler) {
        // Bit 2 affects only the handler pushed into the included binding, through mask 10 in
        // executeBindings.
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    public void setItem(RichArticleItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 4 drives icon visibility, the hint and the media item, through mask 12.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    // Bindings overrides --------------------------------------------------------------------------

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or the included binding still has
        // work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return ((mediaItem.hasPendingBindings()));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidates the included binding too, so its own views are rebound in the same pass.
        mediaItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding runs under the same lifecycle.
        mediaItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        // Maps the layout variable ids callback and bean to the setters. Any other id returns
        // false, so the caller knows it was not handled.
        boolean variableSet = true;

        if (BindingVariables.callback == variableId) {
            setListener((ArticleEditListener) data);
        } else if (BindingVariables.bean == variableId) {
            setItem((RichArticleItem) data);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observer slot 0 is the included binding, and it is the only slot because the constructor
        // asks for one.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((BaseMediaItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // new bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ArticleEditListener listener = this.mHandler;
        RichArticleItem item = this.mItem;
        String edittext_hint = null;
        Object item_attachmentUiModel = null;

        int iconView_visibility = 0;

        // Example: after setItem alone the flags are 4. Since 4 & 12 matches, the hint, icon and
        // media item update. Since 4 & 8 and 4 & 10 are zero, the listeners and the handler are
        // left as they are.
        if ((dirtyFlags & 12L) != 0) {
            if (item != null) {
                item_attachmentUiModel = item.getAttachmentUiModel();
                edittext_hint = item.getHints();
            }

            final boolean isAttachmentUiModelMissing = ((item_attachmentUiModel == null));

            if ((dirtyFlags & 12L) != 0) {
                if (isAttachmentUiModelMissing) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // The icon shows only when there is no attachment model, which includes a null item.
            // It is gone once an attachment model exists.
            iconView_visibility = (isAttachmentUiModelMissing) ? View.VISIBLE : View.GONE;
        }

        // Click listeners are attached only on a full rebind because the listener objects never
        // change.
        if ((dirtyFlags & 8L) != 0) {
            this.iconView.setOnClickListener(mRemoveClickListener);
            this.mediaItem.getRoot().setOnClickListener(mPlayClickListener);
        }

        if ((dirtyFlags & 12L) != 0) {
            this.iconView.setVisibility(iconView_visibility);
            this.text.setHint(edittext_hint);
            this.mediaItem.setItem(item);
        }

        // Mask 10 matches a listener change or a full rebind.
        if ((dirtyFlags & 10L) != 0) {
            this.mediaItem.setHandler(listener);
        }

        // Runs the included binding's pending work on every pass, even when only bit 1 was set by
        // onFieldChange.
        ViewDataBinding.executeBindingsOn(mediaItem);
    }

    private boolean onChangeInclude(BaseMediaItemBinding observer, int fieldId) {
        // Any change on the included binding marks bit 1 and returns true, so a rebind is
        // scheduled. Bit 1 matches none of the masks above, so that pass only flushes the include.
        if (fieldId == BindingVariables.all) {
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

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the five binding slots. The include sits in the root layout (index 0) and
        // fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"adapter_item_article_image"},
                new int[]{3},
                new int[]{R.layout.adapter_item_article_image}
        );
        sViewsWithIds = new SparseIntArray();
        // cl_poll_option is found by id rather than by binding tag and is stored in slot 4.
        sViewsWithIds.put(R.id.cl_poll_option, 4);
    }
}
