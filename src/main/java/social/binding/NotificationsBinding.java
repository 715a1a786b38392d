/*
 * Binds a notifications header to a MessageHeaderData and a SocialViewModel. Four ObservableInt
 * badge counts drive the text and visibility of four count views, and clicks on four layouts are
 * sent to the view model. Setters and observable callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the object lock. It recomputes
 * only the badge groups whose bits are set, re-registers listeners on the current observables, and
 * writes the views. Click listeners are attached only on a full invalidation, and onItemClick
 * reads viewModel at click time.
 */
package social.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import app.community.messages.BR;

import chat.MessageHeaderData;
import chat.MessageType;

import com.ixlalor.community.social.R;
import com.ixlalor.community.social.viewmodel.SocialViewModel;

import callback.ClickCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationsBinding extends NotificationsBaseBinding implements ClickCallback.OnItemClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the layout ids of views that have no binding expression to slots 9–23 of the mapped
   * array. The nine tagged views take slots 0–8, which is why 24 slots are requested below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.entrance, 9);
      sViewsWithIds.put(R.id.notification_avatar, 10);
      sViewsWithIds.put(R.id.notification_title, 11);
      sViewsWithIds.put(R.id.anchor_notification, 12);
      sViewsWithIds.put(R.id.normal_avatar, 13);
      sViewsWithIds.put(R.id.normal_title, 14);
      sViewsWithIds.put(R.id.anchor_normal, 15);
      sViewsWithIds.put(R.id.new_followers_avatar, 16);
      sViewsWithIds.put(R.id.new_followers_title, 17);
      sViewsWithIds.put(R.id.anchor_new_followers, 18);
      sViewsWithIds.put(R.id.likes_avatar, 19);
      sViewsWithIds.put(R.id.likes_title, 20);
      sViewsWithIds.put(R.id.anchor_likes, 21);
      sViewsWithIds.put(R.id.divider, 22);
      sViewsWithIds.put(R.id.msg_title, 23);
  }
  /**
   * One listener per clickable layout. Each is built with this binding and a fixed code that
   * onItemClick switches on: all 1, normal 2, followed 3, like 4.
   */
  private final View.OnClickListener allClickListener;
  private final View.OnClickListener likeClickListener;
  private final View.OnClickListener followedClickListener;
  private final View.OnClickListener normalClickListener;

  public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 24-slot view array from the root. It uses view tags for slots 0–8 and
    // sViewsWithIds for slots 9–23, and no layouts are included.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots, one per badge, matching updateRegistration ids 0–3
    // in executeBindings. Each index below must match the slot given to that view, for example 0
    // headerLayout, 2 notificationCount and 8 likesCount.
    super(bindingComponent, root, 4
        , (Space) bindings[21]
        , (Space) bindings[18]
        , (Space) bindings[15]
        , (Space) bindings[12]
        , (View) bindings[22]
        , (GridLayout) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[7]
        , (AppCompatImageView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[8]
        , (TextView) bindings[23]
        , (ConstraintLayout) bindings[5]
        , (AppCompatImageView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        );
    // Clears the binding tags on the nine views found by tag, now that they are held in fields.
    this.headerLayout.setTag(null);
    this.likeLayout.setTag(null);
    this.likesCount.setTag(null);
    this.followedLayout.setTag(null);
    this.newFollowersCount.setTag(null);
    this.normalLayout.setTag(null);
    this.normalCount.setTag(null);
    this.allLayout.setTag(null);
    this.notificationCount.setTag(null);
    // Links this binding to the root view so it can be looked up from that view.
    setRootTag(root);
    // The listeners are created before invalidateAll so they exist when the first bind, which
    // carries bit 0x40, attaches them.
    this.allClickListener = new ClickCallback(this, 1);
    this.likeClickListener = new ClickCallback(this, 4);
    this.followedClickListener = new ClickCallback(this, 3);
    this.normalClickListener = new ClickCallback(this, 2);
    // Requests the first full bind. This replaces the all-ones starting value of dirtyFlags with
    // 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 alone selects every badge group, since all four masks 0x51, 0x52, 0x54 and 0x58
        // include it, and it also selects the click-listener block. A full rebind therefore
        // recomputes everything from the current counts.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one set by a setter before executeBindings has
        // run.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The counts variable is bound under the id BR.data. A value of another type throws
    // ClassCastException at the cast.
    if (BR.data == variableId) {
      setCounts((MessageHeaderData) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SocialViewModel) variable);
    }
    else {
      // Unknown ids return false, marking the variable as not part of this layout.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 follower badge,
    // 1 system badge, 2 normal badge, 3 like badge. Each handler sets the matching low bit (0x1,
    // 0x2, 0x4 or 0x8). Returning true makes ViewDataBinding schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onNotificationCountChanged((ObservableInt) object, fieldId);
      case 1 :
        return onMessageCountChanged((ObservableInt) object, fieldId);
      case 2 :
        return onLikesCountChanged((ObservableInt) object, fieldId);
      case 3 :
        return onNewFollowersCountChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 holds counts.getFollowerBadge(). Its bit 0x1 selects the 0x51 group, which updates
   * newFollowersCount.
   */
  private boolean onNotificationCountChanged(ObservableInt ObservableInt0, int fieldId) {
    // Only a whole-object change (BR._all), the id an ObservableInt reports when its value is set,
    // marks the badge dirty. Any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 holds counts.getSystemBadge(). Bit 0x2 selects the 0x52 group, which feeds
   * notificationCount.
   */
  private boolean onMessageCountChanged(ObservableInt ObservableInt1, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 holds counts.getNormalBadge(). Bit 0x4 selects the 0x54 group, which feeds normalCount.
   */
  private boolean onLikesCountChanged(ObservableInt ObservableInt2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 holds counts.getLikeBadge(). Bit 0x8 selects the 0x58 group, which feeds likesCount.
   */
  private boolean onNewFollowersCountChanged(ObservableInt ObservableInt3, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Replacing counts sets bit 0x10, which is in all four group masks, so every badge is read again
   * from the new object and re-registered. Null counts bind all four values as 0, which hides
   * them.
   */
  public void setCounts(MessageHeaderData counts) {
    this.counts = counts;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    // Notifies observers of this binding under BR.counts, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(BR.counts);
    super.requestRebind();
  }

  /**
   * Bit 0x20 is in no mask read by executeBindings, so no view is rewritten. The new view model
   * still takes effect because onItemClick reads this.viewModel on each click.
   */
  public void setViewModel(SocialViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int code, View view) {
    switch(code) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SocialViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The all layout passes -1 instead of a MessageType code.
            viewModel.onNotificationAction(-1);
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SocialViewModel viewModel = this.viewModel;
        // viewModel.onNotificationAction(MessageType.Normal.getCode())
        int viewModelOnNotificationActionChatMessageTypeNormalCode = 0;
        // viewModel.onNotificationAction(MessageType.Normal.getCode())
        boolean viewModelOnNotificationActionChatMessageTypeNormalCodeJavaLangObjectNull = false;
        // MessageType.Normal.getCode()
        int chatMessageTypeNormalCode = 0;
        // MessageType.Normal.getCode()
        boolean chatMessageTypeNormalCodeJavaLangObjectNull = false;
        // MessageType.Normal
        MessageType chatMessageTypeNormal = MessageType.Normal;

        // The Normal, Followed and Like cases pass the getCode() of the matching MessageType
        // constant. The flag variables only gate the call, which runs when both viewModel and the
        // constant are non-null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            chatMessageTypeNormalCodeJavaLangObjectNull = (chatMessageTypeNormal) != (null);
            if (chatMessageTypeNormalCodeJavaLangObjectNull) {

                chatMessageTypeNormalCode = chatMessageTypeNormal.getCode();

                // viewModel.onNotificationAction(MessageType.Normal.getCode())
                viewModelOnNotificationActionChatMessageTypeNormalCode = chatMessageTypeNormalCode;
                viewModelOnNotificationActionChatMessageTypeNormalCodeJavaLangObjectNull = true;
            }
            if (viewModelOnNotificationActionChatMessageTypeNormalCodeJavaLangObjectNull) {
                viewModel.onNotificationAction(viewModelOnNotificationActionChatMessageTypeNormalCode);
            }
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SocialViewModel viewModel = this.viewModel;
        // viewModel.onNotificationAction(MessageType.Followed.getCode())
        int viewModelOnNotificationActionChatMessageTypeFollowedCode = 0;
        // viewModel.onNotificationAction(MessageType.Followed.getCode())
        boolean viewModelOnNotificationActionChatMessageTypeFollowedCodeJavaLangObjectNull = false;
        // MessageType.Followed.getCode()
        int chatMessageTypeFollowedCode = 0;
        // MessageType.Followed.getCode()
        boolean chatMessageTypeFollowedCodeJavaLangObjectNull = false;
        // MessageType.Followed
        MessageType chatMessageTypeFollowed = MessageType.Followed;

        // Same pattern as the Normal case, using MessageType.Followed for the followed layout.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            chatMessageTypeFollowedCodeJavaLangObjectNull = (chatMessageTypeFollowed) != (null);
            if (chatMessageTypeFollowedCodeJavaLangObjectNull) {

                chatMessageTypeFollowedCode = chatMessageTypeFollowed.getCode();

                // viewModel.onNotificationAction(MessageType.Followed.getCode())
                viewModelOnNotificationActionChatMessageTypeFollowedCode = chatMessageTypeFollowedCode;
                viewModelOnNotificationActionChatMessageTypeFollowedCodeJavaLangObjectNull = true;
            }
            if (viewModelOnNotificationActionChatMessageTypeFollowedCodeJavaLangObjectNull) {
                viewModel.onNotificationAction(viewModelOnNotificationActionChatMessageTypeFollowedCode);
            }
        }
        break;
      }
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SocialViewModel viewModel = this.viewModel;
        // viewModel.onNotificationAction(MessageType.Like.getCode())
        int viewModelOnNotificationActionChatMessageTypeLikeCode = 0;
        // viewModel.onNotificationAction(MessageType.Like.getCode())
        boolean viewModelOnNotificationActionChatMessageTypeLikeCodeJavaLangObjectNull = false;
        // MessageType.Like.getCode()
        int chatMessageTypeLikeCode = 0;
        // MessageType.Like.getCode()
        boolean chatMessageTypeLikeCodeJavaLangObjectNull = false;
        // MessageType.Like
        MessageType chatMessageTypeLike = MessageType.Like;

        // Same pattern, using MessageType.Like for the like layout.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            chatMessageTypeLikeCodeJavaLangObjectNull = (chatMessageTypeLike) != (null);
            if (chatMessageTypeLikeCodeJavaLangObjectNull) {

                chatMessageTypeLikeCode = chatMessageTypeLike.getCode();

                // viewModel.onNotificationAction(MessageType.Like.getCode())
                viewModelOnNotificationActionChatMessageTypeLikeCode = chatMessageTypeLikeCode;
                viewModelOnNotificationActionChatMessageTypeLikeCodeJavaLangObjectNull = true;
            }
            if (viewModelOnNotificationActionChatMessageTypeLikeCodeJavaLangObjectNull) {
                viewModel.onNotificationAction(viewModelOnNotificationActionChatMessageTypeLikeCode);
            }
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears dirtyFlags under the lock, so bits set during this pass schedule another
    // pass instead of being lost. counts is also read once, so every group in this pass uses the
    // same object.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // counts
    MessageHeaderData counts_ = counts;
    // counts.getFollowerBadge()
    ObservableInt countsFollowerBadge = null;
    // counts.getSystemBadge()
    ObservableInt countsSystemBadge = null;
    // counts.getNormalBadge()
    ObservableInt countsNormalBadge = null;
    // counts.getLikeBadge()
    ObservableInt countsLikeBadge = null;
    // countsNormalBadge > 0
    boolean countsNormalBadgeGt0 = false;
    // countsSystemBadge > 0
    boolean countsSystemBadgeGt0 = false;
    // countsNormalBadge > 99
    boolean countsNormalBadgeGt99 = false;
    // countsFollowerBadge > 99
    boolean countsFollowerBadgeGt99 = false;
    // countsLikeBadge > 0
    boolean countsLikeBadgeGt0 = false;
    // countsSystemBadge > 99
    boolean countsSystemBadgeGt99 = false;
    // countsLikeBadge > 99
    boolean countsLikeBadgeGt99 = false;
    // countsFollowerBadge > 0
    boolean countsFollowerBadgeGt0 = false;
    // countsLikeBadge > 0 ? View.VISIBLE : View.GONE
    int countsLikeBadgeGt0ViewVISIBLEViewGONE = 0;
    // countsLikeBadge > 99 ? "99+" : String.valueOf(countsLikeBadge.get())
    String countsLikeBadgeGt99Android99StringValueOfCountsLikeBadgeGet = null;
    // String.valueOf(countsLikeBadge.get())
    String countsLikeBadgeGetString = null;
    // countsLikeBadge.get()
    int countsLikeBadgeGet = 0;
    // countsSystemBadge > 0 ? View.VISIBLE : View.GONE
    int countsSystemBadgeGt0ViewVISIBLEViewGONE = 0;
    // countsSystemBadge > 99 ? "99+" : String.valueOf(countsSystemBadge.get())
    String countsSystemBadgeGt99Android99StringValueOfCountsSystemBadgeGet = null;
    // String.valueOf(countsSystemBadge.get())
    String countsSystemBadgeGetString = null;
    // countsSystemBadge.get()
    int countsSystemBadgeGet = 0;
    // countsFollowerBadge > 0 ? View.VISIBLE : View.GONE
    int countsFollowerBadgeGt0ViewVISIBLEViewGONE = 0;
    // countsFollowerBadge > 99 ? "99+" : String.valueOf(countsFollowerBadge.get())
    String countsFollowerBadgeGt99Android99StringValueOfCountsFollowerBadgeGet = null;
    // String.valueOf(countsFollowerBadge.get())
    String countsFollowerBadgeGetString = null;
    // countsFollowerBadge.get()
    int countsFollowerBadgeGet = 0;
    // countsNormalBadge > 0 ? View.VISIBLE : View.GONE
    int countsNormalBadgeGt0ViewVISIBLEViewGONE = 0;
    // countsNormalBadge > 99 ? "99+" : String.valueOf(countsNormalBadge.get())
    String countsNormalBadgeGt99Android99StringValueOfCountsNormalBadgeGet = null;
    // String.valueOf(countsNormalBadge.get())
    String countsNormalBadgeGetString = null;
    // countsNormalBadge.get()
    int countsNormalBadgeGet = 0;

    // 0x5f is the union of the badge bits 0x1–0x8, counts 0x10 and full invalidation 0x40. Each
    // block below recomputes one badge when its own bit, 0x10 or 0x40 is set.
    if ((dirtyFlags & 0x5fL) != 0) {

            // Follower badge group. A count of 150 gives the text "99+" and VISIBLE, 42 gives "42"
            // and VISIBLE, and 0 gives "0" and GONE.
            if ((dirtyFlags & 0x51L) != 0) {
            if (counts_ != null) {
                    // read counts.getFollowerBadge()
                    countsFollowerBadge = counts_.getFollowerBadge();
            }
            // Registering slot 0 on the current observable moves the listener when counts was
            // replaced. A null badge removes the earlier listener.
            updateRegistration(0, countsFollowerBadge);


            // A null badge, or null counts, leaves the value at 0, so the count view ends up
            // hidden.
            if (countsFollowerBadge != null) {
                // read countsFollowerBadge.get()
                countsFollowerBadgeGet = countsFollowerBadge.get();
            }


            // read String.valueOf(countsFollowerBadge.get())
            countsFollowerBadgeGetString = String.valueOf(countsFollowerBadgeGet);
                // read countsFollowerBadge > 99
                countsFollowerBadgeGt99 = (countsFollowerBadgeGet) > (99);
                // read countsFollowerBadge > 0
                countsFollowerBadgeGt0 = (countsFollowerBadgeGet) > (0);
            if((dirtyFlags & 0x51L) != 0) {
                if(countsFollowerBadgeGt99) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x51L) != 0) {
                if(countsFollowerBadgeGt0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read countsFollowerBadge > 0 ? View.VISIBLE : View.GONE
                countsFollowerBadgeGt0ViewVISIBLEViewGONE = ((countsFollowerBadgeGt0) ? (View.VISIBLE) : (View.GONE));


                // read countsFollowerBadge > 99 ? "99+" : String.valueOf(countsFollowerBadge.get())
                countsFollowerBadgeGt99Android99StringValueOfCountsFollowerBadgeGet = ((countsFollowerBadgeGt99) ? ("99+") : (countsFollowerBadgeGetString));
            }

            // System badge group, slot 1. Its text and visibility go to notificationCount.
            if ((dirtyFlags & 0x52L) != 0) {
            if (counts_ != null) {
                    // read counts.getSystemBadge()
                    countsSystemBadge = counts_.getSystemBadge();
            }
            updateRegistration(1, countsSystemBadge);


            if (countsSystemBadge != null) {
                // read countsSystemBadge.get()
                countsSystemBadgeGet = countsSystemBadge.get();
            }


            // read String.valueOf(countsSystemBadge.get())
            countsSystemBadgeGetString = String.valueOf(countsSystemBadgeGet);
                // read countsSystemBadge > 0
                countsSystemBadgeGt0 = (countsSystemBadgeGet) > (0);
                // read countsSystemBadge > 99
                countsSystemBadgeGt99 = (countsSystemBadgeGet) > (99);
            if((dirtyFlags & 0x52L) != 0) {
                if(countsSystemBadgeGt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x52L) != 0) {
                if(countsSystemBadgeGt99) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read countsSystemBadge > 0 ? View.VISIBLE : View.GONE
                countsSystemBadgeGt0ViewVISIBLEViewGONE = ((countsSystemBadgeGt0) ? (View.VISIBLE) : (View.GONE));


                // read countsSystemBadge > 99 ? "99+" : String.valueOf(countsSystemBadge.get())
                countsSystemBadgeGt99Android99StringValueOfCountsSystemBadgeGet = ((countsSystemBadgeGt99) ? ("99+") : (countsSystemBadgeGetString));
            }

            // Normal badge group, slot 2, which feeds normalCount.
            if ((dirtyFlags & 0x54L) != 0) {
            if (counts_ != null) {
                    // read counts.getNormalBadge()
                    countsNormalBadge = counts_.getNormalBadge();
            }
            updateRegistration(2, countsNormalBadge);


            if (countsNormalBadge != null) {
                // read countsNormalBadge.get()
                countsNormalBadgeGet = countsNormalBadge.get();
            }


            // read String.valueOf(countsNormalBadge.get())
            countsNormalBadgeGetString = String.valueOf(countsNormalBadgeGet);
                // read countsNormalBadge > 0
                countsNormalBadgeGt0 = (countsNormalBadgeGet) > (0);
                // read countsNormalBadge > 99
                countsNormalBadgeGt99 = (countsNormalBadgeGet) > (99);
            if((dirtyFlags & 0x54L) != 0) {
                if(countsNormalBadgeGt99) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x54L) != 0) {
                if(countsNormalBadgeGt0) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read countsNormalBadge > 0 ? View.VISIBLE : View.GONE
                countsNormalBadgeGt0ViewVISIBLEViewGONE = ((countsNormalBadgeGt0) ? (View.VISIBLE) : (View.GONE));


                // read countsNormalBadge > 99 ? "99+" : String.valueOf(countsNormalBadge.get())
                countsNormalBadgeGt99Android99StringValueOfCountsNormalBadgeGet = ((countsNormalBadgeGt99) ? ("99+") : (countsNormalBadgeGetString));
            }

            // Like badge group, slot 3, which feeds likesCount.
            if ((dirtyFlags & 0x58L) != 0) {
            if (counts_ != null) {
                    // read counts.getLikeBadge()
                    countsLikeBadge = counts_.getLikeBadge();
            }
            updateRegistration(3, countsLikeBadge);


            if (countsLikeBadge != null) {
                // read countsLikeBadge.get()
                countsLikeBadgeGet = countsLikeBadge.get();
            }


            // read String.valueOf(countsLikeBadge.get())
            countsLikeBadgeGetString = String.valueOf(countsLikeBadgeGet);
                // read countsLikeBadge > 0
                countsLikeBadgeGt0 = (countsLikeBadgeGet) > (0);
                // read countsLikeBadge > 99
                countsLikeBadgeGt99 = (countsLikeBadgeGet) > (99);
            if((dirtyFlags & 0x58L) != 0) {
                if(countsLikeBadgeGt0) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x58L) != 0) {
                if(countsLikeBadgeGt99) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read countsLikeBadge > 0 ? View.VISIBLE : View.GONE
                countsLikeBadgeGt0ViewVISIBLEViewGONE = ((countsLikeBadgeGt0) ? (View.VISIBLE) : (View.GONE));


                // read countsLikeBadge > 99 ? "99+" : String.valueOf(countsLikeBadge.get())
                countsLikeBadgeGt99Android99StringValueOfCountsLikeBadgeGet = ((countsLikeBadgeGt99) ? ("99+") : (countsLikeBadgeGetString));
            }
    }

      // The listeners are fixed final objects, so they are attached only on a full invalidation
      // (0x40) and not on every counts change.
      if (((dirtyFlags & 0x40L) != 0)) {
        this.likeLayout.setOnClickListener(this.likeClickListener);
        this.followedLayout.setOnClickListener(this.followedClickListener);
        this.normalLayout.setOnClickListener(this.normalClickListener);
        this.allLayout.setOnClickListener(this.allClickListener);
      }
    // Each view write uses the same mask as the group that computed its values. Count views whose
    // badge did not change keep their text and visibility untouched.
    if ((dirtyFlags & 0x58L) != 0) {
      TextViewBindingAdapter.setText(this.likesCount, countsLikeBadgeGt99Android99StringValueOfCountsLikeBadgeGet);
        this.likesCount.setVisibility(countsLikeBadgeGt0ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      TextViewBindingAdapter.setText(this.newFollowersCount, countsFollowerBadgeGt99Android99StringValueOfCountsFollowerBadgeGet);
        this.newFollowersCount.setVisibility(countsFollowerBadgeGt0ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x54L) != 0) {
      TextViewBindingAdapter.setText(this.normalCount, countsNormalBadgeGt99Android99StringValueOfCountsNormalBadgeGet);
        this.normalCount.setVisibility(countsNormalBadgeGt0ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x52L) != 0) {
      TextViewBindingAdapter.setText(this.notificationCount, countsSystemBadgeGt99Android99StringValueOfCountsSystemBadgeGet);
        this.notificationCount.setVisibility(countsSystemBadgeGt0ViewVISIBLEViewGONE);
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40 before
   * any bind takes place.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): counts.followerBadge
      flag 1 (0x2L): counts.systemBadge
      flag 2 (0x4L): counts.normalBadge
      flag 3 (0x8L): counts.likeBadge
      flag 4 (0x10L): counts
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
