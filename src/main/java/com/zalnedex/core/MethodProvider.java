/*
 * Holds two lookup tables that describe the methods listed as exposed for a set of classes, and
 * hands them out through the IProvider interface. init fills exportMethodMap, which has one inner
 * map per class key, each mapping a method name to its ordered argument types. It builds each
 * inner map with put calls, passes it to a_2.w together with a class-name string, and fills the
 * map that call returns; the last map is stored with a plain put. init also fills methodNameMap,
 * which pairs method names with a second name. of reads the first table and get returns the
 * second; clear empties both, so lookups find entries only between init and the next clear.
 */
package com.zalnedex.core;

import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;

import b.b.a.a.a_2;

import com.kwad.v8.V8Function;
import com.kwad.v8.V8Object;
import com.zalnedex.core.component.view.TKView;
import com.zalnedex.core.manager.IProvider;

import java.util.HashMap;

/**
 * 提供可以暴露给JS的方法
 */
public class MethodProvider implements IProvider<HashMap<String, Class[]>> {

    /**
     * Per-class method maps. Keys are package-qualified class names with underscores in place of
     * dots, e.g. "com_zalnedex_core_component_view_TKView", so a dotted name finds nothing. Each
     * value maps a method name to its argument types in order, and an empty array means no
     * arguments. The initial capacity only sizes the table; more entries still fit and the map
     * grows.
     */
    private HashMap<String, HashMap<String, Class[]>> exportMethodMap = new HashMap<>(38);
    /**
     * Pairs method names of the kind listed in the inner maps of exportMethodMap with a second
     * name. Most pairs use the same text on both sides, but some differ: "add" gives "appendChild"
     * and "getSubview" gives "getElementById". Five keys hold an empty string. Several keys share
     * one value: "scrollTo" and "scrollToPosition" both give "scrollTo". A value therefore does
     * not lead back to a single key.
     */
    private HashMap<String, String> methodNameMap = new HashMap<>(158);

    /**
     * Empties both tables in place and keeps the same HashMap instances, so a later init refills
     * the objects callers may already hold. Between this call and the next init, of returns null
     * for every class key and get returns an empty map.
     */
    @Override
    public void clear() {

        // Only the outer map loses its entries. An inner map that of() returned earlier keeps its
        // method entries, because clearing a HashMap drops its references to the values without
        // emptying them.
        exportMethodMap.clear();
        // This is the same instance that get() returns, so a caller holding that reference sees it
        // empty at once.
        methodNameMap.clear();
    }

