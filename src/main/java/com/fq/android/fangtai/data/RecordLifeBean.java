/*
 * Holds one server reply that carries a status, an error message and a list of content records.
 * Each record has its own titles, counters, picture and video objects and a list of cook entries.
 * Every accessor only reads or writes one field, with no checks, conversion or defaults, so fields
 * stay null until set. The nested types are non-static inner classes, so each Data, picture, Video
 * or CookList instance belongs to an enclosing RecordLifeBean instance. Callers read status and
 * errorMessage first, then walk getData() and follow each item into its nested objects.
 */
package com.fq.android.fangtai.data;

import java.util.List;

public class RecordLifeBean {

    /**
     * Kept as a raw String; nothing here compares it against any value, so deciding success or
     * failure is left to the caller.
     */
    private String status;
    private String errorMessage;
    /**
     * Null until setData is called; getData hands back this same list reference, so adding to or
     * clearing the returned list changes the bean itself.
     */
    private List<Data> data;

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

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Declared without static, so an instance can only be made against an outer object, for
     * example bean.new Data(), and each Data keeps a hidden reference to that RecordLifeBean.
     */
    public class Data {

        private String id;
        private String createat;
        /**
         * Paging values are stored per item as Strings, so a page number of 2 arrives as "2" and
         * must be parsed before any arithmetic.
         */
        private String pageNum;
        private String pageSize;
        /**
         * The id fields below and the matching picture objects are set independently; nothing
         * keeps pictureId equal to picture.getId(), so a caller that sets one must set the other
         * itself.
         */
        private String pictureId;
        private String coverPictureId;
        private String innerPictureId;
        private String obligatePictureId;
        /**
         * Four separate picture types are held here even though they share the same six fields;
         * they are distinct classes, so a CoverPicture cannot be passed where an InnerPicture is
         * expected.
         */
        private CoverPicture coverPicture;
        private InnerPicture innerPicture;
        private ObligatePicture obligatePicture;
        private Picture picture;
        /**
         * As with the pictures, videoId and the video object are not linked, and either may be
         * null while the other is set.
         */
        private String videoId;
        private Video video;
        /**
         * Five title variants are stored side by side; no accessor falls back from one to another,
         * so an empty shortTitle stays empty even when title has a value.
         */
        private String title;
        private String longTitle;
        private String shortTitle;
        private String obligateTitle;
        private String title2;
        private String content;
        private String type;
        /**
         * These flags are Strings rather than booleans, so a test like "1".equals(getIsRecom())
         * must match whatever text the server sends, and null means the value was never set.
         */
        private String isGreatest;
        private String isRecom;
        /**
         * All counters are Strings: Integer.parseInt(getLikeCount()) turns "12" into 12, but
         * throws NumberFormatException on null, an empty string or a value above 2147483647.
         */
        private String favoriteCount;
        private String likeCount;
        private String viewCount;
        private String commentCount;
        private String shareCount;
        private String rule;
        private String isTopic;
        private String tags;
        private String otstatus;
        private String url;
        /**
         * List of CookList inner objects; like data, it stays null until set and is returned by
         * reference.
         */
        private List<CookList> cookList;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setCoverPictureId(String coverPictureId) {
            this.coverPictureId = coverPictureId;
        }

        public String getCoverPictureId() {
            return coverPictureId;
        }

        public void setInnerPictureId(String innerPictureId) {
            this.innerPictureId = innerPictureId;
        }

        public String getInnerPictureId() {
            return innerPictureId;
        }

        public void setObligatePictureId(String obligatePictureId) {
            this.obligatePictureId = obligatePictureId;
        }

        public String getObligatePictureId() {
            return obligatePictureId;
        }

        public void setCoverPicture(CoverPicture coverPicture) {
            this.coverPicture = coverPicture;
        }

        public CoverPicture getCoverPicture() {
            return coverPicture;
        }

        public void setInnerPicture(InnerPicture innerPicture) {
            this.innerPicture = innerPicture;
        }

        public InnerPicture getInnerPicture() {
            return innerPicture;
        }

        public void setObligatePicture(ObligatePicture obligatePicture) {
            this.obligatePicture = obligatePicture;
        }

