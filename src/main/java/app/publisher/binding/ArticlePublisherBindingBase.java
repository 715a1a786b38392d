/*
 * Abstract holder of the fifteen view references for the publisher layout. A subclass resolves
 * each view and passes it to the single constructor, which first forwards the binding component,
 * root and local field count to ViewDataBinding.
 */
package app.publisher.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixlalor.community.common.ui.view.VideoPlayerView;
import com.ixlalor.community.common.ui.widget.EditTextWithScrollView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for the article publisher screen. It exposes the editor, the link, user and video
 * buttons, attachment and upload views, both video players and the included circle chooser. All
 * fields are assigned once in the constructor. layoutCircle is a nested binding rather than a
 * view, so its bind passes are driven by the owning binding.
 */
public abstract class ArticlePublisherBindingBase extends ViewDataBinding
{
    public final ImageButton addLinkButton;
    public final ImageButton addUserButton;
    public final ImageButton addVideoButton;
    /**
     * This is a binding, not a view, so the chooser's own views are reached through its fields,
     * such as tvCircleName.
     */
    public final CircleChooserItemBindingBase layoutCircle;
    public final FrameLayout flVideo;
    public final RecyclerView imagePicker;
    public final ImageView deleteAttachmentIcon;
    public final ImageView ivUploadRefresh;
    public final TextView limitTips;
    public final EditTextWithScrollView momentEditor;
    /**
     * This is also the layout root, since the subclass passes slot 0 here.
     */
    public final NestedScrollView scrollView;
    public final View vUploadLayer;
    public final CircularProgressIndicator vUploadProgress;
    /**
     * Both player views are kept side by side; nothing here chooses between them.
     */
    public final VideoPlayerView videoNormal;
    public final YouTubePlayerView videoYoutube;

    /**
     * Parameters must come in exactly this order. Three ImageButtons and two ImageViews share
     * types, so a swapped argument would still compile but wire the wrong view.
     */
    protected ArticlePublisherBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton addLinkButton, ImageButton addUserButton,
                                          ImageButton addVideoButton, CircleChooserItemBindingBase layoutCircle, FrameLayout flVideo, RecyclerView imagePicker,
                                          ImageView deleteAttachmentIcon, ImageView ivUploadRefresh, TextView limitTips, EditTextWithScrollView momentEditor,
                                          NestedScrollView scrollView, View vUploadLayer, CircularProgressIndicator vUploadProgress,
                                          VideoPlayerView videoNormal, YouTubePlayerView videoYoutube)
    {
        // Java requires the super call first, so every final field is assigned after
        // ViewDataBinding is set up.
        super(_bindingComponent,_root,_localFieldCount);
        this.addLinkButton = addLinkButton;
        this.addUserButton = addUserButton;
        this.addVideoButton = addVideoButton;
        this.layoutCircle = layoutCircle;
        this.flVideo = flVideo;
        this.imagePicker = imagePicker;
        this.deleteAttachmentIcon = deleteAttachmentIcon;
        this.ivUploadRefresh = ivUploadRefresh;
        this.limitTips = limitTips;
        this.momentEditor = momentEditor;
        this.scrollView = scrollView;
        this.vUploadLayer = vUploadLayer;
        this.vUploadProgress = vUploadProgress;
        this.videoNormal = videoNormal;
        this.videoYoutube = videoYoutube;
    }
}
