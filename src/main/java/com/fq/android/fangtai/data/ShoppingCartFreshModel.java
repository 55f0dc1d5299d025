/*
 * Groups one shop's order data with the list of cart item models under it. That data is the shop
 * name and ids, order number, item id, carriage, status and paid price. All fields start as null,
 * and the accessors only store and return them.
 */
package com.fq.android.fangtai.data;

import java.util.List;

public class ShoppingCartFreshModel {
    private String shopname ;
    private String shopuuid ;
    private String indentuuid ;
    private String indentNumber ;
    private String skuuid ;
    /**
     * carriage and pay_price are kept as text, so totals need parsing first; new
     * BigDecimal("5.00").add(new BigDecimal("12.50")) gives 17.50.
     */
    private String carriage ;
    private String status ;
    private String pay_price ;
    /**
     * Null until setMdatas is called, and returned by reference from getMdatas, so edits to the
     * returned list change this model.
     */
    private List<ShoopingCartItemModel>mdatas;

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopuuid() {
        return shopuuid;
    }

    public void setShopuuid(String shopuuid) {
        this.shopuuid = shopuuid;
    }

    public String getIndentuuid() {
        return indentuuid;
    }

    public void setIndentuuid(String indentuuid) {
        this.indentuuid = indentuuid;
    }

    public String getIndentNumber() {
        return indentNumber;
    }

    public void setIndentNumber(String indentNumber) {
        this.indentNumber = indentNumber;
    }

    public String getSkuuid() {
        return skuuid;
    }

    public void setSkuuid(String skuuid) {
        this.skuuid = skuuid;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public String getShopname() {
        return shopname;
    }

    public String getCarriage() {
        return carriage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public List<ShoopingCartItemModel> getMdatas() {
        return mdatas;
    }

    public void setMdatas(List<ShoopingCartItemModel> mdatas) {
        this.mdatas = mdatas;
    }
}
