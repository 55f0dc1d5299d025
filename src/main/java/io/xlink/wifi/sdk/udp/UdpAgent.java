/*
 * Owns one UDP socket for one device MAC. start binds an unbound, broadcast-enabled socket to an
 * ephemeral port on a background runnable. onBound then maps the port to the MAC, starts a
 * UdpReceiver, starts the keep-alive schedule and flushes tasks queued before the socket existed.
 * Datagrams go out through a static single-thread executor, so sends leave in submission order.
 * enqueue and sendNext space sends at least 40 ms apart, counting deferred calls in remaining for
 * the scheduled keep-alive tick. close sends a heartbeat, stops the schedule, closes the socket
 * after that heartbeat and unregisters the agent from DeviceMap.
 */
package io.xlink.wifi.sdk.udp;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.manager.DeviceManager;
import io.xlink.wifi.sdk.manager.DeviceMap;
import io.xlink.wifi.sdk.packet.BasePacket;
import io.xlink.wifi.sdk.packet.BaseSendTask;
import io.xlink.wifi.sdk.packet.TaskFactory;
import io.xlink.wifi.sdk.packet.UdpResponse;
import io.xlink.wifi.sdk.packet.XlinkPacket;
import io.xlink.wifi.sdk.util.ByteUtils;
import io.xlink.wifi.sdk.util.MyLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UdpAgent {

    /**
     * Static, so every agent shares this one send thread and their datagrams are written one after
     * another.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private boolean bound = false;

    /**
     * Static, so while any agent is binding, bind on every other agent only logs and returns.
     */
    public static boolean binding = false;

    /**
     * Holds tasks waiting for the socket or for their turn in enqueue and sendNext; it is read and
     * changed under this agent's monitor.
     */
    private List<BaseSendTask> pendingMessages;

    private DatagramSocket socket;

    public String mac;

    private boolean ready;
    public UdpResponse callback;
    private ResponseListener bindListener;

    private final String tag = "UDPAgent";

    public UdpReceiver receiver;

    public int port;

    /**
     * Counts sendNext calls deferred by the 40 ms spacing; the keep-alive tick tests it before
     * calling sendNext.
     */
    private int remaining;

    public UdpAgent(String mac) {
        pendingMessages = new ArrayList<BaseSendTask>();
        this.ready = false;
        this.mac = mac;
    }

    public Timer timer;

    public void start() {
        // close cancels and nulls this timer, but only when bound, which is set only after start
        // has run.
        timer = new Timer();
        if (!bound) {
            bind();
        }
    }

    public void setBindListener(ResponseListener listener) {
        bindListener = listener;
    }

    public void setCallback(UdpResponse callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        // socket is assigned before the bind finishes, so bound is what makes this true only after
        // onBound.
        return socket != null && bound;
    }

    /**
     * The socket is created unbound so setBroadcast applies before binding to port 0, where the
     * system picks a free port that is read back into port. binding is reset in finally, so a
     * failed attempt lets a later start try again.
     */
    private void bind() {
        if (!binding && !bound) {
            binding = true;
            ByteUtils.runAsync(new Runnable() {

                @Override
                public void run() {
                    try {
                        log("bind udp ...");
                        socket = new DatagramSocket(null);
                        socket.setBroadcast(true);
                        socket.bind(new InetSocketAddress(0));
                        port = socket.getLocalPort();
                        onBound();
                        log("bind udp prot:" + port);

                    } catch (SocketException e) {
                        e.printStackTrace();
                        log("bind udp  fail ");
                    } finally {
                        binding = false;
                    }
                }
            });

        } else {
            log("upd connecting bind ...return ");
        }
    }

    public void onBound() {
        DeviceMap.macsByPort.put(port, mac);
        receiver = new UdpReceiver(socket);
        receiver.start();
        bound = true;
        log("udp bind succeed");
        scheduleKeepAlive();
        // Same lock as send and enqueue, so no task can be added while the list is drained; the
        // nested send call re-enters this monitor.
        synchronized (this) {
            if (pendingMessages.size() != 0) {
                // Copied to an array and the list emptied first. bound is set, so send hands each
                // task straight to the executor.
                BaseSendTask[] queued = pendingMessages.toArray(new BaseSendTask[pendingMessages.size()]);
                pendingMessages.clear();
                for (BaseSendTask h : queued) {
                    send(h);
                }
            }
        }

        if (bindListener != null) {
            // Passes the stored callback, which is null if setCallback was never called.
            bindListener.onResponse(callback);
        }
    }

    public void log(String msg) {
        MyLog.e("UDPAgent", msg);
    }

    /**
     * Does nothing unless bound. The heartbeat is queued while the socket still exists, so it goes
     * to the executor ahead of the close runnable.
     */
    public void close() {
        if (bound) {
            sendHeartbeat();
            bound = false;
            if (keepAliveFuture != null) {
                // false lets a keep-alive tick that is already running finish.
                keepAliveFuture.cancel(false);
                keepAliveFuture = null;
            }
            if (socket != null) {
                // Closed on the executor so the heartbeat queued above is sent first. The receiver
                // closes the same socket when it stops, so it stops there too.
                final DatagramSocket closing = socket;
                final UdpReceiver stopping = receiver;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        closing.close();
                        if (stopping != null) {
                            stopping.stop();
                        }
                    }
                });
            }
            DeviceMap.agentsByMac.remove(mac);
            DeviceMap.macsByPort.remove(port);
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Time of the last send that passed the 40 ms check; sendNext compares against it.
     */
    long previousSendTime;

    protected ScheduledFuture<?> keepAliveFuture;

    protected Runnable keepAliveTask;

    /**
     * Cancels any earlier schedule first, so only one keep-alive runs per agent. The task runs at
     * once, then 40 ms after each run ends, under the same monitor as sendNext.
     */
    public void scheduleKeepAlive() {
        if (keepAliveFuture != null) {
            keepAliveFuture.cancel(true);
            keepAliveFuture = null;
        }

        keepAliveTask = new Runnable() {
            @Override
            public void run() {
                synchronized (UdpAgent.this) {
                    // Post-decrement: the old value is compared, so with remaining 2 the tick
                    // calls sendNext and leaves 1.
                    if (remaining-- > 0) {
                        sendNext();
                    }
                }
            }
        };
        keepAliveFuture = scheduler.scheduleWithFixedDelay(keepAliveTask, 0, 40,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Null tasks are ignored. sendNext is called only when this task is the sole entry; later
     * tasks wait in the list.
     */
    public synchronized void enqueue(BaseSendTask task) {
        if (task != null) {
            pendingMessages.add(task);
            if (pendingMessages.size() <= 1) {
                sendNext();
            }
        }
    }

    public synchronized void send(final BaseSendTask task) {
        // With no socket yet, the task is parked for onBound to flush. If the socket exists but
        // the bind has not finished, the task goes straight to the executor.
        if (!bound && socket == null) {
            pendingMessages.add(task);
        } else {
            if (socket == null || task == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    doSend(task);

                }
            });
        }
    }

    public synchronized boolean removePending(BaseSendTask task) {
        if (pendingMessages != null) {
            // True only if the task was in the list.
            return pendingMessages.remove(task);
        } else {
            return false;
        }
    }

    private long now;

    private void sendHeartbeat() {
        // Nothing is sent if the device for this MAC or its heartbeat packet is missing.
        XDevice device = DeviceManager.getInstance().getDevice(mac);
        if (device != null) {
            XlinkPacket task = TaskFactory.getInstance().createHeartbeatPacket(device);
            if (task != null) {
                send(new UdpSendTask(task));
            }
        }
    }

    private long lastSendTime;

    /**
     * Example: with the last send at 1000 ms, a call at 1025 is 25 ms later, so remaining grows by
     * one and nothing is sent; a call at 1045 sends the head of the list. The head is handed to
     * the executor but stays in the list.
     */
    public synchronized void sendNext() {
        now = System.currentTimeMillis();
        // sends closer than 40 ms apart are deferred to the keep-alive timer
        if (now - previousSendTime < 40) {
            remaining++;
            lastSendTime = now;
            return;
        }
        lastSendTime = now;
        previousSendTime = now;
        if (pendingMessages != null && pendingMessages.size() > 0) {
            final BaseSendTask task = pendingMessages.get(0);
            if (task == null) {
                pendingMessages.remove(task);
                sendNext();
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    doSend(task);
                }
            });
        }
    }

    /**
     * A null task only removes a null entry under the lock. Otherwise the packet bytes are sent to
     * the packet's own address and port, and an IOException closes the whole agent.
     */
    private void doSend(BaseSendTask task) {
        if (task == null) {
            synchronized (this) {
                pendingMessages.remove(task);
            }
            return;
        }
        BasePacket udpPacket = task.getPacket();
        DatagramPacket packet = new DatagramPacket(udpPacket.data.getBytes(), udpPacket.data.getBytes().length);
        packet.setAddress(udpPacket.getAddress());
        packet.setPort(udpPacket.getPort());
        String tip = task.getTarget() != null ? task.getTarget().toString() : "";
        log("udp sendData device:port" + port + tip + " len :" + packet.getLength() + ";messageId-->" + udpPacket.getMessageId() + " type:" + udpPacket.getType() + " addr:" + udpPacket.getAddress() + ";data->" + ByteUtils.toHex(udpPacket.data.getBytes()));
        try {
            if (socket != null) {
                socket.send(packet);
            }
            udpPacket.getType();
        } catch (IOException e) {
            log("udp socket error");
            close();

        }
    }
}
