package galbedex.lib;

/**
 * Resource ids of galbedex.lib's bound layouts and of the views its binding classes find by id, as its
 * binding classes and mapper name them.
 */
public final class LayoutRes {
  private LayoutRes() {
  }

  public static final class Layout {
    private Layout() {
    }

    public static final int basemodule_app_update_dialog = R.layout.basemodule_app_update_dialog;

    public static final int basemodule_custom_splash_ad_fragment = R.layout.basemodule_custom_splash_ad_fragment;

    public static final int basemodule_input_refund_reason_dialog = R.layout.basemodule_input_refund_reason_dialog;

    public static final int basemodule_manual_down_pgyer_app_dialog = R.layout.basemodule_manual_down_pgyer_app_dialog;

    public static final int basemodule_market_app_update_dialog = R.layout.basemodule_market_app_update_dialog;

    public static final int basemodule_online_customer_service_activity = R.layout.basemodule_online_customer_service_activity;

    public static final int basemodule_perm_usage_explan_dialog = R.layout.basemodule_perm_usage_explan_dialog;

    public static final int basemodule_refund_activity = R.layout.basemodule_refund_activity;

    public static final int basemodule_webview_activity = R.layout.basemodule_webview_activity;

    public static final int my_refund_request_activity = R.layout.my_refund_request_activity;

    public static final int permission_fragment = R.layout.permission_fragment;

    public static final int permission_item = R.layout.permission_item;

    public static final int recommend_app_fragment = R.layout.recommend_app_fragment;

    public static final int refund_fragment = R.layout.refund_fragment;

    public static final int refund_request_item = R.layout.refund_request_item;
  }

  public static final class ViewIds {
    private ViewIds() {
    }

    public static final int btnCancel = R.id.btnCancel;

    public static final int btnConfirm = R.id.btnConfirm;

    public static final int btnSkip = R.id.btnSkip;

    public static final int divider = R.id.divider;

    public static final int etPhone = R.id.etPhone;

    public static final int etReason = R.id.etReason;

    public static final int ivAd = R.id.ivAd;

    public static final int ivArrow = R.id.ivArrow;

    public static final int ivBack = R.id.ivBack;

    public static final int ivClose = R.id.ivClose;

    public static final int labelAmount = R.id.labelAmount;

    public static final int labelCreateTime = R.id.labelCreateTime;

    public static final int labelGoodsName = R.id.labelGoodsName;

    public static final int labelId = R.id.labelId;

    public static final int labelNewFeature = R.id.labelNewFeature;

    public static final int labelPayTime = R.id.labelPayTime;

    public static final int labelStatus = R.id.labelStatus;

    public static final int labelTradeNo = R.id.labelTradeNo;

    public static final int layoutContent = R.id.layoutContent;

    public static final int loadingView = R.id.loadingView;

    public static final int progressBar = R.id.progressBar;

    public static final int recyclerView = R.id.recyclerView;

    public static final int statusBar = R.id.statusBar;

    public static final int titleBar = R.id.titleBar;

    public static final int tvAdTag = R.id.tvAdTag;

    public static final int tvClose = R.id.tvClose;

    public static final int tvDetail = R.id.tvDetail;

    public static final int tvLoading = R.id.tvLoading;

    public static final int tvMessage = R.id.tvMessage;

    public static final int tvMyRequests = R.id.tvMyRequests;

    public static final int tvNewFeature = R.id.tvNewFeature;

    public static final int tvPublishTime = R.id.tvPublishTime;

    public static final int tvSize = R.id.tvSize;

    public static final int tvSkipCountdown = R.id.tvSkipCountdown;

    public static final int tvStatus = R.id.tvStatus;

    public static final int tvTime = R.id.tvTime;

    public static final int tvTip = R.id.tvTip;

    public static final int tvTitle = R.id.tvTitle;

    public static final int tvUpdate = R.id.tvUpdate;

    public static final int tvVersion = R.id.tvVersion;

    public static final int webView = R.id.webView;
  }
}
