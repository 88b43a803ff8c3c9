package galbedex.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import galbedex.lib.databinding.BasemoduleAppUpdateDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleCustomSplashAdFragmentBindingImpl;
import galbedex.lib.databinding.BasemoduleInputRefundReasonDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleManualDownPgyerAppDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleOnlineCustomerServiceActivityBindingImpl;
import galbedex.lib.databinding.BasemodulePermUsageExplanDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleRefundActivityBindingImpl;
import galbedex.lib.databinding.BasemoduleWebviewActivityBindingImpl;
import galbedex.lib.databinding.MyRefundRequestActivityBindingImpl;
import galbedex.lib.databinding.PermissionFragmentBindingImpl;
import galbedex.lib.databinding.PermissionItemBindingImpl;
import galbedex.lib.databinding.RecommendAppFragmentBindingImpl;
import galbedex.lib.databinding.RefundFragmentBindingImpl;
import galbedex.lib.databinding.RefundRequestItemBindingImpl;

/**
 * Connects layout resource ids to their generated binding classes for the data binding framework.
 * getDataBinder first turns a layout id into a local code from 1 to 15 through layoutIdMap. It
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching BindingImpl: an unknown id gives null, and a missing or wrong tag throws.
 * getLayoutId runs the other way, from a tag string to a layout id through InnerLayoutIdLookup,
 * and convertBrIdToString names binding variable ids through InnerBrLookup. The two tables and the
 * switch list the same fifteen layouts and must be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that does not belong to this module; a new layout needs the
   * next unused positive code, here 16.
   */
  private static final int LAYOUT_BASEMODULE_APP_UPDATE_DIALOG = 1;

  private static final int LAYOUT_BASEMODULE_CUSTOM_SPLASH_AD_FRAGMENT = 2;

  private static final int LAYOUT_BASEMODULE_INPUT_REFUND_REASON_DIALOG = 3;

  private static final int LAYOUT_BASEMODULE_MANUAL_DOWN_PGYER_APP_DIALOG = 4;

  private static final int LAYOUT_BASEMODULE_MARKET_APP_UPDATE_DIALOG = 5;

  private static final int LAYOUT_BASEMODULE_ONLINE_CUSTOMER_SERVICE_ACTIVITY = 6;

  private static final int LAYOUT_BASEMODULE_PERM_USAGE_EXPLAN_DIALOG = 7;

  private static final int LAYOUT_BASEMODULE_REFUND_ACTIVITY = 8;

  private static final int LAYOUT_BASEMODULE_WEBVIEW_ACTIVITY = 9;

  private static final int LAYOUT_MY_REFUND_REQUEST_ACTIVITY = 10;

  private static final int LAYOUT_PERMISSION_FRAGMENT = 11;

  private static final int LAYOUT_PERMISSION_ITEM = 12;

  private static final int LAYOUT_RECOMMENDAPPFRAGMENT = 13;

  private static final int LAYOUT_REFUNDFRAGMENT = 14;

  private static final int LAYOUT_REFUNDREQUESTITEM = 15;

  /**
   * Maps each layout resource id to its local code. The capacity of 15 matches the entries put in
   * the static block below, and SparseIntArray grows if more are added.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(15);

  static {
    // Filled once when the class loads. Each layout listed here also needs a case in
    // getDataBinder's switch, or it passes the lookup and then falls through the switch to return
    // null. It also needs a tag entry in InnerLayoutIdLookup.
    layoutIdMap.put(LayoutRes.Layout.basemodule_app_update_dialog, LAYOUT_BASEMODULE_APP_UPDATE_DIALOG);
    layoutIdMap.put(LayoutRes.Layout.basemodule_custom_splash_ad_fragment, LAYOUT_BASEMODULE_CUSTOM_SPLASH_AD_FRAGMENT);
    layoutIdMap.put(LayoutRes.Layout.basemodule_input_refund_reason_dialog, LAYOUT_BASEMODULE_INPUT_REFUND_REASON_DIALOG);
    layoutIdMap.put(LayoutRes.Layout.basemodule_manual_down_pgyer_app_dialog, LAYOUT_BASEMODULE_MANUAL_DOWN_PGYER_APP_DIALOG);
    layoutIdMap.put(LayoutRes.Layout.basemodule_market_app_update_dialog, LAYOUT_BASEMODULE_MARKET_APP_UPDATE_DIALOG);
    layoutIdMap.put(LayoutRes.Layout.basemodule_online_customer_service_activity, LAYOUT_BASEMODULE_ONLINE_CUSTOMER_SERVICE_ACTIVITY);
    layoutIdMap.put(LayoutRes.Layout.basemodule_perm_usage_explan_dialog, LAYOUT_BASEMODULE_PERM_USAGE_EXPLAN_DIALOG);
    layoutIdMap.put(LayoutRes.Layout.basemodule_refund_activity, LAYOUT_BASEMODULE_REFUND_ACTIVITY);
    layoutIdMap.put(LayoutRes.Layout.basemodule_webview_activity, LAYOUT_BASEMODULE_WEBVIEW_ACTIVITY);
    layoutIdMap.put(LayoutRes.Layout.my_refund_request_activity, LAYOUT_MY_REFUND_REQUEST_ACTIVITY);
    layoutIdMap.put(LayoutRes.Layout.permission_fragment, LAYOUT_PERMISSION_FRAGMENT);
    layoutIdMap.put(LayoutRes.Layout.permission_item, LAYOUT_PERMISSION_ITEM);
    layoutIdMap.put(LayoutRes.Layout.recommend_app_fragment, LAYOUT_RECOMMENDAPPFRAGMENT);
    layoutIdMap.put(LayoutRes.Layout.refund_fragment, LAYOUT_REFUNDFRAGMENT);
    layoutIdMap.put(LayoutRes.Layout.refund_request_item, LAYOUT_REFUNDREQUESTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base adapters mapper is the only dependency reported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // SparseArray.get gives null for any id outside 0 to 3; for example, 2 yields "item" and 3
      // yields "viewModel".
      return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id from another module is absent from layoutIdMap, so get returns 0, the check
    // below fails and the method returns null instead of throwing.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts; a null tag throws RuntimeException rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each code from 1 to 15 has a case, and each case either returns a binding or throws, so
      // only unknown layout ids reach the final return. Only the "_0" tag is accepted: a tag such
      // as "layout/permission_item_1" on a permission_item view throws IllegalArgumentException
      // naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEMODULE_APP_UPDATE_DIALOG: {
          if ("layout/basemodule_app_update_dialog_0".equals(tag)) {
            return new BasemoduleAppUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_app_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_CUSTOM_SPLASH_AD_FRAGMENT: {
          if ("layout/basemodule_custom_splash_ad_fragment_0".equals(tag)) {
            return new BasemoduleCustomSplashAdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_custom_splash_ad_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_INPUT_REFUND_REASON_DIALOG: {
          if ("layout/basemodule_input_refund_reason_dialog_0".equals(tag)) {
            return new BasemoduleInputRefundReasonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_input_refund_reason_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_MANUAL_DOWN_PGYER_APP_DIALOG: {
          if ("layout/basemodule_manual_down_pgyer_app_dialog_0".equals(tag)) {
            return new BasemoduleManualDownPgyerAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_manual_down_pgyer_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_MARKET_APP_UPDATE_DIALOG: {
          if ("layout/basemodule_market_app_update_dialog_0".equals(tag)) {
            return new BasemoduleMarketAppUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_market_app_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_ONLINE_CUSTOMER_SERVICE_ACTIVITY: {
          if ("layout/basemodule_online_customer_service_activity_0".equals(tag)) {
            return new BasemoduleOnlineCustomerServiceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_online_customer_service_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_PERM_USAGE_EXPLAN_DIALOG: {
          if ("layout/basemodule_perm_usage_explan_dialog_0".equals(tag)) {
            return new BasemodulePermUsageExplanDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_perm_usage_explan_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_REFUND_ACTIVITY: {
          if ("layout/basemodule_refund_activity_0".equals(tag)) {
            return new BasemoduleRefundActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_refund_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMODULE_WEBVIEW_ACTIVITY: {
          if ("layout/basemodule_webview_activity_0".equals(tag)) {
            return new BasemoduleWebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basemodule_webview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MY_REFUND_REQUEST_ACTIVITY: {
          if ("layout/my_refund_request_activity_0".equals(tag)) {
            return new MyRefundRequestActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_refund_request_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSION_FRAGMENT: {
          if ("layout/permission_fragment_0".equals(tag)) {
            return new PermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSION_ITEM: {
          if ("layout/permission_item_0".equals(tag)) {
            return new PermissionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDAPPFRAGMENT: {
          if ("layout/recommend_app_fragment_0".equals(tag)) {
            return new RecommendAppFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_app_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDFRAGMENT: {
          if ("layout/refund_fragment_0".equals(tag)) {
            return new RefundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDREQUESTITEM: {
          if ("layout/refund_request_item_0".equals(tag)) {
            return new RefundRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_request_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/refund_fragment_0" maps to LayoutRes.Layout.refund_fragment; a tag with
    // another suffix, or from another module, is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids a NullPointerException from unboxing a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local-code lookup as the single-view overload, but checks only the first
    // view's tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, so this overload returns null for all inputs,
    // including this module's layouts with a non-null tag.
    return null;
  }

  /**
   * Nested holder whose table is built on first use, which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Maps binding variable ids 0 to 3 to their names; the capacity of 4 equals the number of
     * entries added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "allowed");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps each tag string to its layout resource id, the reverse of the tag checks in
   * getDataBinder. The table is built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds fifteen entries, one per layout in layoutIdMap; the keys keep the "_0" suffix that the
     * tag checks require.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/basemodule_app_update_dialog_0", LayoutRes.Layout.basemodule_app_update_dialog);
      sKeys.put("layout/basemodule_custom_splash_ad_fragment_0", LayoutRes.Layout.basemodule_custom_splash_ad_fragment);
      sKeys.put("layout/basemodule_input_refund_reason_dialog_0", LayoutRes.Layout.basemodule_input_refund_reason_dialog);
      sKeys.put("layout/basemodule_manual_down_pgyer_app_dialog_0", LayoutRes.Layout.basemodule_manual_down_pgyer_app_dialog);
      sKeys.put("layout/basemodule_market_app_update_dialog_0", LayoutRes.Layout.basemodule_market_app_update_dialog);
      sKeys.put("layout/basemodule_online_customer_service_activity_0", LayoutRes.Layout.basemodule_online_customer_service_activity);
      sKeys.put("layout/basemodule_perm_usage_explan_dialog_0", LayoutRes.Layout.basemodule_perm_usage_explan_dialog);
      sKeys.put("layout/basemodule_refund_activity_0", LayoutRes.Layout.basemodule_refund_activity);
      sKeys.put("layout/basemodule_webview_activity_0", LayoutRes.Layout.basemodule_webview_activity);
      sKeys.put("layout/my_refund_request_activity_0", LayoutRes.Layout.my_refund_request_activity);
      sKeys.put("layout/permission_fragment_0", LayoutRes.Layout.permission_fragment);
      sKeys.put("layout/permission_item_0", LayoutRes.Layout.permission_item);
      sKeys.put("layout/recommend_app_fragment_0", LayoutRes.Layout.recommend_app_fragment);
      sKeys.put("layout/refund_fragment_0", LayoutRes.Layout.refund_fragment);
      sKeys.put("layout/refund_request_item_0", LayoutRes.Layout.refund_request_item);
    }
  }
}
