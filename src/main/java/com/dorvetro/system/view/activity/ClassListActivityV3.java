/*
 * Runs the course screen, with two lists the user switches between: the full class list with a
 * unit picker, and the ordered-course list. Each onResume asks the presenter for data, and the
 * presenter answers through the show… view callbacks. The class and order callbacks, and every tab
 * change, end in showList, which decides what is visible. mClassList and mHasDevelopment are read
 * by the inner picker adapter for its row count and labels, so they are set before that adapter is
 * notified. A course tap either shows a lock toast or asks the presenter for courseware, and the
 * outcome arrives in onCoursewareReady or onCoursewareFail.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.ClassHoursBean;
import com.dorvetro.system.model.entity.CourseBean;
import com.dorvetro.system.model.entity.DevelopmentCourseBean;
import com.dorvetro.system.model.entity.GoGoBean;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.presenter.ClassListContractV3;
import com.dorvetro.system.presenter.ClassListPresenterV3;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.adapter.ClassListAdapterV3;
import com.dorvetro.system.view.adapter.OrderListAdapter;
import com.dorvetro.system.view.callback.OnClickCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to both list adapters and implements OnClickCallBack, whose course, unit and
 * development events are handled below.
 */
public class ClassListActivityV3 extends BaseActivity<ClassListPresenterV3> implements ClassListContractV3.View, OnClickCallBack {
    @BindView(R.id.v3_classlist_root)
    public ViewGroup view_root;
    @BindView(R.id.v3_classlist_rv)
    public RecyclerView mClassListRv;
    @BindView(R.id.v3_orderlist_rv)
    public RecyclerView mOrderListRv;
    @BindView(R.id.v3_classlist_class_hour_num)
    public TextView class_hour;
    @BindView(R.id.v3_classlist_title_txt)
    public TextView class_title;
    /**
     * Placeholder that showList shows when the adapter of the visible list has no items.
     */
    @BindView(R.id.v3_classlist_empty_gp)
    public Group empty_group;
    @BindView(R.id.v3_classlist_unit)
    public TextView mUnit;
    /**
     * Switches between the class list (mClassListAll) and the order list (mClassListOrder); any
     * change reruns showList.
     */
    @BindView(R.id.v3_classlist_rg)
    public RadioGroup mClassListSelect;
    @BindView(R.id.v3_classlist_allclass)
    public RadioButton mClassListAll;
    @BindView(R.id.v3_classlist_orderclass)
    public RadioButton mClassListOrder;
    @BindView(R.id.v3_classlist_unit_arrow)
    public ImageView mUnitArrow;
    /**
     * Unit picker dropdown, toggled by mUnit and mUnitArrow and collapsed again by showList or by
     * choosing a unit.
     */
    @BindView(R.id.v3_classlist_unit_rv)
    public RecyclerView mUnitsSelectRv;
    @BindView(R.id.v3_bg_classlist_center_icon)
    public ImageView centerIcon;
    @BindView(R.id.v3_classlist_class_validitynum)
    public TextView userValidity;
    /**
     * Shown only when the first class-list entry's first chapter has list order 0; see
     * showClassList.
     */
    @BindView(R.id.classlist_free_gp)
    public Group classFreeGp;

