/*
 * Groups integer identifiers by kind (strings, styles, layouts, drawables, styleable arrays, XML,
 * mipmaps, view ids, colors, animations, booleans and attributes) into static nested holders under
 * one class that cannot be instantiated. The binding classes read from it in two ways. LayoutRes
 * entries pick the layout that each inflate and bind factory works on. IdRes entries key the
 * tables that map views to binding slots. StyleableRes ties AttrRes values to fixed positions
 * through parallel arrays and index constants, so those two holders must change together.
 */
package cn.melmemex.imgmatting;

/**
 * The private constructor blocks instances, and every nested holder repeats that pattern, so all
 * values are reached as static fields such as Resources.LayoutRes.anim_activity. Each holder is
 * its own namespace, so one name can carry different values in different holders. For example,
 * divider is 2131296890 in IdRes and 2131099799 in ColorRes. The holder named in the reference
 * decides which value a caller gets.
 */
public final class Resources {
    private Resources() {
    }

    /**
     * Holds string identifiers; app_name is its only entry, and nothing else in the shown binding
     * code reads this holder.
     */
    public static final class StringRes2 {
        private StringRes2() {
        }

        /**
         * 应用名
         */
        public static int app_name = 2131820631;
    }

    /**
     * Style identifiers, none of which the binding classes read. Names built with an underscore,
     * such as AppTheme_AppBarOverlay, are separate entries with their own values, not fields
     * nested under AppTheme.
     */
    public static final class StyleRes {
        private StyleRes() {
        }

        public static int AppTheme = 2131886092;

        public static int AppTheme_AdAttribution = 2131886093;

        public static int AppTheme_AppBarOverlay = 2131886094;

        public static int AppTheme_PopupOverlay = 2131886095;

        public static int BottomEdgeToEdgeDialog = 2131886379;

        /**
         * dialog 从底部跳出和消失动画
         */
        public static int DialogAnimFromBottom = 2131886385;

        public static int MenuStyle = 2131886418;

        /**
         * RoundButton默认的style
         */
        public static int RoundButtonStyle = 2131886442;

        /**
         * RoundButtonStyle :Fill
         */
        public static int RoundButtonStyle_Fill = 2131886443;

        /**
         * RoundButtonStyle :Stroke
         */
        public static int RoundButtonStyle_Stroke = 2131886444;

        /**
         * 启动页的主题
         */
        public static int Theme_Splash = 2131886749;
    }

    /**
     * Layout identifiers; the binding classes hand these to ViewDataBinding.inflateInternal and to
     * the base bind call. Changing a value here changes which layout a binding inflates or binds,
     * with no edit in the binding itself.
     */
    public static final class LayoutRes {
        private LayoutRes() {
        }

        /**
         * AnimActivityBinding passes this value in each of its inflate and bind paths, and
         * AnimActivityBindingImpl expects that layout to hold views with the ids iv, ivBack and
         * tvSave.
         */
        public static int anim_activity = 2131492899;

        /**
         * 背景图片列表的item布局
         */
        public static int bg_img_item = 2131492998;

        /**
         * 背景图片列表的fragment
         */
        public static int bg_recycler_fragment = 2131492999;

        public static int camera_activity = 2131493025;

        /**
         * 联系我们界面
         */
        public static int contact_us_activity = 2131493026;

        public static int crop_activity = 2131493027;

        /**
         * 首页Fragment
         */
        public static int home_fragment = 2131493047;

        /**
         * 自定义的Loading Dialog
         */
        public static int load_dialog = 2131493252;

        /**
         * 登录页面
         */
        public static int login_activity = 2131493253;

        /**
         * 主页面
         */
        public static int main_activity = 2131493260;

        public static int matting_activity = 2131493275;

        /**
         * 我的 布局
         */
        public static int mine_fragment = 2131493276;

        /**
         * 用于显示alert
         */
        public static int my_alert_dialog = 2131493310;

        /**
         * 支付页面
         */
        public static int pay_activity = 2131493320;

        /**
         * 手机登录页面
         */
        public static int phone_login_activity = 2131493324;

        /**
         * 隐私政策提示框
         */
        public static int policy_dialog = 2131493325;

        public static int privacy_settings_activity = 2131493326;

        /**
         * 选择登录方式dialog
         */
        public static int select_login_type_dialog = 2131493456;

        /**
         * 设置里面的item
         */
        public static int settings_item = 2131493458;

        public static int splash_activity = 2131493460;

        /**
         * 会员商品项
         */
        public static int vip_goods_item = 2131493464;

        /**
         * 使用WebView加载一个网页
         */
        public static int web_view_activity = 2131493465;
    }

