/*
 * Profile hub that shows the stored user's icon, English name and age, and routes menu taps to
 * other screens. initView reads the user info once into mUserInfo and returns early when there is
 * none, leaving the layout's defaults. getAge turns the stored birthday string into whole years or
 * −1, and −1 shows as empty text. meBtn switches on the tapped view's id, and passes the current
 * profile only to the edit screen.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MeActivityV3 extends BaseActivity {

    /**
     * Null when no user info is stored; meBtn then opens the edit screen without extras.
     */
    private UserInfoBean mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_v3;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding.bind(findViewById(R.id.v3_me_bar)).setTitleName(getString(R.string.me_title));

        mUserInfo = AppUtils.getUserInfoData();
        if (mUserInfo == null) {
            return;
        }
        ((ImageView) findViewById(R.id.v3_me_icon)).setImageResource(mUserInfo.getSex() == 0 ? R.mipmap.v3_bg_nv_big_icon : R.mipmap.v3_bg_nan_big_icon);
        ((TextView) findViewById(R.id.v3_me_name)).setText(mUserInfo.getNameEn());
        // getAge returns −1 for a missing or unparsable birthday, which the next line shows as
        // empty text.
        int age = getAge(mUserInfo.getAge());
        ((TextView) findViewById(R.id.v3_me_age)).setText(age < 0 ? "" : getString(R.string.me_years, age));
    }

    /** Whole years from the birthday (yyyy-MM-dd) to today, -1 when there is none. */
    private static int getAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return -1;
        }
        Calendar birth = Calendar.getInstance();
        try {
            // Any ParseException yields −1 rather than an exception.
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
        } catch (ParseException e) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        // The year difference is reduced by one when today's month and day fall before the
        // birthday's.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // month × 100 + day packs both into one comparable number, since a day is below 100 and
        // Calendar months start at 0. A birthday at month index 7, day 15 gives 715; today at
        // month index 2, day 1 gives 201, which is smaller, so one year is subtracted.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    /**
     * Takes a View so it can serve as a click handler; ids not listed fall through and do nothing.
     */
    public void meBtn(View view) {
        switch (view.getId()) {
            case R.id.v3_me_info:
                Intent intent = new Intent(this, ChangeUserInfoActivity2.class);
                if (mUserInfo != null) {
                    intent.putExtra("name", mUserInfo.getNameEn());
                    // The birthday extra is the raw getAge() string, the same value getAge parses
                    // for display.
                    intent.putExtra("birthday", mUserInfo.getAge());
                    intent.putExtra("sex", mUserInfo.getSex());
                }
                startActivity(intent);
                break;
            case R.id.v3_me_growth:
                startActivity(new Intent(this, GrowthSystemActivity.class));
                break;
            case R.id.v3_me_class_hours:
                startActivity(new Intent(this, MyClassHoursActivity.class));
                break;
            case R.id.v3_me_records:
                startActivity(new Intent(this, ClassRecordActivity.class));
                break;
            case R.id.v3_me_reports:
                startActivity(new Intent(this, ClassReportsActivity.class));
                break;
            case R.id.v3_me_buy:
                startActivity(new Intent(this, ClassBuyActivity.class));
                break;
            case R.id.v3_me_invite:
                startActivity(new Intent(this, InviteActivity.class));
                break;
            case R.id.v3_me_level:
                startActivity(new Intent(this, LevelActivityV3.class));
                break;
            case R.id.v3_me_setup:
                startActivity(new Intent(this, SetUpActivityV3.class));
                break;
        }
    }
}
