/*
 * Binds one media item to a single large image view. setData and setCallback store into superclass
 * fields, set a dirty bit and request a rebind. executeBindings wires the click listener on a full
 * rebind and sets the transition name and loaded image when the data changes. A click runs the
 * stored no-argument callback if one is set.
 */
package app.binding3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.oplus.microfiche.ui.CommunityBigImageView;
import app.gallery.binding.BR;
import app.media3.MediaItem;
import app.preview.ImageViewsKt;

public class PreviewItemImageBindingImpl extends CommunityBigImageBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * Dirty bits: 0x1 data, 0x2 callback, 0x4 full rebind. The field starts at -1 until
     * invalidateAll in the constructor sets 4.
     */
    private long mDirtyFlags = -1;
    public PreviewItemImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PreviewItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommunityBigImageView) bindings[0]
            );
        this.bigImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaItem data = mItem;
        java.lang.String dataUriToString = null;
        android.net.Uri dataUri = null;

        // Mask 5 means data or full rebind. For example, the first pass after setData sees 0x5, so
        // the uri is read, the listener is set and the image is loaded. A later setCallback alone
        // leaves 0x2, which matches neither mask, so no view changes.
        if ((dirtyFlags & 5) != 0) {



            if (data != null) {
                // read data.uri
                dataUri = data.uri;
            }


            // If the item or its uri is null, the string stays null, and null becomes the
            // transition name.
            if (dataUri != null) {
                // read data.uri.toString()
                dataUriToString = dataUri.toString();
            }
        }
        if ((dirtyFlags & 4) != 0) {

            this.bigImage.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 5) != 0) {

            // setTransitionName exists only from API 21, so older builds skip it but still load
            // the image.
            if (getBuildSdkInt() >= 21) {
                this.bigImage.setTransitionName(dataUriToString);
            }
            ImageViewsKt.showImage(this.bigImage, dataUri);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __internalId, android.view.View arg0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        Function0<Unit> callback = mOnAction;

        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, the click does nothing.
        if (callbackJavaLangObjectNull) {


            callback.invoke();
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
                // This replaces any pending bits with the full-rebind bit, which both masks in
                // executeBindings include.
                mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setData(MediaItem Data) {
        this.mItem = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setCallback(Function0<Unit> Callback) {
        this.mOnAction = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * Unknown ids return false, and a value of the wrong type throws ClassCastException at its
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((MediaItem) variable);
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