    /**
     * Drawable identifiers, none of which the binding classes shown read. Each name maps to one
     * int, and no entry refers to another.
     */
    public static final class DrawableRes {
        private DrawableRes() {
        }

        public static int agreement = 2131230839;

        public static int bg_top = 2131231069;

        public static int btn_generate_anim_bg = 2131231111;

        public static int btn_matting_bg = 2131231112;

        public static int btn_pay_bg = 2131231113;

        public static int btn_wxlogin_bg = 2131231118;

        public static int cancel_account = 2131231119;

        public static int cartoon_model_bg = 2131231120;

        public static int check_good_bg = 2131231121;

        public static int chk_bg = 2131231122;

        public static int crop_1_1 = 2131231123;

        public static int crop_2_1 = 2131231124;

        public static int crop_4_3 = 2131231125;

        public static int crop_9_16 = 2131231126;

        public static int crop_custom = 2131231127;

        public static int download = 2131231133;

        public static int email = 2131231136;

        /**
         * 二次元入口
         */
        public static int er_ci_yuan_entry = 2131231137;

        public static int filter_bg = 2131231139;

        public static int half_trans_white = 2131231142;

        public static int hot = 2131231144;

        public static int ic_back = 2131231146;

        public static int ic_back_login = 2131231147;

        public static int ic_browser = 2131231148;

        public static int ic_checked = 2131231155;

        public static int ic_close = 2131231158;

        public static int ic_douyin = 2131231159;

        public static int ic_ger = 2131231160;

        public static int ic_list = 2131231162;

        public static int ic_qq = 2131231170;

        public static int ic_toggle_off = 2131231173;

        public static int ic_toggle_on = 2131231174;

        public static int ic_uncheck = 2131231175;

        public static int ic_wechat = 2131231176;

        public static int index_1 = 2131231179;

        public static int index_2 = 2131231180;

        public static int index_3 = 2131231181;

        public static int index_4 = 2131231182;

        public static int index_5 = 2131231183;

        public static int index_top = 2131231184;

        public static int item_bg = 2131231185;

        public static int iv3 = 2131231186;

        public static int iv4 = 2131231187;

        public static int login_bg = 2131231446;

        public static int logo = 2131231447;

        public static int mine_head = 2131231470;

        public static int mine_top = 2131231471;

        public static int normal_member = 2131231510;

        public static int open_vip_bg = 2131231523;

        public static int pay_top = 2131231526;

        public static int perm_mgr = 2131231527;

        public static int policy = 2131231528;

        public static int right_arrow = 2131231529;

        public static int select_img = 2131231675;

        public static int share = 2131231677;

        public static int tab_bg = 2131231687;

        public static int tab_bg_checked = 2131231688;

        public static int tab_home = 2131231689;

        public static int tab_home_checked = 2131231690;

        public static int tab_mine = 2131231691;

        public static int tab_mine_checked = 2131231692;

        public static int trans_bg = 2131231697;

        public static int vip_1 = 2131231704;

        public static int vip_2 = 2131231705;

        public static int vip_3 = 2131231706;

        public static int vip_4 = 2131231707;

        public static int vip_indicator = 2131231708;

        public static int white_circle = 2131231709;

        public static int white_cursor_bg = 2131231710;

        public static int white_round_10dp_bg = 2131231711;

        public static int white_round_4dp_bg = 2131231712;

        public static int white_round_8dp_bg = 2131231713;
    }

    /**
     * Each int array lists attribute identifiers from AttrRes, and each index constant gives one
     * attribute's position in its array. An index is a position, not an identifier. Reading a
     * per-attribute result by name therefore depends on the array order and the index values
     * agreeing.
     */
    public static final class StyleableRes {
        private StyleableRes() {
        }

        /**
         * The seven elements equal AttrRes.rb_color, rb_duration, rb_radius, rb_rippleAmount,
         * rb_scale, rb_strokeWidth and rb_type, in that order, and they rise by one each step.
         * Adding or reordering an element means renumbering the RippleLayout_ constants below.
         */
        public static int[] RippleLayout = {2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726,
                2130969727};
        /**
         * The indexes run from 0 to 6, one per element. For example, RippleLayout_rb_scale is 4,
         * and RippleLayout[4] is 2130969725, which equals AttrRes.rb_scale, so the name and the
         * position agree.
         */
        public static int RippleLayout_rb_color = 0;
        public static int RippleLayout_rb_duration = 1;
        public static int RippleLayout_rb_radius = 2;
        public static int RippleLayout_rb_rippleAmount = 3;
        public static int RippleLayout_rb_scale = 4;
        public static int RippleLayout_rb_strokeWidth = 5;
        public static int RippleLayout_rb_type = 6;
        /**
         * The three elements equal AttrRes.backEnabled, AttrRes.textColor and AttrRes.title, in
         * that order, and they rise numerically like the RippleLayout array.
         */
        public static int[] TitleBar = {2130968658, 2130969927, 2130969976};
        /**
         * For example, TitleBar_textColor is 1, and TitleBar[1] is 2130969927, which is
         * AttrRes.textColor. It is not ColorRes.textColor (2131100538), even though the names
         * match. Mixing up the two holders would look up the wrong value.
         */
        public static int TitleBar_backEnabled = 0;
        public static int TitleBar_textColor = 1;
        public static int TitleBar_title = 2;
    }

