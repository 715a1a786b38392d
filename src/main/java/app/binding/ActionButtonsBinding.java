/*
 * Binds one article to a card made of a container and two image views. The three setters store
 * their value, set a bit in mDirtyFlags under the object lock, notify the property and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views they cover.
 * Item changes drive visibility and media loading, while the view model and position are only read
 * when a click arrives. Clicks on the card and on both images reach onClick through ClickHandler
 * instances tagged 1 to 3, which forward to ExploreCallbacks when one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.BR;

import app.post.attachment.BindingAdapters;
import callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.AttachmentInfo;
import app.model.CircleArticle;

/**
 * 文章条目布局绑定类, 用于显示文章条目及其两张附件图片.
 */
public class ActionButtonsBinding extends ItemCardBinding implements ClickHandler.Listener {

    /**
     * Both static tables are null because the layout has no included layouts and no views located
     * by id, so mapBindings finds all three views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Built once in the private constructor and attached to the views only in a pass that carries
     * the 0x8 bit.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    /**
     * Bits: 0x1 position, 0x2 item, 0x4 view model, 0x8 full invalidation. It starts with all bits
     * set, but the constructor's invalidateAll replaces that with 0x8 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * 绑定对象构造器.
     * @param bindingComponent 绑定组件
     * @param root 当前布局
     */
    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case matches the id given to one ClickHandler: 1 for the card, 2 for the start
        // image and 3 for the end image.
        switch (sourceId) { case 1: {
            ExploreCallbacks viewModel = this.mViewModel;
            // Position is a boxed Integer and may be null if setPosition was never called or was
            // given null; it is passed on as is.
            Integer position = this.mPosition;
            CircleArticle item = this.mItem;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click before setViewModel, or after it was set to null, does nothing.
            if (viewModelJavaLangObjectNull) {
                viewModel.onArticleClick(item, position);
            }
            break;
        }
        case 2: {
            ExploreCallbacks viewModel = this.mViewModel;
            CircleArticle item = this.mItem;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The last argument is the image slot: 0 here for the first image, and 1 in case 3
                // for the second.
                viewModel.loadArticleImage(item, itemIconStart, 0);
            }
            break;
        }
        case 3: {
            ExploreCallbacks viewModel = this.mViewModel;
            CircleArticle item = this.mItem;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.loadArticleImage(item, itemIconEnd, 1);
            }
            break;
        }
        }
    }

    @Override
    public void setItem(@Nullable CircleArticle Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 falls inside the 0xa mask in executeBindings, so a new item refreshes
            // visibilities and reloads both images but leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the same lock the setters use means a setter running during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CircleArticle item = this.mItem;
        int itemLayoutVisibility = 0;
        int itemIconStartVisibility = 0;
        int itemIconEndVisibility = 0;
        AttachmentInfo firstImage = null;
        AttachmentInfo secondImage = null;

        // 0xa is item (0x2) or full invalidation (0x8). Example: after setItem alone the flags are
        // 0x2, so 0x2 & 0xa is nonzero and this block runs, while 0x2 & 0x8 is zero and the
        // listener block below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean hasAttachmentGroups = false;
            // With a null item nothing is read, so all three views end up GONE and loadMedia
            // receives null for both images.
            if (item != null) {
                hasAttachmentGroups = item.getHasImages();
                secondImage = item.getSecondImage();
                firstImage = item.getFirstMedia();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasAttachmentGroups) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The card's visibility follows getHasImages alone, whether or not the first or second
            // image is present.
            itemLayoutVisibility = (hasAttachmentGroups) ? View.VISIBLE : View.GONE;
            boolean hasSecondImage = (secondImage) != (null);
            boolean hasFirstImage = (firstImage) != (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasSecondImage) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasFirstImage) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            itemIconEndVisibility = (hasSecondImage) ? View.VISIBLE : View.GONE;
            itemIconStartVisibility = (hasFirstImage) ? View.VISIBLE : View.GONE;
        }

        // Runs only on full invalidation, so listeners and outline clipping are set once after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemLayout.setOnClickListener(this.firstClickListener);
            BindingAdapters.setClipOutline(this.itemLayout, true);
            this.itemIconStart.setOnClickListener(this.secondClickListener);
            this.itemIconEnd.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemLayout.setVisibility(itemLayoutVisibility);
            this.itemIconStart.setVisibility(itemIconStartVisibility);
            // loadMedia is called even when the image is null and the view has just been hidden.
            BindingAdapters.loadMedia(this.itemIconStart, firstImage, null, null, null);
            this.itemIconEnd.setVisibility(itemIconEndVisibility);
            BindingAdapters.loadMedia(this.itemIconEnd, secondImage, null, null, null);
        }
    }

    @Override
    public void setViewModel(@Nullable ExploreCallbacks ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three known variable ids. A value of the wrong type fails the
        // cast with ClassCastException, while null passes through to the setter.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.item == variableId) {
            setItem((CircleArticle) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((ExploreCallbacks) variable);
        }
        return true;
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* localFieldCount=0 */
                , (ConstraintLayout) bindings[0] /* itemLayout */
                , (ImageView) bindings[1] /* itemIconStart */
                , (ImageView) bindings[2] /* itemIconEnd */
        );
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.itemLayout.setTag(null);
        this.itemIconStart.setTag(null);
        this.itemIconEnd.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Created before invalidateAll so they exist when the first pass, carrying 0x8, attaches
        // them.
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change asks for a rebind.
        return false;
    }
}
