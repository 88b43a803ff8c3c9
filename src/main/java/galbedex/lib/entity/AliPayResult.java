package galbedex.lib.entity;

import java.util.Map;

/**
 * 支付宝支付结果，由PayTask.payV2返回的Map构造
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
        this.memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return this.resultStatus;
    }

    public String getResult() {
        return this.result;
    }

    public String getMemo() {
        return this.memo;
    }
}
