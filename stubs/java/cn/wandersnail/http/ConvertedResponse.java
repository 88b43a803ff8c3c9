// Stand-in for cn.wandersnail.http (easy-http): the result of a blocking request; b = the converted body.
package cn.wandersnail.http;

public class ConvertedResponse<T> {
    public T b;
}
