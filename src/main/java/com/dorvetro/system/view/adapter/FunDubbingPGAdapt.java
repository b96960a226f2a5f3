/*
 * Shows each Mp4RecordConfigVo as a ViewPager page with Chinese text, an "n/total" counter, a play
 * button and the English sentence, with its low-scoring spans tinted red. Page views come from a
 * small pool and go back to it in destroyItem. Meanwhile addViews maps each live position to its
 * view, so changeItemDetails can re-colour a page already on screen after a new EvaluationResult
 * arrives. Data must be set through addDatas before pages are built.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;

import com.chivox.EvaluationResult;
import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.Mp4RecordConfigVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 趣配音 Adapter
 */
public class FunDubbingPGAdapt extends PagerAdapter {
    private List<Mp4RecordConfigVo> datas = new ArrayList<>();
    public final LayoutInflater mLayoutInflater;
    private View.OnClickListener mClick;
    /**
     * Holds only positions that are currently instantiated; destroyItem removes the entry when a
     * page leaves.
     */
    private Map<Integer, View> addViews = new HashMap<>();

    public FunDubbingPGAdapt(Context context, View.OnClickListener click) {
        mLayoutInflater = LayoutInflater.from(context);
        mClick = click;
    }

    /**
     * Replaces the whole list rather than appending, then tells the pager to rebuild its pages.
     */
    public void addDatas(List<Mp4RecordConfigVo> data) {
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps up to four released page views. acquire inflates a fresh layout when the pool is
     * empty, so callers always get a view back.
     */
    private Pools.SynchronizedPool<View> sPool = new Pools.SynchronizedPool<View>(4) {
        @Override
        public View acquire() {
            View view = super.acquire();
            return view == null ? mLayoutInflater.inflate(R.layout.item_fundubbing_content, null, false) : view;
        }

        @Override
        public boolean release(View instance) {
            return super.release(instance);
        }
    };

    public Mp4RecordConfigVo getCurrentData(int position) {
        // Returns null instead of throwing for an out-of-range position, including on an empty
        // list.
        if (position < 0 || position >= datas.size()) return null;
        return datas.get(position);
    }

    /**
     * 更改评测结果
     */
    public void changeItemDetails(EvaluationResult result, int position) {
        // The result is stored on the item first, so a page built later also shows it. The visible
        // text is redrawn only when that page is currently attached.
        datas.get(position).setResult(result);
        View viewGroup = addViews.get(position);
        if (viewGroup != null) {
            TextView itemFundubbingContentEn = viewGroup.findViewById(R.id.item_fundubbing_content_en);
            itemFundubbingContentEn.setText(getDetails(datas.get(position)));
        }
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The view goes back to the pool so a later instantiateItem can reuse it.
        sPool.release(view);
        addViews.remove(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Mp4RecordConfigVo data = datas.get(position);
        // A pooled view may still hold an earlier page's content, so every text and the click
        // listener are set again below.
        View view = sPool.acquire();
        TextView cn = view.findViewById(R.id.item_fundubbing_content_cn);
        cn.setText(data.getSents_cn());
        TextView num = view.findViewById(R.id.item_fundubbing_content_num);
        // The counter is 1-based; for example, position 0 of 5 items shows "1/5".
        num.setText((position + 1) + "/" + datas.size());
        view.findViewById(R.id.item_fundubbing_content_play).setOnClickListener(mClick);

        TextView content = view.findViewById(R.id.item_fundubbing_content_en);
        content.setText(getDetails(data));

        container.addView(view);
        addViews.put(position, view);
        return view;
    }

    private SpannableString getDetails(Mp4RecordConfigVo data) {
        String content = data.getSents_en();
        SpannableString spannableString = new SpannableString(content);
        // Without any scored details, the plain English sentence is returned uncoloured.
        if (data.getResult() == null || data.getResult().getDetails() == null ||
                data.getResult().getDetails().size() == 0) {
            return spannableString;
        }
        List<EvaluationResult.DetailsBean> details = data.getResult().getDetails();
        for (EvaluationResult.DetailsBean detail : details) {
            // Words scoring under 50 turn red, and endindex is inclusive, hence the +1 below. For
            // example, score 40 with begin 2 and end 5 on a 10-character sentence colours
            // characters 2 to 5. A detail whose endindex reaches the text length is skipped.
            if (detail.getScore() < 50 && detail.getEndindex() < spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), detail.getBeginindex(),
                        detail.getEndindex() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
