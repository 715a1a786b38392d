/*
 * Binds the header of a circle article card. It shows the author avatar, an image visible only
 * when the article's stick flag is set, a relative date, the author's display title and the
 * nickname. It also wires two click handlers: the root reports the article and position to the
 * listener, and the nickname view opens the author's profile. Position and listener never feed any
 * view; they are read when a click happens, so changing them only needs the stored field to be
 * current.
 */
package app.binding;

import android.view.View;

import com.ixlalor.community.common.ui.BR;

public class CircleThreadHeaderBinding extends CircleThreadHeaderBaseBinding implements app.click.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
            null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener userClickListener;
    private final android.view.View.OnClickListener articleClickListener;

    public CircleThreadHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots with no view ids: slot 0 is the root, 1 avatar, 2 summary, 3
        // title, 4 subtitle, 5 image, as the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CircleThreadHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.ixlalor.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        // These ids match the cases in onClick: 1 is the article click on the root, 2 is the
        // author click on the summary view.
        this.userClickListener = new app.click.ClickHandler(this, 2);
        this.articleClickListener = new app.click.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((app.model.CircleArticle) variable);
        }
        else if (BR.listener == variableId) {
            setListener((app.explore.ExploreCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(app.model.CircleArticle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setListener(app.explore.ExploreCallbacks Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x1 and the listener bit 0x4 appear in no mask in executeBindings;
            // the new values are read only by onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.CircleArticle item = mItem;
        app.model.UserInfo itemAuthor = null;
        java.lang.CharSequence itemDatelineText = null;
        java.lang.String itemAuthorNickname = null;
        java.lang.String itemAuthorDisplayTitle = null;
        int stickVisibility = 0;
        int displayTitleVisibility = 0;

        // Mask 0xa is item plus full rebind. Example: setItem sets 0x2, so every text, avatar and
        // visibility value is recomputed; setPosition sets only 0x1 and leaves every view alone.
        if ((dirtyFlags & 0xaL) != 0) {
                long itemDateline = 0L;
                boolean itemStick = false;

                        // With a null item the defaults stand: dateline 0 is still formatted for
                        // the title, the image is hidden and the author views get nulls.
                        if (item != null) {
                            itemDateline = item.getDateline();
                            itemStick = item.getStick();
                            itemAuthor = item.getUserInfo();
                        }
                if ((dirtyFlags & 0xaL) != 0) {
                    if(itemStick) {
                            // These bits lie outside the masks 0xa and 0x8 tested below, so they
                            // do not change which views update.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // The relative date is formatted with the root view's context.
                itemDatelineText = app.util.DateFormatter.INSTANCE.formatRelativeShort(getRoot().getContext(), itemDateline);
                stickVisibility = ((itemStick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                boolean itemAuthorHasDisplayTitle = false;
                if (itemAuthor != null) {
                    itemAuthorNickname = itemAuthor.getNickname();
                    // The text and the visibility check both pass true, so the subtitle's shown
                    // text and its visibility come from the same mode.
                    itemAuthorHasDisplayTitle = itemAuthor.hasDisplayTitle(true);
                    itemAuthorDisplayTitle = itemAuthor.getDisplayTitle(true);
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemAuthorHasDisplayTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                displayTitleVisibility = ((itemAuthorHasDisplayTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            app.post.attachment.BindingAdapters.bindAvatarInfo(this.avatar, itemAuthor, null, null);
            this.image.setVisibility(stickVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDatelineText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemAuthorDisplayTitle);
            this.subtitle.setVisibility(displayTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, itemAuthorNickname);
        }
        // Click listeners are attached only on a full rebind; they read the current fields when
        // clicked, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.articleClickListener);
            this.summary.setOnClickListener(this.userClickListener);
        }
    }
    @Override
    public final void onClick(int _callbackId, android.view.View view) {
        switch(_callbackId) {
            case 1: {
                app.explore.ExploreCallbacks listener = mListener;
                java.lang.Integer position = mPosition;
                app.model.CircleArticle item = mItem;

                // A null listener makes the article click do nothing; item and position are passed
                // as they are, possibly null.
                if (listener != null) {
                    listener.onArticleClick(item, position);
                }
                break;
            }
            case 2: {
                app.model.CircleArticle item = mItem;

                // The profile opens only when both the article and its author exist; the author's
                // id and two fixed tag strings are passed along.
                if (item != null) {
                    app.model.UserInfo author = item.getUserInfo();
                    if (author != null) {
                        long id = author.getId();
                        app.util.ExtensionsKt.openUserProfile(this.getRoot().getContext(), id, "Circle_CircleDetails", "CircleDetails_CardPublishUserArea");
                    }
                }
                break;
            }
        }
    }
    // 0x1: position, 0x2: item, 0x4: listener, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
