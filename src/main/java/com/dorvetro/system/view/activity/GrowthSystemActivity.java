/*
 * Shows a learner's growth screen, where a top pager of levels drives a bottom pager of per-level
 * charts, plus a chest and medal overlay and a share dialog. The presenter answers asynchronously
 * through showGrowthLevelData, showGrothData, showOpenChestResult and showChestMedalList. The
 * level list must arrive first, because it builds both pagers. After that, each top page
 * selection, and each month change from a bottom page through changeMonthData, requests growth
 * data that showGrothData writes into the matching bottom page. Buttons and medal clicks set
 * shareState, and openChest where needed, before showing the dialog; its callback reads them to
 * choose what to share, and mPlatActionListener reports the outcome.
 */
package com.dorvetro.system.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.GrowthSystemBean;
import com.dorvetro.system.model.entity.GrowthSystemLevelBean;
import com.dorvetro.system.model.entity.GrowthSystemOpenChest;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.presenter.GrowthSystemContract;
import com.dorvetro.system.presenter.GrowthSystemPresenter;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.DateUtils;
import com.dorvetro.system.util.ScreenShot;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.adapter.GrouthSystemPagerAdapter;
import com.dorvetro.system.view.adapter.GrowthSystemBottomPagerAdapter;
import com.dorvetro.system.view.adapter.GrowthSystemJourneyAdpater;
import com.dorvetro.system.view.adapter.GrowthSystemMedalAdapter;
import com.dorvetro.system.view.adapter.ScaleTransformer;
import com.dorvetro.system.view.callback.ChangeMonthData;
import com.dorvetro.system.view.widget.BrokenLineView;
import com.dorvetro.system.view.widget.CircleView;
import com.dorvetro.system.view.widget.ColumnView;
import com.dorvetro.system.view.widget.DimensionView;
import com.dorvetro.system.view.widget.MyScrollView;
import com.dorvetro.system.view.widget.MyViewPager;
import com.dorvetro.system.view.widget.ShareDialog;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 成长体系
 */
