/*
 * Binds a circle article to an item row: an image view loaded from the article's circle avatar
 * URL, and a text view showing the article title. Setters and field-change callbacks set bits in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. The article's circle is
 * registered as observable field 0, so a change reported on it reaches onFieldChange and refreshes
 * the avatar without touching the title.
 */
package app.binding;

import android.view.View;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class CircleIntroBinding extends ItemBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Index 3 must fall within the 4 slots that mapBindings fills in the constructor below.
        viewsWithIds.put(R.id.circle_intro, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CircleIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root layout, and the other views are
        // passed on to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CircleIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which matches the single id 0 used by
        // updateRegistration and checked in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.thread is accepted; any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (BR.thread == variableId) {
            setItem((app.model.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(app.model.CircleArticle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.thread);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the circle, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onCircleChanged((app.model.CircleInfo) object, fieldId);
    }
    private boolean onCircleChanged(app.model.CircleInfo circle, int fieldId) {
        // Only a whole-object notification marks the circle dirty; a change to a single property
        // id returns false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs after this point sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCircleAvatar = null;
        app.model.CircleArticle item = mItem;
        java.lang.String itemTitle = null;
        app.model.CircleInfo itemCircle = null;

        // Mask 0x7 covers circle, item and full rebind; 0x6 drops the circle bit. Example: a
        // circle-only change gives 0x1, so the avatar reloads and the title stays; setItem gives
        // 0x2, so both update.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        if (item != null) {
                            itemTitle = item.getTitle();
                        }
                }

                if (item != null) {
                    itemCircle = item.getCircle();
                }

            // observe the circle so its changes trigger a rebind
            updateRegistration(0, itemCircle);

                // With a null item or circle, the avatar URL stays null and is still passed to the
                // image adapter.
                if (itemCircle != null) {
                    itemCircleAvatar = itemCircle.getAvatar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.post.attachment.BindingAdapters.bindImageFromUrl(this.avatarView, itemCircleAvatar, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
        }
    }
    // 0x1: item circle, 0x2: item, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
