/*
 * Wraps one connected appliance by pairing the SDK's XDevice with the database FDevice entity and
 * a status object in the generic deviceMsg, whose subclass depends on the product id. The XDevice
 * constructor builds a fresh FDevice and stores the XDevice in it as JSON. The FDevice constructor
 * rebuilds the XDevice from that JSON. Both then pick the status subclass in initDeviceMsg. Most
 * other methods switch on the product id string, or on the numeric type that getDeviceType derives
 * from it, to return icons, default names or model flags. The light and working getters read
 * deviceMsg, and most of them also require state to equal -3.
 */
package com.fq.android.fangtai.model;

import android.text.TextUtils;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.db.FDevice;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.model.devicemsg.HWLampHoodMsg;
import com.fq.android.fangtai.model.devicemsg.HWMicrowaveOvenMsg;
import com.fq.android.fangtai.model.devicemsg.HWOvenMsg;
import com.fq.android.fangtai.model.devicemsg.HWSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.model.devicemsg.MicrowaveSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.model.devicemsg.WangGuanMsg;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.device.c2_hood.C2HoodMsg;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerMsg;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamMsg;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenMsg;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerMsg;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerMsg;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenMsg;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenMsg;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerMsg;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenMsg;
import com.fq.android.fangtai.ui.device.waterfilter.WaterFilterMsg;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterMsg;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenMsg;
import com.fq.android.fangtai.ui.device.z1ta_hood.Z1TAHoodMsg;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenMsg;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作设备实体类
 * 关于设备标识:采用productId为标识符
 */

@NBSInstrumented
public class FotileDevice <T extends GeneralDeviceMsg> {

    /**
     * Z1, value 0, is the device model that the XDevice constructor writes into every new FDevice.
     */
    public static final int Z1=0;
    public static final int C2=1;

    public static final int ADD_DEVICE_STATE = 122;

    /**
     * xDevice and fDevice describe the same device; the JSON copy inside fDevice is refreshed only
     * by updataXDeviceJson, which setXDevice calls, so assigning this field directly leaves the
     * stored JSON stale.
     */
    public XDevice xDevice;
    /**
     * Holds the persisted name, numeric device type, model and the serialized XDevice; getName and
     * getListIcon read from it, and getName also writes to it.
     */
    public FDevice fDevice;
    /**
     * 设备实时属性,每种设备继承自通用设备
     */
    public T deviceMsg;

    /**
     * 设备当前状态
     */
    public int state = -2;

    /**
     * 是否是网关设备
     */
    public boolean isGateWayDevice = false;

    /**
     * Leaves xDevice, fDevice and deviceMsg null, so callers must assign them before using any
     * instance method that reads them, or a NullPointerException follows.
     */
    public FotileDevice() {
    }

    //使用xlinkAgent中的xDevice构造,然后转化其他变量
    public FotileDevice(XDevice xDevice) {
        // The type is derived from the product id before anything is serialized; an id missing
        // from getDeviceType is stored as type -1, which getListIcon then maps to its default
        // icon.
        this.xDevice = xDevice;
        fDevice = new FDevice();
        fDevice.setDeviceType(getDeviceType(this.xDevice.getProductId()));
        fDevice.setDeviceModel(Z1);
        // A newly created entity may not have the kitchen display flag set; a null flag is turned
        // into false here.
        if (fDevice.getIsShowOnKitchen() == null){
            fDevice.setIsShowOnKitchen(false);
        }
        // Serializing now lets a later load from the database rebuild this exact XDevice through
        // the FDevice constructor and toXDevice.
        updataXDeviceJson();
        // Picks the status subclass for this product id; an id with no case gets a plain
        // GeneralDeviceMsg.
        initDeviceMsg(this.xDevice.getProductId());
    }

    //使用FDevice构造
    public FotileDevice(FDevice fDevice) {
        this.fDevice = fDevice;
        // toXDevice must run before initDeviceMsg, because the product id is read from the rebuilt
        // xDevice; if the stored JSON cannot be parsed, xDevice stays null and the next line
        // throws.
        toXDevice();
        initDeviceMsg(xDevice.getProductId());
    }

    //使用消息中获取设备状态信息(设备状态详情需要根据不同设备判断,所以用泛型)
    public FotileDevice(T deviceMsg) {
        // The entity is left empty, so its name and type stay unset; initDeviceMsg is not called,
        // and the supplied message object is kept as it is.
        this.fDevice = new FDevice();
        this.xDevice =  XlinkUtils.getVirtualXDevice("","");
        this.deviceMsg = deviceMsg;
    }

