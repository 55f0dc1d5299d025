// Stand-in for HiFlying SmartLink v7's MulticastSmartLinker. The credentials are not multicast (nothing may leave
// this machine); a run asks the appliance at the setting fangtai.appliance with the HiFlying module discovery
// datagram "HF-A11ASSISTHREAD" and reports each answer "ip,MAC,module" through onLinked, then onCompleted,
// or onTimeOut when none came within the timeout. A start while a run is going does nothing.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import io.xlink.wifi.sdk.config.SdkConfig;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;

public class MulticastSmartLinker implements ISmartLinker {
    private static final MulticastSmartLinker instance = new MulticastSmartLinker();
    private volatile OnSmartLinkListener listener;
    private volatile DatagramSocket socket;
    /**
     * The wait is fixed at 3 seconds and starts again with each answer, so a run ends 3 seconds
     * after the last reply; HiFlying's linker lets the caller set a timeout for the whole run.
     */
    private final int timeoutMillis = 3000;

    public static MulticastSmartLinker getInstance() {
        return instance;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start(Context context, String password, String... ssid) throws Exception {
        if (socket != null) {
            return;
        }
        final DatagramSocket s = new DatagramSocket();
        socket = s;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int found = 0;
                try {
                    byte[] ask = "HF-A11ASSISTHREAD".getBytes("US-ASCII");
                    s.send(new DatagramPacket(ask, ask.length, SdkConfig.applianceAddress()));
                    s.setSoTimeout(timeoutMillis);
                    byte[] buffer = new byte[256];
                    while (true) {
                        DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                        s.receive(answer);
                        String[] part = new String(buffer, 0, answer.getLength(), "US-ASCII").split(",");
                        if (part.length >= 2) {
                            found++;
                            final SmartLinkedModule module = new SmartLinkedModule(part[1], part[0]);
                            post(new Callback() {
                                @Override
                                void call(OnSmartLinkListener l) {
                                    l.onLinked(module);
                                }
                            });
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // the answers are in
                } catch (IOException e) {
                    // stopped, or nothing to ask
                }
                s.close();
                boolean stopped = socket != s;
                socket = null;
                if (!stopped) {
                    final boolean completed = found > 0;
                    post(new Callback() {
                        @Override
                        void call(OnSmartLinkListener l) {
                            if (completed) {
                                l.onCompleted();
                            } else {
                                l.onTimeOut();
                            }
                        }
                    });
                }
            }
        }, "smartlink").start();
    }

    @Override
    public synchronized void stop() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) {
            s.close();
        }
    }

    private abstract static class Callback implements Runnable {
        abstract void call(OnSmartLinkListener l);

        @Override
        public void run() {
            OnSmartLinkListener l = instance.listener;
            if (l != null) {
                call(l);
            }
        }
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
