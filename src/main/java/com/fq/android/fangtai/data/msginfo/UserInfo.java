/*
 * Holds one user's account data as a nested object graph. At the top are a status code and an
 * error message. Under them sits a DataBean of integer counters with two nested beans: a profile
 * bean, which has its own title-picture bean, and a single curriculum bean. No method computes
 * anything: each getter returns its field and each setter replaces it, so values are reached only
 * by walking down from UserInfo.getData(). Any nested reference can be null, so callers must check
 * each level before calling through it.
 */
package com.fq.android.fangtai.data.msginfo;

/**
 * Top-level response holder. Its fields are private and nothing in this class assigns them. An
 * instance made with the implicit no-argument constructor therefore reports status 0, errorMessage
 * null and data null. equals and hashCode are not overridden, so two instances holding the same
 * values still compare unequal.
 */
@SuppressWarnings("all")
public class UserInfo {

    /**
     * Plain int with no range check. A 0 from getStatus() cannot be told apart from a status that
     * was never filled.
     */
    private int status;
    /**
     * May be null, whatever the status holds, so display or comparison code should guard against
     * null.
     */
    private String errorMessage;
    /**
     * Root of the nested data and null when absent. In that case a chained call such as
     * getData().getMyOrderCount() throws NullPointerException before it reaches the counter.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored reference, which is null if the field was never filled.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the stored reference itself, not a copy. Setter calls on the returned DataBean
     * therefore change what later getData() calls on this UserInfo see.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Static nested class, so it can be built as new UserInfo.DataBean() without an outer
     * instance. Its counters are primitive ints that read 0 when unset, while its two bean
     * references read null when unset.
     */
    public static class DataBean {

        /**
         * None of the counter setters below check range or sign. A negative or overflowed value is
         * stored and returned exactly as given.
         */
        private int myFavoriteCount;
        /**
         * Profile bean, null until a non-null value is stored. The field and type keep the
         * spelling Infomation, so renaming either changes the public accessor names
         * getUserInfomation and setUserInfomation.
         */
        private UserInfomationBean userInfomation;
        /**
         * Separate from commentCount in MySoonStartCurriculumBean, which is an Object that can be
         * null. This one is an int and defaults to 0.
         */
        private int myCommentCount;
        /**
         * Separate from UserInfomationBean.followCount, an Object that may be null. This int
         * counter reads 0 when unset.
         */
        private int myFollowCount;
        private int myIntegralCount;
        private int curriculumCount;
        private int myBasketCount;
        private int myMerchandiseCount;
        private int myOrderCount;
        private int myVoucherCount;
        private int mySoonExpireVoucherCount;
        /**
         * A single nested curriculum record, not a list, and null when absent.
         */
        private MySoonStartCurriculumBean mySoonStartCurriculum;
        /**
         * Kept as an int rather than a boolean, so any int value can be stored and read back. The
         * getter and setter keep the same spelling as the field.
         */
        private int isSgin;

        public MySoonStartCurriculumBean getMySoonStartCurriculum() {
            return mySoonStartCurriculum;
        }

        /**
         * Stores the reference as given, null included, without copying. Later changes to the
         * passed bean show through getMySoonStartCurriculum().
         */
        public void setMySoonStartCurriculum(MySoonStartCurriculumBean mySoonStartCurriculum) {
            this.mySoonStartCurriculum = mySoonStartCurriculum;
        }

        /**
         * Returns the same profile instance on each call until it is replaced, so edits made
         * through it persist in this DataBean.
         */
        public UserInfomationBean getUserInfomation() {
            return userInfomation;
        }

        /**
         * Replacing the profile bean drops the old reference. Any TitlePictureBean reachable only
         * through the old bean is not carried over.
         */
        public void setUserInfomation(UserInfomationBean userInfomation) {
            this.userInfomation = userInfomation;
        }

        public int getMyFavoriteCount() {
            return myFavoriteCount;
        }

        /**
         * Setters here overwrite without checks, so calling one twice keeps only the second value.
         * For example, setMyFavoriteCount(3) followed by setMyFavoriteCount(5) leaves
         * getMyFavoriteCount() at 5.
         */
        public void setMyFavoriteCount(int myFavoriteCount) {
            this.myFavoriteCount = myFavoriteCount;
        }

