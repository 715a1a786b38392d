/*
 * Abstract data-binding holder for a message layout. The constructor stores nine views (avatar,
 * name, title, subtitle, time, content and a barrier) as public final fields. The protected item,
 * currentTime and viewModel fields hold binding variables, and this class itself never reads them.
 */
package social.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.Message;

import com.ixlalor.community.common.ui.widget.AvatarLayout;
import com.ixlalor.community.common.ui.widget.RoundConstraintLayout;
import com.ixlalor.community.social.viewmodel.MessageViewModel;

public abstract class MessageBaseBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final TextView title;

  public final ConstraintLayout content;

  public final TextView time;

  public final RoundConstraintLayout avatarContainer;

  public final TextView nickname;

  public final ImageView avatar;

  public final TextView subtitle;

  public final AvatarLayout avatarLayout;

  protected Message item;

  /**
   * Time value kept beside item. This class only declares it.
   */
  protected long currentTime;

  protected MessageViewModel viewModel;

  protected MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView title, ConstraintLayout content, TextView time,
      RoundConstraintLayout avatarContainer, TextView nickname, ImageView avatar,
      TextView subtitle, AvatarLayout avatarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.title = title;
    this.content = content;
    this.time = time;
    this.avatarContainer = avatarContainer;
    this.nickname = nickname;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.avatarLayout = avatarLayout;
  }
}
