/*
 * Connects layout resource ids to binding classes for the data binding library. getDataBinder
 * turns an R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns BR ids into names through InnerBrLookup. Adding a
 * layout means editing the constants, both lookup tables and the switch together, because each
 * lists the same eight layouts.
 */
package com.dorvetro.system;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvetro.system.databinding.ActivityMyClassHoursBindingImpl;
import com.dorvetro.system.databinding.IncludeToolsBarBindingImpl;
import com.dorvetro.system.databinding.ItemClassHoursItem1BindingImpl;
import com.dorvetro.system.databinding.ItemClassRecordBindingImpl;
import com.dorvetro.system.databinding.ItemClassReportBindingImpl;
import com.dorvetro.system.databinding.ItemFootBindingImpl;
import com.dorvetro.system.databinding.ItemLevelExplainBindingImpl;
import com.dorvetro.system.databinding.ViewstubEmptyViewBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean that the layout is not one of these eight.
   */
  private static final int LAYOUT_ACTIVITYMYCLASSHOURS = 1;

  private static final int LAYOUT_INCLUDETOOLSBAR = 2;

  private static final int LAYOUT_ITEMCLASSHOURSITEM1 = 3;

  private static final int LAYOUT_ITEMCLASSRECORD = 4;

  private static final int LAYOUT_ITEMCLASSREPORT = 5;

  private static final int LAYOUT_ITEMFOOT = 6;

  private static final int LAYOUT_ITEMLEVELEXPLAIN = 7;

  private static final int LAYOUT_VIEWSTUBEMPTYVIEW = 8;

  /**
   * Capacity 8 matches the eight layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.activity_my_class_hours, LAYOUT_ACTIVITYMYCLASSHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.include_tools_bar, LAYOUT_INCLUDETOOLSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.item_class_hours_item1, LAYOUT_ITEMCLASSHOURSITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.item_class_record, LAYOUT_ITEMCLASSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.item_class_report, LAYOUT_ITEMCLASSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.item_foot, LAYOUT_ITEMFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.item_level_explain, LAYOUT_ITEMLEVELEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorvetro.system.R.layout.viewstub_empty_view, LAYOUT_VIEWSTUBEMPTYVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not registered here gives 0, the > 0 test fails, and the method falls
    // through to return null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout variant was inflated. A view without one
      // cannot be matched, so it is rejected with a RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYCLASSHOURS: {
          // Only the "_0" tag variant of each layout is accepted. Any other tag on a known layout
          // throws IllegalArgumentException with the received tag in the message.
          if ("layout/activity_my_class_hours_0".equals(tag)) {
            return new ActivityMyClassHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_class_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLSBAR: {
          if ("layout/include_tools_bar_0".equals(tag)) {
            return new IncludeToolsBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tools_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSHOURSITEM1: {
          if ("layout/item_class_hours_item1_0".equals(tag)) {
            return new ItemClassHoursItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_hours_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSRECORD: {
          if ("layout/item_class_record_0".equals(tag)) {
            return new ItemClassRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSREPORT: {
          if ("layout/item_class_report_0".equals(tag)) {
            return new ItemClassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOT: {
          if ("layout/item_foot_0".equals(tag)) {
            return new ItemFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELEXPLAIN: {
          if ("layout/item_level_explain_0".equals(tag)) {
            return new ItemLevelExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBEMPTYVIEW: {
          if ("layout/viewstub_empty_view_0".equals(tag)) {
            return new ViewstubEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_empty_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so once the tag check passes, every path through this method returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is mapped to 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For an id outside 0 to 9, SparseArray.get yields null, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the androidx data binding library is the only dependency
    // returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 to 9 and their names must match the BR constants; the capacity of 10 matches that
     * count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemClassReportData");
      sKeys.put(2, "titleName");
      sKeys.put(3, "isLoad");
      sKeys.put(4, "emptyViewTip");
      sKeys.put(5, "classHoursBean");
      sKeys.put(6, "itemRecordData");
      sKeys.put(7, "itemLevelExplainData");
      sKeys.put(8, "classHoursLessonData");
      sKeys.put(9, "classRecordClickHandle");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and the values are the R.layout
     * ids. This reverses the direction of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_my_class_hours_0", com.dorvetro.system.R.layout.activity_my_class_hours);
      sKeys.put("layout/include_tools_bar_0", com.dorvetro.system.R.layout.include_tools_bar);
      sKeys.put("layout/item_class_hours_item1_0", com.dorvetro.system.R.layout.item_class_hours_item1);
      sKeys.put("layout/item_class_record_0", com.dorvetro.system.R.layout.item_class_record);
      sKeys.put("layout/item_class_report_0", com.dorvetro.system.R.layout.item_class_report);
      sKeys.put("layout/item_foot_0", com.dorvetro.system.R.layout.item_foot);
      sKeys.put("layout/item_level_explain_0", com.dorvetro.system.R.layout.item_level_explain);
      sKeys.put("layout/viewstub_empty_view_0", com.dorvetro.system.R.layout.viewstub_empty_view);
    }
  }
}
