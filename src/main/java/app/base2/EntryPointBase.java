/*
 * Abstract activity-level component base: it joins the per-screen component and injector
 * interfaces with Hilt's ActivityComponent and two entry points. Hilt code that holds the
 * component as DefaultViewModelFactories.ActivityEntryPoint or
 * FragmentComponentManager.FragmentComponentBuilderEntryPoint calls
 * getHiltInternalFactoryFactory() or fragmentComponentBuilder(). Each forwards to an abstract
 * getter that a concrete subclass implements. No state is kept here, so what callers receive is
 * exactly what the subclass getter returns, including null if it returns null.
 */
package app.base2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.ixlalor.community.activity.MainActivityComponent;
import com.ixlalor.community.circle.CircleAllListListener;
import com.ixlalor.community.circle.CirclePlazaListener;
import com.ixlalor.community.circle.CircleRequestListener;
import com.ixlalor.community.circle.CreateCircleListener;
import com.ixlalor.community.circle.EditCircleListener;
import com.ixlalor.community.circle.ManageMembersActivityComponent;
import com.ixlalor.community.circle.MentionMembersListener;
import com.ixlalor.community.common.ui.WebBrowserComponent;
import com.ixlalor.community.invitation.ActivateActivityComponent;
import com.ixlalor.community.invitation.GreetingActivityComponent;
import com.ixlalor.community.invitation.InvitationActivityComponent;
import com.ixlalor.community.invitation.InvitedRecordActivityComponent;
import com.ixlalor.community.profile.ui.AboutActivityComponent;
import com.ixlalor.community.profile.ui.EditProfileActivityComponent;
import com.ixlalor.community.profile.ui.FavoriteActivityComponent;
import com.ixlalor.community.profile.ui.FollowersActivityComponent;
import com.ixlalor.community.profile.ui.FollowingActivityComponent;
import com.ixlalor.community.profile.ui.NotificationSettingsActivityComponent;
import com.ixlalor.community.profile.ui.SettingsActivityComponent;
import com.ixlalor.community.profile.ui.UserProfileActivityComponent;
import com.ixlalor.community.publisher.ui.activity.PublishArticleActivityComponent;
import com.ixlalor.community.search.SearchActivityComponent;
import com.ixlalor.community.social.activity.ChatActivityInjector;
import com.ixlalor.community.social.activity.MessageActivityInjector;
import com.oplus.reward.ui.PointsMallActivityComponent;
import com.oplus.reward.ui.history.PointsHistoryActivityComponent;
import com.oplus.reward.ui.medal.MedalDetailsActivityComponent;
import com.oplus.reward.ui.medal.MedalListActivityComponent;
import com.oplus.reward.ui.medal.MedalSubListActivityComponent;

/**
 * This class declares no members. It only joins every listed interface into one abstract type. Any
 * instance of it can then be cast to any of them. If an interface is removed from this list, a
 * cast of an instance to that interface fails with ClassCastException. Listing the same interface
 * twice does not compile. Types whose simple name would clash or is not imported are written fully
 * qualified. GeneratedComponent appears in every base type in this package.
 */
public abstract 
class EntryPointBase
	implements MainActivityComponent
	, com.ixlalor.community.circle.AddLinkActivityComponent
	, com.ixlalor.community.circle.ArticleActivityComponent
	, CircleAllListListener
	, CirclePlazaListener
	, CircleRequestListener
	, com.ixlalor.community.circle.CommentDetailListener
	, CreateCircleListener
	, EditCircleListener
	, ManageMembersActivityComponent
	, MentionMembersListener
	, WebBrowserComponent
	, ActivateActivityComponent
	, GreetingActivityComponent
	, InvitationActivityComponent
	, InvitedRecordActivityComponent
	, AboutActivityComponent
	, EditProfileActivityComponent
	, FavoriteActivityComponent
	, FollowersActivityComponent
	, FollowingActivityComponent
	, NotificationSettingsActivityComponent
	, SettingsActivityComponent
	, UserProfileActivityComponent
	, PublishArticleActivityComponent
	, SearchActivityComponent
	, ChatActivityInjector
	, MessageActivityInjector
	, PointsMallActivityComponent
	, PointsHistoryActivityComponent
	, MedalDetailsActivityComponent
	, MedalListActivityComponent
	, MedalSubListActivityComponent
	, ActivityComponent
	, DefaultViewModelFactories.ActivityEntryPoint
	, FragmentComponentManager.FragmentComponentBuilderEntryPoint
	, GeneratedComponent
	{
	/**
	 * Supplies the view-model factory factory for activities. It must be implemented by the
	 * concrete component. Its name and type match the getter in FeatureBase, but the two classes
	 * are unrelated, so each needs its own implementation.
	 */
	public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelComponentBuilder();

	/**
	 * Supplies the builder used to create fragment components below this activity component; the
	 * concrete component decides whether each call builds a new builder or reuses one.
	 */
	public abstract FragmentComponentBuilder getFragmentComponentBuilder();

	/**
	 * Satisfies DefaultViewModelFactories.ActivityEntryPoint. The getter is called again on every
	 * call with nothing cached, so a subclass getter that creates a new object yields a different
	 * instance each time.
	 */
	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return getViewModelComponentBuilder();
	}

	/**
	 * Satisfies FragmentComponentManager.FragmentComponentBuilderEntryPoint by forwarding to the
	 * subclass getter. Renaming either abstract getter means every concrete subclass must change
	 * with it.
	 */
	@Override
	public FragmentComponentBuilder fragmentComponentBuilder() {
		return getFragmentComponentBuilder();
	}
}
