package com.fq.android.fangtai.aspectJ.userinformationbean;

import java.io.Serializable;

/**
 * One record of the user's inner information (time, device, location, version, page) that
 * UserInformationUtils appends to a file by serialization.
 */
public class UserInnerInformationBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
