/*
 * An AspectJ aspect that holds a UserInformationUtils helper, one UserInnerInformationBean and a
 * list of such beans. It declares no pointcuts, advice or methods.
 */
package com.fq.android.fangtai.aspectJ.aspectJlistener;

import com.fq.android.fangtai.aspectJ.UserInformationUtils;
import com.fq.android.fangtai.aspectJ.userinformationbean.UserInnerInformationBean;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class UserInnerInformationAspectJListener {
    private UserInformationUtils userInformationUtils = new UserInformationUtils();
    private UserInnerInformationBean userInnerInformationBean = new UserInnerInformationBean();
    private List<UserInnerInformationBean> userBeanList = new ArrayList<UserInnerInformationBean>();
    /**
     * It is never assigned, so it stays null.
     */
    private List<String> locationList;

}
