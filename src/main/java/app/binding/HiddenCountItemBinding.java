/*
 * Binds a CircleArticle's first three preview images and a count of the remaining ones onto an
 * image row inherited from ThreadHeaderBindingBase, and routes taps on the images to an
 * ExploreCallbacks handler. setItem and setHandler store their value, set dirty bits 1 and 2, and
 * request a rebind; invalidateAll sets bit 4. executeBindings snapshots and clears the bits. When
 * bit 1 or 4 is set, it derives visibilities, images and the label from the item. Click listeners
 * and outline clipping are set only on bit 4. Taps go through ClickHandler into onItemClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import hd.ClickHandler;
import app.model.AttachmentInfo;
import app.model.CircleArticle;
import app.post.attachment.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HiddenCountItemBinding extends ThreadHeaderBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final TextView hiddenCountView;
    private final View.OnClickListener viewClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private long dirtyFlags = -1L;

    public HiddenCountItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root, avatar, menu, container, badge and the hidden-count TextView. viewIds
        // is null, so every slot comes from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private HiddenCountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: the menu ImageView is slot 2 but is passed last, after
        // the container (slot 3) and the badge (slot 4).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (FrameLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[2]);
        // Clears the binding tags now that the views are mapped.
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.badge.setTag(null);
        this.menu.setTag(null);
        this.hiddenCountView = (TextView) bindings[5];
        this.hiddenCountView.setTag(null);
        setRootTag(root);
        // The second argument is the itemId that onItemClick switches on: 3 for the container, 1
        // for the avatar, 2 for the menu.
        this.viewClickListener = new ClickHandler(this, 3);
        this.primaryClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setItem(CircleArticle item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item, and executeBindings reacts to it through mask 5.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setHandler(ExploreCallbacks handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 marks the handler, but neither mask in executeBindings includes it.
            // onItemClick reads the handler at click time, so a new handler needs no rebind.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending item or handler bits are dropped. Bit 4 is
            // inside mask 5, so the next pass still rebinds everything from the current item.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The casts throw ClassCastException if the id and the value type disagree. Ids other
            // than item and handler return false.
            setItem((CircleArticle) variable);
        } else if (BR.handler == variableId) {
            setHandler((ExploreCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String hiddenCounts;
        AttachmentInfo firstImage;
        AttachmentInfo secondImage;
        AttachmentInfo thirdImage;
        int rootVisibility;
        int avatarVisibility;
        int menuVisibility;
        int containerVisibility;
        int hiddenCountVisibility;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass sets fresh
            // bits and schedules another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CircleArticle item = this.item;
        // Mask 5 means bit 1 (item) or bit 4 (full invalidation). A null item falls back to zero
        // counts, false flags and null images, which hides every image view.
        if ((dirtyFlags & 5L) != 0L) {
            int avatarCount;
            boolean hasAttachments;
            boolean hasAttachmentGroups;
            int extraCount;
            if (item != null) {
                avatarCount = item.getImageCount();
                hasAttachments = item.getHasMoreImages();
                hasAttachmentGroups = item.getHasImages();
                firstImage = item.getFirstImage();
                extraCount = item.getMoreImageCount();
                thirdImage = item.getThirdImage();
                secondImage = item.getSecondImage();
            } else {
                avatarCount = 0;
                hasAttachments = false;
                hasAttachmentGroups = false;
                extraCount = 0;
                firstImage = null;
                thirdImage = null;
                secondImage = null;
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (hasAttachments) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (hasAttachmentGroups) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Thresholds on getImageCount: for a count of 2, avatar and menu become VISIBLE and
            // container GONE; for 3 or more, all three show.
            boolean hasSecondImage = avatarCount > 1;
            boolean hasFirstImage = avatarCount > 0;
            boolean hasThirdImage = avatarCount > 2;
            // The hidden-count label follows getHasMoreImages and the root follows getHasImages,
            // independently of the image count.
            hiddenCountVisibility = hasAttachments ? View.VISIBLE : View.GONE;
            rootVisibility = hasAttachmentGroups ? View.VISIBLE : View.GONE;
            // Formats getMoreImageCount into the hidden_count string resource; for example, the
            // count is 0 when the item is null.
            hiddenCounts = this.hiddenCountView.getResources().getString(R.string.hidden_count, new Object[]{Integer.valueOf(extraCount)});
            if ((dirtyFlags & 5L) != 0L) {
                if (hasSecondImage) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (hasFirstImage) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (hasThirdImage) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            menuVisibility = hasSecondImage ? View.VISIBLE : View.GONE;
            avatarVisibility = hasFirstImage ? View.VISIBLE : View.GONE;
            containerVisibility = hasThirdImage ? View.VISIBLE : View.GONE;
        } else {
            // Placeholders only: the apply block below uses the same mask 5, so these values never
            // reach a view.
            rootVisibility = 0;
            avatarVisibility = 0;
            menuVisibility = 0;
            containerVisibility = 0;
            hiddenCountVisibility = 0;
            hiddenCounts = null;
            firstImage = null;
            secondImage = null;
            thirdImage = null;
        }
        if ((dirtyFlags & 5L) != 0L) {
            this.root.setVisibility(rootVisibility);
            this.avatar.setVisibility(avatarVisibility);
            // The container's visibility follows the third-image threshold, while the third image
            // itself loads into the badge.
            BindingAdapters.loadMedia(this.avatar, firstImage, null, null, null);
            this.container.setVisibility(containerVisibility);
            BindingAdapters.loadMedia(this.badge, thirdImage, null, null, null);
            this.menu.setVisibility(menuVisibility);
            BindingAdapters.loadMedia(this.menu, secondImage, null, null, null);
            TextViewBindingAdapter.setText(this.hiddenCountView, hiddenCounts);
            this.hiddenCountView.setVisibility(hiddenCountVisibility);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Runs only on bit 4, so outline clipping and click listeners are set once per
            // invalidateAll rather than on every item change.
            BindingAdapters.setClipOutline(this.root, true);
            this.avatar.setOnClickListener(this.primaryClickListener);
            this.container.setOnClickListener(this.viewClickListener);
            this.menu.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public final void onItemClick(int itemId, View view) {
        ExploreCallbacks handler;
        CircleArticle item;
        boolean hasHandler;
        // Each case forwards the current item, which may be null, together with a view and an
        // image index of 0, 1 or 2. A null handler makes the click do nothing.
        switch (itemId) {
            case 1:
                handler = this.handler;
                item = this.item;
                if (handler != null) {
                    hasHandler = true;
                } else {
                    hasHandler = false;
                }
                if (hasHandler) {
                    handler.loadArticleImage(item, this.avatar, 0);
                }
                break;
            case 2:
                handler = this.handler;
                item = this.item;
                if (handler != null) {
                    hasHandler = true;
                } else {
                    hasHandler = false;
                }
                if (hasHandler) {
                    handler.loadArticleImage(item, this.menu, 1);
                }
                break;
            // Id 3 comes from the container's listener but passes the badge view, where the third
            // image was loaded.
            case 3:
                handler = this.handler;
                item = this.item;
                if (handler != null) {
                    hasHandler = true;
                } else {
                    hasHandler = false;
                }
                if (hasHandler) {
                    handler.loadArticleImage(item, this.badge, 2);
                }
                break;
            default:
        }
    }
}
