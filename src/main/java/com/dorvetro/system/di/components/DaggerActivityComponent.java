/*
 * Supplies presenters to the app's activities, with a NetComponent as the only source of their
 * ApiService. A caller builds it with Builder, which must be given a NetComponent before build().
 * Then the caller passes an activity to the matching inject overload. Each overload forwards to a
 * private inject helper. The helper asks a presenter getter for a fresh presenter, built around
 * netComponent.getApiService(), and hands it to BaseActivity_MembersInjector.injectMPresenter for
 * that activity. Nothing is cached here, so every inject call makes a new presenter, while
 * whatever sharing exists for the ApiService is up to the NetComponent.
 */
package com.dorvetro.system.di.components;

import com.dorvetro.system.di.modules.ActivityModule;
import com.dorvetro.system.presenter.AfterClassGamePresenterV3;
import com.dorvetro.system.presenter.BuyDetailPresenter;
import com.dorvetro.system.presenter.ChangePassWordPresenter;
import com.dorvetro.system.presenter.ChangeUserInfoPresenter;
import com.dorvetro.system.presenter.ClassBuyPresenter;
import com.dorvetro.system.presenter.ClassHoursPresenter;
import com.dorvetro.system.presenter.ClassListPresenterV3;
import com.dorvetro.system.presenter.ClassRemindPresenter;
import com.dorvetro.system.presenter.ClassRoomPresenter;
import com.dorvetro.system.presenter.FunDubbingPresenter;
import com.dorvetro.system.presenter.FunDubbingResultPresenter;
import com.dorvetro.system.presenter.GrowthSystemPresenter;
import com.dorvetro.system.presenter.InvitePresenter;
import com.dorvetro.system.presenter.LevelPresenterV3;
import com.dorvetro.system.presenter.LoginAccountPresenter;
import com.dorvetro.system.presenter.LoginPhonePresenter;
import com.dorvetro.system.presenter.LoginPresenter;
import com.dorvetro.system.presenter.RecordPresenter;
import com.dorvetro.system.presenter.ScorePresenter;
import com.dorvetro.system.presenter.SelectNamePresenter;
import com.dorvetro.system.presenter.UserLogoutPresenter;
import com.dorvetro.system.presenter.VideoPresenter;
import com.dorvetro.system.view.activity.AfterClassReporActivityV3;
import com.dorvetro.system.view.activity.BaseActivity_MembersInjector;
import com.dorvetro.system.view.activity.BuyDetailsActivity;
import com.dorvetro.system.view.activity.ChangePassWordActivity;
import com.dorvetro.system.view.activity.ChangeUserInfoActivity2;
import com.dorvetro.system.view.activity.ChangeUserInfoActivityV3;
import com.dorvetro.system.view.activity.ClassBuyActivity;
import com.dorvetro.system.view.activity.ClassListActivityV3;
import com.dorvetro.system.view.activity.ClassRecordActivity;
import com.dorvetro.system.view.activity.ClassRemindActivity;
import com.dorvetro.system.view.activity.ClassReportsActivity;
import com.dorvetro.system.view.activity.ClassRoomActivityV3;
import com.dorvetro.system.view.activity.FunDubbingActivity;
import com.dorvetro.system.view.activity.FunDubbingResultActivity;
import com.dorvetro.system.view.activity.GrowthSystemActivity;
import com.dorvetro.system.view.activity.InviteActivity;
import com.dorvetro.system.view.activity.LevelActivityV3;
import com.dorvetro.system.view.activity.LoginAccountActivity;
import com.dorvetro.system.view.activity.LoginActivityV3;
import com.dorvetro.system.view.activity.LoginPhoneActivityV3;
import com.dorvetro.system.view.activity.MyClassHoursActivity;
import com.dorvetro.system.view.activity.ScoreActivityV3;
import com.dorvetro.system.view.activity.SelectNameActivityV3;
import com.dorvetro.system.view.activity.UserLogoutActivity;
import com.dorvetro.system.view.activity.UserLogoutActivityV2;
import com.dorvetro.system.view.activity.UserLogoutActivityV3;
import com.dorvetro.system.view.activity.VideoActivityV3;
import com.dorvetro.system.view.activity.WebviewActivityV3;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The component's only state, fixed at construction. Every presenter getter reads
   * getApiService() from it again on each call rather than keeping its own copy.
   */
  private final NetComponent netComponent;

  /**
   * Private, so Builder.build() is the only way in, and build() has already rejected a missing
   * NetComponent before this runs.
   */
  private DaggerActivityComponent(NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
  }

  /**
   * Start here: a new Builder per call, with no NetComponent set yet.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Java picks the inject overload from the argument's declared type at compile time. Each
   * overload does nothing but forward to its private helper and drops the helper's return value.
   */
  @Override
  public void inject(LoginActivityV3 activity) {
    injectLoginActivityV3(activity);
  }

  @Override
  public void inject(GrowthSystemActivity activity) {
    injectGrowthSystemActivity(activity);
  }

  @Override
  public void inject(LoginAccountActivity activity) {
    injectLoginAccountActivity(activity);
  }

  @Override
  public void inject(ChangePassWordActivity activity) {
    injectChangePassWordActivity(activity);
  }

  @Override
  public void inject(FunDubbingResultActivity activity) {
    injectFunDubbingResultActivity(activity);
  }

  @Override
  public void inject(FunDubbingActivity activity) {
    injectFunDubbingActivity(activity);
  }

  /**
   * Both ChangeUserInfoActivity2 and ChangeUserInfoActivityV3 end up with a
   * ChangeUserInfoPresenter, each getting its own new instance.
   */
  @Override
  public void inject(ChangeUserInfoActivity2 activity) {
    injectChangeUserInfoActivity2(activity);
  }

  @Override
  public void inject(ClassRemindActivity activity) {
    injectClassRemindActivity(activity);
  }

  @Override
  public void inject(InviteActivity activity) {
    injectInviteActivity(activity);
  }

  @Override
  public void inject(LoginPhoneActivityV3 activity) {
    injectLoginPhoneActivityV3(activity);
  }

  /**
   * ClassReportsActivity is given a RecordPresenter, the same presenter type that
   * ClassRecordActivity receives.
   */
  @Override
  public void inject(ClassReportsActivity activity) {
    injectClassReportsActivity(activity);
  }

  @Override
  public void inject(MyClassHoursActivity activity) {
    injectMyClassHoursActivity(activity);
  }

  @Override
  public void inject(VideoActivityV3 activity) {
    injectVideoActivityV3(activity);
  }

  @Override
  public void inject(ChangeUserInfoActivityV3 activity) {
    injectChangeUserInfoActivityV3(activity);
  }

  @Override
  public void inject(ScoreActivityV3 activity) {
    injectScoreActivityV3(activity);
  }

  @Override
  public void inject(LevelActivityV3 activity) {
    injectLevelActivityV3(activity);
  }

  @Override
  public void inject(ClassListActivityV3 activity) {
    injectClassListActivityV3(activity);
  }

  @Override
  public void inject(ClassRoomActivityV3 activity) {
    injectClassRoomActivityV3(activity);
  }

  @Override
  public void inject(SelectNameActivityV3 activity) {
    injectSelectNameActivityV3(activity);
  }

  @Override
  public void inject(ClassRecordActivity activity) {
    injectClassRecordActivity(activity);
  }

  /**
   * WebviewActivityV3 receives an AfterClassGamePresenterV3, as set in injectWebviewActivityV3.
   */
  @Override
  public void inject(WebviewActivityV3 activity) {
    injectWebviewActivityV3(activity);
  }

  @Override
  public void inject(ClassBuyActivity activity) {
    injectClassBuyActivity(activity);
  }

  @Override
  public void inject(BuyDetailsActivity activity) {
    injectBuyDetailsActivity(activity);
  }

  /**
   * AfterClassReporActivityV3 receives a ClassRoomPresenter, the same type ClassRoomActivityV3
   * gets.
   */
  @Override
  public void inject(AfterClassReporActivityV3 activity) {
    injectAfterClassReporActivityV3(activity);
  }

  /**
   * UserLogoutActivity, UserLogoutActivityV2 and UserLogoutActivityV3 all go through
   * getUserLogoutPresenter and each gets a separate instance.
   */
  @Override
  public void inject(UserLogoutActivity activity) {
    injectUserLogoutActivity(activity);
  }

  @Override
  public void inject(UserLogoutActivityV2 activity) {
    injectUserLogoutActivityV2(activity);
  }

  @Override
  public void inject(UserLogoutActivityV3 activity) {
    injectUserLogoutActivityV3(activity);
  }

  /**
   * Each presenter getter follows this shape: fetch the ApiService, check it with
   * Preconditions.checkNotNull, then construct the presenter with it. If getApiService() returns
   * null, a NullPointerException carrying this message is thrown before any presenter exists, so
   * no activity is handed a presenter built on null.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private GrowthSystemPresenter getGrowthSystemPresenter() {
    return new GrowthSystemPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginAccountPresenter getLoginAccountPresenter() {
    return new LoginAccountPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangePassWordPresenter getChangePassWordPresenter() {
    return new ChangePassWordPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private FunDubbingResultPresenter getFunDubbingResultPresenter() {
    return new FunDubbingResultPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private FunDubbingPresenter getFunDubbingPresenter() {
    return new FunDubbingPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private ChangeUserInfoPresenter getChangeUserInfoPresenter() {
    return new ChangeUserInfoPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassRemindPresenter getClassRemindPresenter() {
    return new ClassRemindPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private InvitePresenter getInvitePresenter() {
    return new InvitePresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginPhonePresenter getLoginPhonePresenter() {
    return new LoginPhonePresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by injectClassReportsActivity and injectClassRecordActivity. Since it calls new each
   * time, two such activities never share one RecordPresenter.
   */
  private RecordPresenter getRecordPresenter() {
    return new RecordPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by MyClassHoursActivity's helper.
   */
  private ClassHoursPresenter getClassHoursPresenter() {
    return new ClassHoursPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private ScorePresenter getScorePresenter() {
    return new ScorePresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LevelPresenterV3 getLevelPresenterV3() {
    return new LevelPresenterV3(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only for ClassListActivityV3. Like the others, it asks netComponent for the ApiService on
   * every call.
   */
  private ClassListPresenterV3 getClassListPresenterV3() {
    return new ClassListPresenterV3(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves two helpers, injectClassRoomActivityV3 and injectAfterClassReporActivityV3.
   */
  private ClassRoomPresenter getClassRoomPresenter() {
    return new ClassRoomPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SelectNamePresenter getSelectNamePresenter() {
    return new SelectNamePresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is injectWebviewActivityV3.
   */
  private AfterClassGamePresenterV3 getAfterClassGamePresenterV3() {
    return new AfterClassGamePresenterV3(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ClassBuyPresenter and BuyDetailPresenter below are separate types for the buy list and buy
   * detail activities.
   */
  private ClassBuyPresenter getClassBuyPresenter() {
    return new ClassBuyPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private BuyDetailPresenter getBuyDetailPresenter() {
    return new BuyDetailPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by all three logout helpers, so changing this presenter's constructor affects each of
   * those screens.
   */
  private UserLogoutPresenter getUserLogoutPresenter() {
    return new UserLogoutPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each helper follows this order: build the presenter first, then pass it with the activity to
   * injectMPresenter. A failure in the getter therefore leaves the activity untouched. The
   * activity passed in is returned, but the public inject overloads ignore it.
   */
  private LoginActivityV3 injectLoginActivityV3(LoginActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private GrowthSystemActivity injectGrowthSystemActivity(GrowthSystemActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGrowthSystemPresenter());
    return instance;
  }

  private LoginAccountActivity injectLoginAccountActivity(LoginAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginAccountPresenter());
    return instance;
  }

  private ChangePassWordActivity injectChangePassWordActivity(ChangePassWordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangePassWordPresenter());
    return instance;
  }

  private FunDubbingResultActivity injectFunDubbingResultActivity(FunDubbingResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFunDubbingResultPresenter());
    return instance;
  }

  private FunDubbingActivity injectFunDubbingActivity(FunDubbingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFunDubbingPresenter());
    return instance;
  }

  /**
   * Uses getChangeUserInfoPresenter, as injectChangeUserInfoActivityV3 does.
   */
  private ChangeUserInfoActivity2 injectChangeUserInfoActivity2(ChangeUserInfoActivity2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeUserInfoPresenter());
    return instance;
  }

  private ClassRemindActivity injectClassRemindActivity(ClassRemindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getClassRemindPresenter());
    return instance;
  }

  private InviteActivity injectInviteActivity(InviteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getInvitePresenter());
    return instance;
  }

  private LoginPhoneActivityV3 injectLoginPhoneActivityV3(LoginPhoneActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPhonePresenter());
    return instance;
  }

  private ClassReportsActivity injectClassReportsActivity(ClassReportsActivity instance) {
    // RecordPresenter, not a presenter named after reports, is what this activity gets.
    BaseActivity_MembersInjector.injectMPresenter(instance, getRecordPresenter());
    return instance;
  }

  private MyClassHoursActivity injectMyClassHoursActivity(MyClassHoursActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getClassHoursPresenter());
    return instance;
  }

  /**
   * VideoActivityV3 pairs with VideoPresenter through getVideoPresenter.
   */
  private VideoActivityV3 injectVideoActivityV3(VideoActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoPresenter());
    return instance;
  }

  private ChangeUserInfoActivityV3 injectChangeUserInfoActivityV3(ChangeUserInfoActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeUserInfoPresenter());
    return instance;
  }

  private ScoreActivityV3 injectScoreActivityV3(ScoreActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getScorePresenter());
    return instance;
  }

  /**
   * LevelActivityV3 pairs with LevelPresenterV3.
   */
  private LevelActivityV3 injectLevelActivityV3(LevelActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLevelPresenterV3());
    return instance;
  }

  private ClassListActivityV3 injectClassListActivityV3(ClassListActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getClassListPresenterV3());
    return instance;
  }

  private ClassRoomActivityV3 injectClassRoomActivityV3(ClassRoomActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getClassRoomPresenter());
    return instance;
  }

  private SelectNameActivityV3 injectSelectNameActivityV3(SelectNameActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSelectNamePresenter());
    return instance;
  }

  private ClassRecordActivity injectClassRecordActivity(ClassRecordActivity instance) {
    // Same presenter type as injectClassReportsActivity uses, but a new instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, getRecordPresenter());
    return instance;
  }

  private WebviewActivityV3 injectWebviewActivityV3(WebviewActivityV3 instance) {
    // The presenter here is AfterClassGamePresenterV3, so code in WebviewActivityV3 that uses its
    // presenter works against that type.
    BaseActivity_MembersInjector.injectMPresenter(instance, getAfterClassGamePresenterV3());
    return instance;
  }

  private ClassBuyActivity injectClassBuyActivity(ClassBuyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getClassBuyPresenter());
    return instance;
  }

  private BuyDetailsActivity injectBuyDetailsActivity(BuyDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBuyDetailPresenter());
    return instance;
  }

  private AfterClassReporActivityV3 injectAfterClassReporActivityV3(AfterClassReporActivityV3 instance) {
    // Gets a ClassRoomPresenter, independent of any instance given to ClassRoomActivityV3.
    BaseActivity_MembersInjector.injectMPresenter(instance, getClassRoomPresenter());
    return instance;
  }

  private UserLogoutActivity injectUserLogoutActivity(UserLogoutActivity instance) {
    // The three logout helpers are identical apart from the activity type they accept.
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserLogoutPresenter());
    return instance;
  }

  private UserLogoutActivityV2 injectUserLogoutActivityV2(UserLogoutActivityV2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserLogoutPresenter());
    return instance;
  }

  private UserLogoutActivityV3 injectUserLogoutActivityV3(UserLogoutActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserLogoutPresenter());
    return instance;
  }

  /**
   * Collects what the component needs before build(). Only netComponent is stored, and it is
   * required.
   */
  public static final class Builder {
    /**
     * Stays null until netComponent(...) is called. build() checks it.
     */
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Only rejects a null module (checkNotNull throws NullPointerException) and stores nothing, so
     * calling it or skipping it changes no presenter this component makes.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument throws at once instead of at build(). Calling it twice keeps the last value.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if netComponent was never set. Each build() call returns a
     * new component, and components built from one Builder share the same NetComponent.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerActivityComponent(netComponent);
    }
  }
}
