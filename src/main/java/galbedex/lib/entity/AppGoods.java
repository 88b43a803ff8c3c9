package galbedex.lib.entity;

/**
 * 应用的商品（会员）
 */
public class AppGoods {
    private Integer id;
    private String name;
    private Integer type;
    private String nowPrice;
    private String originPrice;
    private boolean recommend;
    /**
     * 本地的选中状态
     */
    private boolean checked;

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getType() {
        return this.type;
    }

    public String getNowPrice() {
        return this.nowPrice;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public boolean getRecommend() {
        return this.recommend;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
