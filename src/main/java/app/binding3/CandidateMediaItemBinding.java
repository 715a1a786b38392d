/*
 * Abstract binding for the candidate media item layout. Its three static inflate overloads all
 * inflate that layout through ViewDataBinding.inflateInternal. Subclasses hold four bound
 * variables: a selected flag, a media item config, the row's ViewHolder and a click handler that
 * takes both.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaItem;

import com.oplus.microfiche.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CandidateMediaItemBinding extends ViewDataBinding {

    @NonNull
    public static CandidateMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the Object overload below, so the view is inflated with no parent, not
        // attached, and uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CandidateMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_candidate_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CandidateMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_candidate_media, null, false, component);
    }

    protected boolean selected;
    protected MediaItem config;
    protected RecyclerView.ViewHolder viewHolder;
    /**
     * Called with the bound item and the ViewHolder of its row; the returned Unit carries no
     * value.
     */
    protected Function2<MediaItem, RecyclerView.ViewHolder, Unit> clickHandler;

    protected CandidateMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
