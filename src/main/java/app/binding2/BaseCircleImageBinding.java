/*
 * Abstract binding for one image view. A subclass receives the view through the constructor and
 * stores a click presenter and an article item in the protected fields, which it reads when
 * binding and on clicks.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class BaseCircleImageBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView image;

  protected app.video2.VideoPlayerCallback presenter;

  protected app.model.RichArticleItem item;

  protected BaseCircleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
