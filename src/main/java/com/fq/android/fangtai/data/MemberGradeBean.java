package com.fq.android.fangtai.data;

import java.util.List;

public class MemberGradeBean {
}