    /**
     * Builds both tables from fixed lists, block by block. Each block fills one HashMap with put
     * calls and passes it to the next a_2.w call along with the next class-name string; the map
     * that call returns is the one the following put lines fill. Because HashMap.put replaces,
     * each method name appears at most once per map, so a second signature under the same name
     * would overwrite the first. Calling init again without clear repeats every put; keys already
     * present get new values rather than duplicates.
     */
    @Override
    public void init() {

        // The first inner map is created directly instead of coming from a_2.w. Besides the
        // repeated group of transform, animation and event methods, it holds setSrc, setUri,
        // setPlaceholder, setBlurRadius and setUrls. It is the map passed along with the TKImage
        // string in the next call.
        HashMap<String, Class[]> view = new HashMap<>(37);
        // An empty Class array lists getLocationOnScreen with zero arguments. Every zero-argument
        // entry in this method uses an empty array rather than null, so callers can read the
        // length without a null check.
        view.put("getLocationOnScreen", new Class[]{});
        // Argument order is part of the entry: a String, then a long, then two floats. Primitive
        // classes such as long.class and float.class are distinct objects from Long.class and
        // Float.class, so anything comparing these arrays with real parameter types must match the
        // primitives exactly.
        view.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        view.put("setGradientBgColor", new Class[]{String.class});
        view.put("resumeAnimations", new Class[]{});
        view.put("setTranslateX", new Class[]{float.class});
        view.put("setTranslateY", new Class[]{float.class});
        view.put("setVisibility", new Class[]{String.class});
        // V8Object.class and V8Function.class, from the com.kwad.v8 imports, appear as argument
        // types throughout. Here addAnimation takes a V8Object followed by a String.
        view.put("addAnimation", new Class[]{V8Object.class, String.class});
        view.put("removeAllAnimation", new Class[]{});
        view.put("setPlaceholder", new Class[]{String.class});
        view.put("setBlurRadius", new Class[]{int.class});
        view.put("setSrc", new Class[]{String.class});
        // setBackgroundColor takes Object here and in every other map that lists it, so its
        // argument type is left open. setGradientBgColor, by contrast, takes a String.
        view.put("setBackgroundColor", new Class[]{Object.class});
        view.put("setRotateY", new Class[]{float.class});
        view.put("setRotateX", new Class[]{float.class});
        view.put("getOrigin", new Class[]{});
        view.put("removeAnimation", new Class[]{String.class});
        view.put("setUri", new Class[]{String.class});
        view.put("getSize", new Class[]{});
        view.put("removeEventListener", new Class[]{String.class});
        // setUrls takes three arguments, a String and then two ints. A caller building an argument
        // list for it must supply exactly that order.
        view.put("setUrls", new Class[]{String.class, int.class, int.class});
        view.put("setScaleX", new Class[]{float.class});
        view.put("setRotate", new Class[]{float.class});
        view.put("setScaleY", new Class[]{float.class});
        // onJSInvokeNativeFunctionWithJSONString takes two Strings and a trailing V8Function. In
        // methodNameMap this key pairs with "invokeNativeFunctionWithJSONString", one of the pairs
        // whose two texts differ.
        view.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        view.put("pauseAnimations", new Class[]{});
        // addEventListener takes a String and a V8Function, while removeEventListener takes only a
        // String. The same pair recurs in each map that carries the repeated group.
        view.put("addEventListener", new Class[]{String.class, V8Function.class});


        // The map built above goes into this call with the TKImage string and 3. The returned map,
        // held in img, then gets exactly two entries, post and get, each taking a single
        // V8Function.
        HashMap<String, Class[]> img = a_2.w(exportMethodMap, "com_zalnedex_core_component_imageview_TKImage", view, 3);
        img.put("post", new Class[]{V8Function.class});
        img.put("get", new Class[]{V8Function.class});

        // img, holding post and get, is passed with the Network string. http then receives
        // addSpan, which takes one V8Object, plus the repeated group. Each map repeats that group
        // with its own put calls, so changing one signature means editing every block that lists
        // it.
        HashMap<String, Class[]> http = a_2.w(exportMethodMap, "com_zalnedex_core_component_network_Network", img, 31);
        http.put("addSpan", new Class[]{V8Object.class});
        http.put("setBackgroundColor", new Class[]{Object.class});
        http.put("setRotateY", new Class[]{float.class});
        http.put("setRotateX", new Class[]{float.class});
        http.put("getOrigin", new Class[]{});
        http.put("getLocationOnScreen", new Class[]{});
        http.put("removeAnimation", new Class[]{String.class});
        http.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        http.put("setGradientBgColor", new Class[]{String.class});
        http.put("resumeAnimations", new Class[]{});
        http.put("setTranslateX", new Class[]{float.class});
        http.put("setTranslateY", new Class[]{float.class});
        http.put("setVisibility", new Class[]{String.class});
        http.put("addAnimation", new Class[]{V8Object.class, String.class});
        http.put("removeAllAnimation", new Class[]{});
        http.put("getSize", new Class[]{});
        http.put("removeEventListener", new Class[]{String.class});
        http.put("setScaleX", new Class[]{float.class});
        http.put("setRotate", new Class[]{float.class});
        http.put("setScaleY", new Class[]{float.class});
        http.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        http.put("pauseAnimations", new Class[]{});
        http.put("addEventListener", new Class[]{String.class, V8Function.class});

        // http is passed with the TKSpan string. anim then gets four entries: setStartValue,
        // setAnimations and setEndValue, each taking one Object, and on, which takes a String and
        // a V8Function.
        HashMap<String, Class[]> anim = a_2.w(exportMethodMap, "com_zalnedex_core_component_text_TKSpan", http, 6);
        anim.put("setStartValue", new Class[]{Object.class});
        anim.put("setAnimations", new Class[]{Object.class});
        anim.put("setEndValue", new Class[]{Object.class});
        anim.put("on", new Class[]{String.class, V8Function.class});

        // anim is passed with the TKKeyframeAnimation string. keyframe then gets list-style
        // entries (header and footer views, divider flags, smooth scrolling, adapter access) plus
        // the repeated group.
        HashMap<String, Class[]> keyframe = a_2.w(exportMethodMap, "com_zalnedex_core_component_anim_TKKeyframeAnimation", anim, 58);
        keyframe.put("getDividerHeight", new Class[]{});
        keyframe.put("setFooterDividersEnabled", new Class[]{boolean.class});
        // Here addHeaderView takes a View, an Object and a boolean. The pbar and indicator maps
        // list addHeaderView with a single V8Object, so the same name carries a different array in
        // each map. Always look a name up in the map for the class in question.
        keyframe.put("addHeaderView", new Class[]{View.class, Object.class, boolean.class});
        keyframe.put("smoothScrollBy", new Class[]{int.class, int.class});
        keyframe.put("areFooterDividersEnabled", new Class[]{});
        keyframe.put("isOpaque", new Class[]{});
        keyframe.put("getLocationOnScreen", new Class[]{});
        keyframe.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        keyframe.put("setGradientBgColor", new Class[]{String.class});
        keyframe.put("smoothScrollToPosition", new Class[]{int.class});
        keyframe.put("resumeAnimations", new Class[]{});
        keyframe.put("setTranslateX", new Class[]{float.class});
        keyframe.put("setTranslateY", new Class[]{float.class});
        keyframe.put("setVisibility", new Class[]{String.class});
        keyframe.put("addAnimation", new Class[]{V8Object.class, String.class});
        keyframe.put("removeAllAnimation", new Class[]{});
        keyframe.put("smoothScrollByOffset", new Class[]{int.class});
        keyframe.put("isSmoothScrollbarEnabled", new Class[]{});
        // getAdapter is listed with no arguments. In methodNameMap its key holds an empty string.
        keyframe.put("getAdapter", new Class[]{});
        keyframe.put("setHeaderDividersEnabled", new Class[]{boolean.class});
        keyframe.put("setBackgroundColor", new Class[]{Object.class});
        keyframe.put("setRotateY", new Class[]{float.class});
        keyframe.put("setRotateX", new Class[]{float.class});
        keyframe.put("getOrigin", new Class[]{});
        keyframe.put("removeHeaderView", new Class[]{View.class});
        keyframe.put("removeFooterView", new Class[]{View.class});
        keyframe.put("setSmoothScrollbarEnabled", new Class[]{boolean.class});
        // setAdapter takes a V8Object here and in the button map. The pbar and indicator maps list
        // it with Object instead.
        keyframe.put("setAdapter", new Class[]{V8Object.class});
        keyframe.put("removeAnimation", new Class[]{String.class});
        keyframe.put("getHeaderViewsCount", new Class[]{});
        keyframe.put("areHeaderDividersEnabled", new Class[]{});
        // requestChildRectangleOnScreen takes an android View, an android.graphics.Rect and a
        // boolean. In methodNameMap it pairs with "smoothScrollBy", the same value the
        // smoothScrollBy key gives.
        keyframe.put("requestChildRectangleOnScreen", new Class[]{View.class, Rect.class, boolean.class});
        keyframe.put("getSize", new Class[]{});
        keyframe.put("removeEventListener", new Class[]{String.class});
        // smoothScrollToPositionFromTop takes two ints, while smoothScrollToPosition above takes
        // one. The two are separate keys, so each keeps its own argument count.
        keyframe.put("smoothScrollToPositionFromTop", new Class[]{int.class, int.class});
        keyframe.put("setScaleX", new Class[]{float.class});
        keyframe.put("setRotate", new Class[]{float.class});
        keyframe.put("setScaleY", new Class[]{float.class});
        keyframe.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        keyframe.put("pauseAnimations", new Class[]{});
        keyframe.put("getFooterViewsCount", new Class[]{});
        keyframe.put("addEventListener", new Class[]{String.class, V8Function.class});
        // addFooterView here takes the TKView class from this codebase. The pbar and indicator
        // maps list addFooterView with a V8Object.
        keyframe.put("addFooterView", new Class[]{TKView.class});

        // keyframe is passed with the TKListView string. listview then gets only two entries.
        // invokeM takes three Strings and a V8Function; invoke takes two Strings and a V8Function.
        HashMap<String, Class[]> listview = a_2.w(exportMethodMap, "com_zalnedex_core_component_listview_TKListView", keyframe, 3);
        listview.put("invokeM", new Class[]{String.class, String.class, String.class, V8Function.class});
        listview.put("invoke", new Class[]{String.class, String.class, V8Function.class});

        // listview is passed with the TKBaseBridge string. base gets clearFocus and clear, both
        // with no arguments, plus the repeated group. The viewpager block repeats that same extra
        // pair.
        HashMap<String, Class[]> base = a_2.w(exportMethodMap, "com_zalnedex_core_module_TKBaseBridge", listview, 33);
        base.put("setBackgroundColor", new Class[]{Object.class});
        base.put("setRotateY", new Class[]{float.class});
        base.put("clearFocus", new Class[]{});
        base.put("setRotateX", new Class[]{float.class});
        base.put("getOrigin", new Class[]{});
        base.put("getLocationOnScreen", new Class[]{});
        base.put("removeAnimation", new Class[]{String.class});
        base.put("clear", new Class[]{});
        base.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        base.put("setGradientBgColor", new Class[]{String.class});
        base.put("resumeAnimations", new Class[]{});
        base.put("setTranslateX", new Class[]{float.class});
        base.put("setTranslateY", new Class[]{float.class});
        base.put("setVisibility", new Class[]{String.class});
        base.put("addAnimation", new Class[]{V8Object.class, String.class});
        base.put("removeAllAnimation", new Class[]{});
        base.put("getSize", new Class[]{});
        base.put("removeEventListener", new Class[]{String.class});
        base.put("setScaleX", new Class[]{float.class});
        base.put("setRotate", new Class[]{float.class});
        base.put("setScaleY", new Class[]{float.class});
        base.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        base.put("pauseAnimations", new Class[]{});
        base.put("addEventListener", new Class[]{String.class, V8Function.class});

        // base is passed with the TKTextArea string. textarea gets setStartValue, setEndValue and
        // on with the same argument types as in the anim map, but without setAnimations.
        HashMap<String, Class[]> textarea =a_2.w(exportMethodMap,  "com_zalnedex_core_component_input_TKTextArea", base, 5);
        textarea.put("setStartValue", new Class[]{Object.class});
        textarea.put("setEndValue", new Class[]{Object.class});
        textarea.put("on", new Class[]{String.class, V8Function.class});

        // textarea is passed with the TKBasicAnimation string. basicAnimation then gets three
        // entries, none of them from the repeated group.
        HashMap<String, Class[]> basicAnimation = a_2.w(exportMethodMap, "com_zalnedex_core_component_anim_TKBasicAnimation", textarea, 5);
        basicAnimation.put("getBusinessCourseInfo", new Class[]{V8Function.class});
        // In getBusinessCourseFeedList the V8Function comes first and is followed by two Strings.
        // In most other entries that take a callback, the callback is the last argument, so the
        // order must be copied exactly.
        basicAnimation.put("getBusinessCourseFeedList", new Class[]{V8Function.class, String.class, String.class});
        // navigateNativePage takes a String followed by an Object whose type is left open.
        basicAnimation.put("navigateNativePage", new Class[]{String.class, Object.class});

        // basicAnimation is passed with the TKBusinessSchoolBridge string. bridge gets setSpan (a
        // String, then a V8Object) and setText (a String) plus the repeated group.
        HashMap<String, Class[]> bridge = a_2.w(exportMethodMap, "com_zalnedex_core_module_TKBusinessSchoolBridge", basicAnimation, 33);
        bridge.put("setBackgroundColor", new Class[]{Object.class});
        bridge.put("setRotateY", new Class[]{float.class});
        bridge.put("setRotateX", new Class[]{float.class});
        bridge.put("getOrigin", new Class[]{});
        bridge.put("getLocationOnScreen", new Class[]{});
        bridge.put("removeAnimation", new Class[]{String.class});
        bridge.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        bridge.put("setGradientBgColor", new Class[]{String.class});
        bridge.put("resumeAnimations", new Class[]{});
        bridge.put("setTranslateX", new Class[]{float.class});
        bridge.put("setTranslateY", new Class[]{float.class});
        bridge.put("setVisibility", new Class[]{String.class});
        bridge.put("addAnimation", new Class[]{V8Object.class, String.class});
        bridge.put("removeAllAnimation", new Class[]{});
        bridge.put("getSize", new Class[]{});
        bridge.put("removeEventListener", new Class[]{String.class});
        bridge.put("setScaleX", new Class[]{float.class});
        bridge.put("setRotate", new Class[]{float.class});
        bridge.put("setScaleY", new Class[]{float.class});
        bridge.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        bridge.put("setSpan", new Class[]{String.class, V8Object.class});
        bridge.put("pauseAnimations", new Class[]{});
        bridge.put("addEventListener", new Class[]{String.class, V8Function.class});
        bridge.put("setText", new Class[]{String.class});

        // bridge is passed with the TKText string. text holds a single entry, show, which takes no
        // arguments.
        HashMap<String, Class[]> text = a_2.w(exportMethodMap, "com_zalnedex_core_component_text_TKText", bridge, 2);
        text.put("show", new Class[]{});

        // text is passed with the TKToast string. toast gets child-editing entries (add, remove,
        // insertBefore, replace, removeAll, getSubview, layout) plus the repeated group.
        // methodNameMap pairs several of these with other names, such as "replace" with
        // "replaceChild".
        HashMap<String, Class[]> toast = a_2.w(exportMethodMap, "com_zalnedex_core_component_toast_TKToast", text, 39);
        toast.put("getLocationOnScreen", new Class[]{});
        // replace and insertBefore each take two V8Objects, while remove and add take one.
        toast.put("replace", new Class[]{V8Object.class, V8Object.class});
        toast.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        toast.put("setGradientBgColor", new Class[]{String.class});
        toast.put("resumeAnimations", new Class[]{});
        toast.put("setTranslateX", new Class[]{float.class});
        toast.put("remove", new Class[]{V8Object.class});
        toast.put("setTranslateY", new Class[]{float.class});
        toast.put("setVisibility", new Class[]{String.class});
        toast.put("insertBefore", new Class[]{V8Object.class, V8Object.class});
        toast.put("addAnimation", new Class[]{V8Object.class, String.class});
        toast.put("removeAllAnimation", new Class[]{});
        toast.put("removeAll", new Class[]{});
        // getSubview takes a single String. In methodNameMap it pairs with "getElementById".
        toast.put("getSubview", new Class[]{String.class});
        toast.put("add", new Class[]{V8Object.class});
        toast.put("setBackgroundColor", new Class[]{Object.class});
        toast.put("setRotateY", new Class[]{float.class});
        toast.put("setRotateX", new Class[]{float.class});
        toast.put("getOrigin", new Class[]{});
        toast.put("removeAnimation", new Class[]{String.class});
        toast.put("layout", new Class[]{});
        toast.put("getSize", new Class[]{});
        toast.put("removeEventListener", new Class[]{String.class});
        toast.put("setScaleX", new Class[]{float.class});
        toast.put("setRotate", new Class[]{float.class});
        toast.put("setScaleY", new Class[]{float.class});
        toast.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        toast.put("pauseAnimations", new Class[]{});
        toast.put("addEventListener", new Class[]{String.class, V8Function.class});


        // toast is passed with the TKView string. tkview gets the repeated group plus setText,
        // which takes a String; the tkswitch block lists the same set.
        HashMap<String, Class[]> tkview = a_2.w(exportMethodMap, "com_zalnedex_core_component_view_TKView", toast, 31);
        tkview.put("setBackgroundColor", new Class[]{Object.class});
        tkview.put("setRotateY", new Class[]{float.class});
        tkview.put("setRotateX", new Class[]{float.class});
        tkview.put("getOrigin", new Class[]{});
        tkview.put("getLocationOnScreen", new Class[]{});
        tkview.put("removeAnimation", new Class[]{String.class});
        tkview.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        tkview.put("setGradientBgColor", new Class[]{String.class});
        tkview.put("resumeAnimations", new Class[]{});
        tkview.put("setTranslateX", new Class[]{float.class});
        tkview.put("setTranslateY", new Class[]{float.class});
        tkview.put("setVisibility", new Class[]{String.class});
        tkview.put("addAnimation", new Class[]{V8Object.class, String.class});
        tkview.put("removeAllAnimation", new Class[]{});
        tkview.put("getSize", new Class[]{});
        tkview.put("removeEventListener", new Class[]{String.class});
        tkview.put("setScaleX", new Class[]{float.class});
        tkview.put("setRotate", new Class[]{float.class});
        tkview.put("setScaleY", new Class[]{float.class});
        tkview.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        tkview.put("pauseAnimations", new Class[]{});
        tkview.put("addEventListener", new Class[]{String.class, V8Function.class});
        tkview.put("setText", new Class[]{String.class});

        // tkview is passed with the TKButton string. button gets pager-style entries (setAdapter,
        // setIndicator, registerOnPageChangeCallback and setViewPagerDelegate, each taking a
        // V8Object; setDirection with an int; scrollTo and smoothScrollTo with two ints;
        // reloadData with none) plus the repeated group.
        HashMap<String, Class[]> button = a_2.w(exportMethodMap, "com_zalnedex_core_component_button_TKButton", tkview, 41);
        button.put("getLocationOnScreen", new Class[]{});
        button.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        button.put("setGradientBgColor", new Class[]{String.class});
        button.put("resumeAnimations", new Class[]{});
        button.put("reloadData", new Class[]{});
        button.put("setTranslateX", new Class[]{float.class});
        button.put("setTranslateY", new Class[]{float.class});
        button.put("setVisibility", new Class[]{String.class});
        button.put("addAnimation", new Class[]{V8Object.class, String.class});
        button.put("removeAllAnimation", new Class[]{});
        button.put("setDirection", new Class[]{int.class});
        button.put("setIndicator", new Class[]{V8Object.class});
        button.put("setBackgroundColor", new Class[]{Object.class});
        button.put("setRotateY", new Class[]{float.class});
        button.put("setRotateX", new Class[]{float.class});
        button.put("getOrigin", new Class[]{});
        button.put("setAdapter", new Class[]{V8Object.class});
        button.put("removeAnimation", new Class[]{String.class});
        button.put("smoothScrollTo", new Class[]{int.class, int.class});
        button.put("scrollTo", new Class[]{int.class, int.class});
        button.put("registerOnPageChangeCallback", new Class[]{V8Object.class});
        button.put("getSize", new Class[]{});
        button.put("removeEventListener", new Class[]{String.class});
        button.put("setScaleX", new Class[]{float.class});
        button.put("setRotate", new Class[]{float.class});
        button.put("setScaleY", new Class[]{float.class});
        button.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        button.put("setViewPagerDelegate", new Class[]{V8Object.class});
        button.put("pauseAnimations", new Class[]{});
        button.put("addEventListener", new Class[]{String.class, V8Function.class});

        // button is passed with the TKViewPager string. viewpager gets clearFocus and clear plus
        // the repeated group, the same set the base block lists.
        HashMap<String, Class[]> viewpager = a_2.w(exportMethodMap, "com_zalnedex_core_component_listview_TKViewPager", button, 33);

        viewpager.put("setBackgroundColor", new Class[]{Object.class});
        viewpager.put("setRotateY", new Class[]{float.class});
        viewpager.put("setRotateX", new Class[]{float.class});
        viewpager.put("getOrigin", new Class[]{});
        viewpager.put("clearFocus", new Class[]{});
        viewpager.put("getLocationOnScreen", new Class[]{});
        viewpager.put("removeAnimation", new Class[]{String.class});
        viewpager.put("clear", new Class[]{});
        viewpager.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        viewpager.put("setGradientBgColor", new Class[]{String.class});
        viewpager.put("resumeAnimations", new Class[]{});
        viewpager.put("setTranslateX", new Class[]{float.class});
        viewpager.put("setTranslateY", new Class[]{float.class});
        viewpager.put("setVisibility", new Class[]{String.class});
        viewpager.put("addAnimation", new Class[]{V8Object.class, String.class});
        viewpager.put("removeAllAnimation", new Class[]{});
        viewpager.put("getSize", new Class[]{});
        viewpager.put("removeEventListener", new Class[]{String.class});
        viewpager.put("setScaleX", new Class[]{float.class});
        viewpager.put("setRotate", new Class[]{float.class});
        viewpager.put("setScaleY", new Class[]{float.class});
        viewpager.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        viewpager.put("pauseAnimations", new Class[]{});
        viewpager.put("addEventListener", new Class[]{String.class, V8Function.class});

        // viewpager is passed with the TKInput string. input gets startAnimation and stopAnimation
        // with no arguments, updateKeyFrameWithProgress with a double and turnBack with an int,
        // plus the repeated group.
        HashMap<String, Class[]> input = a_2.w(exportMethodMap, "com_zalnedex_core_component_input_TKInput", viewpager, 35);
        input.put("getLocationOnScreen", new Class[]{});
        input.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        input.put("setGradientBgColor", new Class[]{String.class});
        input.put("resumeAnimations", new Class[]{});
        input.put("setTranslateX", new Class[]{float.class});
        input.put("startAnimation", new Class[]{});
        input.put("setTranslateY", new Class[]{float.class});
        input.put("setVisibility", new Class[]{String.class});
        input.put("addAnimation", new Class[]{V8Object.class, String.class});
        input.put("removeAllAnimation", new Class[]{});
        // Progress values use double.class, here and for setProgress in the rline map, while the
        // transform setters use float.class. A float argument would not match this entry under
        // exact type comparison.
        input.put("updateKeyFrameWithProgress", new Class[]{double.class});
        input.put("stopAnimation", new Class[]{});
        input.put("setBackgroundColor", new Class[]{Object.class});
        input.put("setRotateY", new Class[]{float.class});
        input.put("setRotateX", new Class[]{float.class});
        input.put("getOrigin", new Class[]{});
        input.put("removeAnimation", new Class[]{String.class});
        input.put("getSize", new Class[]{});
        input.put("removeEventListener", new Class[]{String.class});
        input.put("turnBack", new Class[]{int.class});
        input.put("setScaleX", new Class[]{float.class});
        input.put("setRotate", new Class[]{float.class});
        input.put("setScaleY", new Class[]{float.class});
        input.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        input.put("pauseAnimations", new Class[]{});
        input.put("addEventListener", new Class[]{String.class, V8Function.class});

        // input is passed with the TKRefreshAnimatableView string. rline gets setProgress, which
        // takes a double, and setColor, which takes a String, plus the repeated group.
        HashMap<String, Class[]> rline =a_2.w(exportMethodMap, "com_zalnedex_core_component_recyclerview_export_TKRefreshAnimatableView", input, 33);
        rline.put("setBackgroundColor", new Class[]{Object.class});
        rline.put("setRotateY", new Class[]{float.class});
        rline.put("setRotateX", new Class[]{float.class});
        rline.put("getOrigin", new Class[]{});
        rline.put("getLocationOnScreen", new Class[]{});
        rline.put("removeAnimation", new Class[]{String.class});
        rline.put("setProgress", new Class[]{double.class});
        rline.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        rline.put("setGradientBgColor", new Class[]{String.class});
        rline.put("resumeAnimations", new Class[]{});
        rline.put("setTranslateX", new Class[]{float.class});
        rline.put("setTranslateY", new Class[]{float.class});
        rline.put("setVisibility", new Class[]{String.class});
        rline.put("addAnimation", new Class[]{V8Object.class, String.class});
        rline.put("removeAllAnimation", new Class[]{});
        rline.put("getSize", new Class[]{});
        rline.put("removeEventListener", new Class[]{String.class});
        rline.put("setColor", new Class[]{String.class}); // 接受string类型颜色值
        rline.put("setScaleX", new Class[]{float.class});
        rline.put("setRotate", new Class[]{float.class});
        rline.put("setScaleY", new Class[]{float.class});
        rline.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        rline.put("pauseAnimations", new Class[]{});
        rline.put("addEventListener", new Class[]{String.class, V8Function.class});

        // rline is passed with the KTProgressBarView string. pbar gets recycler-style entries:
        // range notifications, layout type, span count, load-more switches, pull to refresh,
        // waterfall layout, positional scrolling, and header and footer views taking V8Objects. It
        // also gets the repeated group.
        HashMap<String, Class[]> pbar =a_2.w(exportMethodMap,  "com_zalnedex_core_component_progressbar_KTProgressBarView", rline, 57);
        // notifyItemRangeInserted takes two ints, as do notifyItemRangeChanged and
        // notifyItemRangeRemoved below.
        pbar.put("notifyItemRangeInserted", new Class[]{int.class, int.class});
        pbar.put("addHeaderView", new Class[]{V8Object.class});
        pbar.put("setLayoutType", new Class[]{String.class});
        pbar.put("getLocationOnScreen", new Class[]{});
        pbar.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        pbar.put("setGradientBgColor", new Class[]{String.class});
        pbar.put("smoothScrollToPosition", new Class[]{int.class});
        pbar.put("setEnableLoadMore", new Class[]{boolean.class});
        pbar.put("resumeAnimations", new Class[]{});
        pbar.put("reloadData", new Class[]{});
        pbar.put("setTranslateX", new Class[]{float.class});
        pbar.put("showLoadMore", new Class[]{});
        pbar.put("setTranslateY", new Class[]{float.class});
        pbar.put("setVisibility", new Class[]{String.class});
        pbar.put("addAnimation", new Class[]{V8Object.class, String.class});
        pbar.put("removeAllAnimation", new Class[]{});
        pbar.put("setDirection", new Class[]{int.class});
        pbar.put("setWaterLayout", new Class[]{V8Object.class});
        pbar.put("scrollToPosition", new Class[]{int.class});
        pbar.put("setBackgroundColor", new Class[]{Object.class});
        pbar.put("setRotateY", new Class[]{float.class});
        pbar.put("setRotateX", new Class[]{float.class});
        pbar.put("getOrigin", new Class[]{});
        pbar.put("setCanPullToRefresh", new Class[]{boolean.class});
        pbar.put("notifyHeaderViewChanged", new Class[]{});
        // setAdapter takes Object in this map, unlike the V8Object it takes in the keyframe and
        // button maps.
        pbar.put("setAdapter", new Class[]{Object.class});
        pbar.put("removeAnimation", new Class[]{String.class});
        // scrollToPositionWithOffset takes two ints. In methodNameMap it pairs with "scrollBy",
        // while scrollToPosition pairs with "scrollTo".
        pbar.put("scrollToPositionWithOffset", new Class[]{int.class, int.class});
        pbar.put("notifyItemRangeChanged", new Class[]{int.class, int.class});
        pbar.put("getSize", new Class[]{});
        pbar.put("removeEventListener", new Class[]{String.class});
        pbar.put("setFixScrollConflictDirection", new Class[]{int.class});
        pbar.put("setScaleX", new Class[]{float.class});
        pbar.put("setRotate", new Class[]{float.class});
        pbar.put("setScaleY", new Class[]{float.class});
        pbar.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        pbar.put("setSpanCount", new Class[]{int.class});
        pbar.put("hideLoadMore", new Class[]{});
        pbar.put("pauseAnimations", new Class[]{});
        pbar.put("notifyItemRangeRemoved", new Class[]{int.class, int.class});
        pbar.put("addEventListener", new Class[]{String.class, V8Function.class});
        pbar.put("addFooterView", new Class[]{V8Object.class});

        // pbar is passed with the TKRecyclerView string. recyclerView gets the same three entries
        // as textarea: setStartValue, setEndValue and on.
        HashMap<String, Class[]> recyclerView =a_2.w(exportMethodMap, "com_zalnedex_core_component_listview_TKRecyclerView", pbar, 5);
        recyclerView.put("setStartValue", new Class[]{Object.class});
        recyclerView.put("setEndValue", new Class[]{Object.class});
        recyclerView.put("on", new Class[]{String.class, V8Function.class});

        // recyclerView is passed with the TKSpringAnimation string. springAnim receives one entry,
        // navigateTo, which takes a String.
        HashMap<String, Class[]> springAnim =a_2.w(exportMethodMap,  "com_zalnedex_core_component_anim_TKSpringAnimation", recyclerView, 2);

        springAnim.put("navigateTo", new Class[]{String.class});

        // springAnim is passed with the TKRouter string. router gets beginRefreshing and
        // endRefreshing with no arguments and setAnimatedView with a V8Object, plus the repeated
        // group.
        HashMap<String, Class[]> router = a_2.w(exportMethodMap, "com_zalnedex_core_router_TKRouter", springAnim, 34);
        router.put("getLocationOnScreen", new Class[]{});
        router.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        router.put("setGradientBgColor", new Class[]{String.class});
        router.put("beginRefreshing", new Class[]{});
        router.put("resumeAnimations", new Class[]{});
        router.put("setTranslateX", new Class[]{float.class});
        router.put("setTranslateY", new Class[]{float.class});
        router.put("setVisibility", new Class[]{String.class});
        router.put("setAnimatedView", new Class[]{V8Object.class});
        router.put("addAnimation", new Class[]{V8Object.class, String.class});
        router.put("removeAllAnimation", new Class[]{});
        router.put("endRefreshing", new Class[]{});
        router.put("setBackgroundColor", new Class[]{Object.class});
        router.put("setRotateY", new Class[]{float.class});
        router.put("setRotateX", new Class[]{float.class});
        router.put("getOrigin", new Class[]{});
        router.put("removeAnimation", new Class[]{String.class});
        router.put("getSize", new Class[]{});
        router.put("removeEventListener", new Class[]{String.class});
        router.put("setScaleX", new Class[]{float.class});
        router.put("setRotate", new Class[]{float.class});
        router.put("setScaleY", new Class[]{float.class});
        router.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        router.put("pauseAnimations", new Class[]{});
        router.put("addEventListener", new Class[]{String.class, V8Function.class});

        // router is passed with the TKRefreshControl string. refresh gets setSpanOnClickListener,
        // which takes one V8Function, plus the repeated group.
        HashMap<String, Class[]> refresh = a_2.w(exportMethodMap, "com_zalnedex_core_component_recyclerview_export_TKRefreshControl", router, 31);
        refresh.put("setBackgroundColor", new Class[]{Object.class});
        refresh.put("setRotateY", new Class[]{float.class});
        refresh.put("setRotateX", new Class[]{float.class});
        refresh.put("getOrigin", new Class[]{});
        refresh.put("getLocationOnScreen", new Class[]{});
        refresh.put("removeAnimation", new Class[]{String.class});
        refresh.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        refresh.put("setGradientBgColor", new Class[]{String.class});
        refresh.put("resumeAnimations", new Class[]{});
        refresh.put("setTranslateX", new Class[]{float.class});
        refresh.put("setTranslateY", new Class[]{float.class});
        refresh.put("setVisibility", new Class[]{String.class});
        refresh.put("addAnimation", new Class[]{V8Object.class, String.class});
        refresh.put("setSpanOnClickListener", new Class[]{V8Function.class});
        refresh.put("removeAllAnimation", new Class[]{});
        refresh.put("getSize", new Class[]{});
        refresh.put("removeEventListener", new Class[]{String.class});
        refresh.put("setScaleX", new Class[]{float.class});
        refresh.put("setRotate", new Class[]{float.class});
        refresh.put("setScaleY", new Class[]{float.class});
        refresh.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        refresh.put("pauseAnimations", new Class[]{});
        refresh.put("addEventListener", new Class[]{String.class, V8Function.class});

        // refresh is passed with the SpanItem string. span gets four data-set entries and nothing
        // from the repeated group. In methodNameMap all four of these keys hold an empty string.
        HashMap<String, Class[]> span = a_2.w(exportMethodMap, "com_zalnedex_core_component_text_SpanItem", refresh, 6);
        span.put("notifyDataSetChanged", new Class[]{});
        // DataSetObserver.class comes from android.database. Both the register and unregister
        // entries take exactly one observer.
        span.put("unregisterDataSetObserver", new Class[]{DataSetObserver.class});
        span.put("registerDataSetObserver", new Class[]{DataSetObserver.class});
        span.put("notifyDataSetInvalidated", new Class[]{});

        // span is passed with the TKBaseAdapter string. adapter then gets only the repeated group,
        // as waterListView does further down.
        HashMap<String, Class[]> adapter =a_2.w(exportMethodMap,  "com_zalnedex_core_component_listview_TKBaseAdapter", span, 30);
        adapter.put("setBackgroundColor", new Class[]{Object.class});
        adapter.put("setRotateY", new Class[]{float.class});
        adapter.put("setRotateX", new Class[]{float.class});
        adapter.put("getOrigin", new Class[]{});
        adapter.put("getLocationOnScreen", new Class[]{});
        adapter.put("removeAnimation", new Class[]{String.class});
        adapter.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        adapter.put("setGradientBgColor", new Class[]{String.class});
        adapter.put("resumeAnimations", new Class[]{});
        adapter.put("setTranslateX", new Class[]{float.class});
        adapter.put("setTranslateY", new Class[]{float.class});
        adapter.put("setVisibility", new Class[]{String.class});
        adapter.put("addAnimation", new Class[]{V8Object.class, String.class});
        adapter.put("removeAllAnimation", new Class[]{});
        adapter.put("getSize", new Class[]{});
        adapter.put("removeEventListener", new Class[]{String.class});
        adapter.put("setScaleX", new Class[]{float.class});
        adapter.put("setRotate", new Class[]{float.class});
        adapter.put("setScaleY", new Class[]{float.class});
        adapter.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        adapter.put("pauseAnimations", new Class[]{});
        adapter.put("addEventListener", new Class[]{String.class, V8Function.class});


        // adapter is passed with the TKIndicator string. indicator gets the same method names with
        // the same argument arrays as pbar, only put in a different order. Put order has no effect
        // on HashMap lookups.
        HashMap<String, Class[]> indicator = a_2.w(exportMethodMap,  "com_zalnedex_core_component_listview_TKIndicator", adapter, 57);
        indicator.put("notifyItemRangeInserted", new Class[]{int.class, int.class});
        indicator.put("addHeaderView", new Class[]{V8Object.class});
        indicator.put("setLayoutType", new Class[]{String.class});
        indicator.put("getLocationOnScreen", new Class[]{});
        indicator.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        indicator.put("smoothScrollToPosition", new Class[]{int.class});
        indicator.put("setGradientBgColor", new Class[]{String.class});
        indicator.put("setEnableLoadMore", new Class[]{boolean.class});
        indicator.put("resumeAnimations", new Class[]{});
        indicator.put("reloadData", new Class[]{});
        indicator.put("showLoadMore", new Class[]{});
        indicator.put("setTranslateX", new Class[]{float.class});
        indicator.put("setVisibility", new Class[]{String.class});
        indicator.put("setTranslateY", new Class[]{float.class});
        indicator.put("addAnimation", new Class[]{V8Object.class, String.class});
        indicator.put("removeAllAnimation", new Class[]{});
        indicator.put("setDirection", new Class[]{int.class});
        indicator.put("setWaterLayout", new Class[]{V8Object.class});
        indicator.put("scrollToPosition", new Class[]{int.class});
        indicator.put("setBackgroundColor", new Class[]{Object.class});
        indicator.put("setRotateY", new Class[]{float.class});
        indicator.put("setCanPullToRefresh", new Class[]{boolean.class});
        indicator.put("setRotateX", new Class[]{float.class});
        indicator.put("getOrigin", new Class[]{});
        indicator.put("notifyHeaderViewChanged", new Class[]{});
        indicator.put("setAdapter", new Class[]{Object.class});
        indicator.put("removeAnimation", new Class[]{String.class});
        indicator.put("scrollToPositionWithOffset", new Class[]{int.class, int.class});
        indicator.put("notifyItemRangeChanged", new Class[]{int.class, int.class});
        indicator.put("getSize", new Class[]{});
        indicator.put("removeEventListener", new Class[]{String.class});
        indicator.put("setFixScrollConflictDirection", new Class[]{int.class});
        indicator.put("setScaleX", new Class[]{float.class});
        indicator.put("setRotate", new Class[]{float.class});
        indicator.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        indicator.put("setSpanCount", new Class[]{int.class});
        indicator.put("setScaleY", new Class[]{float.class});
        indicator.put("hideLoadMore", new Class[]{});
        indicator.put("pauseAnimations", new Class[]{});
        indicator.put("notifyItemRangeRemoved", new Class[]{int.class, int.class});
        indicator.put("addFooterView", new Class[]{V8Object.class});
        indicator.put("addEventListener", new Class[]{String.class, V8Function.class});

        // indicator is passed with the TKWaterListView string. waterListView gets only the
        // repeated group.
        HashMap<String, Class[]> waterListView =a_2.w(exportMethodMap,  "com_zalnedex_core_component_listview_TKWaterListView", indicator, 30);
        waterListView.put("setBackgroundColor", new Class[]{Object.class});
        waterListView.put("setRotateY", new Class[]{float.class});
        waterListView.put("setRotateX", new Class[]{float.class});
        waterListView.put("getOrigin", new Class[]{});
        waterListView.put("getLocationOnScreen", new Class[]{});
        waterListView.put("removeAnimation", new Class[]{String.class});
        waterListView.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        waterListView.put("setGradientBgColor", new Class[]{String.class});
        waterListView.put("resumeAnimations", new Class[]{});
        waterListView.put("setTranslateX", new Class[]{float.class});
        waterListView.put("setTranslateY", new Class[]{float.class});
        waterListView.put("setVisibility", new Class[]{String.class});
        waterListView.put("addAnimation", new Class[]{V8Object.class, String.class});
        waterListView.put("removeAllAnimation", new Class[]{});
        waterListView.put("getSize", new Class[]{});
        waterListView.put("removeEventListener", new Class[]{String.class});
        waterListView.put("setScaleX", new Class[]{float.class});
        waterListView.put("setRotate", new Class[]{float.class});
        waterListView.put("setScaleY", new Class[]{float.class});
        waterListView.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        waterListView.put("pauseAnimations", new Class[]{});
        waterListView.put("addEventListener", new Class[]{String.class, V8Function.class});


        // waterListView is passed with the TKSwitch string. tkswitch gets the repeated group plus
        // setText, the same set as tkview.
        HashMap<String, Class[]> tkswitch =a_2.w(exportMethodMap,  "com_zalnedex_core_component_switchview_TKSwitch", waterListView, 31);
        tkswitch.put("setBackgroundColor", new Class[]{Object.class});
        tkswitch.put("setRotateY", new Class[]{float.class});
        tkswitch.put("setRotateX", new Class[]{float.class});
        tkswitch.put("getOrigin", new Class[]{});
        tkswitch.put("getLocationOnScreen", new Class[]{});
        tkswitch.put("removeAnimation", new Class[]{String.class});
        tkswitch.put("startViewAnimation", new Class[]{String.class, long.class, float.class, float.class});
        tkswitch.put("setGradientBgColor", new Class[]{String.class});
        tkswitch.put("resumeAnimations", new Class[]{});
        tkswitch.put("setTranslateX", new Class[]{float.class});
        tkswitch.put("setTranslateY", new Class[]{float.class});
        tkswitch.put("setVisibility", new Class[]{String.class});
        tkswitch.put("addAnimation", new Class[]{V8Object.class, String.class});
        tkswitch.put("removeAllAnimation", new Class[]{});
        tkswitch.put("getSize", new Class[]{});
        tkswitch.put("removeEventListener", new Class[]{String.class});
        tkswitch.put("setScaleX", new Class[]{float.class});
        tkswitch.put("setRotate", new Class[]{float.class});
        tkswitch.put("setScaleY", new Class[]{float.class});
        tkswitch.put("onJSInvokeNativeFunctionWithJSONString", new Class[]{String.class, String.class, V8Function.class});
        tkswitch.put("pauseAnimations", new Class[]{});
        tkswitch.put("addEventListener", new Class[]{String.class, V8Function.class});
        tkswitch.put("setText", new Class[]{String.class});


        // tkswitch is passed with the TKMarqueeText string. marqueeText then gets ten entries
        // unrelated to the view group, such as log and trace, which take a String, and hide,
        // close, convert and getData, which take no arguments.
        HashMap<String, Class[]> marqueeText =a_2.w(exportMethodMap,  "com_zalnedex_core_component_text_TKMarqueeText", tkswitch, 14);
        marqueeText.put("pageStatus", new Class[]{String.class});
        marqueeText.put("handleAdUrl", new Class[]{String.class});
        marqueeText.put("trace", new Class[]{String.class});
        marqueeText.put("hide", new Class[]{});
        marqueeText.put("log", new Class[]{String.class});
        marqueeText.put("registerProgressListener", new Class[]{V8Function.class});
        marqueeText.put("convert", new Class[]{});
        marqueeText.put("close", new Class[]{});
        marqueeText.put("nonActionbarClick", new Class[]{String.class});
        marqueeText.put("getData", new Class[]{});

        // The last map is stored by a direct put instead of through a_2.w, under a key that
        // differs from the string passed at the call above. For example,
        // of("com_zalnedex_core_module_TKWebCardBridgeImpl") returns this ten-entry map. On it,
        // .get("log") gives {String.class}, .get("close") gives an empty array, and .get("show")
        // gives null.
        exportMethodMap.put("com_zalnedex_core_module_TKWebCardBridgeImpl", marqueeText);

        // From here on init fills the name-pair table. Put order does not matter, and a repeated
        // key would keep only its last value.
        methodNameMap.put("addSpan", "addSpan");
        methodNameMap.put("invokeM", "invokeM");
        methodNameMap.put("isOpaque", "isOpaque");
        methodNameMap.put("invoke", "invoke");
        methodNameMap.put("convert", "convert");
        methodNameMap.put("setEnableLoadMore", "setEnableLoadMore");
        methodNameMap.put("resumeAnimations", "resumeAnimations");
        // An empty-string value is still an entry. get().get("registerDataSetObserver") returns ""
        // while get().get("noSuchName") returns null, so absence has to be checked as null, or
        // with containsKey, rather than by testing for an empty value.
        methodNameMap.put("registerDataSetObserver", "");
        methodNameMap.put("setTranslateX", "setTranslateX");
        methodNameMap.put("setTranslateY", "setTranslateY");
        methodNameMap.put("setVisibility", "setVisibility");
        methodNameMap.put("removeAll", "removeAll");
        methodNameMap.put("getBusinessCourseInfo", "getBusinessCourseInfo");
        methodNameMap.put("setSrc", "setSrc");
        methodNameMap.put("getAdapter", "");
        methodNameMap.put("setHeaderDividersEnabled", "setHeaderDividersEnabled");
        methodNameMap.put("setRotateY", "setRotateY");
        methodNameMap.put("setRotateX", "setRotateX");
        methodNameMap.put("setSmoothScrollbarEnabled", "setSmoothScrollbarEnabled");
        methodNameMap.put("setAdapter", "setAdapter");
        methodNameMap.put("setStartValue", "setStartValue");
        methodNameMap.put("scrollTo", "scrollTo");
        methodNameMap.put("navigateNativePage", "navigateNativePage");
        methodNameMap.put("notifyDataSetChanged", "");
        methodNameMap.put("setUrls", "setUrls");
        methodNameMap.put("hideLoadMore", "hideLoadMore");
        methodNameMap.put("setEndValue", "setEndValue");
        methodNameMap.put("getDividerHeight", "getDividerHeight");
        methodNameMap.put("notifyItemRangeInserted", "notifyItemRangeInserted");
        methodNameMap.put("addHeaderView", "addHeaderView");
        methodNameMap.put("smoothScrollBy", "smoothScrollBy");
        methodNameMap.put("setLayoutType", "setLayoutType");
        methodNameMap.put("areFooterDividersEnabled", "areFooterDividersEnabled");
        methodNameMap.put("log", "log");
        methodNameMap.put("getLocationOnScreen", "getLocationOnScreen");
        methodNameMap.put("setProgress", "setProgress");
        methodNameMap.put("startViewAnimation", "startViewAnimation");
        methodNameMap.put("beginRefreshing", "beginRefreshing");
        methodNameMap.put("reloadData", "reloadData");
        methodNameMap.put("showLoadMore", "showLoadMore");
        methodNameMap.put("setSpanOnClickListener", "setSpanOnClickListener");
        methodNameMap.put("removeAllAnimation", "removeAllAnimation");
        methodNameMap.put("handleAdUrl", "handleAdUrl");
        methodNameMap.put("setPlaceholder", "setPlaceholder");
        methodNameMap.put("get", "get");
        methodNameMap.put("setDirection", "setDirection");
        methodNameMap.put("close", "close");
        methodNameMap.put("getData", "getData");
        methodNameMap.put("stopAnimation", "stopAnimation");
        methodNameMap.put("clearFocus", "clearFocus");
        methodNameMap.put("smoothScrollTo", "smoothScrollTo");
        methodNameMap.put("setAnimations", "setAnimations");
        methodNameMap.put("hide", "hide");
        methodNameMap.put("setFixScrollConflictDirection", "setFixScrollConflictDirection");
        methodNameMap.put("setScaleX", "setScaleX");
        methodNameMap.put("setRotate", "setRotate");
        methodNameMap.put("setScaleY", "setScaleY");
        // The key keeps the "onJS" prefix used in the inner maps, while the value drops it. A
        // lookup by the value text "invokeNativeFunctionWithJSONString" as a key returns null.
        methodNameMap.put("onJSInvokeNativeFunctionWithJSONString", "invokeNativeFunctionWithJSONString");
        methodNameMap.put("setSpanCount", "setSpanCount");
        methodNameMap.put("setViewPagerDelegate", "setViewPagerDelegate");
        methodNameMap.put("pauseAnimations", "pauseAnimations");
        methodNameMap.put("nonActionbarClick", "nonActionbarClick");
        methodNameMap.put("setFooterDividersEnabled", "setFooterDividersEnabled");
        methodNameMap.put("replace", "replaceChild");
        methodNameMap.put("setGradientBgColor", "setGradientBgColor");
        // smoothScrollToPosition pairs with "smoothScrollTo", the same value the smoothScrollTo
        // key gives. This table holds names only; the argument arrays live in exportMethodMap
        // under the key name, so the one-int and two-int lists are not compared here.
        methodNameMap.put("smoothScrollToPosition", "smoothScrollTo");
        methodNameMap.put("insertBefore", "insertBefore");
        methodNameMap.put("addAnimation", "addAnimation");
        methodNameMap.put("post", "post");
        methodNameMap.put("updateKeyFrameWithProgress", "updateKeyFrameWithProgress");
        methodNameMap.put("unregisterDataSetObserver", "");
        methodNameMap.put("smoothScrollByOffset", "smoothScrollByOffset");
        methodNameMap.put("isSmoothScrollbarEnabled", "isSmoothScrollbarEnabled");
        methodNameMap.put("setSpan", "setSpan");
        methodNameMap.put("setIndicator", "setIndicator");
        methodNameMap.put("endRefreshing", "endRefreshing");
        methodNameMap.put("setBlurRadius", "setBlurRadius");
        methodNameMap.put("add", "appendChild");
        methodNameMap.put("setWaterLayout", "setWaterLayout");
        methodNameMap.put("notifyHeaderViewChanged", "notifyHeaderViewChanged");
        // scrollToPositionWithOffset gives "scrollBy"; no other key in this table gives that
        // value.
        methodNameMap.put("scrollToPositionWithOffset", "scrollBy");
        methodNameMap.put("setUri", "setUri");
        methodNameMap.put("getHeaderViewsCount", "getHeaderViewsCount");
        methodNameMap.put("notifyItemRangeChanged", "notifyItemRangeChanged");
        methodNameMap.put("areHeaderDividersEnabled", "areHeaderDividersEnabled");
        methodNameMap.put("notifyDataSetInvalidated", "");
        methodNameMap.put("requestChildRectangleOnScreen", "smoothScrollBy");
        methodNameMap.put("registerOnPageChangeCallback", "registerOnPageChangeCallback");
        methodNameMap.put("smoothScrollToPositionFromTop", "smoothScrollToPositionFromTop");
        methodNameMap.put("addFooterView", "addFooterView");
        methodNameMap.put("show", "show");
        methodNameMap.put("navigateTo", "navigateTo");
        methodNameMap.put("startAnimation", "startAnimation");
        methodNameMap.put("remove", "removeChild");
        methodNameMap.put("setAnimatedView", "setAnimatedView");
        methodNameMap.put("pageStatus", "pageStatus");
        methodNameMap.put("getSubview", "getElementById");
        methodNameMap.put("trace", "trace");
        methodNameMap.put("on", "on");
        methodNameMap.put("scrollToPosition", "scrollTo");
        methodNameMap.put("setBackgroundColor", "setBackgroundColor");
        methodNameMap.put("getOrigin", "getOrigin");
        methodNameMap.put("removeHeaderView", "removeHeaderView");
        methodNameMap.put("removeFooterView", "removeFooterView");
        // setCanPullToRefresh pairs with "setEnableRefresh", while setEnableLoadMore pairs with
        // its own name.
        methodNameMap.put("setCanPullToRefresh", "setEnableRefresh");
        methodNameMap.put("removeAnimation", "removeAnimation");
        methodNameMap.put("clear", "clear");
        methodNameMap.put("layout", "layout");
        methodNameMap.put("getSize", "getSize");
        methodNameMap.put("removeEventListener", "removeEventListener");
        methodNameMap.put("setColor", "setColor");
        methodNameMap.put("turnBack", "turnBack");
        methodNameMap.put("registerProgressListener", "registerProgressListener");
        methodNameMap.put("getBusinessCourseFeedList", "getBusinessCourseFeedList");
        methodNameMap.put("getFooterViewsCount", "getFooterViewsCount");
        methodNameMap.put("notifyItemRangeRemoved", "notifyItemRangeRemoved");
        methodNameMap.put("addEventListener", "addEventListener");
        methodNameMap.put("setText", "setText");
    }

    /**
     * Returns the field itself, not a copy. Puts or removes by a caller change what later callers
     * see, and clear() empties this same object.
     */
    @Override
    public HashMap<String, String> get() {
        return methodNameMap;
    }

    /**
     * Looks the class key up directly. The result is null for an unknown key, before init and
     * after clear. A non-null result is the inner map the provider holds, so changes made through
     * it affect later calls with the same key.
     */
    @Override
    public HashMap<String, Class[]> of(String className) {
        return exportMethodMap.get(className);
    }

    /**
     * Leaves both tables, the passed object and eventMap unchanged.
     */
    @Override
    public void apply(String className, Object object, HashMap<String, Object> eventMap) {

    }

    /**
     * Returns null for any className and object, so callers have to handle a null result.
     */
    @Override
    public HashMap<String, Object> retrieveEvent(String className, Object object) {
        return null;
    }

}
