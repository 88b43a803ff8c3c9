// Stand-in for cn.wandersnail.http (easy-http): the library-wide settings (HttpEntry.f().d()).
// c = the JSON parser the library's own JSON converters use.
package cn.wandersnail.http;

import com.github.jalvovia.converter.JsonParserType;

public class HttpConfiguration {
    public JsonParserType c = JsonParserType.GSON;
}
