/*
 * Holds one order row as Strings and is Serializable, so a row can be put into an Intent or Bundle
 * extra. Every value, including prices, quantities and the status code, is a String. Comparisons
 * should therefore use equals on a constant, e.g. "PAD".equals(getStatus()), which also returns
 * false instead of throwing when status is null.
 */
package com.fq.android.fangtai.data;

import java.io.Serializable;

/**
 * One order row as the order lists and the confirm screen show it (type "1" course, "2" goods; status NEW, PAD, SHIP, DON, CAL, ING, RFD).
 */
public class OrderAllModel implements Serializable {
    private String orderId;
    private String ordernumber;
    /**
     * A String, so compare with "1".equals(type) rather than parsing it; any other value matches
     * neither the course case nor the goods case.
     */
    private String type;
    private String status;
    private String name;
    private String img_url;
    /**
     * price, num and total_price are independent text fields, and nothing here ties total_price to
     * price times num. A check such as 2 × "39.50" = 79.00 must parse both sides, ideally with
     * BigDecimal to keep cents exact.
     */
    private String price;
    private String num;
    private String instruction;
    private String cost;
    /**
     * cost and rate are free-form Strings, and their units are not fixed by this class.
     */
    private String rate;
    private String total_price;
    /**
     * Text, not a long, so ordering orders by start time requires parsing it first.
     */
    private String starttime;
    private String address1;
    private String address2;
    /**
     * A String, not a boolean, so test its exact text. Boolean.parseBoolean returns true only for
     * "true", ignoring case, and false for everything else, including null.
     */
    private String canReturn;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCanReturn() {
        return canReturn;
    }

    public void setCanReturn(String canReturn) {
        this.canReturn = canReturn;
    }
}
