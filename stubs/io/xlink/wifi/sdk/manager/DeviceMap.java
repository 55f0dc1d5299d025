// Stand-in for the Xlink Wi-Fi SDK's DeviceMap: the per-device UDP agents (one socket per MAC) and the sent
// packets still waiting for an answer, by message id.
package io.xlink.wifi.sdk.manager;

import io.xlink.wifi.sdk.packet.BaseSendTask;
import io.xlink.wifi.sdk.udp.UdpAgent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceMap {
    public static final Map<Integer, String> macsByPort = new ConcurrentHashMap<Integer, String>();
    public static final Map<String, UdpAgent> agentsByMac = new ConcurrentHashMap<String, UdpAgent>();
    private static final DeviceMap instance = new DeviceMap();
    private final Map<Integer, BaseSendTask> waiting = new ConcurrentHashMap<Integer, BaseSendTask>();

    public static DeviceMap getInstance() {
        return instance;
    }

    /** The device's agent, created and bound on first use (waits up to about a second for the bind). */
    public UdpAgent getAgent(String mac) {
        UdpAgent agent;
        synchronized (agentsByMac) {
            agent = agentsByMac.get(mac);
            if (agent == null) {
                agent = new UdpAgent(mac);
                agentsByMac.put(mac, agent);
            }
        }
        for (int i = 0; i < 100 && !agent.isConnected(); i++) {
            if (!UdpAgent.binding) {
                agent.start();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        return agent;
    }

    /** The resend timer is armed before the send, so an answer that comes at once also stops it. */
    public void sendTask(String mac, BaseSendTask task) {
        track(task);
        task.scheduleResend();
        getAgent(mac).send(task);
    }

    /** Remembers a task that waits for an answer. */
    public void track(BaseSendTask task) {
        if (task.getListener() != null) {
            waiting.put(task.getPacket().getMsgIdAbs(), task);
        }
    }

    public BaseSendTask findTask(int msgId) {
        return waiting.get(msgId);
    }

    public void removeTask(String mac, BaseSendTask task) {
        waiting.remove(task.getPacket().getMsgIdAbs(), task);
    }

    public void closeAll() {
        for (UdpAgent agent : agentsByMac.values()) {
            agent.close();
        }
        agentsByMac.clear();
        macsByPort.clear();
        waiting.clear();
    }
}
