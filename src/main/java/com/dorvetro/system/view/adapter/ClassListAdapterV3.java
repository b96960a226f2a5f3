/*
 * Shows a course list flattened into one RecyclerView: the chapters of each unit in order, a
 * header row before every unit after the first, and, when extension courses are set, one more
 * header followed by those courses. getItemCount rebuilds the heads array of header positions, and
 * getItemViewType, getBodyBean, getHeadIndex and getHeadPostion all read it, so they rely on
 * getItemCount having run since the last data change. Binding a chapter or extension row also
 * tracks which unit is on screen in currentUnit and reports each change through the
 * OnClickCallBack, which also receives chapter and extension clicks.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.CourseBean;
import com.dorvetro.system.model.entity.DevelopmentCourseBean;
import com.dorvetro.system.model.entity.GoGoBean;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.callback.OnClickCallBack;
import com.dorvetro.system.view.widget.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassListAdapterV3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes: BODY for an ordinary chapter row, HEAD for a unit header, FREE for a
     * first-unit chapter whose list order is 0, DEVELOPMENT for an extension course row.
     */
    private final static int BODY=0;
    private final static int HEAD=1;
    private final static int FREE=2;
    private final static int DEVELOPMENT=3;
    public final Context mContext;
    public LayoutInflater mLayoutInflater;
    private OnClickCallBack mClick;
    /**
     * Units, each holding its own chapter list; replaced as a whole by addData.
     */
    private List<GoGoBean> classLists = new ArrayList<>();
    /**
     * Extension courses shown after the last header; an empty list removes both that section and
     * its header.
     */
    private List<DevelopmentCourseBean> developmentLists = new ArrayList<>();
    /**
     * Flat positions of header rows, rebuilt on each getItemCount call: heads[k] is the header
     * before classLists index k+1, and when extension courses exist the last entry is their
     * header. Example: units of 3 and 2 chapters plus 2 extension courses give {3, 6} and 9 rows.
     */
    public int[] heads;
    /**
     * Index of the unit whose row was bound last; it starts at 0, so the first unit reports no
     * change, and it also sets the parity of the alternating row backgrounds.
     */
    public int currentUnit;



    public ClassListAdapterV3(Context context,OnClickCallBack listener) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mClick=listener;
    }

    /**
     * Replaces rather than appends, then redraws every row so heads is rebuilt from the new units.
     */
    public void addData(List<GoGoBean> data) {
        classLists.clear();
        classLists.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Same replace-and-redraw as addData; a non-empty list adds one header plus one row per
     * course.
     */
    public void addDevelopmentData(List<DevelopmentCourseBean> data) {
        developmentLists.clear();
        developmentLists.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions are checked first, so a header row is never taken for a chapter.
        for (int i=0;i<heads.length;i++){
            if (position==heads[i]){
                return HEAD;
            }
        }
        // Rows before the first header belong to classLists index 0, which has no header row, so
        // the position is its chapter index directly; a chapter there with list order 0 becomes
        // FREE.
        if (heads.length==0||position<heads[0]){
            CourseBean bodyBean = classLists.get(0).getChapterData().get(position);
            if (bodyBean.getListOrder()==0){
                return FREE;
            }
        }
        // Anything past the last header is an extension course when that list is non-empty; heads
        // cannot be empty then, because extension data always adds a header.
        if (developmentLists.size()>0&&position>heads[heads.length-1]){
            return DEVELOPMENT;
        }
        return BODY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type gets its own layout and holder; any other value falls through to a chapter
        // row.
        if (viewType == HEAD) {
            View inflate = mLayoutInflater.inflate(R.layout.v3_rv_item_class_list_head, parent, false);
            return new ClassHeadViewHolder(inflate);
        } else if (viewType==FREE){
            View inflate = mLayoutInflater.inflate(R.layout.v3_rv_item_class_list_free, parent, false);
            return new ClassFreeViewHolder(inflate);
        } else if (viewType==DEVELOPMENT){
            View inflate = mLayoutInflater.inflate(R.layout.rv_item_development_class_list, parent, false);
            return new ClassDevelopmentViewHolder(inflate);
        }
        View inflate = mLayoutInflater.inflate(R.layout.v3_rv_item_class_list, parent, false);
        return new ClassBodyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Free rows resolve their chapter like body rows but cache the image with
        // DiskCacheStrategy.ALL instead of RESOURCE, and take clicks only on the enter view, not
        // the whole row.
        if (holder instanceof ClassFreeViewHolder){
            CourseBean coursesBean =  getBodyBean(position);
            AppUtils.bindImageToView(mContext,
                    coursesBean.getChapterImagePath(),
                    R.mipmap.bg_class_list_item_default,
                    ((ClassFreeViewHolder) holder).freeClassImg,
                    DiskCacheStrategy.ALL,
                    true,
                    9);
            ((ClassFreeViewHolder) holder).freeClassName.setText(coursesBean.getChapterEnglishtName());
            ((ClassFreeViewHolder) holder).freeClassDescribe.setText(coursesBean.getChapterName());
            ((ClassFreeViewHolder) holder).freeClassEnter.setOnClickListener(v->{
                mClick.onClassClick(coursesBean);
            });

        } else if (holder instanceof ClassHeadViewHolder){

            // For a header this is the classLists index whose chapters follow it; the extension
            // header gives classLists.size(), which falls to the fixed label.
            int pos = getHeadIndex(position);

            if (pos<classLists.size()){
                // The unit's English name needs at least two space-separated words; the first two
                // are shown on separate lines, e.g. "Unit 2" shows "Unit" over "2".
                String[] split = classLists.get(pos).getUnitEnglishName().split(" ");
                ((ClassHeadViewHolder) holder).class_unit.setText(split[0]+"\n"+split[1]);
            } else {
                ((ClassHeadViewHolder) holder).class_unit.setText("拓展\n课");
            }

        } else if (holder instanceof ClassBodyViewHolder){

            // Resolving the chapter first also updates currentUnit, which the background parity
            // below reads.
            CourseBean coursesBean =  getBodyBean(position);

            AppUtils.bindImageToView(mContext,
                    coursesBean.getChapterImagePath(),
                    R.mipmap.bg_class_list_item_default,
                    ((ClassBodyViewHolder) holder).classImg,
                    DiskCacheStrategy.RESOURCE,
                    true,
                    9);
            ((ClassBodyViewHolder) holder).class_name.setText(coursesBean.getChapterEnglishtName());
            ((ClassBodyViewHolder) holder).class_describe.setText(coursesBean.getChapterName());

            // The listener is set on every bind so a recycled row reports the chapter it now
            // shows.
            holder.itemView.setOnClickListener(v->{
                mClick.onClassClick(coursesBean);
            });

            // Each flag sets both states so a recycled row never keeps a previous chapter's lock
            // or check marks.
            if (coursesBean.getIsLock()==1){
                ((ClassBodyViewHolder) holder).class_lock.setVisibility(View.VISIBLE);

            } else {
                ((ClassBodyViewHolder) holder).class_lock.setVisibility(View.GONE);
            }

            // Backgrounds alternate by currentUnit plus flat position, e.g. unit 1 at position 4
            // is odd and gets item2; header rows count in the position, so they shift the pattern.
            if ((currentUnit + position)%2==0){
                ((ClassBodyViewHolder) holder).class_bg.setBackgroundResource(R.mipmap.v3_bg_class_list_item1);
            } else {
                ((ClassBodyViewHolder) holder).class_bg.setBackgroundResource(R.mipmap.v3_bg_class_list_item2);
            }

            // The three radio buttons mark preview, finished and review, each checked when its
            // count is above zero.
            if (coursesBean.getIsPreview()>0){
                ((ClassBodyViewHolder) holder).radioButton1.setChecked(true);
            } else {
                ((ClassBodyViewHolder) holder).radioButton1.setChecked(false);
            }

            if (coursesBean.getIsFinished()>0){
                ((ClassBodyViewHolder) holder).radioButton2.setChecked(true);
            } else {
                ((ClassBodyViewHolder) holder).radioButton2.setChecked(false);
            }

            if (coursesBean.getIsReview()>0){
                ((ClassBodyViewHolder) holder).radioButton3.setChecked(true);
            } else {
                ((ClassBodyViewHolder) holder).radioButton3.setChecked(false);
            }

        } else if (holder instanceof ClassDevelopmentViewHolder) {
            // The course index is the distance past the last header, e.g. with heads {3, 6}
            // position 8 gives 1; a negative result binds nothing.
            int i = position - heads[heads.length - 1] - 1;
            if (i>=0){
                // Entering the extension section sets currentUnit to heads.length and reports unit
                // heads.length+1 once, until a chapter of another unit is bound.
                if (currentUnit!=heads.length){
                    currentUnit=heads.length;
                    mClick.onUnitChange(heads.length+1,"拓展\n课");
                }
                DevelopmentCourseBean developmentCourseBean = developmentLists.get(i);
                AppUtils.bindImageToView(mContext,
                        developmentCourseBean.getImg_url(),
                        R.mipmap.bg_class_list_item_default,
                        ((ClassDevelopmentViewHolder) holder).development_img,
                        DiskCacheStrategy.RESOURCE,
                        true,
                        9);
                ((ClassDevelopmentViewHolder) holder).development_name.setText(developmentCourseBean.getC_name());
                ((ClassDevelopmentViewHolder) holder).development_describe.setText(developmentCourseBean.getE_name());
                ((ClassDevelopmentViewHolder) holder).development_play.setOnClickListener(v->{
                    mClick.onDevelopmentClick(developmentCourseBean.getVideo_url(),developmentCourseBean.getVideo_id());
                });

                // Same parity rule as chapter rows, and the play button background changes with
                // the row colour.
                if ((position + currentUnit)%2==0){
                    ((ClassDevelopmentViewHolder) holder).development_bg.setBackgroundResource(R.mipmap.v3_bg_class_list_item1);
                    ((ClassDevelopmentViewHolder) holder).development_play.setBackgroundResource(R.mipmap.bg_short_blue_btn);
                } else {
                    ((ClassDevelopmentViewHolder) holder).development_bg.setBackgroundResource(R.mipmap.v3_bg_class_list_item2);
                    ((ClassDevelopmentViewHolder) holder).development_play.setBackgroundResource(R.mipmap.v3_bg_short_orange_btn);
                }

                // The lock group and the studied mark show only when their flag is exactly 1.
                if (developmentCourseBean.getIs_lock()==1){
                    ((ClassDevelopmentViewHolder) holder).development_lockgp.setVisibility(View.VISIBLE);
                } else {
                    ((ClassDevelopmentViewHolder) holder).development_lockgp.setVisibility(View.GONE);
                }

                if (developmentCourseBean.getIs_studied()==1){
                    ((ClassDevelopmentViewHolder) holder).development_study.setVisibility(View.VISIBLE);
                } else {
                    ((ClassDevelopmentViewHolder) holder).development_study.setVisibility(View.GONE);
                }

                ((ClassDevelopmentViewHolder) holder).development_lockbg.setOnClickListener(v->{
                    // Tapping the lock background view shows the course's lock message as a long
                    // toast.
                    ToastUtils.showLongToast(mContext,developmentCourseBean.getLock_msg());
                });

            }
        }
    }
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Free rows start their SVGA animation each time they come on screen, only if the layout
        // has that view and it is visible.
        if (holder instanceof ClassFreeViewHolder){
            if (((ClassFreeViewHolder) holder).freeClassSvga!=null&&((ClassFreeViewHolder) holder).freeClassSvga.getVisibility()==View.VISIBLE){
                ((ClassFreeViewHolder) holder).freeClassSvga.startAnimation();
            }
        }
    }

    @Override
    public int getItemCount() {

        // With no units there are no rows, and heads is left as it was.
        if (classLists.size()<=0){
            return 0;
        }
        //计算头的数据
        if (developmentLists.size()>0){
            // One header per unit after the first, plus one for the extension section when it has
            // courses.
            heads = new int[classLists.size()];
        } else {
            heads = new int[classLists.size()-1];
        }
        // head walks to the last row of each section: from -1, each unit adds its chapters plus
        // one, and that value becomes the next header's position. Units of 3 and 2 give 3 then 6,
        // so heads[0]=3 and, with no extension courses, 6 rows.
        int head = -1;
        for (int i=0;i<classLists.size();i++){
            if (i>0){
                heads[i-1] = head;
            }
            head = head + classLists.get(i).getChapterData().size() + 1;
        }
        // The extension header sits where a next unit's header would, followed by its courses; the
        // final head is the total row count.
        if (developmentLists.size()>0) {
            heads[classLists.size() - 1] = head;
            head = head + developmentLists.size() + 1;
        }
        return head;

    }

    /**
     * Views of a free chapter row, looked up once when the holder is created.
     */
    static class ClassFreeViewHolder extends RecyclerView.ViewHolder {

        public final TextView freeClassDescribe;
        public final TextView freeClassEnter;
        public final ImageView freeClassImg;
        public final TextView freeClassName;
        public final SVGAImageView freeClassSvga;

        public ClassFreeViewHolder(View inflate) {
            super(inflate);
            freeClassDescribe = inflate.findViewById(R.id.v3_item_class_list_free_describe);
            freeClassEnter = inflate.findViewById(R.id.v3_item_class_list_free_enter);
            freeClassImg = inflate.findViewById(R.id.v3_item_class_list_free_ri);
            freeClassName = inflate.findViewById(R.id.v3_item_class_list_free_name);
            freeClassSvga = inflate.findViewById(R.id.v3_item_class_list_free_svgabg1);
        }
    }

    static class ClassHeadViewHolder extends RecyclerView.ViewHolder {

        public final TextView class_unit;

        public ClassHeadViewHolder(View inflate) {
            super(inflate);
            class_unit = inflate.findViewById(R.id.v3_item_class_list_unit);
        }
    }

    static class ClassBodyViewHolder extends RecyclerView.ViewHolder {

        public final RoundedImageView classImg;
        public final TextView class_describe;
        public final Group class_lock;
        public final TextView class_name;
        public final ImageView class_bg;
        public final ImageView class_bg1;
        public final RadioButton radioButton1;
        public final RadioButton radioButton2;
        public final RadioButton radioButton3;


        public ClassBodyViewHolder(View inflate) {
            super(inflate);
            radioButton1 = inflate.findViewById(R.id.v3_item_class_list_rb1);
            radioButton2 = inflate.findViewById(R.id.v3_item_class_list_rb2);
            radioButton3 = inflate.findViewById(R.id.v3_item_class_list_rb3);
            classImg = inflate.findViewById(R.id.v3_item_class_list_ri);
            class_name = inflate.findViewById(R.id.v3_item_class_list_name);
            class_describe = inflate.findViewById(R.id.v3_item_class_list_describe);
            class_lock = inflate.findViewById(R.id.v3_item_class_list_lock_gp);
            class_bg = inflate.findViewById(R.id.v3_item_class_list_bg);
            class_bg1 = inflate.findViewById(R.id.v3_item_class_list_bg1);
        }
    }

    /**
     * Views of an extension course row, found once when the holder is created.
     */
    static class ClassDevelopmentViewHolder extends RecyclerView.ViewHolder {
        public final TextView development_describe;
        public final RoundedImageView development_img;
        public final TextView development_name;
        public final TextView development_play;
        public final ImageView development_bg;
        public final Group development_lockgp;
        public final ImageView development_lockbg;
        public final ImageView development_study;


        public ClassDevelopmentViewHolder(View inflate) {
            super(inflate);
            development_describe = inflate.findViewById(R.id.v3_item_development_class_describe);
            development_img = inflate.findViewById(R.id.v3_item_development_class_ri);
            development_name = inflate.findViewById(R.id.v3_item_development_class_name);
            development_play = inflate.findViewById(R.id.v3_item_development_class_play);
            development_bg = inflate.findViewById(R.id.v3_item_development_class_bg);
            development_lockgp = inflate.findViewById(R.id.v3_item_development_class_lock_gp);
            development_lockbg = inflate.findViewById(R.id.v3_item_development_class_bg1);
            development_study = inflate.findViewById(R.id.v3_item_development_class_study);
        }
    }

    /**
     * Maps a header position to the classLists index of the unit it introduces, since heads[i]
     * leads index i+1; other positions give -1.
     */
    private int getHeadIndex(int pos) {

        for (int i = 0; i < heads.length; i++) {
            if (heads[i]==pos){
                return i + 1;
            }
        }
        // Non-header positions after the last header also count as the extension section when it
        // has courses.
        if (pos>heads[heads.length-1]&&developmentLists.size()>0){
            return classLists.size();
        }
        return -1;
    }

    /**
     * Turns a flat position into a unit and chapter index: the first header above pos marks the
     * unit, and the index counts from the row after the previous header. With heads {3}, position
     * 1 gives unit 0 chapter 1 and position 5 gives unit 1 chapter 5-3-1=1; with no headers pos is
     * a chapter index of unit 0.
     */
    private CourseBean getBodyBean(int pos){

        int index =pos;
        int unit =0;

        for (int i=0;i<heads.length;i++){
            if (pos<heads[i]){
                //这个就是unit的位置
                if (i!=0){
                    index = pos - heads[i-1] - 1;
                } else {
                    index = pos ;
                }
                unit=i;
                break;
            } else {
                // pos is at or past the last header, so it belongs to the section after it.
                if (i==heads.length-1){
                    unit = i + 1;
                    index = pos - heads[i] - 1;
                }
            }
        }

        // A new unit updates currentUnit and, when its name contains "Unit", reports the second
        // word as its number, e.g. "Unit 3" gives onUnitChange(3, "Unit\n3"); that word must parse
        // as an integer.
        if (currentUnit!=unit){
            currentUnit=unit;
            String unitName = classLists.get(currentUnit).getUnitName();
            if (unitName.contains("Unit")){
                String[] split = unitName.split(" ");
                mClick.onUnitChange(Integer.parseInt(split[1]),"Unit\n"+split[1]);
            }
        }

        return classLists.get(unit).getChapterData().get(index);
    }

    /**
     * Values of 1 or below give row 0, where the first unit starts with no header; otherwise
     * heads[unit-1] is returned, e.g. heads {3, 6} and unit 2 give 6.
     */
    public int getHeadPostion(int unit){
        if (unit-1<=0){
            return 0;
        }
        return heads[unit-1];
    }

}
