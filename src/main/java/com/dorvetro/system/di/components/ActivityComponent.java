/*
 * Declares a Dagger component that fills the @Inject members of the listed activities. It draws on
 * bindings in ActivityModule and on objects exposed by NetComponent. An activity builds the
 * component with a NetComponent instance, then calls the inject overload that matches its own
 * class before it uses the injected fields. Each method takes one concrete activity type, so a new
 * activity that needs injection needs its own overload here.
 */
package com.dorvetro.system.di.components;

import com.dorvetro.system.di.modules.ActivityModule;
import com.dorvetro.system.view.activity.AfterClassReporActivityV3;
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

import dagger.Component;

/**
 * With NetComponent as a dependency, only the objects that NetComponent exposes through its
 * provision methods are visible here. Dagger's builder refuses to build without a NetComponent
 * instance.
 */
@Component(dependencies = NetComponent.class, modules = { ActivityModule.class })
public interface ActivityComponent {
    // Dagger picks these overloads by the argument's static type. An activity must pass itself as
    // its own class, because passing it as a supertype injects only that supertype's members.
    void inject(LoginActivityV3 activity);

    void inject(InviteActivity activity);

    void inject(LoginAccountActivity activity);

    void inject(MyClassHoursActivity activity);

    void inject(ClassRecordActivity activity);

    void inject(GrowthSystemActivity activity);

    void inject(ClassBuyActivity activity);

    void inject(ClassReportsActivity activity);

    void inject(ClassRemindActivity activity);

    void inject(ChangePassWordActivity activity);

    void inject(SelectNameActivityV3 activity);

    void inject(AfterClassReporActivityV3 activity);

    void inject(VideoActivityV3 activity);

    void inject(ScoreActivityV3 activity);

    void inject(UserLogoutActivityV2 activity);

    void inject(UserLogoutActivity activity);

    void inject(UserLogoutActivityV3 activity);

    void inject(LevelActivityV3 activity);

    void inject(ClassRoomActivityV3 activity);

    void inject(BuyDetailsActivity activity);

    void inject(ChangeUserInfoActivity2 activity);

    void inject(FunDubbingResultActivity activity);

    void inject(FunDubbingActivity activity);

    void inject(LoginPhoneActivityV3 activity);

    void inject(ClassListActivityV3 activity);

    void inject(ChangeUserInfoActivityV3 activity);

    // The different parameter name has no effect; this overload injects the web view activity like
    // the others.
    void inject(WebviewActivityV3 webviewActivityV3);
}