public class GrowthSystemActivity extends BaseActivity<GrowthSystemPresenter> implements GrowthSystemContract.View,
        GrowthSystemJourneyAdpater.OnClickOpenChest, GrowthSystemMedalAdapter.OnClickShareChest {

    public final String TAG = GrowthSystemActivity.class.getSimpleName();
    @BindView(R.id.growth_system_root)
    public RelativeLayout mRootView;
    @BindView(R.id.growth_system_scrollview)
    public MyScrollView mScrollView;
    //头部ViewPager
    @BindView(R.id.growth_system_top_pager)
    public ViewPager mTopViewPager;
    /**
     * Stays null until showGrowthLevelData gets a non-empty list; changeMonthData dereferences it,
     * so month changes rely on that call having run first.
     */
    private GrouthSystemPagerAdapter mTopPagerAdapter;
    //底部BottomViewPager
    @BindView(R.id.growth_system_bottom_pager)
    public MyViewPager mBottomViewPager;
    /**
     * Built from the same level list as the top adapter, so bottom page i belongs to top page i;
     * onPageSelected keeps the two positions equal.
     */
    private GrowthSystemBottomPagerAdapter mBottomPagerAdapter;
    @BindView(R.id.growth_system_chest_bg)
    public ImageView chestBg;
    @BindView(R.id.growth_system_chest_ribbon)
    public ImageView chestRibbon;
    @BindView(R.id.growth_system_chest_medal)
    public SVGAImageView chestMedal;
    @BindView(R.id.growth_system_chest_title)
    public TextView chestTitle;
    @BindView(R.id.growth_system_chest_class)
    public TextView chestClass;
    @BindView(R.id.growth_system_chest_speak)
    public TextView chestSpeak;
    @BindView(R.id.growth_system_chest_words)
    public TextView chestWords;
    @BindView(R.id.growth_system_chest_sentence)
    public TextView chestSentence;
    @BindView(R.id.growth_system_chest_medal_bg)
    public ImageView chestMedalBg;

    @BindView(R.id.growth_system_medal_list_title)
    public TextView medalListTitle;
    @BindView(R.id.growth_system_medal_viewpager)
    public ViewPager medalViewPager;
    @BindView(R.id.growth_system_medal_empty)
    public TextView medalEmpty;
    @BindView(R.id.growth_system_chest_medal_bg1)
    public View medalListBg;

    //分享按钮
    @BindView(R.id.growth_system_chest_share_btn)
    public TextView medalShareBtn;
    /**
     * Created once in initView and reused for all three kinds of share; only shareState tells them
     * apart when a platform is picked.
     */
    private ShareDialog shareDialog;
    /**
     * Each path that shows the dialog writes this first, and the dialog callback reads it only
     * when the user picks a platform, so the last writer wins.
     */
    private int shareState = 0;//0，年级总成长记录 1，宝箱数据 2，勋章数据

    @BindView(R.id.growth_system_share_medal)
    public RelativeLayout shareMadelRl;
    @BindView(R.id.growth_system_share_medal_icon)
    public ImageView userIcon;
    @BindView(R.id.growth_system_share_medal_sex)
    public ImageView userSex;
    @BindView(R.id.growth_system_share_medal_name)
    public TextView userName;
    @BindView(R.id.growth_system_share_medal_level)
    public ImageView userLevel;
    @BindView(R.id.growth_system_share_medal_title)
    public TextView userTitle;
    @BindView(R.id.growth_system_share_medal_time)
    public TextView userTime;
    @BindView(R.id.growth_system_share_medal_class)
    public TextView userClass;
    @BindView(R.id.growth_system_share_medal_speak)
    public TextView userSpeak;
    @BindView(R.id.growth_system_share_medal_word)
    public TextView userWord;
    @BindView(R.id.growth_system_share_medal_sentences)
    public TextView userSentences;
    /**
     * Keeps only the most recent medal snapshot from getShareMedalBitmap, so onDestroy can recycle
     * it; each new medal share replaces the reference.
     */
    public Bitmap bitmap;

    public GrowthSystemMedalAdapter medalAdapter;
    /**
     * Written by showOpenChestResult (shared with shareState 1) and by onClickShareChest
     * (shareState 2); the share callback reads its title, description and link.
     */
    public GrowthSystemOpenChest openChest;//选中的勋章

    /**
     * The student_level of the selected top page; getChestMadels and postOpenChest both receive
     * it.
     */
    public int currentLevel;//当前选中的等级
    /**
     * Handed to the bottom adapter so its pages can ask for another month. The level comes from
     * the top pager's current page rather than currentLevel, and edition is passed to the
     * presenter unchanged.
     */
    ChangeMonthData changeMonthData = new ChangeMonthData() {
        @Override
        public void changeGrowthMonthData(int chooseYear, int chooseMonth, int edition) {
            mPresenter.getGrothData(chooseYear, chooseMonth, mTopPagerAdapter.getDatas().get(mTopViewPager.getCurrentItem()).getStudent_level(), edition);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        //初始化TopViewPager View
        mTopViewPager.setPageTransformer(false, new ScaleTransformer());
        // Keeps up to two level pages on each side of the current one alive, so neighbours stay
        // built while the scale transformer animates them.
        mTopViewPager.setOffscreenPageLimit(2);

        // The callback shows a loading indicator and maps the chosen type to a JShare platform
        // name. It then builds parameters from shareState: 0 sends a screenshot of the whole
        // scroll view as share type 2. 1 sends the opened chest's link as share type 3 with a
        // bundled icon. 2 sends a snapshot of the medal card as share type 2. Every branch passes
        // mPlatActionListener, whose callbacks hide the loading indicator again.
        shareDialog = new ShareDialog.Builder(this).setShareBtnCallBack(new ShareDialog.ShareBtnCallBack() {
            @Override
            public void onCallBack(ShareDialog.ShareType shareType) {
                showLoading("加载中...");
                ShareParams shareParams = new ShareParams();
                String platName = "";
                switch (shareType) {
                    case wechat:
                        platName = Wechat.Name;
                        break;
                    case wechat_friends:
                        platName = WechatMoments.Name;
                        break;
                }
                if (shareState == 0) {//截图年级总成长数据
                    shareParams.setTitle("成长记录");
                    shareParams.setText("我在Gogotalk哈佛外教课的成长记录出来。");
                    shareParams.setShareType(2);
                    // Captures the full scroll view content, not just the visible part, as the
                    // shared image.
                    shareParams.setImageData(ScreenShot.getBitmapByView(mScrollView));
                    JShareInterface.share(platName, shareParams, mPlatActionListener);

                } else if (shareState == 1) {//宝箱数据URL
                    shareParams.setTitle(openChest.getShare_title());
                    shareParams.setText(openChest.getShare_desc());
                    shareParams.setShareType(3);
                    shareParams.setUrl(openChest.getShare_linkurl());
                    // The link share uses a fixed bundled image as its thumbnail instead of a
                    // screenshot.
                    shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.demo_icon));
                    JShareInterface.share(platName, shareParams, mPlatActionListener);
                } else if (shareState == 2) {//截图勋章数据
                    shareParams.setTitle("成长记录");
                    shareParams.setShareType(2);
                    // The medal card was filled by onClickShareChest before the dialog opened;
                    // getShareMedalBitmap rasterizes it only now.
                    shareParams.setImageData(getShareMedalBitmap());
                    JShareInterface.share(platName, shareParams, mPlatActionListener);
                }
            }
        }).create();
        // The window attributes are edited after create() and written back with setAttributes;
        // changing lp alone would not resize the dialog.
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        lp.width = (int) getResources().getDimension(R.dimen.qb_px_304);
        lp.height = (int) getResources().getDimension(R.dimen.qb_px_174);
        shareDialog.getWindow().setAttributes(lp);
        //初始化数据
        mPresenter.getLevelData();

        // The medal pager keeps up to four pages on each side, and its adapter is created once
        // here. showChestMedalList fills it, and card clicks come back through onClickShareChest.
        medalViewPager.setPageTransformer(false, new ScaleTransformer());
        medalViewPager.setOffscreenPageLimit(4);
        medalAdapter = new GrowthSystemMedalAdapter(this);
        medalViewPager.setAdapter(medalAdapter);
        medalAdapter.setOnClickShareChest(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_system;
    }

    @Override
    public void showGrowthLevelData(List<GrowthSystemLevelBean> levelBeans) {
        // A null or empty list leaves both pagers without adapters, so nothing below runs and
        // changeMonthData cannot work yet.
        if (null != levelBeans && levelBeans.size() > 0) {

            // A new adapter is created on every call, so a repeated call replaces the top pager's
            // data instead of adding to it.
            mTopPagerAdapter = new GrouthSystemPagerAdapter(this);
            mTopViewPager.setAdapter(mTopPagerAdapter);
            mTopPagerAdapter.addData(levelBeans);

            mTopViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentLevel, the bottom pager position and the charts in step with
                    // the chosen level. Switching level always asks for the current year and
                    // month, dropping any month picked earlier.
                    currentLevel = levelBeans.get(position).getStudent_level();
                    mBottomViewPager.setCurrentItem(position);

                    mPresenter.getGrothData(DateUtils.getmYear(), DateUtils.getmMonth(), levelBeans.get(position).getStudent_level(), 0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The first page's level and data are set explicitly below, so page 0 does not depend
            // on the listener firing for this call.
            mTopViewPager.setCurrentItem(0);
            if (levelBeans.size() > 0)
                currentLevel = levelBeans.get(0).getStudent_level();

            //初始化BottomViewPager
            mBottomPagerAdapter = new GrowthSystemBottomPagerAdapter(levelBeans, this, changeMonthData);
            mBottomPagerAdapter.setOnClickOpenChest(this);
            // Only the chest box list of the current top page (index 0 here) is given to the
            // adapter.
            mBottomPagerAdapter.setBoxListBeans(levelBeans.get(mTopViewPager.getCurrentItem()).getCheck_box_list());
            mBottomViewPager.setAdapter(mBottomPagerAdapter);
            mBottomViewPager.setOffscreenPageLimit(3);


            // Initial fetch for the first level in the current year and month; the result comes
            // back through showGrothData.
            mPresenter.getGrothData(DateUtils.getmYear(), DateUtils.getmMonth(), levelBeans.get(mTopViewPager.getCurrentItem()).getStudent_level(), 0);
        }
    }

    @Override
    public void showGrothData(int editType, GrowthSystemBean data) {
        // Finds the live bottom page whose Integer tag equals the top pager's current index, and
        // updates only that page. If that page is not currently attached, the data is dropped.
        // editType picks the charts: 1 to 6 refresh one chart each, 0 refreshes all six, and any
        // other value changes nothing. For example, editType 2 calls only changeWordsData.
        for (int i = 0; i < mBottomViewPager.getChildCount(); i++) {
            if ((Integer) mBottomViewPager.getChildAt(i).getTag() == mTopViewPager.getCurrentItem()) {
                View v = mBottomViewPager.getChildAt(i);

                switch (editType) {
                    case 1:
                        changeTrophyData(v, data);
                        break;
                    case 2:
                        changeWordsData(v, data);

                        break;
                    case 3:
                        changeSentenceData(v, data);

                        break;
                    case 4:
                        changeFollowupData(v, data);

                        break;
                    case 5:
                        changeAnswerData(v, data);
                        break;
                    case 6:
                        changeDimensionData(v, data);

                        break;
                    case 0:
                        changeTrophyData(v, data);
                        changeWordsData(v, data);
                        changeSentenceData(v, data);
                        changeFollowupData(v, data);
                        changeAnswerData(v, data);
                        changeDimensionData(v, data);
                        break;
                }
                // Stops at the first matching child, so at most one page is updated per call.
                break;
            }
        }

    }

    /**
     * Each helper below looks up one chart inside the given bottom page and hands it the matching
     * list from the growth data.
     */
    private void changeTrophyData(View v, GrowthSystemBean data) {
        BrokenLineView trophy = v.findViewById(R.id.growth_system_trophy_brokenline);
        trophy.setDataBeans(data.getCup_data());
    }

    private void changeWordsData(View v, GrowthSystemBean data) {
        BrokenLineView words = v.findViewById(R.id.growth_system_words_brokenline);
        words.setDataBeans(data.getWord_data());
    }

    private void changeSentenceData(View v, GrowthSystemBean data) {
        BrokenLineView sentence = v.findViewById(R.id.growth_system_sentence_brokenline);
        sentence.setDataBeans(data.getSent_data());
    }

    private void changeFollowupData(View v, GrowthSystemBean data) {
        ColumnView followup = v.findViewById(R.id.growth_system_followup_column);
        followup.addDataBeans(data.getFollow_data());
    }

    private void changeAnswerData(View v, GrowthSystemBean data) {
        ColumnView answer = v.findViewById(R.id.growth_system_answer_column);
        answer.addDataBeans(data.getAnswer_data());
    }

    /**
     * Feeds the pentagon chart and labels up to three month circles with the same entries.
     */
    private void changeDimensionData(View v, GrowthSystemBean data) {
        DimensionView dimensionView = v.findViewById(R.id.growth_system_dimension);
        dimensionView.setDimensionBean(data.getPentagon_data());
        //设置时间
        CircleView circleView1 = v.findViewById(R.id.growth_system_dimension_month1);
        CircleView circleView2 = v.findViewById(R.id.growth_system_dimension_month2);
        CircleView circleView3 = v.findViewById(R.id.growth_system_dimension_month3);

        // All three circles are hidden first, so a shorter list leaves the extra circles hidden.
        // For example, two entries show circles one and two with their date_format text, and the
        // third stays gone.
        circleView1.setVisibility(View.GONE);
        circleView2.setVisibility(View.GONE);
        circleView3.setVisibility(View.GONE);

        CircleView[] circleViews = new CircleView[]{circleView1, circleView2, circleView3};
        for (int i = 0; i < data.getPentagon_data().size(); i++) {
            // Entries beyond the third have no circle and are skipped.
            if (i > 2) {
                break;
            }
            circleViews[i].setVisibility(View.VISIBLE);
            circleViews[i].setText(data.getPentagon_data().get(i).getDate_format());
        }

    }

    /**
     * Dispatches clicks by view id; the ids not listed here are ignored.
     */
    public void growthBtn(View v) {
        switch (v.getId()) {
            case R.id.growth_system_goback:
                // Closes the screen through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.growth_system_share://系统年级总成长数据分享
            case R.id.growth_system_share_btn:
                // Both share ids lead to the whole-screen screenshot share; the dialog is only
                // shown if it is not already visible.
                shareState = 0;
                if (null != shareDialog) {
                    if (!shareDialog.isShowing())
                        shareDialog.show();
                }
                break;
            case R.id.growth_system_medal_btn://勋章
                // The medal list request uses the selected level; the answer comes back through
                // showChestMedalList.
                mPresenter.getChestMadels(currentLevel);
                break;
            case R.id.growth_system_chest_bg:
                // Tapping the dimmed background closes whichever overlay is open, either the chest
                // result or the medal list.
                hideChestMedalList();
                break;
            case R.id.growth_system_chest_share_btn://分享宝箱数据
                shareState = 1;
                if (null != shareDialog) {
                    if (!shareDialog.isShowing())
                        shareDialog.show();
                }
                break;
        }

    }

    @Override
    public void onClickOpenChest(int pos) {
        // pos comes from the bottom pages' chest list and is sent with the selected level; the
        // result returns through showOpenChestResult with the same pos.
        mPresenter.postOpenChest(pos, currentLevel);
    }

    /**
     * 初始化宝藏信息
     *
     * @param openChest
     * @param pos
     */
    @Override
    public void showOpenChestResult(GrowthSystemOpenChest openChest, int pos) {
        // Stored so that a later tap on the share button (shareState 1) can read this chest's
        // share title, description and link.
        this.openChest = openChest;
        chestBg.setVisibility(View.VISIBLE);
        chestRibbon.setVisibility(View.VISIBLE);
        chestMedal.setVisibility(View.VISIBLE);
        chestMedalBg.setVisibility(View.VISIBLE);
        chestTitle.setVisibility(View.VISIBLE);
        chestClass.setVisibility(View.VISIBLE);
        chestSpeak.setVisibility(View.VISIBLE);
        chestWords.setVisibility(View.VISIBLE);
        chestSentence.setVisibility(View.VISIBLE);
        medalShareBtn.setVisibility(View.VISIBLE);

        chestTitle.setText(openChest.getGradeDesc());
        // The medal image is looked up by a name built from indexSort + 1; for example, indexSort
        // 2 gives "growth_system_level3".
        chestMedal.setImageResource(AppUtils.getImageResourcesId(this, "growth_system_level" + (openChest.getIndexSort() + 1)));

        // The same size and style span objects are reused in all four strings, and each string
        // gets its own colour span.
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The second argument true makes both sizes device-independent pixels: 16 for the number
        // and 8 for the unit.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(16, true);
        AbsoluteSizeSpan wordSpan = new AbsoluteSizeSpan(8, true);


        // Each stat line is a label, a newline, the number and one unit character. For a lesson
        // count of 12, the text has length 8 and indexOf("课") + 1 = 4. The 16dp bold red spans
        // cover indices 4 to 6 (the newline and "12"), and the 8dp span covers the unit at index
        // 7. The three blocks below repeat this using their own anchor character.
        String classHint = "累计上课\n" + openChest.getSumLessonCount() + "节";
        SpannableString classSpannable = new SpannableString(classHint);
        classSpannable.setSpan(textSize, classHint.indexOf("课") + 1, classHint.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        classSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4B4B")), classHint.indexOf("课") + 1, classHint.length() - 1, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        classSpannable.setSpan(styleSpan, classHint.indexOf("课") + 1, classHint.length() - 1, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        classSpannable.setSpan(wordSpan, classHint.length() - 1, classHint.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        chestClass.setText(classSpannable);


        String speakHint = "累计开口\n" + openChest.getSumOpeningCount() + "次";
        SpannableString speakSpannable = new SpannableString(speakHint);
        speakSpannable.setSpan(textSize, speakHint.indexOf("口") + 1, speakHint.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        speakSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4B4B")), speakHint.indexOf("口") + 1, speakHint.length() - 1, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        speakSpannable.setSpan(styleSpan, speakHint.indexOf("口") + 1, speakHint.length() - 1, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        speakSpannable.setSpan(wordSpan, speakHint.length() - 1, speakHint.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        chestSpeak.setText(speakSpannable);


        String wordHint = "累计学习单词\n" + openChest.getSumLearnWords() + "个";
        SpannableString wordSpannable = new SpannableString(wordHint);
        wordSpannable.setSpan(textSize, wordHint.indexOf("词") + 1, wordHint.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        wordSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4B4B")), wordHint.indexOf("词") + 1, wordHint.length() - 1, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        wordSpannable.setSpan(styleSpan, wordHint.indexOf("词") + 1, wordHint.length() - 1, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        wordSpannable.setSpan(wordSpan, wordHint.length() - 1, wordHint.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        chestWords.setText(wordSpannable);


        String sentenceHint = "累计学习句子\n" + openChest.getSumLearnSents() + "句";
        SpannableString sentenceSpannable = new SpannableString(sentenceHint);
        sentenceSpannable.setSpan(textSize, sentenceHint.indexOf("子") + 1, sentenceHint.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sentenceSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4B4B")), sentenceHint.indexOf("子") + 1, sentenceHint.length() - 1,
                Spanned
                        .SPAN_EXCLUSIVE_INCLUSIVE);
        sentenceSpannable.setSpan(styleSpan, sentenceHint.indexOf("子") + 1, sentenceHint.length() - 1, Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        sentenceSpannable.setSpan(wordSpan, sentenceHint.length() - 1, sentenceHint.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        chestSentence.setText(sentenceSpannable);


    }

    /**
     * 显示全部勋章集合
     *
     * @param beans
     */
    @Override
    public void showChestMedalList(List<GrowthSystemOpenChest> beans) {
        // The empty text is only turned on here, never off; hideChestMedalList is what hides it
        // again.
        chestBg.setVisibility(View.VISIBLE);
        medalListTitle.setVisibility(View.VISIBLE);
        medalViewPager.setVisibility(View.VISIBLE);
        if (beans.size() == 0)
            medalEmpty.setVisibility(View.VISIBLE);

        medalListBg.setVisibility(View.VISIBLE);

        // Opens the pager on the last medal. For an empty list the index is -1, which ViewPager
        // clamps to 0.
        medalAdapter.addData(beans);
        medalViewPager.setCurrentItem(beans.size() - 1);
    }

    /**
     * Hides every view that showOpenChestResult or showChestMedalList can show, so a single tap on
     * the background closes either overlay.
     */
    private void hideChestMedalList() {
        chestBg.setVisibility(View.GONE);
        medalListTitle.setVisibility(View.GONE);
        medalViewPager.setVisibility(View.GONE);

        chestMedal.setVisibility(View.GONE);
        chestTitle.setVisibility(View.GONE);
        chestClass.setVisibility(View.GONE);
        chestSpeak.setVisibility(View.GONE);
        chestWords.setVisibility(View.GONE);
        chestRibbon.setVisibility(View.GONE);
        chestMedalBg.setVisibility(View.GONE);
        chestSentence.setVisibility(View.GONE);
        medalShareBtn.setVisibility(View.GONE);

        medalEmpty.setVisibility(View.GONE);

        medalListBg.setVisibility(View.GONE);
    }

    /**
     * 填充勋章分享数据并弹出分享框
     */
    @Override
    public void onClickShareChest(GrowthSystemOpenChest chest) {
        // Fills the hidden share card with user and medal data before the dialog opens; the card
        // is only rasterized when a platform is chosen.
        openChest = chest;
        shareState = 2;

        UserInfoBean userInfoBean = AppUtils.getUserInfoData();
        // Sex 0 selects one icon pair; any other value selects the other.
        if (userInfoBean.getSex() == 0) {
            userIcon.setImageResource(R.mipmap.v3_bg_nv_big_icon);
            userSex.setImageResource(R.mipmap.nv_sex);
        } else {
            userIcon.setImageResource(R.mipmap.v3_bg_nan_big_icon);
            userSex.setImageResource(R.mipmap.nan_sex);
        }

        userName.setText(userInfoBean.getNameEn());
        // Uses the same indexSort + 1 naming rule as showOpenChestResult for the level image.
        userLevel.setImageResource(AppUtils.getImageResourcesId(this, "growth_system_level" + (openChest.getIndexSort() + 1)));

        String userTitleString = "";
        // Maps indexSort + 1 to a tier title. Values 1 to 5 each have their own title, while 6–7,
        // 8–9 and 10–11 share one title per pair. Any other value leaves the title empty; for
        // example, indexSort 6 gives 7 and so the same title as 6.
        switch (openChest.getIndexSort() + 1) {
            case 1:
                userTitleString = "已达到黑铁段位";
                break;
            case 2:
                userTitleString = "已达到青铜段位";
                break;
            case 3:
                userTitleString = "已达到白银段位";
                break;
            case 4:
                userTitleString = "已达到黄金段位";
                break;
            case 5:
                userTitleString = "已达到铂金段位";
                break;
            case 6:
            case 7:
                userTitleString = "已达到钻石段位";
                break;
            case 8:
            case 9:
                userTitleString = "已达到大师段位";
                break;
            case 10:
            case 11:
                userTitleString = "已达到王者段位";
                break;
        }
        userTitle.setText(userTitleString);

        // These four texts come ready-formatted from the chest bean, unlike the span-built lines
        // in showOpenChestResult.
        userClass.setText(openChest.getClassSp());
        userSpeak.setText(openChest.getSpeakSp());
        userWord.setText(openChest.getWordsSp());
        userSentences.setText(openChest.getSentenceSp());

        if (null != shareDialog) {
            if (!shareDialog.isShowing())
                shareDialog.show();
        }
    }

    /**
     * Makes the card visible, builds its drawing cache, copies the cache into a new bitmap and
     * passes it to ScreenShot.compressImage with 2. It then sets the card to INVISIBLE, which
     * keeps its layout space while hiding it.
     */
    private Bitmap getShareMedalBitmap() {
        shareMadelRl.setVisibility(View.VISIBLE);
        shareMadelRl.setDrawingCacheEnabled(true);
        shareMadelRl.buildDrawingCache();
        bitmap = ScreenShot.compressImage(Bitmap.createBitmap(shareMadelRl.getDrawingCache()),2);
        shareMadelRl.setVisibility(View.INVISIBLE);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the last medal snapshot is recycled, since each share overwrites the field.
        if (null != bitmap) {
            bitmap.recycle();
        }
    }

    /**
     * One listener serves all three share paths. Each callback hides the loading indicator shown
     * by the dialog callback and posts its toast through runOnUiThread.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(getApplicationContext(), "分享成功");
                }
            });
            Log.e("aaaa", "onComplete:分享完成 " + action + data.toString());
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // One specific error code gets its own message asking for WeChat to be
                    // installed; every other code gets the generic failure text.
                    if (errorCode == 40009) {
                        ToastUtils.showShortToast(getApplicationContext(), "分享失败:请安装微信！");
                    } else {
                        ToastUtils.showShortToast(getApplicationContext(), "分享失败！");
                    }


                }
            });
            // error may be null, so its message is read only when present.
            Log.e("aaaaaa", "onError: 分享失败:" + (error != null ? error.getMessage() : "") + "---" + errorCode);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(getApplicationContext(), "分享取消");
                }
            });
            Log.e("aaaa", "onCancel: 分享取消");
        }
    };
}
