/*
 * Builds the application's object graph as a tree of nested components. An application-wide
 * component holds the context module and ten lazily created singletons, and hands out
 * activity-retained components. Those in turn create activity, fragment and view-model components,
 * which reach back to their parents for shared objects. Each component keeps one Provider field
 * per binding, and a SwitchingProvider keyed by an integer id turns a get() call into the matching
 * constructor or factory call. Providers wrapped in DoubleCheck cache their first result for the
 * life of their owning component, while view-model providers build a new instance on every get().
 * Each builder must receive its one required input before build() is called.
 */
package app.base2;

import android.app.Activity;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.account.ui.FacadeFragmentFieldInjector;
import app.account.ui.FacadeFragment;
import app.account.ui.LoginFragment;
import app.api.DefaultArticleRepository;
import app.api.DefaultCircleRepository;
import app.api.DefaultMentionHistoryRepository;
import app.chat.ui.ChatFragment;
import app.chat.ui.SystemMessageFragment;
import app.chat.ui.MessageFragment;
import app.checkin2.DefaultCheckInRepository;
import app.checkin2.DefaultMedalRepository;
import app.checkin2.DefaultPointsRepository;
import app.circle2.DefaultCircleJoinedListRepository;
import app.circle2.DefaultCommonRepository;
import app.circle2.DefaultImageRepository;
import com.ixlalor.community.common.repository.DefaultGlobalRepository;
import app.common.CommonViewModelKey;
import app.common.GlobalViewModelKey;
import app.common.util.ForumConfig;
import app.community.report.ReportFragment;
import app.community.report.ReportSubmitFragment;
import app.community.report.ReportTypesFragment;
import app.community.report.WebBrowserFragment;
import app.data.chat.DefaultSocialRepository;
import app.database.DaoProvider;
import app.di.ChatViewModelKey;
import app.di.MessageViewModelKey;
import app.di.SocialViewModelKey;
import app.di.SystemMessageViewModelKey;
import app.forum.ForumConfigModule;
import app.hilt.binding.ArticleEditFragment;
import app.hilt.binding.ArticlePublishFragment;
import app.hilt.binding.PollEditorFragment;
import app.hilt.binding.PublishArticleFragment;
import app.homerepo.DefaultHomeRepository;
import app.invitation.ActivateFragment;
import app.invitation.ActivateViewModelKey;
import app.invitation.GreetingFragment;
import app.invitation.GreetingFragmentInjector;
import app.invitation.InvitationFragment;
import app.invitation.InvitationViewModelKey;
import app.invitation.InvitedRecordFragment;
import app.invitation.provider.InvitationProvider;
import app.invitation.provider.UserService;
import app.invitation2.DefaultInvitationRepository;
import app.invitation2.InvitationRepository;
import app.invitation2.InvitationRepositoryFactory;
import app.local.dao.UserDao;
import member.presenter.ArticleCommentViewModelKey;
import member.presenter.CircleArticleViewModelKey;
import member.presenter.CircleCommonViewModelKey;
import member.presenter.CircleDisplayListViewModelKey;
import member.presenter.CircleListViewModelKey;
import member.presenter.CirclePlazaViewModelKey;
import member.presenter.CircleRequestViewModelKey;
import member.presenter.CommentDetailViewModelKey;
import member.presenter.CreateCircleViewModelKey;
import member.presenter.EditCircleViewModelKey;
import member.presenter.HomeViewModelKey;
import member.presenter.ManageMembersViewModelKey;
import member.presenter.MentionMembersViewModelKey;
import member.presenter.MyCircleModelKey;
import app.paging.vm.ArticleSearchViewModelKey;
import app.paging.vm.CircleSearchPageViewModelKey;
import app.paging.vm.HotTopicsViewModelKey;
import app.paging.vm.SearchViewModelKey;
import app.paging.vm.UserSearchPageViewModelKey;
import app.profile.EditProfileViewModelKey;
import app.profile.FavoriteViewModelKey;
import app.profile.FollowersViewModelKey;
import app.profile.FollowingViewModelKey;
import app.profile.ProfileViewModelKey;
import app.profile.UserProfileViewModelKey;
import app.profile.fragments.EditProfileFragment;
import app.profile.fragments.FavoriteFragment;
import app.profile.fragments.FollowersFragment;
import app.profile.fragments.FollowingFragment;
import app.profile.fragments.UserProfileFragment;
import app.publisher.PublishArticleViewModelKey;
import app.repo.DefaultProfileRepository;
import app.repo.FavoriteRepositoryImpl;
import app.reward2.RedCoinsAgreementFragment;
import app.search.repository.ArticleSearchRepository;
import app.search.repository.CircleSearchRepository;
import app.search.repository.DatastoreSearchHistoryRepository;
import app.search.repository.UserSearchRepository;
import app.search.ui.ArticleSearchFragment;
import app.search.ui.CircleSearchFragment;
import app.search.ui.HotTopicsFragment;
import app.search.ui.UserSearchPageFragment;
import circle.ui.AddLinkFragment;
import circle.ui.ArticleFragment;
import circle.ui.CircleDisplayListFragment;
import circle.ui.CircleListFragment;
import circle.ui.CirclePlazaFragment;
import circle.ui.CircleRequestDetailFragment;
import circle.ui.CircleRequestListFragment;
import circle.ui.CommentDetailFragment;
import circle.ui.ConnectivityHostBinder;
import circle.ui.ConnectivityInjector;
import circle.ui.CreateCircleFragment;
import circle.ui.EditCircleFragment;
import circle.ui.ExploreFragment;
import network.ConnectivityProvider;
import network.ProviderFactory;
import network.UploadApi;
import publisher.repository.DefaultPublisherRepository;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ixlalor.community.App;
import com.ixlalor.community.account.ui.LoginPanelFragment;
import com.ixlalor.community.activity.MainActivity;
import com.ixlalor.community.circle.AddLinkActivity;
import com.ixlalor.community.circle.ArticleActivity;
import com.ixlalor.community.circle.CircleAllListActivity;
import com.ixlalor.community.circle.CirclePlazaActivity;
import com.ixlalor.community.circle.CircleRequestActivity;
import com.ixlalor.community.circle.CommentDetailActivity;
import com.ixlalor.community.circle.CreateCircleActivity;
import com.ixlalor.community.circle.EditCircleActivity;
import com.ixlalor.community.circle.ManageMembersActivity;
import com.ixlalor.community.circle.MentionMembersActivity;
import com.ixlalor.community.circle.ui.fragment.CircleHomeFragment;
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleDisplayListViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleListViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CirclePlazaViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CircleRequestViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel;
import com.ixlalor.community.circle.ui.viewmodel.CreateCircleViewModel;
import com.ixlalor.community.circle.ui.viewmodel.EditCircleViewModel;
import com.ixlalor.community.circle.ui.viewmodel.HomeViewModel;
import com.ixlalor.community.circle.ui.viewmodel.ManageMembersViewModel;
import com.ixlalor.community.circle.ui.viewmodel.MentionMembersViewModel;
import com.ixlalor.community.circle.ui.viewmodel.MyCircleModel;
import com.ixlalor.community.common.ui.WebBrowser;
import com.ixlalor.community.common.viewmodel.CommonViewModel;
import com.ixlalor.community.common.viewmodel.GlobalViewModel;
import com.ixlalor.community.fragment.main.MainFragment;
import com.ixlalor.community.invitation.ActivateActivity;
import com.ixlalor.community.invitation.GreetingActivity;
import com.ixlalor.community.invitation.InvitationActivity;
import com.ixlalor.community.invitation.InvitationActivityInjector;
import com.ixlalor.community.invitation.InvitedRecordActivity;
import com.ixlalor.community.invitation.ui.fragment.ActivateViewModel;
import com.ixlalor.community.invitation.ui.fragment.InvitationViewModel;
import com.ixlalor.community.profile.ui.AboutActivity;
import com.ixlalor.community.profile.ui.EditProfileActivity;
import com.ixlalor.community.profile.ui.FavoriteActivity;
import com.ixlalor.community.profile.ui.FollowersActivity;
import com.ixlalor.community.profile.ui.FollowingActivity;
import com.ixlalor.community.profile.ui.NotificationSettingsActivity;
import com.ixlalor.community.profile.ui.NotificationSettingsFragment;
import com.ixlalor.community.profile.ui.SettingsActivity;
import com.ixlalor.community.profile.ui.UserProfileActivity;
import com.ixlalor.community.profile.ui.fragment.ProfileFragment;
import com.ixlalor.community.profile.ui.viewmodels.EditProfileViewModel;
import com.ixlalor.community.profile.ui.viewmodels.FavoriteViewModel;
import com.ixlalor.community.profile.ui.viewmodels.FollowersViewModel;
import com.ixlalor.community.profile.ui.viewmodels.FollowingViewModel;
import com.ixlalor.community.profile.ui.viewmodels.ProfileViewModel;
import com.ixlalor.community.profile.ui.viewmodels.UserProfileViewModel;
import com.ixlalor.community.publisher.ui.activity.PublishArticleActivity;
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel;
import com.ixlalor.community.search.SearchActivity;
import com.ixlalor.community.search.ui.viewmodels.ArticleSearchPageViewModel;
import com.ixlalor.community.search.ui.viewmodels.CircleSearchPageViewModel;
import com.ixlalor.community.search.ui.viewmodels.HotTopicsViewModel;
import com.ixlalor.community.search.ui.viewmodels.SearchViewModel;
import com.ixlalor.community.search.ui.viewmodels.UserSearchPageViewModel;
import com.ixlalor.community.social.activity.ChatActivity;
import com.ixlalor.community.social.activity.MessageActivity;
import com.ixlalor.community.social.fragment.SocialFragment;
import com.ixlalor.community.social.viewmodel.ChatViewModel;
import com.ixlalor.community.social.viewmodel.MessageViewModel;
import com.ixlalor.community.social.viewmodel.SocialViewModel;
import com.ixlalor.community.social.viewmodel.SystemMessageViewModel;
import com.oplus.reward.ui.PointsMallActivity;
import com.oplus.reward.ui.PointsMallViewModel;
import com.oplus.reward.ui.PointsMallViewModelKey;
import com.oplus.reward.ui.checkin.CheckInFragment;
import com.oplus.reward.ui.checkin.CheckInViewModel;
import com.oplus.reward.ui.checkin.CheckInViewModelKey;
import com.oplus.reward.ui.history.PointsHistoryActivity;
import com.oplus.reward.ui.history.PointsHistoryViewModel;
import com.oplus.reward.ui.history.PointsHistoryViewModelKey;
import com.oplus.reward.ui.medal.MedalDetailsActivity;
import com.oplus.reward.ui.medal.MedalDetailsViewModel;
import com.oplus.reward.ui.medal.MedalDetailsViewModelKey;
import com.oplus.reward.ui.medal.MedalListActivity;
import com.oplus.reward.ui.medal.MedalListViewModel;
import com.oplus.reward.ui.medal.MedalListViewModelKey;
import com.oplus.reward.ui.medal.MedalSubListActivity;
import com.oplus.reward.ui.medal.MedalSubListViewModel;
import com.oplus.reward.ui.medal.MedalSubListViewModelKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fragment.MainFragmentFieldInjector;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the component tree. It owns the application-scoped providers and creates
 * activity-retained components on request; every child component keeps a reference back to this
 * instance and reads its provider fields directly.
 */
