/*
 * Switches a state layout between four displays from one int held in mPosition. setPosition stores
 * the value, sets dirty bit 0x1 and requests a rebind; executeBindings takes and clears the bits
 * and turns the value into VISIBLE or GONE for five views. Value 0 shows the action and the
 * content row, 1 the subtitle, 2 the text row, and 3 the title and the content row; any other
 * value hides all five. The loading indicator, retry view and text view are passed to
 * EmptyViewBinding and never changed here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

/**
 * 加载中状态布局绑定类.
 */
public class LoadingStateBinding extends EmptyViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * mapBindings locates these three views by resource id and stores them at the given indices 6
     * to 8 of the nine-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retry_view, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }

    private final LinearLayout contentLayout;
    /**
     * Bits: 0x1 position, 0x2 full invalidation; either one makes executeBindings recompute every
     * view. It starts at -1, but the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout textLayout;
    private final FrameLayout retryLayout;

    /**
     * 绑定对象构造器.
     * @param bindingComponent 绑定组件
     * @param root 当前布局
     */
    public LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so all five decisions in this pass use the same value.
        final int position = this.mPosition;
        int subtitleVisibility = 0;
        int textVisibility = 0;
        int actionVisibility = 0;
        int titleVisibility = 0;
        int contentVisibility = 0;
        boolean isActionState = false;
        boolean isTitleState = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // At most one of the four flags is true for a given value; a value outside 0 to 3
            // leaves all of them false.
            final boolean isSubtitleState = position == 1;
            final boolean isTextState = position == 2;
            isActionState = position == 0;
            isTitleState = position == 3;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSubtitleState) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTextState) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isActionState) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTitleState) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            subtitleVisibility = (isSubtitleState) ? View.VISIBLE : View.GONE;
            textVisibility = (isTextState) ? View.VISIBLE : View.GONE;
            actionVisibility = (isActionState) ? View.VISIBLE : View.GONE;
            titleVisibility = (isTitleState) ? View.VISIBLE : View.GONE;
        }
        // Example: position 3 makes isTitleState true, so showContent is true and contentLayout
        // becomes VISIBLE together with emptyTitle, while the subtitle, action and text row are
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // the content row is shown in the action and the title state
            final boolean showContent = isActionState || isTitleState;
            if ((dirtyFlags & 0x3L) != 0) {
                if (showContent) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            contentVisibility = (showContent) ? View.VISIBLE : View.GONE;
        }

        // All five visibilities are written together, so each pass overwrites any visibility set
        // on these views elsewhere.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptySubtitle.setVisibility(subtitleVisibility);
            this.emptyAction.setVisibility(actionVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            this.textLayout.setVisibility(textVisibility);
            this.emptyTitle.setVisibility(titleVisibility);
        }
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The notified id is BR.state, the same id setVariable accepts, not one named after the
        // field.
        notifyPropertyChanged(BR.state);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // The value is cast to Integer and unboxed to int, so null throws NullPointerException and
        // a non-Integer throws ClassCastException. Any other id returns false.
        if (BR.state == variableId) {
            setPosition((Integer) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    private LoadingStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the layout mapping: 0 the outer frame, 1 subtitle, 2 content row, 3
        // action, 4 title, 5 text row, and 6 to 8 the views found by id.
        super(bindingComponent, root, 0 /* localFieldCount=0 */
                , (TextView) bindings[1] /* emptySubtitle */
                , (TextView) bindings[3] /* emptyAction */
                , (CircularProgressIndicator) bindings[7] /* loadingView */
                , (TextView) bindings[4] /* emptyTitle */
                , (TextView) bindings[6] /* retryView */
                , (TextView) bindings[8] /* textView */
        );
        // Only the views this class updates, plus the outer frame, have their tags cleared; the
        // three views found by id are left as they are.
        this.emptySubtitle.setTag(null);
        this.emptyAction.setTag(null);
        this.retryLayout = (FrameLayout) bindings[0];
        this.retryLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.textLayout = (LinearLayout) bindings[5];
        this.textLayout.setTag(null);
        this.emptyTitle.setTag(null);
        setRootTag(root);
        // Invalidating last makes the first pass set every visibility from the current position.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
