// Stand-in for the Xlink Wi-Fi SDK's ResultListener: the listener type for requests sent by name or id
// (UdpCommands.sendByName/sendById); it receives the answer like any ResponseListener.
package io.xlink.wifi.sdk.callback;

public interface ResultListener extends ResponseListener {
}
