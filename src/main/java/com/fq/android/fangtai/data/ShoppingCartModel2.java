/*
 * One flat, mutable row type serves every kind of list entry. The type string says which fields
 * matter, but nothing here enforces that, so a header row may still carry item values. Every field
 * is a String or boolean with a plain setter, and Serializable lets a whole list of rows be
 * written with Java serialization. Two flags, checked and is_edit_status, hold screen state and
 * default to false.
 */
package com.fq.android.fangtai.data;

import java.io.Serializable;

/**
 * One row of the goods carts and of the checkout list: a shop header (type "BT"), an item ("Item") or the shop's checkout row ("JS"); item_type holds the shop's name.
 */
public class ShoppingCartModel2 implements Serializable {
    /**
     * Any string is accepted; the class does not limit it to the three row kinds.
     */
    private String type;
    /**
     * uuid, productUuid, skuUuid, shopuuid, shopdetail_uuid and indentUuid are six separate
     * fields; setting one never fills another.
     */
    private String uuid;
    private String productUuid;
    private String skuUuid;
    private String shopuuid;
    private String shopdetail_uuid;
    private String indentUuid;
    private String item_type;
    private String product_name;
    private String skuname;
    private String img_url;
    private String description;
    /**
     * price, number and total_price are independent strings, and total_price is not computed from
     * price times number here. A caller that changes number must update total_price itself, for
     * example number "2" at price "15" needs total_price "30".
     */
    private String price;
    private String number;
    private String total_price;
    /**
     * The stock is text kept apart from number; the class never checks number against it.
     */
    private String stock_num;
    private String status;
    private boolean checked;
    /**
     * Its accessor is is_edit_status(), named like the field rather than isIs_edit_status, so code
     * that finds accessors by name must use that spelling.
     */
    private boolean is_edit_status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getSkuUuid() {
        return skuUuid;
    }

    public void setSkuUuid(String skuUuid) {
        this.skuUuid = skuUuid;
    }

    public String getShopuuid() {
        return shopuuid;
    }

    public void setShopuuid(String shopuuid) {
        this.shopuuid = shopuuid;
    }

    public String getShopdetail_uuid() {
        return shopdetail_uuid;
    }

    public void setShopdetail_uuid(String shopdetail_uuid) {
        this.shopdetail_uuid = shopdetail_uuid;
    }

    public String getIndentUuid() {
        return indentUuid;
    }

    public void setIndentUuid(String indentUuid) {
        this.indentUuid = indentUuid;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSkuname() {
        return skuname;
    }

    public void setSkuname(String skuname) {
        this.skuname = skuname;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setIs_edit_status(boolean is_edit_status) {
        this.is_edit_status = is_edit_status;
    }

    public boolean is_edit_status() {
        return is_edit_status;
    }
}
