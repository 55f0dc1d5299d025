/*
 * Builds command frames for networked household appliances, sends them over the Xlink pipe, and
 * decodes the frames the devices send back. Each outgoing method gets a byte array from CmdCode,
 * sometimes after assembling or processing a payload here, and passes it to XlinkManage's
 * sendPipeData for the device's xDevice. Incoming frames enter analysisData, which reads an opcode
 * at index 6 and, for most frames, a sub-code at index 7. Status frames go to a per-model parser
 * chosen by device type and by the class of deviceMsg. Other frames have fixed fields cut out and
 * posted as EventBus events; some also set deviceMsg.recipeId or send an immediate reply.
 */
package com.fq.android.fangtai.manage;

import android.text.TextUtils;
import android.util.Log;

import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.event.device.CompeteRecordingEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.GetStovePlayingRecipeEvent;
import com.fq.android.fangtai.event.device.PlayLocalRecipesEvent;
import com.fq.android.fangtai.event.device.QuerySterilizerBookingListEvent;
import com.fq.android.fangtai.event.device.RecordingDataEvent;
import com.fq.android.fangtai.event.device.SmartRecordingEvent;
import com.fq.android.fangtai.event.device.StartSmartRecipeResponse;
import com.fq.android.fangtai.event.device.StoveAddPromptsEvent;
import com.fq.android.fangtai.event.device.StovePlayRecipeEvent;
import com.fq.android.fangtai.event.device.StovePlayRecipeStepEvent;
import com.fq.android.fangtai.event.device.StovePlayRecipeStopEvent;
import com.fq.android.fangtai.event.device.StoveRecordEvent;
import com.fq.android.fangtai.event.device.UpdateSterilizerBookingListEvent;
import com.fq.android.fangtai.event.device.UserConfirmPlayRecipeEvent;
import com.fq.android.fangtai.helper.ByteUtil;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.manage.devicecode.CmdCode;
import com.fq.android.fangtai.manage.devicecode.CookerCode;
import com.fq.android.fangtai.manage.devicecode.DishWasherCode;
import com.fq.android.fangtai.manage.devicecode.HWLampblackCode;
import com.fq.android.fangtai.manage.devicecode.HWMicrowaveOvenCode;
import com.fq.android.fangtai.manage.devicecode.HWOvenCode;
import com.fq.android.fangtai.manage.devicecode.HWSteamerCode;
import com.fq.android.fangtai.manage.devicecode.IslandHoodCode;
import com.fq.android.fangtai.manage.devicecode.LampblackCode;
import com.fq.android.fangtai.manage.devicecode.MicroSteamCode;
import com.fq.android.fangtai.manage.devicecode.MicrowaveOvenCode;
import com.fq.android.fangtai.manage.devicecode.OvenCode;
import com.fq.android.fangtai.manage.devicecode.SteamerCode;
import com.fq.android.fangtai.manage.devicecode.SterilizerCode;
import com.fq.android.fangtai.manage.devicecode.WaterFilterCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.CookerMsg;
import com.fq.android.fangtai.model.devicemsg.DishWasherMsg;
import com.fq.android.fangtai.model.devicemsg.HWLampHoodMsg;
import com.fq.android.fangtai.model.devicemsg.HWMicrowaveOvenMsg;
import com.fq.android.fangtai.model.devicemsg.HWOvenMsg;
import com.fq.android.fangtai.model.devicemsg.HWSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.IslandHoodMsg;
import com.fq.android.fangtai.model.devicemsg.LampblackMsg;
import com.fq.android.fangtai.model.devicemsg.MicrowaveOvenMsg;
import com.fq.android.fangtai.model.devicemsg.MicrowaveSteamerMsg;
import com.fq.android.fangtai.model.devicemsg.OvenMsg;
import com.fq.android.fangtai.model.devicemsg.SteamerMsg;
import com.fq.android.fangtai.model.devicemsg.SterilizerMsg;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookeCode;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.device.c2_hood.C2HoodCode;
import com.fq.android.fangtai.ui.device.c2_hood.C2HoodMsg;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerCode;
import com.fq.android.fangtai.ui.device.c2_sterilizer.C2SterilizerMsg;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2QuerySterilizerBookingListEvent;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2SterilizerTaskInfo;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview.C2UpdateSterilizerBookingListEvent;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent.C2SterilizerEvent;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent.C2UpdateSterilizerMealsNameEvent;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamCode;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2iMicroSteamMsg;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenCode;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenMsg;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerCode;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerMsg;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerCode;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerMsg;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenCode;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenMsg;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenCode;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenMsg;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerCode;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerMsg;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherCode;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherMsg;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenCode;
import com.fq.android.fangtai.ui.device.t1i_steamoven.T1iSteamerOvenMsg;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterCode;
import com.fq.android.fangtai.ui.device.waterheater.WaterHeaterMsg;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenCode;
import com.fq.android.fangtai.ui.device.z1ta_hood.Z1TAHoodCode;
import com.fq.android.fangtai.ui.device.z1ta_hood.Z1TAHoodMsg;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenCode;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenMsg;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.UserInfortationDB;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.sterilizerbookingview.SterilizerTaskInfo;

import de.greenrobot.event.EventBus;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.List;

/**
 * 发送命令指定类
 */
public class CmdManage {

    /**
     * Log tag used by the two private frame handlers at the end of the class.
     */
    private static final String TAG = CmdManage.class.getSimpleName();

    /**
     * 获取指定设备msg
     *
     * @param fotileDevice
     */
    public static void getDeviceMsg(FotileDevice fotileDevice) {
    }

