package com.fq.android.fangtai.data;


/**
 * A device shown with its picture and name: the product id, the icon, the name and whether it is\noffline.
 */
public class DeviceImageTextBean {

    private String productId;
    private int imageId;
    private String text;
    private boolean offline;

    public DeviceImageTextBean() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

}
