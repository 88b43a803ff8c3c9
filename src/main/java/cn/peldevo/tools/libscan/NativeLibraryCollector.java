package cn.peldevo.tools.libscan;

import android.text.TextUtils;

import cn.peldevo.FlySDK;
import cn.peldevo.commons.ClientInfo;
import cn.peldevo.commons.CollectPolicy;
import cn.peldevo.commons.FlyProduct;
import cn.peldevo.commons.NetworkPolicy;
import cn.peldevo.commons.ProductInfo;
import cn.peldevo.commons.ServerConfig;
import cn.peldevo.commons.strings.StringDecoder;
import cn.peldevo.tools.FlyLog;
import cn.peldevo.tools.network.NetCommunicator;
import cn.peldevo.tools.network.NetworkHelper;
import cn.peldevo.tools.utils.DH;
import cn.peldevo.tools.xcrash.XCrash;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class NativeLibraryCollector {

    private static Object postSignedRequest(HashMap<String, Object> hashMap, String str) throws Throwable {
        if (!NetworkPolicy.isAllowed()) {
            return null;
        }
        NetworkHelper.NetworkTimeOut networkTimeOut = new NetworkHelper.NetworkTimeOut();
        networkTimeOut.readTimout = 10 * 1000;
        networkTimeOut.connectionTimeout = 10 * 1000;
        return new NetCommunicator(1024, "ceeef5035212dfe7c6a0acdc0ef35ce5b118aab916477037d7381f85c6b6176fcf57b1d1c3296af0bb1c483fe5e1eb0ce9eb2953b44e494ca60777a1b033cc07",
                "191737288d17e660c4b61440d5d14228a0bf9854499f9d68d8274db55d6d954489371ecf314f26bec236e58fac7fffa9b27bcf923e1229c4080d49f7758739e5bd6014383ed2a75ce1be9b0ab22f283c5c5e11216c5658ba444212b6270d629f2d615b8dfdec8545fb7d4f935b0cc10b6948ab4fc1cb1dd496a8f94b51e888dd", networkTimeOut).requestSynchronized(hashMap, str, false);
    }

    private static boolean isAsciiLetter(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    private static boolean isIdentifierPart(char c) {
        return isAsciiLetter(c) || (c >= '0' && c <= '9') || c == '_';
    }

    public static synchronized Set<String> collectLibraries(int i) {
        if (CollectPolicy.isEnabled()) {
            try {
                return collectLibrariesByType(i);
            } catch (Throwable t) {
                FlyLog.getInstance().d(t);
            }
        }
        return null;
    }

    private static boolean isParserState(Object[] state) {
        return state.length >= 3 && (state[0] instanceof Set) && (state[1] instanceof StringBuilder);
    }

    private static boolean isQualifiedName(String str) {
        if (str != null && str.length() >= 3 && isAsciiLetter(str.charAt(0))) {
            boolean hasDot = false;
            boolean atSegmentStart = true;
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (charAt == '.') {
                    if (atSegmentStart) {
                        return false;
                    }
                    hasDot = true;
                    atSegmentStart = true;
                } else if (atSegmentStart) {
                    if (!isAsciiLetter(charAt)) {
                        return false;
                    }
                    atSegmentStart = false;
                } else if (!isIdentifierPart(charAt)) {
                    return false;
                }
            }
            return hasDot && !atSegmentStart;
        }
        return false;
    }

    public static List<String> fetchLibraryList() {
        final List[] result = {null};
        try {
            DH.requester(FlySDK.getContext()).getDetailNetworkTypeForStatic().request(new DH.DHResponder() {
                @Override
                public void onResponse(DH.DHResponse response) throws Throwable {
                    try {
                        HashMap hashMap = new HashMap();
                        String clientInfo = ClientInfo.get();
                        String productInfo = ProductInfo.get((FlyProduct) null);
                        hashMap.put(StringDecoder.decode("006ekk5fiRg+fd"), clientInfo);
                        hashMap.put(StringDecoder.decode("006ekkk?fifk"), DH.SyncMtd.getPackageName());
                        hashMap.put(StringDecoder.decode("006ekkPee(gEek"), DH.SyncMtd.getAppVersion());
                        hashMap.put(StringDecoder.decode("0043edehejed"), productInfo);
                        hashMap.put(StringDecoder.decode("004khej"), DH.SyncMtd.getPlatformCode());
                        hashMap.put(StringDecoder.decode("011fgjUghelekfiFj?fd$kg"), response.getDetailNetworkTypeForStatic());
                        hashMap.put(StringDecoder.decode("009he$gjKj_hlNkhZge+j"), 0);
                        HashMap hashMap2 = (HashMap) NativeLibraryCollector.postSignedRequest(hashMap, ServerConfig.getInstance().getUrl("gcfg") + "/v2/vpl");
                        if (hashMap2 != null && hashMap2.size() != 0) {
                            List list = (List) hashMap2.get(StringDecoder.decode("004k3fifkgj"));
                            if (list != null && !list.isEmpty()) {
                                String string = list.toString();
                                FlyLog.getInstance().d(string);
                                result[0] = list;
                            }
                        }
                    } catch (Throwable t) {
                        FlyLog.getInstance().d(t);
                    }
                }
            });
        } catch (Throwable t) {
        }
        return result[0];
    }

    public static Set<String> collectLibrariesByType(int i) throws Throwable {
        String str;
        String[] libraries = null;
        if (i != 6 && i != 7) {
            return Collections.emptySet();
        }
        if (i != 6) {
            List<String> fetchLibraryList = fetchLibraryList();
            str = "7";
            if (fetchLibraryList != null && !fetchLibraryList.isEmpty()) {
                libraries = fetchLibraryList.toArray(new String[0]);
            }
        } else {
            str = "";
        }
        String report = XCrash.getP(str, libraries);
        return (report == null || report.trim().isEmpty()) ? Collections.emptySet() : parseLibraries(i, report);
    }

    private static Set<String> parseLibraries(int i, String str) {
        if (i == 6) {
            return parseText(str);
        }
        if (i != 7) {
            return Collections.emptySet();
        }
        return splitCommaList(str);
    }

    public static Set<String> parseText(String str) {
        if (str != null && !str.isEmpty()) {
            Object NewParserState = newParserState();
            feedParser(NewParserState, str);
            return extractResult(NewParserState);
        }
        return Collections.emptySet();
    }

    private static Set<String> splitCommaList(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                String[] split = data.trim().split(",");
                HashSet qualifier = new HashSet(split.length);
                Collections.addAll(qualifier, split);
                return qualifier;
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    public static void feedParser(Object oParser, String body) {
        if ((oParser instanceof Object[]) && body != null && body.length() != 0) {
            Object[] state = (Object[]) oParser;
            if (isOpenForInput(state)) {
                Set<String> set = (Set) state[0];
                StringBuilder builder = (StringBuilder) state[1];
                builder.append(body);
                int i = 0;
                for (int end = 0; end < builder.length(); end++) {
                    if (builder.charAt(end) == '\n') {
                        extractLibraryLine(set, builder.substring(i, end));
                        i = end + 1;
                    }
                }
                if (i > 0) {
                    builder.delete(0, i);
                }
            }
        }
    }

    public static Object newParserState() {
        return new Object[]{new LinkedHashSet(), new StringBuilder(), Boolean.FALSE};
    }

    private static Set<String> extractResult(Object oParser) {
        if (!(oParser instanceof Object[])) {
            return Collections.emptySet();
        }
        Object[] parser = (Object[]) oParser;
        if (!isParserState(parser)) {
            return Collections.emptySet();
        }
        flushLine(parser);
        return (Set) parser[0];
    }

    public static String buildReport(Object oParser) {
        if (!(oParser instanceof Object[])) {
            return "";
        }
        Object[] parser = (Object[]) oParser;
        if (!isParserState(parser)) {
            return "";
        }
        flushLine(parser);
        Set<String> result = (Set) parser[0];
        if (result.isEmpty()) {
            return "";
        }
        StringBuilder report = new StringBuilder(result.size() * 32);
        for (String libraryPath : result) {
            report.append(StringDecoder.decode("012ked:fi$eIfkBgfeWegXg6jj"))
                    .append(libraryPath)
                    .append('\n');
        }
        return report.toString();
    }

    private static boolean isOpenForInput(Object[] state) {
        return isParserState(state) && !Boolean.TRUE.equals(state[2]);
    }

    private static boolean isPathChar(char c) {
        return isIdentifierPart(c) || c == '.';
    }

    private static void flushLine(Object[] state) {
        if (!isOpenForInput(state)) {
            return;
        }
        Set<String> set = (Set) state[0];
        StringBuilder builder = (StringBuilder) state[1];
        if (builder.length() > 0) {
            extractLibraryLine(set, builder.toString());
            builder.setLength(0);
        }
        state[2] = Boolean.TRUE;
    }

    private static void extractLibraryLine(Set<String> result, String key) {
        if (key != null) {
            String trim = key.trim();
            if (!trim.isEmpty()) {
                int indexOf = trim.toLowerCase(Locale.US).indexOf(StringDecoder.decode("012ked'fiUeXfkSgfe$eg]g*jj"));
                if (indexOf >= 0) {
                    int start = indexOf + StringDecoder.decode("012ked0fi)eKfkUgfeKegYg5jj").length();
                    while (start < trim.length() && isSeparator(trim.charAt(start))) {
                        start++;
                    }
                    int skipPathChars = skipPathChars(trim, start);
                    if (skipPathChars > start) {
                        String substring = trim.substring(start, skipPathChars);
                        if (isQualifiedName(substring)) {
                            result.add(substring);
                        }
                    }
                }
            }
        }
    }

    private static boolean isSeparator(char c) {
        return Character.isWhitespace(c) || c == '\"' || c == '\'';
    }

    private static int skipPathChars(String str, int i) {
        while (i < str.length() && isPathChar(str.charAt(i))) {
            i++;
        }
        return i;
    }
}