    /**
     * 获取指定设备状态
     *
     * @param
     */
    public static void getDeviceState(FotileDevice fotileDevice) {
        // Nothing is sent for a null device, a device without an xDevice, or the single product id
        // excluded here. Every other device gets the status-query frame from CmdCode.getStateCode.
        if (fotileDevice != null && fotileDevice.xDevice != null && !(TextUtils.equals(fotileDevice.xDevice.getProductId(), "1607d6b3d33e04381607d6b3d33e3201")) ) {
            byte[] data = CmdCode.getStateCode(fotileDevice);
            XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
        }
    }

    /**
     * 给指定mac地址的设备推送消息
     */
    public static void sendControlPush(FotileDevice fotileDevice, String message) {
        // Only a logged-in user can push; otherwise the call does nothing. Unlike the other two
        // push methods, the sender name here comes from the account table alone, not from the
        // health user record.
        if (AccountsUtil.hasLoginFromUserId()) {
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            HealthDbHelper.getUserInfortationDB();
            String name;
            String pic;
            String msg;
            // An empty nickname falls back to the account name. Whichever name is chosen becomes
            // both the displayed name and the prefix of the message text, with the caller's text
            // appended directly and no separator.
            if (TextUtils.isEmpty(accountsTable.getNickName())) {
                msg = accountsTable.getAccountName() + message;
                name = accountsTable.getAccountName();
                pic = accountsTable.getBgPicture();
            } else {
                msg = accountsTable.getNickName() + message;
                name = accountsTable.getNickName();
                pic = accountsTable.getBgPicture();
            }
            // 没有头像时使用默认图片
            String bgPicture = "https://static.example/avatar/default.jpeg";
            // Arguments in order: user id, name, picture (the default image when pic is empty), no
            // recipe bins, an empty string, the composed message, the "notify" type and a fixed
            // 10000. sendPush takes that last value from its caller instead.
            byte[] data = CmdCode.getPushCode(fotileDevice, accountsTable.getUser_id(), name, TextUtils.isEmpty(pic) ? bgPicture : pic,
                    null, "", msg, "notify", 10000);
            XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
        }
    }


    /**
     * 给指定mac地址的设备推送消息
     */
    public static void sendRecipePush(FotileDevice fotileDevice, String bins, String message) {
        // Gated on login like sendControlPush. The health user record wins when its user name is
        // non-empty and then supplies both name and picture. Otherwise the account's nickname and
        // background picture are used, with no default-picture fallback.
        if (AccountsUtil.hasLoginFromUserId()) {
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            UserInfortationDB pushUserDb = HealthDbHelper.getUserInfortationDB();
            String name;
            String pic;
            if (TextUtils.isEmpty(pushUserDb.getUser_name())) {
                name = accountsTable.getNickName();
                pic = accountsTable.getBgPicture();
            } else {
                name = pushUserDb.getUser_name();
                pic = pushUserDb.getUser_picture();
            }

            // The device shows the chosen name followed directly by the caller's text.
            String msg = name + message;
            // bins carries recipe data along with the push; the last argument is fixed at 10000.
            byte[] data = CmdCode.getPushCode(fotileDevice, accountsTable.getUser_id(), name, pic, bins, "", msg, "notify", 10000);
            XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
        }
    }


    /**
     * 给指定mac地址的设备推送消息
     */
    public static void sendPush(FotileDevice fotileDevice, String bins, String message, int clearType) {
        // Gated on a non-null account table from AccountManager rather than on the AccountsUtil
        // login check used by the two methods above.
        AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
        if (accountsTable != null) {
            UserInfortationDB pushUserDb = HealthDbHelper.getUserInfortationDB();
            String name;
            String pic;
            // Same name and picture choice as sendRecipePush: the health record first when its
            // user name is non-empty, else the account nickname and background picture.
            if (TextUtils.isEmpty(pushUserDb.getUser_name())) {
                name = accountsTable.getNickName();
                pic = accountsTable.getBgPicture();
            } else {
                name = pushUserDb.getUser_name();
                pic = pushUserDb.getUser_picture();
            }

            String msg = name + message;
            // clearType is passed through as the last push argument, where the other two push
            // methods use 10000.
            byte[] data = CmdCode.getPushCode(fotileDevice, accountsTable.getUser_id(), name, pic, bins, "", msg, "notify", clearType);
            XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
        }
    }

    /**
     * 数据穿透协议 >>> 获取本地菜谱id列表
     *
     * @param fotileDevice
     */
    public static void getRecipesIdListCode(FotileDevice fotileDevice) {
        // Like the other plain senders below, this dereferences fotileDevice.xDevice directly, so
        // callers must pass a device whose xDevice is set.
        byte[] data = CmdCode.getRecipesIdListCode(fotileDevice);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 数据穿透协议 >>> 删除本地菜谱id
     *
     * @param fotileDevice
     * @param recipesId
     */
    public static void deleteRecipesIdCode(FotileDevice fotileDevice, long recipesId) {
        // recipesId is handed to CmdCode as a long; the builder decides how it is encoded into the
        // frame.
        byte[] recipesIds = CmdCode.getDeleteRecipesIdCode(fotileDevice, recipesId);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, recipesIds);
    }

