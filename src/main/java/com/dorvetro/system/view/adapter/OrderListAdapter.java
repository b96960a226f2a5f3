/*
 * Lists course lessons in a RecyclerView, binding each CourseBean's image, names, lesson time and
 * three progress radio buttons, and passing row taps to the OnClickCallBack. Only the first row,
 * when DateUtils.getTimeDiff on its lesson time is under 600, shows three SVGA views. Binding only
 * sets their visibility, and onViewAttachedToWindow starts them. The top and bottom views play an
 * entrance animation once; their onFinished callbacks then switch them to looping animations. The
 * five decoded drawables are cached in adapter fields, decoded on first use and reused by later
 * rows.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.CourseBean;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.DateUtils;
import com.dorvetro.system.view.callback.OnClickCallBack;
import com.dorvetro.system.view.widget.RoundedImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ClassViewHolder> {
    private List<CourseBean> datas = new ArrayList<>();
    private Context mContext;
    public LayoutInflater mLayoutInflater;
    private OnClickCallBack mClick;

    /**
     * Shared parser for all five asset decodes.
     */
    public final SVGAParser parser;
    /**
     * Drawable cache: null means the asset has not been decoded yet. A failed decode leaves it
     * null, so the next attach tries again.
     */
    public SVGADrawable svgaTop;
    public SVGADrawable svgaBottom;
    public SVGADrawable svgaLoopTop;
    public SVGADrawable svgaLoopBotton;
    public SVGADrawable svgabg;

    public OrderListAdapter(Context context, OnClickCallBack onClickCallBack) {
        mContext = context;
        parser = new SVGAParser(context);
        mLayoutInflater = LayoutInflater.from(mContext);
        mClick = onClickCallBack;
    }

    /**
     * Replaces the whole list and refreshes every row.
     */
    public void addData(List<CourseBean> data) {
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list, leaving the RecyclerView with no rows.
     */
    public void cleanData() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = mLayoutInflater.inflate(R.layout.v3_rv_item_class_list, parent, false);
        return new ClassViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        final CourseBean coursesBean = datas.get(position);
        AppUtils.bindImageToView(mContext, coursesBean.getChapterImagePath(), R.mipmap.v3_bg_class_list_item, holder.classImg, DiskCacheStrategy.RESOURCE, true, 9);
        holder.class_name.setText(coursesBean.getChapterEnglishtName());
        holder.class_describe.setText(coursesBean.getChapterName());
        holder.class_time.setText(DateUtils.getClassTime(coursesBean.getLessonTimeFull()));
        // A new listener is set on each bind, so a recycled row reports its current course.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClassClick(coursesBean);
            }
        });

        // Backgrounds alternate by position: even rows get item1 and odd rows get item2, so
        // position 3 gets item2.
        if (position % 2 == 0) {
            holder.class_bg.setBackgroundResource(R.mipmap.v3_bg_class_list_item1);
        } else {
            holder.class_bg.setBackgroundResource(R.mipmap.v3_bg_class_list_item2);
        }

        // Each radio button mirrors one flag (preview, finished, review) and is checked when the
        // value is above 0. Both branches set it because holders are recycled.
        if (coursesBean.getIsPreview() > 0) {
            holder.radioButton1.setChecked(true);
        } else {
            holder.radioButton1.setChecked(false);
        }
        if (coursesBean.getIsFinished() > 0) {
            holder.radioButton2.setChecked(true);
        } else {
            holder.radioButton2.setChecked(false);
        }
        if (coursesBean.getIsReview() > 0) {
            holder.radioButton3.setChecked(true);
        } else {
            holder.radioButton3.setChecked(false);
        }

        // Only the top row can be highlighted, and only when the time difference from its lesson
        // time is below 600. Every other row hides the three animation views, so a recycled holder
        // does not keep them.
        if (position == 0 && DateUtils.getTimeDiff(coursesBean.getLessonTimeFull()) < 600) {
            holder.svgabg.setVisibility(View.VISIBLE);
            holder.svgaShowTop.setVisibility(View.VISIBLE);
            holder.svgaShowBottom.setVisibility(View.VISIBLE);
        } else {
            holder.svgabg.setVisibility(View.GONE);
            holder.svgaShowTop.setVisibility(View.GONE);
            holder.svgaShowBottom.setVisibility(View.GONE);
        }

        // Callbacks are replaced on every bind. When the top view's single entrance play ends, it
        // is given the same -1 loop count as the background and swaps in the looping top drawable,
        // decoding and caching it first if the cache is empty.
        holder.svgaShowTop.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                holder.svgaShowTop.setLoops(-1);
                if (svgaLoopTop != null){
                    holder.svgaShowTop.setImageDrawable(svgaLoopTop);
                    holder.svgaShowTop.startAnimation();
                }else {
                    parser.decodeFromAssets("svga_item_show_loop_top.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            svgaLoopTop = new SVGADrawable(svgaVideoEntity);
                            holder.svgaShowTop.setImageDrawable(svgaLoopTop);
                            holder.svgaShowTop.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

        // Same hand-off as the top view, using the bottom loop asset and its own cache field.
        holder.svgaShowBottom.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                holder.svgaShowBottom.setLoops(-1);
                if (svgaLoopBotton != null){
                    holder.svgaShowBottom.setImageDrawable(svgaLoopBotton);
                    holder.svgaShowBottom.startAnimation();
                }else {
                    parser.decodeFromAssets("svga_item_show_loop_bottom.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            svgaLoopBotton = new SVGADrawable(svgaVideoEntity);
                            holder.svgaShowBottom.setImageDrawable(svgaLoopBotton);
                            holder.svgaShowBottom.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    @Override
    public void onViewAttachedToWindow(ClassViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The visibility set in onBindViewHolder decides whether a row animates; only the
        // highlighted first row passes.
        if (holder.svgabg.getVisibility() == View.VISIBLE) {
            holder.svgabg.setLoops(-1);
            // Top and bottom get one loop so their onFinished callbacks, set during binding, fire
            // after a single play and switch to the loop assets.
            holder.svgaShowTop.setLoops(1);
            holder.svgaShowBottom.setLoops(1);
            // First use decodes and caches the drawable; later attaches take the else branch and
            // reuse it directly.
            if (svgabg == null){
                parser.decodeFromAssets("svga_item_enter_class.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgabg = new SVGADrawable(svgaVideoEntity);
                        holder.svgabg.setImageDrawable(svgabg);
                        holder.svgabg.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }else{
                holder.svgabg.setImageDrawable(svgabg);
                holder.svgabg.startAnimation();
            }

            // The top and bottom entrance drawables follow the same cache-or-decode pattern as the
            // background.
            if (svgaTop == null){
                parser.decodeFromAssets("svga_item_show_top.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgaTop = new SVGADrawable(svgaVideoEntity);
                        holder.svgaShowTop.setImageDrawable(svgaTop);

                        holder.svgaShowTop.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }else{
                holder.svgaShowTop.setImageDrawable(svgaTop);
                holder.svgaShowTop.startAnimation();
            }

            if (svgaBottom == null){
                parser.decodeFromAssets("svga_item_show_bottom.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgaBottom = new SVGADrawable(svgaVideoEntity);
                        holder.svgaShowBottom.setImageDrawable(svgaBottom);
                        holder.svgaShowBottom.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }else{
                holder.svgaShowBottom.setImageDrawable(svgaBottom);
                holder.svgaShowBottom.startAnimation();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list, so cleanData leaves zero rows.
        return datas.size();
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton1, radioButton2, radioButton3;
        public RoundedImageView classImg;
        public TextView class_name, class_describe, class_time;
        public Group class_lock;
        public ImageView class_bg;
        public SVGAImageView svgaShowBottom, svgaShowTop, svgabg;

        public ClassViewHolder(View view) {
            super(view);
            radioButton1 = view.findViewById(R.id.v3_item_class_list_rb1);
            radioButton2 = view.findViewById(R.id.v3_item_class_list_rb2);
            radioButton3 = view.findViewById(R.id.v3_item_class_list_rb3);
            classImg = view.findViewById(R.id.v3_item_class_list_ri);
            class_name = view.findViewById(R.id.v3_item_class_list_name);
            class_describe = view.findViewById(R.id.v3_item_class_list_describe);
            class_lock = view.findViewById(R.id.v3_item_class_list_lock_gp);
            class_bg = view.findViewById(R.id.v3_item_class_list_bg);
            class_time = view.findViewById(R.id.v3_item_class_list_time);

            // Lesson time is forced visible and the lock group hidden; nothing else in this
            // adapter changes either afterwards.
            class_time.setVisibility(View.VISIBLE);
            class_lock.setVisibility(View.GONE);

            svgabg = view.findViewById(R.id.v3_item_class_list_svgabg1);
            svgaShowBottom = view.findViewById(R.id.v3_item_class_list_svgashow_bottom);
            svgaShowTop = view.findViewById(R.id.v3_item_class_list_svgashow_top);
        }
    }
}
