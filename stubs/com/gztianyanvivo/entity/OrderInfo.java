/* Stand-in for the channel SDK's order entity. */
package com.gztianyanvivo.entity;

public class OrderInfo {
    private String goodsID;
    private String cpOrderID;
    private int count;
    private double amount;
    private String goodsDesc;
    private double price;
    private String goodsName;
    private String extrasParams;

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public double getAmount() {
        return amount;
    }
}
