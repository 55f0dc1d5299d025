/*
 * Holds one order-detail response as plain mutable state: the outer object carries a status
 * string, an error message and one Data. Data carries the order fields plus one Shop and a list of
 * IndentDetailList lines, and each line carries one Sku and one Product. Every leaf value,
 * including those named as prices, counts and times, is a String. No method parses, checks or
 * derives anything, so setters keep whatever is passed, null included. The five nested types are
 * non-static inner classes, so code outside this class creates them through an enclosing instance,
 * as in bean.new Data().
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Root of the tree. Read it top-down through getData(), then Data.getShop() or
 * Data.getIndentDetailList(), checking each step for null because no field gets a default value.
 */
public class OrderDetailNewBean {

    /**
     * Top-level status, separate from Data.status; nothing in this class ties the two together or
     * clears data when this value changes.
     */
    private String status;
    /**
     * Stored independently of status and data; the class does not require it to be null in one
     * case or set in another, so all three may be present at once.
     */
    private String errorMessage;

    /**
     * Only field typed Data; it stays null until setData is called, so getData().getUuid() throws
     * NullPointerException on an object whose data was never set.
     */
    private Data data;

    public void setStatus(String status) {
        this.status = status;
    }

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
     * Replaces the reference outright, with no copy: later changes made through the passed Data
     * show up in this bean, and passing null drops the whole order.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }
    /**
     * The order record itself. Being a non-static inner class, each Data keeps a hidden reference
     * to the OrderDetailNewBean it was created in, and outside code must create it as bean.new
     * Data().
     */
    public class Data {
        private String uuid;
        private String indentNumber;
        /**
         * otRemark and remark are two separate Strings; nothing merges them, so reading one never
         * shows text set on the other.
         */
        private String otRemark;
        /**
         * shopUuid is stored apart from shop; nothing here keeps it equal to getShop().getUuid(),
         * so the two can disagree if they are set separately.
         */
        private String shopUuid;
        private String userUuid;
        private String comeputType;
        /**
         * carriage, totalPrice and payPrice are Strings and are never added or compared here. A
         * caller doing arithmetic must parse them: Double.parseDouble("12.50") gives 12.5, while a
         * null value makes parseDouble throw NullPointerException.
         */
        private String carriage;
        private String totalPrice;
        private String payPrice;
        /**
         * The four overtime fields match fields of the same names on Shop, but each level is
         * stored separately; setting one never changes the other, so the order's values can differ
         * from the shop's.
         */
        private String overtimeUnpaid;
        private String overtimeReceive;
        private String overtimeService;
        private String overtimeRefund;
        /**
         * Receiver details are free-form Strings with no format check; a phone with spaces or a
         * plus sign is kept exactly as given.
         */
        private String receiveAdress;
        private String receiver;
        private String phone;
        private String remark;
        /**
         * Times are plain Strings, not parsed dates, so comparing or sorting them is textual
         * unless the caller parses them first.
         */
        private String createdTime;
        private String createrUuid;
        private String updatedTime;
        /**
         * Order-level status, distinct from the response status on the outer class and from the
         * status fields on Shop and on each line; each is set on its own.
         */
        private String status;
        /**
         * Held as a String rather than a boolean, so a caller testing it must compare text; no
         * default is applied, and an unset value reads back as null.
         */
        private String enabled;
        /**
         * Stored and returned unchanged; nothing in this class increments or compares it.
         */
        private String version;

        /**
         * The single shop for the whole order. It is the only field typed Shop in this file, so
         * Shop data is reached through Data.getShop() alone.
         */
        private Shop shop;

        /**
         * Order lines in the order the list holds them; the list is stored by reference and may be
         * null or empty, so callers iterating it must guard against both.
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

        public void setReceiveAdress(String receiveAdress) {
            this.receiveAdress = receiveAdress;
        }

        public String getReceiveAdress() {
            return receiveAdress;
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

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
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

        public void setShop(Shop shop) {
            this.shop = shop;
        }

        public Shop getShop() {
            return shop;
        }

        public void setIndentDetailList(List<IndentDetailList> indentDetailList) {
            this.indentDetailList = indentDetailList;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this order's lines directly.
         */
        public List<IndentDetailList> getIndentDetailList() {
            return indentDetailList;
        }
    }

    /**
     * Shop profile attached to the order, including its own overtime, carriage and payment
     * settings. Like Data, it is an inner class and needs an enclosing OrderDetailNewBean instance
     * to be created.
     */
    public class Shop {
        private String uuid;
        private String shopCode;
        private String name;
        private String showType;
        private String adress;
        /**
         * Separate from Data.comeputType; no code here copies either field into the other.
         */
        private String computeType;
        private String serviceDesc;
        private String logisticsDesc;
        /**
         * Kept as a String, so ordering shops with compareTo is textual: "10" sorts before "9"
         * unless the caller parses it to a number first.
         */
        private String rank;
        private String contact;
        private String overtimeUnpaid;
        private String overtimeReceive;
        private String overtimeService;
        private String overtimeRefund;
        private String refundOnly;
        /**
         * carriageRule and carriageValue are stored side by side with no logic between them; this
         * class does not compute Data.carriage from them, so any carriage figure comes from Data
         * as set.
         */
        private String carriageRule;
        private String carriageValue;
        /**
         * wechat and alipay are plain Strings passed in and out unchanged; the class does not
         * interpret them.
         */
        private String wechat;
        private String alipay;
        /**
         * The four key fields are held as Strings and returned as stored; nothing in this class
         * reads or transforms them.
         */
        private String wechatPrivateKey;
        private String wechatPublicKey;
        private String alipayPrivateKey;
        private String alipayPublicKey;
        private String createdTime;
        private String createrUuid;
        private String updatedTime;
        private String updaterUuid;
        private String status;
        private String enabled;
        /**
         * The three invoice fields are independent Strings; the class keeps no rule tying
         * invoiceType to invoiceHead or invoiceForm.
         */
        private String invoiceForm;
        private String invoiceHead;
        private String invoiceType;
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
     * One entry of Data's indentDetailList. Each entry pairs its own ids and amounts with one Sku
     * and one Product, and it is an inner class created through an enclosing OrderDetailNewBean.
     */
    public class IndentDetailList {
        private String uuid;
        /**
         * Refers to the order by id only; nothing checks that it equals the uuid of the Data whose
         * list holds this entry.
         */
        private String indentUuid;
        private String shopUuid;
        /**
         * Stored apart from sku; skuUuid and getSku().getUuid() are set independently and may
         * disagree.
         */
        private String skuUuid;
        /**
         * price, count and totalPrice are Strings, and totalPrice is never computed here. To check
         * price times count, a caller must parse both: "25.00" and "3" give 25.0 and 3, for 75.0.
         * Integer.parseInt("3.0") would throw NumberFormatException.
         */
        private String price;
        private String count;
        private String totalPrice;
        private String createdTime;
        private String createrUuid;
        private String updatedTime;
        private String updaterUuid;
        private String enabled;
        private String status;
        private String version;

        /**
         * Variant for this line. It is the only field typed Sku in the file, so Sku objects are
         * reached only through IndentDetailList.getSku().
         */
        private Sku sku;

        /**
         * Product for this line, held as a separate object from the sku; the only link between
         * them is the productUuid string on Sku, which nothing here checks.
         */
        private Product product;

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

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Stores the reference without copying; after a null here getSku() returns null, so code
         * reading getSku().getName() must check first.
         */
        public void setSku(Sku sku) {
            this.sku = sku;
        }

        public Sku getSku() {
            return sku;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        /**
         * Returns the stored Product as is; it is null until setProduct is called.
         */
        public Product getProduct() {
            return product;
        }
    }

    /**
     * Variant of a product with its own price and inventory; like the other nested types, it is
     * created through an enclosing OrderDetailNewBean.
     */
    public class Sku {
        private String uuid;
        /**
         * Points at a product by id; nothing here checks it against the Product held on the same
         * IndentDetailList.
         */
        private String productUuid;
        private String name;
        private String image;
        private String description;
        /**
         * Held as text, so a stock check needs Integer.parseInt: "12" gives 12, and a null value
         * makes it throw NumberFormatException.
         */
        private String inventory;
        /**
         * Kept separately from IndentDetailList.price; the line's price is not read from here, so
         * the two may differ.
         */
        private String price;
        private String createdTime;
        private String createrUuid;
        private String updatedTime;
        private String updaterUuid;
        private String enabled;
        private String status;
        private String version;
        /**
         * Held as one String, not a List; any entries inside must be split or parsed by the
         * caller.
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

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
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
     * Product record for an order line, reached through IndentDetailList.getProduct(); like Sku,
     * it offers only field access.
     */
    public class Product {
        private String uuid;
        /**
         * Id only; nothing compares it with Data.shopUuid or the line's shopUuid, so the three
         * shop ids are stored independently.
         */
        private String shopUuid;
        private String name;
        /**
         * Stored as an id String; no object of its own is attached to it anywhere in this file.
         */
        private String classificationUuid;
        private String brand;
        /**
         * Returned as given; the class does not check that it is a well-formed link.
         */
        private String otherLink;
        /**
         * A String like Shop.rank, so a textual compare puts "10" before "9".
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

        /**
         * Like every getter here, it returns the field directly, so an unset description reads
         * back as null.
         */
        public String getDescription() {
            return description;
        }
    }
}
