package com.fq.android.fangtai.pay;

import java.util.List;

public class WXPayBean {
}
