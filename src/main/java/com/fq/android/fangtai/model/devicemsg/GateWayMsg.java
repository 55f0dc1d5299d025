package com.fq.android.fangtai.model.devicemsg;

/*
    0    处理消息包命令
            06   更新天气
            08   获取天气
            0B   网络信息应答
            0F   电器状态发全部状态
            10   空气质量
    1    消息包ID
    2    软件版本号
    3    氛围灯
    4    0--关； 1—开
    5    网络类型
            0-油烟机
            1-嵌入式油烟机
            2-燃气灶
    6    联网结果，
        0--开机初始化、
        1--正在联网、
        2--配网失败、
        3--配网成功、
        4--服务器连接成功、
        5--DDP 服务器断开
    7    水质等级
            0-优质水（TDS 为 0~50）
            1-良好水（TDS 为 51~100）
            2-一般水（TDS 为 101~200）
            3-谨慎饮用水（TDS 为 201~300）
            4-较多杂质水（ TDS 为 301~500）
            5-严重超标水（ TDS 为 501~1024）
    8    温度
    9    湿度
    10    空气质量等级
            0 — 优，当检测的 PM2.5 在 0-35 之间
            1 — 良 ，当检测的 PM2.5 在 151-211 之间
            3 — 轻度污染 ，当检测的 PM2.5 在 211-251 之间
            4 — 中度污染 ，当检测的 PM2.5 在 251-300 之间
            5 — 重度污染 ，当检测的 PM2.5 超过 300
    11    PM2.5
    12    燃气状态 Bit 15      = 0 ；表示气体低
            Bit 15      = 1 ；表示气体高
            Bit 14      = 0 ；
            表示传感器故障
            Bit 14      = 1 ；
            表示传感器正常
            Bit 13      = 0 ；
            表示状态正常
            Bit 13      = 1 ；
            表示燃气泄漏
            Bit 12      = 0 ；保留
            Bit 12      = 1 ；保留
            Bit 11      = 0 ；无电磁阀
            Bit 11      = 1 ；有电磁阀
            Bit 10      = 0 ；状态故障
            Bit 10      = 1 ；状态正常
            Bit 9        = 0 ；气体状态正常
            Bit 9        = 1 ；气体浓度偏高

 */


public class GateWayMsg extends GeneralDeviceMsg {


    /**
     * The fields from cmd to gasStatus follow items 0 to 12 of the layout above, in order. Item 4
     * gives the on/off values of the light and has no field of its own.
     */
    public byte cmd;
    public short msgId;
    public short versionCode;
    public byte atmosphereLight;
    public byte netType;
    public byte netStatus;
    public byte wellRank;
    public byte temp;
    public byte humidity;
    public byte airRank;
    public short pm;
    /**
     * Holds the bit flags listed under item 12. Test single bits; for example, (gasStatus >> 13) &
     * 1 is 1 on a leak.
     */
    public long gasStatus;

    public GateWayMsg(String pid) {
        super(pid);
    }

    @Override
    public String toString() {
        return "GateWayMsg{" +
                "cmd=" + cmd +
                ", msgId=" + msgId +
                ", versionCode=" + versionCode +
                ", atmosphereLight=" + atmosphereLight +
                ", netType=" + netType +
                ", netStatus=" + netStatus +
                ", wellRank=" + wellRank +
                ", temp=" + temp +
                ", humidity=" + humidity +
                ", airRank=" + airRank +
                ", pm=" + pm +
                ", gasStatus=" + gasStatus +
                '}';
    }
}
