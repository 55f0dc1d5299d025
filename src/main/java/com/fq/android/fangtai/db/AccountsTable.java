package com.fq.android.fangtai.db;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The logged-in account, one row (AccountManager): the profile of the login answer and its tokens.
 * The account id is the key, in the column "account"; the other columns carry their field names,
 * which AccountManager's updates list.
 */
@Table(name = "ACCOUNTS_TABLE")
public class AccountsTable {
    @Column(column = "account")
    @NoAutoIncrement
    private String id;
    @Column(column = "accountName")
    private String accountName;
    @Column(column = "password")
    private String password;
    @Column(column = "loginType")
    private int loginType;
    @Column(column = "status")
    private String status;
    @Column(column = "bgPicture")
    private String bgPicture;
    @Column(column = "userType")
    private String userType;
    @Column(column = "token")
    private String token;
    @Column(column = "nickName")
    private String nickName;
    @Column(column = "sex")
    private String sex;
    @Column(column = "tel")
    private String tel;
    @Column(column = "email")
    private String email;
    @Column(column = "level")
    private String level;
    @Column(column = "count")
    private int count;
    @Column(column = "buyCount")
    private int buyCount;
    @Column(column = "authorize")
    private String authorize;
    @Column(column = "expire_in")
    private String expire_in;
    @Column(column = "user_id")
    private String user_id;
    @Column(column = "refresh_token")
    private String refresh_token;
    @Column(column = "access_token")
    private String access_token;
    @Column(column = "healty_type")
    private String healty_type;
    @Column(column = "content")
    private String content;
    @Column(column = "sign")
    private String sign;

    public AccountsTable() {
    }

    public AccountsTable(String id, String accountName, String password, int loginType, String status, String bgPicture,
                         String userType, String token, String nickName, String sex, String tel, String email, String level,
                         int count, int buyCount, String authorize, String expire_in, String user_id, String refresh_token,
                         String access_token, String healty_type, String content, String sign) {
        this.id = id;
        this.accountName = accountName;
        this.password = password;
        this.loginType = loginType;
        this.status = status;
        this.bgPicture = bgPicture;
        this.userType = userType;
        this.token = token;
        this.nickName = nickName;
        this.sex = sex;
        this.tel = tel;
        this.email = email;
        this.level = level;
        this.count = count;
        this.buyCount = buyCount;
        this.authorize = authorize;
        this.expire_in = expire_in;
        this.user_id = user_id;
        this.refresh_token = refresh_token;
        this.access_token = access_token;
        this.healty_type = healty_type;
        this.content = content;
        this.sign = sign;
    }

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }

    public String getBgPicture() {
        return bgPicture;
    }

    public void setBgPicture(String bgPicture) {
        this.bgPicture = bgPicture;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTel() {
        return tel;
    }

    public String getAuthorize() {
        return authorize;
    }

    public void setAuthorize(String authorize) {
        this.authorize = authorize;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getHealty_type() {
        return healty_type;
    }

    public void setHealty_type(String healty_type) {
        this.healty_type = healty_type;
    }

    public String getContent() {
        return content;
    }

    public String getSign() {
        return sign;
    }
}
