package cn.melmemex.imgmatting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.melmemex.imgmatting.databinding.AnimActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.BgImgItemBindingImpl;
import cn.melmemex.imgmatting.databinding.BgRecyclerFragmentBindingImpl;
import cn.melmemex.imgmatting.databinding.CameraActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.ContactUsActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.CropActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.HomeFragmentBindingImpl;
import cn.melmemex.imgmatting.databinding.LoginActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.MainActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.MattingActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.MineFragmentBindingImpl;
import cn.melmemex.imgmatting.databinding.PayActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.PhoneLoginActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.PrivacySettingsActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.SettingsItemBindingImpl;
import cn.melmemex.imgmatting.databinding.SplashActivityBindingImpl;
import cn.melmemex.imgmatting.databinding.VipGoodsItemBindingImpl;
import cn.melmemex.imgmatting.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ANIMACTIVITY = 1;

  private static final int LAYOUT_BGIMGITEM = 2;

  private static final int LAYOUT_BGRECYCLERFRAGMENT = 3;

  private static final int LAYOUT_CAMERAACTIVITY = 4;

  private static final int LAYOUT_CONTACTUSACTIVITY = 5;

  private static final int LAYOUT_CROPACTIVITY = 6;

  private static final int LAYOUT_HOMEFRAGMENT = 7;

  private static final int LAYOUT_LOGINACTIVITY = 8;

  private static final int LAYOUT_MAINACTIVITY = 9;

  private static final int LAYOUT_MATTINGACTIVITY = 10;

  private static final int LAYOUT_MINEFRAGMENT = 11;

  private static final int LAYOUT_PAYACTIVITY = 12;

  private static final int LAYOUT_PHONELOGINACTIVITY = 13;

  private static final int LAYOUT_PRIVACYSETTINGSACTIVITY = 14;

  private static final int LAYOUT_SETTINGSITEM = 15;

  private static final int LAYOUT_SPLASHACTIVITY = 16;

  private static final int LAYOUT_VIPGOODSITEM = 17;

  private static final int LAYOUT_WEBVIEWACTIVITY = 18;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.anim_activity, LAYOUT_ANIMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.bg_img_item, LAYOUT_BGIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.bg_recycler_fragment, LAYOUT_BGRECYCLERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.camera_activity, LAYOUT_CAMERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.contact_us_activity, LAYOUT_CONTACTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.crop_activity, LAYOUT_CROPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.matting_activity, LAYOUT_MATTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.pay_activity, LAYOUT_PAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.phone_login_activity, LAYOUT_PHONELOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.privacy_settings_activity, LAYOUT_PRIVACYSETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.vip_goods_item, LAYOUT_VIPGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Resources.LayoutRes.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ANIMACTIVITY: {
          if("layout/anim_activity_0".equals(tag)) {
            return new AnimActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for anim_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BGIMGITEM: {
          if("layout/bg_img_item_0".equals(tag)) {
            return new BgImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BGRECYCLERFRAGMENT: {
          if("layout/bg_recycler_fragment_0".equals(tag)) {
            return new BgRecyclerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bg_recycler_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITY: {
          if("layout/camera_activity_0".equals(tag)) {
            return new CameraActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTUSACTIVITY: {
          if("layout/contact_us_activity_0".equals(tag)) {
            return new ContactUsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_us_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPACTIVITY: {
          if("layout/crop_activity_0".equals(tag)) {
            return new CropActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MATTINGACTIVITY: {
          if("layout/matting_activity_0".equals(tag)) {
            return new MattingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITY: {
          if("layout/pay_activity_0".equals(tag)) {
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONELOGINACTIVITY: {
          if("layout/phone_login_activity_0".equals(tag)) {
            return new PhoneLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYSETTINGSACTIVITY: {
          if("layout/privacy_settings_activity_0".equals(tag)) {
            return new PrivacySettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEM: {
          if("layout/settings_item_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPGOODSITEM: {
          if("layout/vip_goods_item_0".equals(tag)) {
            return new VipGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdHolder.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.dormedor.DataBinderMapperImpl());
    result.add(new galbedex.lib.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdHolder {
    private static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(10);
      brNames.put(0, "_all");
      brNames.put(1, "agree");
      brNames.put(2, "allowed");
      brNames.put(3, "goods");
      brNames.put(4, "item");
      brNames.put(5, "payMethod");
      brNames.put(6, "recommend");
      brNames.put(7, "selected");
      brNames.put(8, "showAgree");
      brNames.put(9, "viewModel");
    }
  }

  private static class LayoutIdHolder {
    private static final HashMap<String, Integer> layoutIdsByTag;
    static {
      layoutIdsByTag = new HashMap<String, Integer>(18);
      layoutIdsByTag.put("layout/anim_activity_0", Resources.LayoutRes.anim_activity);
      layoutIdsByTag.put("layout/bg_img_item_0", Resources.LayoutRes.bg_img_item);
      layoutIdsByTag.put("layout/bg_recycler_fragment_0", Resources.LayoutRes.bg_recycler_fragment);
      layoutIdsByTag.put("layout/camera_activity_0", Resources.LayoutRes.camera_activity);
      layoutIdsByTag.put("layout/contact_us_activity_0", Resources.LayoutRes.contact_us_activity);
      layoutIdsByTag.put("layout/crop_activity_0", Resources.LayoutRes.crop_activity);
      layoutIdsByTag.put("layout/home_fragment_0", Resources.LayoutRes.home_fragment);
      layoutIdsByTag.put("layout/login_activity_0", Resources.LayoutRes.login_activity);
      layoutIdsByTag.put("layout/main_activity_0", Resources.LayoutRes.main_activity);
      layoutIdsByTag.put("layout/matting_activity_0", Resources.LayoutRes.matting_activity);
      layoutIdsByTag.put("layout/mine_fragment_0", Resources.LayoutRes.mine_fragment);
      layoutIdsByTag.put("layout/pay_activity_0", Resources.LayoutRes.pay_activity);
      layoutIdsByTag.put("layout/phone_login_activity_0", Resources.LayoutRes.phone_login_activity);
      layoutIdsByTag.put("layout/privacy_settings_activity_0", Resources.LayoutRes.privacy_settings_activity);
      layoutIdsByTag.put("layout/settings_item_0", Resources.LayoutRes.settings_item);
      layoutIdsByTag.put("layout/splash_activity_0", Resources.LayoutRes.splash_activity);
      layoutIdsByTag.put("layout/vip_goods_item_0", Resources.LayoutRes.vip_goods_item);
      layoutIdsByTag.put("layout/web_view_activity_0", Resources.LayoutRes.web_view_activity);
    }
  }
}
