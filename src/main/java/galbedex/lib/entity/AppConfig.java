package galbedex.lib.entity;

/**
 * APP配置
 */
public class AppConfig {
    private Boolean showAd;
    private AdCtrl adCtrl;
    private String wxAppId;
    private Boolean showTrial;
    private RefundConfig refundConfig;
    private MobTechApp mobTechApp;
    private Boolean userAgreementCheckedRequiredWhenPaying;
    private Boolean showOrderConfirm;
    /**
     * 是否收费
     */
    private Boolean charge;

    public Boolean getShowAd() {
        return this.showAd;
    }

    public AdCtrl getAdCtrl() {
        return this.adCtrl;
    }

    public String getWxAppId() {
        return this.wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public Boolean getShowTrial() {
        return this.showTrial;
    }

    public RefundConfig getRefundConfig() {
        return this.refundConfig;
    }

    public void setRefundConfig(RefundConfig refundConfig) {
        this.refundConfig = refundConfig;
    }

    public MobTechApp getMobTechApp() {
        return this.mobTechApp;
    }

    public Boolean getUserAgreementCheckedRequiredWhenPaying() {
        return this.userAgreementCheckedRequiredWhenPaying;
    }

    public Boolean getShowOrderConfirm() {
        return this.showOrderConfirm;
    }

    public Boolean getCharge() {
        return this.charge;
    }
}