public final class AppComponentImpl extends ServiceBase {

  /**
   * Source of the application Context and Application. Provider ids 1 and 6 read it when their
   * get() runs, and the activity component reads it each time it assembles a view-model factory.
   */
  private final ApplicationContextModule contextModule;

  /**
   * Self-reference passed to every nested provider and builder. Field initializers run before the
   * constructor body, so this is already non-null when initialize() hands it to the providers.
   */
  private final AppComponentImpl appComponentImpl = this;

  /**
   * Each Provider field from here down is assigned once in initialize() and holds a
   * DoubleCheck-wrapped SwitchingProvider. Every activity, fragment and view-model component built
   * below this instance therefore sees one shared object per binding.
   */
  private Provider<ForumConfig> forumConfigProvider;

  /**
   * Read by InvitationActivity, ArticleFragment, CommentDetailFragment and InvitationViewModel
   * injection, so all of them receive the same ConnectivityManager.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Handed to FacadeFragment, GreetingFragment and MainFragment. All three get the same object
   * once it has been created.
   */
  private Provider<UserService> userServiceProvider;

  /**
   * Read only inside provider id 3, which passes the cached DefaultInvitationRepository to
   * InvitationRepositoryFactory.
   */
  private Provider<DefaultInvitationRepository> defaultInvitationRepositoryProvider;

  /**
   * Interface-typed binding consumed by ActivateViewModel and InvitationViewModel. The factory
   * result is itself cached, so both view models share one InvitationRepository per application
   * component.
   */
  private Provider<InvitationRepository> invitationRepositoryProvider;

  /**
   * Shared by more view models than any other binding: ArticleComment, CircleArticle,
   * CommentDetail, Common, Favorite, Home, MyCircle, Profile and UserProfile all receive this one
   * instance, even though each view model may live in a different view-model component.
   */
  private Provider<DefaultCommonRepository> defaultCommonRepositoryProvider;

  /**
   * Consumed only by provider id 6 when it builds the image repository.
   */
  private Provider<UploadApi> uploadApiProvider;

  /**
   * Given to the CreateCircle, EditCircle, EditProfile and Global view models.
   */
  private Provider<DefaultImageRepository> defaultImageRepositoryProvider;

  /**
   * Given to the EditProfile, Global and Profile view models.
   */
  private Provider<UserDao> userDaoProvider;

  /**
   * Consumed only by GlobalViewModel, through view-model provider id 29.
   */
  private Provider<DefaultGlobalRepository> globalRepositoryImplProvider;

