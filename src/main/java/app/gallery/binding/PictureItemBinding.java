/*
 * Inflates one layout and turns each click on its root view into a call of the handler held in a
 * field, which setHandler can replace at any time. The data-binding hooks below do nothing, so
 * nothing is bound from layout expressions.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding for the list_item_camera layout: the tile that opens the camera. Its one variable is the
 * click handler.
 */
public class PictureItemBinding extends ViewDataBinding {
  @Nullable
  private Function0<Unit> mHandler;

  public PictureItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The field is read on each click rather than captured here, so a handler set after
    // construction still fires. With no handler set, a click does nothing.
    root.setOnClickListener(v -> {
      Function0<Unit> handler = mHandler;
      if (handler != null) handler.invoke();
    });
  }

  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return new PictureItemBinding(null, inflater.inflate(R.layout.list_item_camera, root, attachToRoot));
  }

  public void setHandler(@Nullable Function0<Unit> handler) {
    mHandler = handler;
  }

  @Nullable
  public Function0<Unit> getHandler() {
    return mHandler;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the handler can't be set as a binding variable, only through
    // setHandler.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
