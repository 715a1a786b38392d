/*
 * Binds a circle article to a card header. The constructor maps six views, and a rebind pass with
 * the post or full bit set reads the article's author and publish time to fill the text,
 * visibility and avatar views. Setting the post marks a dirty bit and schedules a rebind.
 * executeBindings takes and clears the pending bits under the binding's lock and only touches
 * views whose bits are set. The click listener is attached only on the full-invalidate pass, and a
 * click opens the author's profile from whatever post is current at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import app.model.UserInfo;
import app.post.attachment.BindingAdapters;
import app.util.DateFormatter;
import app.util.ExtensionsKt;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public class CircleDetailsCardBinding extends AbstractAvatarPostBinding implements ClickHandler.Listener {

    /**
     * With no included layouts and no id-mapped views, mapBindings finds every view through its
     * layout tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These are the pending-change bits: 0x1 is the post and 0x4 means rebind everything. The
     * value starts at -1 (all bits), and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public CircleDetailsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: index 0 is the root ConstraintLayout, and indexes 1 to 5 are the
        // views handed to the superclass.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CircleDetailsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange can
        // return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (AvatarLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only served to locate views during mapBindings, so they are cleared once the
        // references are held.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.avatarImage.setTag(null);
        this.timeView.setTag(null);
        this.avatar.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // This sets the full-rebind bit, so the first pass both fills the views and attaches the
        // click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x4 alone already selects every
                // branch in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * It returns false for ids this layout does not declare, so the caller can tell the variable
     * was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.post == variableId) {
            setPost((app.model.CircleArticle) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ExploreCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * It only stores the callbacks: no dirty bit is set, no property change is sent and no rebind
     * is requested.
     */
    public void setPresenter(@Nullable ExploreCallbacks presenter) {
        this.viewState = presenter;
    }
    @Override
    public void setPost(@Nullable app.model.CircleArticle post) {
        this.post = post;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the author and time, and requestRebind schedules
            // that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleArticle post = this.post;
        int iconVisibility = 0;
        UserInfo user;
        CharSequence publishTime;
        String label;
        String displayName;
        int labelVisibility;
        // The mask 0x5 covers both a new post (0x1) and a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            long publishTimeMillis;
            boolean highlighted;
            // With a null post the views are still bound: time 0 is formatted, the icon is hidden,
            // and the label, name and avatar are cleared.
            if (post != null) {
                user = post.getUserInfo();
                publishTimeMillis = post.getDateline();
                // The icon shows when getHasNoBuff is false; for example, false gives highlighted
                // true and then VISIBLE.
                highlighted = !post.getHasNoBuff();
            } else {
                publishTimeMillis = 0L;
                user = null;
                highlighted = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            publishTime = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), publishTimeMillis);
            iconVisibility = highlighted ? View.VISIBLE : View.GONE;
            boolean hasLabel;
            if (user != null) {
                // The title and the has-title check are read with the same true argument, and a
                // user without a title gets GONE for that view.
                label = user.getDisplayTitle(true);
                displayName = user.getNicknameOrEmpty();
                hasLabel = user.hasDisplayTitle(true);
            } else {
                label = null;
                displayName = null;
                hasLabel = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasLabel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
        } else {
            publishTime = null;
            user = null;
            label = null;
            displayName = null;
            labelVisibility = 0;
        }
        // The publish time goes to nameView, the title label and its visibility go to timeView,
        // and the nickname goes to contentView.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, publishTime);
            this.avatarImage.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.timeView, label);
            this.timeView.setVisibility(labelVisibility);
            // The last two arguments are null, and a null user still reaches the adapter.
            BindingAdapters.bindAvatarInfo(this.avatar, user, null, null);
            TextViewBindingAdapter.setText(this.contentView, displayName);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and is not
        // set again when just the post changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentView.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final android.view.View view) {
        // The post is read at click time, so a click after setPost uses the new author; a null
        // post or a null user makes the click do nothing.
        final app.model.CircleArticle post = this.post;
        if(((post != null))) {
            final app.model.UserInfo user = post.getUserInfo();
            if(((user != null))) {
                final long userId = user.getId();
                // The author's id is passed along with two fixed source strings.
                ExtensionsKt.openUserProfile(getRoot().getContext(), userId, "Circle_CircleDetails", "CircleDetails_CardPublishUserArea");
            }
        }
    }
}
