/*
 * Holds a response as a tree of plain objects. At the root are a status string and an error
 * message wrapped around one Data node. Data links a user record, two score records with the same
 * field layout, a URL, a type and a list of entries that each carry a Picture. Every class only
 * stores and returns values through paired setters and getters, with no checks, conversion or
 * defaults beyond Java's own. So unset references read back as null and the two double scores read
 * back as 0.0. All nested classes are inner rather than static, so each instance must be created
 * through an existing RecommendMenuBean, as outer.new Data().
 */
package com.fq.android.fangtai.data;

import java.util.List;

/**
 * Root of the tree. Nothing ties status, errorMessage and data together, so a caller must read the
 * status itself and be ready for getData() to return null when no Data was ever set.
 */
public class RecommendMenuBean {

    /**
     * Kept as a String, so checking it against an expected code needs equals() rather than ==,
     * which compares references.
     */
    private String status;
    /**
     * Set independently of status, so it can be null or filled whatever status holds.
     */
    private String errorMessage;
    /**
     * Null until setData is called, and every nested record is reached only through it.
     */
    private Data data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Stores the reference as given, so later changes made to that Data object show through
     * getData().
     */
    public void setData(Data data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Data getData() {
        return data;
    }

    /**
     * An inner class, so it can only be constructed through an existing RecommendMenuBean. Its own
     * methods never read the outer object's fields.
     */
    public class Data {

        private UserInfomation userInfomation;
        private Health health;
        /**
         * Declared with the same field layout as Health but as a separate type, so a Base can
         * never be assigned where a Health is expected, or the other way round.
         */
        private Base base;
        /**
         * Plain text; nothing here checks that it parses as a URL.
         */
        private String url;
        private String type;
        /**
         * Held by reference: setMenuList keeps the caller's list and getMenuList hands out that
         * same list. Adding or removing entries through either side therefore changes what the
         * other sees.
         */
        private List<MenuList> menuList;

        public void setUserInfomation(UserInfomation userInfomation) {
            this.userInfomation = userInfomation;
        }

        public void setHealth(Health health) {
            this.health = health;
        }

        public void setBase(Base base) {
            this.base = base;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMenuList(List<MenuList> menuList) {
            this.menuList = menuList;
        }

        public UserInfomation getUserInfomation() {
            return userInfomation;
        }

        public Health getHealth() {
            return health;
        }

        public Base getBase() {
            return base;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns null, not an empty list, when setMenuList was never called, so loops over it
         * need a null guard.
         */
        public List<MenuList> getMenuList() {
            return menuList;
        }

    }
    /**
     * One entry of Data's list, made of nine String fields and one Picture. Counts such as
     * collect_count and pageviews are text, so arithmetic needs Integer.parseInt first, which
     * throws NumberFormatException on non-numeric text.
     */
    public class MenuList {

        /**
         * Separate from _id: setId and getId touch only this field, while set_id and get_id touch
         * only _id. Filling one therefore leaves the other null.
         */
        private String id;
        private String name;
        private String type;
        private String collect_count;
        private String remark;
        /**
         * Null unless setPicture was called, so getPicture().getPath() needs the Picture checked
         * for null first.
         */
        private Picture picture;
        private String labelInfo;
        private String pageviews;
        private String _id;
        /**
         * Distinct from Data's url. The two are never copied into each other.
         */
        private String url;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCollect_count(String collect_count) {
            this.collect_count = collect_count;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Keeps the passed Picture itself, so edits made to it later show through getPicture().
         */
        public void setPicture(Picture picture) {
            this.picture = picture;
        }

        public void setLabelInfo(String labelInfo) {
            this.labelInfo = labelInfo;
        }

        public void setPageviews(String pageviews) {
            this.pageviews = pageviews;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getCollect_count() {
            return collect_count;
        }

        public String getRemark() {
            return remark;
        }

        public Picture getPicture() {
            return picture;
        }

        public String getLabelInfo() {
            return labelInfo;
        }

        public String getPageviews() {
            return pageviews;
        }

        public String get_id() {
            return _id;
        }

        public String getUrl() {
            return url;
        }
    }
    /**
     * Wraps a single path string. Nothing checks or reshapes its form, and it reads null until
     * setPath is called.
     */
    public class Picture {

        private String path;

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
    /**
     * Flat user record whose fields are all text except titlePicture. Numbers such as level,
     * count, buyCount and followCount are strings, so comparing them as text misorders values:
     * "10".compareTo("9") is negative because '1' sorts before '9'.
     */
    public class UserInfomation {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        /**
         * Paging values are kept as text like the other numbers, and nothing in this file reads
         * them.
         */
        private String pageNum;
        private String pageSize;
        private String userId;
        /**
         * bgPictureId and bgPicture are both plain strings set separately, so nothing keeps them
         * in step.
         */
        private String bgPictureId;
        private String bgPicture;
        /**
         * Set separately from titlePicture, so this id need not equal titlePicture.getId().
         */
        private String titlePictureId;
        private TitlePicture titlePicture;
        private String userType;
        private String nickName;
        private String sex;
        /**
         * tel and email are stored as given, with no format check.
         */
        private String tel;
        private String email;
        private String level;
        private String count;
        private String buyCount;
        private String followCount;
        private String tester;

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setBgPictureId(String bgPictureId) {
            this.bgPictureId = bgPictureId;
        }

        public void setBgPicture(String bgPicture) {
            this.bgPicture = bgPicture;
        }

        public void setTitlePictureId(String titlePictureId) {
            this.titlePictureId = titlePictureId;
        }

        /**
         * Keeps the object passed in, so later edits to that TitlePicture show through
         * getTitlePicture().
         */
        public void setTitlePicture(TitlePicture titlePicture) {
            this.titlePicture = titlePicture;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }

        public void setTester(String tester) {
            this.tester = tester;
        }

        public String getId() {
            return id;
        }

        public String getCreateat() {
            return createat;
        }

        public String getCreateby() {
            return createby;
        }

        public String getModifyat() {
            return modifyat;
        }

        public String getModifyby() {
            return modifyby;
        }

        public String getPageNum() {
            return pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getUserId() {
            return userId;
        }

        public String getBgPictureId() {
            return bgPictureId;
        }

        public String getBgPicture() {
            return bgPicture;
        }

        public String getTitlePictureId() {
            return titlePictureId;
        }

        public TitlePicture getTitlePicture() {
            return titlePicture;
        }

        public String getUserType() {
            return userType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getTel() {
            return tel;
        }

        public String getEmail() {
            return email;
        }

        public String getLevel() {
            return level;
        }

        public String getCount() {
            return count;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public String getTester() {
            return tester;
        }

    }
    /**
     * Holds an id, creation and modification fields, and a path. It resembles Picture but is a
     * distinct type, so a TitlePicture cannot be passed where a Picture is expected.
     */
    public class TitlePicture {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getId() {
            return id;
        }

        public String getCreateat() {
            return createat;
        }

        public String getCreateby() {
            return createby;
        }

        public String getModifyat() {
            return modifyat;
        }

        public String getModifyby() {
            return modifyby;
        }

        public String getPath() {
            return path;
        }
    }
    /**
     * A score record whose ascore is a primitive double, while bscore through iscore are Strings.
     * An unset ascore reads 0.0, which looks the same as a real zero, whereas an unset string
     * score reads null.
     */
    public class Health {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        private String pageNum;
        private String pageSize;
        private String userId;
        /**
         * Comparing ascore with a string score needs that string converted first; for example
         * Double.parseDouble("7.5") gives 7.5, which then compares numerically.
         */
        private double ascore;
        private String bscore;
        private String cscore;
        private String dscore;
        private String escore;
        private String fscore;
        private String gscore;
        private String hscore;
        private String iscore;
        private String type;
        /**
         * Set separately from userHealthType, so it need not match userHealthType.getId().
         */
        private String healthtypeId;
        private UserHealthType userHealthType;

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Takes a primitive, so null can never be stored here; the field keeps 0.0 until this is
         * called.
         */
        public void setAscore(double ascore) {
            this.ascore = ascore;
        }

        public void setBscore(String bscore) {
            this.bscore = bscore;
        }

        public void setCscore(String cscore) {
            this.cscore = cscore;
        }

        public void setDscore(String dscore) {
            this.dscore = dscore;
        }

        public void setEscore(String escore) {
            this.escore = escore;
        }

        public void setFscore(String fscore) {
            this.fscore = fscore;
        }

        public void setGscore(String gscore) {
            this.gscore = gscore;
        }

        public void setHscore(String hscore) {
            this.hscore = hscore;
        }

        public void setIscore(String iscore) {
            this.iscore = iscore;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setHealthtypeId(String healthtypeId) {
            this.healthtypeId = healthtypeId;
        }

        /**
         * Stores the reference only. The same UserHealthType may also be set on a Base, and then a
         * change made through one is seen through the other.
         */
        public void setUserHealthType(UserHealthType userHealthType) {
            this.userHealthType = userHealthType;
        }

        public String getId() {
            return id;
        }

        public String getCreateat() {
            return createat;
        }

        public String getCreateby() {
            return createby;
        }

        public String getModifyat() {
            return modifyat;
        }

        public String getModifyby() {
            return modifyby;
        }

        public String getPageNum() {
            return pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getUserId() {
            return userId;
        }

        public double getAscore() {
            return ascore;
        }

        public String getBscore() {
            return bscore;
        }

        public String getCscore() {
            return cscore;
        }

        public String getDscore() {
            return dscore;
        }

        public String getEscore() {
            return escore;
        }

        public String getFscore() {
            return fscore;
        }

        public String getGscore() {
            return gscore;
        }

        public String getHscore() {
            return hscore;
        }

        public String getIscore() {
            return iscore;
        }

        public String getType() {
            return type;
        }

        public String getHealthtypeId() {
            return healthtypeId;
        }

        public UserHealthType getUserHealthType() {
            return userHealthType;
        }

    }
    /**
     * Field for field the same as Health, including the double ascore, yet no code is shared
     * between the two. A field added to Health does not appear here.
     */
    public class Base {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        private String pageNum;
        private String pageSize;
        private String userId;
        /**
         * As in Health, an unset ascore reads 0.0 and cannot be told apart from a score that
         * really is zero.
         */
        private double ascore;
        private String bscore;
        private String cscore;
        private String dscore;
        private String escore;
        private String fscore;
        private String gscore;
        private String hscore;
        private String iscore;
        private String type;
        private String healthtypeId;
        private UserHealthType userHealthType;

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * The primitive parameter rules out null, unlike the String setters for the other scores.
         */
        public void setAscore(double ascore) {
            this.ascore = ascore;
        }

        public void setBscore(String bscore) {
            this.bscore = bscore;
        }

        public void setCscore(String cscore) {
            this.cscore = cscore;
        }

        public void setDscore(String dscore) {
            this.dscore = dscore;
        }

        public void setEscore(String escore) {
            this.escore = escore;
        }

        public void setFscore(String fscore) {
            this.fscore = fscore;
        }

        public void setGscore(String gscore) {
            this.gscore = gscore;
        }

        public void setHscore(String hscore) {
            this.hscore = hscore;
        }

        public void setIscore(String iscore) {
            this.iscore = iscore;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setHealthtypeId(String healthtypeId) {
            this.healthtypeId = healthtypeId;
        }

        /**
         * Keeps the caller's object. If the same one was given to Health, both records share it.
         */
        public void setUserHealthType(UserHealthType userHealthType) {
            this.userHealthType = userHealthType;
        }

        public String getId() {
            return id;
        }

        public String getCreateat() {
            return createat;
        }

        public String getCreateby() {
            return createby;
        }

        public String getModifyat() {
            return modifyat;
        }

        public String getModifyby() {
            return modifyby;
        }

        public String getPageNum() {
            return pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getUserId() {
            return userId;
        }

        public double getAscore() {
            return ascore;
        }

        public String getBscore() {
            return bscore;
        }

        public String getCscore() {
            return cscore;
        }

        public String getDscore() {
            return dscore;
        }

        public String getEscore() {
            return escore;
        }

        public String getFscore() {
            return fscore;
        }

        public String getGscore() {
            return gscore;
        }

        public String getHscore() {
            return hscore;
        }

        public String getIscore() {
            return iscore;
        }

        public String getType() {
            return type;
        }

        public String getHealthtypeId() {
            return healthtypeId;
        }

        public UserHealthType getUserHealthType() {
            return userHealthType;
        }

    }
    /**
     * The only type reachable from both Health and Base. It holds five text fields and no links to
     * other records.
     */
    public class UserHealthType {

        private String id;
        private String type;
        private String descript;
        /**
         * A single String rather than a list, so any split into separate tags is left to the
         * caller.
         */
        private String descTags;
        private String shortdesc;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public void setDescTags(String descTags) {
            this.descTags = descTags;
        }

        /**
         * Like every setter in this file, it accepts null and stores it without complaint.
         */
        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getDescript() {
            return descript;
        }

        public String getDescTags() {
            return descTags;
        }

        /**
         * Returns null when setShortdesc was never called, as every object-typed getter here does.
         */
        public String getShortdesc() {
            return shortdesc;
        }
    }
}
