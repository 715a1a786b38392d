/*
 * Binds one media item to a cell with a main image view and a thumbnail view. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings then clears the bits, wires
 * both click listeners on a full rebind, and loads the item's uri when the data changes. Clicks
 * come back through _internalCallbackOnClick, which reads the callback fields at click time.
 */
package app.binding3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.gallery.binding.BR;
import app.media3.MediaItem;
import app.preview.ImageViewsKt;

public class ImageListItemBinding extends ImageItemBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.ImageView thumbView;
    // listeners
    private final android.view.View.OnClickListener mCallbackClose;
    private final android.view.View.OnClickListener mCallbackMain;

    /**
     * Dirty bits: 0x1 item callback, 0x2 data, 0x4 view holder, 0x8 callback, 0x10 full rebind.
     * The field starts at -1 until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;
    public ImageListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped, and the private constructor casts slots 0, 1 and 2 to the frame,
        // the main image and the thumbnail, so it relies on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.thumbView = (android.widget.ImageView) bindings[2];
        this.thumbView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackClose = new ClickHandler(this, 2);
        mCallbackMain = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit again for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaItem data = mData;
        java.lang.String dataUriToString = null;
        android.net.Uri dataUri = null;

        // Mask 0x12 means the data bit or the full-rebind bit. For example, construction followed
        // by setData leaves 0x12, so both blocks below run. A later setData alone leaves 0x02,
        // which matches here but fails the 0x10 test.
        if ((dirtyFlags & 0x12L) != 0) {



            if (data != null) {
                // read data.uri
                dataUri = data.uri;
            }


            if (dataUri != null) {
                // read data.uri.toString()
                dataUriToString = dataUri.toString();
            }
        }
        // Listeners are set only on a full rebind, because they read the callback fields when
        // clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(mCallbackMain);
            this.thumbView.setOnClickListener(mCallbackClose);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // setTransitionName exists only from API 21, so older builds skip it but still load
            // the image.
            if (getBuildSdkInt() >= 21) {
                this.imageView.setTransitionName(dataUriToString);
            }
            ImageViewsKt.showImage(this.imageView, dataUri);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View arg0) {
        switch(__internalId) {
            // Passes the current item and view holder, either possibly null, to the two-argument
            // callback, and does nothing if that callback is unset.
            case 2: {
                // data
                MediaItem data = mData;
                // itemCallback != null
                boolean itemCallbackJavaLangObjectNull = false;
                // viewHolder
                RecyclerView.ViewHolder viewHolder = mViewHolder;
                // itemCallback
                Function2<MediaItem, RecyclerView.ViewHolder, Unit> itemCallback = mItemCallback;

                itemCallbackJavaLangObjectNull = (itemCallback) != (null);
                if (itemCallbackJavaLangObjectNull) {



                    itemCallback.invoke(data, viewHolder);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                Function0<Unit> callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.invoke();
                }
                break;
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits with 0x10, which both masks in
                // executeBindings include.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Only the data bit changes views. The bits 0x1, 0x4 and 0x8 set by the other setters match no
     * mask in executeBindings, so those rebinds do no view work.
     */
    public void setData(MediaItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setViewHolder(RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    public void setItemCallback(Function2<MediaItem, RecyclerView.ViewHolder, Unit> ItemCallback) {
        this.mItemCallback = ItemCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemCallback);
        super.requestRebind();
    }
    public void setCallback(Function0<Unit> Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * Routes a variable id to its typed setter. A value of the wrong type fails its cast with
     * ClassCastException, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.itemCallback == variableId) {
            setItemCallback((Function2<MediaItem, RecyclerView.ViewHolder, Unit>) variable);
        }
        else if (BR.data == variableId) {
            setData((MediaItem) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((RecyclerView.ViewHolder) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
