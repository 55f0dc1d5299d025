/*
 * Decodes a gateway update reply from offset 0: a command byte, an int messageId and a ret byte.
 * Any exception is printed and swallowed, so later fields keep their prior values.
 */
package com.fq.android.fangtai.ui.device.wangguan.response;

public class GatewayUpdateResponse
{
    public byte cmd;
    public int messageId;
    public byte ret;

    public void parse(byte[] data)
    {
        try
        {
            ReadBuffer bodyBuf = new ReadBuffer(data, 0);
            cmd = bodyBuf.readByte();
            messageId = bodyBuf.readInt();
            ret = bodyBuf.readByte();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public String toString()
    {
        return "GatewayUpdateResponse{" +
                "cmd=" + cmd +
                ", messageId=" + messageId +
                '}';
    }
}
