/*
 * Maps the app's layout resource ids to their binding classes, so that a view inflated from one of
 * these layouts can be wrapped in its matching binding object. A static table turns each R.layout
 * id into a small local code (1 to 20), and getDataBinder switches on that code, checks the root
 * view's tag and builds the binding. getLayoutId runs the other way, from tag string back to
 * resource id, and convertBrIdToString turns numeric binding-variable ids into names. Layouts that
 * are not listed here are left to the mappers returned by collectDependencies.
 */
package cn.torvevan.animcamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torvevan.animcamera.databinding.AnimActivityBindingImpl;
import cn.torvevan.animcamera.databinding.BgImgItemBindingImpl;
import cn.torvevan.animcamera.databinding.BgRecyclerFragmentBindingImpl;
import cn.torvevan.animcamera.databinding.CameraActivityBindingImpl;
import cn.torvevan.animcamera.databinding.ContactUsActivityBindingImpl;
import cn.torvevan.animcamera.databinding.CropActivityBindingImpl;
import cn.torvevan.animcamera.databinding.HomeFragmentBindingImpl;
import cn.torvevan.animcamera.databinding.LoginActivityBindingImpl;
import cn.torvevan.animcamera.databinding.LoginPasswordActivityBindingImpl;
import cn.torvevan.animcamera.databinding.MainActivityBindingImpl;
import cn.torvevan.animcamera.databinding.MattingActivityBindingImpl;
import cn.torvevan.animcamera.databinding.MineFragmentBindingImpl;
import cn.torvevan.animcamera.databinding.PayActivityBindingImpl;
import cn.torvevan.animcamera.databinding.PermissionMgrActivityBindingImpl;
import cn.torvevan.animcamera.databinding.RegisterActivityBindingImpl;
import cn.torvevan.animcamera.databinding.ResetPasswordActivityBindingImpl;
import cn.torvevan.animcamera.databinding.SettingsItemBindingImpl;
import cn.torvevan.animcamera.databinding.SplashActivityBindingImpl;
import cn.torvevan.animcamera.databinding.VipGoodsItemBindingImpl;
import cn.torvevan.animcamera.databinding.WebViewActivityBindingImpl;
import cn.melmemex.imgmatting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every lookup reads static tables that are filled once when the class or
 * its nested holder classes load, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * so 0 has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ANIMACTIVITY = 1;

  private static final int LAYOUT_BGIMGITEM = 2;

  private static final int LAYOUT_BGRECYCLERFRAGMENT = 3;

  private static final int LAYOUT_CAMERAACTIVITY = 4;

  private static final int LAYOUT_CONTACTUSACTIVITY = 5;

  private static final int LAYOUT_CROPACTIVITY = 6;

  private static final int LAYOUT_HOMEFRAGMENT = 7;

  private static final int LAYOUT_LOGINACTIVITY = 8;

  private static final int LAYOUT_LOGINPASSWORDACTIVITY = 9;

  private static final int LAYOUT_MAINACTIVITY = 10;

  private static final int LAYOUT_MATTINGACTIVITY = 11;

  private static final int LAYOUT_MINEFRAGMENT = 12;

  private static final int LAYOUT_PAYACTIVITY = 13;

  private static final int LAYOUT_PERMISSIONMGRACTIVITY = 14;

  private static final int LAYOUT_REGISTERACTIVITY = 15;

  private static final int LAYOUT_RESETPASSWORDACTIVITY = 16;

  private static final int LAYOUT_SETTINGSITEM = 17;

  private static final int LAYOUT_SPLASHACTIVITY = 18;

  private static final int LAYOUT_VIPGOODSITEM = 19;

  private static final int LAYOUT_WEBVIEWACTIVITY = 20;

  /**
   * Turns an R.layout id into one of the local codes above; the capacity of 20 matches the twenty
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each layout needs a matching entry here, a case in the first getDataBinder switch and a tag
    // entry in InnerLayoutIdLookup; if any one is left out, that layout gets no binding from this
    // mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anim_activity, LAYOUT_ANIMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bg_img_item, LAYOUT_BGIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bg_recycler_fragment, LAYOUT_BGRECYCLERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity, LAYOUT_CAMERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_us_activity, LAYOUT_CONTACTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_activity, LAYOUT_CROPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_password_activity, LAYOUT_LOGINPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matting_activity, LAYOUT_MATTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity, LAYOUT_PAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_mgr_activity, LAYOUT_PERMISSIONMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_activity, LAYOUT_RESETPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_goods_item, LAYOUT_VIPGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for a single root view, for example R.layout.crop_activity looks up code 6,
   * reaches the LAYOUT_CROPACTIVITY case and, when the view's tag is "layout/crop_activity_0",
   * returns a new CropActivityBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, so the whole block is skipped and null is
    // returned, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read only after the layout is known to be one of this module's, so
      // views from other layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name between "layout/" and "_0"; the
      // literal is the receiver of equals, so a tag that is not an equal String falls through to
      // the exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ANIMACTIVITY: {
          if ("layout/anim_activity_0".equals(tag)) {
            return new AnimActivityBindingImpl(component, view);
          }
          // A known layout with a wrong tag is an error rather than a null result, because a null
          // would let the caller try other mappers on a view that this module owns.
          throw new IllegalArgumentException("The tag for anim_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BGIMGITEM: {
          if ("layout/bg_img_item_0".equals(tag)) {
            return new BgImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BGRECYCLERFRAGMENT: {
          if ("layout/bg_recycler_fragment_0".equals(tag)) {
            return new BgRecyclerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_recycler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITY: {
          if ("layout/camera_activity_0".equals(tag)) {
            return new CameraActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTUSACTIVITY: {
          if ("layout/contact_us_activity_0".equals(tag)) {
            return new ContactUsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPACTIVITY: {
          if ("layout/crop_activity_0".equals(tag)) {
            return new CropActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPASSWORDACTIVITY: {
          if ("layout/login_password_activity_0".equals(tag)) {
            return new LoginPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTINGACTIVITY: {
          if ("layout/matting_activity_0".equals(tag)) {
            return new MattingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITY: {
          if ("layout/pay_activity_0".equals(tag)) {
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONMGRACTIVITY: {
          if ("layout/permission_mgr_activity_0".equals(tag)) {
            return new PermissionMgrActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_mgr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERACTIVITY: {
          if ("layout/register_activity_0".equals(tag)) {
            return new RegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDACTIVITY: {
          if ("layout/reset_password_activity_0".equals(tag)) {
            return new ResetPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEM: {
          if ("layout/settings_item_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPGOODSITEM: {
          if ("layout/vip_goods_item_0".equals(tag)) {
            return new VipGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_goods_item is invalid. Received: " + tag);
        }
        // The last case; after the switch there is no default branch, but every code in the table
        // has a case, so a known layout always either returns or throws.
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views; a null or empty array returns
   * null at once, without looking up the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag on a known layout throws just as in
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper has a multi-root case, so this overload returns null for every
    // input that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as "layout/pay_activity_0" to its R.layout id, with
   * 0 meaning unknown; a null tag is answered with 0 before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for a tag it lacks, which is turned into 0 so callers get the same
    // "not found" value as the SparseIntArray lookups.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name, for example 4 gives "viewModel"; any id outside 0
   * to 4 gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for the binding base adapters library and for galbedex.lib, which handle
   * layouts and variables not listed in this class; a new list with new mapper instances is built
   * on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new galbedex.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled when it is first used, so the names are built only once
   * convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", kept apart from the four variable names with ids 1 to 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "allowed");
      sKeys.put(2, "goods");
      sKeys.put(3, "item");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource map, filled on the first getLayoutId call; its keys must
   * match the tag literals tested in the first getDataBinder switch exactly.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key ends in "_0", the same suffix that the matching case in getDataBinder expects on
      // the root view's tag.
      sKeys.put("layout/anim_activity_0", R.layout.anim_activity);
      sKeys.put("layout/bg_img_item_0", R.layout.bg_img_item);
      sKeys.put("layout/bg_recycler_fragment_0", R.layout.bg_recycler_fragment);
      sKeys.put("layout/camera_activity_0", R.layout.camera_activity);
      sKeys.put("layout/contact_us_activity_0", R.layout.contact_us_activity);
      sKeys.put("layout/crop_activity_0", R.layout.crop_activity);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_password_activity_0", R.layout.login_password_activity);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/matting_activity_0", R.layout.matting_activity);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/pay_activity_0", R.layout.pay_activity);
      sKeys.put("layout/permission_mgr_activity_0", R.layout.permission_mgr_activity);
      sKeys.put("layout/register_activity_0", R.layout.register_activity);
      sKeys.put("layout/reset_password_activity_0", R.layout.reset_password_activity);
      sKeys.put("layout/settings_item_0", R.layout.settings_item);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/vip_goods_item_0", R.layout.vip_goods_item);
      sKeys.put("layout/web_view_activity_0", R.layout.web_view_activity);
    }
  }
}
