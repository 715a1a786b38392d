/*
 * Abstract fragment-level component base, the fragment counterpart of EntryPointBase. It joins the
 * fragment injector and component interfaces with Attachment, Hilt's FragmentComponent and
 * DefaultViewModelFactories.FragmentEntryPoint. Unlike the activity base it holds one forwarding
 * method and no fragment builder getter. A concrete subclass supplies the view-model factory
 * factory, and Hilt code holding the component as FragmentEntryPoint reaches it through
 * getHiltInternalFactoryFactory(). Nothing is stored here, so the result always comes straight
 * from the subclass.
 */
package app.base2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.ixlalor.community.circle.ManageMembersDialogComponent;
import com.ixlalor.community.circle.ManageMembersListener;
import com.ixlalor.community.circle.MentionMembersItemListener;
import com.ixlalor.community.circle.MentionMembersSelectListener;
import com.ixlalor.community.profile.ui.NotificationSettingsFragmentComponent;
import com.ixlalor.community.profile.ui.SettingsFragmentComponent;

import app.account.ui.LoginFragmentInjector;
import app.account.ui.LoginPanelInjector;

import app.hilt.binding.PollEditorFragmentInjector;
import app.hilt.binding.PublishArticleFragmentInjector;
import app.hilt.binding.ArticlePublishFragmentInjector;
import app.hilt.binding.ArticleEditFragmentInjector;

import app.community.report.WebBrowserFragmentInjector;

import app.invitation.Attachment;

import app.profile.fragments.FollowingFragmentInjector;
import app.profile.fragments.EditProfileFragmentInjector;

import circle.ui.AddLinkFragmentInjector;
import circle.ui.ArticleFragmentInjector;
import circle.ui.CircleDisplayListFragmentInjector;
import circle.ui.CircleHomeFragmentInjector;
import circle.ui.CircleListFragmentInjector;
import circle.ui.CirclePlazaFragmentInjector;
import circle.ui.CircleRequestDetailFragmentInjector;
import circle.ui.CircleRequestListFragmentInjector;
import circle.ui.CommentDetailFragmentInjector;
import circle.ui.CreateCircleFragmentInjector;
import circle.ui.EditCircleFragmentInjector;
import circle.ui.ExploreFragmentInjector;

import com.oplus.reward.ui.checkin.CheckInFragmentComponent;

import fragment.MainFragmentComponent;

/**
 * Like the other bases, this declares no members and only joins the listed interfaces. Each
 * interface may appear only once. Removing one makes casts of an instance to it fail with
 * ClassCastException. GeneratedComponent is shared with every other base type here.
 */
public 
abstract 
class FeatureBase 
	implements LoginFragmentInjector
	, app.account.ui.FragmentInjector
	, LoginPanelInjector
	, ManageMembersDialogComponent
	, ManageMembersListener
	, MentionMembersItemListener
	, MentionMembersSelectListener
	, EditCircleFragmentInjector
	, ArticleFragmentInjector
	, CircleDisplayListFragmentInjector
	, CircleHomeFragmentInjector
	, CircleListFragmentInjector
	, CirclePlazaFragmentInjector
	, CircleRequestDetailFragmentInjector
	, CircleRequestListFragmentInjector
	, CommentDetailFragmentInjector
	, CreateCircleFragmentInjector
	, AddLinkFragmentInjector
	, ExploreFragmentInjector
	, app.community.report.ReportFragmentInjector
	, app.community.report.ReportListFragmentInjector
	, app.community.report.ReportPageFragmentInjector
	, WebBrowserFragmentInjector
	, MainFragmentComponent
	, Attachment
	, app.invitation.InvitationFragmentInjector
	, app.invitation.InvitationListFragmentInjector
	, app.invitation.InvitationPageFragmentInjector
	, NotificationSettingsFragmentComponent
	, SettingsFragmentComponent
	, app.profile.fragments.ProfileFragmentInjector
	, app.profile.fragments.ProfileListFragmentInjector
	, app.profile.fragments.ProfileTabFragmentInjector
	, FollowingFragmentInjector
	, EditProfileFragmentInjector
	, app.profile.fragments.ProfilePageFragmentInjector
	, PublishArticleFragmentInjector
	, PollEditorFragmentInjector
	, ArticleEditFragmentInjector
	, ArticlePublishFragmentInjector
	, app.search.ui.SearchFragmentInjector
	, app.search.ui.SearchListFragmentInjector
	, app.search.ui.SearchResultFragmentInjector
	, app.search.ui.SearchTabFragmentInjector
	, app.chat.ui.ChatFragmentInjector
	, app.chat.ui.SystemMessageFragmentInjector
	, app.chat.ui.MessageFragmentInjector
	, app.chat.ui.SocialFragmentInjector
	, CheckInFragmentComponent
	, app.reward2.RewardFragmentInjector
	, FragmentComponent
	, DefaultViewModelFactories.FragmentEntryPoint
	, GeneratedComponent
	{
	// Abstract source for the fragment's view-model factory factory. It has the same name and
	// return type as the activity-level getter in EntryPointBase, but it belongs to this class
	// alone. A concrete component that extends FeatureBase must implement it separately, even if
	// the object it returns is built the same way as the activity's.
	public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelComponentBuilder();

	// Satisfies FragmentEntryPoint by delegating with no caching or null check. Every call reaches
	// the subclass getter again, so its result, or any exception it throws, passes straight
	// through to the caller.
	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return getViewModelComponentBuilder();
	}
}
