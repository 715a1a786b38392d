/*
 * Base binding for an avatar-and-info row. The constructor stores six view references handed over
 * by a concrete subclass, and mViewData holds the bound item for that subclass to read when it
 * binds.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.community.common.ui.widget.AvatarLayout;

import app.model.RichArticleItem;

public abstract class AvatarInfoBaseBinding extends ViewDataBinding {


    public final TextView nameText;

    public final TextView subtitleText;

    public final ImageView avatarImage;

    public final TextView timeText;

    public final TextView countText;

    public final AvatarLayout avatarLayout;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    protected RichArticleItem mViewData;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the views are stored exactly as
     * given, with no null check.
     */
    protected AvatarInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText, TextView subtitleText, ImageView avatarImage,
        TextView timeText, TextView countText, AvatarLayout avatarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.countText = countText;
        this.avatarLayout = avatarLayout;
    }
}