        public int getMyFollowCount() {
            return myFollowCount;
        }

        public void setMyFollowCount(int myFollowCount) {
            this.myFollowCount = myFollowCount;
        }

        public int getMyCommentCount() {
            return myCommentCount;
        }

        public void setMyCommentCount(int myCommentCount) {
            this.myCommentCount = myCommentCount;
        }

        public int getMyIntegralCount() {
            return myIntegralCount;
        }

        public void setMyIntegralCount(int myIntegralCount) {
            this.myIntegralCount = myIntegralCount;
        }

        /**
         * Returns the raw int. Nothing in this class restricts which values it may hold.
         */
        public int getIsSgin() {
            return isSgin;
        }

        public void setIsSgin(int isSgin) {
            this.isSgin = isSgin;
        }

        /**
         * curriculumCount is stored on its own and is not derived from mySoonStartCurriculum.
         * Setting one does not change the other.
         */
        public int getCurriculumCount() {
            return curriculumCount;
        }

        public void setCurriculumCount(int curriculumCount) {
            this.curriculumCount = curriculumCount;
        }

        public int getMyBasketCount() {
            return myBasketCount;
        }

        public void setMyBasketCount(int myBasketCount) {
            this.myBasketCount = myBasketCount;
        }

        public int getMyMerchandiseCount() {
            return myMerchandiseCount;
        }

        public void setMyMerchandiseCount(int myMerchandiseCount) {
            this.myMerchandiseCount = myMerchandiseCount;
        }

        public int getMyOrderCount() {
            return myOrderCount;
        }

        public void setMyOrderCount(int myOrderCount) {
            this.myOrderCount = myOrderCount;
        }

        public int getMyVoucherCount() {
            return myVoucherCount;
        }

        public void setMyVoucherCount(int myVoucherCount) {
            this.myVoucherCount = myVoucherCount;
        }

        /**
         * mySoonExpireVoucherCount and myVoucherCount are separate fields with no link enforced
         * here. Nothing stops the first from exceeding the second.
         */
        public int getMySoonExpireVoucherCount() {
            return mySoonExpireVoucherCount;
        }

        public void setMySoonExpireVoucherCount(int mySoonExpireVoucherCount) {
            this.mySoonExpireVoucherCount = mySoonExpireVoucherCount;
        }


        /**
         * Profile record, nested static in DataBean, so it can be built as new
         * UserInfo.DataBean.UserInfomationBean(). Fields typed Object hold whatever value was
         * stored, so callers need an instanceof check before any cast. Primitive fields read 0
         * when unset.
         */
        public static class UserInfomationBean {

            /**
             * The Object-typed fields from here on accept any value. A cast to the wrong type
             * fails with ClassCastException at the caller, not inside this bean.
             */
            private Object tester;
            /**
             * userId and id further down are separate int fields, and nothing here keeps them
             * equal.
             */
            private int userId;
            private Object bgPictureId;
            private Object bgPicture;
            /**
             * titlePictureId is not checked against titlePicture.getId(), so the two can disagree.
             * titlePictureId can also stay non-zero while titlePicture is null.
             */
            private int titlePictureId;
            /**
             * Nested bean for the title picture and null when absent, so
             * getTitlePicture().getPath() needs a null check on the first call.
             */
            private TitlePictureBean titlePicture;
            private int userType;
            private String nickName;
            /**
             * Plain int with no set of allowed values enforced.
             */
            private int sex;
            /**
             * Stored as a long, which reads 0 when unset. As a number it cannot carry a leading
             * zero, so a value that had one reads back without it.
             */
            private long tel;
            private Object email;
            private int level;
            /**
             * count, buyCount and followCount are Object rather than int. Unlike DataBean's
             * counters they can be null, and they need a type check and unboxing before
             * arithmetic.
             */
            private Object count;
            private Object buyCount;
            private Object followCount;
            private int id;
            /**
             * createat and modifyat are longs that default to 0, and no ordering between them is
             * enforced.
             */
            private long createat;
            private String createby;
            private long modifyat;
            private String modifyby;
            /**
             * pageNum and pageSize are Object here and may be null.
             */
            private Object pageNum;
            private Object pageSize;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCreateat() {
                return createat;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
            }

