// Stand-in for the Xlink Wi-Fi SDK's UdpReceiver: a thread that reads one socket and hands each datagram to
// XlinkUdpService.
package io.xlink.wifi.sdk.udp;

import io.xlink.wifi.sdk.XlinkUdpService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class UdpReceiver implements Runnable {
    private final DatagramSocket socket;
    private volatile boolean running;

    public UdpReceiver(DatagramSocket socket) {
        this.socket = socket;
    }

    public void start() {
        running = true;
        Thread thread = new Thread(this, "xlink-udp-" + socket.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        running = false;
        socket.close();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        while (running && !socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                continue;
            }
            XlinkUdpService.getInstance().onReceive(packet);
        }
    }
}