    /**
     * XML resource identifiers; network_security_config is the only entry, and no binding class
     * shown reads it.
     */
    public static final class XmlRes {
        private XmlRes() {
        }

        public static int network_security_config = 2132017164;
    }

    /**
     * Mipmap identifiers; my_launcher_icon is the only entry.
     */
    public static final class MipmapRes {
        private MipmapRes() {
        }

        public static int my_launcher_icon = 2131623967;
    }

    /**
     * View identifiers. The binding Impl classes use them as keys in their sViewsWithIds tables,
     * which tell mapBindings which array slot receives the view carrying each id. Only iv, ivBack
     * and tvSave are read that way in the bindings shown.
     */
    public static final class IdRes {
        private IdRes() {
        }

        public static int adContainer = 2131296337;

        public static int btnWXLogin = 2131296769;

        public static int chkAgree = 2131296803;

        /**
         * 内容容器
         */
        public static int container = 2131296843;

        public static int customSplashContainer = 2131296861;

        /**
         * This divider is separate from ColorRes.divider; which one a reference gets depends only
         * on the holder it names.
         */
        public static int divider = 2131296890;

        public static int etPassword = 2131296936;

        public static int etPhone = 2131296937;

        public static int fillRipple = 2131296944;

        public static int goodsTag = 2131296968;

        public static int itemDouYin = 2131296999;

        public static int itemQQ = 2131297000;

        /**
         * Used as a key in two tables, both at slot 1: in AnimActivityBindingImpl, where it fills
         * image, and in BgImgItemBindingImpl. Changing this value affects both bindings.
         */
        public static int iv = 2131297002;

        public static int iv1 = 2131297003;

        public static int iv11 = 2131297004;

        public static int iv21 = 2131297005;

        public static int iv43 = 2131297006;

        public static int iv916 = 2131297007;

        /**
         * AnimActivityBindingImpl maps this id to slot 2, which becomes the backButton field.
         */
        public static int ivBack = 2131297010;

        public static int ivBg = 2131297011;

        public static int ivCamera = 2131297012;

        public static int ivCartoon = 2131297013;

        public static int ivClose = 2131297014;

        public static int ivCrop = 2131297015;

        public static int ivCustom = 2131297016;

        public static int ivEnd = 2131297017;

        public static int ivHead = 2131297018;

        public static int ivMain = 2131297020;

        public static int ivPersonalAds = 2131297021;

        public static int ivSticker = 2131297022;

        public static int ivTop = 2131297023;

        public static int ivVip1 = 2131297024;

        public static int ivVip2 = 2131297025;

        public static int ivVip3 = 2131297026;

        public static int ivVip4 = 2131297027;

        public static int ivVipIndicator = 2131297028;

        public static int labelTag = 2131297747;

        public static int layoutAction = 2131297757;

        public static int layoutAgree = 2131297759;

        public static int layoutBottom = 2131297760;

        public static int layoutGenerate = 2131297762;

        public static int layoutSave = 2131297766;

        public static int layoutSelectM = 2131297767;

        public static int layoutShare = 2131297768;

        public static int layout_select_bg = 2131297772;

        public static int progressBar = 2131297971;

        public static int recyclerView = 2131297979;

        public static int rootView = 2131297995;

        public static int statusBar = 2131298379;

        public static int strokeRipple = 2131298384;

        public static int tabCompany = 2131298404;

        public static int tabMine = 2131298405;

        public static int tabPerson = 2131298407;

        public static int titleBar = 2131298440;

        public static int toolbar = 2131298445;

        public static int topView = 2131298448;

        public static int tv = 2131298475;

        public static int tvAdTip = 2131298476;

        public static int tvAgreeText = 2131298477;

        public static int tvAppName = 2131298479;

        public static int tvCancel = 2131298480;

        public static int tvContent = 2131298483;

        public static int tvEmail = 2131298486;

        public static int tvGenerateAnim = 2131298489;

        public static int tvIcp = 2131298491;

        public static int tvLabelMore = 2131298492;

        public static int tvLogin = 2131298493;

        public static int tvLogout = 2131298494;

        public static int tvMatting = 2131298495;

        public static int tvName = 2131298499;

        public static int tvNegative = 2131298500;

