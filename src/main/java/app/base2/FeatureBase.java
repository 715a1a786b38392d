package app.base2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.ixlalor.community.circle.ManageMembersDialogComponent;
import com.ixlalor.community.circle.ManageMembersListener;
import com.ixlalor.community.circle.MentionMembersItemListener;
import com.ixlalor.community.circle.MentionMembersSelectListener;
import com.ixlalor.community.profile.ui.ProfileFragmentComponent;
import com.ixlalor.community.profile.ui.SettingsFragmentComponent;

import app.account.ui.HomeApiService;
import app.account.ui.LoginPanelInjector;

import app.hilt.binding.PollEditorFragmentInjector;
import app.hilt.binding.PublishArticleFragmentInjector;
import app.hilt.binding.ArticlePublishFragmentInjector;
import app.hilt.binding.ArticleEditFragmentInjector;

import app.community.report.WebBrowserFragmentInjector;

import app.invitation.Attachment;

import app.profile.fragments.ReplyPage;
import app.profile.fragments.RichEditorReleaser;

import circle.ui.ActivityInjector;
import circle.ui.ActivityInjector2;
import circle.ui.CircleHomeFragmentInjector;
import circle.ui.ConnectivityHostInjector;
import circle.ui.DialogFragmentInjector;
import circle.ui.DialogInjector;
import circle.ui.FragmentInjector;
import circle.ui.FragmentInjector2;
import circle.ui.ReceiverInjector;
import circle.ui.ReceiverInjector2;
import circle.ui.ServiceInjector;
import circle.ui.ServiceInjector2;

import com.oplus.reward.ui.checkin.CheckInFragmentComponent;

import fragment.MainFragmentComponent;

/**
 * Like the other bases, this declares no members and only joins the listed interfaces.
 * app.account.ui.FragmentInjector is written fully qualified because circle.ui.FragmentInjector is
 * imported under the same simple name. Importing both would not compile. The same holds for any
 * other entry whose simple name is already taken. Each interface may appear only once. Removing
 * one makes casts of an instance to it fail with ClassCastException. il.a_2 is shared with every
 * other base type here.
 */
public 
abstract 
class FeatureBase 
	implements HomeApiService
	, app.account.ui.FragmentInjector
	, LoginPanelInjector
	, ManageMembersDialogComponent
	, ManageMembersListener
	, MentionMembersItemListener
	, MentionMembersSelectListener
	, FragmentInjector2
	, ReceiverInjector
	, ReceiverInjector2
	, CircleHomeFragmentInjector
	, DialogInjector
	, ActivityInjector2
	, ServiceInjector2
	, ActivityInjector
	, ConnectivityHostInjector
	, ServiceInjector
	, FragmentInjector
	, DialogFragmentInjector
	, app.community.report.ReportFragmentInjector
	, app.community.report.ReportListFragmentInjector
	, app.community.report.ReportPageFragmentInjector
	, WebBrowserFragmentInjector
	, MainFragmentComponent
	, Attachment
	, app.invitation.InvitationFragmentInjector
	, app.invitation.InvitationListFragmentInjector
	, app.invitation.InvitationPageFragmentInjector
	, ProfileFragmentComponent
	, SettingsFragmentComponent
	, app.profile.fragments.ProfileFragmentInjector
	, app.profile.fragments.ProfileListFragmentInjector
	, app.profile.fragments.ProfileTabFragmentInjector
	, ReplyPage
	, RichEditorReleaser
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
	, app.chat.ui.ChatListFragmentInjector
	, app.chat.ui.ChatPageFragmentInjector
	, app.chat.ui.MimeTypeUtils
	, CheckInFragmentComponent
	, app.reward2.RewardFragmentInjector
	, FragmentComponent
	, DefaultViewModelFactories.FragmentEntryPoint
	, GeneratedComponent
	{
	public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelComponentBuilder();

	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return getViewModelComponentBuilder();
	}
}
