// Stand-in for cn.wandersnail.http (easy-http): a request's configuration, known to callers only by its
// R8 name: b = call timeout in seconds (0: the client's defaults), c = request headers,
// g = retry once on a connection failure.
package cn.wandersnail.http;

import java.util.Map;

public class b_2 {
    public int b;
    public Map<String, String> c;
    public boolean g;
}