            public String getCreateby() {
                return createby;
            }

            public void setCreateby(String createby) {
                this.createby = createby;
            }

            public long getModifyat() {
                return modifyat;
            }

            public void setModifyat(long modifyat) {
                this.modifyat = modifyat;
            }

            public String getModifyby() {
                return modifyby;
            }

            public void setModifyby(String modifyby) {
                this.modifyby = modifyby;
            }

            public Object getPageNum() {
                return pageNum;
            }

            public void setPageNum(Object pageNum) {
                this.pageNum = pageNum;
            }

            public Object getPageSize() {
                return pageSize;
            }

            public void setPageSize(Object pageSize) {
                this.pageSize = pageSize;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public Object getBgPictureId() {
                return bgPictureId;
            }

            public void setBgPictureId(Object bgPictureId) {
                this.bgPictureId = bgPictureId;
            }

            public Object getBgPicture() {
                return bgPicture;
            }

            public void setBgPicture(Object bgPicture) {
                this.bgPicture = bgPicture;
            }

            public int getTitlePictureId() {
                return titlePictureId;
            }

            public void setTitlePictureId(int titlePictureId) {
                this.titlePictureId = titlePictureId;
            }

            public TitlePictureBean getTitlePicture() {
                return titlePicture;
            }

            public void setTitlePicture(TitlePictureBean titlePicture) {
                this.titlePicture = titlePicture;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public long getTel() {
                return tel;
            }

            public void setTel(long tel) {
                this.tel = tel;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public Object getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(Object buyCount) {
                this.buyCount = buyCount;
            }

            public Object getFollowCount() {
                return followCount;
            }

            public void setFollowCount(Object followCount) {
                this.followCount = followCount;
            }

            public Object getTester() {
                return tester;
            }

            public void setTester(Object tester) {
                this.tester = tester;
            }

            /**
             * Static nested record for one picture, reached through
             * UserInfomationBean.getTitlePicture(). Its int and long fields read 0 when unset and
             * its String fields read null.
             */
            public static class TitlePictureBean {

                private int id;
                private long createat;
                private String createby;
                private long modifyat;
                private String modifyby;
                /**
                 * May be null or empty, so code that builds anything from it should check it
                 * first.
                 */
                private String path;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public long getCreateat() {
                    return createat;
                }

                public void setCreateat(long createat) {
                    this.createat = createat;
                }

                public String getCreateby() {
                    return createby;
                }

                public void setCreateby(String createby) {
                    this.createby = createby;
                }

                public long getModifyat() {
                    return modifyat;
                }

                public void setModifyat(long modifyat) {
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

                /**
                 * Stores the string as given, with no trimming or validation.
                 */
                public void setPath(String path) {
                    this.path = path;
                }
            }
        }

        /**
         * Static nested record for one curriculum entry, reached through
         * DataBean.getMySoonStartCurriculum(). All fields except count and otstatus are Object, so
         * those getters may return null or any stored type, and callers must test with instanceof
         * before casting. count and otstatus are int and read 0 when unset.
         */
        public static class MySoonStartCurriculumBean {
            /**
             * This id is an Object, unlike the int id on UserInfomationBean and TitlePictureBean.
             * It can be null, and comparing it with an int needs a compatible wrapper to be
             * unboxed first.
             */
            private Object id;
            private Object createat;
            private Object createby;
            private Object modifyat;
            private Object modifyby;
            private Object pageNum;
            private Object pageSize;
            /**
             * cityCode, regions and cityName are independent Object fields, and nothing here keeps
             * them consistent.
             */
            private Object cityCode;
            private Object regions;
            private Object cityName;
            private Object questionId;
            private Object countDesc;
            private Object cookId;
            private Object cook;
            private Object storeId;
            private Object store;
            /**
             * pictureId, pictureId3 and picture are separate fields with no link enforced between
             * them.
             */
            private Object pictureId;
            private Object pictureId3;
            private Object picture;
            private Object curriculumName;
            private Object curriculumDesc;
            /**
             * The counters likeCount through evaluateCount are Object. Arithmetic on them needs a
             * null check, an instanceof test and a cast to a numeric wrapper first.
             */
            private Object likeCount;
            private Object viewCount;
            private Object shareCount;
            private Object commentCount;
            private Object evaluate;
            private Object evaluateCount;
            /**
             * price, paidAmount and amount are Object, and no relationship between them is checked
             * here.
             */
            private Object price;
            private Object paidAmount;
            private Object amount;
            private Object sort;
            /**
             * One of the two primitive fields in this bean. It reads 0 when unset and cannot be
             * null, unlike the Object fields totalCount and currentCount below.
             */
            private int count;
            private Object orderId;
            /**
             * Typed Object, so test it with instanceof before treating it as a collection or
             * iterating it.
             */
            private Object menuList;
            /**
             * startDate, startTime and endTime are Object and unchecked, so nothing here
             * guarantees that endTime comes after startTime.
             */
            private Object startDate;
            private Object startTime;
            private Object endTime;
            private Object totalCount;
            private Object currentCount;
            private Object styleType;
            private Object status;
            private Object isGreatest;
            private Object isNew;
            private Object freight;
            /**
             * The second primitive field. It is separate from the Object status above and reads 0
             * when unset.
             */
            private int otstatus;
            /**
             * isUrl and url are independent: setting isUrl neither requires nor clears url.
             */
            private Object isUrl;
            private Object url;
            /**
             * isBuy, canBuy and isEvaluate are Object, not boolean. Each can be null and needs a
             * type check before being used as a flag.
             */
            private Object isBuy;
            private Object canBuy;
            private Object isEvaluate;
            /**
             * This userId is an Object, while UserInfomationBean.userId is an int, so comparing
             * them needs a compatible wrapper unboxed first.
             */
            private Object userId;
            /**
             * pictures, cooks and merchandises are Object. Test each with instanceof before
             * treating it as a collection.
             */
            private Object pictures;
            private Object cooks;
            private Object merchandises;
            private Object urlEvaluate;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getCreateat() {
                return createat;
            }

            public void setCreateat(Object createat) {
                this.createat = createat;
            }

            public Object getCreateby() {
                return createby;
            }

            public void setCreateby(Object createby) {
                this.createby = createby;
            }

            public Object getModifyat() {
                return modifyat;
            }

            public void setModifyat(Object modifyat) {
                this.modifyat = modifyat;
            }

            public Object getModifyby() {
                return modifyby;
            }

            public void setModifyby(Object modifyby) {
                this.modifyby = modifyby;
            }

            public Object getPageNum() {
                return pageNum;
            }

            public void setPageNum(Object pageNum) {
                this.pageNum = pageNum;
            }

            public Object getPageSize() {
                return pageSize;
            }

            public void setPageSize(Object pageSize) {
                this.pageSize = pageSize;
            }

            public Object getCityCode() {
                return cityCode;
            }

            public void setCityCode(Object cityCode) {
                this.cityCode = cityCode;
            }

            public Object getRegions() {
                return regions;
            }

            public void setRegions(Object regions) {
                this.regions = regions;
            }

            public Object getCityName() {
                return cityName;
            }

            public void setCityName(Object cityName) {
                this.cityName = cityName;
            }

            public Object getQuestionId() {
                return questionId;
            }

            public void setQuestionId(Object questionId) {
                this.questionId = questionId;
            }

            public Object getCountDesc() {
                return countDesc;
            }

            public void setCountDesc(Object countDesc) {
                this.countDesc = countDesc;
            }

            public Object getCookId() {
                return cookId;
            }

            public void setCookId(Object cookId) {
                this.cookId = cookId;
            }

            public Object getCook() {
                return cook;
            }

            public void setCook(Object cook) {
                this.cook = cook;
            }

            public Object getStoreId() {
                return storeId;
            }

            public void setStoreId(Object storeId) {
                this.storeId = storeId;
            }

            public Object getStore() {
                return store;
            }

            public void setStore(Object store) {
                this.store = store;
            }

            public Object getPictureId() {
                return pictureId;
            }

            public void setPictureId(Object pictureId) {
                this.pictureId = pictureId;
            }

            public Object getPictureId3() {
                return pictureId3;
            }

            public void setPictureId3(Object pictureId3) {
                this.pictureId3 = pictureId3;
            }

            public Object getPicture() {
                return picture;
            }

            public void setPicture(Object picture) {
                this.picture = picture;
            }

            public Object getCurriculumName() {
                return curriculumName;
            }

            public void setCurriculumName(Object curriculumName) {
                this.curriculumName = curriculumName;
            }

            public Object getCurriculumDesc() {
                return curriculumDesc;
            }

            public void setCurriculumDesc(Object curriculumDesc) {
                this.curriculumDesc = curriculumDesc;
            }

            public Object getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(Object likeCount) {
                this.likeCount = likeCount;
            }

            public Object getViewCount() {
                return viewCount;
            }

            public void setViewCount(Object viewCount) {
                this.viewCount = viewCount;
            }

            public Object getShareCount() {
                return shareCount;
            }

            public void setShareCount(Object shareCount) {
                this.shareCount = shareCount;
            }

            public Object getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(Object commentCount) {
                this.commentCount = commentCount;
            }

            public Object getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(Object evaluate) {
                this.evaluate = evaluate;
            }

            public Object getEvaluateCount() {
                return evaluateCount;
            }

            public void setEvaluateCount(Object evaluateCount) {
                this.evaluateCount = evaluateCount;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(Object paidAmount) {
                this.paidAmount = paidAmount;
            }

            public Object getAmount() {
                return amount;
            }

            public void setAmount(Object amount) {
                this.amount = amount;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            /**
             * Returns the primitive count, which is 0 when never set.
             */
            public int getCount() {
                return count;
            }

            /**
             * Accepts any int, negatives included, with no check.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public Object getOrderId() {
                return orderId;
            }

            public void setOrderId(Object orderId) {
                this.orderId = orderId;
            }

            public Object getMenuList() {
                return menuList;
            }

            public void setMenuList(Object menuList) {
                this.menuList = menuList;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(Object totalCount) {
                this.totalCount = totalCount;
            }

            public Object getCurrentCount() {
                return currentCount;
            }

            public void setCurrentCount(Object currentCount) {
                this.currentCount = currentCount;
            }

            public Object getStyleType() {
                return styleType;
            }

            public void setStyleType(Object styleType) {
                this.styleType = styleType;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getIsGreatest() {
                return isGreatest;
            }

            public void setIsGreatest(Object isGreatest) {
                this.isGreatest = isGreatest;
            }

            public Object getIsNew() {
                return isNew;
            }

            public void setIsNew(Object isNew) {
                this.isNew = isNew;
            }

            public Object getFreight() {
                return freight;
            }

            public void setFreight(Object freight) {
                this.freight = freight;
            }

            public int getOtstatus() {
                return otstatus;
            }

            public void setOtstatus(int otstatus) {
                this.otstatus = otstatus;
            }

            public Object getIsUrl() {
                return isUrl;
            }

            public void setIsUrl(Object isUrl) {
                this.isUrl = isUrl;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public Object getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(Object isBuy) {
                this.isBuy = isBuy;
            }

            public Object getCanBuy() {
                return canBuy;
            }

            public void setCanBuy(Object canBuy) {
                this.canBuy = canBuy;
            }

            public Object getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(Object isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getPictures() {
                return pictures;
            }

            public void setPictures(Object pictures) {
                this.pictures = pictures;
            }

            public Object getCooks() {
                return cooks;
            }

            public void setCooks(Object cooks) {
                this.cooks = cooks;
            }

            public Object getMerchandises() {
                return merchandises;
            }

            public void setMerchandises(Object merchandises) {
                this.merchandises = merchandises;
            }

            public Object getUrlEvaluate() {
                return urlEvaluate;
            }

            /**
             * Stores the reference as given, without copying or validating it, as every setter in
             * this bean does.
             */
            public void setUrlEvaluate(Object urlEvaluate) {
                this.urlEvaluate = urlEvaluate;
            }
        }
    }
}
