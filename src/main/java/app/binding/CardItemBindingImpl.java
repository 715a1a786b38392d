/*
 * Binds one article card. The article decides the card's visibility, which of three image slots
 * are shown and loaded, and a formatted count of extra images, while four click listeners route
 * taps back to the callbacks object. Setters record a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits, computes every value from the article into
 * locals, then writes the views. Listeners and outline clipping are set only on a full rebind.
 * Click handling reads the current article, position and callbacks at tap time, not values
 * captured at bind time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.post.attachment.BindingAdapters;
import callback.ClickHandler;
import app.explore.ExploreCallbacks;
import app.model.AttachmentInfo;
import app.model.CircleArticle;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.community.common.ui.BR;
import com.ixlalor.community.common.ui.R;

/**
 * Implementing ClickHandler.Listener lets one onClick method serve all four view listeners, which
 * are told apart by the id each was created with.
 */
public class CardItemBindingImpl extends CardItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public CardItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested: the root layout at 0 and the other five views at 1 to 5. No id
        // map is given, so only views bound in the layout fill the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. Slot 4 is the start icon and slot 2 the
        // end icon, so each cast must stay paired with its index.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            );
        // Tags are cleared after mapping so the bound views keep no marker tag.
        this.cardLayout.setTag(null);
        this.cardImage.setTag(null);
        this.cardFrame.setTag(null);
        this.cardIconStart.setTag(null);
        this.cardIconEnd.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        // The ids passed here are the cases onClick switches on: 1 the whole card, 2 the main
        // image, 3 the end icon and 4 the frame. These match the views each listener is attached
        // to in executeBindings.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full rebind. Position is 0x1, item 0x2 and callbacks 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the position, item and viewModel ids. A non-null value of the wrong type
        // for a matching id makes the cast throw ClassCastException.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((CircleArticle) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ExploreCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Position only feeds the click handler, so bit 0x1 triggers a rebind pass that
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable CircleArticle Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so a new article recomputes and rewrites every
            // visibility, every image and the count text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ExploreCallbacks ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Like position, the callbacks object is read only when a card is tapped, so bit 0x4
            // changes nothing in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // The flags are taken and zeroed together under the lock, so a setter that runs during
            // this pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        CircleArticle item = this.item;
        // These defaults stand for a null article: count 0, no images and both flags false. Every
        // derived visibility below then becomes View.GONE.
        int itemExtraCount = 0;
        java.lang.String mboundView5AndroidStringHiddenCountItemExtraCount = null;
        boolean itemHasExtraAttachments = false;
        boolean itemHasAttachmentGroups = false;
        AttachmentInfo item1stImage = null;
        AttachmentInfo item2ndImage = null;
        AttachmentInfo item3rdImage = null;
        boolean item1stImageNotNull = false;
        boolean item2ndImageNotNull = false;
        boolean item3rdImageNotNull = false;
        int itemHasExtraAttachmentsViewVISIBLEViewGONE = 0;
        int itemHasAttachmentGroupsViewVISIBLEViewGONE = 0;
        int item1stImageNotNullViewVISIBLEViewGONE = 0;
        int item2ndImageNotNullViewVISIBLEViewGONE = 0;
        int item3rdImageNotNullViewVISIBLEViewGONE = 0;

        // Mask 0xa is the item bit plus the full-rebind bit. A change to position or callbacks
        // alone skips all of this work.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null article leaves the defaults above in place, which hides the card and its
                // images.
                if (item != null) {
                    // read item.extraCount
                    itemExtraCount = item.getMoreImageCount();
                    // read item.thirdImage
                    item3rdImage = item.getThirdImage();
                    // read item.getHasMoreImages()
                    itemHasExtraAttachments = item.getHasMoreImages();
                    // read item.getHasImages()
                    itemHasAttachmentGroups = item.getHasImages();
                    // read item.secondImage
                    item2ndImage = item.getSecondImage();
                    // read item.firstImage
                    item1stImage = item.getFirstImage();
                }
            // The bits from 0x10 to 0x2000, set here and below, record which branch each condition
            // took. They are set only on the local copy, so they do not carry over to the next
            // pass.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemHasAttachmentGroups) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(itemHasExtraAttachments) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read @string/hidden_count formatted with item.extraCount
                mboundView5AndroidStringHiddenCountItemExtraCount = mboundView5.getResources().getString(R.string.hidden_count, (itemExtraCount));


            // read item.thirdImage != null
            item3rdImageNotNull = (item3rdImage) != (null);
            // read item.getHasMoreImages() ? View.VISIBLE : View.GONE
            itemHasExtraAttachmentsViewVISIBLEViewGONE = ((itemHasExtraAttachments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.getHasImages() ? View.VISIBLE : View.GONE
            itemHasAttachmentGroupsViewVISIBLEViewGONE = ((itemHasAttachmentGroups) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.secondImage != null
            item2ndImageNotNull = (item2ndImage) != (null);
            // read item.firstImage != null
            item1stImageNotNull = (item1stImage) != (null);
            // Example: with the first and second images set and the third null, the main image and
            // end icon become VISIBLE and the frame GONE.
            if((dirtyFlags & 0xaL) != 0) {
                if(item3rdImageNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(item2ndImageNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(item1stImageNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read item.thirdImage != null ? View.VISIBLE : View.GONE
                item3rdImageNotNullViewVISIBLEViewGONE = ((item3rdImageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.secondImage != null ? View.VISIBLE : View.GONE
                item2ndImageNotNullViewVISIBLEViewGONE = ((item2ndImageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.firstImage != null ? View.VISIBLE : View.GONE
                item1stImageNotNullViewVISIBLEViewGONE = ((item1stImageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x8 is set only by invalidateAll, so listeners and outline clipping are attached
        // once per full rebind, not on every article change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardLayout.setOnClickListener(mCallback1);
            BindingAdapters.setClipOutline(this.cardLayout, true);
            this.cardImage.setOnClickListener(mCallback2);
            this.cardFrame.setOnClickListener(mCallback4);
            this.cardIconEnd.setOnClickListener(mCallback3);
        }
        // The frame's visibility and the start icon's image both come from the third image. The
        // end icon shows the second image and the main image the first.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cardLayout.setVisibility(itemHasAttachmentGroupsViewVISIBLEViewGONE);
            this.cardImage.setVisibility(item1stImageNotNullViewVISIBLEViewGONE);
            // loadMedia is called even when the image is null and its view is GONE. Its last three
            // arguments are null here.
            BindingAdapters.loadMedia(this.cardImage, item1stImage, null, null, null);
            this.cardFrame.setVisibility(item3rdImageNotNullViewVISIBLEViewGONE);
            BindingAdapters.loadMedia(this.cardIconStart, item3rdImage, null, null, null);
            this.cardIconEnd.setVisibility(item2ndImageNotNullViewVISIBLEViewGONE);
            BindingAdapters.loadMedia(this.cardIconEnd, item2ndImage, null, null, null);
            // The text is formatted from the hidden_count string with the extra-image count even
            // for a null article, then shown only if the article reports more images. With count 0
            // and no extra images it is built but stays hidden.
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringHiddenCountItemExtraCount);
            this.mboundView5.setVisibility(itemHasExtraAttachmentsViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at tap time, so a click reflects the latest setters even if no rebind
        // has run yet.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ExploreCallbacks viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // position
                java.lang.Integer position = this.position;
                // item
                CircleArticle item = this.item;



                // A null callbacks object makes the tap do nothing. Item and position may still be
                // null when passed on.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onArticleClick(item, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ExploreCallbacks viewModel = this.viewModel;
                // item
                CircleArticle item = this.item;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The last argument is 0 for the main image. Cases 3 and 4 pass 1 for the end
                    // icon and 2 for the start icon.
                    viewModel.loadArticleImage(item, cardImage, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ExploreCallbacks viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                CircleArticle item = this.item;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Index 1 pairs with the end icon, which executeBindings loads from the second
                    // image.
                    viewModel.loadArticleImage(item, cardIconEnd, 1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                ExploreCallbacks viewModel = this.viewModel;
                // item
                CircleArticle item = this.item;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The frame was tapped, but the start icon is what gets passed, with index 2,
                    // matching the third image that executeBindings loads into it.
                    viewModel.loadArticleImage(item, cardIconStart, 2);
                }
                break;
            }
        }
    }
}
