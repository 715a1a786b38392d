/*
 * Drives a thread row from a CircleArticle: the circle name, a reply count, a like count and a
 * like-state button. Setters and observable callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then derives helper bits
 * that choose between live observable values and stored ones. It then updates only the views whose
 * masks are dirty. The like ObservableBoolean, the CircleInfo and the count ObservableLong are
 * registered as local fields 0, 1 and 2, so their changes come back through onFieldChange, and
 * clicks on the action button reach the listener's share callback through a ClickHandler.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.CircleArticle;
import app.model.CircleInfo;
import app.post.attachment.BindingAdapters;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

public class CommentLikeBinding extends CommentItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the comment button is found by id, in slot 5; mapBindings fills the root and slots
        // 1 to 4 from the layout.
        sViewsWithIds.put(R.id.button_comment, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // callbacks stored in variables
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits are 0x1 like observable, 0x2 circle, 0x4 count observable, 0x8 item, 0x10 listener,
     * 0x20 selected and 0x40 full refresh, and executeBindings adds helper bits from 0x80 up. The
     * field starts at -1, but the constructor's invalidateAll sets it to 0x40.
     */
    private long dirtyFlags = -1L;

    public CommentLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Runs when registered local field 2 reports a change. Only BR._all marks the count bit 0x4;
     * any other field id returns false.
     */
    private boolean onChangeItemThreadObservable(ObservableLong ThreadObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemItemArticle(CircleInfo ItemArticle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemLikeState(ObservableBoolean LikeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the listener and item at click time, so a listener set after binding still
        // receives clicks; the item passed to onArticleShare may be null.
        ExploreCallbacks listener = this.listener;
        CircleArticle item = this.item;
        if (listener != null) {
            listener.onArticleShare(item);
        }
    }

    @Override
    public void setListener(@Nullable ExploreCallbacks Listener) {
        this.listener = Listener;
        synchronized (this) {
            // No mask in executeBindings tests 0x10, so this rebind updates no view; the click
            // path reads the field directly.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so that changes arriving during the rebind set fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircleArticle item = this.item;
        boolean selected = this.selected;
        boolean itemHasObservables;
        String replyCountText;
        CircleInfo itemCircle;
        String itemCircleName;
        // 0x4f joins the full refresh, item, count, circle and like bits, the inputs of everything
        // derived in this block.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x4dL) != 0) {
                if (item != null) {
                    itemHasObservables = item.isObservableReady();
                } else {
                    itemHasObservables = false;
                }
                // Like bits (0x49 = full, item, like) pick a path: 0x100 reads the live
                // ObservableBoolean and 0x80 reads the stored isLiked value. An item whose
                // isObservableReady is true gets only 0x100.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (itemHasObservables) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Count bits (0x4c = full, item, count) likewise pick 0x1000 for the
                // ObservableLong or 0x800 for getThreadStatCount.
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (itemHasObservables) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                itemHasObservables = false;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                // 0x48 is full refresh or item. For example, a getCommentCount of 12 is formatted
                // through general_count, and a null item formats 0.
                long itemThreadReplyCount = item != null ? item.getCommentCount() : 0L;
                replyCountText = this.subtitle.getResources().getString(R.string.general_count, Long.valueOf(itemThreadReplyCount));
            } else {
                replyCountText = null;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (item != null) {
                    itemCircle = item.getCircle();
                } else {
                    itemCircle = null;
                }
                // Registering the circle as local field 1 makes its later changes arrive as bit
                // 0x2.
                updateRegistration(1, itemCircle);
                if (itemCircle != null) {
                    itemCircleName = itemCircle.getName();
                } else {
                    itemCircleName = null;
                }
            } else {
                itemCircle = null;
                itemCircleName = null;
            }
        } else {
            itemHasObservables = false;
            replyCountText = null;
            itemCircle = null;
            itemCircleName = null;
        }
        // 0x6a is full refresh, selected, item or circle. A selected row sets 0x4000 so that its
        // circle is checked below; an unselected row sets 0x2000.
        long dirtyFlagsSelected = dirtyFlags & 0x6aL;
        if (dirtyFlagsSelected != 0) {
            if (selected) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        // Items with observables use the live like state and count, others the stored values.
        boolean itemLikeState;
        boolean itemLikeObservableGet;
        boolean itemHasCircle;
        long itemThreadObservableGet;
        long itemThreadStatCount;
        if ((dirtyFlags & 0x5980L) != 0) {
            // The stored like state is read only on the 0x80 path, when the item has no live
            // observables.
            itemLikeState = (dirtyFlags & 0x80L) != 0 && item != null ? item.isLiked() : false;
            if ((dirtyFlags & 0x100L) != 0) {
                ObservableBoolean itemLikeObservable;
                if (item != null) {
                    itemLikeObservable = item.getLikeObservable();
                } else {
                    itemLikeObservable = null;
                }
                // Watching the ObservableBoolean as local field 0 lets a like toggle set bit 0x1
                // and refresh the button without a new item.
                updateRegistration(0, itemLikeObservable);
                if (itemLikeObservable != null) {
                    itemLikeObservableGet = itemLikeObservable.get();
                } else {
                    itemLikeObservableGet = false;
                }
            } else {
                itemLikeObservableGet = false;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (item != null) {
                    itemCircle = item.getCircle();
                }
                // On the selected path the circle is read again, because itemCircle is still null
                // when the 0x4a bits were clean.
                updateRegistration(1, itemCircle);
                itemHasCircle = itemCircle != null;
            } else {
                itemHasCircle = false;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                ObservableLong itemThreadObservable;
                if (item != null) {
                    itemThreadObservable = item.getThreadStatObservable();
                } else {
                    itemThreadObservable = null;
                }
                // Field 2 watches the live count, so a change in it refreshes through bit 0x4.
                updateRegistration(2, itemThreadObservable);
                if (itemThreadObservable != null) {
                    itemThreadObservableGet = itemThreadObservable.get();
                } else {
                    itemThreadObservableGet = 0L;
                }
            } else {
                itemThreadObservableGet = 0L;
            }
            // The stored count is read only on the 0x800 path.
            itemThreadStatCount = (dirtyFlags & 0x800L) != 0 && item != null ? item.getThreadStatCount() : 0L;
        } else {
            itemThreadObservableGet = 0L;
            itemThreadStatCount = 0L;
            itemLikeState = false;
            itemLikeObservableGet = false;
            itemHasCircle = false;
        }
        // When the like bits are dirty, the live value overrides the stored one for observable
        // items. Otherwise the value goes unused, because the button is not updated.
        if ((dirtyFlags & 0x49L) != 0) {
            if (itemHasObservables) {
                itemLikeState = itemLikeObservableGet;
            }
        } else {
            itemLikeState = false;
        }
        int titleVisibility;
        String likeCountText;
        if ((dirtyFlags & 0x4cL) != 0) {
            // For example, an observable item whose ObservableLong holds 7 formats 7 through
            // general_count into the time view; other items use getThreadStatCount, and a null
            // item formats 0.
            long likeCount = !itemHasObservables ? itemThreadStatCount : itemThreadObservableGet;
            Resources resources = this.time.getResources();
            titleVisibility = 0;
            likeCountText = resources.getString(R.string.general_count, Long.valueOf(likeCount));
        } else {
            titleVisibility = 0;
            likeCountText = null;
        }
        // The title stays 0 (VISIBLE) only when the row is selected and its article has a circle;
        // otherwise it becomes 8 (GONE). For example, a selected row with a null circle gives 8.
        dirtyFlagsSelected = dirtyFlags & 0x6aL;
        if (dirtyFlagsSelected != 0) {
            if (!selected) {
                itemHasCircle = false;
            }
            if (dirtyFlagsSelected != 0) {
                dirtyFlags |= itemHasCircle ? 1024L : 512L;
            }
            if (!itemHasCircle) {
                titleVisibility = 8;
            }
        }
        // The click listener is attached only on a full refresh, since the listener object is
        // fixed at construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.action.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The button's activated state mirrors the like value chosen above.
            BindingAdapters.setButtonActivated(this.action, itemLikeState);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.title, itemCircleName);
            BindingAdapters.setCircle(this.title, itemCircle);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, replyCountText);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.time, likeCountText);
        }
    }

    @Override
    public void setItem(@Nullable CircleArticle Item) {
        this.item = Item;
        synchronized (this) {
            // 0x8 is in every view mask, so a new item refreshes all of the bound views.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Selection reaches only the title's visibility, through mask 0x6a.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone is in every mask and so covers all views
            // and the click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is the like state, 1 the circle and 2 the live count;
        // any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeItemThreadObservable((ObservableLong) object, fieldId);
            }
            return onChangeItemItemArticle((CircleInfo) object, fieldId);
        }
        return onChangeItemLikeState((ObservableBoolean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids this binding does not own return false, so the caller can tell the value was not
        // applied.
        if (BR.item == variableId) {
            setItem((CircleArticle) variable);
        } else if (BR.listener == variableId) {
            setListener((ExploreCallbacks) variable);
        } else {
            if (BR.selected != variableId) {
                return false;
            }
            // The value is unboxed, so a null for BR.selected throws NullPointerException.
            setSelected((Boolean) variable);
        }
        return true;
    }

    private CommentLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three registration slots that executeBindings
        // uses.
        super(bindingComponent, root, 3, (ImageView) bindings[5], (ImageButton) bindings[2], (TextView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3]);
        this.action.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.time.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; the id is not checked because
        // this is the only click source.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
