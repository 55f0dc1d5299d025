/*
 * Holds a status string, an error message and a list of order records, where each record nests a
 * Shop and a list of IndentDetailList line items, and each line item nests a Product and a Sku.
 * Each class here only stores values through paired setters and getters: none derives, validates
 * or converts anything, so prices, counts, times and flags stay exactly the Strings they were set
 * to. Because the nested classes are non-static inner classes, an OrderListFreshBean must exist
 * before any Data, Shop, IndentDetailList, Sku or Product can be created. Any field whose setter
 * was never called reads back as null.
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Top of the tree: status, errorMessage and data are independent of one another, so setting
 * errorMessage does not clear data or change status, and each getter returns exactly what was last
 * set.
 */
public class OrderListFreshBean {

    /**
     * Kept verbatim as text; nothing in this class compares it to any value, so its meaning is
     * decided wherever getStatus is read. It is separate from the per-record Data.status.
     */
    private String status;
    private String errorMessage;
    /**
     * Null until setData is called, so a caller looping over getData() must check for null as well
     * as for an empty list.
     */
    private List<Data> data;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null if setStatus was never called; no default value is supplied.
     */
    public String getStatus() {
        return status;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes made to that list show up
     * through getData.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's contents.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Non-static inner class: every Data holds a hidden reference to an enclosing
     * OrderListFreshBean and can only be constructed through one, for example outer.new Data().
     * The same rule applies to Shop, IndentDetailList, Sku and Product below.
     */
    public class Data {

        /**
         * Identifier of this record as plain text; IndentDetailList.indentUuid is a separate
         * String, and nothing here keeps the two equal.
         */
        private String uuid;
        private String indentNumber;
        private String overtimeService;
        private String otRemark;
        private String userUuid;
        /**
         * shopUuid and the nested shop object are set by separate calls, so shopUuid need not
         * equal shop.getUuid() unless whoever fills the bean makes it so.
         */
        private String shopUuid;
        /**
         * Null until setShop is called; in that state a chained call such as getShop().getName()
         * throws NullPointerException.
         */
        private Shop shop;
        private String receiver;
        private String phone;
        /**
         * The field, setter and getter all use this exact spelling, so callers reach the property
         * only as getReceiveAdress and setReceiveAdress.
         */
        private String receiveAdress;
        /**
         * Stored as given; Shop carries its own computeType, and the two fields are not linked
         * here.
         */
        private String comeputType;
        /**
         * carriage, totalPrice and payPrice are Strings, not numbers, and no arithmetic ties them
         * together here. A caller that needs totalPrice plus carriage must parse each value and
         * handle null or non-numeric text itself.
         */
        private String carriage;
        private String totalPrice;
        private String payPrice;
        /**
         * Per-record status, independent of the outer bean's status field; setting one never
         * touches the other.
         */
        private String status;
        /**
         * Times are kept as raw Strings with no format enforced, so sorting or comparing them
         * reliably requires the caller to parse them first.
         */
        private String createdTime;
        private String updatedTime;
        /**
         * A String rather than a boolean, so callers must compare text; a null here is distinct
         * from any text value and matches none of them.
         */
        private String enabled;
        private String version;

        /**
         * The overtime fields on this record have same-named counterparts on Shop. The record and
         * its shop each hold their own copy, and nothing here keeps them in step.
         */
        private String overtimeUnpaid;

        private String overtimeReceive;

        private String overtimeRefund;

        private String remark;

        private String createrUuid;

        /**
         * Null until setIndentDetailList is called; each element carries its own nested Product
         * and Sku.
         */
        private List<IndentDetailList> indentDetailList;


        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setIndentNumber(String indentNumber) {
            this.indentNumber = indentNumber;
        }

        public String getIndentNumber() {
            return indentNumber;
        }

        public void setOvertimeService(String overtimeService) {
            this.overtimeService = overtimeService;
        }

        public String getOvertimeService() {
            return overtimeService;
        }

        public void setOtRemark(String otRemark) {
            this.otRemark = otRemark;
        }

        public String getOtRemark() {
            return otRemark;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public void setShopUuid(String shopUuid) {
            this.shopUuid = shopUuid;
        }

        public String getShopUuid() {
            return shopUuid;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }

        /**
         * Returns the same Shop object that was passed to setShop, so changes made through the
         * returned object are visible from this record.
         */
        public Shop getShop() {
            return shop;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setReceiveAdress(String receiveAdress) {
            this.receiveAdress = receiveAdress;
        }

        public String getReceiveAdress() {
            return receiveAdress;
        }

        public void setComeputType(String comeputType) {
            this.comeputType = comeputType;
        }

        public String getComeputType() {
            return comeputType;
        }

        public void setCarriage(String carriage) {
            this.carriage = carriage;
        }

        public String getCarriage() {
            return carriage;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Keeps the given list reference as is, so passing one list to two Data objects would make
         * both show the same line items.
         */
        public void setIndentDetailList(List<IndentDetailList> indentDetailList) {
            this.indentDetailList = indentDetailList;
        }

        /**
         * Returns the live list rather than a copy.
         */
        public List<IndentDetailList> getIndentDetailList() {
            return indentDetailList;
        }

        public void setOvertimeUnpaid(String overtimeUnpaid) {
            this.overtimeUnpaid = overtimeUnpaid;
        }

        public String getOvertimeUnpaid() {
            return overtimeUnpaid;
        }

        public void setOvertimeReceive(String overtimeReceive) {
            this.overtimeReceive = overtimeReceive;
        }

        public String getOvertimeReceive() {
            return overtimeReceive;
        }

        public void setOvertimeRefund(String overtimeRefund) {
            this.overtimeRefund = overtimeRefund;
        }

        public String getOvertimeRefund() {
            return overtimeRefund;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setCreaterUuid(String createrUuid) {
            this.createrUuid = createrUuid;
        }

        public String getCreaterUuid() {
            return createrUuid;
        }

    }

    /**
     * Holds a store's settings as plain Strings. Nothing here interprets carriageRule or
     * carriageValue, so any shipping cost built from them is worked out by whoever reads them.
     */
    public class Shop {

        private String uuid;
        private String shopCode;
        private String name;
        private String showType;
        private String adress;
        private String computeType;
        private String serviceDesc;
        private String logisticsDesc;
        /**
         * Kept as text, so comparing ranks with String.compareTo puts "10" before "2"; numeric
         * ordering requires parsing first.
         */
        private String rank;
        private String contact;
        private String status;
        private String overtimeUnpaid;
        private String overtimeReceive;
        private String overtimeService;
        private String overtimeRefund;
        /**
         * A String flag whose allowed values the setter does not check; any text, or null, is
         * stored.
         */
        private String refundOnly;
        private String carriageRule;
        private String carriageValue;
        /**
         * The payment fields and key strings below are ordinary fields with public setters and
         * getters, stored and returned unchanged with no encoding or checks applied.
         */
        private String wechat;
        private String alipay;
        private String wechatPrivateKey;
        private String wechatPublicKey;
        private String alipayPrivateKey;
        private String alipayPublicKey;
        private String createdTime;
        private String createrUuid;
        private String updatedTime;
        private String updaterUuid;
        private String enabled;
        /**
         * The three invoice fields are independent Strings; setting one does not affect the other
         * two.
         */
        private String invoiceForm;
        private String invoiceHead;
        private String invoiceType;
        /**
         * Also a String, so two versions compared as text order "10" before "9"; numeric
         * comparison needs parsing.
         */
        private String version;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getShowType() {
            return showType;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getAdress() {
            return adress;
        }

        public void setComputeType(String computeType) {
            this.computeType = computeType;
        }

        public String getComputeType() {
            return computeType;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public String getServiceDesc() {
            return serviceDesc;
        }

        public void setLogisticsDesc(String logisticsDesc) {
            this.logisticsDesc = logisticsDesc;
        }

        public String getLogisticsDesc() {
            return logisticsDesc;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRank() {
            return rank;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContact() {
            return contact;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setOvertimeUnpaid(String overtimeUnpaid) {
            this.overtimeUnpaid = overtimeUnpaid;
        }

        public String getOvertimeUnpaid() {
            return overtimeUnpaid;
        }

        public void setOvertimeReceive(String overtimeReceive) {
            this.overtimeReceive = overtimeReceive;
        }

        public String getOvertimeReceive() {
            return overtimeReceive;
        }

        public void setOvertimeService(String overtimeService) {
            this.overtimeService = overtimeService;
        }

        public String getOvertimeService() {
            return overtimeService;
        }

        public void setOvertimeRefund(String overtimeRefund) {
            this.overtimeRefund = overtimeRefund;
        }

        public String getOvertimeRefund() {
            return overtimeRefund;
        }

        public void setRefundOnly(String refundOnly) {
            this.refundOnly = refundOnly;
        }

        public String getRefundOnly() {
            return refundOnly;
        }

        public void setCarriageRule(String carriageRule) {
            this.carriageRule = carriageRule;
        }

        public String getCarriageRule() {
            return carriageRule;
        }

        public void setCarriageValue(String carriageValue) {
            this.carriageValue = carriageValue;
        }

        public String getCarriageValue() {
            return carriageValue;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWechat() {
            return wechat;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setWechatPrivateKey(String wechatPrivateKey) {
            this.wechatPrivateKey = wechatPrivateKey;
        }

        public String getWechatPrivateKey() {
            return wechatPrivateKey;
        }

        public void setWechatPublicKey(String wechatPublicKey) {
            this.wechatPublicKey = wechatPublicKey;
        }

        public String getWechatPublicKey() {
            return wechatPublicKey;
        }

        public void setAlipayPrivateKey(String alipayPrivateKey) {
            this.alipayPrivateKey = alipayPrivateKey;
        }

        public String getAlipayPrivateKey() {
            return alipayPrivateKey;
        }

        public void setAlipayPublicKey(String alipayPublicKey) {
            this.alipayPublicKey = alipayPublicKey;
        }

        public String getAlipayPublicKey() {
            return alipayPublicKey;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreaterUuid(String createrUuid) {
            this.createrUuid = createrUuid;
        }

        public String getCreaterUuid() {
            return createrUuid;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdaterUuid(String updaterUuid) {
            this.updaterUuid = updaterUuid;
        }

        public String getUpdaterUuid() {
            return updaterUuid;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setInvoiceForm(String invoiceForm) {
            this.invoiceForm = invoiceForm;
        }

        public String getInvoiceForm() {
            return invoiceForm;
        }

        public void setInvoiceHead(String invoiceHead) {
            this.invoiceHead = invoiceHead;
        }

        public String getInvoiceHead() {
            return invoiceHead;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * One line item of an order record. It carries id strings such as skuUuid and shopUuid
     * alongside the nested product and sku objects, and the two kinds are filled independently.
     */
    public class IndentDetailList {

        private String uuid;
        private String indentUuid;
        private String shopUuid;
        /**
         * Not tied to sku.getUuid(): both are set by separate calls and may differ.
         */
        private String skuUuid;
        /**
         * price, count and totalPrice are independent Strings, and nothing computes totalPrice
         * from price times count. For price "12.50" and count "2", the stored totalPrice is
         * whatever was set, not "25.00" automatically.
         */
        private String price;
        private String count;
        private String totalPrice;
        private String status;
        private String createdTime;
        private String updaterUuid;
        private String createrUuid;
        private String updatedTime;
        private String enabled;
        private String version;
        /**
         * product and sku stay null until their setters run, so code reading
         * getProduct().getName() or getSku().getImage() must check both for null.
         */
        private Product product;
        private Sku sku;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setIndentUuid(String indentUuid) {
            this.indentUuid = indentUuid;
        }

        public String getIndentUuid() {
            return indentUuid;
        }

        public void setShopUuid(String shopUuid) {
            this.shopUuid = shopUuid;
        }

        public String getShopUuid() {
            return shopUuid;
        }

        public void setSkuUuid(String skuUuid) {
            this.skuUuid = skuUuid;
        }

        public String getSkuUuid() {
            return skuUuid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }


        public void setUpdaterUuid(String updaterUuid) {
            this.updaterUuid = updaterUuid;
        }

        public String getUpdaterUuid() {
            return updaterUuid;
        }

        public void setCreaterUuid(String createrUuid) {
            this.createrUuid = createrUuid;
        }

        public String getCreaterUuid() {
            return createrUuid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public Product getProduct() {
            return product;
        }

        public void setSku(Sku sku) {
            this.sku = sku;
        }

        public Sku getSku() {
            return sku;
        }
    }

    /**
     * Holds one variant's details. Its price is kept apart from IndentDetailList.price, so the two
     * may differ and neither updates the other.
     */
    public class Sku {

        private String uuid;
        /**
         * Stored as text only; nothing here ties it to the Product held on the same
         * IndentDetailList.
         */
        private String productUuid;
        private String name;
        private String image;
        private String description;
        /**
         * Held as text, so a stock check must parse it; Integer.parseInt would throw
         * NumberFormatException on text that is not a whole number, such as "3.0", and on null.
         */
        private String inventory;
        private String price;
        private String createdTime;
        private String createrUuid;
        private String updatedTime;
        private String updaterUuid;
        private String status;
        private String enabled;
        private String version;
        /**
         * Held as a single String, not a List, so any entries inside it must be split or parsed by
         * the reader.
         */
        private String skuPropertyList;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setProductUuid(String productUuid) {
            this.productUuid = productUuid;
        }

        public String getProductUuid() {
            return productUuid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getInventory() {
            return inventory;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreaterUuid(String createrUuid) {
            this.createrUuid = createrUuid;
        }

        public String getCreaterUuid() {
            return createrUuid;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdaterUuid(String updaterUuid) {
            this.updaterUuid = updaterUuid;
        }

        public String getUpdaterUuid() {
            return updaterUuid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public void setSkuPropertyList(String skuPropertyList) {
            this.skuPropertyList = skuPropertyList;
        }

        public String getSkuPropertyList() {
            return skuPropertyList;
        }
    }

    /**
     * Product details for a line item. Its shopUuid is stored apart from the record's shopUuid and
     * from Shop.uuid, with no check that they match.
     */
    public class Product {

        private String uuid;
        private String shopUuid;
        private String name;
        private String classificationUuid;
        private String brand;
        private String otherLink;
        /**
         * Text like every other field here; it is separate from Shop.rank and is never compared or
         * ordered within this class.
         */
        private String rank;
        private String createdTime;
        private String createrUuid;
        private String updatedTime;
        private String updaterUuid;
        private String status;
        private String enabled;
        private String version;
        private String description;

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setShopUuid(String shopUuid) {
            this.shopUuid = shopUuid;
        }

        public String getShopUuid() {
            return shopUuid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setClassificationUuid(String classificationUuid) {
            this.classificationUuid = classificationUuid;
        }

        public String getClassificationUuid() {
            return classificationUuid;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrand() {
            return brand;
        }

        public void setOtherLink(String otherLink) {
            this.otherLink = otherLink;
        }

        public String getOtherLink() {
            return otherLink;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRank() {
            return rank;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreaterUuid(String createrUuid) {
            this.createrUuid = createrUuid;
        }

        public String getCreaterUuid() {
            return createrUuid;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdaterUuid(String updaterUuid) {
            this.updaterUuid = updaterUuid;
        }

        public String getUpdaterUuid() {
            return updaterUuid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
