/*
 * Base binding for a layout with one big image view. It keeps protected slots for a no-argument
 * action callback and a media item, which a subclass fills in.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.media3.MediaItem;
import com.oplus.microfiche.ui.CommunityBigImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CommunityBigImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.oplus.microfiche.ui.CommunityBigImageView bigImage;
    // values
    protected Function0<Unit> mOnAction;
    protected MediaItem mItem;

    protected CommunityBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommunityBigImageView bigImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigImage = bigImage;
    }
}
