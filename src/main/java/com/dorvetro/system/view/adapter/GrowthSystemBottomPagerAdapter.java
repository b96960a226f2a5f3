/*
 * Supplies a ViewPager with one page per GrowthSystemLevelBean. Each page is inflated from
 * item_growth_system_bottom and bound with the student icon, name and summary, five month-stepping
 * sections, two column charts that open a blurred detail overlay, a three-circle dimension
 * selector and a horizontal journey list. Month arrows ask the bean for a new month offset.
 * changeMonthData turns that offset into a calendar year and month, updates that section's label
 * and passes both, with a section type number, to the ChangeMonthData callback. The chest click
 * handler and the box list are read from fields when each page is instantiated, so their setters
 * affect only pages created afterwards.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.GrowthSystemBean;
import com.dorvetro.system.model.entity.GrowthSystemLevelBean;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.DateUtils;
import com.dorvetro.system.view.callback.ChangeMonthData;
import com.dorvetro.system.view.widget.BrokenLineVerticalView;
import com.dorvetro.system.view.widget.BrokenLineView;
import com.dorvetro.system.view.widget.CircleView;
import com.dorvetro.system.view.widget.ColumnView;
import com.dorvetro.system.view.widget.DimensionView;
import com.dorvetro.system.view.widget.RecyclerViewCornerRadius;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 类描述：成长体系底部分页适配器
 */

public class GrowthSystemBottomPagerAdapter extends PagerAdapter {

    /**
     * Holds the adapter's own copy of the level beans, filled once by the constructor. Later edits
     * to the caller's list are not seen here, and nothing in this class adds or removes entries
     * afterwards.
     */
    List<GrowthSystemLevelBean> beans = new ArrayList<>();
    private Context mContext;

    /**
     * Built once from the constructor's context and reused for every page inflation.
     */
    public final LayoutInflater mLayoutInflater;

    /**
     * Receives (year, month, type) whenever a month arrow is pressed. Type is 1 for trophy, 2 for
     * words, 3 for sentence, 4 for follow-up and 5 for answer, as passed by the click handlers
     * below.
     */
    private ChangeMonthData changeMonthData;

    /**
     * addAll copies the elements, so a null list throws NullPointerException here. An empty list
     * is accepted and yields a single page with no data bound.
     */
    public GrowthSystemBottomPagerAdapter(List<GrowthSystemLevelBean> growthSystemLevelBeans, Context context, ChangeMonthData changeMonthDat) {
        mContext = context;
        this.beans.addAll(growthSystemLevelBeans);
        mLayoutInflater = LayoutInflater.from(context);
        changeMonthData = changeMonthDat;
    }

