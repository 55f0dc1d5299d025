/*
 * Maps one home record to the xUtils table HOME_BEAN: a Long key, string fields for the creator,
 * name, creation time, version and dbUid, and the list of home members. The class only holds
 * values; the table uses the column strings in the annotations, not the Java field names, so for
 * example field id lives in column local_id.
 */
package com.fq.android.fangtai.db;

import com.fq.android.fangtai.data.home.HomeUser;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * Home的数据库表
 */
@Table(name = "HOME_BEAN")
public class HomeBean {
    /**
     * Primary key kept in column id; NoAutoIncrement means xUtils does not generate it, so a
     * caller must set _id before saving.
     */
    @Column(column = "id")
    @NoAutoIncrement
    private Long _id;
    @Column(column = "creatorId")
    private String creatorId;
    /**
     * Java field id maps to column local_id, not to column id; getId and setId reach this value,
     * while get_id and set_id reach the key.
     */
    @Column(column = "local_id")
    private String id;
    @Column(column = "name")
    private String name;
    @Column(column = "creator")
    private String creator;
    @Column(column = "create_time")
    private String create_time;
    @Column(column = "version")
    private String version;
    @Column(column = "dbUid")
    private String dbUid;
    /**家庭成员*/
    @Column(column = "user_list")
    private List<HomeUser> user_list;

    public HomeBean() {
    }

    public HomeBean(Long _id) {
        this._id = _id;
    }


    /**
     * Parameter id fills the key _id and parameter local_id fills field id, so mixing up the two
     * arguments swaps the key and the local id.
     */
    public HomeBean(Long id, String creatorId, String local_id, String name, String creator, String create_time, String version, String dbUid, List<HomeUser> user_list) {
        this._id = id;
        this.creatorId = creatorId;
        this.id = local_id;
        this.name = name;
        this.creator = creator;
        this.create_time = create_time;
        this.version = version;
        this.dbUid = dbUid;
        this.user_list = user_list;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String local_id) {
        this.id = local_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDbUid() {
        return dbUid;
    }

    public void setDbUid(String dbUid) {
        this.dbUid = dbUid;
    }

    public List<HomeUser> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<HomeUser> user_list) {
        this.user_list = user_list;
    }

    @Override
    public String toString() {
        // The first id= prints the key _id and the second id= prints the local_id value.
        return "HomeBean{" +
                "id=" + get_id() +
                ", creatorId='" + creatorId + "'" +
                ", id='" + id + "'" +
                ", name=" + name +
                "', creator='" + creator + "'" +
                ", create_time='" + create_time + "'" +
                ", version='" + version + "'" +
                ", dbUid='" + dbUid + "'" +
                ", user_list='" + user_list + "'" +
                '}';
    }
}
