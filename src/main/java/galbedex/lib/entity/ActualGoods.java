package galbedex.lib.entity;

/**
 * 实物商品
 */
public class ActualGoods {
    private Integer id;
    private String name;
    private String nowPrice;
    private String originPrice;

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNowPrice() {
        return this.nowPrice;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }
}