    private ClassListAdapterV3 mClassListAdapter;
    private OrderListAdapter mOrderListAdapter;
    /**
     * Starts empty so the picker's count and labels work before data arrives; the picker never
     * labels entry 0, and its row p reads entry p + 1.
     */
    private List<GoGoBean> mClassList = new ArrayList<>();
    /**
     * True when the last development list was non-empty, which adds one trailing extension row to
     * the picker.
     */
    private boolean mHasDevelopment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_list_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mClassListAdapter = new ClassListAdapterV3(this, this);
        mClassListRv.setLayoutManager(new LinearLayoutManager(this));
        mClassListRv.setAdapter(mClassListAdapter);
        mOrderListAdapter = new OrderListAdapter(this, this);
        mOrderListRv.setLayoutManager(new LinearLayoutManager(this));
        mOrderListRv.setAdapter(mOrderListAdapter);
        mUnitsSelectRv.setLayoutManager(new LinearLayoutManager(this));
        // This adapter holds no data of its own and reads the activity's fields, so later updates
        // only notify it.
        mUnitsSelectRv.setAdapter(new UnitSelectAdapter());
        // The checked id is ignored; showList reads the radio buttons directly, so it can also run
        // after data arrives.
        mClassListSelect.setOnCheckedChangeListener((group, checkedId) -> showList());
        // One listener shared by the label and the arrow flips the picker between VISIBLE and
        // GONE.
        View.OnClickListener unitSelect = v -> mUnitsSelectRv.setVisibility(mUnitsSelectRv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mUnit.setOnClickListener(unitSelect);
        mUnitArrow.setOnClickListener(unitSelect);
        centerIcon.setOnClickListener(v -> startActivity(new Intent(this, MeActivityV3.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the lists are requested again each time
        // the screen returns to the foreground.
        mPresenter.getClassListData();
    }

    /**
     * With All checked, the class list, unit label and arrow are shown; otherwise only the order
     * list is shown. The picker is always collapsed. The placeholder follows the item count of the
     * visible list's adapter only: with All checked and 0 class items it is shown even if orders
     * exist.
     */
    private void showList() {
        boolean all = mClassListAll.isChecked();
        mClassListRv.setVisibility(all ? View.VISIBLE : View.GONE);
        mOrderListRv.setVisibility(all ? View.GONE : View.VISIBLE);
        mUnit.setVisibility(all ? View.VISIBLE : View.GONE);
        mUnitArrow.setVisibility(all ? View.VISIBLE : View.GONE);
        mUnitsSelectRv.setVisibility(View.GONE);
        empty_group.setVisibility((all ? mClassListAdapter.getItemCount() : mOrderListAdapter.getItemCount()) > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Sex value 0 selects v3_bg_nv_icon; any other value selects v3_bg_nan_icon.
        centerIcon.setImageResource(userInfoBean.getSex() == 0 ? R.mipmap.v3_bg_nv_icon : R.mipmap.v3_bg_nan_icon);
    }

    @Override
    public void showClassList(List<GoGoBean> list) {
        // Stored before the picker is notified, because its getItemCount and unitLabel read this
        // field.
        mClassList = list;
        mClassListAdapter.addData(list);
        // The emptiness checks guard both get(0) calls, so an empty list or an empty first chapter
        // list just hides the group.
        classFreeGp.setVisibility(!list.isEmpty() && !list.get(0).getChapterData().isEmpty()
                && list.get(0).getChapterData().get(0).getListOrder() == 0 ? View.VISIBLE : View.GONE);
        // The label is set only when a unit exists beyond entry 0; with 0 or 1 entries mUnit keeps
        // its previous text. For example, a unit name "Unit 1" shows as "Unit" above "1".
        if (list.size() > 1) {
            mUnit.setText(unitLabel(0));
        }
        // getAdapter returns the UnitSelectAdapter set in initView, so this relies on initView
        // having run.
        mUnitsSelectRv.getAdapter().notifyDataSetChanged();
        showList();
    }

    @Override
    public void showOrderList(List<CourseBean> list) {
        // showList follows so the placeholder reflects the order count if the order tab is
        // showing.
        mOrderListAdapter.addData(list);
        showList();
    }

    @Override
    public void showDevelopmentList(List<DevelopmentCourseBean> list) {
        // Set before notifying so the picker's count includes or drops the extension row.
        mHasDevelopment = !list.isEmpty();
        mClassListAdapter.addDevelopmentData(list);
        mUnitsSelectRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showClassHours(ClassHoursBean classHoursBean) {
        // The lesson count is shown as a bare number; the validity value is formatted into the
        // classlist_validity string.
        class_hour.setText(String.valueOf(classHoursBean.getStudentLesson()));
        userValidity.setText(getString(R.string.classlist_validity, classHoursBean.getTermValidity()));
    }

    @Override
    public void onClassClick(CourseBean courseBean) {
        // Only isLock == 1 blocks with a toast; any other value goes on to the courseware request.
        if (courseBean.getIsLock() == 1) {
            ToastUtils.showShortToast(this, getString(R.string.classlist_lock_tips));
            return;
        }
        // onCoursewareReady and onCoursewareFail below are the view callbacks for the outcome of
        // this request.
        mPresenter.downLoadCourseware(courseBean);
    }

    @Override
    public void onCoursewareReady(String lessonId, String lessonFile) {
        // The extra keys are plain strings and must stay in step with whatever reads them in
        // ClassRoomActivityV3.
        Intent intent = new Intent(this, ClassRoomActivityV3.class);
        intent.putExtra("mLessonID", lessonId);
        intent.putExtra("LessonFile", lessonFile);
        startActivity(intent);
    }

    @Override
    public void onCoursewareFail() {
        ToastUtils.showShortToast(this, getString(R.string.classlist_courseware_fail));
    }

    @Override
    public void onUnitChange(int unit, String label) {
        // Shows the label reported by the class list adapter in the unit header.
        mUnit.setText(label);
    }

    @Override
    public void onDevelopmentClick(String videoUrl, int videoId) {
        // Hands the video URL and the integer id to the player under the keys videoUrl and
        // videoId.
        Intent intent = new Intent(this, VideoActivityV3.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoId", videoId);
        startActivity(intent);
    }

    /** The unit picker's label at position: "Unit\nN" for each unit after the free group, then the extension courses. */
    private String unitLabel(int position) {
        // Position p reads entry p + 1, and any p at or past size − 1 yields the extension label.
        // With 4 entries, positions 0–2 use entries 1–3 and position 3 gives the extension label.
        return position + 1 < mClassList.size() ? mClassList.get(position + 1).getUnitEnglishName().replace(" ", "\n") : "拓展\n课";
    }

    /**
     * Has one row per unit plus an optional extension row; it must be notified after mClassList or
     * mHasDevelopment changes.
     */
    private class UnitSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; onBindViewHolder
            // casts itemView to TextView, so the item layout's root must be a TextView.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.v3_rv_item_class_list_head, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // For the row text, a label starting with "Unit" gets its newline turned back into a
            // space ("Unit\n1" becomes "Unit 1"), while any other label has its newline removed.
            String label = unitLabel(position);
            ((TextView) holder.itemView).setText(label.replace("\n", label.startsWith("Unit") ? " " : ""));
            // Applies the same + 1 offset as unitLabel: row p scrolls to the class adapter's head
            // position for index p + 1 at offset 0, so that header sits at the top. With 4
            // entries, the extension row 3 asks for index 4. The label is then updated and the
            // picker collapsed.
            holder.itemView.setOnClickListener(v -> {
                ((LinearLayoutManager) mClassListRv.getLayoutManager())
                        .scrollToPositionWithOffset(mClassListAdapter.getHeadPostion(position + 1), 0);
                mUnit.setText(unitLabel(position));
                mUnitsSelectRv.setVisibility(View.GONE);
            });
        }

        @Override
        public int getItemCount() {
            // Math.max keeps the count at 0 rather than −1 for an empty list. For example, 4
            // entries plus development data give 3 + 1 = 4 rows, and an empty list without
            // development gives 0.
            return Math.max(0, mClassList.size() - 1) + (mHasDevelopment ? 1 : 0);
        }
    }
}
