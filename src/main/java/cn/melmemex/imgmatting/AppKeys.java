package cn.melmemex.imgmatting;

public interface AppKeys {
    String POLICY_SHOWN = "policy_shown";
    String MAIN_SPLASH_AD_SHOWING_MILLIS = "main_splash_ad_showing_millis";
    String MAIN_INST_AD_SHOWING_MILLIS = "main_inst_ad_showing_millis";
    String PERSONAL_ADS_ENABLED = "personal_ads_enabled";
    String URL = "url";
    String TITLE = "title";
    String VALUE = "value";
    String LOCAL_MEDIA = "LocalMedia";
    String MATTING_IMAGE_PATH = "matting_image_path";
    String IMAGE_URI = "image_uri";
    String BG_IMAGE_PATH = "bg_image_path";
    String FOR_RESULT = "for_result";
    String CAN_OPEN_IN_BROWSER = "can_open_in_browser";
    String SHOW_CUSTOM_SPLASH_ONLY = "show_custom_splash_only";
    String FORCED_TO_LOGOUT = "forced_to_logout";
    String ACTION_ON_PAY_PAGE_OPENED = "cn.melmemex.imgmatting.ACTION_ON_PAY_PAGE_OPENED";
}