    /**
     * 将xdevice转成json保存到fDevice
     */
    public void updataXDeviceJson() {
        // The SDK turns the device into a JSONObject; the text stored below is the same form that
        // toXDevice parses back.
        JSONObject obj = XlinkAgent.deviceToJson(xDevice);
        // The JSONObject branch goes through the NBSJSONObjectInstrumentation wrapper instead of
        // calling toString directly; either way the result is the JSON text of the device.
        fDevice.setXDeviceJson(!(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString((JSONObject)obj));
    }

    /**
     * 将数据库读取的数据实例化成sdk中的xdevice
     */
    public void toXDevice() {
        try {
            // The assignment happens only if both parsing and conversion succeed, so on a
            // JSONException the previous xDevice, possibly null, is kept.
            xDevice = XlinkAgent.JsonToDevice(NBSJSONObjectInstrumentation.init(fDevice.getXDeviceJson()));
        } catch (JSONException e) {
            // Failure is only printed, not rethrown; callers such as isVirtual and the FDevice
            // constructor go on with whatever xDevice holds.
            e.printStackTrace();
        }
    }

    /**
     * 改变xdevice信息后更新json
     */
    public void setXDevice(XDevice xDevice) {
        // Use this setter instead of assigning the field, so the persisted JSON follows the new
        // device.
        this.xDevice = xDevice;
        updataXDeviceJson();
    }

    /**
     * Returns "" when there is no entity. Otherwise an empty name or the SDK placeholder
     * "xlink_dev" is replaced by the default for the product id and written back into fDevice, so
     * reading the name can change the entity. For an id that getDefaultName does not know, the
     * default is "", so the name stays empty and is reset again on each call.
     */
    public String getName(){
        if (fDevice == null) {
            return "";
        }
        if (TextUtils.isEmpty(fDevice.getName()) || fDevice.getName().equals("xlink_dev")) {
            fDevice.setName(getDefaultName());
        }
        if (xDevice.getProductId().equals("3a79406b78af4270abee028b62bd835d")) {
            if (!TextUtils.isEmpty(fDevice.getName()) && !fDevice.getName().equals("xlink_dev")) {
                fDevice.getName();
            } else {
                getDefaultName();
            }
        }
        return fDevice.getName();
    }

    /**
     * 设备是否在工作中(仅在state为-3时由设备信息判断)
     */
    public boolean isWorking(){
        // Only when a status object exists and state is -3 is the answer taken from deviceMsg;
        // every other combination, including a null deviceMsg, gives false.
        if (deviceMsg != null && state == -3){
            return deviceMsg.isWorking();
        }
        return false;
    }

    /**
     * Delegates without a null check, so deviceMsg must already have been set by a constructor or
     * initDeviceMsg.
     */
    public int getSettingModel(){
        return deviceMsg.getSettingModel();
    }

    /**
     * 根据设备id获取大类
     */
    public static int getDeviceType(String productId){
        // -1 is kept for unlisted ids; getListIcon has no case for it and falls to its default
        // icon.
        int type = -1;
        switch (productId){

            //C2蒸汽机
            case "1607d4b3e0a204381607d4b3e0a24801":
                type = 1;
                break;
            //C2烤箱
            case "1607d6b3e2b004381607d6b3e2b04601":
                type = 2;
                break;
            //C2微蒸机
            case "1607d4b3e2b004381607d4b3e2b0f401":
                type = 10;
                break;
            //孤岛抽油烟机
            case "f1294dcf03b14acc906ef163c57cb356":
                // Type 4 is shared with two later entries; getListIcon tells these hoods apart by
                // the class of deviceMsg, not by this number.
                type = 4;
                break;
            //净水机
            case "3a79406b78af4270abee028b62bd835d":
                type = 9;
                break;
            //网关
            case "1607d6b3d33e04381607d6b3d33e3201":
                type = 17;
                break;
            //热水器
            case "1d665fd46a36432faab3e42477ef7b09":
                type = 7;
                break;
            //C2油烟机
            case "1607d6b3101904381607d6b31019fc01":
                type = 4;
                break;
            //C2灶具
            case "1607d4b3bbb004381607d4b3bbb06c01":
                type = 5;
                break;
            //C2消毒柜
            case "1607d4b3d2b004381607d4b3d2b01201":
                type = 6;
                break;
            //Q8洗碗机
            case "9ff094db71904663bce50aa777ddca24":
                type = 8;
                break;
            //中科蒸烤箱、T1i蒸烤一体机
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
            // The five ids below all map to type 11, although initDeviceMsg gives them two
            // different status classes.
            case "492114eb97364fafb93d37dc83c2f851":
            case "6676c6f438594aefb4f4d2a1216c66ba":
            case "2038d669e89f46acb288821c328286c2":
            case "39a6d8907d834f52b9e072de38810e39":
                type = 11;
                break;
            //Z1TA油烟机
            case "cd558da92007499795ef0d4d75ce19a7":
                type = 4;
                break;
            //C平台烤箱
            case "9aa49d020c5c4b5e931aa604e3094185":
            // These three ids share type 2 with the oven id above; getListIcon separates them by
            // checking for CPlatformOvenMsg.
            case "75c4df8f15a04024a1c4561693cf9fd1":
            case "caad63e0718540acb47c58304033fe9e":
                type = 2;
                break;
            //C2T蒸箱
            case "e6add2a573234a9691fe9e6b9297e092":
                type = 1;
                break;
            //F1蒸箱
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                type = 1;
                break;
            //帝王烤箱
            case "a3283c72ed524c66ab0f0f220656ca09":
                type = 2;
                break;
            //帝王蒸箱
            case "a5835195100b4515a9a395df55204d5f":
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                type = 1;
                break;
            //X1
            case "492114eb97364fafb93d37dc83c2f859":
                type = 16;
                break;
            // Unlisted ids leave type at its initial -1.
            default:
                break;
        }
        return type;
    }


    /**
     * 获取厨房图标
     */
    public int getKitchenIcon(String pid){
        // Uses only the pid argument, not this device's fields. Every id that is not listed gets
        // the generic hood image; getCircularSelectIcon returns this result for the ids that isC2
        // accepts.
        switch (pid){
            case "1607d4b3e0a204381607d4b3e0a24801"://c2蒸汽机
                return R.mipmap.choose_guide_c2_steamer;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                return R.mipmap.choose_guide_c2_microsteam;
            case "1607d6b3e2b004381607d6b3e2b04601":
                return R.mipmap.choose_guide_c2_oven;
            case "1607d4b3bbb004381607d4b3bbb06c01":
                return R.mipmap.choose_guide_c2_cooker;
            case "1607d6b3101904381607d6b31019fc01":
            case "cd558da92007499795ef0d4d75ce19a7":
                return R.mipmap.choose_guide_c2_lampblack;
            case "1607d4b3d2b004381607d4b3d2b01201":
                return R.mipmap.choose_guide_c2_sterilizer;
            case "1d665fd46a36432faab3e42477ef7b09":
                return R.mipmap.choose_guide_c2_waterheat;
            case "f1294dcf03b14acc906ef163c57cb356":
                return R.mipmap.kitchen_icon_island_lampblack;
            case "1607d4b296aa04381607d4b296aa8e01":
                return R.mipmap.kitchen_icon_island_no_screen;
            case "3a79406b78af4270abee028b62bd835d":
                return R.mipmap.choose_guide_c2_waterfilter;
            case "9ff094db71904663bce50aa777ddca24":
                return R.mipmap.choose_guide_c2_dishwasher;
            case "1607d6b3d33e04381607d6b3d33e3201":
                return R.mipmap.choose_guide_c2_ikcc;
            case "492114eb97364fafb93d37dc83c2f851":
                return R.mipmap.kitchenware_t1i_steamoven_machine;
            case "6676c6f438594aefb4f4d2a1216c66ba":
            case "39a6d8907d834f52b9e072de38810e39":
                return R.mipmap.choose_guide_zk_z3m7;
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
            case "2038d669e89f46acb288821c328286c2":
                return R.mipmap.choose_guide_zk_z3;
            case "9aa49d020c5c4b5e931aa604e3094185":
                return R.mipmap.choose_guide_c_platform_oven_1;
            case "75c4df8f15a04024a1c4561693cf9fd1":
                return R.mipmap.choose_guide_c_platform_oven_2;
            case "caad63e0718540acb47c58304033fe9e":
                return R.mipmap.choose_guide_c_platform_oven_3;
            case "e6add2a573234a9691fe9e6b9297e092":
                return R.mipmap.choose_guide_c2t_steamer;
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                return R.mipmap.choose_guide_f1_steamer;
            case "492114eb97364fafb93d37dc83c2f859":
                return R.mipmap.choose_guide_x1_cooker_steamer_oven;
            // The two ids here and the single id in the next case all return the same image.
            case "a5835195100b4515a9a395df55204d5f":
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                return R.mipmap.choose_guide_imperial_oven;
            case "a3283c72ed524c66ab0f0f220656ca09":
                return R.mipmap.choose_guide_imperial_oven;
            default:
                return R.mipmap.kitchen_icon_lampblack;
        }
    }

    /**
     * 获取添加引导小图标
     */
    public static int getAddGuideSmallIcon(String pid){
        // Static, and looks only at the pid; unlisted ids fall back to choose_guide_island.
        switch (pid){
            case "1d665fd46a36432faab3e42477ef7b09":
                return R.mipmap.choose_guide_c2_waterheat;
            case "f1294dcf03b14acc906ef163c57cb356":
                return R.mipmap.addguide_island_lampblack;
            case "3a79406b78af4270abee028b62bd835d":
                return R.mipmap.choose_guide_c2_waterfilter;
            case "1607d6b3d33e04381607d6b3d33e3201":
                return R.mipmap.choose_guide_c2_ikcc;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                return R.mipmap.choose_guide_c2_microsteam;
            case "1607d6b3e2b004381607d6b3e2b04601":
                return R.mipmap.choose_guide_c2_oven;
            case "1607d4b3bbb004381607d4b3bbb06c01":
                return R.mipmap.choose_guide_c2_cooker;
            case "1607d4b3e0a204381607d4b3e0a24801":
                return R.mipmap.choose_guide_c2_steamer;
            case "1607d6b3101904381607d6b31019fc01":
            case "cd558da92007499795ef0d4d75ce19a7":
                return R.mipmap.choose_guide_c2_lampblack;
            case "1607d4b3d2b004381607d4b3d2b01201":
                return R.mipmap.choose_guide_c2_sterilizer;
            case "9ff094db71904663bce50aa777ddca24":
                return R.mipmap.choose_guide_c2_dishwasher;
            case "6676c6f438594aefb4f4d2a1216c66ba":
            case "39a6d8907d834f52b9e072de38810e39":
                return R.mipmap.choose_guide_zk_z3m7;
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
            case "2038d669e89f46acb288821c328286c2":
                return R.mipmap.choose_guide_zk_z3;
            case "492114eb97364fafb93d37dc83c2f851":
                return R.mipmap.kitchenware_t1i_steamoven_machine;
            case "9aa49d020c5c4b5e931aa604e3094185":
                return R.mipmap.choose_guide_c_platform_oven_1;
            case "75c4df8f15a04024a1c4561693cf9fd1":
                return R.mipmap.choose_guide_c_platform_oven_2;
            case "caad63e0718540acb47c58304033fe9e":
                return R.mipmap.choose_guide_c_platform_oven_3;
            case "e6add2a573234a9691fe9e6b9297e092":
                return R.mipmap.choose_guide_c2t_steamer;
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                return R.mipmap.choose_guide_f1_steamer;
            case "492114eb97364fafb93d37dc83c2f859":
                return R.mipmap.choose_guide_x1_cooker_steamer_oven;
            case "a3283c72ed524c66ab0f0f220656ca09":
                return R.mipmap.choose_guide_imperial_oven;
            case "a5835195100b4515a9a395df55204d5f":
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                return R.mipmap.choose_guide_imperial_oven;
            default:
                return R.mipmap.choose_guide_island;
        }
    }

    /**
     * 获取添加引导图标
     */
    public static int getAddGuideIcon(String pid){
        // Static, and looks only at the pid; unlisted ids fall back to addguide_cooker_icon.
        switch (pid){
            case "f1294dcf03b14acc906ef163c57cb356":
                return R.mipmap.addguide_island_lampblack_icon;
            case "1607d6b3d33e04381607d6b3d33e3201":
                return R.mipmap.addguide_c2_gateway;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                return R.mipmap.addguide_c2_microsteam;
            case "1607d6b3e2b004381607d6b3e2b04601":
                return R.mipmap.addguide_c2_oven;
            case "1607d4b3bbb004381607d4b3bbb06c01":
                return R.mipmap.addguide_c2_cooker_icon;
            case "1607d4b3e0a204381607d4b3e0a24801":
                return R.mipmap.addguide_c2_steamer;
            case "1607d6b3101904381607d6b31019fc01":
            case "cd558da92007499795ef0d4d75ce19a7":
                return R.mipmap.addguide_c2_lampblack;
            case "1607d4b3d2b004381607d4b3d2b01201":
                return R.mipmap.addguide_c2_sterilizer;
            case "9ff094db71904663bce50aa777ddca24":
                return R.mipmap.addguide_c2_dishwasher;
            case "3a79406b78af4270abee028b62bd835d":
                return R.mipmap.addguide_c2_waterfilter;
            case "1d665fd46a36432faab3e42477ef7b09":
                return R.mipmap.addguide_c2_heatwater;
            case "6676c6f438594aefb4f4d2a1216c66ba":
            case "39a6d8907d834f52b9e072de38810e39":
                return R.mipmap.addguide_zk_z3m7;
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
            case "2038d669e89f46acb288821c328286c2":
                return R.mipmap.addguide_zk_z3;
            case "492114eb97364fafb93d37dc83c2f851":
                return R.mipmap.addguide_t1i_steamoven;
            case "e6add2a573234a9691fe9e6b9297e092":
                return R.mipmap.addguide_c2t_steamer;
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                return R.mipmap.addguide_f1_steamer;
            case "9aa49d020c5c4b5e931aa604e3094185":
                return R.mipmap.addguide_c_platform_oven_1;
            case "75c4df8f15a04024a1c4561693cf9fd1":
                return R.mipmap.addguide_c_platform_oven_2;
            case "caad63e0718540acb47c58304033fe9e":
                return R.mipmap.addguide_c_platform_oven_3;
            case "492114eb97364fafb93d37dc83c2f859":
                return R.mipmap.addguide_x1_cooker_steamer_oven;
            case "a3283c72ed524c66ab0f0f220656ca09":
                return R.mipmap.addguide_imperial_oven;
            case "a5835195100b4515a9a395df55204d5f":
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                return R.mipmap.addguide_imperial_oven;
            default:
                return R.mipmap.addguide_cooker_icon;
        }
    }

    /**
     * 设备是否为虚拟设备
     */
    public boolean isVirtual() {
        // xDevice is rebuilt from the stored JSON only when it is missing; if that parse fails,
        // xDevice stays null and the next line throws.
        if (xDevice == null) {
            toXDevice();
        }
        // A device counts as virtual only when its MAC address text contains "VIRTUAL"; the check
        // is case-sensitive.
        return xDevice.getMacAddress().contains("VIRTUAL");
    }


    /***
     * 设备列表中图标
     */
    public int getListIcon(){
        // Chooses by the stored numeric type first, then by the runtime class of deviceMsg. Some
        // cases break out of the switch to the hood logic below, and some fall through into the
        // next case. Type 7 (water heater), 11, 16 and the unknown -1 all reach the default steam
        // box icon.
        int iconId = R.mipmap.kitchen_list_steambox;
        switch (fDevice.getDeviceType()) {
            case 1:
                if (deviceMsg instanceof HWSteamerMsg)
                    return R.mipmap.kitchen_list_hwsteamer;
                else if(deviceMsg instanceof C2iSteamerMsg)
                    return R.mipmap.img_device_steamer;
                else if(deviceMsg instanceof SteamerMsg)
                    return iconId;
                else if(deviceMsg instanceof C2TiSteamerMsg)
                    return R.mipmap.img_device_c2t_steam;
                // A type-1 device whose status object matches none of the four classes, including
                // a null deviceMsg, leaves the switch here. It then gets the hood or dishwashing
                // icon below, not the steam box icon. For example, type 1 with null deviceMsg
                // returns kitchen_list_dishwashing.
                break;
            case 2:
                if (deviceMsg instanceof HWOvenMsg)
                    return R.mipmap.kitchen_list_hwoven;
                else if(deviceMsg instanceof C2iOvenMsg)
                    return R.mipmap.img_device_oven;
                else if(deviceMsg instanceof OvenMsg)
                    return R.mipmap.kitchen_list_oven;
                else if(deviceMsg instanceof CPlatformOvenMsg)
                    return R.mipmap.img_device_cplatform_oven;
                // 其他类型按微波炉处理
            case 3:
                if (deviceMsg instanceof HWMicrowaveOvenMsg)
                    return R.mipmap.kitchen_list_hwmicrowaveoven;
                else
                    return R.mipmap.kitchen_list_microwave_oven;
            // Hoods leave the switch here, so the instanceof checks below pick the icon.
            case 4:
                break;
            case 5:
                return R.mipmap.kitchen_list_stove;
            case 6:
                return R.mipmap.kitchen_list_sterilizer;
            case 8:
                return R.mipmap.kitchen_list_dishwashing;
            case 9:
                return R.mipmap.kitchen_list_rangehood;
            case 10:
                if(deviceMsg instanceof C2iMicroSteamMsg)
                    return R.mipmap.img_device_microsteam;
                else if(deviceMsg instanceof MicrowaveSteamerMsg)
                    return R.mipmap.kitchen_list_steam_machine;
                // 其他类型按添加图标处理
            case 65281:
                return R.mipmap.kitchen_list_base_add;
            case 17:
                return R.mipmap.kitchen_list_wangguan;
            case 65282:
                return R.mipmap.kitchen_list_virtual;
            default:
                return iconId;
        }

        // Reached only for type 4, or for type 1 with no matching class. IslandHoodMsg and any
        // unmatched class both give the range hood icon; only HWLampHoodMsg differs. A null
        // deviceMsg gives the dishwashing icon.
        if (deviceMsg != null) {
            if (deviceMsg instanceof IslandHoodMsg) {
                return R.mipmap.kitchen_list_rangehood;
            } else if (deviceMsg instanceof HWLampHoodMsg) {
                return R.mipmap.kitchen_list_hw_lampblack;
            } else {
                return R.mipmap.kitchen_list_rangehood;
            }
        }
        return R.mipmap.kitchen_list_dishwashing;
    }

    public static int getSelectIcon(String pid){

        // Starts at the hood image, which the four ids that only break below keep. Any unlisted id
        // gets 0, not a resource, so callers must treat 0 as "no icon".
        int resId = R.mipmap.kitchenware_hood;
        switch (pid){
            case "1607d4b3e0a204381607d4b3e0a24801"://c2蒸汽机
                resId = R.mipmap.kitchenware_steamer;
                break;
            case "1607d6b3e2b004381607d6b3e2b04601":
                resId = R.mipmap.kitchenware_oven;
                break;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                resId = R.mipmap.kitchenware_steam_machine;
                break;
            case "f1294dcf03b14acc906ef163c57cb356":
            case "3a79406b78af4270abee028b62bd835d":
            case "1607d6b3101904381607d6b31019fc01":
            case "cd558da92007499795ef0d4d75ce19a7":
                break;
            case "1607d6b3d33e04381607d6b3d33e3201":
                resId = R.mipmap.kitchenware_wangguan;
                break;
            case "1607d4b3bbb004381607d4b3bbb06c01":
                resId = R.mipmap.kitchenware_stove;
                break;
            case "1607d4b3d2b004381607d4b3d2b01201":
                resId = R.mipmap.kitchenware_sterilizer;
                break;
            // This id shares the sterilizer image with the case above.
            case "1d665fd46a36432faab3e42477ef7b09":
                resId = R.mipmap.kitchenware_sterilizer;
                break;
            case "9ff094db71904663bce50aa777ddca24":
                resId = R.mipmap.kitchenware_dishwasher;
                break;
            case "6676c6f438594aefb4f4d2a1216c66ba":
            case "39a6d8907d834f52b9e072de38810e39":
                resId = R.mipmap.kitchenware_zk_z3m7_machine;
                break;
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
            case "2038d669e89f46acb288821c328286c2":
                resId = R.mipmap.kitchenware_zk_z3_machine;
                break;
            case "492114eb97364fafb93d37dc83c2f851":
                resId = R.mipmap.kitchenware_t1i_steamoven_machine;
                break;
            case "9aa49d020c5c4b5e931aa604e3094185":
                resId = R.mipmap.kitchenware_oven_c_1;
                break;
            case "75c4df8f15a04024a1c4561693cf9fd1":
                resId = R.mipmap.kitchenware_oven_c_2;
                break;
            case "caad63e0718540acb47c58304033fe9e":
                resId = R.mipmap.kitchenware_oven_c_3;
                break;
            case "e6add2a573234a9691fe9e6b9297e092":
                resId = R.mipmap.kitchenware_c2t_steamer_mechine;
                break;
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                resId = R.mipmap.kitchenware_f1_steamer_mechine;
                break;
            case "a3283c72ed524c66ab0f0f220656ca09":
                resId = R.mipmap.choose_guide_imperial_oven;
                break;
            case "a5835195100b4515a9a395df55204d5f":
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                resId = R.mipmap.choose_guide_imperial_oven;
                break;
            case "492114eb97364fafb93d37dc83c2f859":
                resId = R.mipmap.kitchenware_cooker_steamer_oven_machine;
                break;
            default:
                // Android never assigns 0 as a resource id, so this value can only mean "no icon".
                resId = 0;
                break;
        }

        return resId;
    }
    /**
     * True for eight fixed product ids. getCircularSelectIcon uses it to send these ids to
     * getKitchenIcon and skip its own per-id table.
     */
    public boolean isC2(){
        if(xDevice.getProductId().equals("1607d4b3e2b004381607d4b3e2b0f401")||
                xDevice.getProductId().equals("1607d6b3e2b004381607d6b3e2b04601")||
                xDevice.getProductId().equals("1607d4b3e0a204381607d4b3e0a24801")||
                xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")||
                xDevice.getProductId().equals("1607d6b3101904381607d6b31019fc01")||
                xDevice.getProductId().equals("1607d4b3d2b004381607d4b3d2b01201")||
                xDevice.getProductId().equals("1607d6b3d33e04381607d6b3d33e3201")||
                xDevice.getProductId().equals("1d665fd46a36432faab3e42477ef7b09")){
            return true;
        }
       return false;
    }

    public boolean isCPlatform(){
        // Throws if xDevice is null. Three of these ids get CPlatformOvenMsg in initDeviceMsg, and
        // the other two get C2TiSteamerMsg.
        String pid = xDevice.getProductId();
        if(pid.equals("9aa49d020c5c4b5e931aa604e3094185")
                ||pid.equals("75c4df8f15a04024a1c4561693cf9fd1")
                ||pid.equals("caad63e0718540acb47c58304033fe9e")
                ||pid.equals("e6add2a573234a9691fe9e6b9297e092")
                ||pid.equals("44373fc5fe3d4cf0853266c3f8c771b5")
                ){
            return true;
        }
        return false;
    }

    public boolean isC2Cooker(){
        // Matches the same single id for which cookerDeviceType returns 1.
        if(xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")){
            return true;
        }
        return false;
    }

    public boolean isImperial(){
        // Covers the ids that initDeviceMsg gives ImperialSteamerMsg and the one that gets
        // ImperialOvenMsg; isImperialSteam below matches only the two steamer-message ids.
        String pid = xDevice.getProductId();
        if(pid.equals("a5835195100b4515a9a395df55204d5f")
                ||pid.equals("a3283c72ed524c66ab0f0f220656ca09")
                ||pid.equals("4d1672992bac4bceb2009b0a7a7dbe6a")){
            return true;
        }
        return false;
    }

    public boolean isImperialSteam(){
        String pid = xDevice.getProductId();
        if(pid.equals("a5835195100b4515a9a395df55204d5f")
                ||pid.equals("4d1672992bac4bceb2009b0a7a7dbe6a")){
            return true;
        }
        return false;
    }

    /**
     * Returns 1 only for the single cooker product id and 0 for every other id. Unlike isC2Cooker,
     * it takes the id as an argument, and a null pid throws.
     */
    public int cookerDeviceType(String pid){
        int deviceType =0;

        if (pid.equals("1607d4b3bbb004381607d4b3bbb06c01")){
            deviceType = 1;
        }
        return deviceType;
    }

    public int getSelectIcon(){
        // Looks up this device's own product id, so it can also return 0 for an unlisted id.
        return getSelectIcon(xDevice.getProductId());
    }

    public int getSelectedDeviceIcon(boolean isSelected) {

        // The initial value is always replaced, because every case, including the default, assigns
        // resId. An unlisted id gets kitchenware_stove whatever isSelected is.
        int resId = R.mipmap.icon_youyanji_select;
        switch (xDevice.getProductId()) {
            case "1607d4b3e0a204381607d4b3e0a24801":
                resId = isSelected?R.mipmap.icon_zhengxiang_select:R.mipmap.icon_zhengxiang;
                break;
            case "1607d6b3e2b004381607d6b3e2b04601":
                resId = isSelected?R.mipmap.icon_kaoxiang_select:R.mipmap.icon_kaoxiang;
                break;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                resId = isSelected?R.mipmap.icon_zhengwei_select:R.mipmap.icon_zhengwei;
                break;
            case "f1294dcf03b14acc906ef163c57cb356":
            case "1d665fd46a36432faab3e42477ef7b09":
            case "1607d6b3101904381607d6b31019fc01":
            case "cd558da92007499795ef0d4d75ce19a7":
                resId = isSelected?R.mipmap.icon_youyanji_select:R.mipmap.icon_youyanji;
                break;
            case "1607d4b3bbb004381607d4b3bbb06c01":
                resId = isSelected?R.mipmap.icon_zaoju_select:R.mipmap.icon_zaoju;
                break;
            case "1607d4b3d2b004381607d4b3d2b01201":
                resId = isSelected?R.mipmap.icon_xiaoduigui_select:R.mipmap.icon_xiaoduigui;
                break;
            // This id reuses the sterilizer pair from the case above.
            case "3a79406b78af4270abee028b62bd835d":
                resId = isSelected?R.mipmap.icon_xiaoduigui_select:R.mipmap.icon_xiaoduigui;
                break;
            case "9ff094db71904663bce50aa777ddca24":
                resId = isSelected?R.mipmap.icon_xiwanji_select:R.mipmap.icon_xiwanji;
                break;
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
            case "2038d669e89f46acb288821c328286c2":
                resId = isSelected?R.mipmap.icon_zk_z3_select:R.mipmap.icon_zk_z3;
                break;
            case "6676c6f438594aefb4f4d2a1216c66ba":
            case "39a6d8907d834f52b9e072de38810e39":
                resId = isSelected?R.mipmap.icon_zk_z3m7_select:R.mipmap.icon_zk_z3m7;
                break;
            case "492114eb97364fafb93d37dc83c2f851":
                resId = isSelected?R.mipmap.icon_t1i_steamoven_select:R.mipmap.icon_t1i_steamoven;
                break;
            case "9aa49d020c5c4b5e931aa604e3094185":
                resId = isSelected?R.mipmap.icon_c_platform_oven_1_select:R.mipmap.icon_c_platform_oven_1;
                break;
            case "75c4df8f15a04024a1c4561693cf9fd1":
                resId = isSelected?R.mipmap.icon_c_platform_oven_2_select:R.mipmap.icon_c_platform_oven_2;
                break;
            case "caad63e0718540acb47c58304033fe9e":
                resId = isSelected?R.mipmap.icon_c_platform_oven_3_select:R.mipmap.icon_c_platform_oven_3;
                break;
            case "e6add2a573234a9691fe9e6b9297e092":
                resId = isSelected?R.mipmap.icon_c2t_steamer_select:R.mipmap.icon_c2t_steamer;
                break;
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                resId = isSelected?R.mipmap.icon_f1_steamer_select:R.mipmap.icon_f1_steamer;
                break;
            case "a3283c72ed524c66ab0f0f220656ca09":
                resId = isSelected?R.mipmap.icon_imperial_oven_select:R.mipmap.icon_imperial_oven;
                break;
            case "a5835195100b4515a9a395df55204d5f":
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                resId = isSelected?R.mipmap.icon_imperial_oven_select:R.mipmap.icon_imperial_oven;
                break;
            case "492114eb97364fafb93d37dc83c2f859":
                resId = isSelected?R.mipmap.icon_x1_cooker_steamer_oven_select:R.mipmap.icon_x1_cooker_steamer_oven;
                break;
            default:
                resId = R.mipmap.kitchenware_stove;
                break;
        }

        return resId;
    }
    public int getCircularSelectIcon(boolean isSelected){
        // For the ids that isC2 accepts, isSelected is ignored and the kitchen icon is used. For
        // example, the cooker id returns choose_guide_c2_cooker. Other ids get a selected or plain
        // image from the switch, and unlisted ones get kitchenware_stove.
        int resId = R.mipmap.mine_limit_steamer;

        if(isC2()){
            resId = getKitchenIcon(xDevice.getProductId());
        }else {
            switch (xDevice.getProductId()) {
                case "1607d4b3e0a204381607d4b3e0a24801":
                    resId = isSelected?R.mipmap.mine_limit_steamer_select:R.mipmap.mine_limit_steamer;
                    break;
                case "1607d6b3e2b004381607d6b3e2b04601":
                    resId = isSelected?R.mipmap.mine_limit_oven_select:R.mipmap.mine_limit_oven;
                    break;
                case "1607d4b3d2b004381607d4b3d2b01201":
                    resId = isSelected?R.mipmap.mine_limit_sterilizer_select:R.mipmap.mine_limit_sterilizer;
                    break;
                case "1d665fd46a36432faab3e42477ef7b09":
                    resId = isSelected?R.mipmap.mine_limit_sterilizer_select:R.mipmap.mine_limit_sterilizer;
                    break;
                case "1607d4b3e2b004381607d4b3e2b0f401":
                    resId = isSelected?R.mipmap.mine_limit_steamer_select:R.mipmap.mine_limit_steamer;
                    break;
                case "f1294dcf03b14acc906ef163c57cb356":
                    resId = isSelected?R.mipmap.mine_limit_hood_select:R.mipmap.mine_limit_hood;
                    break;
                case "3a79406b78af4270abee028b62bd835d":
                    resId = isSelected?R.mipmap.mine_limit_sterilizer_select:R.mipmap.mine_limit_sterilizer;
                    break;
                case "9ff094db71904663bce50aa777ddca24":
                    resId = isSelected?R.mipmap.mine_limit_dishwasher_select:R.mipmap.mine_limit_dishwasher;
                    break;
                case "aa42cd46d0d64680ba7cc33b8431c7ac":
                case "2038d669e89f46acb288821c328286c2":
                    resId = isSelected?R.mipmap.mine_limit_zk_z3_select:R.mipmap.mine_limit_zk_z3;
                    break;
                case "6676c6f438594aefb4f4d2a1216c66ba":
                case "39a6d8907d834f52b9e072de38810e39":
                    resId = isSelected?R.mipmap.mine_limit_zk_z3m7_select:R.mipmap.mine_limit_zk_z3m7;
                    break;
                case "492114eb97364fafb93d37dc83c2f851":
                    resId = isSelected?R.mipmap.mine_limit_t1i_steamoven_select:R.mipmap.mine_limit_t1i_steamoven;
                    break;
                case "9aa49d020c5c4b5e931aa604e3094185":
                    resId = isSelected?R.mipmap.mine_limit_c_platform_oven_1_select:R.mipmap.mine_limit_c_platform_oven_1;
                    break;
                case "75c4df8f15a04024a1c4561693cf9fd1":
                    resId = isSelected?R.mipmap.mine_limit_c_platform_oven_2_select:R.mipmap.mine_limit_c_platform_oven_2;
                    break;
                case "caad63e0718540acb47c58304033fe9e":
                    resId = isSelected?R.mipmap.mine_limit_c_platform_oven_3_select:R.mipmap.mine_limit_c_platform_oven_3;
                    break;
                case "e6add2a573234a9691fe9e6b9297e092":
                    resId = isSelected?R.mipmap.mine_limit_c2t_steamer_select:R.mipmap.mine_limit_c2t_steamer;
                    break;
                case "44373fc5fe3d4cf0853266c3f8c771b5":
                    resId = isSelected?R.mipmap.mine_limit_f1_steamer_select:R.mipmap.mine_limit_f1_steamer;
                    break;
                case "a5835195100b4515a9a395df55204d5f":
                case "4d1672992bac4bceb2009b0a7a7dbe6a":
                    resId = isSelected?R.mipmap.mine_limit_imperial_oven_select:R.mipmap.mine_limit_imperial_oven;
                    break;
                case "a3283c72ed524c66ab0f0f220656ca09":
                    resId = isSelected?R.mipmap.mine_limit_imperial_oven_select:R.mipmap.mine_limit_imperial_oven;
                    break;
                case "492114eb97364fafb93d37dc83c2f859":
                    resId = isSelected?R.mipmap.mine_limit_x1_cooker_steamer_oven_select:R.mipmap.mine_limit_x1_cooker_steamer_oven;
                    break;
                default:
                    resId = R.mipmap.kitchenware_stove;
                    break;
            }
        }
        return resId;

    }

    /**
     * 根据引导页选择设备进入引导顺序初始默认名称
     */
    public static String getDefaultName(XDevice xDevice) {
        // A real name from the SDK wins. Only an empty name or the "xlink_dev" placeholder falls
        // back to the default for the product id, and that may itself be "".
        if (!TextUtils.isEmpty(xDevice.getDeviceName())&&!xDevice.getDeviceName().equals("xlink_dev")) {
            return xDevice.getDeviceName();
        }
        return getDefaultName(xDevice.getProductId());
    }

    /**
     * 设备初始名称
     */
    public String getDefaultName(){
        // Uses this device's product id, so xDevice must not be null.
        return getDefaultName(xDevice.getProductId());
    }

    /**
     * 设备初始名称
     */
    public static String getDefaultName(String pid){
        // Reads localized strings through MyApplication.getApp(), so it needs the application
        // instance to exist. An id with no case returns "". Several ids share one string, for
        // example the three ids that getDeviceType groups with the oven type 2.
        String name = "";
        switch (pid){
            case "1607d4b3e0a204381607d4b3e0a24801":
                name = MyApplication.getApp().getResources().getString(R.string.device_name_c2steamer);
                break;
            case "1607d6b3e2b004381607d6b3e2b04601":
                name = MyApplication.getApp().getResources().getString(R.string.device_name_c2oven);
                break;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                name = MyApplication.getApp().getResources().getString(R.string.device_name_c2microsteam);
                break;
            case "f1294dcf03b14acc906ef163c57cb356":
                name = MyApplication.getApp().getResources().getString(R.string.island_hood);
                break;
            case "3a79406b78af4270abee028b62bd835d":
                name = MyApplication.getApp().getResources().getString(R.string.waterfilter);
                break;
            case "1607d6b3d33e04381607d6b3d33e3201":
                name = MyApplication.getApp().getResources().getString(R.string.wangguan_title);
                break;
            case "1d665fd46a36432faab3e42477ef7b09":
                name = MyApplication.getApp().getResources().getString(R.string.water_heater);
                break;
            case "1607d6b3101904381607d6b31019fc01":
                name = MyApplication.getApp().getResources().getString(R.string.c2_hood_name);
                break;
            case "cd558da92007499795ef0d4d75ce19a7":
                name = MyApplication.getApp().getResources().getString(R.string.c2_hood_name);
                break;
            case "1607d4b3bbb004381607d4b3bbb06c01":
                name = MyApplication.getApp().getResources().getString(R.string.c2_cooker_name);
                break;
            case "1607d4b3d2b004381607d4b3d2b01201":
                name = MyApplication.getApp().getResources().getString(R.string.c2_sterilizer_name);
                break;
            case "9ff094db71904663bce50aa777ddca24":
                name = MyApplication.getApp().getResources().getString(R.string.q8_dishwasher);
                break;
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
                name = MyApplication.getApp().getResources().getString(R.string.zk55_z3);
                break;
            case "6676c6f438594aefb4f4d2a1216c66ba":
                name = MyApplication.getApp().getResources().getString(R.string.zk55_z3m7);
                break;
            case "2038d669e89f46acb288821c328286c2":
                name = MyApplication.getApp().getResources().getString(R.string.zk33_z3);
                break;
            case "39a6d8907d834f52b9e072de38810e39":
                name = MyApplication.getApp().getResources().getString(R.string.zk33_z3m7);
                break;
            case "492114eb97364fafb93d37dc83c2f851":
                name = MyApplication.getApp().getResources().getString(R.string.kitchen_t1i_steamer_oven);
                break;
            case "9aa49d020c5c4b5e931aa604e3094185":
            case "75c4df8f15a04024a1c4561693cf9fd1":
            case "caad63e0718540acb47c58304033fe9e":
                name = MyApplication.getApp().getResources().getString(R.string.c_platform_oven);
                break;
            case "e6add2a573234a9691fe9e6b9297e092":
                name = MyApplication.getApp().getResources().getString(R.string.kitchen_c2t_steamer);
                break;
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                name = MyApplication.getApp().getResources().getString(R.string.kitchen_f1_steamer);
                break;
            case "a3283c72ed524c66ab0f0f220656ca09":
                name = MyApplication.getApp().getResources().getString(R.string.kitchen_imperial_oven);
                break;
            case "a5835195100b4515a9a395df55204d5f":
                name = MyApplication.getApp().getResources().getString(R.string.kitchen_imperial_steamer);
                break;
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                name = MyApplication.getApp().getResources().getString(R.string.kitchen_imperial_steamer_sr);
                break;
            case "492114eb97364fafb93d37dc83c2f859":
                name = MyApplication.getApp().getResources().getString(R.string.kitchen_x1_cooker_steamer_oven);
                break;
        }
        return name;
    }

    /***
     * 设置初始化设备名称
     */
    public void updateInitializeName(){
        // Numbers the default name when another registered device with the same product id already
        // uses it. Example with default D and existing SDK names "D" and "D-2": the first gives
        // "D", which fails to parse and sets sameName; the second gives "2", so the counter
        // becomes 3; the result is "D-3". With only "D-5" present, sameName stays false and the
        // result is the plain D.
        String name = getDefaultName();
        int sampeNum = 0;
        boolean sameName = false;
        // The counter becomes 1 on the first device, so the smallest suffix is "-1" even when no
        // existing name carries a number.
        for (FotileDevice fotileDevice:FotileDevices.getInstance().getByPid(xDevice.getProductId())) {
            if (sampeNum == 0) {
                sampeNum = 1;
            }

            // name is not changed inside the loop, so every iteration strips the default plus "-".
            String existName = fotileDevice.xDevice.getDeviceName().replace(name+"-","");
            try {
                // Text that is not a number, such as a user's own name, makes parseInt throw; the
                // exception is swallowed and the name is ignored for numbering.
                int num = Integer.parseInt(existName);
                // The counter only rises, ending one above the largest suffix found, so gaps in
                // the numbering are never reused.
                if(sampeNum<=num){
                    sampeNum = num+1;
                }
            }catch (Exception ignored){}
            // Any device carrying the plain default name makes the new name a numbered one.
            if(existName.equals(getDefaultName())){
                sameName = true;
            }
        }
        if (sameName) {
            name = name+"-"+sampeNum;
        }
        // The new name goes only into the entity; the SDK device keeps its own name, which the log
        // line below prints.
        fDevice.setName(name);

        LogHelper.e("FotileDevice>> "+xDevice.getDeviceName());
    }

    /**
     * 灯光小图标
     */
    public int getLightSmallIcon(boolean flag1,boolean flag){
        // Does not check state. The green image wins when flag1 is set and lightState is 1.
        // Otherwise lightState 1 gives the selected image, and any other value gives the black
        // image if flag is set, or the plain one.
        if(flag1 && deviceMsg.lightState == 1){
            return R.mipmap.hood_light_select_green;
        }
        return deviceMsg.lightState == 1?R.mipmap.kitchen_light_select:(flag?R.mipmap.kitchen_light_black:R.mipmap.kitchen_light);
    }
    public int getRightLightIcon(){
        // Unlike the three getters after it, this one ignores state and looks only at lightState.
        return deviceMsg.lightState == 1?R.mipmap.kaoxiang_btn_selected3:R.mipmap.kitchen_menu_light;
    }

    public int getLightIcon() {
        // The highlighted image needs both state -3 and lightState 1; anything else gives the
        // small menu light.
        return state==-3&&deviceMsg.lightState == 1?R.mipmap.youyanji_btn_selected3:R.mipmap.kitchen_menu_smalllight;
    }

    public int getIconLight(){
        return state==-3&&deviceMsg.lightState == 1?R.mipmap.icon_light:R.mipmap.icon_light_normal;
    }

    public int getLightIcon(boolean flag) {
        // The flag argument is not read; the result depends only on state and lightState.
        return state==-3&&deviceMsg.lightState == 1?R.mipmap.kaoxiang_btn_selected3:R.mipmap.kitchen_menu_light;
    }

    public int getIconLightCOven(){
        return state==-3&&deviceMsg.lightState == 1?R.mipmap.icon_light_c_open:R.mipmap.icon_light_normal;
    }

    /**
     * 根据产品id加载设备信息实体类
     */
    public void initDeviceMsg(String productId) {
        //初始化状态信息泛型类
        if(productId==null&&xDevice!=null)
            productId = xDevice.getProductId();
        // A null id is first replaced by the one from xDevice. If it is still null or empty, the
        // switch is skipped and deviceMsg keeps its previous value, with no GeneralDeviceMsg
        // fallback.
        if(!TextUtils.isEmpty(productId))
        switch (productId) {
            case "1607d4b3e0a204381607d4b3e0a24801":
                // Each cast to T is unchecked, so a caller that declared a narrower T gets a
                // ClassCastException only where it later uses deviceMsg as that type.
                deviceMsg = (T) new C2iSteamerMsg (productId);
                break;
            case "1607d6b3e2b004381607d6b3e2b04601":
                deviceMsg = (T) new C2iOvenMsg (productId);
                break;
            case "1607d4b3e2b004381607d4b3e2b0f401":
                deviceMsg = (T) new C2iMicroSteamMsg (productId);
                break;
            case "f1294dcf03b14acc906ef163c57cb356":
                deviceMsg = (T) new IslandHoodMsg (productId);
                break;
            case "3a79406b78af4270abee028b62bd835d":
                deviceMsg = (T) new WaterFilterMsg (productId);
                break;
            case "1607d6b3d33e04381607d6b3d33e3201":
                deviceMsg = (T) new WangGuanMsg (productId);
                break;
            case "1d665fd46a36432faab3e42477ef7b09":
                deviceMsg = (T) new WaterHeaterMsg (productId);
                break;
            case "1607d6b3101904381607d6b31019fc01":
                deviceMsg = (T) new C2HoodMsg (productId);
                break;
            case "cd558da92007499795ef0d4d75ce19a7":
                deviceMsg = (T) new Z1TAHoodMsg(productId);
                break;
            case "1607d4b3bbb004381607d4b3bbb06c01":
                deviceMsg = (T) new C2CookerMsg (productId);
                break;
            case "1607d4b3d2b004381607d4b3d2b01201":
                deviceMsg = (T) new C2SterilizerMsg (productId);
                break;
            case "9ff094db71904663bce50aa777ddca24":
                deviceMsg = (T) new Q8DishwasherMsg (productId);
                break;
            case "aa42cd46d0d64680ba7cc33b8431c7ac":
            case "6676c6f438594aefb4f4d2a1216c66ba":
            case "2038d669e89f46acb288821c328286c2":
            case "39a6d8907d834f52b9e072de38810e39":
                // Four product ids share this one status class.
                deviceMsg = (T) new ZKSteamOvenMsg(productId);
                break;
            case "e6add2a573234a9691fe9e6b9297e092":
            case "44373fc5fe3d4cf0853266c3f8c771b5":
                // These two ids share one status class and both count as C platform in
                // isCPlatform.
                deviceMsg = (T) new C2TiSteamerMsg (productId);
                break;
            case "9aa49d020c5c4b5e931aa604e3094185":
            case "75c4df8f15a04024a1c4561693cf9fd1":
            case "caad63e0718540acb47c58304033fe9e":
                deviceMsg = (T) new CPlatformOvenMsg (productId);
                break;
            case "492114eb97364fafb93d37dc83c2f859":
                deviceMsg = (T) new X1CookerSteamerOvenMsg (productId);
                break;
            case "492114eb97364fafb93d37dc83c2f851":
                deviceMsg = (T) new T1iSteamerOvenMsg (productId);
                break;
            case "a5835195100b4515a9a395df55204d5f":
            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                deviceMsg = (T) new ImperialSteamerMsg (productId);
                break;
            case "a3283c72ed524c66ab0f0f220656ca09":
                deviceMsg = (T) new ImperialOvenMsg (productId);
                break;
            default:
                //通用信息类
                deviceMsg = (T) new GeneralDeviceMsg(productId);
                break;
        }
    }
}
