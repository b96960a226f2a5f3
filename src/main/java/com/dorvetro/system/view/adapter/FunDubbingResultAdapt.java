/*
 * Binds a list of FundubbingPostBean results into RecyclerView rows. Each row shows an "n/total"
 * index, the English sentence, the score with a 分 suffix and five trophy images lit according to
 * the score. The holder class looks up every row view once, so binding only sets values. The top
 * divider is hidden on the first row.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.FundubbingPostBean;

import java.util.ArrayList;
import java.util.List;

public class FunDubbingResultAdapt extends RecyclerView.Adapter<FunDubbingResultAdapt.FunDubbingResultBean> {
    private Context context;
    private List<FundubbingPostBean> datas = new ArrayList<>();
    public final LayoutInflater mLayoutInflater;

    public FunDubbingResultAdapt(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list contents but does not notify observers, so rows change only after the
     * caller triggers a refresh.
     */
    public void addData(List<FundubbingPostBean> data) {
        datas.clear();
        datas.addAll(data);
    }

    @NonNull
    @Override
    public FunDubbingResultBean onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.item_fun_dubbing_result, parent, false);
        return new FunDubbingResultBean(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull FunDubbingResultBean holder, int position) {
        FundubbingPostBean data = datas.get(position);

        holder.indexs.setText((position + 1) + "/" + datas.size());
        holder.mContent.setText(data.getSents_en());

        int score = data.getScore();
        // Integer division happens before the float conversion, so start is a whole count of tens:
        // a score of 57 gives 5.
        float start = score / 10;
        holder.mScore.setText(data.getScore() + "分");
        // Trophies light at thresholds of 1, 2, 4, 6 and 8 tens. With a score of 57 (start 5), the
        // first three light and the last two stay dim, and any score under 10 lights none.
        if (start > 0) {
            holder.mStart1.setImageResource(R.mipmap.fundubbing_result_trophy1);
        } else {
            holder.mStart1.setImageResource(R.mipmap.fundubbing_result_trophy0);
        }
        if (start >= 2) {
            holder.mStart2.setImageResource(R.mipmap.fundubbing_result_trophy1);
        } else {
            holder.mStart2.setImageResource(R.mipmap.fundubbing_result_trophy0);
        }
        if (start >= 4) {
            holder.mStart3.setImageResource(R.mipmap.fundubbing_result_trophy1);
        } else {
            holder.mStart3.setImageResource(R.mipmap.fundubbing_result_trophy0);
        }
        if (start >= 6) {
            holder.mStart4.setImageResource(R.mipmap.fundubbing_result_trophy1);
        } else {
            holder.mStart4.setImageResource(R.mipmap.fundubbing_result_trophy0);
        }
        if (start >= 8) {
            holder.mStart5.setImageResource(R.mipmap.fundubbing_result_trophy1);
        } else {
            holder.mStart5.setImageResource(R.mipmap.fundubbing_result_trophy0);
        }
        // Only the first row hides the top divider. The else branch restores it because holders
        // are recycled between positions.
        if (position == 0) {
            holder.mTopDiv.setVisibility(View.GONE);
        } else {
            holder.mTopDiv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds view references found once at creation, so each bind avoids repeated findViewById
     * lookups.
     */
    static class FunDubbingResultBean extends RecyclerView.ViewHolder {
        public TextView indexs, mScore;
        public ImageView mStart1, mStart2, mStart3, mStart4, mStart5;
        public TextView mContent;
        public View mTopDiv;

        public FunDubbingResultBean(@NonNull View itemView) {
            super(itemView);
            indexs = itemView.findViewById(R.id.item_fundubbing_count);
            mScore = itemView.findViewById(R.id.item_fundubbing_score);
            mStart1 = itemView.findViewById(R.id.item_fundubbing_start1);
            mStart2 = itemView.findViewById(R.id.item_fundubbing_start2);
            mStart3 = itemView.findViewById(R.id.item_fundubbing_start3);
            mStart4 = itemView.findViewById(R.id.item_fundubbing_start4);
            mStart5 = itemView.findViewById(R.id.item_fundubbing_start5);
            mContent = itemView.findViewById(R.id.item_fundubbing_content);
            mTopDiv = itemView.findViewById(R.id.item_fundubbing_top);
        }
    }
}
