/*
 * Binds a header that combines a card view, a divider and the nested user card held in footer. Its
 * two variables, an ExploreCallbacks view model and a Triple of user info, report and tags, are
 * stored by their setters, which set dirty bits and request a rebind. executeBindings takes and
 * clears the bits and asks the view model whether the report has a description, which decides
 * between showing the card or the divider. It then forwards user info, tags and presenter to the
 * nested card and runs that card's bindings. Invalidation, pending checks and the lifecycle owner
 * are passed on to the nested card as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.widget.cardview.COUICardView;
import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

import java.util.List;

import callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.ArticleReport;
import app.model.UserInfo;
import kotlin.Triple;

/**
 * Binding for a layout that includes layout_user_header_item.
 * 用户头部布局绑定类, 用于操作用户头部布局中的控件.
 */
public class UserHeaderBinding extends ListItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The nested user card is included at the root (index 0) and becomes slot 3 of the
        // nine-slot array; the views found by id fill slots 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_user_header_item"}, new int[]{3}, new int[]{R.layout.layout_user_header_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_decorate_start, 4);
        sViewsWithIds.put(R.id.background_decorate_end, 5);
        sViewsWithIds.put(R.id.icon_point, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
    }

    private final COUICardView cardView;
    private final View.OnClickListener clickListener;
    private final View divider;
    /**
     * Bits: 0x1 nested card changed, 0x2 view model, 0x4 item, 0x8 full invalidation. It starts at
     * -1 until invalidateAll in the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    /**
     * 绑定对象构造器.
     * @param bindingComponent 绑定组件
     * @param root 当前布局
     */
    public UserHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private boolean onHeaderFieldChange(ProfileCardBinding header, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The source id is not checked because this binding creates a single ClickHandler. A click
        // with no view model does nothing.
        ExploreCallbacks viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismissDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExploreCallbacks viewModel = this.mViewModel;
        Triple<UserInfo, ArticleReport, List<String>> item = this.mItem;
        int cardViewVisibility = 0;
        int dividerVisibility = 0;
        ArticleReport report = null;
        UserInfo userInfo = null;
        List<String> userInfoTags = null;

        // 0xe covers view model, item and full invalidation, since the card and divider depend on
        // both the view model and the item.
        if ((dirtyFlags & 0xeL) != 0) {

            // User info and tags are read only when the item or full-invalidation bit is set.
            // Otherwise they stay null, but the block that passes them on is then skipped too.
            if ((dirtyFlags & 0xcL) != 0 && item != null) {
                userInfo = item.getFirst();
                userInfoTags = item.getThird();
            } else {
                userInfo = null;
                userInfoTags = null;
            }
            if (item != null) {
                report = item.getSecond();
            }
            boolean hasDescription;
            // Example: with no view model, hasDescription is false, so the card view is GONE and
            // the divider VISIBLE; when the view model returns true the two swap.
            if (viewModel != null) {
                hasDescription = viewModel.hasDescription(report);
            } else {
                hasDescription = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (hasDescription) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            cardViewVisibility = (hasDescription) ? View.VISIBLE : View.GONE;
            dividerVisibility = (hasDescription) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.cardView.setVisibility(cardViewVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
        // Example: after setViewModel alone the flags are 0x2, so 0x2 & 0xc is zero and user info
        // is left alone, while 0x2 & 0xa is nonzero and the presenter is updated.
        if ((dirtyFlags & 0xcL) != 0) {
            this.footer.setUserInfo(userInfo);
            this.footer.setTags(userInfoTags);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.footer.setPresenter(viewModel);
        }
        // Runs the nested card's pending bindings now, so it is updated in the same pass as this
        // header.
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    public void setItem(@Nullable Triple<UserInfo, ArticleReport, List<String>> Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ExploreCallbacks ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending while the nested card still has work, even when its own
        // bits are clear.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the nested card too makes the next pass rebuild both layouts completely.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.handler sets the view model and BR.data sets the item; other ids return false. The
        // Triple cast checks only the outer type, so wrong element types fail later, where they
        // are read.
        if (BR.handler == variableId) {
            setViewModel((ExploreCallbacks) variable);
        } else {
            if (BR.data != variableId) {
                return false;
            }
            setItem((Triple<UserInfo, ArticleReport, List<String>>) variable);
        }
        return true;
    }

    private UserHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the nested card, which onFieldChange routes
        // to onHeaderFieldChange.
        super(bindingComponent, root, 1 /* localFieldCount=1 */
                , (ImageView) bindings[5] /* background_decorate_end */
                , (ImageView) bindings[4] /* background_decorate_start */
                , (ImageView) bindings[6] /* icon_point */
                , (TextView) bindings[8] /* subtitle */
                , (TextView) bindings[7] /* title */
                , (ProfileCardBinding) bindings[3] /* layout_user_header_item */
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (COUICardView) bindings[1];
        this.cardView.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        // Registers the nested card as contained in this binding so it is handled as part of it
        // rather than on its own.
        setContainedBinding(this.footer);
        setRootTag(root);
        // The single listener uses id 1 and is attached to the card view on the first full pass.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { case 0: {
            return onHeaderFieldChange((ProfileCardBinding) object, fieldId);
        }
        }
        return false;
    }
}
