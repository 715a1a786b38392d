/*
 * Concrete binding for the album row. Each setter stores its value, sets its own dirty bit and
 * requests a rebind, and executeBindings later pushes only the dirty values into the views. The
 * cover, title and subtitle follow the item, and the radio button follows the selected flag. A
 * click anywhere on the root layout hands the current item to the click callback. Dirty bits are
 * read and cleared under the object's lock, so a setter that runs during a binding pass schedules
 * another pass instead of being lost.
 */
package app.gallery.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.media3.AlbumItem;
import app.gallery.ui.AlbumBindings;

public class AlbumItemBindingImpl extends AlbumItemBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.view.View.OnClickListener clickCallback;

  public AlbumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // Fills a five-slot array with the root at index 0 and the four child views. With no id-only
    // views mapped, every view is found by its layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        );
    // Clears the binding tags once the views have been located through them.
    this.cover.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitle.setTag(null);
    this.radioButton.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x8. Every mask in executeBindings (0x9 and 0xc) includes
        // that bit, so the next pass rewrites all views and attaches the click listener.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((AlbumItem) variable);
    }
    else if (BR.clickConsumer == variableId) {
      setClickConsumer((Function1<AlbumItem, Unit>) variable);
    }
    else if (BR.selected == variableId) {
      // The value is unboxed, so a null value for selected throws NullPointerException.
      setSelected((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public void setItem(@Nullable AlbumItem Item) {
      this.mItem = Item;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask of executeBindings. The callback is read from mClickConsumer at
     * click time, so replacing it needs no view update.
     */
    public void setClickConsumer(@Nullable Function1<AlbumItem, Unit> ClickConsumer) {
      this.mClickConsumer = ClickConsumer;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.clickConsumer);
      super.requestRebind();
    }
    public void setSelected(boolean Selected) {
      this.mSelected = Selected;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.selected);
      super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void onClick(int sourceId, android.view.View callbackArg_0) {
    // item
    AlbumItem item = mItem;
    // clickConsumer != null
    boolean clickConsumerNotNull = false;
    // clickConsumer
    Function1<AlbumItem, Unit> clickConsumer = mClickConsumer;


    clickConsumerNotNull = (clickConsumer) != (null);
    if (clickConsumerNotNull) {
      // Passes the current item, which may be null, as it is at the moment of the click. With no
      // callback set, the click does nothing.
      if (clickConsumer != null) { clickConsumer.invoke(item);   }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and then clears, so bits that a setter sets after this point survive into
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item
    AlbumItem item = mItem;
    // selected
    boolean selected = mSelected;
        // item.uri
        android.net.Uri itemUri = null;
        // item.name
        java.lang.String itemName = null;
        // item != null ? item.count : 0L
        long itemCount = 0;
        // Long.toString(item != null ? item.count : 0L)
        java.lang.String itemCountString = null;


        // 0x9 is the item bit 0x1 or the full-rebind bit 0x8. With a null item, the name and cover
        // URI stay null and the count stays 0, so the subtitle reads "0"; a count of 12 gives
        // "12".
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.resolveAlbumName();
                    // read item.count
                    itemCount = item.getCount();
                    // read item.uri
                    itemUri = item.getCoverUri();
                }
                // read Long.toString(item != null ? item.count : 0L)
                itemCountString = java.lang.Long.toString(itemCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            AlbumBindings.loadImage(this.cover, itemUri);
            TextViewBindingAdapter.setText(this.title, itemName);
            TextViewBindingAdapter.setText(this.subtitle, itemCountString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): clickConsumer
      flag 2 (0x4L): selected
      flag 3 (0x8L): null
    flag mapping end*/
}
