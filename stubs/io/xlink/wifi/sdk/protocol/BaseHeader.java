// Stand-in for the Xlink Wi-Fi SDK's BaseHeader: the fields every parsed LAN packet header offers.
package io.xlink.wifi.sdk.protocol;

public abstract class BaseHeader {

    /** Result code of the packet, set by the parsing subclass. */
    protected int code;

    public abstract int getSequence();

    public abstract int getCode();

    public abstract int getCommand();

    public abstract boolean isCompressed();
}
