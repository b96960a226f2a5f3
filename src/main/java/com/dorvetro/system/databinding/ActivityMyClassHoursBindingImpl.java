/*
 * Binds a ClassHoursBean to the class-hours screen. It shows the student lesson count and the term
 * validity as text, and hides the lesson-history RecyclerView when the history is empty. It also
 * sets a fixed tool-bar title and passes a fixed tip to the empty-view stub once that stub is
 * inflated. Setters and the included tool bar raise bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the lock and writes only the views whose
 * bits are set. The tool bar and the stub binding run after this binding's own views, so the
 * values given to them are already in place.
 */
package com.dorvetro.system.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvetro.system.BR;

public class ActivityMyClassHoursBindingImpl extends ActivityMyClassHoursBinding  {

    /**
     * Slot 0, the root, carries the include_tools_bar layout, and that layout's binding lands in
     * slot 5 of the eight-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_tools_bar"},
            new int[] {5},
            new int[] {com.dorvetro.system.R.layout.include_tools_bar});
        // Views that have ids but no expressions get fixed slots: the stub goes to 4 and the two
        // image views to 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorvetro.system.R.id.my_class_hours_viewstub, 4);
        sViewsWithIds.put(com.dorvetro.system.R.id.v3_bg_my_class_hours, 6);
        sViewsWithIds.put(com.dorvetro.system.R.id.v3_my_class_hours_iv, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyClassHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight matches the slots used: 0 root, 1 count text, 2 time text, 3 RecyclerView, 4 stub,
        // 5 tool bar, 6 and 7 images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyClassHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included tool bar be watched as field 0, which is the
        // id onFieldChange checks.
        super(bindingComponent, root, 1
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (android.widget.ImageView) bindings[6]
            , (com.dorvetro.system.databinding.IncludeToolsBarBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub to this binding, so an inflated stub layout gets its own binding that
        // executeBindings can reach through getBinding.
        this.myClassHoursViewstub.setContainingBinding(this);
        this.v3MyClassHoursNum.setTag(null);
        this.v3MyClassHoursRv.setTag(null);
        this.v3MyClassHoursTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which both blocks in executeBindings test (0x4 and 0x6), so every view is
     * written again; the tool bar is invalidated too so its views are redone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        v3MyClassHoursBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or the included tool bar still has bits to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (v3MyClassHoursBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than classHoursBean returns false and leaves the value unset.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.classHoursBean == variableId) {
            setClassHoursBean((com.dorvetro.system.model.entity.ClassHoursBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the bean as changed; a null bean is allowed and binds as a zero count, a null
     * time and a hidden list.
     */
    public void setClassHoursBean(@Nullable com.dorvetro.system.model.entity.ClassHoursBean ClassHoursBean) {
        this.mClassHoursBean = ClassHoursBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.classHoursBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        v3MyClassHoursBar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only local field 0, the tool bar, is registered, so any other id returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeV3MyClassHoursBar((com.dorvetro.system.databinding.IncludeToolsBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeV3MyClassHoursBar(com.dorvetro.system.databinding.IncludeToolsBarBinding V3MyClassHoursBar, int fieldId) {
        // Only fieldId 0 from the tool bar sets bit 0x1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called while views are
        // being written sets new bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.dorvetro.system.model.entity.ClassHoursBean.LessonHistoryBean> classHoursBeanLessonHistory = null;
        int classHoursBeanLessonHistorySize = 0;
        com.dorvetro.system.model.entity.ClassHoursBean classHoursBean = mClassHoursBean;
        java.lang.String classHoursBeanTermValidity = null;
        int classHoursBeanStudentLesson = 0;
        int classHoursBeanLessonHistoryVisibility = 0;

        // Bit 0x2 (bean set) and bit 0x4 (full invalidation) both require the bean's values to be
        // read again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (classHoursBean != null) {
                    // read classHoursBean.termValidity
                    classHoursBeanTermValidity = classHoursBean.getTermValidity();
                    // read classHoursBean.lessonHistory
                    classHoursBeanLessonHistory = classHoursBean.getLessonHistory();
                    // read classHoursBean.studentLesson
                    classHoursBeanStudentLesson = classHoursBean.getStudentLesson();
                }


            // A null bean or a null history leaves the size at 0, so the list is hidden.
            if (classHoursBeanLessonHistory != null) {
                // read classHoursBean.lessonHistory.size()
                classHoursBeanLessonHistorySize = classHoursBeanLessonHistory.size();
            }


                // read (classHoursBean.lessonHistory.size()) > (0)
                boolean classHoursBeanLessonHistorySizeInt0 = (classHoursBeanLessonHistorySize) > (0);
            // Bits 0x10 and 0x8 record which side of the size test was taken, in the local copy
            // only. For example, a history of 3 entries gives 3 > 0 and VISIBLE, while an empty
            // list gives GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(classHoursBeanLessonHistorySizeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (classHoursBean.lessonHistory.size()) > (0) ? View.VISIBLE : View.GONE
                classHoursBeanLessonHistoryVisibility = ((classHoursBeanLessonHistorySizeInt0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // tip text of the empty view, only once the stub has been inflated
            if (this.myClassHoursViewstub.isInflated()) {
                this.myClassHoursViewstub.getBinding().setVariable(BR.emptyViewTip, "\u4f60\u8fd8\u6ca1\u6709\u8bfe\u65f6\u54e6");
            }
            // The title is set only on a full invalidation, so a rebind caused by
            // setClassHoursBean alone leaves it as it is.
            this.v3MyClassHoursBar.setTitleName("\u6211\u7684\u8bfe\u65f6");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The count reaches BindingHelper.setText as an int, not as a string.
            com.dorvetro.system.util.BindingHelper.setText(this.v3MyClassHoursNum, classHoursBeanStudentLesson);
            this.v3MyClassHoursRv.setVisibility(classHoursBeanLessonHistoryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3MyClassHoursTime, classHoursBeanTermValidity);
        }
        // Runs the tool bar's pending bindings after its title was set above, so the new title
        // shows in the same pass.
        executeBindingsOn(v3MyClassHoursBar);
        // The stub has no binding until it is inflated, which is why the null check is needed.
        if ( (myClassHoursViewstub.getBinding()) != null) {
            executeBindingsOn(myClassHoursViewstub.getBinding());
        }
    }

    /**
     * All bits start set; the constructor's call to invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
