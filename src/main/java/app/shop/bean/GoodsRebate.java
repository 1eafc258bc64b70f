/*
 * Holds a goods id with its price and back-money amount. Each field has a getter and a setter, so
 * an instance can be built in code as well as filled by reflection.
 */
package app.shop.bean;

public class GoodsRebate {

    /**
     * Plain int, so setBackMoney(0) and an unset value look the same.
     */
    private int backMoney;
    private String goodsId;
    private int price;

    public int getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(int backMoney) {
        this.backMoney = backMoney;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