        public ObligatePicture getObligatePicture() {
            return obligatePicture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        public Video getVideo() {
            return video;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setLongTitle(String longTitle) {
            this.longTitle = longTitle;
        }

        public String getLongTitle() {
            return longTitle;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public void setObligateTitle(String obligateTitle) {
            this.obligateTitle = obligateTitle;
        }

        public String getObligateTitle() {
            return obligateTitle;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getTitle2() {
            return title2;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setIsGreatest(String isGreatest) {
            this.isGreatest = isGreatest;
        }

        public String getIsGreatest() {
            return isGreatest;
        }

        public void setIsRecom(String isRecom) {
            this.isRecom = isRecom;
        }

        public String getIsRecom() {
            return isRecom;
        }

        public void setFavoriteCount(String favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public String getFavoriteCount() {
            return favoriteCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getRule() {
            return rule;
        }

        public void setIsTopic(String isTopic) {
            this.isTopic = isTopic;
        }

        public String getIsTopic() {
            return isTopic;
        }

        /**
         * Stores the caller's list as is, so later edits the caller makes to that list show
         * through getCookList.
         */
        public void setCookList(List<CookList> cookList) {
            this.cookList = cookList;
        }

        public List<CookList> getCookList() {
            return cookList;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTags() {
            return tags;
        }

        /**
         * Writes the field declared at the end of this class; Java lets methods use a field
         * declared below them, so its position has no effect.
         */
        public void setRecommendWantFeelList(String recommendWantFeelList) {
            this.recommendWantFeelList = recommendWantFeelList;
        }

        public String getRecommendWantFeelList() {
            return recommendWantFeelList;
        }

        public void setOtstatus(String otstatus) {
            this.otstatus = otstatus;
        }

        public String getOtstatus() {
            return otstatus;
        }

        /**
         * The getter comes before its setter here, unlike the other pairs; the order of members
         * does not change behaviour.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * A single String rather than a List, so any list structure inside it must be parsed by
         * whoever reads it.
         */
        private String recommendWantFeelList;

    }


    /**
     * Has the same six String fields as InnerPicture, ObligatePicture and Picture; the four are
     * separate classes, so a field added to one does not appear in the others.
     */
    public class CoverPicture {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        /**
         * The only field here that locates the image; it is a plain String and is not checked or
         * joined to any base address in this class.
         */
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public String getModifyat() {
            return modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public String getModifyby() {
            return modifyby;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Same shape as CoverPicture, used for the innerPicture slot of Data.
     */
    public class InnerPicture {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public String getModifyat() {
            return modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public String getModifyby() {
            return modifyby;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Same shape as CoverPicture, used for the obligatePicture slot of Data.
     */
    public class ObligatePicture {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public String getModifyat() {
            return modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public String getModifyby() {
            return modifyby;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Same shape as CoverPicture, used for the picture slot of Data next to pictureId.
     */
    public class Picture {

        private String id;
        private String createat;
        private String createby;
        private String modifyat;
        private String modifyby;
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return createby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public String getModifyat() {
            return modifyat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public String getModifyby() {
            return modifyby;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Keeps name and savename plus savepath and path as separate Strings; this class does not
     * combine them, so a caller picks which one to use.
     */
    public class Video {

        private String id;
        private String name;
        private String savename;
        private String savepath;
        private String ext;
        /**
         * Size is a String, so comparing sizes needs parsing first: compared as text, "1000" sorts
         * before "900" because '1' comes before '9'.
         */
        private String size;
        private String path;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSavename(String savename) {
            this.savename = savename;
        }

        public String getSavename() {
            return savename;
        }

        public void setSavepath(String savepath) {
            this.savepath = savepath;
        }

        public String getSavepath() {
            return savepath;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getExt() {
            return ext;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Cook entry held in Data.cookList; like the other inner types it needs an enclosing
     * RecordLifeBean to be created.
     */
    public class CookList {

        private String id;
        private String cookName;
        private String topic;
        private String pictureId;
        private String remark;
        /**
         * evaluate and the counters below are Strings with no parsing, so numeric use needs
         * Integer.parseInt or similar and a null check first.
         */
        private String evaluate;
        private String evaluateCount;
        private String likeCount;
        private String followCount;
        private String viewCount;
        private String commentCount;
        private String shareCount;
        /**
         * curriculumList and wantFeelCookMappers are single Strings, not Lists, so whatever they
         * hold is passed on unparsed.
         */
        private String curriculumList;
        private String wantFeelCookMappers;
        /**
         * The createby, createat, modifyby and modifyat fields are stored as given; no timestamp
         * parsing or ordering is done.
         */
        private String createby;
        private String createat;
        private String modifyby;
        private String modifyat;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCookName(String cookName) {
            this.cookName = cookName;
        }

        public String getCookName() {
            return cookName;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getTopic() {
            return topic;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluateCount(String evaluateCount) {
            this.evaluateCount = evaluateCount;
        }

        public String getEvaluateCount() {
            return evaluateCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setCurriculumList(String curriculumList) {
            this.curriculumList = curriculumList;
        }

        public String getCurriculumList() {
            return curriculumList;
        }

        public void setWantFeelCookMappers(String wantFeelCookMappers) {
            this.wantFeelCookMappers = wantFeelCookMappers;
        }

        public String getWantFeelCookMappers() {
            return wantFeelCookMappers;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getCreateat() {
            return createat;
        }

        public void setModifyby(String modifyby) {
            this.modifyby = modifyby;
        }

        public String getModifyby() {
            return modifyby;
        }

        public void setModifyat(String modifyat) {
            this.modifyat = modifyat;
        }

        public String getModifyat() {
            return modifyat;
        }
    }
}