        public static int tvOpen = 2131298506;

        public static int tvOriginPrice = 2131298507;

        public static int tvPay = 2131298508;

        public static int tvPerMgrTip = 2131298510;

        public static int tvPersonalAds = 2131298511;

        public static int tvPositive = 2131298512;

        /**
         * AnimActivityBindingImpl maps this id to slot 3, which becomes the saveText field.
         */
        public static int tvSave = 2131298518;

        public static int tvSelectOtherType = 2131298519;

        public static int tvTest = 2131298524;

        public static int tvTitle = 2131298527;

        public static int tvUsername = 2131298529;

        /**
         * 版本号
         */
        public static int tvVersion = 2131298530;

        public static int tvVipExpire = 2131298531;

        public static int tvWatchAd = 2131298532;

        public static int webView = 2131298563;
    }

    /**
     * Color identifiers; the binding classes shown read none of them. Some names, such as
     * textColor and divider, also appear in AttrRes or IdRes with different values.
     */
    public static final class ColorRes {
        private ColorRes() {
        }

        public static int black = 2131099721;

        /**
         * 卡通形象模板的字体颜色
         */
        public static int cartoon_model_text_color = 2131099751;

        public static int colorAccent = 2131099752;

        public static int colorPrimary = 2131099753;

        public static int colorPrimaryDark = 2131099754;

        public static int cropRatioNormalColor = 2131099755;

        public static int dark_green = 2131099756;

        public static int divider = 2131099799;

        public static int dividerLight = 2131099800;

        /**
         * 表单等报错文本颜色
         */
        public static int errorColor = 2131099802;

        public static int favorite = 2131099805;

        public static int goodsCheckedTextColor = 2131099808;

        public static int goodsNormalTextColor = 2131099809;

        public static int gray = 2131099810;

        public static int halfBlack = 2131099811;

        public static int hasNew = 2131099812;

        /**
         * 输入框的提示文本颜色
         */
        public static int hintTextColor = 2131099815;

        public static int midDarkGray = 2131100424;

        public static int required = 2131100494;

        /**
         * 用于波纹动画
         */
        public static int ripple = 2131100495;

        /**
         * 次级文本颜色
         */
        public static int subTextColor = 2131100529;

        /**
         * 文本颜色
         */
        public static int textColor = 2131100538;

        /**
         * 透明
         */
        public static int transparent = 2131100541;

        public static int vip = 2131100542;

        public static int white = 2131100543;

        public static int yahei = 2131100544;
    }

    /**
     * Animation identifiers in in/out pairs: dialog_in and dialog_out for bottom and top, and
     * slide_in and slide_out for left and right. No binding class shown reads them.
     */
    public static final class AnimRes {
        private AnimRes() {
        }

        public static int dialog_in_from_bottom = 2130772016;
        public static int dialog_in_from_top = 2130772017;
        public static int dialog_out_from_bottom = 2130772018;
        public static int dialog_out_from_top = 2130772019;
        public static int slide_in_left = 2130772057;
        public static int slide_in_right = 2130772058;
        public static int slide_out_left = 2130772059;
        public static int slide_out_right = 2130772060;
    }

    /**
     * Boolean resource identifiers; abc_config_actionMenuItemAllCaps is the only entry.
     */
    public static final class BoolRes {
        private BoolRes() {
        }

        public static int abc_config_actionMenuItemAllCaps = 2131034113;
    }

    /**
     * Attribute identifiers. Only backEnabled, textColor, title and the seven rb_ entries are
     * referenced, through the StyleableRes arrays. Their values must equal the array elements, or
     * the index constants stop matching by name.
     */
    public static final class AttrRes {
        private AttrRes() {
        }

        /**
         * 是否启用返回键
         */
        public static int backEnabled = 2130968658;

        /**
         * 内容
         */
        public static int content = 2130968942;

        /**
         * enabled, icon, iconTint and value appear in neither StyleableRes array, so no index
         * constant refers to them.
         */
        public static int enabled = 2130969049;
        public static int icon = 2130969181;
        public static int iconTint = 2130969187;
        /**
         * rb_color through rb_type hold consecutive values and appear in this same order in
         * StyleableRes.RippleLayout. Changing any of them without updating that array breaks the
         * pairing.
         */
        public static int rb_color = 2130969721;
        public static int rb_duration = 2130969722;
        public static int rb_radius = 2130969723;
        public static int rb_rippleAmount = 2130969724;
        public static int rb_scale = 2130969725;
        public static int rb_strokeWidth = 2130969726;
        public static int rb_type = 2130969727;
        /**
         * 文本颜色
         */
        public static int textColor = 2130969927;
        /**
         * 标题
         */
        public static int title = 2130969976;
        public static int value = 2130970030;
    }
}
