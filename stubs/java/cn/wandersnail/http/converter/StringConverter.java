// Stand-in for cn.wandersnail.http (easy-http): StringConverter, the body as text.
package cn.wandersnail.http.converter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {
    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
