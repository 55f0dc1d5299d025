/*
 * Decodes a recording data packet from the device whose MAC is also the BaseEvent payload. It
 * strips a 10-byte header and a 2-byte tail, checks the result byte, and turns the remaining
 * recipe bytes into a hex string plus an unsigned count.
 */
package com.fq.android.fangtai.event.device;

public class RecordingDataEvent extends BaseEvent<String> {
    /*
   锁定位： 0x00: 烹饪、0x01、0x02……后续有多个菜谱查询需求时使用
 录制结果： 0x00: 成功，0x01: 未录制。本命令定位为演示过程中触发，或烹饪前录制过，或烹饪后录制未取消，为正常状态，
             直接用作灶具的前后连接演示使用，无需录制。不为 0 的正常为与简单演示或烹饪冲突，需宿主判断处理
 数据块序号：上一包数据附带后一包数据的序号，如第一包为 0x00 则后一包 0x01，直至最后一包序号为 0xFF；若上一包序
             号为 0xFF 则本包序号为 0xFE 表明本组数据(录制的所有数据)传送完毕。（如果为演示或简单烹饪，则此处为 0xFF）
 菜谱当前步骤：不为 0x00 时表明菜谱开始
 莱谱 ID ：待定
 用户主菜单设置菜谱：两组总数、各自执行步骤划分等
 */

    private boolean isSuccess;

    private int count;

    private String deviceMac;

    private String recipesDataString = "";

    public RecordingDataEvent(String type, String deviceMac, byte[] data) {
        super(type, deviceMac);
        this.deviceMac = deviceMac;
        // Needs at least 26 bytes: 10 header bytes, 14 fixed content bytes and 2 tail bytes.
        if (data == null || data.length < 10 + 2 + 14) {
            isSuccess = false;
            return;
        }
        byte[] content = new byte[data.length - 10 - 2];
        System.arraycopy(data, 10, content, 0, data.length - 10 - 2);
        // Example: a 30-byte packet gives 18 content bytes (packet bytes 10–27). The count is
        // packet byte 23 read unsigned, and the recipe data is packet bytes 24–27, which become 8
        // hex characters. A non-zero result byte leaves the count at 0 and the string empty.
        if (content[0] == (byte) 0x00) {
            isSuccess = true;
            count = content[13] & 0xff;
            byte[] recipesData = new byte[content.length - 14];
            System.arraycopy(content, 14, recipesData, 0, content.length - 14);
            recipesDataString = "";
            for (int i = 0; i < recipesData.length; i++) {
                recipesDataString += String.format("%02x", recipesData[i]);
            }
            recipesDataString = recipesDataString.replaceAll(" ", "");
        } else {
            isSuccess = false;
        }
    }

    public int getCount() {
        return count;
    }

    public String getRecipesData() {
        return recipesDataString;
    }

    public void setRecipesDataString(String recipesDataString) {
        this.recipesDataString = recipesDataString;

    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