    /**
     * 数据穿透协议 >>> 请求本地烹饪
     *
     * @param recipeId   菜谱ID
     * @param recipesUid 菜谱UID
     * @param cookParmas 烹饪参数
     */
    public static void startLocalCook(FotileDevice fotileDevice, String recipeId, String recipesUid, String cookParmas) {
        // All three identifiers are passed as strings and encoded by CmdCode.
        byte[] data = CmdCode.getStartLocalCookCode(fotileDevice, recipeId, recipesUid, cookParmas);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 数据穿透协议 >>> 请求开启菜谱录制
     *
     * @param fotileDevice
     * @param recipesUId
     */
    public static void startRecipesRecord(FotileDevice fotileDevice, String recipesUId) {
        // This overload sends only the recipe uid; the overload below also carries a byte payload
        // in the same request.
        byte[] data = CmdCode.getStartRecipesRecord(fotileDevice, recipesUId);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 数据穿透协议 >>> 请求开启菜谱录制
     *
     * @param fotileDevice
     * @param recipesUId
     * @param bins
     */
    public static void startRecipesRecord(FotileDevice fotileDevice, String recipesUId, byte[] bins) {
        byte[] data = CmdCode.getStartRecipesRecord(fotileDevice, recipesUId, bins);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 数据穿透协议 >>> 通知设备菜谱录制完成
     *
     * @param fotileDevice
     * @param recipesUid
     */
    public static void recipesRecordComplete(FotileDevice fotileDevice, String recipesUid) {
        byte[] data = CmdCode.getRecipesRecordComplete(fotileDevice, recipesUid);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 数据穿透协议 >>> 请求取消录制
     */
    public static void recipesRecordCancel(FotileDevice fotileDevice, String recipesUId) {
        // Same shape as recipesRecordComplete; only the CmdCode builder differs.
        byte[] data = CmdCode.getRecipesRecordCancel(fotileDevice, recipesUId);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 数据穿透协议 >>> 请求上传录制数据
     *
     * @param fotileDevice
     * @param recipesUId
     */
    public static void requestUploadRecipesRecord(FotileDevice fotileDevice, String recipesUId) {
        byte[] data = CmdCode.getRequestUploadRecipesRecord(fotileDevice, recipesUId);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 数据穿透协议 >>> 发送录制数据
     *
     * @param fotileDevice
     * @param recipesUId
     * @param bytes
     */
    public static void startSmartCookRecord(FotileDevice fotileDevice, String recipesUId, byte[] bytes) throws InvalidParameterException {
        try {
            byte[] data;
            // The product id decides whether the payload is processed. The four ids tested first
            // send the bytes and uid unchanged.
            String productId = fotileDevice.xDevice.getProductId();
            if (productId.equals("1607d4b3bbb004381607d4b3bbb06c01")) {
                data = CmdCode.getStartSmartCookRecord(fotileDevice, recipesUId, bytes);
            } else if (productId.equals("1607d6b3e2b004381607d6b3e2b04601")) {
                data = CmdCode.getStartSmartCookRecord(fotileDevice, recipesUId, bytes);
            } else if (productId.equals("1607d4b3e0a204381607d4b3e0a24801")) {
                data = CmdCode.getStartSmartCookRecord(fotileDevice, recipesUId, bytes);
            } else if (productId.equals("1607d4b3e2b004381607d4b3e2b0f401")) {
                data = CmdCode.getStartSmartCookRecord(fotileDevice, recipesUId, bytes);
            } else {
                // For every other product, both the payload and the uid pass through
                // checkPlayLoadF4. The uid goes from hex to bytes for that step and back to a hex
                // string afterwards, so CmdCode still receives a string.
                bytes = CmdCode.checkPlayLoadF4(bytes);
                byte[] uid = CmdCode.checkPlayLoadF4(ByteUtil.hexToBytes(recipesUId));     //处理uid
                recipesUId = ByteUtil.bytesToHexString(uid);
                data = CmdCode.getStartSmartCookRecord(fotileDevice, recipesUId, bytes);
            }
            XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
        } catch (NumberFormatException e) {
            // Any NumberFormatException raised while building the frame is rethrown as the
            // declared InvalidParameterException, keeping the original message.
            throw new InvalidParameterException(e.getMessage());
        }
    }

    /**
     * 灶具数据穿透协议 >>> 灶具发送菜谱到设备
     *
     * @param fotileDevice
     * @param recipesUId
     * @param bytes
     */
    public static void sendStoveRecipeData(FotileDevice fotileDevice, String recipesUId, byte[] bytes) {
        byte[] data = CmdCode.getSendStoveRecipeData(fotileDevice, recipesUId, bytes);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 灶具数据穿透协议 >>> 灶具开始烹饪
     *
     * @param fotileDevice
     * @param recipesUId
     * @param whichStove
     */
    public static void startStoveRecipe(FotileDevice fotileDevice, String recipesUId, int whichStove) {
        // 0xFE is the start-of-playback marker, the same value analysisData maps to
        // StovePlayRecipeEvent in the 0x55/0x02 progress frame. whichStove is cast to a byte, so
        // only its low 8 bits are sent.
        byte[] data = CmdCode.getStartStoveRecipeData(fotileDevice, recipesUId, (byte) 0xFE, (byte) whichStove);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 灶具数据穿透协议 >>> 获取设备当前正在烹饪的智能菜谱
     *
     * @param fotileDevice
     */
    public static void getStovePlayingSmartRecipe(FotileDevice fotileDevice) {
        // Uses the ...Data2 variant of the playing-recipe builder in CmdCode; no uid or stove
        // index is supplied.
        byte[] data = CmdCode.getStovePlayingSmartRecipeData2(fotileDevice);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 灶具数据穿透协议 >>> 灶具结束烹饪
     *
     * @param fotileDevice
     * @param recipesUId
     * @param whichStove
     */
    public static void stopStoveRecipe(FotileDevice fotileDevice, String recipesUId, int whichStove) {
        // Same builder as startStoveRecipe, with the 0xFD marker that analysisData reports as
        // StovePlayRecipeStopEvent.
        byte[] data = CmdCode.getStartStoveRecipeData(fotileDevice, recipesUId, (byte) 0xFD, (byte) whichStove);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 灶具数据穿透协议 >>> 灶具开始录制(就是告知灶具设备开始录制)
     *
     * @param fotileDevice
     * @param recipesUId
     * @param whichStove
     */
    public static void startStoveRecording(FotileDevice fotileDevice, String recipesUId, int whichStove) {
        // Same builder with marker 0xFF, the step value analysisData reports as StoveRecordEvent.
        byte[] data = CmdCode.getStartStoveRecipeData(fotileDevice, recipesUId, (byte) 0xFF, (byte) whichStove);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 灶具数据穿透协议 >>> 灶具控制
     *
     * @param fotileDevice
     * @param recipesUId
     * @param param        0~253表示对应的烹饪步骤 -1开始录制 -2开始播放 -3结束播放
     * @param whichStove
     */
    public static void controlStoveRecipe(FotileDevice fotileDevice, String recipesUId, int param, int whichStove) {
        // param is narrowed to a byte, which is how the negative codes in the method's javadoc
        // reach the device: (byte) -1 is 0xFF, -2 is 0xFE and -3 is 0xFD, the same markers the
        // three methods above send. Step numbers 0 to 253 pass through unchanged; larger values
        // wrap into the marker range.
        byte[] data = CmdCode.getStartStoveRecipeData(fotileDevice, recipesUId, (byte) param, (byte) whichStove);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 灶具数据穿透协议 >>> 智云灶烹饪提示音控制
     *
     * @param fotileDevice
     * @param recipesUId
     * @param param
     */
    public static void addStovePrompts(FotileDevice fotileDevice, String recipesUId, int param) {
        // param is handed to CmdCode as an int; its range and encoding are decided there.
        byte[] data = CmdCode.getStoveAddPromptsCode(fotileDevice, recipesUId, param);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 获取预订列表
     *
     * @param fotileDevice
     */
    public static void sendQuerySterilizerList(FotileDevice fotileDevice) {
        byte[] data = CmdCode.getSterilizerBookingQueryCode(fotileDevice);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 获取名字列表
     *
     * @param fotileDevice
     */
    public static void sendSterilizerMealsNameQuery(FotileDevice fotileDevice) {
        byte[] data = CmdCode.getSterilizerMealsQueryCode(fotileDevice);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * timeName is a raw List passed straight to CmdCode, which defines the element type it
     * expects.
     */
    public static void sendSterilizerMealsNameUpdate(FotileDevice fotileDevice, List timeName) {
        byte[] data = CmdCode.getSterilizerMealsNameUploadCode(fotileDevice, timeName);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 发送更新预订命令
     *
     * @param fotileDevice
     * @param mTaskInfos
     */
    public static void sendUpdateSterilizerList(FotileDevice fotileDevice, List<SterilizerTaskInfo> mTaskInfos) {
        byte[] data;
        // A null or empty list still sends a frame: a two-byte count of zero and no task records.
        if (mTaskInfos == null || mTaskInfos.size() == 0) {
            data = new byte[2];
            data[0] = 0;
            data[1] = 0;
        } else {
            // Each task takes 7 bytes after the 2-byte count, e.g. 3 tasks give 2 + 21 = 23 bytes.
            // The buffer is sized exactly, so every record must write exactly 7 bytes or put
            // throws BufferOverflowException.
            data = new byte[2 + 7 * mTaskInfos.size()];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            // ByteBuffer writes big-endian by default, so the count goes high byte first: 3 tasks
            // give 0x00 0x03. The cast to short keeps only 16 bits of the size.
            buffer.putShort((short) mTaskInfos.size());

            for (int i = 0; i < mTaskInfos.size(); i++) {
                SterilizerTaskInfo sterilizerTaskInfo = mTaskInfos.get(i);
                // Record fields in write order: id, task type, week, hour, minute, then the array
                // from shortToByteArray for the task length in seconds. The explicit byte casts
                // keep only the low 8 bits of type, week, hour and minute.
                buffer.put(sterilizerTaskInfo.getId());
                buffer.put((byte) sterilizerTaskInfo.getTaskType());
                buffer.put((byte) sterilizerTaskInfo.getWeek());
                buffer.put((byte) sterilizerTaskInfo.getHour());
                buffer.put((byte) sterilizerTaskInfo.getMinute());
                byte[] arrTemp = XlinkUtils.shortToByteArray(sterilizerTaskInfo.getTaskLengthSecond());
                buffer.put(arrTemp);
            }
        }
        // CmdCode wraps the assembled body into the booking-update frame, replacing data before it
        // is sent.
        data = CmdCode.getSterilizerBookingUpdateCode(fotileDevice, data);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 发送更新预订命令
     *
     * @param fotileDevice
     * @param mTaskInfos
     */
    public static void C2SendUpdateSterilizerList(FotileDevice fotileDevice, List<C2SterilizerTaskInfo> mTaskInfos) {
        // Same encoding as sendUpdateSterilizerList but for C2SterilizerTaskInfo records, and
        // wrapped by the same CmdCode builder.
        byte[] data;
        if (mTaskInfos == null || mTaskInfos.size() == 0) {
            data = new byte[2];
            data[0] = 0;
            data[1] = 0;
        } else {
            // Same 2 + 7 × n sizing; e.g. one task gives a 9-byte body.
            data = new byte[2 + 7 * mTaskInfos.size()];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.putShort((short) mTaskInfos.size());

            for (int i = 0; i < mTaskInfos.size(); i++) {
                C2SterilizerTaskInfo sterilizerTaskInfo = mTaskInfos.get(i);
                buffer.put(sterilizerTaskInfo.getId());
                buffer.put((byte) sterilizerTaskInfo.getTaskType());
                buffer.put((byte) sterilizerTaskInfo.getWeek());
                buffer.put((byte) sterilizerTaskInfo.getHour());
                buffer.put((byte) sterilizerTaskInfo.getMinute());
                byte[] arrTemp = XlinkUtils.shortToByteArray(sterilizerTaskInfo.getTaskLengthSecond());
                buffer.put(arrTemp);
            }
        }
        data = CmdCode.getSterilizerBookingUpdateCode(fotileDevice, data);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 灶具数据穿透协议 >>> 同步时间
     *
     * @param fotileDevice
     */
    public static void sendResTimeDataCode(FotileDevice fotileDevice) {
        // The time-sync frame is built entirely by CmdCode; no payload is supplied here.
        byte[] data = CmdCode.getResTimeDataCode(fotileDevice);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
    }

    /**
     * 发送数据
     */
    public static void sendData(FotileDevice fotileDevice, byte[] bytes) {
        // A device without an xDevice is skipped and nothing is sent.
        if (fotileDevice.xDevice != null) {
            // Matching uses exact string equality on the full product id. Any product not listed
            // sends its payload without the extra processing.
            boolean isNeedAddSync = fotileDevice.xDevice.getProductId().equals("aa42cd46d0d64680ba7cc33b8431c7ac")
                    || fotileDevice.xDevice.getProductId().equals("6676c6f438594aefb4f4d2a1216c66ba")
                    || fotileDevice.xDevice.getProductId().equals("2038d669e89f46acb288821c328286c2")
                    || fotileDevice.xDevice.getProductId().equals("39a6d8907d834f52b9e072de38810e39")
                    || fotileDevice.xDevice.getProductId().equals("44373fc5fe3d4cf0853266c3f8c771b5")
                    || fotileDevice.xDevice.getProductId().equals("e6add2a573234a9691fe9e6b9297e092")
                    || fotileDevice.xDevice.getProductId().equals("9aa49d020c5c4b5e931aa604e3094185")
                    || fotileDevice.xDevice.getProductId().equals("75c4df8f15a04024a1c4561693cf9fd1")
                    || fotileDevice.xDevice.getProductId().equals("caad63e0718540acb47c58304033fe9e")
                    || fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")
                    || fotileDevice.xDevice.getProductId().equals("492114eb97364fafb93d37dc83c2f859")
                    || fotileDevice.xDevice.getProductId().equals("a3283c72ed524c66ab0f0f220656ca09")
                    || fotileDevice.xDevice.getProductId().equals("a5835195100b4515a9a395df55204d5f")
                    || fotileDevice.xDevice.getProductId().equals("4d1672992bac4bceb2009b0a7a7dbe6a");


            // 以下产品的负载需经 checkPlayLoadF4 处理

            if (isNeedAddSync) {
                bytes = CmdCode.checkPlayLoadF4(bytes);
            }

            // The payload, processed or not, is wrapped by getControlCode into the control frame.
            byte[] data = CmdCode.getControlCode(fotileDevice, bytes);
            XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
        }
    }

    /**
     * 解析设备回应数据
     */
    public static void analysisData(FotileDevice fotileDevice, byte[] bytes) {

        // Frames shorter than 7 bytes are dropped, since index 6 holds the opcode every branch
        // below tests.
        if (bytes.length < 7) {
            return;
        }
        // The log line dereferences xDevice, so incoming frames must belong to a device with a
        // non-null xDevice.
        LogHelper.i("mPipeDataReceive:--------------------" + fotileDevice.xDevice.getMacAddress() + "\n" + "  bytes: " + XlinkUtils.getHexBinString(bytes));

        // Opcodes 0x30, 0x32 and 0x01 are status frames and need no sub-code at index 7. The
        // parser is chosen first by numeric device type, then by the runtime class of deviceMsg. A
        // frame for an unlisted type, or whose deviceMsg matches none of the listed classes, is
        // dropped without any event.
        if (bytes[6] == (byte) 0x30 || bytes[6] == (byte) 0x32 || bytes[6] == 0x01) { // 获取设备状态
            switch (fotileDevice.fDevice.getDeviceType()) {
                case 1: // 蒸箱
                    if (fotileDevice.deviceMsg instanceof SteamerMsg) {
                        SteamerCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof HWSteamerMsg) {
                        HWSteamerCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof C2iSteamerMsg) {
                        C2iSteamerCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof C2TiSteamerMsg) {
                        C2TiSteamerCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof ImperialSteamerMsg) {
                        ImperialSteamerCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 2: // 烤箱
                    if (fotileDevice.deviceMsg instanceof OvenMsg) {
                        OvenCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof HWOvenMsg) {
                        HWOvenCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof C2iOvenMsg) {
                        C2iOvenCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof CPlatformOvenMsg) {
                        CPlatformOvenCode.analysisData(fotileDevice, bytes);
                    }else if (fotileDevice.deviceMsg instanceof  ImperialOvenMsg){
                        ImperialOvenCode.analysisData(fotileDevice,bytes);
                    }
                    break;
                case 3: // 微蒸烤
                    if (fotileDevice.deviceMsg instanceof MicrowaveOvenMsg) {
                        MicrowaveOvenCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof HWMicrowaveOvenMsg) {
                        HWMicrowaveOvenCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 4: // 抽油烟机
                    if (fotileDevice.deviceMsg instanceof IslandHoodMsg) {
                        IslandHoodCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof LampblackMsg) {
                        LampblackCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof HWLampHoodMsg) {
                        HWLampblackCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof C2HoodMsg) {
                        C2HoodCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof Z1TAHoodMsg) {
                        Z1TAHoodCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 5: // 灶具
                    if (fotileDevice.deviceMsg instanceof CookerMsg) {
                        CookerCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof C2CookerMsg) {
                        C2CookeCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 6: // 消毒柜
                    if (fotileDevice.deviceMsg instanceof SterilizerMsg) {
                        SterilizerCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof C2SterilizerMsg) {
                        C2SterilizerCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 7: // 热水器
                    if (fotileDevice.deviceMsg instanceof WaterHeaterMsg) {
                        WaterHeaterCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 8: // 洗碗机
                    if (fotileDevice.deviceMsg instanceof DishWasherMsg) {
                        DishWasherCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof Q8DishwasherMsg) {
                        Q8DishwasherCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 9: // 净水器
                    // Water filter frames go to WaterFilterCode without the deviceMsg class check
                    // the other types use.
                    WaterFilterCode.analysisData(fotileDevice, bytes);
                    break;
                case 10: // 蒸烤一体机
                    if (fotileDevice.deviceMsg instanceof MicrowaveSteamerMsg) {
                        MicroSteamCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof C2iMicroSteamMsg) {
                        C2iMicroSteamCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 11: // 烤蒸箱
                    if (fotileDevice.deviceMsg instanceof ZKSteamOvenMsg) {
                        ZKSteamOvenCode.analysisData(fotileDevice, bytes);
                    } else if (fotileDevice.deviceMsg instanceof T1iSteamerOvenMsg) {
                        T1iSteamerOvenCode.analysisData(fotileDevice, bytes);
                    }
                    break;
                case 16:
                    // Type 16 also dispatches without a class check; as the last case it needs no
                    // break.
                    X1CookerSteamerOvenCode.analysisData(fotileDevice,bytes);
            }
        } else if (bytes.length < 8) {
            return;
        } else if (bytes[6] == 0x06 && bytes[7] == 0x01) { // 数据转穿透消息

        } else if (bytes[6] == 0x42 && bytes[7] == 0x02) { // 烟灶进行某个菜的播放(local)
            // The state at index 10 and the 16-bit big-endian local recipe id at 11 to 12 set the
            // 13-byte minimum. State is kept as a signed byte, so values above 0x7F arrive
            // negative.
            if (bytes.length < 13) {
                return;
            }
            int state = bytes[10];// 状态
            // Worked example: bytes 0x01 and 0x2C give (1 << 8) | 44 = 300. Masking each with 0xFF
            // stops bytes above 0x7F from sign-extending.
            int currtenIndex = (((bytes[11] & 0x00FF) << 8) | (bytes[12] & 0x00ff)); // 本地菜谱 id
            PlayLocalRecipesEvent playView = new PlayLocalRecipesEvent(EventType.DEVICE_PLAY_RECIPES, fotileDevice, state, currtenIndex);
            EventBus.getDefault().post(playView);
        } else if (bytes[6] == 0x52 && bytes[7] == 0x02) { // 查询录制菜单上传
            // No length check beyond the 8-byte minimum. The whole frame goes to
            // checkPlayLoadF4F4, and the result is posted as recipe data keyed by MAC address.
            byte[] recipeBins = CmdCode.checkPlayLoadF4F4(bytes);
            RecordingDataEvent event = new RecordingDataEvent(EventType.DEVICE_UPLOAD_RECIPES_DATA, fotileDevice.xDevice.getMacAddress(), recipeBins);
            EventBus.getDefault().post(event);
        } else if (bytes[6] == 0x51 && bytes[7] == 0x02) { // 菜谱录制完成
            // 14 bytes are copied from index 10, so the frame must hold at least 10 + 14 = 24
            // bytes.
            if (bytes.length < 24) {
                return;
            }
            byte[] bins = new byte[14];
            System.arraycopy(bytes, 10, bins, 0, bins.length);
            CompeteRecordingEvent event = new CompeteRecordingEvent(EventType.COMPETE_SMART_RECIPES_RECORD, fotileDevice, bins);
            EventBus.getDefault().post(event);
        } else if (bytes[6] == 0x50 && bytes[7] == 0x02) { // 请求开启菜谱录制
            // 13 bytes copied from index 10 need at least 23 bytes.
            if (bytes.length < 23) {
                return;
            }
            byte[] bins = new byte[13];
            System.arraycopy(bytes, 10, bins, 0, bins.length);
            SmartRecordingEvent event = new SmartRecordingEvent(EventType.START_SMART_RECIPES_RECORD, fotileDevice, bins);
            EventBus.getDefault().post(event);
        } else if (bytes[6] == 0x54) { // 请求取消开启菜谱录制
            if (bytes.length < 23) {
                return;
            }
            byte[] bins = new byte[13];
            System.arraycopy(bytes, 10, bins, 0, bins.length);
            SmartRecordingEvent event = new SmartRecordingEvent(EventType.CANCEL_SMART_RECIPES_RECORD, fotileDevice, bins);
            EventBus.getDefault().post(event);
        } else if (bytes[6] == 0x56 && bytes[7] == 0x01) { // 云厨（智云）询问用户是否同意播放当前设备的智能菜谱
            if (bytes.length < 24) {
                return;
            }
            // The handler both answers the device and posts an event. Its 12-byte copy from index
            // 10 fits within the 24-byte minimum.
            handleUserConfimData(fotileDevice, bytes);
        } else if (bytes[6] == 0x3a && bytes[7] == 0x01) { // 云厨（智云）根据设备当前正在烹饪的智能菜谱，计算当前菜谱播放到哪个步骤
            if (bytes.length < 36) {
                return;
            }
            // The handler's working copy is bytes.length - 12 long and must hold two 12-byte uids,
            // so 36 is the smallest usable frame.
            handlleGetStovePlayingSmartRecipeData(fotileDevice, bytes);
        } else if (bytes[6] == 0x53 && bytes[7] == 0x02) { // 开始智能菜谱的设备响应
            if (bytes.length < 23) {
                return;
            }
            // State is read without masking, so values above 0x7F arrive negative. The 12-byte uid
            // at indices 11 to 22 sets the 23-byte minimum.
            int state = bytes[10]; //设备响应
            byte[] uId = new byte[12];
            System.arraycopy(bytes, 11, uId, 0, uId.length);
            String uIdHex = CmdCode.bytesToHexString(uId);
            StartSmartRecipeResponse event = new StartSmartRecipeResponse(state, uIdHex, fotileDevice.xDevice.getMacAddress());
            EventBus.getDefault().post(event);
        } else if (bytes[6] == 0x55 && bytes[7] == 0x02) { // 云厨（智云）返回当前设备智能菜谱的播放进度
            if (bytes.length < 24) {
                return;
            }
            // State and step are masked to 0..255 so the step compares correctly against the 0xFD,
            // 0xFE and 0xFF markers. The step at index 23 sets the 24-byte minimum.
            int state = bytes[10] & 0x00FF;//状态
            int curtentStep = bytes[23] & 0x00FF;//当前步骤 255表示录制 254表示开始播放 253表示结束播放
            byte[] uId = new byte[12];
            System.arraycopy(bytes, 11, uId, 0, uId.length);
            // The three marker values each select their own event class. Any other value, 0 to
            // 252, is treated as a step number and posted as StovePlayRecipeStepEvent.
            if (curtentStep == 0xFE) {
                StovePlayRecipeEvent event = new StovePlayRecipeEvent(state, CmdCode.bytesToHexString(uId), curtentStep, fotileDevice.xDevice.getMacAddress());
                EventBus.getDefault().post(event);
            } else if (curtentStep == 0xFF) {
                StoveRecordEvent event = new StoveRecordEvent(state, CmdCode.bytesToHexString(uId), curtentStep, fotileDevice.xDevice.getMacAddress());
                EventBus.getDefault().post(event);
            } else if (curtentStep == 0xFD) {
                StovePlayRecipeStopEvent stopEvent = new StovePlayRecipeStopEvent(state, CmdCode.bytesToHexString(uId), curtentStep, fotileDevice.xDevice.getMacAddress());
                EventBus.getDefault().post(stopEvent);
            } else {
                StovePlayRecipeStepEvent event = new StovePlayRecipeStepEvent(state, CmdCode.bytesToHexString(uId), curtentStep, fotileDevice.xDevice.getMacAddress());
                EventBus.getDefault().post(event);
            }
        } else if (bytes[6] == 0x57 && bytes[7] == 0x02) { //烟灶返回停留提示音
            if (bytes.length < 23) {
                return;
            }
            // Here the uid starts at index 10, not 11 as in the progress frame. The prompt value
            // is the byte right after it at index 22, hence the 23-byte minimum.
            byte[] uId = new byte[12];
            System.arraycopy(bytes, 10, uId, 0, uId.length);
            StoveAddPromptsEvent stoveAddPromptsEvent = new StoveAddPromptsEvent(bytes[22], CmdCode.bytesToHexString(uId), fotileDevice.xDevice.getMacAddress());
            EventBus.getDefault().post(stoveAddPromptsEvent);
        } else if (bytes[6] == 0x3c && bytes[7] == 0x02) {
            // The result is the single byte at index 10. Only device type 6 produces an event, and
            // its class follows deviceMsg: legacy sterilizer or C2 sterilizer.
            if (bytes.length < 11) {
                return;
            }
            byte[] sterilizer_content = new byte[1];
            System.arraycopy(bytes, 10, sterilizer_content, 0, sterilizer_content.length);
            if (fotileDevice.fDevice.getDeviceType() == 6) {
                if (fotileDevice.deviceMsg instanceof SterilizerMsg) {
                    // 0表示成功
                    UpdateSterilizerBookingListEvent event = new UpdateSterilizerBookingListEvent(sterilizer_content[0] == 0, fotileDevice.xDevice.getMacAddress(), fotileDevice);
                    EventBus.getDefault().post(event);
                } else if (fotileDevice.deviceMsg instanceof C2SterilizerMsg) {
                    C2UpdateSterilizerBookingListEvent event = new C2UpdateSterilizerBookingListEvent(sterilizer_content[0] == 0, fotileDevice.xDevice.getMacAddress(), fotileDevice);
                    EventBus.getDefault().post(event);
                }
            }
        } else if (bytes[6] == 0x3d && bytes[7] == 0x02) {
            if (bytes.length < 12) {
                return;
            }
            // Content runs from index 10 up to, but not including, the last two bytes, which is
            // length - 12 bytes. A 12-byte frame yields empty content; a 20-byte frame yields
            // indices 10 to 17.
            byte[] sterilizer_content = new byte[bytes.length - 12];
            System.arraycopy(bytes, 10, sterilizer_content, 0, sterilizer_content.length);
            if (fotileDevice.fDevice.getDeviceType() == 6) {
                if (fotileDevice.deviceMsg instanceof SterilizerMsg) {
                    // The final false flag is what separates this sub-code from 0x3e/0x01, which
                    // posts the same event classes with true.
                    QuerySterilizerBookingListEvent event = new QuerySterilizerBookingListEvent(sterilizer_content, fotileDevice.xDevice.getMacAddress(), fotileDevice, false);
                    EventBus.getDefault().post(event);
                } else if (fotileDevice.deviceMsg instanceof C2SterilizerMsg) {
                    C2QuerySterilizerBookingListEvent event = new C2QuerySterilizerBookingListEvent(sterilizer_content, fotileDevice.xDevice.getMacAddress(), fotileDevice, false);
                    EventBus.getDefault().post(event);
                }
            }
        } else if (bytes[6] == 0x3e && bytes[7] == 0x01) {
            if (bytes.length < 12) {
                return;
            }
            // Same content extraction and event choice as the 0x3d/0x02 branch, but these events
            // carry true.
            byte[] sterilizer_content = new byte[bytes.length - 12];
            System.arraycopy(bytes, 10, sterilizer_content, 0, sterilizer_content.length);
            if (fotileDevice.fDevice.getDeviceType() == 6) {
                if (fotileDevice.deviceMsg instanceof SterilizerMsg) {
                    QuerySterilizerBookingListEvent event = new QuerySterilizerBookingListEvent(sterilizer_content, fotileDevice.xDevice.getMacAddress(), fotileDevice, true);
                    EventBus.getDefault().post(event);
                } else if (fotileDevice.deviceMsg instanceof C2SterilizerMsg) {
                    C2QuerySterilizerBookingListEvent event = new C2QuerySterilizerBookingListEvent(sterilizer_content, fotileDevice.xDevice.getMacAddress(), fotileDevice, true);
                    EventBus.getDefault().post(event);
                }

            }
        } else if (bytes[6] == 0x33 && bytes[7] == 0x02) {
            if (bytes.length < 12) {
                return;
            }
            byte[] sterilizer_content = new byte[bytes.length - 12];
            // Same extraction. The meals-name event is always the C2 class, whatever the deviceMsg
            // class, as long as the device type is 6.
            System.arraycopy(bytes, 10, sterilizer_content, 0, sterilizer_content.length);
            if (fotileDevice.fDevice.getDeviceType() == 6) {
                C2UpdateSterilizerMealsNameEvent mealsNameEvent = new
                        C2UpdateSterilizerMealsNameEvent(sterilizer_content, fotileDevice.xDevice.getMacAddress(), fotileDevice, true);
                EventBus.getDefault().post(mealsNameEvent);
            }
        } else if (bytes[6] == 0x34 && bytes[7] == 0x02) {
            // 13 bytes guarantee the content (length - 12) holds at least the one byte the success
            // check reads.
            if (bytes.length < 13) {
                return;
            }
            byte[] sterilizer_content = new byte[bytes.length - 12];
            System.arraycopy(bytes, 10, sterilizer_content, 0, sterilizer_content.length);
            if (fotileDevice.fDevice.getDeviceType() == 6) {
                // Only a zero result posts C2SterilizerEvent; any other value produces no event.
                if ((sterilizer_content[0] & 0xFF) == 0) {
                    //     0表示成功
                    C2SterilizerEvent c2SterilizerEvent = new C2SterilizerEvent(1, true);
                    EventBus.getDefault().post(c2SterilizerEvent);
                }
            }
        }
    }


    /**
     * Decodes the playing-recipe reply: two 12-byte uids at frame indices 10 to 21 and 22 to 33,
     * plus state and step read from fixed frame indices 24 and 25. It stores the first non-empty
     * uid as deviceMsg.recipeId, then posts both uids with state and step.
     */
    private static void handlleGetStovePlayingSmartRecipeData(FotileDevice fotileDevice, byte[] bytes) {
        Log.d(TAG, "handlleGetStovePlayingSmartRecipeData() called with: fotileDevice = [" + fotileDevice + "], bytes = [" + bytes + "]");
        // The working copy drops the first 10 bytes and the final 2, leaving length - 12 bytes;
        // e.g. a 36-byte frame gives 24, exactly the two uids.
        byte[] workingData = new byte[bytes.length - 2 - 2 - 2 - 1 - 1 - 2 - 2];
        System.arraycopy(bytes, 10, workingData, 0, workingData.length);

        byte[] leftUid = new byte[12];
        System.arraycopy(workingData, 0, leftUid, 0, leftUid.length);
        byte[] rightUid = new byte[12];
        System.arraycopy(workingData, leftUid.length, rightUid, 0, rightUid.length);

        // Both values are read as signed bytes straight from the full frame, not from workingData.
        int state = bytes[24];//录制状态
        int curtentStep = bytes[25];//当前步骤

        // An all-zero uid is treated as absent and replaced by an empty array before hex
        // conversion.
        if (XlinkUtils.isZeroBytes(leftUid)) {
            leftUid = new byte[0];
        }

        if (XlinkUtils.isZeroBytes(rightUid)) {
            rightUid = new byte[0];
        }

        String leftUidHex = CmdCode.bytesToHexString(leftUid);
        String rightUidHex = CmdCode.bytesToHexString(rightUid);
        // The left uid takes precedence. The right one is used only when the left string is empty,
        // and recipeId becomes null when both are empty.
        fotileDevice.deviceMsg.recipeId = !TextUtils.isEmpty(leftUidHex) ? leftUidHex : !TextUtils.isEmpty(rightUidHex) ? rightUidHex : null;
        EventBus.getDefault().post(new GetStovePlayingRecipeEvent(fotileDevice.xDevice.getMacAddress(), leftUidHex, rightUidHex, state, curtentStep));
    }

    /**
     * Answers the device's play-confirmation request, then notifies the app. workingData is
     * bytes.length - 12 long, but only its first 12 bytes, the uid from index 10, are copied into
     * it.
     */
    private static void handleUserConfimData(FotileDevice fotileDevice, byte[] bytes) {
        Log.d(TAG, "handleUserConfimData() called with: fotileDevice = [" + fotileDevice.xDevice.getMacAddress() + "], bytes = [" + XlinkUtils.getHexBinString(bytes) + "]");
        byte[] workingData = new byte[bytes.length - 2 - 2 - 2 - 1 - 1 - 2 - 2];
        System.arraycopy(bytes, 10, workingData, 0, 12);
        // The reply is built with true and sent before the event is posted, so the device gets its
        // answer before any subscriber reacts.
        byte[] data = CmdCode.getUserConfirmResponseCode(fotileDevice, workingData, true);
        XlinkManage.getInstance().sendPipeData(fotileDevice.xDevice, data);
        // The event carries the hex of the whole working array, together with the device's MAC
        // address.
        EventBus.getDefault().post(new UserConfirmPlayRecipeEvent(CmdCode.bytesToHexString(workingData), fotileDevice.xDevice.getMacAddress()));
    }


}
