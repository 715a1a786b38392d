/*
 * Binds a small banner to a card: a cover image, a title, a relative post time, an author name,
 * and an author avatar wired to the presenter. The first binding pass installs two click handlers.
 * A tap on the whole layout reports the banner and its position, and a tap on the author name text
 * opens the banner's app link. executeBindings refreshes the avatar when the item or the presenter
 * changes, and refreshes the other views only when the item changes. Position is only read on
 * click.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.post.attachment.BindingAdapters;
import callback.ClickHandler;
import app.explore.listener.ExploreListener;
import app.model.AttachmentInfo;
import app.model.ExploreSmallBanner;
import app.model.SlimUserInfo;
import app.util.DateFormatter;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;
import com.ixlalor.community.common.ui.widget.AvatarLayout;

public class CreatorCardBinding extends UserItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no bound value are found by id: cv goes to slot 6 and barrier to slot 7,
        // after slots 0 to 5, which hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }
    // listeners
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 8, the setup bit.
     */
    private long mDirtyFlags = -1L;

    public CreatorCardBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the total slot count, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreatorCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 1 the cover image and slot 3 the avatar. Slots
        // 2, 5 and 4 are the three text views, in the order the parent constructor takes them.
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
            , (CardView) bindings[6]
            , (AvatarLayout) bindings[3]
            , (ImageFilterView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.avatarLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new ClickHandler(this, 2);
        primaryClickListener = new ClickHandler(this, 1);
        // Requests a first pass with only the setup bit set, which installs both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.listener routes to setPresenter, so the layout's listener variable is this binding's
        // presenter. Any other id returns false.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((ExploreSmallBanner) variable);
        }
        else if (BR.listener == variableId) {
            setPresenter((ExploreListener) variable);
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

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 passes item and position even when they are null. Case 2 also needs a non-null
        // item, because it dereferences the item to read its app link.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                ExploreListener presenter = mPresenter;
                // position
                java.lang.Integer position = mPosition;
                // item
                ExploreSmallBanner item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSmallBannerClick(item, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                ExploreListener presenter = mPresenter;
                // item
                ExploreSmallBanner item = mItem;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if (presenterJavaLangObjectNull && itemJavaLangObjectNull) {
                    presenter.onLinkClick(item.getAppLink());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        ExploreSmallBanner item = mItem;
        ExploreListener presenter = mPresenter;
        SlimUserInfo itemToAuthorInfo = null;
        SpannableStringBuilder itemBuildTitle = null;
        java.lang.String itemAuthorName = null;
        java.lang.CharSequence itemTimeToPost = null;
        AttachmentInfo itemImageInfo = null;

        // 0xe combines item (0x2), presenter (0x4) and setup (0x8), because the avatar depends on
        // both item and presenter. For example, setPresenter alone gives 0x4. That passes this
        // test but fails the 0xa test below, so only the avatar is rebound.
        if ((dirtyFlags & 0xeL) != 0) {
            // read item.getAuthorInfo()
            itemToAuthorInfo = item != null ? item.getAuthorInfo() : null;
            // 0xa combines item and setup, because the title, time, author name and image depend
            // only on the item. With no item, the ctime stays 0 and the image URL stays null, and
            // those defaults are still formatted and converted.
            if ((dirtyFlags & 0xaL) != 0) {
                long itemThreadCtime = 0L;
                java.lang.String itemImageWap = null;
                if (item != null) {
                    itemBuildTitle = item.buildTitle(getRoot().getContext());
                    itemThreadCtime = item.getThreadCtime();
                    itemAuthorName = item.getAuthorName();
                    itemImageWap = item.getImageWap();
                }
                itemTimeToPost = DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), itemThreadCtime);
                itemImageInfo = AttachmentInfo.fromUrl(itemImageWap);
            }
        }
        // setup view
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindAuthorAvatar(this.avatarLayout, itemToAuthorInfo, presenter);
        }
        // All four views are set together, so a null item sets a null title and author name and
        // shows the defaults computed above.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.bindImage(this.avatarImage, itemImageInfo, null, null, null);
            TextViewBindingAdapter.setText(this.nameView, itemBuildTitle);
            TextViewBindingAdapter.setText(this.timeView, itemTimeToPost);
            TextViewBindingAdapter.setText(this.contentView, itemAuthorName);
        }
        // The listeners are attached once; onClick reads the latest variables itself.
        if ((dirtyFlags & 0x8L) != 0) {
            // view callbacks
            this.rootLayout.setOnClickListener(primaryClickListener);
            this.contentView.setOnClickListener(secondaryClickListener);
        }
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
            // Position's bit 0x1 matches no mask in executeBindings; the value is stored only for
            // the click handler.
            this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setItem(ExploreSmallBanner Item) {
            this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ExploreListener Presenter) {
            this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces BR.listener, the same id that setVariable maps to setPresenter.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): Item
        flag 2 (0x4L): Presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
