/*
 * Draws a fixed twelve-row vertical journey map: row 0 is a header image, row 11 a footer image,
 * and rows 1 to 10 are body segments of six steps each, each with five waypoints and a chest. The
 * caller supplies progress through setSteps and per-segment chest states through setBoxListBeans,
 * then refreshes the adapter. onBindViewHolder derives each segment's state from steps / 6 and
 * steps % 6. Tapping a reached chest marks it opened in the adapter's list and reports the row to
 * the OnClickOpenChest listener. Chest and character are SVGA views whose playback is restarted in
 * onViewAttachedToWindow.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.R;
import com.dorvetro.system.util.AppUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

public class GrowthSystemJourneyAdpater extends RecyclerView.Adapter<GrowthSystemJourneyAdpater.JourneyBean> {
    /**
     * View types returned by getItemViewType and read by the JourneyBean constructor, which hides
     * every part except the header or footer image.
     */
    public static final int HEAD = 0;
    public static final int BODY = 1;
    public static final int FOOT = 2;
    /**
     * Row count reported by getItemCount; 12 rows leave 10 body segments (positions 1 to 10), so
     * 60 steps reach the last one.
     */
    private int units = 12;
    /**
     * A body row at position p counts as reached once steps / 6 >= p. For example, steps 14 gives
     * 14 / 6 = 2, so rows 1 and 2 are reached and row 3 holds the character at waypoint 14 % 6 =
     * 2.
     */
    private int steps = 0;
    /**
     * Chest states indexed by position - 1, where a value above 0 means that body row's chest is
     * open; clicks write 1 here, so the state survives rebinding until setBoxListBeans replaces
     * it.
     */
    List<Integer> boxListBeanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;
    private OnClickOpenChest onClickOpenChest;
    /**
     * One parser reused for every closed-chest animation decode.
     */
    public final SVGAParser svgaParser;

    public GrowthSystemJourneyAdpater(Context context) {
        mContext = context;
        svgaParser = new SVGAParser(context);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the progress only; rows pick it up on their next bind, so the caller has to notify
     * the adapter afterwards.
     */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    /**
     * Copies the entries into the adapter's own list, which chest clicks later mutate, and sends
     * no change notification. A list shorter than ten leaves the remaining rows unopened, and
     * clicks on those rows record nothing.
     */
    public void setBoxListBeans(List<Integer> boxListBeans) {
        boxListBeanList.clear();
        boxListBeanList.addAll(boxListBeans);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first and last rows differ; with 12 rows that is position 0 and position 11.
        if (position == 0) {
            return HEAD;
        } else if (position == getItemCount() - 1) {
            return FOOT;
        }
        return BODY;
    }

    @Override
    public JourneyBean onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the viewType passed on lets the holder hide
        // the unused parts once, at creation.
        return new JourneyBean(layoutInflater.inflate(R.layout.item_growth_system_journey, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(JourneyBean holder, int position) {
        // Header and footer rows carry no progress; position is compared with HEAD, whose value is
        // 0.
        if (position == HEAD || position == getItemCount() - 1) return;

        // The background is looked up by name, so position 3 resolves the resource called
        // bg_journey_body3.
        holder.mBodyImg.setImageResource(AppUtils.getImageResourcesId(mContext, "bg_journey_body" + position));
        // Holders are recycled, so the character and the chest click are reset here and set again
        // only by the branches below.
        holder.mCharacter.setVisibility(View.GONE);
        holder.mChest.setOnClickListener(null);
        if (position <= steps / 6) {
            // True only for the row whose segment was just completed exactly. For example, steps
            // 12 makes row 2 arrived while row 1 is merely reached, and steps 13 makes no row
            // arrived.
            boolean arrived = steps % 6 == 0 && position == steps / 6;
            holder.mArrive1.setEnabled(true);
            holder.mArrive2.setEnabled(true);
            holder.mArrive3.setEnabled(true);
            holder.mArrive4.setEnabled(true);
            holder.mArrive5.setEnabled(true);
            // 点击开启宝箱
            holder.mChest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps rows beyond the list's size from writing out of range; the open image
                    // and the callback still run for them.
                    if (position - 1 < boxListBeanList.size()) {
                        boxListBeanList.set(position - 1, 1);
                    }
                    holder.mChest.setImageResource(R.mipmap.item_journey_open);
                    onClickOpenChest.onClickOpenChest(position);
                }
            });
            // An opened chest shows the static open image. A reached chest that is unopened and
            // not on the arrived row plays the closed-chest animation instead.
            if (position - 1 < boxListBeanList.size() && boxListBeanList.get(position - 1) > 0) {
                // 已开启
                holder.mChest.setImageResource(R.mipmap.item_journey_open);

            } else if (!arrived) {
                // 未开启
                svgaParser.decodeFromAssets("svga_item_journey_close.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        // Decoding completes later, when the holder may have been recycled for
                        // another row, so the drawable is applied only if the holder still sits at
                        // this position.
                        if (holder.getAdapterPosition() != position) return;
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        holder.mChest.setImageDrawable(drawable);
                        holder.mChest.startAnimation();
                    }

                    // A failed decode leaves whatever image the chest already had.
                    @Override
                    public void onError() {

                    }
                });
            }
            // Applied last, so on the arrived row the arrive image replaces even the open image
            // set above.
            if (arrived) {
                holder.mChest.setImageResource(R.mipmap.item_journey_arrive);
            }
        } else {
            // The row just after the last reached one is the current segment; steps 14 makes it
            // row 3.
            if (position == steps / 6 + 1) {
                holder.mChest.setImageResource(R.mipmap.item_journey_close);
                // 主人公
                holder.mCharacter.setVisibility(View.VISIBLE);
                // 按当前进度点亮路点并移动主人公
                switch (steps % 6) {
                    // A zero remainder means this segment has not started, so no waypoint lights
                    // and the character is hidden again.
                    case 0:
                        holder.mArrive1.setEnabled(false);
                        holder.mArrive2.setEnabled(false);
                        holder.mArrive3.setEnabled(false);
                        holder.mArrive4.setEnabled(false);
                        holder.mArrive5.setEnabled(false);
                        holder.mCharacter.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.mArrive1.setEnabled(true);
                        holder.mArrive2.setEnabled(false);
                        holder.mArrive3.setEnabled(false);
                        holder.mArrive4.setEnabled(false);
                        holder.mArrive5.setEnabled(false);
                        holder.mCharacter.setTranslationY(mContext.getResources().getDimension(R.dimen.qb_px_29));
                        holder.mCharacter.setTranslationX(0);
                        break;
                    case 2:
                        holder.mArrive1.setEnabled(true);
                        holder.mArrive2.setEnabled(true);
                        holder.mArrive3.setEnabled(false);
                        holder.mArrive4.setEnabled(false);
                        holder.mArrive5.setEnabled(false);
                        holder.mCharacter.setTranslationX(mContext.getResources().getDimension(R.dimen.qb_px_41));
                        holder.mCharacter.setTranslationY(mContext.getResources().getDimension(R.dimen.qb_px_35));
                        break;
                    case 3:
                        holder.mArrive1.setEnabled(true);
                        holder.mArrive2.setEnabled(true);
                        holder.mArrive3.setEnabled(true);
                        holder.mArrive4.setEnabled(false);
                        holder.mArrive5.setEnabled(false);
                        holder.mCharacter.setTranslationX(mContext.getResources().getDimension(R.dimen.qb_px_77));
                        holder.mCharacter.setTranslationY(mContext.getResources().getDimension(R.dimen.qb_px_47));
                        break;
                    case 4:
                        holder.mArrive1.setEnabled(true);
                        holder.mArrive2.setEnabled(true);
                        holder.mArrive3.setEnabled(true);
                        holder.mArrive4.setEnabled(true);
                        holder.mArrive5.setEnabled(false);
                        holder.mCharacter.setTranslationX(mContext.getResources().getDimension(R.dimen.qb_px_114));
                        holder.mCharacter.setTranslationY(mContext.getResources().getDimension(R.dimen.qb_px_59));
                        break;
                    case 5:
                        holder.mArrive1.setEnabled(true);
                        holder.mArrive2.setEnabled(true);
                        holder.mArrive3.setEnabled(true);
                        holder.mArrive4.setEnabled(true);
                        holder.mArrive5.setEnabled(true);
                        holder.mCharacter.setTranslationX(mContext.getResources().getDimension(R.dimen.qb_px_160));
                        holder.mCharacter.setTranslationY(mContext.getResources().getDimension(R.dimen.qb_px_57));
                        break;
                }


            } else {
                // 有锁
                holder.mArrive1.setEnabled(false);
                holder.mArrive2.setEnabled(false);
                holder.mArrive3.setEnabled(false);
                holder.mArrive4.setEnabled(false);
                holder.mArrive5.setEnabled(false);
                // Rows past the current one stay locked with every waypoint off. The static closed
                // image replaces any animation a recycled holder still holds, and the character
                // was already hidden at the top of the bind.
                holder.mChest.setImageResource(R.mipmap.item_journey_close);
            }

        }

    }

    @Override
    public void onViewAttachedToWindow(JourneyBean holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts playback each time a row is attached, for example when it scrolls back into
        // view; only chest and character views left visible by binding are started.
        if (holder.mChest.getVisibility() == View.VISIBLE) {
            holder.mChest.startAnimation();
        }
        if (holder.mCharacter.getVisibility() == View.VISIBLE) {
            holder.mCharacter.startAnimation();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of the chest list's size.
        return units;
    }

    /**
     * One holder class serves all three view types; for BODY the constructor keeps the layout's
     * own visibilities.
     */
    static class JourneyBean extends RecyclerView.ViewHolder {
        public ImageView mHeadImg, mBodyImg, mFootImg;
        public ImageView mArrive1, mArrive2, mArrive3, mArrive4, mArrive5;
        public SVGAImageView mChest, mCharacter;

        public JourneyBean(View itemView, int viewType) {
            super(itemView);
            mHeadImg = itemView.findViewById(R.id.item_journey_head);
            mFootImg = itemView.findViewById(R.id.item_journey_foot);
            mBodyImg = itemView.findViewById(R.id.item_journey_body);
            mArrive1 = itemView.findViewById(R.id.item_journey_arrive1);
            mArrive2 = itemView.findViewById(R.id.item_journey_arrive2);
            mArrive3 = itemView.findViewById(R.id.item_journey_arrive3);
            mArrive4 = itemView.findViewById(R.id.item_journey_arrive4);
            mArrive5 = itemView.findViewById(R.id.item_journey_arrive5);
            mChest = itemView.findViewById(R.id.item_journey_chest);
            mCharacter = itemView.findViewById(R.id.item_journey_character);
            // Header and footer rows show only their own image.
            if (viewType == HEAD) {
                mHeadImg.setVisibility(View.VISIBLE);
                mBodyImg.setVisibility(View.GONE);
                mChest.setVisibility(View.GONE);
                mArrive1.setVisibility(View.GONE);
                mArrive2.setVisibility(View.GONE);
                mArrive3.setVisibility(View.GONE);
                mArrive4.setVisibility(View.GONE);
                mArrive5.setVisibility(View.GONE);
                mCharacter.setVisibility(View.GONE);
                mFootImg.setVisibility(View.GONE);
            } else if (viewType == FOOT) {
                mHeadImg.setVisibility(View.GONE);
                mBodyImg.setVisibility(View.GONE);
                mChest.setVisibility(View.GONE);
                mArrive1.setVisibility(View.GONE);
                mArrive2.setVisibility(View.GONE);
                mArrive3.setVisibility(View.GONE);
                mArrive4.setVisibility(View.GONE);
                mArrive5.setVisibility(View.GONE);
                mCharacter.setVisibility(View.GONE);
                mFootImg.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnClickOpenChest(OnClickOpenChest onClickOpenChest) {
        this.onClickOpenChest = onClickOpenChest;
    }

    /**
     * Receives the body row position, 1 to 10, of the tapped chest.
     */
    public interface OnClickOpenChest {
        void onClickOpenChest(int position);
    }
}
