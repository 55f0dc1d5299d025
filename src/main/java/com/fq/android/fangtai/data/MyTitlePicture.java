/*
 * Holds a picture record: an int id, a path string, and creator and modifier names with their
 * stamps, passed straight through setters and getters.
 */
package com.fq.android.fangtai.data;

public class MyTitlePicture {

    /**
     * createat and modifyat are doubles, while the other beans keep such stamps as Strings; a
     * whole-number stamp read this way prints with a decimal part, such as 5.0.
     */
    private double createat;
    private String createby;
    private int id;
    private double modifyat;
    private String modifyby;
    private String path;

    public double getCreateat() {
        return createat;
    }

    public void setCreateat(double createat) {
        this.createat = createat;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getModifyat() {
        return modifyat;
    }

    public void setModifyat(double modifyat) {
        this.modifyat = modifyat;
    }

    public String getModifyby() {
        return modifyby;
    }

    public void setModifyby(String modifyby) {
        this.modifyby = modifyby;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
