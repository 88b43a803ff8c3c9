package galbedex.lib.entity;

/**
 * 下单后的支付数据
 */
public class PaymentData {
    private String orderId;
    /**
     * 0：支付宝，1：微信
     */
    private Integer payMethod;
    /**
     * 调起支付的数据；H5支付时为支付页地址
     */
    private String paymentBody;
    private Boolean h5Pay;
    private String wapUrl;

    public String getOrderId() {
        return this.orderId;
    }

    public Integer getPayMethod() {
        return this.payMethod;
    }

    public String getPaymentBody() {
        return this.paymentBody;
    }

    public Boolean getH5Pay() {
        return this.h5Pay;
    }

    public String getWapUrl() {
        return this.wapUrl;
    }
}
