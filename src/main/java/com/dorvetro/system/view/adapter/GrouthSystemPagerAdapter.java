/*
 * Builds ViewPager pages showing a student's growth level: the avatar and sex icon chosen by
 * student_sex, the name, the level text, the grade description and a level picture picked from
 * lesson_count. Each page is inflated fresh in instantiateItem and simply removed in destroyItem,
 * with no reuse. Tapping the level explanation text or its icon opens LevelExplainActivity.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.GrowthSystemLevelBean;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.view.activity.LevelExplainActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.List;

public class GrouthSystemPagerAdapter extends PagerAdapter {
    private Context context;
    List<GrowthSystemLevelBean> datas;
    private LayoutInflater mLayoutInflater;

    public final int sdkVersion;
    public final SVGAParser svgaParser;

    public GrouthSystemPagerAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);

        sdkVersion = Build.VERSION.SDK_INT;
        svgaParser = new SVGAParser(context);
        datas = new ArrayList<>();
    }

    /**
     * Replaces the whole list and asks the pager to rebuild its pages.
     */
    public void addData(List<GrowthSystemLevelBean> data) {
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it affect what the pager reads.
     */
    public List<GrowthSystemLevelBean> getDatas() {
        return datas;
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
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = mLayoutInflater.inflate(R.layout.item_growth_pager, container, false);

        ImageView item_growth_pager_iocn = inflate.findViewById(R.id.item_growth_pager_iocn);
        TextView item_growth_pager_name = inflate.findViewById(R.id.item_growth_pager_name);
        ImageView item_growth_pager_sex = inflate.findViewById(R.id.item_growth_pager_sex);
        TextView item_growth_pager_level_txt = inflate.findViewById(R.id.item_growth_pager_level_txt);
        ImageView item_growth_pager_img = inflate.findViewById(R.id.item_growth_pager_img);
        TextView item_growth_pager_content = inflate.findViewById(R.id.item_growth_pager_content);
        TextView item_growth_pager_level_explain = inflate.findViewById(R.id.item_growth_pager_level_explain);
        ImageView item_growth_pager_level_explain_Icon = inflate.findViewById(R.id.item_growth_pager_level_explain_icon);
        ImageView item_growth_pager_bg = inflate.findViewById(R.id.item_growth_pager_bg);

        SVGAImageView item_growth_pager_svga = inflate.findViewById(R.id.item_growth_pager_svga);

        GrowthSystemLevelBean lBean = datas.get(position);

        // A sex value of 1 selects the male images; every other value, including 0, falls through
        // to the female ones.
        if (lBean.getStudent_sex() == 1) {
            item_growth_pager_iocn.setImageResource(R.mipmap.v3_bg_nan_icon);
            item_growth_pager_sex.setImageResource(R.mipmap.nan_sex);
        } else {
            item_growth_pager_iocn.setImageResource(R.mipmap.v3_bg_nv_icon);
            item_growth_pager_sex.setImageResource(R.mipmap.nv_sex);
        }

        item_growth_pager_name.setText(lBean.getStudent_name());
        item_growth_pager_level_txt.setText(lBean.getStudent_level_str());
        item_growth_pager_content.setText(lBean.getGrade_desc());

        // The level picture name steps up once per six lessons. For example, 0 to 5 lessons give
        // growth_system_level1, and 13 lessons give 13/6+1 = 3, so growth_system_level3.
        item_growth_pager_img.setImageResource(AppUtils.getImageResourcesId(context, "growth_system_level" + (((lBean.getLesson_count()) / 6) + 1)));

        // One listener serves both the text and the icon, so either one opens the same explanation
        // screen.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LevelExplainActivity.class));
            }
        };

        item_growth_pager_level_explain.setOnClickListener(listener);
        item_growth_pager_level_explain_Icon.setOnClickListener(listener);
        item_growth_pager_bg.setBackgroundResource(R.mipmap.bg_growth_pager_wave);

        // Stores the position as the view's tag, readable later through getTag().
        inflate.setTag(position);

        // The page is added fully transparent and stays invisible until its alpha is raised.
        inflate.setAlpha(0);

        // Index 0 inserts the page before the container's existing children rather than at the
        // end.
        container.addView(inflate, 0);
        return inflate;
    }
}
