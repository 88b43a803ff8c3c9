/*
 * Holds four fixed ad layout templates as string literals and returns one of them for a numeric
 * template type. Each template is a tree of layout nodes: flex and frame containers, images, text
 * and a video placeholder. Their attributes mix literal values with ${...} expressions over ad
 * fields such as title, source, app.app_name, image_mode, icon.url and button_text. Nodes carry
 * onTap actions such as clickEvent, dislike, openPolicy, playVideo and pauseVideo, and some
 * actions point at another node by its id, so the ids inside a template are part of how it
 * behaves. The lookup keeps no state, and equal inputs always give back the same text.
 */
package com.lorradex.adtemplate;

import com.adsdk.base.TemplateStoreBase;
import com.adsdk.meta.ClassMetadata;

/**
 * The annotation carries a four-element int array that nothing in this class reads, so its values
 * cannot be checked from here and editing the templates does not require touching it.
 */
@ClassMetadata(
    data = {0, 1, 2410, 21}
)
public class AdTemplateStore extends TemplateStoreBase {
    // Because the field is static, one array is shared by every instance of the store. As a
    // reference field it holds null until something assigns it.
    public static String[] ids;

    // Returns the built-in layout template for the given template type; unknown types get the default row layout.
    private String getTemplate(int templateId) {
        // The branch depends only on templateId. Every branch ends in a return, so no template
        // runs into the next one. A label placed above an existing case with no return of its own
        // would take on the template below it. For example, getTemplate(16) enters at case 16 and
        // returns the first literal; getTemplate(7) and getTemplate(-1) match no label and reach
        // default.
        switch (templateId) {
            // Labels 3, 5 and 16 have no bodies, so all three fall through to the single return
            // below and share one template. To give any one of them its own layout, move it out of
            // the group together with a return.
            case 3:
            case 5:
            case 16:
                // A column card with unquoted keys, and the only template that declares
                // sdk_version 1.0.0. The media area's visibility conditions are exact complements:
                // bg_image shows when image_mode is outside {5, 15, 154, 50}, and frame_layout
                // shows when it is inside. Exactly one is visible, so image_mode 5 shows the video
                // frame and 3 shows the image. Both are 235 high with the same margins, so the
                // card keeps its height either way. The overlay inside the frame starts gone. In
                // the bottom row the 44-wide logo sits at the left, and the source text's
                // marginLeft of 46 leaves a 2-unit gap after it.
                return "{\ntemplate_info: {\nsdk_version: \"1.0.0\"\n},\nmain_template: {\nid: \"flex_layout\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nmarginTop: \"0\",\nflexDirection: \"column\",\nbackground: \"#ffffff\",\nonTap: {\ntype: \"clickEvent\"\n},\nchildren: [\n{\nid: \"bg_image\",\nname: \"Image\",\nwidth: \"match_parent\",\nheight: \"235\",\nmarginTop: \"10\",\nmarginLeft: \"10\",\nmarginRight: \"10\",\nscaleType: \"fitXY\",\nsrc: \"${image[0].url}\",\ngravity: \"center\",\nvisibility: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"frame_layout\",\nname: \"FrameLayout\",\nwidth: \"match_parent\",\nheight: \"235\",\nmarginTop: \"10\",\nmarginLeft: \"10\",\nmarginRight: \"10\",\nvisibility: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\nonTap: {\ntype: \"clickEvent\"\n},\nchildren: [\n{\nid: \"VideoPlaceholder\",\nname: \"VideoPlaceholder\",\nwidth: \"match_parent\",\nheight: \"match_parent\"\n},\n{\nid: \"corver_container\",\nname: \"FrameLayout\",\nwidth: \"match_parent\",\nheight: \"235\",\nmarginTop: \"0\",\nvisibility: \"gone\",\nbackground: \"#50000000\",\nonTap: {\ntype: \"clickEvent\"\n},\nchildren: [\n{\nid: \"center_container\",\nname: \"FlexLayout\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\nflexDirection: \"column\",\nlayoutGravity: \"center\",\nalignItems: \"center\",\nchildren: [\n{\nid: \"logo_image\",\nname: \"Image\",\nwidth: \"48\",\nheight: \"48\",\nmarginTop: \"0\",\nscaleType: \"fitXY\",\nsrc: \"${icon.url}\",\nborderRadius: \"24\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"logo_text\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"${source!=null && source!='' ? source : app.app_name}\",\npaddingLeft: \"2\",\npaddingRight: \"2\",\npaddingTop: \"2\",\npaddingBottom: \"2\",\nmarginTop: \"12\",\ntextColor: \"#ffffff\",\ntextAlign: \"center\",\ntextSize: \"10\",\nborderRadius: \"2\",\nmaxLines: \"1\",\nalignSelf: \"center\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"button\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"${button_text}\",\npaddingLeft: \"4\",\npaddingRight: \"4\",\npaddingTop: \"5\",\npaddingBottom: \"5\",\nmarginTop: \"20\",\ntextColor: \"#ffffff\",\nbackground: \"#1A73E8\",\ntextAlign: \"center\",\ntextSize: \"13\",\nborderRadius: \"2\",\nmaxLines: \"1\",\nalignSelf: \"center\",\nonTap: {\ntype: \"clickEvent\"\n}\n}\n]\n}\n]\n}\n]\n},\n{\nid: \"title\",\nname: \"Text\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\ntext: \"${title}\",\nmarginTop: \"10\",\nmarginLeft: \"10\",\nmarginRight: \"10\",\ntextColor: \"#000000\",\nbackground: \"#ffffff\",\ntextAlign: \"left\",\ntextSize: \"14\",\nmaxLines: \"1\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"bottom_container\",\nname: \"FrameLayout\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nflexDirection: \"row\",\nmarginLeft: \"10\",\nmarginTop: \"10\",\nmarginRight: \"10\",\nmarginBottom: \"10\",\nonTap: {\ntype: \"clickEvent\"\n},\nchildren: [\n{\nid: \"logo_icon\",\nname: \"Image\",\nwidth: \"44\",\nheight: \"17\",\nmarginLeft: \"0\",\nmarginTop: \"0\",\nlayoutGravity: \"left|center_vertical\",\nscaleType: \"fitXY\",\nsrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png\",\nalignSelf: \"center\",\nonTap: {\ntype: \"openPolicy\"\n}\n},\n{\nid: \"source\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"${source!=null && source!='' ? source : app.app_name}\",\nmarginLeft: \"46\",\nmarginTop: \"0\",\nlayoutGravity: \"left|center_vertical\",\npaddingLeft: \"2\",\npaddingRight: \"2\",\npaddingTop: \"2\",\npaddingBottom: \"2\",\ntextColor: \"#161823\",\nbackground: \"#ffffff\",\ntextAlign: \"center\",\ntextSize: \"12\",\nalignSelf: \"center\",\nmaxLines: \"1\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"close\",\nname: \"Image\",\nwidth: \"13\",\nheight: \"13\",\nalignSelf: \"center\",\nmarginRight: \"0\",\nmarginTop: \"0\",\nlayoutGravity: \"right|center_vertical\",\nscaleType: \"fitXY\",\nsrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_mpNativebanner_close.png\",\nonTap: {\ntype: \"dislike\"\n}\n}\n]\n}\n]\n}\n}\n";
            // Only id 4 reaches this template. It has no grouped labels, so changing it affects no
            // other type.
            case 4:
                // The only template written with quoted keys, in strict JSON form; the others use
                // bare keys, so whatever reads these strings must accept both. The row places the
                // 138-wide media frame first and the text column, with flexGrow 2, after it. The
                // image's set is {5, 15, 154, 50}, while the video's adds 166, so image_mode 166
                // marks both nodes available, 5 only the video, and 2 only the image. The
                // scaleType gives fitCenter for 131, 2 or 4, else centerCrop. Tapping the video
                // pauses it and shows the play frame, which starts gone. Tapping the frame plays
                // the video and hides the frame again. Both actions name the frame's id, so
                // renaming it means changing both nodeId values.
                return "{\n" +
                    "  \"template_info\": {\n" +
                    "    \"sdk_version\": \"2.0.0\"\n" +
                    "  },\n" +
                    "  \"main_template\": {\n" +
                    "    \"flexDirection\": \"row\",\n" +
                    "    \"width\": \"match_parent\",\n" +
                    "    \"height\": \"wrap_content\",\n" +
                    "    \"flexWrap\": \"nowrap\",\n" +
                    "    \"justifyContent\": \"space_around\",\n" +
                    "    \"alignItems\": \"flex_start\",\n" +
                    "    \"paddingTop\": 16,\n" +
                    "    \"paddingLeft\": 16,\n" +
                    "    \"paddingBottom\": 16,\n" +
                    "    \"paddingRight\": 16,\n" +
                    "    \"borderWidth\": 0,\n" +
                    "    \"background\": \"#ffffff\",\n" +
                    "    \"id\": \"root\",\n" +
                    "    \"name\": \"FlexLayout\",\n" +
                    "    \"children\": [\n" +
                    "      {\n" +
                    "        \"width\": 138,\n" +
                    "        \"ratio\": 1.52,\n" +
                    "        \"borderColor\": \"#000000\",\n" +
                    "        \"borderWidth\": 0,\n" +
                    "        \"background\": \"transparent\",\n" +
                    "        \"scaleType\": \"centerInside\",\n" +
                    "        \"id\": \"6cf38b\",\n" +
                    "        \"name\": \"FrameLayout\",\n" +
                    "        \"children\": [\n" +
                    "          {\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"match_parent\",\n" +
                    "            \"src\": \"${image[0].url}\",\n" +
                    "            \"availability\": \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}\",\n" +
                    "            \"scaleType\": \"${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}\",\n" +
                    "            \"isBgGaussianBlur\": true,\n" +
                    "            \"id\": \"videoImageBudgetImage_6cf38b\",\n" +
                    "            \"name\": \"Image\"\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"match_parent\",\n" +
                    "            \"availability\": \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}\",\n" +
                    "            \"src\": \"${video.video_url}\",\n" +
                    "            \"coverSrc\": \"${image[0].url}\",\n" +
                    "            \"id\": \"VideoPlaceholder\",\n" +
                    "            \"name\": \"VideoPlaceholder\",\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"pauseVideo\",\n" +
                    "              \"success\": {\n" +
                    "                \"type\": \"onShow\",\n" +
                    "                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
                    "              }\n" +
                    "            }\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"layoutGravity\": \"bottom|right\",\n" +
                    "            \"width\": 44,\n" +
                    "            \"height\": 15,\n" +
                    "            \"scaleType\": \"fitCenter\",\n" +
                    "            \"flexShrink\": 1,\n" +
                    "            \"src\": \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png\",\n" +
                    "            \"id\": \"5b5076\",\n" +
                    "            \"name\": \"Image\",\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"openPolicy\"\n" +
                    "            }\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"background\": \"#60000000\",\n" +
                    "            \"visibility\": \"gone\",\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"match_parent\",\n" +
                    "            \"id\": \"convertViewShowPlayButtonFrame_6cf38b\",\n" +
                    "            \"name\": \"FrameLayout\",\n" +
                    "            \"children\": [\n" +
                    "              {\n" +
                    "                \"width\": 50,\n" +
                    "                \"height\": 50,\n" +
                    "                \"src\": \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png\",\n" +
                    "                \"scaleType\": \"fitCenter\",\n" +
                    "                \"layoutGravity\": \"center\",\n" +
                    "                \"id\": \"convertViewShowPlayButton_6cf38b\",\n" +
                    "                \"name\": \"Image\"\n" +
                    "              }\n" +
                    "            ],\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"playVideo\",\n" +
                    "              \"success\": {\n" +
                    "                \"type\": \"onDismiss\",\n" +
                    "                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
                    "              }\n" +
                    "            }\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"onTap\": {\n" +
                    "          \"type\": \"clickEvent\"\n" +
                    "        }\n" +
                    "      },\n" +
                    "      {\n" +
                    "        \"flexDirection\": \"column\",\n" +
                    "        \"width\": \"match_parent\",\n" +
                    "        \"height\": \"wrap_content\",\n" +
                    "        \"flexWrap\": \"nowrap\",\n" +
                    "        \"justifyContent\": \"flex_start\",\n" +
                    "        \"alignItems\": \"flex_start\",\n" +
                    "        \"borderColor\": \"#000000\",\n" +
                    "        \"borderWidth\": 0,\n" +
                    "        \"background\": \"transparent\",\n" +
                    "        \"flexGrow\": 2,\n" +
                    "        \"flexShrink\": 2,\n" +
                    "        \"id\": \"6e715c\",\n" +
                    "        \"name\": \"FlexLayout\",\n" +
                    "        \"children\": [\n" +
                    "          {\n" +
                    "            \"width\": \"wrap_content\",\n" +
                    "            \"height\": \"wrap_content\",\n" +
                    "            \"marginLeft\": 23,\n" +
                    "            \"marginBottom\": 53,\n" +
                    "            \"borderColor\": \"#000000\",\n" +
                    "            \"borderWidth\": 0,\n" +
                    "            \"background\": \"transparent\",\n" +
                    "            \"textSize\": 15,\n" +
                    "            \"textColor\": \"#222222\",\n" +
                    "            \"textAlign\": \"left\",\n" +
                    "            \"lines\": 1,\n" +
                    "            \"maxLines\": 1,\n" +
                    "            \"textStyle\": \"bold\",\n" +
                    "            \"ellipsize\": \"end\",\n" +
                    "            \"text\": \"${title}\",\n" +
                    "            \"id\": \"bd5cfc\",\n" +
                    "            \"name\": \"Text\",\n" +
                    "            \"onTap\": {\n" +
                    "              \"type\": \"clickEvent\"\n" +
                    "            }\n" +
                    "          },\n" +
                    "          {\n" +
                    "            \"flexDirection\": \"row\",\n" +
                    "            \"flexWrap\": \"nowrap\",\n" +
                    "            \"alignItems\": \"flex_start\",\n" +
                    "            \"justifyContent\": \"space_between\",\n" +
                    "            \"width\": \"match_parent\",\n" +
                    "            \"height\": \"wrap_content\",\n" +
                    "            \"id\": \"virtualRowFlexLayout_6e715c\",\n" +
                    "            \"name\": \"FlexLayout\",\n" +
                    "            \"children\": [\n" +
                    "              {\n" +
                    "                \"width\": \"wrap_content\",\n" +
                    "                \"height\": \"wrap_content\",\n" +
                    "                \"marginLeft\": 23,\n" +
                    "                \"paddingTop\": 2,\n" +
                    "                \"paddingLeft\": 2,\n" +
                    "                \"paddingBottom\": 2,\n" +
                    "                \"paddingRight\": 2,\n" +
                    "                \"borderColor\": \"#000000\",\n" +
                    "                \"borderWidth\": 0,\n" +
                    "                \"background\": \"transparent\",\n" +
                    "                \"textSize\": 13,\n" +
                    "                \"textColor\": \"#999999\",\n" +
                    "                \"textAlign\": \"left\",\n" +
                    "                \"lines\": 1,\n" +
                    "                \"maxLines\": 1,\n" +
                    "                \"text\": \"${source != null && source != '' ? source : app.app_name}\",\n" +
                    "                \"flexGrow\": 0,\n" +
                    "                \"flexShrink\": 0,\n" +
                    "                \"id\": \"e5a85b\",\n" +
                    "                \"name\": \"Text\",\n" +
                    "                \"h5_convertSource\": \"origin(e5a85b)(source)\",\n" +
                    "                \"onTap\": {\n" +
                    "                  \"type\": \"clickEvent\"\n" +
                    "                }\n" +
                    "              },\n" +
                    "              {\n" +
                    "                \"width\": 11,\n" +
                    "                \"height\": 11,\n" +
                    "                \"src\": \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png\",\n" +
                    "                \"scaleType\": \"fitXY\",\n" +
                    "                \"flexShrink\": \"0\",\n" +
                    "                \"id\": \"c4df7f\",\n" +
                    "                \"name\": \"Image\",\n" +
                    "                \"alignSelf\": \"center\",\n" +
                    "                \"onTap\": {\n" +
                    "                  \"type\": \"dislike\"\n" +
                    "                }\n" +
                    "              }\n" +
                    "            ]\n" +
                    "          }\n" +
                    "        ],\n" +
                    "        \"onTap\": {\n" +
                    "          \"type\": \"clickEvent\"\n" +
                    "        }\n" +
                    "      }\n" +
                    "    ],\n" +
                    "    \"onTap\": {\n" +
                    "      \"type\": \"clickEvent\"\n" +
                    "    }\n" +
                    "  }\n" +
                    "}";
            // Only id 15 reaches the full-width video card below, and nothing falls into it from
            // another label.
            case 15:
                // The root is a FrameLayout whose children share one area. The video comes first
                // with ratio 0.56 and takes its cover from video.cover_url rather than
                // image[0].url. The bottom card and the overlay follow, and the overlay starts
                // gone. The two logos switch on adx_name: when it is null or empty only ad_logo
                // shows, otherwise only adx_logo shows with that name as its text. The mute image
                // picks its icon from setting.voice_control, and the muteVideo action carries both
                // icons so the image can swap them. The developer row stays gone unless
                // interaction_type is 4 and the developer-name and app-version checks all pass. An
                // empty button_text falls back to a fixed literal.
                return "{\ntemplate_info: {\nsdk_version: \"2.0.0\"\n},\nmain_template: {\nid: \"frame_layout\",\nname: \"FrameLayout\",\nwidth: \"match_parent\",\nbackground: \"44ffa000\",\nborderRadius: \"6\",\nheight: \"wrap_content\",\nonTap: {\ntype: \"clickEvent\"\n},\nchildren: [\n{\nid: \"VideoPlaceholder\",\nname: \"VideoPlaceholder\",\nwidth: \"match_parent\",\nratio: \"0.56\",\nlayoutGravity: \"center\",\ncoverSrc: \"${video.cover_url}\",\nsrc: \"${video.video_url}\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"logo_container\",\nname: \"FlexLayout\",\nwidth: \"80\",\nheight: \"wrap_content\",\nflexDirection: \"row\",\nlayoutGravity: \"left|top\",\nmarginLeft: \"17\",\nmarginTop: \"12\",\nchildren: [\n{\nid: \"ad_logo\",\nname: \"Image\",\nwidth: \"40\",\nheight: \"17\",\nflexShrink: \"0\",\nalignSelf: \"center\",\nsrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png\",\nscaleType: \"fitXY\",\nvisibility: \"${adx_name==null||adx_name==''?'visible':'gone'}\",\nonTap: {\ntype: \"openPolicy\"\n}\n},\n{\nid: \"adx_logo\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"17\",\nalignSelf: \"center\",\nflexShrink: \"0\",\nbackground: \"#1F161823\",\nvisibility: \"${adx_name==null||adx_name==''?'gone':'visible'}\",\ntextSize: \"8\",\ntext: \"${adx_name}\",\ntextColor: \"#BFFFFFFF\",\ntextAlign: \"center\",\nborderRadius: \"3\",\npadding: \"2\"\n},\n{\nid: \"mute_image\",\nname: \"Image\",\nwidth: \"30\",\nheight: \"30\",\nmarginLeft: \"15\",\npadding: \"7\",\nflexShrink: \"0\",\nscaleType: \"fitXY\",\nbackground: \"#00222435\",\nsrc: \"${setting.voice_control == true ? 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png' : 'https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png'}\",\nonTap: {\ntype: \"muteVideo\",\nvideo_control: \"1\",\nmuteSrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice_silent.png\",\nunmuteSrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_voice.png\"\n}\n}\n]\n},\n{\nid: \"dislike\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"\u53cd\u9988\",\nmarginRight: \"16\",\nmarginTop: \"12\",\npaddingLeft: \"8\",\npaddingRight: \"8\",\npaddingTop: \"5\",\npaddingBottom: \"5\",\nlayoutGravity: \"right|top\",\ntextColor: \"#ffffff\",\nbackground: \"#50000000\",\ntextAlign: \"center\",\ntextSize: \"14\",\nborderRadius: \"14\",\nmaxLines: \"1\",\nonTap: {\ntype: \"dislike\"\n}\n},\n{\nid: \"legacy_container\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nmarginLeft: \"16\",\nflexDirection: \"column\",\nvisibility: \"${interaction_type!=4||tpl_info.dynamic_creative.developer_name==null||dynamic_creative.developer_name==''||tpl_info.dynamic_creative.app_version==null||tpl_info.dynamic_creative.app_version==''?'gone':'visible'}\",\nmarginTop: \"50\",\nchildren: [\n{\nid: \"developer_name\",\nname: \"Text\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\ntext: \"${tpl_info.dynamic_creative.developer_name}\",\ntextColor: \"#FFFFFF\",\ntextSize: \"10\",\nshadowColor: \"#26000000\",\nshadowRadius: \"2\",\nshadowDx: \"0\",\nshadowDy: \"2\",\nmaxLines: \"1\"\n},\n{\nid: \"flex_legacy_container\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nmarginTop: \"7\",\nflexDirection: \"row\",\nchildren: [\n{\nid: \"function_desc\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"\u529f\u80fd\",\ntextColor: \"#FFFFFF\",\ntextSize: \"10\",\nshadowColor: \"#26000000\",\nshadowRadius: \"2\",\nshadowDx: \"0\",\nshadowDy: \"2\",\nonTap: {\ntype: \"openAppFunctionDesc\"\n}\n},\n{\nid: \"split_line_01\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \" | \",\ntextColor: \"#FFFFFF\",\ntextSize: \"10\",\nshadowColor: \"#26000000\",\nshadowRadius: \"2\",\nshadowDx: \"0\",\nshadowDy: \"2\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"permission\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"\u6743\u9650\",\ntextColor: \"#FFFFFF\",\ntextSize: \"10\",\nshadowColor: \"#26000000\",\nshadowRadius: \"2\",\nshadowDx: \"0\",\nshadowDy: \"2\",\nonTap: {\ntype: \"openAppPermission\"\n}\n},\n{\nid: \"split_line_02\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \" | \",\ntextColor: \"#FFFFFF\",\ntextSize: \"10\",\nshadowColor: \"#26000000\",\nshadowRadius: \"2\",\nshadowDx: \"0\",\nshadowDy: \"2\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nid: \"privacy_policy\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"\u9690\u79c1\",\ntextColor: \"#FFFFFF\",\ntextSize: \"10\",\nonTap: {\ntype: \"openAppPolicy\"\n}\n},\n{\nid: \"privacy_policy\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\nmarginLeft: \"8\",\ntext: \"${'\u7248\u672c\u53f7:' + tpl_info.dynamic_creative.app_version}\",\ntextColor: \"#FFFFFF\",\ntextSize: \"10\",\nshadowColor: \"#26000000\",\nshadowRadius: \"2\",\nshadowDx: \"0\",\nshadowDy: \"2\",\nonTap: {\ntype: \"clickEvent\"\n}\n}\n]\n}\n]\n},\n{\nid: \"bottom_card_container\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nlayoutGravity: \"bottom\",\nbackground: \"#57000000\",\nborderRadius: \"5\",\nmarginLeft: \"16\",\nmarginRight: \"16\",\nmarginBottom: \"16\",\nflexDirection: \"column\",\nchildren: [\n{\nid: \"top_container\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"70\",\nmarginTop: \"16\",\nmarginLeft: \"16\",\nmarginRight: \"16\",\nflexDirection: \"row\",\nchildren: [\n{\nid: \"card_icon\",\nname: \"Image\",\nwidth: \"70\",\nheight: \"70\",\nflexShrink: \"0\",\nborderRadius: \"10\",\nsrc: \"${icon.url}\",\nscaleType: \"fitXY\"\n},\n{\nid: \"bottom_text_container\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"70\",\nflexDirection: \"column\",\nmarginLeft: \"5\",\njustifyContent: \"space_between\",\nchildren: [\n{\nid: \"text_top_container\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nflexDirection: \"row\",\nchildren: [\n{\nid: \"card_title_text\",\nname: \"Text\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\ntext: \"${source==null||source==''?app.app_name:source}\",\ntextColor: \"#FFFFFF\",\ntextStyle: \"bold\",\ntextSize: \"18\",\nellipsize: \"end\",\nmaxLines: \"1\"\n}\n]\n},\n{\nid: \"card_content_text\",\nname: \"Text\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\ntext: \"${title}\",\ntextColor: \"#FFFFFF\",\ntextSize: \"14\",\nmaxLine: \"2\",\nellipsize: \"end\"\n}\n]\n}\n]\n},\n{\nid: \"card_download_btn\",\nname: \"Text\",\nwidth: \"match_parent\",\nheight: \"36\",\nbackground: \"#FA6725\",\nmarginTop: \"8\",\nmarginBottom: \"16\",\nmarginLeft: \"16\",\nmarginRight: \"16\",\ntext: \"${button_text==null||button_text==''?'\u67e5\u770b\u8be6\u60c5':button_text}\",\ntextAlign: \"center\",\ntextColor: \"#ffffff\",\nborderRadius: \"18\",\ntextSize: \"16\"\n}\n]\n},\n{\nid: \"corver_container\",\nname: \"FrameLayout\",\nwidth: \"match_parent\",\nheight: \"match_parent\",\nbackground: \"#CC000000\",\nonTap: {\ntype: \"clickEvent\"\n},\nvisibility: \"gone\",\nchildren: [\n{\nid: \"center_container\",\nname: \"FlexLayout\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nflexDirection: \"column\",\nlayoutGravity: \"center\",\nmarginLeft: \"55\",\nmarginRight: \"55\",\nalignItems: \"center\",\nchildren: [\n{\nid: \"logo_image\",\nname: \"Image\",\nwidth: \"70\",\nheight: \"70\",\nmarginTop: \"0\",\nscaleType: \"fitXY\",\nsrc: \"${icon.url}\",\nborderRadius: \"10\"\n},\n{\nid: \"logo_text\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"${source==null||source==''?app.app_name:source}\",\npaddingLeft: \"2\",\npaddingRight: \"2\",\npaddingTop: \"2\",\npaddingBottom: \"2\",\nmarginTop: \"12\",\ntextColor: \"#ffffff\",\ntextAlign: \"center\",\ntextStyle: \"bold\",\ntextSize: \"20\",\nborderRadius: \"2\",\nmaxLines: \"1\",\nalignSelf: \"center\"\n},\n{\nid: \"cover_content_text\",\nname: \"Text\",\nwidth: \"wrap_content\",\nheight: \"wrap_content\",\ntext: \"${title}\",\npaddingLeft: \"2\",\npaddingRight: \"2\",\npaddingTop: \"2\",\npaddingBottom: \"2\",\nmarginTop: \"12\",\ntextColor: \"#ffffff\",\ntextAlign: \"center\",\ntextSize: \"16\",\nborderRadius: \"2\",\nellipsize: \"end\",\nmaxLines: \"2\",\nalignSelf: \"center\"\n},\n{\nid: \"button\",\nname: \"Text\",\nwidth: \"match_parent\",\nheight: \"36\",\ntext: \"${button_text==null||button_text==''?'\u67e5\u770b\u8be6\u60c5':button_text}\",\npaddingLeft: \"4\",\npaddingRight: \"4\",\npaddingTop: \"5\",\npaddingBottom: \"5\",\nmarginTop: \"20\",\ntextColor: \"#ffffff\",\nbackground: \"#FA6725\",\ntextAlign: \"center\",\ntextSize: \"15\",\nborderRadius: \"18\",\nmaxLines: \"1\",\nalignSelf: \"center\"\n}\n]\n}\n]\n}\n]\n}\n}";
            // Case 2 comes just before default, so it returns the same text as any unlisted id.
            // Giving case 2 a return of its own would split it from the fallback.
            case 2:
            // Any id without a label lands here, including 0, 1, 6, 17 and negatives, and every
            // branch returns a non-null literal. Callers therefore always get some template, and
            // an unknown id does not show up as an error.
            default:
                // A row with the text column first and the media frame second, the reverse of
                // template 4. The column is fixed at 90 high and uses space_between, which keeps
                // the title at the top and the source row at the bottom. The frame is 138 wide
                // with flexShrink 0, so on narrow widths the text column shrinks instead. The
                // source text is 154 wide, grows with flexGrow 2 and ends in an ellipsis. The
                // image always uses centerCrop instead of template 4's per-image_mode choice, but
                // the image and video availability sets, including the extra 166, are the same.
                // The play and pause actions point at the frame id ending in 0e525b, so a copied
                // template must rename the frame and both nodeId values together.
                return "{\ntemplate_info: {\nsdk_version: \"2.0.0\"\n},\nmain_template: {\nflexDirection: \"row\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nflexWrap: \"nowrap\",\njustifyContent: \"space_around\",\nalignItems: \"flex_start\",\npaddingTop: 16,\npaddingLeft: 16,\npaddingBottom: 16,\npaddingRight: 16,\nborderWidth: 0,\nbackground: \"#ffffff\",\nid: \"root\",\nname: \"FlexLayout\",\nchildren: [\n{\nflexDirection: \"column\",\nwidth: \"match_parent\",\nheight: \"90\",\nflexWrap: \"nowrap\",\njustifyContent: \"space_between\",\nalignItems: \"flex_start\",\nborderColor: \"#000000\",\nborderWidth: 0,\nbackground: \"transparent\",\nflexGrow: 2,\nflexShrink: 2,\nid: \"c54c94\",\nname: \"FlexLayout\",\nchildren: [\n{\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nmarginRight: 23,\nborderColor: \"#000000\",\nborderWidth: 0,\nbackground: \"transparent\",\ntextSize: 15,\ntextColor: \"#222222\",\ntextAlign: \"left\",\nlines: 1,\nmaxLines: 1,\ntext: \"${title}\",\nid: \"b0040a\",\nname: \"Text\",\nellipsize: \"end\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nflexDirection: \"row\",\nflexWrap: \"nowrap\",\nalignItems: \"flex_start\",\njustifyContent: \"space_between\",\nwidth: \"match_parent\",\nheight: \"wrap_content\",\nid: \"virtualRowFlexLayout_c54c94\",\nalginItems: \"center\",\nname: \"FlexLayout\",\nchildren: [\n{\nwidth: \"154\",\nheight: \"wrap_content\",\npaddingTop: 2,\npaddingLeft: 2,\npaddingBottom: 2,\npaddingRight: 0,\nborderColor: \"#000000\",\nborderWidth: 0,\nellipsize: \"end\",\nbackground: \"transparent\",\ntextSize: 13,\ntextColor: \"#999999\",\ntextAlign: \"left\",\nlines: 1,\nmaxLines: 1,\ntext: \"${source != null&&source!='' ? source : app.app_name}\",\nflexGrow: 2,\nflexShrink: 0,\nid: \"e6997a\",\nname: \"Text\",\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nwidth: 15,\nheight: 11,\nmarginRight: 23,\npaddingTop: 2,\npaddingLeft: 4,\npaddingBottom: 2,\npaddingRight: 4,\nborderColor: \"rgba(255, 255, 255, 0.2)\",\nborderWidth: 1,\nborderRadius: 8,\nbackground: \"transparent\",\ntextSize: 10,\ntextColor: \"rgba(22, 24, 35, 0.34)\",\ntextAlign: \"center\",\nlines: 2,\nflexShrink: \"0\",\nmaxLines: 2,\nsrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_close_gray.png\",\nid: \"0f9ce8\",\nname: \"Image\",\nonTap: {\ntype: \"dislike\"\n}\n}\n]\n}\n],\nonTap: {\ntype: \"clickEvent\"\n}\n},\n{\nwidth: 138,\nratio: 1.52,\nborderColor: \"#000000\",\nborderWidth: 0,\nbackground: \"transparent\",\nscaleType: \"centerInside\",\nid: \"0e525b\",\nflexShrink: \"0\",\nname: \"FrameLayout\",\nchildren: [\n{\nwidth: \"match_parent\",\nheight: \"match_parent\",\nsrc: \"${image[0].url}\",\navailability: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available':'unavailable'}\",\nscaleType: \"centerCrop\",\nisBgGaussianBlur: true,\nid: \"videoImageBudgetImage_0e525b\",\nname: \"Image\"\n},\n{\nwidth: \"match_parent\",\nheight: \"match_parent\",\navailability: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available':'unavailable'}\",\nsrc: \"${video.video_url}\",\nid: \"VideoPlaceholder\",\nname: \"VideoPlaceholder\",\nonTap: {\ntype: \"pauseVideo\",\nsuccess: {\ntype: \"onShow\",\nnodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n}\n}\n},\n{\nid: \"6d716b\",\nname: \"Image\",\nwidth: \"44\",\nheight: \"15\",\nmarginBottom: 0,\nmarginRight: 0,\npaddingTop: 0,\npaddingBottom: 0,\nlayoutGravity: \"bottom|right\",\nscaleType: \"fitXY\",\nsrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_logoAd.png\",\nflexShrink: \"1\",\nonTap: {\ntype: \"openPolicy\"\n}\n},\n{\nbackground: \"#60000000\",\nvisibility: \"gone\",\nwidth: \"match_parent\",\nheight: \"match_parent\",\nid: \"convertViewShowPlayButtonFrame_0e525b\",\nname: \"FrameLayout\",\nchildren: [\n{\nwidth: 50,\nheight: 50,\nsrc: \"https://sf3-fe-tos.pglstatp-toutiao.com/obj/csj-sdk-static/resources/bu_play.png\",\nscaleType: \"fitCenter\",\nlayoutGravity: \"center\",\nid: \"convertViewShowPlayButton_0e525b\",\nname: \"Image\"\n}\n],\nonTap: {\ntype: \"playVideo\",\nsuccess: {\ntype: \"onDismiss\",\nnodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n}\n}\n}\n],\nonTap: {\ntype: \"clickEvent\"\n}\n}\n],\nonTap: {\ntype: \"clickEvent\"\n}\n}\n}";
        }
    }
}
