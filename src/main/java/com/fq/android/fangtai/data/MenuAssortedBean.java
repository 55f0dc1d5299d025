package com.fq.android.fangtai.data;

import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;

import java.util.List;

/**
 * One top recipe category of the category screen: its id, position, name (type), the section
 * id the two lists share (seleteId) and its second categories as tiles (datas).
 */
public class MenuAssortedBean {

    private String ID;
    private int productId;
    private String type;
    private int seleteId;
    private int count;
    private List<CollegeClassesModel> datas;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSeleteId() {
        return seleteId;
    }

    public void setSeleteId(int seleteId) {
        this.seleteId = seleteId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CollegeClassesModel> getDatas() {
        return datas;
    }

    public void setDatas(List<CollegeClassesModel> datas) {
        this.datas = datas;
    }
}
