/*
 * Holds the card, image, invite text and share-code text of an invite layout, plus a protected
 * ExploreCallbacks listener. No setter is declared here, so a subclass supplies both the setter
 * and the way clicks use the listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.explore.ExploreCallbacks;
import com.garberex.appcompat.widget.cardview.COUICardView;

public abstract class InviteBaseBinding extends ViewDataBinding {
  public final COUICardView cardView;

  public final ImageView imageView;

  public final TextView inviteView;

  public final TextView shareCodeView;

  protected ExploreCallbacks mListener;

  protected InviteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, COUICardView cardView, TextView inviteView, TextView shareCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.inviteView = inviteView;
    this.shareCodeView = shareCodeView;
  }
}