  /**
   * Private, so the only way to create the component is Builder.build(). That method has already
   * rejected a missing module before this constructor runs.
   */
  private AppComponentImpl(ApplicationContextModule contextModuleParam) {

    // Stored before initialize(). The providers read contextModule only when their get() runs, and
    // by then it is always set.
    this.contextModule = contextModuleParam;
    initialize(contextModuleParam);

  }

  /**
   * Each call returns a new, empty Builder. Components built from different builders share
   * nothing, not even the cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Writes the cached ForumConfig into the App. On the first call, provider id 0 runs
   * ForumConfigModule.provideConfig(); later calls reuse that same object. The App is returned so
   * the caller may chain.
   */
  private App injectApp(App app) {
    AppFieldInjector.injectConfig(app, forumConfigProvider.get());
    return app;
  }

  @Override
  public Set<Boolean> getFeatureFlags() {
    // Contributes no feature flags. The returned immutable set is empty on every call.
    return ImmutableSet.of();
  }

  @Override
  public void inject(App app) {
    // Delegates to injectApp; its return value is not needed here.
    injectApp(app);
  }

  @Override
  public ActivityRetainedComponentBuilder getActivityRetainedBuilder() {
    // A new builder on each call. Every retained component it builds gets its own lifecycle object
    // but shares this component's singletons through the stored reference.
    return new ActivityRetainedCBuilder(appComponentImpl);
  }

