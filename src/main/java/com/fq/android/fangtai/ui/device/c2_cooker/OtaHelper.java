/*
 * Builds and handles the firmware update (OTA) query for one device. Callers set the version, MAC
 * address and device, then call getOTAMsg. That method maps the device's product id to a package
 * name, fills three placeholders in the configured URL and sends the request through CoreHttpApi.
 * Results come back as HTTP events. requestSuccessDataParse only closes the loading dialog. For
 * the "getOTAMsg" api, requestFailDataParse parses the body, Base64-decodes and DES-decrypts its
 * message, and parses the plain text into OTADetailMsgParse. Two static helpers convert between
 * strings and fixed-length, zero-padded char arrays.
 */
package com.fq.android.fangtai.ui.device.c2_cooker;

import android.util.Base64;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.model.FotileDevice;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class OtaHelper {
    /**
     * getOTAMsg recomputes this on every call, so a value passed to setPackageName does not
     * survive a request.
     */
    private String packageName = "com.fotile.c2i.stove";
    /**
     * Empty strings pass the check in getOTAMsg, which only stops on null, so the URL is then
     * built with empty segments.
     */
    private String version = "";
    private String macAddress = "";
    /**
     * When this is null, getPackageNameFromDevice falls back to the test package name.
     */
    private FotileDevice fotileDevice;

    // 初始化固件升级发送读取升级信息命令网络请求
    public void getOTAMsg() {
        // If either value is null, the method returns with no request and no callback.
        if (version == null || macAddress == null) {
            return;
        }
        packageName = getPackageNameFromDevice();
        String url = Constants.getCoreUrls().getOTAMsgUrl();
        // String.replace substitutes every occurrence of the literal placeholder and leaves the
        // URL unchanged when it is absent.
        url = url.replace("{packageName}", packageName);
        url = url.replace("{versionCode}", version);
        url = url.replace("{macAddress}", macAddress);
        CoreHttpApi.getOTAMsg(url);
    }

    // 网络请求成功的数据解析
    public void requestSuccessDataParse(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // The dialog is closed only when it is showing, so this is safe to call repeatedly.
        if (LoadingDialog.isDlgShow()) {
            LoadingDialog.dismissDialog();
        }
    }

    // 网络请求失败的数据解析
    public OTADetailMsgParse requestFailDataParse(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Stays null for any apiNo other than "getOTAMsg" and after any parse or decrypt failure,
        // so callers must check for null.
        OTADetailMsgParse otaDetailMsg = null;
        // A switch on a String throws NullPointerException when apiNo is null.
        switch (apiNo) {
            case "getOTAMsg":
                // 解析固件升级信息
                try {
                    // The outer JSON carries the encrypted detail in its message field, as Base64
                    // text.
                    OTAMsgParse otaMsg = GsonImplHelp.get().toObject(result, OTAMsgParse.class);
                    String detailMsg = Decrypt(otaMsg.getMessage(), DES_PASSWORD);
                    otaDetailMsg = GsonImplHelp.get().toObject(detailMsg, OTADetailMsgParse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return otaDetailMsg;
    }

    /**
     * DESKeySpec uses the first 8 bytes of this text, encoded with the platform default charset.
     */
    private static final String DES_PASSWORD = "<DES_PASSWORD>";

    /**
     * 解密
     *
     * @param src      加密信息
     * @param password 秘钥
     * @return
     * @throws Exception
     */
    public static String Decrypt(String src, String password) throws Exception {
        // Base64.decode throws IllegalArgumentException on malformed input. DESKeySpec throws when
        // the key has fewer than 8 bytes, and doFinal throws when the data does not decrypt.
        byte[] ss = Base64.decode(src, Base64.DEFAULT);
        // DES算法要求有一个可信任的随机数源
        SecureRandom random = new SecureRandom();
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(password.getBytes());
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 将DESKeySpec对象转换成SecretKey对象
        javax.crypto.SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        // 真正开始解密操作
        byte[] dec = cipher.doFinal(ss);

        // The decrypted bytes are read as UTF-8, which the JSON parser then consumes.
        return new String(dec, "UTF-8");
    }

    // 将char数组转换为字符串，去掉char数组中的0
    public static String charArrToString(char[] charArr) {
        StringBuffer sb = new StringBuffer();
        // The first zero char ends the string, and everything after it is dropped even if it is
        // nonzero; {'a','b',0,'c'} gives "ab".
        for (int i = 0; i < charArr.length; i++) {
            if (charArr[i] != 0) {
                sb.append(Character.toString(charArr[i]));
            } else {
                break;
            }
        }
        return sb.toString();
    }

    // 将字符串转换为指定长度的char数组
    public static char[] stringToCharArr(String str, int len) {
        // The string is truncated or zero-padded to exactly len chars: ("abc", 5) gives a,b,c,0,0
        // and ("abcdef", 3) gives a,b,c. charArrToString then returns the string, cut at len, as
        // long as it contains no 0 char. A negative len throws NegativeArraySizeException.
        int strLen = str.length();
        char[] charArr = new char[len];
        for (int i = 0; i < len; i++) {
            if (i < strLen) {
                charArr[i] = str.charAt(i);
            } else {
                charArr[i] = 0;
            }
        }
        return charArr;
    }

    // getter and setter
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getmacAddress() {
        return macAddress;
    }

    public void setmacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public FotileDevice getFotileDevice() {
        return fotileDevice;
    }

    public void setFotileDevice(FotileDevice fd) {
        this.fotileDevice = fd;
    }

    /**
     * The product id is compared against fixed ids in order. Several ids map to the same package,
     * such as the three oven entries. A null device or an unmatched id yields the test package.
     */
    public String getPackageNameFromDevice() {
        if (this.fotileDevice == null) {
            return "com.fotile.ota.test";
        }
        // Calling equals on the literal means a null product id simply fails every comparison and
        // falls through to the test package.
        if ("1607d4b3bbb004381607d4b3bbb06c01".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.c2i.stove";
        } else if ("1d665fd46a36432faab3e42477ef7b09".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.c2i.hotwater";
        } else if ("9ff094db71904663bce50aa777ddca24".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.c2i.q8idishwasher";
        } else if ("1607d6b3d33e04381607d6b3d33e3201".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.c2i.ikcc2";
        } else if ("9aa49d020c5c4b5e931aa604e3094185".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.ci.oven";
        } else if ("75c4df8f15a04024a1c4561693cf9fd1".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.ci.oven";
        } else if ("caad63e0718540acb47c58304033fe9e".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.ci.oven";
        } else if ("e6add2a573234a9691fe9e6b9297e092".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.ci.steamer";
        } else if ("44373fc5fe3d4cf0853266c3f8c771b5".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.ci.steamer";
        } else if ("492114eb97364fafb93d37dc83c2f859".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.x2i.stove_oven_steamer";
        } else if ("aa42cd46d0d64680ba7cc33b8431c7ac".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.z3i.steameroven";
        } else if ("6676c6f438594aefb4f4d2a1216c66ba".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.z3i.steameroven";
        } else if ("2038d669e89f46acb288821c328286c2".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.z3i.steameroven";
        } else if ("39a6d8907d834f52b9e072de38810e39".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.z3i.steameroven";
        } else if ("3a79406b78af4270abee028b62bd835d".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.m5a.waterpurifier";
        } else if ("a3283c72ed524c66ab0f0f220656ca09".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.z3i.oven";
        } else if ("a5835195100b4515a9a395df55204d5f".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.z3i.steamer";
        } else if ("4d1672992bac4bceb2009b0a7a7dbe6a".equals(fotileDevice.xDevice.getProductId())) {
            return "com.fotile.z3i.steamer";
        } else {
            // Unknown products are sent to the test package rather than rejected, so the request
            // still goes out.
            return "com.fotile.ota.test";
        }
    }


}