    @Override
    public int getCount() {
        // Reports one page even when there are no beans, so the pager still shows a single
        // placeholder page. instantiateItem then skips all binding for it.
        return beans.size() > 0 ? beans.size() : 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflates without attaching, because the view is added to the container explicitly at the
        // end and removed again by destroyItem.
        View view = mLayoutInflater.inflate(R.layout.item_growth_system_bottom, container, false);

        // Binding runs only when there is data. With an empty list the placeholder position is 0
        // and beans.get(0) would throw, so that page stays exactly as inflated.
        if (beans.size() > 0) {
            BrokenLineView trophy_brokenline = view.findViewById(R.id.growth_system_trophy_brokenline);
            BrokenLineVerticalView trophy_brokenlineverticalview = view.findViewById(R.id.growth_system_trophy_brokenlinevertical);

            BrokenLineView words_brokenline = view.findViewById(R.id.growth_system_words_brokenline);
            BrokenLineVerticalView words_brokenlineverticalview = view.findViewById(R.id.growth_system_words_brokenlinevertical);

            BrokenLineView sentence_brokenline = view.findViewById(R.id.growth_system_sentence_brokenline);
            BrokenLineVerticalView sentence_brokenlineverticalview = view.findViewById(R.id.growth_system_sentence_brokenlinevertical);

            ImageView summary_icon = view.findViewById(R.id.growth_system_summary_icon);
            TextView summary_name = view.findViewById(R.id.growth_system_summary_name);

            TextView summary_content = view.findViewById(R.id.growth_system_summary_content);


            // The bean is final so the anonymous listeners below can capture it. Every arrow on
            // this page reads and changes the month offsets held on this one bean.
            final GrowthSystemLevelBean growthSystemLevelBean = beans.get(position);
            growthSystemLevelBean.resetMonths(); //新建的页面从当前月份开始

            // Any sex value other than 1, including unexpected ones, falls through to the second
            // icon.
            if (growthSystemLevelBean.getStudent_sex() == 1) {
                //男生
                summary_icon.setImageResource(R.mipmap.v3_bg_nan_icon);
            } else {
                //女生
                summary_icon.setImageResource(R.mipmap.v3_bg_nv_icon);
            }

            summary_name.setText(growthSystemLevelBean.getStudent_name());
            summary_content.setText(growthSystemLevelBean.getSummary());

            // Each of the three line charts is given the vertical companion view from the same
            // page.
            trophy_brokenline.setBrokenLineVerticalView(trophy_brokenlineverticalview);
            words_brokenline.setBrokenLineVerticalView(words_brokenlineverticalview);
            sentence_brokenline.setBrokenLineVerticalView(sentence_brokenlineverticalview);


            final ImageView trophy_left = view.findViewById(R.id.growth_system_trophy_left);
            final ImageView trophy_right = view.findViewById(R.id.growth_system_trophy_right);

            final ImageView words_left = view.findViewById(R.id.growth_system_words_left);
            final ImageView words_right = view.findViewById(R.id.growth_system_words_right);

            final ImageView sentence_left = view.findViewById(R.id.growth_system_sentence_left);
            final ImageView sentence_right = view.findViewById(R.id.growth_system_sentence_right);

            final ImageView followup_left = view.findViewById(R.id.growth_system_followup_left);
            final ImageView followup_right = view.findViewById(R.id.growth_system_followup_right);

            final ImageView answer_left = view.findViewById(R.id.growth_system_answer_left);
            final ImageView answer_right = view.findViewById(R.id.growth_system_answer_right);


            final TextView trophy_time = view.findViewById(R.id.growth_system_trophy_time);
            final TextView words_time = view.findViewById(R.id.growth_system_words_time);
            final TextView sentence_time = view.findViewById(R.id.growth_system_sentence_time);
            final TextView followup_time = view.findViewById(R.id.growth_system_followup_time);
            final TextView answer_time = view.findViewById(R.id.growth_system_answer_time);

            // All five labels start at the current year and month, matching the offsets just reset
            // on the bean. For example, with year Y and month 2, every label reads Y年2月.
            int mYear = DateUtils.getmYear(); //获取当前年份
            int mMonth = DateUtils.getmMonth();//获取当前月份

            trophy_time.setText(mYear + "年" + mMonth + "月");
            words_time.setText(mYear + "年" + mMonth + "月");
            sentence_time.setText(mYear + "年" + mMonth + "月");
            followup_time.setText(mYear + "年" + mMonth + "月");
            answer_time.setText(mYear + "年" + mMonth + "月");

            //控制右侧点击是否可用
            trophy_right.setEnabled(false);
            words_right.setEnabled(false);
            sentence_right.setEnabled(false);
            followup_right.setEnabled(false);
            answer_right.setEnabled(false);


            // Left arrow: the value returned by the bean's reduce call is used as the offset from
            // the current month. changeMonthData shows it and reports it, and the right arrow is
            // enabled after any left step.
            trophy_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeMonthData(growthSystemLevelBean.reduceTrophyMonth(), 1, trophy_time);
                    trophy_right.setEnabled(true);
                }
            });
            //向右
            trophy_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once the trophy offset returned by getTrophyMonth is zero or above, the
                    // right arrow goes back to the disabled state it started in at the current
                    // month.
                    changeMonthData(growthSystemLevelBean.addTrophyMonth(), 1, trophy_time);
                    if (growthSystemLevelBean.getTrophyMonth() >= 0) {
                        trophy_right.setEnabled(false);
                    }
                }
            });
            //向左
            words_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the trophy arrows, but it uses the words offset and type 2.
                    changeMonthData(growthSystemLevelBean.reduceWordsMont(), 2, words_time);
                    words_right.setEnabled(true);
                }
            });
            //向右
            words_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right arrow is disabled again when the words offset reaches zero or
                    // above.
                    changeMonthData(growthSystemLevelBean.addWordsMonth(), 2, words_time);
                    if (growthSystemLevelBean.getWordsMonth() >= 0) {
                        words_right.setEnabled(false);
                    }
                }
            });
            //向左
            sentence_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeMonthData(growthSystemLevelBean.reduceSentenceMonth(), 3, sentence_time);
                    sentence_right.setEnabled(true);
                }
            });
            //向右
            sentence_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeMonthData(growthSystemLevelBean.addSentenceMonth(), 3, sentence_time);
                    if (growthSystemLevelBean.getSentenceMonth() >= 0) {
                        sentence_right.setEnabled(false);
                    }
                }
            });
            //向左
            followup_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow-up section, type 4. Its label is the followup_time view captured
                    // above.
                    changeMonthData(growthSystemLevelBean.reduceFollowupMonth(), 4, followup_time);
                    followup_right.setEnabled(true);
                }
            });
            //向右
            followup_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeMonthData(growthSystemLevelBean.addFollowupMonth(), 4, followup_time);
                    if (growthSystemLevelBean.getFollowupMonth() >= 0) {
                        followup_right.setEnabled(false);
                    }
                }
            });
            //向左
            answer_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Answer section, type 5.
                    changeMonthData(growthSystemLevelBean.reduceAnswerMonth(), 5, answer_time);
                    answer_right.setEnabled(true);
                }
            });
            //向右
            answer_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeMonthData(growthSystemLevelBean.addAnswerMonth(), 5, answer_time);
                    // The answer section disables its right arrow only when the offset equals zero
                    // exactly. The other four sections test for zero or above.
                    if (growthSystemLevelBean.getAnswerMonth() == 0) {
                        answer_right.setEnabled(false);
                    }
                }
            });

            // The follow-up chart and its overlay views are captured as finals so the selection
            // and dismiss listeners can toggle them together.
            final ColumnView followup_column = view.findViewById(R.id.growth_system_followup_column);
            final RelativeLayout followup_item = view.findViewById(R.id.growth_system_followup);
            final ImageView follow_up_mask_bg = view.findViewById(R.id.growth_system_followup_mask);
            final TextView follow_up_mask_entitle = view.findViewById(R.id.growth_system_followup_mask_entitle);
            final TextView follow_up_mask_cntitle = view.findViewById(R.id.growth_system_followup_mask_cntitle);
            final TextView follow_up_mask_own = view.findViewById(R.id.growth_system_followup_mask_own);
            final TextView follow_up_mask_other = view.findViewById(R.id.growth_system_followup_mask_other);
            final TextView follow_up_mask_evaluate = view.findViewById(R.id.growth_system_followup_mask_evaluate);
            //Follow me up大图展示
            ColumnView.OnSelectCourse follow_up_course = new ColumnView.OnSelectCourse() {
                @Override
                public void onSelectCourse(GrowthSystemBean.ColumnDataBean data) {

                    // The snapshot is taken before the overlay views become visible, so it
                    // captures the section as it looks beneath them. showBlurBitmap needs
                    // followup_item to already have a non-zero size.
                    showBlurBitmap(followup_item, follow_up_mask_bg);
                    //设置显示大图详情
                    follow_up_mask_bg.setVisibility(View.VISIBLE);
                    follow_up_mask_entitle.setVisibility(View.VISIBLE);
                    follow_up_mask_cntitle.setVisibility(View.VISIBLE);
                    follow_up_mask_own.setVisibility(View.VISIBLE);
                    follow_up_mask_other.setVisibility(View.VISIBLE);
                    follow_up_mask_evaluate.setVisibility(View.VISIBLE);

                    follow_up_mask_entitle.setText(data.getChapter_ename());
                    follow_up_mask_cntitle.setText(data.getChapter_cname());

                    // Each rate is shown as the string resource, a newline, the number and a
                    // percent sign, e.g. the own-rate label above "85%".
                    follow_up_mask_own.setText(mContext.getResources().getString(R.string.growth_system_own_rate) + "\n" + data.getY_my_number() + "%");

                    follow_up_mask_other.setText(mContext.getResources().getString(R.string.growth_system_other_rate) + "\n" + data.getY_all_number() + "%");

                    String evaluate = "";
                    int resid = 0;

                    // Ties go to the first case. Own 60 against all 60 picks the
                    // growth_system_xiao string and icon, while own 59 picks growth_system_ku.
                    if (data.getY_my_number() >= data.getY_all_number()) {
                        evaluate = mContext.getString(R.string.growth_system_xiao);
                        resid = R.mipmap.growth_system_xiao;
                    } else {
                        evaluate = mContext.getString(R.string.growth_system_ku);
                        resid = R.mipmap.growth_system_ku;
                    }
                    // The suffix " [icon]" is 7 characters long. The span below covers only its
                    // last 6, so the space stays as text and the bracketed word is drawn as the
                    // icon. For a 2-character evaluate string the total length is 9 and the span
                    // runs from 3 to 9.
                    String textString = evaluate + " [icon]";
                    SpannableString spanString = new SpannableString(textString);
                    Drawable d = mContext.getResources().getDrawable(resid);
                    // ImageSpan draws the drawable at its bounds, which start empty, so they are
                    // set to the intrinsic size or the icon would draw at zero size.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                    spanString.setSpan(span, textString.length() - 6, textString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    follow_up_mask_evaluate.setText(spanString);
                }
            };
            // Registers the overlay builder with the follow-up chart. ColumnView decides when it
            // fires and which column data it passes.
            followup_column.setOnSelectCourse(follow_up_course);
            //点击大图后页面消失
            follow_up_mask_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the mask together with all five text views returns the section to its
                    // chart. The mask keeps its last blurred image until the next selection
                    // replaces it.
                    follow_up_mask_bg.setVisibility(View.GONE);
                    follow_up_mask_entitle.setVisibility(View.GONE);
                    follow_up_mask_cntitle.setVisibility(View.GONE);
                    follow_up_mask_own.setVisibility(View.GONE);
                    follow_up_mask_other.setVisibility(View.GONE);
                    follow_up_mask_evaluate.setVisibility(View.GONE);
                }
            });

            // The answer section mirrors the follow-up overlay, using its own chart, container and
            // text views.
            final ColumnView answer_column = view.findViewById(R.id.growth_system_answer_column);
            final RelativeLayout answer_item = view.findViewById(R.id.growth_system_answer);
            final ImageView answer_mask_bg = view.findViewById(R.id.growth_system_answer_mask);
            final TextView answer_mask_entitle = view.findViewById(R.id.growth_system_answer_mask_entitle);
            final TextView answer_mask_cntitle = view.findViewById(R.id.growth_system_answer_mask_cntitle);
            final TextView answer_mask_own = view.findViewById(R.id.growth_system_answer_mask_own);
            final TextView answer_mask_other = view.findViewById(R.id.growth_system_answer_mask_other);
            final TextView answer_mask_evaluate = view.findViewById(R.id.growth_system_answer_mask_evaluate);
            //answer大图展示
            ColumnView.OnSelectCourse answer_course = new ColumnView.OnSelectCourse() {
                @Override
                public void onSelectCourse(GrowthSystemBean.ColumnDataBean data) {

                    // Same order as in the follow-up case: the answer_item is snapshotted and
                    // blurred before the overlay is shown over it.
                    showBlurBitmap(answer_item, answer_mask_bg);
                    //设置显示大图详情
                    answer_mask_bg.setVisibility(View.VISIBLE);
                    answer_mask_entitle.setVisibility(View.VISIBLE);
                    answer_mask_cntitle.setVisibility(View.VISIBLE);
                    answer_mask_own.setVisibility(View.VISIBLE);
                    answer_mask_other.setVisibility(View.VISIBLE);
                    answer_mask_evaluate.setVisibility(View.VISIBLE);

                    answer_mask_entitle.setText(data.getChapter_ename());
                    answer_mask_cntitle.setText(data.getChapter_cname());

                    answer_mask_own.setText(mContext.getResources().getString(R.string.growth_system_own_rate) + "\n" + data.getY_my_number() + "%");

                    answer_mask_other.setText(mContext.getResources().getString(R.string.growth_system_other_rate) + "\n" + data.getY_all_number() + "%");

                    String evaluate = "";
                    int resid = 0;

                    // Same tie rule as follow-up: equal rates select the growth_system_xiao text
                    // and icon.
                    if (data.getY_my_number() >= data.getY_all_number()) {
                        evaluate = mContext.getString(R.string.growth_system_xiao);
                        resid = R.mipmap.growth_system_xiao;
                    } else {
                        evaluate = mContext.getString(R.string.growth_system_ku);
                        resid = R.mipmap.growth_system_ku;
                    }
                    String textString = evaluate + " [icon]";
                    SpannableString spanString = new SpannableString(textString);
                    Drawable d = mContext.getResources().getDrawable(resid);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                    // The span starts at length minus 6, leaving the space before [icon] as plain
                    // text.
                    spanString.setSpan(span, textString.length() - 6, textString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    answer_mask_evaluate.setText(spanString);
                }
            };
            answer_column.setOnSelectCourse(answer_course);
            //点击大图后页面消失
            answer_mask_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer_mask_bg.setVisibility(View.GONE);
                    answer_mask_entitle.setVisibility(View.GONE);
                    answer_mask_cntitle.setVisibility(View.GONE);
                    answer_mask_own.setVisibility(View.GONE);
                    answer_mask_other.setVisibility(View.GONE);
                    answer_mask_evaluate.setVisibility(View.GONE);
                }
            });

            final DimensionView mDimensionView = view.findViewById(R.id.growth_system_dimension);
            final CircleView month1Circle = view.findViewById(R.id.growth_system_dimension_month1);
            final CircleView month2Circle = view.findViewById(R.id.growth_system_dimension_month2);
            final CircleView month3Circle = view.findViewById(R.id.growth_system_dimension_month3);
            // Each of the three circles selects one index, 0 to 2, on the dimension view of the
            // same page.
            month1Circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDimensionView.setSelect(0);
                }
            });
            month2Circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDimensionView.setSelect(1);
                }
            });
            month3Circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDimensionView.setSelect(2);
                }
            });

            //System Journey模块
            RecyclerView recyclerView = view.findViewById(R.id.growth_system_journey);
            // The journey steps are laid out horizontally.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //设置布局管理器
            recyclerView.setLayoutManager(manager);
            // Each instantiated page replaces the public systemJourneyAdpater field. The field
            // therefore points at the adapter of the page the pager created most recently, which
            // need not be the page on screen.
            systemJourneyAdpater = new GrowthSystemJourneyAdpater(mContext);
            // The box list is applied only if setBoxListBeans was called before this page was
            // created. Setting it later changes no existing adapter.
            if (null != boxListBeans) {
                systemJourneyAdpater.setBoxListBeans(boxListBeans);
            }
            systemJourneyAdpater.setOnClickOpenChest(onClickOpenChest);
            // The number of journey steps comes from the bean's lesson count.
            systemJourneyAdpater.setSteps(growthSystemLevelBean.getLesson_count());
            recyclerView.setAdapter(systemJourneyAdpater);
            RecyclerViewCornerRadius radius = new RecyclerViewCornerRadius(recyclerView);
            //自行设置圆角大小
            radius.setCornerRadius(AppUtils.dp2px(mContext, 10.0F));
            recyclerView.addItemDecoration(radius);
        }

        // The page is tagged with its position. The returned view is also the key object that
        // isViewFromObject compares against.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    private void showBlurBitmap(RelativeLayout relativeLayout, ImageView mask) {
        // createBitmap throws when the layout has zero width or height, so the layout must already
        // be laid out. RGB_565 has no alpha channel, so the snapshot is opaque.
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        relativeLayout.draw(canvas);

        // drawColor paints the parsed colour over everything drawn so far, tinting the snapshot
        // before it is blurred.
        canvas.drawColor(Color.parseColor("#A3000000"));
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        // The bitmap is encoded to PNG bytes so Glide can load it as a byte array. The quality
        // value 100 is ignored because PNG is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outstr);
        byte[] b = outstr.toByteArray();

        // Applies blur radius 13, then rounded corners of 10 pixels. override makes Glide size the
        // result to 300 by 400, and skipping the disk cache keeps each one-off snapshot from being
        // written to disk.
        MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(13), new RoundedCorners(10));
        RequestOptions requestOptions = RequestOptions.bitmapTransform(multi).override(300, 400);
        Glide.with(mContext).load(b).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.NONE).into(mask);
    }

    /**
     * Handed to each journey adapter when its page is instantiated, so it must be set before pages
     * are created to reach them.
     */
    private GrowthSystemJourneyAdpater.OnClickOpenChest onClickOpenChest;

    public void setOnClickOpenChest(GrowthSystemJourneyAdpater.OnClickOpenChest onClickOpenChest) {
        this.onClickOpenChest = onClickOpenChest;
    }

    public GrowthSystemJourneyAdpater systemJourneyAdpater;

    List<Integer> boxListBeans;

    /**
     * Stores the reference, not a copy. Only pages created after this call pass it on to their
     * journey adapters.
     */
    public void setBoxListBeans(List<Integer> boxListBeans) {
        this.boxListBeans = boxListBeans;
    }

    /**
     * Converts an offset from the current month into a calendar year and month. Java integer
     * division and remainder truncate toward zero, which is why sums of zero or less need their
     * own branch. For example, month 3 with offset -5 gives sum -2, y = 0, the year minus 1 and m
     * = 12 + (-2) = 10, which is October of the previous year.
     */
    private void changeMonthData(int addMonth, int type, TextView monthText) {
        int mMonth = DateUtils.getmMonth();//获取当前月份
        int mYear = DateUtils.getmYear(); //获取当前年份

        // y is the count of whole years moved. For month 3 with offset -17, the sum -14 gives y =
        // -1. The branch below subtracts one more year, so the result is year minus 2 and m = 12 +
        // (-2) = 10.
        int y = (mMonth + addMonth) / 12;
        mYear += y;

        int m;
        // A sum of exactly 0 means December of the previous year: month 3 with offset -3 gives y =
        // 0, the year minus 1 and m = 12.
        if (mMonth + addMonth <= 0) {
            mYear -= 1;
            m = 12 + (mMonth + addMonth) % 12;
        } else {
            // Positive sums map remainder 0 to month 12. Month 12 with offset 0 gives sum 12 and y
            // = 1, and the correction below takes that year back off, leaving December of the
            // current year. A sum of 5 simply gives y = 0 and month 5.
            m = (mMonth + addMonth) % 12 == 0 ? 12 : (mMonth + addMonth) % 12;
            // 12月仍属于前一年
            if ((mMonth + addMonth) % 12 == 0) {
                mYear -= 1;
            }
        }

        // The result is shown in the same year-年-month-月 form as the initial labels, before the
        // callback is notified.
        monthText.setText(mYear + "年" + m + "月");

        // The callback receives the calendar year, a month from 1 to 12 and the section type, not
        // the raw offset.
        changeMonthData.changeGrowthMonthData(mYear, m, type);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added. The bean keeps its month offsets until
        // resetMonths runs again when the page is recreated.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == o;
    }
}