  /**
   * Only creates provider wrappers; no binding is constructed here. The assignment order does not
   * follow dependency order: id 3 needs id 4, and id 6 needs id 7, both assigned later. This is
   * harmless because dependencies are fetched inside get(), and nothing calls get() until
   * construction has finished.
   */
  private void initialize(final ApplicationContextModule contextModuleParam) {
    // Ids here belong to this class's own SwitchingProvider. The view-model component reuses the
    // same numbers for unrelated bindings, so an id means nothing outside its own switch.
    this.forumConfigProvider = DoubleCheck.provider(new SwitchingProvider<ForumConfig>(appComponentImpl, 0));
    this.connectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(appComponentImpl, 1));
    this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(appComponentImpl, 2));
    this.invitationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InvitationRepository>(appComponentImpl, 3));
    this.defaultInvitationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultInvitationRepository>(appComponentImpl, 4));
    this.defaultCommonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultCommonRepository>(appComponentImpl, 5));
    this.defaultImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultImageRepository>(appComponentImpl, 6));
    this.uploadApiProvider = DoubleCheck.provider(new SwitchingProvider<UploadApi>(appComponentImpl, 7));
    this.userDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(appComponentImpl, 8));
    this.globalRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<DefaultGlobalRepository>(appComponentImpl, 9));
  }

  // Creates the application-wide binding selected by id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Cases reach the context module and sibling providers through this reference at call time
     * rather than at construction. That is what lets a provider depend on a field that
     * initialize() assigns after it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Selects the case in get(). Only 0 to 9 have cases; any other value ends in AssertionError.
     */
    private final int id;

    SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
      this.appComponentImpl = appComponentImpl;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Every call here runs the construction again; reuse comes only from the DoubleCheck wrapper
      // placed around this provider in initialize(). Example: the first
      // invitationRepositoryProvider.get() runs case 3. That calls
      // defaultInvitationRepositoryProvider.get(), which runs case 4 once. The repository is then
      // passed to InvitationRepositoryFactory.INSTANCE.create, and the create result is what later
      // calls return.
      switch (id) {
        case 0:
        return (T) ForumConfigModule.provideConfig();

        case 1:
        // The Context is obtained from the module on each run of this case. Because of the caching
        // wrapper, in practice that happens at most once.
        return (T) ConnectivityProvider.getConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));

        case 2:
        return (T) InvitationProvider.provide();

        case 3:
        // Goes through the parent's cached provider instead of constructing a repository directly.
        // The object handed to the factory is therefore the same one any direct request for
        // DefaultInvitationRepository would get.
        return (T) InvitationRepositoryFactory.INSTANCE.create(appComponentImpl.defaultInvitationRepositoryProvider.get());

        case 4:
        return (T) new DefaultInvitationRepository();

        case 5:
        return (T) new DefaultCommonRepository();

        case 6:
        // Needs both the Context and the cached UploadApi. The first request for the image
        // repository therefore also triggers case 7.
        return (T) new DefaultImageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule), appComponentImpl.uploadApiProvider.get());

        case 7:
        return (T) ProviderFactory.getFactory();

        case 8:
        // The value is obtained from DaoProvider.INSTANCE at call time and cast to the requested
        // type by the unchecked (T) cast.
        return (T) DaoProvider.INSTANCE.getInviteDao();

        case 9:
        return (T) new DefaultGlobalRepository();

        // Only reachable when the constructor receives an id outside 0 to 9. initialize() uses
        // each of 0 to 9 exactly once.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Has no inputs to collect, so build() can be called at once. Each call returns a new,
   * independent retained component tied to the same application component.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }


    @Override
    public ComponentBase build() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  /**
   * Middle layer between the application component and the activity and view-model components. It
   * owns only the retained lifecycle and passes itself, plus the application component, down to
   * every child it creates.
   */
  private static final class ActivityRetainedCImpl extends ComponentBase {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference passed to builders and providers created below this component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained component. Every activity component and view-model builder created from
     * one instance observes the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

      // Wraps the lifecycle provider. No lifecycle object exists until
      // getActivityRetainedLifecycle() is first called.
      initialize();

    }

    @Override
    public ActivityComponentBuilder getActivityComponentBuilder() {
      // A new builder on each call. All activity components built from this retained component
      // share its lifecycle and the application singletons.
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call for this component, created on the first
      // call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * Same id-dispatch scheme as the application provider, but with a single binding at id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Any id other than 0 reaches the AssertionError branch. initialize() only ever passes 0.
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Activity required by the activity component. build() fails if activity() has not
   * been called first.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until activity() is called; build() checks for that.
     */
    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with a NullPointerException rather than leaving the error for
      // build(). Returning this allows call chaining.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public EntryPointBase build() {
      // Throws IllegalStateException naming Activity when activity() was never called.
      // ActivityCImpl is therefore only created after a non-null activity has been supplied.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It offers member-injection entry points for the activity classes,
   * creates fragment-component builders, and assembles the view-model factory from the application
   * and retained components.
   */
  private static final class ActivityCImpl extends EntryPointBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to fragment builders so fragment components can delegate back to this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Writes the application-wide ConnectivityManager into the activity through
     * InvitationActivityInjector. The first request creates it via provider id 1; later ones reuse
     * it.
     */
    private InvitationActivity injectInvitationActivity(InvitationActivity invitationActivity) {
      InvitationActivityInjector.injectConnectivityManager(invitationActivity, appComponentImpl.connectivityManagerProvider.get());
      return invitationActivity;
    }

    /**
     * Empty body: calling it leaves the WebBrowser untouched. Most entry points in this class are
     * empty in the same way; injectInvitation is the only one that writes a field.
     */
    @Override
    public void inject(WebBrowser webBrowser) {
    }

    @Override
    public void injectCircleRequestActivity(CircleRequestActivity circleRequestActivity) {
    }

    @Override
    public void injectMentionMembersActivity(MentionMembersActivity mentionMembersActivity) {
    }

    @Override
    public void injectPointsMallActivity(PointsMallActivity pointsMallActivity) {
    }

    @Override
    public void injectEditCircleActivity(EditCircleActivity editCircleActivity) {
    }

    @Override
    public void injectAddLinkActivity(AddLinkActivity addLinkActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectPointsHistoryActivity(PointsHistoryActivity pointsHistoryActivity) {
    }

    @Override
    public void injectInvitation(InvitationActivity invitationActivity) {
      // The single activity entry point here that injects anything; it delegates to the private
      // helper.
      injectInvitationActivity(invitationActivity);
    }

    @Override
    public void injectUserProfileActivity(UserProfileActivity userProfileActivity) {
    }

    @Override
    public void injectMedalListActivity(MedalListActivity medalListActivity) {
    }

    @Override
    public void injectManageMembersActivity(ManageMembersActivity manageMembersActivity) {
    }

    /**
     * Empty, like the other activity entry points apart from injectInvitation; MainActivity
     * receives nothing from this component.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectNotificationSettingsActivity(
        NotificationSettingsActivity notificationSettingsActivity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity messageActivity) {
    }

    @Override
    public void injectCirclePlazaActivity(CirclePlazaActivity circlePlazaActivity) {
    }

    @Override
    public void injectCommentDetailActivity(CommentDetailActivity commentDetailActivity) {
    }

    @Override
    public void injectMedalDetailsActivity(MedalDetailsActivity medalDetailsActivity) {
    }

    @Override
    public void injectMedalSubListActivity(MedalSubListActivity medalSubListActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectArticleActivity(ArticleActivity articleActivity) {
    }

    @Override
    public void injectCreateCircleActivity(CreateCircleActivity createCircleActivity) {
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
    }

    @Override
    public void inject(PublishArticleActivity publishArticleActivity) {
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectActivateActivity(ActivateActivity activateActivity) {
    }

    @Override
    public void injectInvitedRecordActivity(InvitedRecordActivity invitedRecordActivity) {
    }

    @Override
    public void injectFollowingActivity(FollowingActivity followingActivity) {
    }

    @Override
    public void injectFollowersActivity(FollowersActivity followersActivity) {
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
    }

    @Override
    public FragmentComponentBuilder getFragmentComponentBuilder() {
      // A new builder on each call. Every fragment component it builds keeps a reference to this
      // activity component and its retained parent.
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectFavoriteActivity(FavoriteActivity favoriteActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getViewModelComponentBuilder() {
      // Builds a new factory on every call from three parts: the Application from the context
      // module, the key set from getModuleClasses(), and a new ViewModelCBuilder bound to the
      // retained component. Every build() on that builder yields a separate ViewModelCImpl with
      // its own repository caches, while all of them share the application singletons.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.contextModule), getModuleClasses(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void injectGreetingActivity(GreetingActivity greetingActivity) {
    }

    @Override
    public void injectCircleAllListActivity(CircleAllListActivity circleAllListActivity) {
    }

    // Keys of all view models that Hilt can create.
    public Set<String> getModuleClasses() {
      // Guava's ImmutableSet.of takes six leading keys and the rest as a varargs array, 40 keys in
      // all. Equal keys would collapse into one entry. The set is rebuilt on each call and is
      // paired with the view-model map keyed by class name.
      return ImmutableSet.of(ActivateViewModelKey.getKey(), ArticleCommentViewModelKey.getKey(), ArticleSearchViewModelKey.getKey(), ChatViewModelKey.getKey(), CheckInViewModelKey.getKey(), CircleArticleViewModelKey.getKey(), new String[]{CircleCommonViewModelKey.getKey(), CircleDisplayListViewModelKey.getKey(), CircleListViewModelKey.getKey(), CirclePlazaViewModelKey.getKey(), CircleRequestViewModelKey.getKey(), CircleSearchPageViewModelKey.getKey(), CommentDetailViewModelKey.getKey(), CommonViewModelKey.getKey(), CreateCircleViewModelKey.getKey(), EditCircleViewModelKey.getKey(), EditProfileViewModelKey.getKey(), FavoriteViewModelKey.getKey(), FollowersViewModelKey.getKey(), FollowingViewModelKey.getKey(), GlobalViewModelKey.getKey(), HomeViewModelKey.getKey(), HotTopicsViewModelKey.getKey(), InvitationViewModelKey.getKey(), ManageMembersViewModelKey.getKey(), MedalDetailsViewModelKey.getKey(), MedalListViewModelKey.getKey(), MedalSubListViewModelKey.getKey(), MentionMembersViewModelKey.getKey(), MessageViewModelKey.getKey(), MyCircleModelKey.getKey(), PointsHistoryViewModelKey.getKey(), PointsMallViewModelKey.getKey(), ProfileViewModelKey.getKey(), PublishArticleViewModelKey.getKey(), SearchViewModelKey.getKey(), SocialViewModelKey.getKey(), SystemMessageViewModelKey.getKey(), UserProfileViewModelKey.getKey(), UserSearchPageViewModelKey.getKey()});
    }
  }

  /**
   * Collects the SavedStateHandle that every view-model component needs. build() refuses to run
   * without it.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until savedStateHandle() is called.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null with a NullPointerException immediately. Returning this lets the caller chain
      // build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }


    @Override
    public WorkerBase build() {
      // Throws IllegalStateException naming SavedStateHandle if the handle was never supplied.
      // ViewModelCImpl never receives null.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Per-view-model component holding one SavedStateHandle, 40 view-model providers and 16
   * repository providers. View-model providers are not cached but repository providers are, so
   * repositories are shared only among view models created through the same instance.
   */
  private static final class ViewModelCImpl extends WorkerBase {
    /**
     * Given unchanged to every view model below whose constructor takes a SavedStateHandle: ids 1,
     * 7, 22, 27, 28, 34, 35, 37, 38, 46 and 53.
     */
    private final SavedStateHandle savedStateHandle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each SwitchingProvider so its cases can read this component's
     * repository providers and SavedStateHandle.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * View-model providers, one per entry in getViewModelMap(). They are plain SwitchingProviders,
     * so each get() constructs a new view model.
     */
    private Provider<ActivateViewModel> activateViewModelProvider;

    private Provider<ArticleCommentViewModel> articleCommentViewModelProvider;

    private Provider<ArticleSearchPageViewModel> articleSearchViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CheckInViewModel> checkInViewModelProvider;

    private Provider<CircleArticleViewModel> circleArticleViewModelProvider;

    private Provider<CircleCommonViewModel> circleCommonViewModelProvider;

    private Provider<CircleDisplayListViewModel> circleDisplayListViewModelProvider;

    private Provider<CircleListViewModel> circleListViewModelProvider;

    private Provider<CirclePlazaViewModel> circlePlazaViewModelProvider;

    private Provider<CircleRequestViewModel> circleRequestViewModelProvider;

    private Provider<CircleSearchPageViewModel> circleSearchViewModelProvider;

    private Provider<CommentDetailViewModel> commentDetailViewModelProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    private Provider<CreateCircleViewModel> createCircleViewModelProvider;

    private Provider<EditCircleViewModel> editCircleViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<FollowersViewModel> followersViewModelProvider;

    private Provider<FollowingViewModel> followingViewModelProvider;

    private Provider<GlobalViewModel> globalViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<HotTopicsViewModel> hotTopicsViewModelProvider;

    private Provider<InvitationViewModel> invitationViewModelProvider;

    private Provider<ManageMembersViewModel> manageMembersViewModelProvider;

    private Provider<MedalDetailsViewModel> medalDetailsViewModelProvider;

    private Provider<MedalListViewModel> medalListViewModelProvider;

    private Provider<MedalSubListViewModel> medalSubListViewModelProvider;

    private Provider<MentionMembersViewModel> mentionMembersViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<MyCircleModel> myCircleModelProvider;

    private Provider<PointsHistoryViewModel> pointsHistoryViewModelProvider;

    private Provider<PointsMallViewModel> pointsMallViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PublishArticleViewModel> publishArticleViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SocialViewModel> socialViewModelProvider;

    private Provider<SystemMessageViewModel> systemMessageViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private Provider<UserSearchPageViewModel> userSearchPageViewModelProvider;

    /**
     * Repository providers. Each is wrapped in DoubleCheck in initialize(), so within one
     * ViewModelCImpl the first get() creates the repository and later calls reuse it.
     */
    private Provider<DefaultArticleRepository> defaultArticleRepositoryProvider;

    private Provider<ArticleSearchRepository> articleSearchRepositoryProvider;

    private Provider<DefaultSocialRepository> defaultSocialRepositoryProvider;

    private Provider<DefaultCheckInRepository> defaultCheckInRepositoryProvider;

    private Provider<DefaultCircleRepository> defaultCircleRepositoryProvider;

    private Provider<DefaultHomeRepository> defaultHomeRepositoryProvider;

    private Provider<CircleSearchRepository> circleSearchRepositoryProvider;

    private Provider<DefaultProfileRepository> defaultProfileRepositoryProvider;

    private Provider<FavoriteRepositoryImpl> favoriteRepositoryImplProvider;

    private Provider<DatastoreSearchHistoryRepository> datastoreSearchHistoryRepositoryProvider;

    private Provider<DefaultMedalRepository> defaultMedalRepositoryProvider;

    private Provider<DefaultMentionHistoryRepository> defaultMentionHistoryRepositoryProvider;

    private Provider<DefaultCircleJoinedListRepository> defaultCircleJoinedListRepositoryProvider;

    private Provider<DefaultPointsRepository> defaultPointsRepositoryProvider;

    private Provider<DefaultPublisherRepository> defaultPublisherRepositoryProvider;

    private Provider<UserSearchRepository> userSearchRepositoryProvider;

    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      // The SavedStateHandle and parent references are stored first, although providers only read
      // them when get() runs.
      initialize(savedStateHandleParam);

    }

    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
      // Maps fully qualified class names to providers; a name lookup followed by get() builds one
      // view model. The raw casts are needed because Provider<ChatViewModel> is not a
      // Provider<ViewModel> under Java generics. Guava's builder throws IllegalArgumentException
      // at build() on a repeated key, and 40 matches the number of put calls. Example: the
      // ArticleCommentViewModel entry runs case 1 on get(). A second get() yields a new view model
      // holding the same cached DefaultArticleRepository and the same application
      // DefaultCommonRepository.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(40).put("com.ixlalor.community.invitation.ui.fragment.ActivateViewModel", (Provider) activateViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel", (Provider) articleCommentViewModelProvider).put("com.ixlalor.community.search.ui.viewmodels.ArticleSearchPageViewModel", (Provider) articleSearchViewModelProvider).put("com.ixlalor.community.social.viewmodel.ChatViewModel", (Provider) chatViewModelProvider).put("com.oplus.reward.ui.checkin.CheckInViewModel", (Provider) checkInViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel", (Provider) circleArticleViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel", (Provider) circleCommonViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CircleDisplayListViewModel", (Provider) circleDisplayListViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CircleListViewModel", (Provider) circleListViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CirclePlazaViewModel", (Provider) circlePlazaViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CircleRequestViewModel", (Provider) circleRequestViewModelProvider).put("com.ixlalor.community.search.ui.viewmodels.CircleSearchPageViewModel", (Provider) circleSearchViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel", (Provider) commentDetailViewModelProvider).put("com.ixlalor.community.common.viewmodel.CommonViewModel", (Provider) commonViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.CreateCircleViewModel", (Provider) createCircleViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.EditCircleViewModel", (Provider) editCircleViewModelProvider).put("com.ixlalor.community.profile.ui.viewmodels.EditProfileViewModel", (Provider) editProfileViewModelProvider).put("com.ixlalor.community.profile.ui.viewmodels.FavoriteViewModel", (Provider) favoriteViewModelProvider).put("com.ixlalor.community.profile.ui.viewmodels.FollowersViewModel", (Provider) followersViewModelProvider).put("com.ixlalor.community.profile.ui.viewmodels.FollowingViewModel", (Provider) followingViewModelProvider).put("com.ixlalor.community.common.viewmodel.GlobalViewModel", (Provider) globalViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.HomeViewModel", (Provider) homeViewModelProvider).put("com.ixlalor.community.search.ui.viewmodels.HotTopicsViewModel", (Provider) hotTopicsViewModelProvider).put("com.ixlalor.community.invitation.ui.fragment.InvitationViewModel", (Provider) invitationViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.ManageMembersViewModel", (Provider) manageMembersViewModelProvider).put("com.oplus.reward.ui.medal.MedalDetailsViewModel", (Provider) medalDetailsViewModelProvider).put("com.oplus.reward.ui.medal.MedalListViewModel", (Provider) medalListViewModelProvider).put("com.oplus.reward.ui.medal.MedalSubListViewModel", (Provider) medalSubListViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.MentionMembersViewModel", (Provider) mentionMembersViewModelProvider).put("com.ixlalor.community.social.viewmodel.MessageViewModel", (Provider) messageViewModelProvider).put("com.ixlalor.community.circle.ui.viewmodel.MyCircleModel", (Provider) myCircleModelProvider).put("com.oplus.reward.ui.history.PointsHistoryViewModel", (Provider) pointsHistoryViewModelProvider).put("com.oplus.reward.ui.PointsMallViewModel", (Provider) pointsMallViewModelProvider).put("com.ixlalor.community.profile.ui.viewmodels.ProfileViewModel", (Provider) profileViewModelProvider).put("com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel", (Provider) publishArticleViewModelProvider).put("com.ixlalor.community.search.ui.viewmodels.SearchViewModel", (Provider) searchViewModelProvider).put("com.ixlalor.community.social.viewmodel.SocialViewModel", (Provider) socialViewModelProvider).put("com.ixlalor.community.social.viewmodel.SystemMessageViewModel", (Provider) systemMessageViewModelProvider).put("com.ixlalor.community.profile.ui.viewmodels.UserProfileViewModel", (Provider) userProfileViewModelProvider).put("com.ixlalor.community.search.ui.viewmodels.UserSearchPageViewModel", (Provider) userSearchPageViewModelProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // No DoubleCheck here, unlike the repository providers below. Each request through this
      // provider produces a fresh ActivateViewModel.
      this.activateViewModelProvider = new SwitchingProvider<ActivateViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.articleCommentViewModelProvider = new SwitchingProvider<ArticleCommentViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.articleSearchViewModelProvider = new SwitchingProvider<ArticleSearchPageViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatViewModelProvider = new SwitchingProvider<ChatViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.checkInViewModelProvider = new SwitchingProvider<CheckInViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.circleArticleViewModelProvider = new SwitchingProvider<CircleArticleViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.circleCommonViewModelProvider = new SwitchingProvider<CircleCommonViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.circleDisplayListViewModelProvider = new SwitchingProvider<CircleDisplayListViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.circleListViewModelProvider = new SwitchingProvider<CircleListViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.circlePlazaViewModelProvider = new SwitchingProvider<CirclePlazaViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.circleRequestViewModelProvider = new SwitchingProvider<CircleRequestViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.circleSearchViewModelProvider = new SwitchingProvider<CircleSearchPageViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.commentDetailViewModelProvider = new SwitchingProvider<CommentDetailViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.commonViewModelProvider = new SwitchingProvider<CommonViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.createCircleViewModelProvider = new SwitchingProvider<CreateCircleViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.editCircleViewModelProvider = new SwitchingProvider<EditCircleViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.editProfileViewModelProvider = new SwitchingProvider<EditProfileViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.favoriteViewModelProvider = new SwitchingProvider<FavoriteViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.followersViewModelProvider = new SwitchingProvider<FollowersViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.followingViewModelProvider = new SwitchingProvider<FollowingViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.globalViewModelProvider = new SwitchingProvider<GlobalViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.hotTopicsViewModelProvider = new SwitchingProvider<HotTopicsViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.invitationViewModelProvider = new SwitchingProvider<InvitationViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.manageMembersViewModelProvider = new SwitchingProvider<ManageMembersViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.medalDetailsViewModelProvider = new SwitchingProvider<MedalDetailsViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.medalListViewModelProvider = new SwitchingProvider<MedalListViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.medalSubListViewModelProvider = new SwitchingProvider<MedalSubListViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.mentionMembersViewModelProvider = new SwitchingProvider<MentionMembersViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.messageViewModelProvider = new SwitchingProvider<MessageViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.myCircleModelProvider = new SwitchingProvider<MyCircleModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.pointsHistoryViewModelProvider = new SwitchingProvider<PointsHistoryViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.pointsMallViewModelProvider = new SwitchingProvider<PointsMallViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.publishArticleViewModelProvider = new SwitchingProvider<PublishArticleViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.socialViewModelProvider = new SwitchingProvider<SocialViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.systemMessageViewModelProvider = new SwitchingProvider<SystemMessageViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.userProfileViewModelProvider = new SwitchingProvider<UserProfileViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.userSearchPageViewModelProvider = new SwitchingProvider<UserSearchPageViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 54);
      // From here on every provider is cached. For example, CircleCommon, CircleList, CirclePlaza
      // and the other circle view models built from one ViewModelCImpl all share a single
      // DefaultCircleRepository.
      this.defaultArticleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultArticleRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.articleSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ArticleSearchRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4));
      this.defaultSocialRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultSocialRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.defaultCheckInRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultCheckInRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.defaultCircleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultCircleRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.defaultHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultHomeRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13));
      this.circleSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CircleSearchRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18));
      this.defaultProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultProfileRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 24));
      this.favoriteRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRepositoryImpl>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.datastoreSearchHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DatastoreSearchHistoryRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.defaultMedalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultMedalRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 36));
      this.defaultMentionHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultMentionHistoryRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 40));
      this.defaultCircleJoinedListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultCircleJoinedListRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 43));
      this.defaultPointsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultPointsRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 45));
      this.defaultPublisherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultPublisherRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 49));
      this.userSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserSearchRepository>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 55));
    }

    /**
     * Has its own id table, separate from the application provider's. Here id 5 is ChatViewModel,
     * while in the application component id 5 is DefaultCommonRepository.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Most cases pull repositories and the SavedStateHandle from the owning ViewModelCImpl;
       * application-wide objects come through appComponentImpl instead.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get(); valid values are 0 to 55.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Cases are listed view models first and repositories after. Since a switch matches by
        // value, this order has no effect on which case runs.
        switch (id) {
          case 0:
          // Uses the application-scoped invitation repository, so ActivateViewModel and
          // InvitationViewModel share one instance across view-model components.
          return (T) new ActivateViewModel(appComponentImpl.invitationRepositoryProvider.get());

          case 1:
          // Combines three scopes: the handle and article repository belong to this
          // ViewModelCImpl, while the common repository belongs to the application component.
          return (T) new ArticleCommentViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultArticleRepositoryProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 3:
          return (T) new ArticleSearchPageViewModel(viewModelCImpl.articleSearchRepositoryProvider.get());

          case 5:
          return (T) new ChatViewModel(viewModelCImpl.defaultSocialRepositoryProvider.get());

          case 7:
          return (T) new CheckInViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultCheckInRepositoryProvider.get());

          case 9:
          return (T) new CircleArticleViewModel(viewModelCImpl.defaultArticleRepositoryProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 10:
          return (T) new CircleCommonViewModel(viewModelCImpl.defaultCircleRepositoryProvider.get(), viewModelCImpl.defaultArticleRepositoryProvider.get());

          case 12:
          return (T) new CircleDisplayListViewModel(viewModelCImpl.defaultHomeRepositoryProvider.get());

          case 14:
          return (T) new CircleListViewModel(viewModelCImpl.defaultCircleRepositoryProvider.get(), viewModelCImpl.defaultArticleRepositoryProvider.get());

          case 15:
          return (T) new CirclePlazaViewModel(viewModelCImpl.defaultCircleRepositoryProvider.get());

          case 16:
          return (T) new CircleRequestViewModel(viewModelCImpl.defaultCircleRepositoryProvider.get());

          case 17:
          return (T) new CircleSearchPageViewModel(viewModelCImpl.circleSearchRepositoryProvider.get());

          case 19:
          return (T) new CommentDetailViewModel(viewModelCImpl.defaultCircleRepositoryProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 20:
          return (T) new CommonViewModel(appComponentImpl.defaultCommonRepositoryProvider.get());

          case 21:
          // The circle repository is cached per ViewModelCImpl; the image repository comes from
          // the application and is shared with the EditCircle, EditProfile and Global view models.
          return (T) new CreateCircleViewModel(viewModelCImpl.defaultCircleRepositoryProvider.get(), appComponentImpl.defaultImageRepositoryProvider.get());

          case 22:
          return (T) new EditCircleViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultCircleRepositoryProvider.get(), appComponentImpl.defaultImageRepositoryProvider.get());

          case 23:
          // Takes the profile repository from this component, and the image repository and UserDao
          // from the application component.
          return (T) new EditProfileViewModel(viewModelCImpl.defaultProfileRepositoryProvider.get(), appComponentImpl.defaultImageRepositoryProvider.get(), appComponentImpl.userDaoProvider.get());

          case 25:
          return (T) new FavoriteViewModel(viewModelCImpl.favoriteRepositoryImplProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 27:
          return (T) new FollowersViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultProfileRepositoryProvider.get());

          case 28:
          return (T) new FollowingViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultProfileRepositoryProvider.get());

          case 29:
          // Built from three application-wide bindings and no view-model-scoped repository, so
          // every GlobalViewModel shares the same objects.
          return (T) new GlobalViewModel(appComponentImpl.globalRepositoryImplProvider.get(), appComponentImpl.defaultImageRepositoryProvider.get(), appComponentImpl.userDaoProvider.get());

          case 30:
          return (T) new HomeViewModel(viewModelCImpl.defaultHomeRepositoryProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 31:
          return (T) new HotTopicsViewModel(viewModelCImpl.datastoreSearchHistoryRepositoryProvider.get());

          case 33:
          // Takes both the invitation repository and the ConnectivityManager from the application
          // component.
          return (T) new InvitationViewModel(appComponentImpl.invitationRepositoryProvider.get(), appComponentImpl.connectivityManagerProvider.get());

          case 34:
          return (T) new ManageMembersViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultCircleRepositoryProvider.get());

          case 35:
          return (T) new MedalDetailsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultMedalRepositoryProvider.get());

          case 37:
          return (T) new MedalListViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultMedalRepositoryProvider.get());

          case 38:
          return (T) new MedalSubListViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultMedalRepositoryProvider.get());

          case 39:
          return (T) new MentionMembersViewModel(viewModelCImpl.defaultCircleRepositoryProvider.get(), viewModelCImpl.defaultMentionHistoryRepositoryProvider.get());

          case 41:
          return (T) new MessageViewModel(viewModelCImpl.defaultSocialRepositoryProvider.get());

          case 42:
          // The joined-list repository is also passed to PublishArticleViewModel (case 48), so
          // both share it when built through the same ViewModelCImpl.
          return (T) new MyCircleModel(viewModelCImpl.defaultCircleJoinedListRepositoryProvider.get(), viewModelCImpl.defaultHomeRepositoryProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 44:
          return (T) new PointsHistoryViewModel(viewModelCImpl.defaultPointsRepositoryProvider.get());

          case 46:
          return (T) new PointsMallViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultPointsRepositoryProvider.get());

          case 47:
          return (T) new ProfileViewModel(viewModelCImpl.defaultProfileRepositoryProvider.get(), appComponentImpl.userDaoProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 48:
          // Shares the joined-list repository with MyCircleModel through this component's cache.
          return (T) new PublishArticleViewModel(viewModelCImpl.defaultPublisherRepositoryProvider.get(), viewModelCImpl.defaultCircleJoinedListRepositoryProvider.get());

          case 50:
          return (T) new SearchViewModel(viewModelCImpl.datastoreSearchHistoryRepositoryProvider.get());

          case 51:
          return (T) new SocialViewModel(viewModelCImpl.defaultSocialRepositoryProvider.get());

          case 52:
          return (T) new SystemMessageViewModel(viewModelCImpl.defaultSocialRepositoryProvider.get());

          case 53:
          return (T) new UserProfileViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.defaultProfileRepositoryProvider.get(), appComponentImpl.defaultCommonRepositoryProvider.get());

          case 54:
          return (T) new UserSearchPageViewModel(viewModelCImpl.userSearchRepositoryProvider.get());

          // Repository cases start here. They take no arguments, and their providers are cached,
          // so each runs at most once per ViewModelCImpl.
          case 2:
          return (T) new DefaultArticleRepository();

          case 4:
          return (T) new ArticleSearchRepository();

          case 6:
          return (T) new DefaultSocialRepository();

          case 8:
          return (T) new DefaultCheckInRepository();

          case 11:
          return (T) new DefaultCircleRepository();

          case 13:
          return (T) new DefaultHomeRepository();

          case 18:
          return (T) new CircleSearchRepository();

          case 24:
          return (T) new DefaultProfileRepository();

          case 26:
          return (T) new FavoriteRepositoryImpl();

          case 32:
          return (T) new DatastoreSearchHistoryRepository();

          case 36:
          return (T) new DefaultMedalRepository();

          case 40:
          return (T) new DefaultMentionHistoryRepository();

          case 43:
          return (T) new DefaultCircleJoinedListRepository();

          case 45:
          return (T) new DefaultPointsRepository();

          case 49:
          return (T) new DefaultPublisherRepository();

          case 55:
          return (T) new UserSearchRepository();

          // Reached only for an id outside 0 to 55. initialize() never passes such an id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Fragment required by the fragment component; build() fails if fragment() was not
   * called.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Stays null until fragment() is called.
     */
    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      // Rejects null immediately with a NullPointerException; returns this for chaining.
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public FeatureBase build() {
      // Throws IllegalStateException naming Fragment if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component. It injects a handful of fragment classes and delegates view-model
   * factory creation to its activity component.
   */
  private static final class FragmentCImpl extends FeatureBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Writes the application-wide ConnectivityManager through ConnectivityInjector; the first
     * request creates it via application provider id 1.
     */
    private ArticleFragment injectArticleFragmentFields(ArticleFragment articleFragment) {
      ConnectivityInjector.injectConnectivityManager(articleFragment, appComponentImpl.connectivityManagerProvider.get());
      return articleFragment;
    }

    /**
     * Uses ConnectivityHostBinder rather than ConnectivityInjector, but hands over the same cached
     * ConnectivityManager as the ArticleFragment path.
     */
    private CommentDetailFragment injectCommentDetailFragmentFields(CommentDetailFragment commentDetailFragment) {
      ConnectivityHostBinder.bindConnectivityManager(commentDetailFragment, appComponentImpl.connectivityManagerProvider.get());
      return commentDetailFragment;
    }

    /**
     * Writes the cached UserService; FacadeFragment, GreetingFragment and MainFragment all receive
     * the same object.
     */
    private FacadeFragment injectFacadeFragmentFields(FacadeFragment facadeFragment) {
      FacadeFragmentFieldInjector.injectUserService(facadeFragment, appComponentImpl.userServiceProvider.get());
      return facadeFragment;
    }

    /**
     * Same UserService instance as FacadeFragment, written through GreetingFragmentInjector.
     */
    private GreetingFragment injectGreetingFragmentFields(GreetingFragment greetingFragment) {
      GreetingFragmentInjector.injectUserService(greetingFragment, appComponentImpl.userServiceProvider.get());
      return greetingFragment;
    }

    /**
     * Passes the UserService through setCallback, so MainFragment holds the same object as the
     * other two fragments.
     */
    private MainFragment injectMainFragment2(MainFragment mainFragment) {
      MainFragmentFieldInjector.setCallback(mainFragment, appComponentImpl.userServiceProvider.get());
      return mainFragment;
    }

    /**
     * Empty body. Only the MainFragment, CommentDetailFragment, ArticleFragment, GreetingFragment
     * and FacadeFragment entry points in this class write anything.
     */
    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
    }

    @Override
    public void injectCircleListFragment(CircleListFragment circleListFragment) {
    }

    @Override
    public void injectArticlePublishFragment(ArticlePublishFragment articlePublishFragment) {
    }

    @Override
    public void injectWebBrowserFragment(WebBrowserFragment webBrowserFragment) {
    }

    @Override
    public void injectSocialFragment(SocialFragment socialFragment) {
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      // Delegates to the helper with the suffixed name, because this override already uses the
      // plain one.
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectLoginPanelFragment(LoginPanelFragment loginPanelFragment) {
    }

    @Override
    public void injectCreateCircleFragment(CreateCircleFragment createCircleFragment) {
    }

    @Override
    public void injectCircleRequestDetailFragment(
        CircleRequestDetailFragment circleRequestDetailFragment) {
    }

    @Override
    public void injectArticleSearchFragment(ArticleSearchFragment articleSearchFragment) {
    }

    @Override
    public void injectManageMembersSearchFragment(
        ManageMembersActivity.ManageMembersSearchFragment manageMembersSearchFragment) {
    }

    @Override
    public void injectManageMembersListFragment(
        ManageMembersActivity.ManageMembersListFragment manageMembersListFragment) {
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
    }

    @Override
    public void injectCommentDetailFragment(CommentDetailFragment commentDetailFragment) {
      // Delegates to the ConnectivityHostBinder helper above.
      injectCommentDetailFragmentFields(commentDetailFragment);
    }

    @Override
    public void injectCircleSearchFragment(CircleSearchFragment circleSearchFragment) {
    }

    @Override
    public void injectReportTypesFragment(ReportTypesFragment reportTypesFragment) {
    }

    @Override
    public void injectArticleFragment(ArticleFragment articleFragment) {
      // Delegates to the ConnectivityInjector helper above.
      injectArticleFragmentFields(articleFragment);
    }

    @Override
    public void injectReportSubmitFragment(ReportSubmitFragment reportSubmitFragment) {
    }

    @Override
    public void injectUserSearchPageFragment(UserSearchPageFragment userSearchPageFragment) {
    }

    @Override
    public void injectCirclePlazaFragment(CirclePlazaFragment circlePlazaFragment) {
    }

    @Override
    public void injectFollowingFragment(FollowingFragment followingFragment) {
    }

    @Override
    public void injectEditCircleFragment(EditCircleFragment editCircleFragment) {
    }

    @Override
    public void injectAddLinkFragment(AddLinkFragment addLinkFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectGreetingFragment(GreetingFragment greetingFragment) {
      // Delegates to the helper that writes the shared UserService.
      injectGreetingFragmentFields(greetingFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getViewModelComponentBuilder() {
      // Delegates to the activity component. A fragment's view models therefore use the same key
      // set and retained component as its host activity's, though each call still builds a new
      // factory.
      return activityCImpl.getViewModelComponentBuilder();
    }

    @Override
    public void injectCircleHomeFragment(CircleHomeFragment circleHomeFragment) {
    }

    @Override
    public void injectHotTopicsFragment(HotTopicsFragment hotTopicsFragment) {
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
    }

    @Override
    public void injectCircleRequestListFragment(CircleRequestListFragment circleRequestListFragment) {
    }

    @Override
    public void injectNotificationSettingsFragment(
        NotificationSettingsFragment notificationSettingsFragment) {
    }

    @Override
    public void injectInvitedRecordFragment(InvitedRecordFragment invitedRecordFragment) {
    }

    @Override
    public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
    }

    @Override
    public void injectMentionSearchFragment(
        MentionMembersActivity.MentionSearchFragment mentionSearchFragment) {
    }

    @Override
    public void injectSystemMessageFragment(SystemMessageFragment systemMessageFragment) {
    }

    @Override
    public void injectActivateFragment(ActivateFragment activateFragment) {
    }

    @Override
    public void injectFollowersFragment(FollowersFragment followersFragment) {
    }

    @Override
    public void injectMentionListFragment(
        MentionMembersActivity.MentionListFragment mentionListFragment) {
    }

    @Override
    public void injectReportFragment(ReportFragment reportFragment) {
    }

    @Override
    public void injectCheckInFragment(CheckInFragment checkInFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsActivity.SettingsFragment settingsFragment) {
    }

    @Override
    public void injectArticleEditFragment(ArticleEditFragment articleEditFragment) {
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectRedCoinsAgreementFragment(RedCoinsAgreementFragment redCoinsAgreementFragment) {
    }

    @Override
    public void injectPublishArticleFragment(PublishArticleFragment publishArticleFragment) {
    }

    @Override
    public void injectInvitationFragment(InvitationFragment invitationFragment) {
    }

    @Override
    public void injectFacadeFragment(FacadeFragment facadeFragment) {
      // Delegates to the helper that writes the shared UserService.
      injectFacadeFragmentFields(facadeFragment);
    }

    @Override
    public void injectPollEditorFragment(PollEditorFragment pollEditorFragment) {
    }

    @Override
    public void injectExploreFragment(ExploreFragment exploreFragment) {
    }

    @Override
    public void injectCircleDisplayListFragment(CircleDisplayListFragment circleDisplayListFragment) {
    }
  }

  /**
   * Entry point for creating the application component. The context module is the only input and
   * is required.
   */
  public static final class Builder {
    /**
     * Required input; stays null until applicationContextModule() is called.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null with a NullPointerException straight away; returns this so build() can be
      // chained.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ServiceBase build() {
      // Throws IllegalStateException if the module was never set. AppComponentImpl's constructor
      // therefore always receives a non-null module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build() creates a separate application component with its own singleton caches.
      return new AppComponentImpl(applicationContextModule);
    }
  }
}
