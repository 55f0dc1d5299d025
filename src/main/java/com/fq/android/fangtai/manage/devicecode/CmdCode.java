/*
 * Builds the byte frames the app sends to appliances, and converts between the hex and byte forms
 * of their payloads. Every command goes through buildCode. It lays out the F4 F5 header, a length
 * field, the device type and model taken from the FotileDevice, a command byte, a request or
 * response state, two reserved bytes, the payload, a 0x00 byte and an XOR check byte. The public
 * get methods differ only in how they assemble the payload, often from a hex id decoded by
 * stringToBytes. checkPlayLoadF4 doubles F4 bytes, and checkPlayLoadF4F4 collapses doubled F4
 * bytes in a frame's payload and rewrites the length and check.
 */
package com.fq.android.fangtai.manage.devicecode;

import android.text.TextUtils;

import com.fq.android.fangtai.helper.ByteUtil;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.model.FotileDevice;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class CmdCode {

    /**
     * Command byte for control frames built by getControlCode. QUERY is the command byte that
     * getStateCode sends with an empty payload.
     */
    public final static int OPERATION = 0x31;
    public final static int QUERY = 0x30;

    // 通知类指令
    public final static int PUSH = 0xFA;

    /**
     * Notify types become the first two payload bytes of a push frame, big-endian; 10000 is sent
     * as 27 10.
     */
    public final static int NOTIFY_TYPE_CONTROL = 10000;//开机
    public final static int NOTIFY_TYPE_PLAY = 10000; //设备开始联网播报
    public final static int NOTIFY_TYPE_CREATE = 10002;//预约


    public final static int DEVICE_REPORT = 0x32;

    /**
     * buildCode writes this big-endian, so every frame it builds begins with F4 F5.
     */
    public final static int HEADER = 0xF4F5;
    /**
     * Filler for the two reserved bytes that follow the state byte.
     */
    public final static int RESERVER = 0x00;

    /**
     * These values go into the state byte that follows the command byte.
     */
    public final static int REQUEST = 0x01;
    public final static int RESPONSE = 0x02;


    /**
     * 智能菜谱烹饪记录内容下载
     */
    public final static int DOWNLOAD_RECIPES_RECORD = 0x48;
    /**
     * 设备头部2字节
     */
    public final static int headerLen = 2;
    /**
     * 报文长度
     */
    public final static int flagsLen = 2;
    /**
     * 设备类型
     */
    public final static int typeLen = 2;
    /**
     * 命令类型
     */
    public final static int cmdLen = 1;
    /**
     * 消息类型
     */
    public final static int statLen = 1;
    /**
     * 校验码
     */
    public final static int checkCodeLen = 2;


    /**
     * SEND_TIME_DATA frames carry caller-supplied bytes, while TIME_DATA frames answer as RESPONSE
     * with the current clock from getTimeData.
     */
    public final static int GET_DEVICE_MSG = 0x01;
    public final static int HEARTBEAT = 0x02;
    public final static int SEND_TIME_DATA = 0x05;
    public final static int TIME_DATA = 0x06;


    /**
     * 设备名称查询
     */
    public static final int DEVICE_MEALS_NAME_QUERY = 0x33;
    /**
     * 菜品更新
     */
    public static final int DEIVCE_MEALS_NAME_UPDATE = 0x34;

    //F4F4 接受的数据拼接
    public static byte[] checkPlayLoadF4(byte[] arrays) {
        // The hex text is split into two-character pairs taken at even offsets, so only
        // byte-aligned F4 values are matched.
        String arrays_hex = ByteUtil.bytesToHexString(arrays);
        ArrayList<String> arrayList = new ArrayList<>();
        if (arrays_hex.length() > 1) {
            String[] arrData = new String[arrays_hex.length() - 1];
            for (int arrData_i = 0; arrData_i < arrays_hex.length() - 1; arrData_i = arrData_i + 2) {
                arrData[arrData_i] = arrays_hex.substring(arrData_i, arrData_i + 2);
                arrayList.add(arrData[arrData_i]);
            }
        }
        // The contains test alone can match across a byte boundary: bytes 0F 40 give "0F40". The
        // pair list confirms a real F4 byte. Each F4 pair is then written twice, so 01 F4 02
        // becomes 01 F4 F4 02. Matching is case-sensitive against uppercase "F4".
        if (arrays_hex.contains("F4") && arrayList.size() > 0 && arrayList.contains("F4")) {
            StringBuilder escaped_hex = new StringBuilder();
            for (String byte_hex : arrayList) {
                escaped_hex.append(byte_hex.equals("F4") ? "F4F4" : byte_hex);
            }
            arrays_hex = escaped_hex.toString();
            LogHelper.e("checkPlayLoadF4Send >> " + arrays_hex);
            arrays = ByteUtil.hexToBytes(arrays_hex);
        }
        // Without an F4 byte, the input array is returned unchanged.
        return arrays;
    }

    //F4F4 发送的数据拼接处理
    public static byte[] checkPlayLoadF4F4(byte[] bytes) {
        // The payload is the frame minus its 10 leading bytes (header, length, type, model,
        // command, state and two reserved bytes) and its 2 trailing check bytes; e.g. a 15-byte
        // frame holds 3 payload bytes.
        int playload_len = bytes.length - headerLen - flagsLen - typeLen - statLen - cmdLen - 2 - checkCodeLen;
        if (playload_len > 0) {
            byte[] arrays_temp = new byte[playload_len];
            System.arraycopy(bytes, headerLen + flagsLen + typeLen + statLen + cmdLen + 2, arrays_temp, 0, arrays_temp.length);
            String arrays_hex = ByteUtil.bytesToHexString(arrays_temp);

            // A shorter collapsed string means at least one F4 F4 pair was found, so the frame
            // must be rebuilt; otherwise the original bytes are returned.
            String collapsed_hex = collapseF4F4(arrays_hex);
            if (collapsed_hex.length() < arrays_hex.length()) {
                arrays_hex = collapsed_hex;
                byte[] arrays_temp2 = ByteUtil.hexToBytes(arrays_hex);

                // The new length counts the collapsed payload plus 8, as in buildCode; e.g.
                // payload F4 F4 01 collapses to F4 01, giving a length of 10 and a 14-byte frame.
                int dataLen = getLength(arrays_temp2);
                byte[] jpushData = new byte[dataLen + headerLen + flagsLen];
                int jPushIndex = 0;
                // The header bytes are copied as they are; the old length at bytes 2 and 3 is
                // replaced.
                jpushData[jPushIndex++] = bytes[0];
                jpushData[jPushIndex++] = bytes[1];
                jpushData[jPushIndex++] = (byte) (dataLen >> 8 & 0xFF);
                jpushData[jPushIndex++] = (byte) (dataLen & 0xFF);

                // Bytes 4 to 9 (device type, model, command, state and the two reserved bytes) are
                // carried over unchanged.
                jpushData[jPushIndex++] = bytes[4];
                jpushData[jPushIndex++] = bytes[5];
                jpushData[jPushIndex++] = bytes[6];
                jpushData[jPushIndex++] = bytes[7];
                jpushData[jPushIndex++] = bytes[8];
                jpushData[jPushIndex++] = bytes[9];

                System.arraycopy(arrays_temp2, 0, jpushData, jPushIndex, arrays_temp2.length);
                jPushIndex = jPushIndex + arrays_temp2.length;
                // The placeholder goes in before getCheck runs, because getCheck XORs every byte
                // except the last two.
                jpushData[jPushIndex++] = 0x00;//check
                jpushData[jPushIndex++] = getCheck(jpushData);

                LogHelper.e("checkPlayLoadF4F4  2>> " + ByteUtil.bytesToHexString(jpushData));
                return jpushData;
            }
        }
        return bytes;
    }

    /**
     * Walks the string two characters at a time, always at even offsets. When an F4 pair is
     * followed by another F4 pair, the second one is skipped, so F4F4F4F4 becomes F4F4 and F4F4F4
     * becomes F4F4. This undoes checkPlayLoadF4's doubling. A trailing odd character is dropped.
     */
    private static String collapseF4F4(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i = i + 2) {
            String b = hex.substring(i, i + 2);
            sb.append(b);
            if (b.equals("F4") && hex.startsWith("F4", i + 2)) {
                i = i + 2;
            }
        }
        return sb.toString();
    }

    /**********************************************快修************************************************/

    /**
     * 获取设备的属性数据
     *
     * @param fd
     * @return
     */
    public static byte[] getDeviceMsgCode(FotileDevice fd) {
        // With an empty payload, the result is a 12-byte frame whose length field is 8.
        byte[] arrays = buildCode(fd, new byte[0], GET_DEVICE_MSG, REQUEST);
        return arrays;
    }

    /**
     * 发送时间心跳指令
     *
     * @param fd
     * @return
     */
    public static byte[] getHeartbeatCode(FotileDevice fd) {
        byte[] arrays = buildCode(fd, new byte[0], HEARTBEAT, REQUEST);
        return arrays;
    }

    /**
     * app同步时间
     *
     * @param fd
     * @return
     */
    public static byte[] getReqTimeDataCode(FotileDevice fd, byte[] data) {
        // The data bytes are sent exactly as given, whereas getResTimeDataCode fills its payload
        // from the current clock.
        byte[] arrays = buildCode(fd, data, SEND_TIME_DATA, REQUEST);
        return arrays;
    }

    /**
     * app同步时间进行回复
     */
    public static byte[] getResTimeDataCode(FotileDevice fd) {
        byte[] arrays = buildCode(fd, getTimeData(), TIME_DATA, RESPONSE);
        return arrays;
    }

    /**
     * 查询设备状态
     */
    public static byte[] getStateCode(FotileDevice fd) {
        byte[] arrays = buildCode(fd, new byte[0], QUERY, REQUEST);
        return arrays;
    }

    /**
     * jpush 推送
     */
    public static byte[] getPushCode(FotileDevice fd, String from_id, String from_name, String acatar
            , String recipe_name, String title, String content, String type, int notify_type) {
        // Stays empty if encoding fails, so an exception still yields a push frame with no
        // payload.
        byte[] jpushData = new byte[0];
        HashMap<String, String> jPushMap = new HashMap<>();
        jPushMap.put("from_id", from_id);
        jPushMap.put("from_name", from_name);
        jPushMap.put("avatar", acatar);
        jPushMap.put("recipe_name", recipe_name);
        jPushMap.put("content", content);
        jPushMap.put("type", type);

        Gson gson = new Gson();
        // gson is always a Gson here, so the instrumented NBSGsonInstrumentation branch is the one
        // that runs.
        String json = !(gson instanceof Gson) ? gson.toJson(jPushMap) : NBSGsonInstrumentation.toJson(gson, jPushMap);

        try {
            // Every CR, LF, tab and space is removed before UTF-8 encoding, including spaces
            // inside the values themselves.
            byte[] bytes_push = json
                    .replaceAll("\\r", "")
                    .replaceAll("\\n", "")
                    .replaceAll("\\r\\n", "")
                    .replaceAll("\\t", "")
                    .replaceAll(" ", "")
                    .getBytes("UTF8");
            LogHelper.d(new String(bytes_push) + "\npushData: " + XlinkUtils.getHexBinString(bytes_push));
            jpushData = new byte[bytes_push.length + 2];
            // The payload is notify_type as two big-endian bytes followed by the JSON bytes.
            jpushData[0] = (byte) ((notify_type >> 8) & 0xFF);
            jpushData[1] = (byte) (notify_type & 0xFF);

            System.arraycopy(bytes_push, 0, jpushData, 2, bytes_push.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] arrays = buildCode(fd, jpushData, PUSH, REQUEST);
        return arrays;
    }


    /*************************************翻新烤箱长连接**********************************************/
    public final static int GET_RECIPES_DATA = 0x40;
    public final static int UPDATE_RECIPES_DATA = 0x41;
    public final static int START_LOCAL_COOK_RECORD = 0x42;
    public final static int DELETE_RECIPES_DATA = 0x43;
    public final static int GET_RECIPES_ID_LIST = 0x44;
    public final static int START_RECIPES_RECORD = 0x50;
    public final static int COMPLETE_RECIPES_RECORD = 0x51;
    public final static int REQUEST_UPLOAD_RECIPES_RECORD = 0x52;
    public final static int START_SMART_COOK_RECORD = 0x53;
    public final static int START_STOVE_COOK_RECORD = 0x55;
    public final static int CANCEL_RECIPES_RECORD = 0x54;
    public final static int USER_CONFIRM_PLAY_RECIPES = 0x56;
    public final static int STOVE_ADD_PROMPTS = 0x57;
    /**
     * An alias, so frames built with this name use the same command byte, 0x53, as
     * START_SMART_COOK_RECORD.
     */
    public final static int SEND_DATA_STOVE_COOK_RECORD = START_SMART_COOK_RECORD;
    public static final int GET_STOVE_PLAYING_SMART_RECIPE = 0x3A;
    public static final int DEVICE_BOOKING_LIST_UPDATE = 0x3C;
    public static final int DEVICE_BOOKING_LIST_QUERY = 0x3D;
    public static final int DEIVCE_BOOKING_LIST_UPLOAD = 0x3E;
    public static final int IMPERIAL_RECIPE_NAME_QUERY = 0x4F;

    //响应设备请求

    //查询智能菜谱列表
    public final static int RESPONSE_STATUS_RECIPE_RECORD = 0xFF;
    //智能菜谱下载彻底
    public final static int RESPONSE_STATUS_RECIPE_PLAY = 0xFE;
    //根据本地卡片直接开始烹饪
    public final static int RESPONSE_STATUS_RECIPE_FINISH = 0xFD;


    /**
     * 获取智能菜谱列表
     *
     * @return
     */
    public static byte[] getRecipesIdListCode(FotileDevice fd) {
        byte[] arrays = buildCode(fd, new byte[0], GET_RECIPES_ID_LIST, REQUEST);
        return arrays;
    }

    /**
     * 删除智能管理的子菜谱
     */
    public static byte[] getDeleteRecipesIdCode(FotileDevice fd, long cloudRecipeId) {
        // Only the low 16 bits of the id are sent, big-endian; e.g. 0x12345 becomes 23 45.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((cloudRecipeId >> 8) & 0xFF);
        bytes[1] = (byte) (cloudRecipeId & 0xFF);
        byte[] arrays = buildCode(fd, bytes, DELETE_RECIPES_DATA, REQUEST);
        return arrays;
    }

    /**
     * 开始智能菜谱烹饪记录
     */
    public static byte[] getStartRecipesRecord(FotileDevice fd, String cloudRecipeId) {
        // The id is hex text decoded at two digits per byte, e.g. "0a1b" becomes 0A 1B.
        byte[] bytes = stringToBytes(cloudRecipeId);
        byte[] arrays = buildCode(fd, bytes, START_RECIPES_RECORD, REQUEST);
        return arrays;
    }

    /**
     * 新加的CBS7 烹饪名字
     *
     * @param fd
     * @param cloudRecipleId
     * @return
     */
    public static byte[] getStartRecipesRecord(FotileDevice fd, String cloudRecipleId, byte[] bytes) {
        byte[] recipeId = stringToBytes(cloudRecipleId);
        byte[] newBytes = new byte[recipeId.length + bytes.length];
        // The payload is the decoded recipe id immediately followed by the caller's bytes, with no
        // separator or length prefix.
        System.arraycopy(recipeId, 0, newBytes, 0, recipeId.length);
        System.arraycopy(bytes, 0, newBytes, recipeId.length, bytes.length);
        byte[] arrays = buildCode(fd, newBytes, START_RECIPES_RECORD, REQUEST);
        return arrays;
    }

    /**
     * 智能菜谱烹饪记录完成
     */
    public static byte[] getRecipesRecordComplete(FotileDevice fd, String cloudRecipeId) {
        byte[] bytes = stringToBytes(cloudRecipeId);
        byte[] arrays = buildCode(fd, bytes, COMPLETE_RECIPES_RECORD, REQUEST);
        return arrays;
    }

    /**
     * 智能菜谱烹饪记录取消
     */
    public static byte[] getRecipesRecordCancel(FotileDevice fd, String cloudRecipeId) {
        byte[] bytes = stringToBytes(cloudRecipeId);

        byte[] newByte = new byte[bytes.length + 1];
        newByte[0] = 0x01;
        System.arraycopy(bytes, 0, newByte, 1, bytes.length);
        byte[] arrays = buildCode(fd, bytes, CANCEL_RECIPES_RECORD, REQUEST);
        return arrays;
    }

    /**
     * 智能菜谱烹饪记录上传
     */
    public static byte[] getRequestUploadRecipesRecord(FotileDevice fd, String cloudRecipeId) {
        byte[] bytes = stringToBytes(cloudRecipeId);
        byte[] arrays = buildCode(fd, bytes, REQUEST_UPLOAD_RECIPES_RECORD, REQUEST);
        return arrays;
    }

    /**
     * 发送打开智能菜单和步骤
     *
     * @param fd
     * @param cloudRecipeId
     * @param stepLen       左 右
     * @return
     */
    public static byte[] getStartSmartCookRecord(FotileDevice fd, String cloudRecipeId, byte[] stepLen) {
        byte[] cmdIdByte = stringToBytes(cloudRecipeId);
        // The payload is the decoded recipe id followed by the stepLen bytes (left and right, as
        // the parameter note says).
        byte[] newByte = new byte[cmdIdByte.length + stepLen.length];

        System.arraycopy(cmdIdByte, 0, newByte, 0, cmdIdByte.length);
        System.arraycopy(stepLen, 0, newByte, cmdIdByte.length, stepLen.length);
        byte[] arrays = buildCode(fd, newByte, START_SMART_COOK_RECORD, REQUEST);
        return arrays;
    }

    /**
     * 蒸箱app发送执行指令
     *
     * @return
     */
    public static byte[] getStartStoveRecipeData(FotileDevice fd, String cloudRecipeId, byte stepIndex, byte stoveIndex) {
        byte[] cmdIdByte = stringToBytes(cloudRecipeId);
        byte[] newByte = new byte[cmdIdByte.length + 1 + 1];
        // These two bytes follow the id. Writing them before the copy is harmless, because
        // arraycopy fills only the first cmdIdByte.length bytes.
        newByte[cmdIdByte.length] = stepIndex;
        newByte[cmdIdByte.length + 1] = stoveIndex;
        System.arraycopy(cmdIdByte, 0, newByte, 0, cmdIdByte.length);
        byte[] arrays = buildCode(fd, newByte, START_STOVE_COOK_RECORD, REQUEST);
        return arrays;
    }

    /**
     * 蒸箱正在烹饪的功能码
     *
     * @param fd
     * @return
     */
    public static byte[] getStovePlayingSmartRecipeData(FotileDevice fd) {

        byte[] arrays = buildCode(fd, new byte[0], GET_STOVE_PLAYING_SMART_RECIPE, REQUEST);
        return arrays;
    }

    /**
     * 蒸箱正在烹饪的功能码
     *
     * @param fd
     * @return
     */
    public static byte[] getStovePlayingSmartRecipeData2(FotileDevice fd) {
        // Twenty-four zero hex digits decode to a 12-byte zero id. With the extra zero byte, the
        // payload is 13 zeros, sent as a STOVE_ADD_PROMPTS request.
        byte[] cmdIdByte = stringToBytes("000000000000000000000000");
        byte[] newByte = new byte[cmdIdByte.length + 1];
        newByte[12] = 0;
        System.arraycopy(cmdIdByte, 0, newByte, 0, cmdIdByte.length);
        byte[] arrays = buildCode(fd, newByte, STOVE_ADD_PROMPTS, REQUEST);
        return arrays;
    }

    /**
     * 开始本地的烹饪记录
     */
    public static byte[] getStartLocalCookCode(FotileDevice fd, String cmdId, String prenum, String valNum) {
        // A fixed 18-byte payload, all fields big-endian: the id in bytes 0-11, pre in bytes 12-13
        // and value in bytes 14-17. An id longer than 12 bytes makes the copy throw; a shorter one
        // leaves zeros before byte 12.
        byte[] arrays = new byte[18];

        byte[] cmdIdByte = stringToBytes(cmdId);
        System.arraycopy(cmdIdByte, 0, arrays, 0, cmdIdByte.length);

        int pre = 0;
        try {
            // An unparsable prenum falls back to 0, but an unparsable valNum below throws
            // NumberFormatException.
            pre = Integer.parseInt(prenum);
        } catch (Exception e) {
        }
        arrays[12] = (byte) ((pre >> 8) & 0xFF);
        arrays[13] = (byte) (pre & 0xFF);

        int value = Integer.parseInt(valNum);
        // e.g. valNum "300" gives 00 00 01 2C.
        arrays[14] = (byte) ((value >> 24) & 0xFF);
        arrays[15] = (byte) ((value >> 16) & 0xFF);
        arrays[16] = (byte) ((value >> 8) & 0xFF);
        arrays[17] = (byte) (value & 0xFF);

        arrays = buildCode(fd, arrays, START_LOCAL_COOK_RECORD, REQUEST);
        return arrays;
    }

    /**
     * App 请求用户使用暂停/取消烹饪过程
     */
    public static byte[] getUserConfirmResponseCode(FotileDevice fd, byte[] recipeId, boolean isStop) {
        //status+cmdId
        byte[] newByte = new byte[recipeId.length + 1];

        // The status byte comes before the id, and the frame is sent with RESPONSE state rather
        // than REQUEST.
        newByte[0] = (byte) (isStop ? 0x00 : 0x01); //0x00: 停止烹饪   0x01: 继续烹饪 暂不支持取消
        System.arraycopy(recipeId, 0, newByte, 1, recipeId.length);

        byte[] arrays = buildCode(fd, newByte, USER_CONFIRM_PLAY_RECIPES, RESPONSE);
        return arrays;
    }


    /**
     * app发送烹饪菜谱和段落
     *
     * @return
     */
    public static byte[] getStoveAddPromptsCode(FotileDevice fd, String cmdId, int steps) {
        byte[] cmdIdByte = stringToBytes(cmdId);
        byte[] newByte = new byte[cmdIdByte.length + 1];
        // The step count sits at fixed index 12, so cmdId must decode to 12 bytes. A shorter id
        // throws here, and a longer one is copied over the step byte.
        newByte[12] = (byte) (steps);
        System.arraycopy(cmdIdByte, 0, newByte, 0, cmdIdByte.length);
        byte[] arrays = buildCode(fd, newByte, STOVE_ADD_PROMPTS, REQUEST);
        return arrays;
    }


    /**
     * 发送智能菜谱ID和菜谱数据
     *
     * @param data
     */
    public static byte[] getSendStoveRecipeData(FotileDevice fd, String cloudRecipeId, byte[] data) {
        byte[] cmdIdByte = stringToBytes(cloudRecipeId);
        byte[] newByte = new byte[cmdIdByte.length + data.length];
        System.arraycopy(cmdIdByte, 0, newByte, 0, cmdIdByte.length);
        System.arraycopy(data, 0, newByte, cmdIdByte.length, data.length);
        // Uses the same command byte as getStartSmartCookRecord; the payload is the decoded id
        // followed by data.
        byte[] arrays = buildCode(fd, newByte, START_SMART_COOK_RECORD, REQUEST);
        return arrays;
    }

    // 预约部分

    /**
     * 更新预约列表
     *
     * @param fd
     * @param data
     * @return
     */
    public static byte[] getSterilizerBookingUpdateCode(FotileDevice fd, byte[] data) {
        byte[] arrays = buildCode(fd, data, DEVICE_BOOKING_LIST_UPDATE, REQUEST);
        return arrays;
    }

    /**
     * 获取预约列表
     *
     * @param fd
     * @return
     */
    public static byte[] getSterilizerBookingQueryCode(FotileDevice fd) {
        byte[] arrays = buildCode(fd, new byte[0], DEVICE_BOOKING_LIST_QUERY, REQUEST);
        return arrays;
    }


    // 菜谱的命名

    /**
     * 名字的查询
     *
     * @param fd
     * @return
     */
    public static byte[] getSterilizerMealsQueryCode(FotileDevice fd) {
        byte[] arrays = buildCode(fd, new byte[0], DEVICE_MEALS_NAME_QUERY, REQUEST);
        return arrays;
    }

    /**
     * 名字的上传
     *
     * @param fd
     * @return
     */
    public static byte[] getSterilizerMealsNameUploadCode(FotileDevice fd, List name) {
        Gson gson = new Gson();

        // gson is always a Gson, so the instrumented branch runs, and the list is serialized as a
        // JSON array.
        String json = !(gson instanceof Gson) ? gson.toJson(name) : NBSGsonInstrumentation.toJson(gson, name);

        // getBytes() uses the platform default charset, unlike getPushCode, which asks for UTF-8
        // explicitly.
        byte[] bytes = json.getBytes();

        byte[] arrays = buildCode(fd, bytes, DEIVCE_MEALS_NAME_UPDATE, REQUEST);
        return arrays;
    }

    /**
     * 发送指令
     */
    public static byte[] getControlCode(FotileDevice fd, byte[] pram) {
        byte[] arrays = buildCode(fd, pram, OPERATION, REQUEST);
        return arrays;
    }


    /**
     * The frame is 12 bytes plus the payload: F4 F5, 2-byte length, type, model, command, state,
     * 00, 00, payload, 00, check. fd.fDevice must be set, and its type and model are cut to one
     * byte each by byteValue.
     */
    private static byte[] buildCode(FotileDevice fd, byte[] data, int type, int state) {
        int len = getLength(data);
        byte[] arrays = new byte[len + headerLen + flagsLen];
        int i = 0;
        arrays[i++] = (byte) ((HEADER >> 8) & 0xFF);
        arrays[i++] = (byte) (HEADER & 0xFF);

        // The length excludes the header and the length field itself. Only its low 16 bits are
        // written, so a payload over 65527 bytes does not fit.
        arrays[i++] = (byte) ((len >> 8) & 0xFF);
        arrays[i++] = (byte) (len & 0xFF);

        arrays[i++] = fd.fDevice.getDeviceType().byteValue();
        arrays[i++] = fd.fDevice.getDeviceModel().byteValue();

        arrays[i++] = (byte) type;
        arrays[i++] = (byte) state;

        arrays[i++] = RESERVER;//reserved
        arrays[i++] = RESERVER;//reserved

        // The payload starts at offset 10.
        System.arraycopy(data, 0, arrays, i, data.length);

        i = i + data.length;
        arrays[i++] = 0x00;//check
        // getCheck skips the last two positions, so the check covers every byte from F4 through
        // the end of the payload.
        arrays[i++] = getCheck(arrays);

        return arrays;
    }

    /**
     * 获取报文长度字段的值（不含头部和长度字段）
     *
     * @return
     */
    public static int getLength(byte[] data) {
        // Adds 8. typeLen covers the type and model bytes, cmdLen and statLen one byte each, 2 the
        // reserved bytes, and checkCodeLen the trailing 00 and check byte; e.g. 3 payload bytes
        // give 11.
        int dLen = data.length;
        return dLen
                + typeLen
                + cmdLen
                + statLen
                + 2
                + checkCodeLen;
    }

    public static byte getCheck(byte[] arrays) {
        // XORs arrays[0] through arrays[length-3], leaving out the last two positions, which hold
        // the placeholder and the check itself. An empty array throws.
        byte ret = arrays[0];
        for (int i = 1; i < arrays.length - 2; i++) {
            ret = (byte) (ret ^ arrays[i]);
        }
        return ret;
    }

    public static byte[] C2StoveCheckDeviceVersion(FotileDevice fd) {
        // Builds the same frame as getDeviceMsgCode.
        byte[] arrays = buildCode(fd, new byte[0], GET_DEVICE_MSG, REQUEST);
        return arrays;
    }

    public static byte[] C2StoveUpdateDevice(FotileDevice fd, byte[] bytes) {
        byte[] arrays = buildCode(fd, bytes, 0x12, REQUEST);
        return arrays;
    }

    /**
     * Lowercase digits, indexed by a 4-bit nibble.
     */
    protected static final char[] sHexArray = "0123456789abcdef".toCharArray();

    public static String bytesToHexString(byte[] input) {
        // Empty input gives "". The output is lowercase, e.g. 0A F4 gives "0af4", so it would not
        // match the case-sensitive "F4" tests above.
        if (input.length == 0) {
            return "";
        }
        char[] hexChars = new char[input.length * 2];
        for (int i = 0; i < input.length; i++) {
            // Masking with 0xFF stops sign extension, so negative bytes still map to two digits.
            int v = input[i] & 0xFF;
            hexChars[i * 2] = sHexArray[v >>> 4];
            hexChars[i * 2 + 1] = sHexArray[v & 0xF];
        }
        return new String(hexChars);
    }

    public static byte[] stringToBytes(String input) {
        // Null or empty input yields an empty array. Each pair of hex digits, in either case,
        // becomes one byte. An odd length throws StringIndexOutOfBoundsException, and non-hex text
        // throws NumberFormatException.
        if (TextUtils.isEmpty(input)) {
            return new byte[0];
        }
        byte[] result = new byte[input.length() / 2];
        for (int i = 0; i < input.length(); i = i + 2) {
            result[i / 2] = (byte) Integer.parseInt(input.substring(i, i + 2), 16);
        }
        return result;
    }

    public static byte[] getTimeData() {
        // Seven bytes, in the default time zone: the year as two bytes, then month, day, hour,
        // minute and second.
        Calendar c = Calendar.getInstance();
        byte[] year = XlinkUtils.shortToByteArray((short) c.get(Calendar.YEAR));
        byte[] data = new byte[]{
                year[1]//year
                , year[0]//year
                , ((byte) (c.get(Calendar.MONTH) + 1))//month
                , (byte) c.get(Calendar.DAY_OF_MONTH)//day
                , (byte) c.get(Calendar.HOUR_OF_DAY)//hour
                , (byte) c.get(Calendar.MINUTE)//minute
                , (byte) c.get(Calendar.SECOND)//second
        };
        return data;
    }
}
