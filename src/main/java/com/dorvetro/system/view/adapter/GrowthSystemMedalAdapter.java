/*
 * Pages a ViewPager through medal entries, one page per GrowthSystemOpenChest, each showing a
 * level image, a grade title, four text fields and a share button. addData replaces the whole list
 * and notifies the pager. Because getItemPosition always answers POSITION_NONE, every existing
 * page is then dropped and rebuilt from the new list. The share button hands its page's entry to
 * the OnClickShareChest listener.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.GrowthSystemOpenChest;
import com.dorvetro.system.util.AppUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class GrowthSystemMedalAdapter extends PagerAdapter {
    public final Context mContext;
    public final LayoutInflater mLayoutInflater;
    private OnClickShareChest onClickShareChest;

    public GrowthSystemMedalAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnClickShareChest(OnClickShareChest onClickShareChest) {
        this.onClickShareChest = onClickShareChest;
    }

    /**
     * Pages in display order; each entry has already had makeSp run in addData.
     */
    private ArrayList<GrowthSystemOpenChest> medalItmes = new ArrayList<>();

    public void addData(List<GrowthSystemOpenChest> data) {
        // makeSp runs once per incoming entry, before the old contents are cleared, rather than on
        // every page creation.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).makeSp();
        }
        medalItmes.clear();
        medalItmes.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return medalItmes.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager treat every page as gone on notifyDataSetChanged, so pages are
        // rebuilt instead of keeping stale text.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View medal = mLayoutInflater.inflate(R.layout.item_growth_system_medal, container, false);
        SVGAImageView medalSvg = medal.findViewById(R.id.item_growth_chest_medal);
        TextView title = medal.findViewById(R.id.item_growth_chest_title);
        TextView medalClass = medal.findViewById(R.id.item_growth_chest_class);
        TextView medalSpeak = medal.findViewById(R.id.item_growth_chest_speak);
        TextView medalWords = medal.findViewById(R.id.item_growth_chest_words);
        TextView medalSencence = medal.findViewById(R.id.item_growth_chest_sentence);
        TextView share = medal.findViewById(R.id.item_growth_chest_share_btn);
        final GrowthSystemOpenChest growthSystemOpenChest = medalItmes.get(position);
        // The image name uses one above the entry's index; for example, indexSort 0 resolves
        // growth_system_level1.
        medalSvg.setImageResource(AppUtils.getImageResourcesId(mContext, "growth_system_level" + (growthSystemOpenChest.getIndexSort() + 1)));
        title.setText(growthSystemOpenChest.getGradeDesc());
        medalClass.setText(growthSystemOpenChest.getClassSp());
        medalSpeak.setText(growthSystemOpenChest.getSpeakSp());
        medalWords.setText(growthSystemOpenChest.getWordsSp());
        medalSencence.setText(growthSystemOpenChest.getSentenceSp());
        // The listener is read at click time, so setOnClickShareChest has to be called before a
        // share button is tapped.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShareChest.onClickShareChest(growthSystemOpenChest);
            }
        });
        // The page must be added to the container here. The view itself is returned as the key
        // that isViewFromObject compares and destroyItem removes.
        container.addView(medal);
        return medal;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnClickShareChest {
        void onClickShareChest(GrowthSystemOpenChest growthSystemOpenChest);
    }
}
