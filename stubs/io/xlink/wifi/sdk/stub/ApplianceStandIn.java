// Stand-in for the kitchen appliances (and for the Xlink cloud login) that the Xlink SDK talks to: one UDP
// socket on this machine, at the address of the setting fangtai.appliance (SdkConfig, default 127.0.0.1:5987),
// serving several devices, each a MAC with a product id. It answers scan, login, handshake (connect), access
// key, subscribe and probe requests in the SDK's framing, and it takes the app's pipe frames
// (F4 F5, length, device type, model, command, state, 0 0, payload, 0, XOR check):
//  - 0x30 query / 0x01 device info: sends its state back as a 0x30 / 0x01 frame;
//  - 0x31 control: copies each field that the control flags mark into its state and runs the work-state
//    commands (start, pause, cancel, ...) as the product reads them, then reports the state (0x32); a
//    pre-heating device works after a second and reports that by itself;
//  - 0x3C/0x3D and 0x34/0x33 (booking list, meal names): keeps what was set and returns it when asked;
//  - 0x50 / 0x51 / 0x52 / 0x54 recording (recipe id): starts one when idle (status 1 while busy), finishes it,
//    uploads the programmes started meanwhile (4 bytes each: mode, temperature, minutes, seconds), cancels it;
//  - 0x53 start a smart recipe (recipe id, programme): accepts whole 4-byte steps (status 0, the recipe id),
//    refuses any other programme (status 2);
//  - 0x55 a hob's smart recipe on a burner: answers the progress, and for a start asks the user (0x56);
//  - 0x42 start a local recipe (recipe id, local id, parameter): plays it when idle (status 0, the local id; Q),
//    answers status 2 (working) while busy.
// The state is the status payload that the app's …Code.analysisData reads; the table below gives, per product,
// the frame length, the size of the control flags, whether F4 bytes are doubled, where each control field
// goes in the state, and how its work state moves. It does not cook or change temperature; the older steamers
// count down their time left (status bytes 33 and 34), report it as its minutes change and end their programme
// at 0, a hob counts the minutes its burners burn (50 and 51).
// The gateway (GATEWAY) speaks its own frames (command byte, then big-endian fields): 0x01 open the network to
// new sub-devices (seconds) -> 0x03 with result 0, 0x10 status -> 0x40 with
// its sensor state, 0x05 device list -> 0x35 with the count and 4-byte ids of its sub-devices, 0x06 device info
// -> 0x36 with the sub-device's product id, MAC and online state; in the v4 form (after the command the gateway's
// id, then the message id) 0x10 -> 0x40 with version, atmosphere, net type and net state, 0x11 / 0x16 set the
// atmosphere light / net type -> 0x41 / 0x46; 0x08 get / 0x09 set a sub-device's access key
// and 0x0A get its subscription key for the access key sent -> 0x38 / 0x39 / 0x3A (ret -13: no access key set).
// Also answers HiFlying module discovery ("HF-A11ASSISTHREAD") with "ip,MAC,HF-LPB100" per device.
// Start it with ApplianceStandIn.start() (or its main) before the SDK sends.
// Devices come from the setting fangtai.appliance.devices ("MAC/productId[/accessKey],..."); without it, one
// device per product in the table (MAC FA0000000001 ...), with no access key set.
package io.xlink.wifi.sdk.stub;

import io.xlink.wifi.sdk.buffer.ByteReader;
import io.xlink.wifi.sdk.buffer.ByteWriter;
import io.xlink.wifi.sdk.config.SdkConfig;
import io.xlink.wifi.sdk.packet.TaskFactory;
import io.xlink.wifi.sdk.util.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplianceStandIn {
    public static final String DEVICES = "fangtai.appliance.devices";
    public static final String GATEWAY = "1607d6b3d33e04381607d6b3d33e3201";
    private static final byte[] GATEWAY_STATE = {0, 1, 0, 0, 1, 3, 65, 50, 5, 0, 35, 0, 0, 0, 0};
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int AUTH_FAILED = 102;

    /**
     * Per product: "frame length/flag bytes[/E][/L][/H][/W…][/M…][/R…][/U…][/T…][/Q…]/fields". E: F4 bytes in payloads are doubled;
     * L: the control flags come low byte first; H: a hob (CookerCode, C2CookeCode). A field is
     * "bit[@control offset][+width][>state offset]" (defaults: offset = bit, width 1, state offset = control
     * offset); "a-b" is bits a to b, each at its own offset; "~state offset" instead of ">" clears the bits
     * the control byte names there (a close command); "=state offset" makes the value a command: a work-state
     * setting run by W (on a hob a burner switch, whose close puts the burner out); a trailing "^" marks a
     * booking time (a start that carries one books). W is "commands:states": what each command value does
     * (S start or resume, P pause, C cancel, I start now, H pre-heat, F fast pre-heat, B cancel a booking, -
     * nothing) and the work states idle, paused, pre-heating, working, booked, fast pre-heating, paused in
     * pre-heat, ended (with T; - for none). M is "mode offset>work mode offset:states": a start sets the work state to the
     * state given for the mode started (modes 0, 1, …; - keeps it) and keeps the mode as the work mode, a cancel
     * sets both to 0 (C2SterilizerCode.setWorkMode). R gives the state offsets of mode, temperature and work
     * time, and the time's width (hours, minutes[, seconds]), that a recording keeps of each programme. U gives the
     * offset and count of state bytes that start as 0xFF (unset, e.g. the C2 sterilizer's user meal periods). T gives
     * the state offset of the time left (hours, minutes), counted down from R's work time (see left). Q is "offset:state":
     * a local recipe (0x42) plays in that work state with its local id at that state offset, which a cancel clears.
     * Taken from each product's …Code class (setters, WorkState/SettingState, analysisData, what the virtual device does).
     */
    private static final String[][] PRODUCTS = {
            {"0,1=1,2-4,5@5+12,6@17+3,7@20+3^,8@23>29", "76/2/WSPCIB:0,1,2,4,6,-,-/R4,29,17,3", "1607d4b3e0a204381607d4b3e0a24801"}, // C2i steamer
            {"0,1=1,2-4,5@5+12,6@17+3,7@20+3^,8@23>29", "76/2/E/WSPCIB:0,1,2,4,6,-,-/R4,29,17,3", "e6add2a573234a9691fe9e6b9297e092", "44373fc5fe3d4cf0853266c3f8c771b5"}, // C2T/F1 steamer
            {"0,1=1,2-3,4+12,5@16+3,6@19+3^,7@22>28,8@23>29", "76/3/WSPCIHBF:0,1,2,4,6,10,-/R3,28,16,3", "1607d6b3e2b004381607d6b3e2b04601"}, // C2i oven
            {"0,1=1,2-3,4+12,5@16+3,6@19+3^,7@22>28,8@23>29", "76/3/E/WSPCIHBF:0,1,2,4,6,10,-/R3,28,16,3", "9aa49d020c5c4b5e931aa604e3094185", "75c4df8f15a04024a1c4561693cf9fd1", "caad63e0718540acb47c58304033fe9e"}, // C platform oven
            {"0,1=1,3,4+12,5@16+3,6@19+3^,7@22>28,10@25+2>43", "76/2/WSPCIB:0,1,2,4,6,-,-/R3,28,16,3", "1607d4b3e2b004381607d4b3e2b0f401"}, // C2i micro-steamer
            {"0,1=1,2,3+2,4@5+3>17,5@8+3>20^,6@11>26,7@12>27", "68/3/E/WSPCIHB:0,1,2,4,6,10,-", "a3283c72ed524c66ab0f0f220656ca09"}, // imperial oven
            {"0,1=1,2-3,4+2,5@6+3>18,6@9+3>21^,7@12>27", "68/2/E/WSPCIB:0,1,2,4,6,-,-", "a5835195100b4515a9a395df55204d5f", "4d1672992bac4bceb2009b0a7a7dbe6a"}, // imperial steamer
            {"0-1,2=2,3=3,4+2,5@6+2,6@8,7@9,8@10+2,9@12+2,10@14+2>18^,11@16+2>20^,12@18>22,13@19>23", "48/2/E/W-SPCIBC:0,5,3,4,1,2,-",
                    "aa42cd46d0d64680ba7cc33b8431c7ac", "6676c6f438594aefb4f4d2a1216c66ba", "2038d669e89f46acb288821c328286c2", "39a6d8907d834f52b9e072de38810e39"}, // ZK steam oven
            {"0,1=1,2,4+2,5@4+12>6,6@20+3,7@23+3^,8@26>32,10@7>19,13@6>18", "57/2/E/WSPCIB:0,1,2,4,6,9,-", "492114eb97364fafb93d37dc83c2f851"}, // T1i steam oven
            {"0,1=1,2,4+2,5@4+12>6,6@20+3,7@23+3^,8@26>32,10@7>19,11@28>42,12@29>43,13@6>18", "57/2/E/W-SPCIB:0,1,2,4,6,9,-", "492114eb97364fafb93d37dc83c2f859"}, // X1
            {"0-3,5>10,14>17", "60/3", "1607d6b3101904381607d6b31019fc01"}, // C2 hood
            {"0-3,5>10,14>17,19@22~41", "55/3", "cd558da92007499795ef0d4d75ce19a7"}, // Z1TA hood
            {"0-3,5>10,14>17,16+4>27", "43/3", "f1294dcf03b14acc906ef163c57cb356"}, // island hood
            {"1=0,2=1,3>2,4>3,5>4,6>5,7@7+3>8,8@10+3>11,9@13+2>14,10@15+2>16", "65/2/E/H", "1607d4b3bbb004381607d4b3bbb06c01"}, // C2 cooker
            {"0,1=3,2,3>4,5>6,6+2>8,10>22,11+20>23", "76/2/W-SC:0,-,-,2,-,-,-/M2>53:0,2,3,3,-,2,2/U35,8", "1607d4b3d2b004381607d4b3d2b01201"}, // C2 sterilizer (byte 6: the minutes set, the work record's data point)
            {"0,1,3>10", "43/2/E", "1d665fd46a36432faab3e42477ef7b09"}, // water heater
            {"0-4", "44/6/L", "9ff094db71904663bce50aa777ddca24"}, // Q8 dishwasher
            {"0>1", "56/2", "3a79406b78af4270abee028b62bd835d"}, // water filter
            // Older products (no case in FotileDevice.getDeviceType): hoods (LampblackCode, HWLampblackCode),
            // sterilizer (SterilizerCode), dishwasher (DishWasherCode, big basket only).
            {"0-3,5>10,14>17", "43/3", "1607d6b1920b04381607d6b1920b9001", "1607d6b05791c0001607d6b05791c001"},
            {"0-2,3>4,5>6,6+2>8,10>23", "36/2", "1607d4b1920d04381607d4b1920d6e01"},
            {"0-3", "31/2", "1607d4b077ca1a001607d4b077ca1a01"},
            {"", "27/0", ApplianceStandIn.GATEWAY}, // gateway: state = version(2), atmosphere, net type, net state,
            // comfort rank, temperature + 40, humidity, air rank, PM2.5(2), gas, sub-device count, speech, air link
            // Older generation (OvenCode, HWOvenCode, SteamerCode, HWSteamerCode, MicrowaveOvenCode,
            // HWMicrowaveOvenCode, MicroSteamCode, CookerCode):
            {"0,1=1,2-3,4+12,5@16+2,6@18+2^,7@20", "56/2/WSPCIHBF:0,2,1,4,7,5,2/R3,20,16,2/Q3:10", "1607d6b18eb804381607d6b18eb81801"}, // oven
            {"0,1=1,2-3,4+12,5@16+2,6@18+2^,7@20", "56/2/WSPCIHBF:0,2,1,4,6,55,2", "1607d6b08ff092001607d6b08ff09201"}, // HW oven
            {"0,1=1,2-3,4+12,5@16+2,6@18+2^,7@20,8@21,9@22", "55/2/WSPCIB:0,2,1,4,6,-,2,5/R3,20,16,2/T33/Q3:13", "1607d4b18ec304381607d4b18ec34c01", "1607d4b0902400001607d4b090240001"}, // steamer, HW steamer
            {"0,1=1,2-3,4+12,5@16+2,6@18,9@21+2>30", "45/2/WSPCIB:0,2,-,1,-,-,-/R3,18,16,2/Q3:1", "1607d6b1450104381607d6b14501ec01", "1607d4b08ff544001607d4b08ff54401"}, // microwave oven, HW
            {"0,1=1,2-3,4+12,5@16+2,6@18,9@21+4>27^,10@25+2>39", "54/2/WSPCIB:0,5,1,4,7,-,2/Q3:22", "1607d6b1450004381607d6b14500be01"}, // microwave steamer
            {"1=0,2=1,3>2,4>3,5>4,6>5,7@7+3>8,8@10+3>11,9@13+2>14,10@15+2>16", "65/2/H", "1607d4b18f2104381607d4b18f212e01"}, // cooker
    };
    private static final Pattern FIELD = Pattern.compile("(\\d+)(?:-(\\d+))?(?:@(\\d+))?(?:\\+(\\d+))?(?:([>~=])(\\d+))?(\\^)?");

    /** One appliance: its identity, keys and the state its product's status frame carries. */
    public static class Device {
        public final String mac;
        public final String productId;
        public final int deviceId;
        public volatile int accessKey;
        public volatile int subKey;
        final int frameLength;
        final int flagBytes;
        final boolean escaped;
        final boolean littleEndianFlags;
        final boolean hob;
        /** W (null without): what each command value does, and the work states. */
        final String commands;
        final int[] states;
        /** M (null without): the mode's offset, the work mode's offset, the work state per mode. */
        final int[] modes;
        /** R (null without): where a recording reads mode, temperature and work time. */
        final int[] programme;
        /** T (-1 without): where the time left goes; the milliseconds left, and since when it counts (0: it stands). */
        final int left;
        long rest;
        long since;
        /** Q (null without): where a local recipe's id goes, and the work state it plays in. */
        final int[] local;
        /** Bit, control offset, width, state offset, kind (0 copy, 1 clear, 2 command), booking (1). */
        final List<int[]> fields = new ArrayList<int[]>();
        final byte[] state;
        final Map<Integer, byte[]> kept = new HashMap<Integer, byte[]>();
        /** A gateway's sub-devices (device ids of other stand-in devices). */
        public final List<Integer> subDevices = new CopyOnWriteArrayList<Integer>();
        /** The command bytes of the pipe frames the app sent to the device, in order. */
        public final List<Integer> received = new CopyOnWriteArrayList<Integer>();
        /** What the device was made to do (controls, smart recipes started), in order: the stand-in server's snapshots. */
        public final List<Done> done = new CopyOnWriteArrayList<Done>();
        /** Per work-state offset, the state a pause stopped (a start resumes it). */
        final Map<Integer, Integer> paused = new HashMap<Integer, Integer>();
        /** The recipe id (12 bytes) of the recording, whether it is finished, and its programmes (4 bytes each). */
        byte[] recording;
        boolean recorded;
        final ByteArrayOutputStream programmes = new ByteArrayOutputStream();
        /** The burner a smart recipe was started on, waiting for its programme (-1: none). */
        int stove = -1;
        /** A hob: since when it has seen each burner lit (0: out), and the day (epoch day) it counts use of. */
        final long[] lit = new long[2];
        long today;
        /** Where the app's last pipe frame came from, and that frame (for its device type and model). */
        SocketAddress app;
        byte[] request;

        Device(String mac, String productId, int deviceId, int accessKey) {
            this.mac = mac;
            this.productId = productId;
            this.deviceId = deviceId;
            this.accessKey = accessKey;
            String[] spec = specOf(productId);
            String[] layout = spec == null ? new String[]{"0", "2"} : spec[1].split("/");
            frameLength = Integer.parseInt(layout[0]);
            flagBytes = Integer.parseInt(layout[1]);
            escaped = Arrays.asList(layout).contains("E");
            littleEndianFlags = Arrays.asList(layout).contains("L");
            hob = Arrays.asList(layout).contains("H");
            String work = null;
            String record = null;
            String mode = null;
            String unset = null;
            String time = null;
            String play = null;
            for (String part : layout) {
                play = part.startsWith("Q") ? part.substring(1) : play;
                time = part.startsWith("T") ? part.substring(1) : time;
                unset = part.startsWith("U") ? part.substring(1) : unset;
                work = part.startsWith("W") ? part.substring(1) : work;
                mode = part.startsWith("M") ? part.substring(1) : mode;
                record = part.startsWith("R") ? part.substring(1) : record;
            }
            commands = work == null ? null : work.split(":")[0];
            states = work == null ? null : numbers(work.split(":")[1]);
            programme = record == null ? null : numbers(record);
            left = time == null ? -1 : Integer.parseInt(time);
            local = play == null ? null : numbers(play.replace(':', ','));
            modes = mode == null ? null : numbers(mode.replaceAll("[>:]", ","));
            state = GATEWAY.equals(productId) ? GATEWAY_STATE.clone() : new byte[Math.max(0, frameLength - 12)];
            if (unset != null) {
                Arrays.fill(state, numbers(unset)[0], numbers(unset)[0] + numbers(unset)[1], (byte) 0xFF);
            }
            if (spec != null && !spec[0].isEmpty()) {
                for (String token : spec[0].split(",")) {
                    Matcher m = FIELD.matcher(token);
                    m.matches();
                    int bit = Integer.parseInt(m.group(1));
                    int last = m.group(2) != null ? Integer.parseInt(m.group(2)) : bit;
                    for (int b = bit; b <= last; b++) {
                        int offset = m.group(3) != null ? Integer.parseInt(m.group(3)) : b;
                        int width = m.group(4) != null ? Integer.parseInt(m.group(4)) : 1;
                        int target = m.group(6) != null ? Integer.parseInt(m.group(6)) : offset;
                        int kind = "~".equals(m.group(5)) ? 1 : "=".equals(m.group(5)) ? 2 : 0;
                        fields.add(new int[]{b, offset, width, target, kind, m.group(7) != null ? 1 : 0});
                    }
                }
            }
        }

        /** Whether the device works in that state: one of its work states (W) is not idle. */
        public boolean works(byte[] state) {
            for (int[] f : fields) {
                if (f[4] == 2 && states != null && (state[f[3]] & 0xFF) != states[0]) {
                    return true;
                }
            }
            return false;
        }

        /** A copy of the status payload the device would send now. */
        public synchronized byte[] getState() {
            return state.clone();
        }

        /**
         * What a person does at the appliance's own panel (e.g. allowing remote control): sets one
         * byte of the status payload; the app sees it when it next asks for the state.
         */
        public synchronized void press(int offset, int value) {
            state[offset] = (byte) value;
        }

        /** Lets that much time pass at the appliance: a programme counting down its time left (T) is that much further on. */
        public synchronized void pass(long millis) {
            since -= since > 0 ? millis : 0;
        }
    }

    /** One thing a device did: when (ms) the control or smart-recipe frame came, and the status payload it left. */
    public static final class Done {
        public final long time;
        public final byte[] state;

        Done(long time, byte[] state) {
            this.time = time;
            this.state = state;
        }
    }

    private static final List<ApplianceStandIn> RUNNING = new CopyOnWriteArrayList<ApplianceStandIn>();
    private final DatagramSocket socket;
    private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
    private volatile boolean running = true;
    private final AtomicInteger pushes = new AtomicInteger();
    /** Ends pre-heating (a device heats for PREHEAT_MILLIS, then works and reports it) and counts down (tick). */
    private final Timer timer = new Timer("appliance-heating", true);
    private static final long PREHEAT_MILLIS = 1000;

    /**
     * Starts at the address of the setting fangtai.appliance, with the devices of fangtai.appliance.devices.
     * The setting is then rewritten with the bound port, so port 0 picks a free one.
     */
    public static ApplianceStandIn start() throws IOException {
        ApplianceStandIn appliance = new ApplianceStandIn(SdkConfig.applianceAddress(), System.getProperty(DEVICES));
        InetSocketAddress bound = (InetSocketAddress) appliance.socket.getLocalSocketAddress();
        System.setProperty(SdkConfig.APPLIANCE, bound.getAddress().getHostAddress() + ":" + bound.getPort());
        return appliance;
    }

    /** Keeps serving until the process ends. */
    public static void main(String[] args) throws IOException {
        ApplianceStandIn appliance = start();
        System.out.println("appliance stand-in on " + appliance.socket.getLocalSocketAddress() + " with " + appliance.devices.keySet());
    }

    public ApplianceStandIn(InetSocketAddress address, String deviceList) throws IOException {
        socket = new DatagramSocket(address);
        if (deviceList != null && deviceList.trim().length() > 0) {
            for (String entry : deviceList.split(",")) {
                String[] part = entry.trim().split("/");
                addDevice(part[0], part[1], part.length > 2 ? Integer.parseInt(part[2]) : -1);
            }
        } else {
            int n = 0;
            for (String[] product : PRODUCTS) {
                for (int i = 2; i < product.length; i++) {
                    addDevice(String.format("FA%010X", ++n), product[i], -1);
                }
            }
        }
        RUNNING.add(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        }, 1000, 1000);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "appliance-stand-in");
        thread.start();
    }

    /** Adds a device; accessKey -1 means none set yet (the app sets one when it adds the device). */
    public synchronized Device addDevice(String mac, String productId, int accessKey) {
        Device device = new Device(mac, productId, 1000 + devices.size() + 1, accessKey);
        devices.put(mac, device);
        return device;
    }

    public synchronized Device getDevice(String mac) {
        return devices.get(mac);
    }

    public synchronized List<Device> getDevices() {
        return new ArrayList<Device>(devices.values());
    }

    /** The device of that id on any running stand-in, or null (the stand-in server adds it to homes with it). */
    public static Device byId(int deviceId) {
        for (ApplianceStandIn appliance : RUNNING) {
            for (Device d : appliance.getDevices()) {
                if (d.deviceId == deviceId) {
                    return d;
                }
            }
        }
        return null;
    }

    public void stop() {
        RUNNING.remove(this);
        running = false;
        timer.cancel();
        socket.close();
    }

    private static String[] specOf(String productId) {
        for (String[] product : PRODUCTS) {
            for (int i = 2; i < product.length; i++) {
                if (product[i].equals(productId)) {
                    return product;
                }
            }
        }
        return null;
    }

    /** "0,1,-" as {0, 1, -1}. */
    private static int[] numbers(String list) {
        String[] items = list.split(",");
        int[] out = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            out[i] = "-".equals(items[i]) ? -1 : Integer.parseInt(items[i]);
        }
        return out;
    }

    private void serve() {
        byte[] buffer = new byte[4096];
        while (running) {
            DatagramPacket datagram = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(datagram);
                handle(Arrays.copyOf(datagram.getData(), datagram.getLength()), datagram.getSocketAddress());
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void handle(byte[] bytes, SocketAddress from) throws IOException {
        if (new String(bytes, UTF8).startsWith("HF-A11ASSISTHREAD")) {
            String ip = ((InetSocketAddress) socket.getLocalSocketAddress()).getAddress().getHostAddress();
            for (Device d : getDevices()) {
                send(from, (ip + "," + d.mac + ",HF-LPB100").getBytes(UTF8));
            }
            return;
        }
        if (bytes.length < 10) {
            return;
        }
        short msgId = (short) ((bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF);
        boolean encrypted = (bytes[1] >> 6 & 1) == 1;
        Device device = null;
        byte[] plain = bytes;
        if (encrypted) {
            for (Device d : getDevices()) {
                byte[] candidate = decrypt(bytes, d.accessKey);
                if (d.mac.equals(macOf(candidate)) && candidate[7] == checksum(candidate)) {
                    device = d;
                    plain = candidate;
                    break;
                }
            }
            if (device == null) {
                answer(from, 0, msgId, AUTH_FAILED, new byte[0]);
                return;
            }
        }
        int type = plain[8] & 0xFF;
        byte[] body = Arrays.copyOfRange(plain, 10, plain.length);
        if (type == TaskFactory.TYPE_SCAN) {
            String productId = new String(body, UTF8);
            for (Device d : getDevices()) {
                if (d.productId.equals(productId)) {
                    answer(from, TaskFactory.TYPE_SCAN, (short) 0, 0, describe(d).getBytes(UTF8));
                }
            }
            return;
        }
        if (type == TaskFactory.TYPE_LOGIN) {
            ByteReader reader = new ByteReader(body, 0);
            boolean accepted = body.length > 4 && reader.readInt() != 0;
            answer(from, type, msgId, accepted ? 0 : 1, new byte[0]);
            return;
        }
        if (!encrypted || type == TaskFactory.TYPE_AUTHORIZE) {
            return; // heartbeat, register, LAN session packets and authorize want no answer
        }
        body = Arrays.copyOfRange(body, 1 + (body[0] & 0xFF), body.length);
        ByteReader reader = new ByteReader(body, 0);
        switch (type) {
            case TaskFactory.TYPE_SET_ACCESS_KEY:
                device.accessKey = reader.readInt();
                answer(from, type, msgId, 0, intBytes(device.accessKey));
                break;
            case TaskFactory.TYPE_SUBSCRIBE_KEY:
                answer(from, type, msgId, 0, intBytes(device.subKey));
                break;
            case TaskFactory.TYPE_PIPE:
                answer(from, type, msgId, 0, new byte[0]);
                device.app = from;
                for (byte[] frame : pipe(device, Arrays.copyOfRange(body, 1, body.length))) {
                    push(from, device, frame);
                }
                break;
            default: // handshake, subscribe, probe (no data points), data points, raw
                answer(from, type, msgId, 0, new byte[0]);
        }
    }

    /** Runs one pipe frame against the device; returns the frames it sends back. */
    private List<byte[]> pipe(Device d, byte[] frame) {
        List<byte[]> out = new ArrayList<byte[]>();
        if (GATEWAY.equals(d.productId)) {
            if (frame.length > 0) {
                d.received.add(frame[0] & 0xFF);
            }
            return gateway(d, frame);
        }
        if (frame.length < 12 || frame[0] != (byte) 0xF4 || frame[1] != (byte) 0xF5 || d.state.length == 0) {
            return out;
        }
        int command = frame[6] & 0xFF;
        byte[] payload = Arrays.copyOfRange(frame, 10, frame.length - 2);
        d.received.add(command);
        if (d.escaped) {
            payload = unescape(payload);
        }
        byte[] id = Arrays.copyOf(payload, 12);
        synchronized (d) {
            d.request = frame;
            count(d);
            left(d);
            switch (command) {
                case 0x01:
                case 0x30:
                    out.add(frame(d, frame, command, d.state));
                    break;
                case 0x31:
                    control(d, payload);
                    count(d);
                    left(d);
                    d.done.add(new Done(System.currentTimeMillis(), d.state.clone()));
                    out.add(frame(d, frame, 0x32, d.state));
                    break;
                case 0x3C:
                case 0x34:
                    d.kept.put(command == 0x3C ? 0x3D : 0x33, payload);
                    out.add(frame(d, frame, command, new byte[1]));
                    break;
                case 0x3D:
                case 0x33:
                    byte[] kept = d.kept.get(command);
                    out.add(frame(d, frame, command, kept != null ? kept : command == 0x3D ? new byte[2] : "[]".getBytes(UTF8)));
                    break;
                case 0x50:
                    boolean busy = d.recording != null && !d.recorded || d.works(d.state);
                    if (!busy) {
                        d.recording = id;
                        d.recorded = false;
                        d.programmes.reset();
                    }
                    out.add(frame(d, frame, command, join(new byte[]{(byte) (busy ? 1 : 0)}, id)));
                    break;
                case 0x51:
                    boolean finishes = Arrays.equals(id, d.recording) && !d.recorded;
                    d.recorded |= finishes;
                    out.add(frame(d, frame, command, join(new byte[]{(byte) (finishes ? 0 : 1), 0}, id)));
                    break;
                case 0x52:
                    boolean ready = Arrays.equals(id, d.recording) && d.recorded;
                    byte[] steps = ready ? d.programmes.toByteArray() : new byte[0];
                    out.add(frame(d, frame, command, join(new byte[]{(byte) (ready ? 0 : 1)}, id, new byte[]{(byte) (steps.length / 4)}, steps)));
                    break;
                case 0x54:
                    d.recording = Arrays.equals(id, d.recording) ? null : d.recording;
                    break;
                case 0x53:
                    boolean runs = payload.length > 12 && (payload.length - 12) % 4 == 0;
                    if (runs && d.hob && d.stove >= 0) {
                        d.state[27] = (byte) (0x02 | d.stove << 3);
                        d.state[28] = 0;
                    }
                    d.stove = -1;
                    if (runs) {
                        d.done.add(new Done(System.currentTimeMillis(), d.state.clone()));
                    }
                    out.add(frame(d, frame, command, join(new byte[]{(byte) (runs ? 0 : 2)}, id)));
                    break;
                case 0x55:
                    if (d.hob && payload.length >= 14) {
                        out.addAll(stove(d, frame, id, payload[12] & 0xFF, payload[13] & 1));
                    }
                    break;
                case 0x42:
                    if (d.local != null && payload.length >= 14) {
                        boolean plays = !d.works(d.state);
                        out.add(frame(d, frame, command, new byte[]{(byte) (plays ? 0 : 2), payload[12], payload[13]}));
                        if (plays) {
                            for (int[] f : d.fields) {
                                d.state[f[3]] = f[4] == 2 ? (byte) d.local[1] : d.state[f[3]]; // the work state
                            }
                            d.state[d.local[0]] = payload[13];
                            d.done.add(new Done(System.currentTimeMillis(), d.state.clone()));
                            out.add(frame(d, frame, 0x32, d.state));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return out;
    }

    /** Answers a gateway frame; the message id of the request is echoed. */
    private static List<byte[]> gateway(Device d, byte[] request) {
        List<byte[]> out = new ArrayList<byte[]>();
        ByteBuffer in = ByteBuffer.wrap(request);
        int command = request.length > 0 ? in.get() & 0xFF : -1;
        if (command == 0x10 && request.length >= 7) { // the v4 form: id, message id -> version, atmosphere, net type, net state
            synchronized (d) {
                out.add(ByteBuffer.allocate(12).put((byte) 0x40).putInt(in.getInt()).putShort(in.getShort()).put(d.state, 0, 5).array());
            }
        } else if ((command == 0x11 || command == 0x16) && request.length >= 8) { // atmosphere light / net type
            synchronized (d) {
                d.state[command == 0x11 ? 2 : 3] = request[7];
                out.add(ByteBuffer.allocate(8).put((byte) (command + 0x30)).putInt(in.getInt()).putShort(in.getShort()).array());
            }
        } else if (command == 0x10 && request.length >= 3) {
            synchronized (d) {
                d.state[12] = (byte) d.subDevices.size();
                out.add(ByteBuffer.allocate(3 + d.state.length).put((byte) 0x40).putShort(in.getShort()).put(d.state).array());
            }
        } else if (command == 0x01 && request.length >= 3) { // the network opened to new sub-devices for a while
            out.add(new byte[]{0x03, 0});
        } else if (command == 0x05 && request.length >= 3) {
            List<Integer> ids = new ArrayList<Integer>(d.subDevices);
            ByteBuffer reply = ByteBuffer.allocate(4 + 4 * ids.size()).put((byte) 0x35).putShort(in.getShort()).put((byte) ids.size());
            for (int id : ids) {
                reply.putInt(id);
            }
            out.add(reply.array());
        } else if (command == 0x06 && request.length >= 7) {
            int id = in.getInt();
            Device sub = d.subDevices.contains(id) ? byId(id) : null;
            byte[] mac = new byte[6];
            for (int i = 0; sub != null && i < 6 && 2 * i + 2 <= sub.mac.length(); i++) {
                mac[i] = (byte) Integer.parseInt(sub.mac.substring(2 * i, 2 * i + 2), 16);
            }
            byte online = (byte) (sub != null ? 1 : 0);
            out.add(ByteBuffer.allocate(49).put((byte) 0x36).putInt(id).putShort(in.getShort()).put((byte) (1 - online))
                    .put(Arrays.copyOf((sub != null ? sub.productId : "").getBytes(UTF8), 32)).put((byte) 6).put(mac)
                    .put(online).put(online).array());
        } else if (command >= 0x08 && command <= 0x0A && request.length >= 7) {
            int id = in.getInt();
            short msgId = in.getShort();
            int key = in.remaining() >= 4 ? in.getInt() : 0;
            Device sub = d.subDevices.contains(id) ? byId(id) : null;
            int ret = sub == null ? 1 : 0;
            int value = 0;
            if (sub != null && command == 0x08) {
                ret = sub.accessKey > 0 ? 0 : -13;
                value = sub.accessKey;
            } else if (sub != null && command == 0x09) {
                sub.accessKey = key;
                sub.subKey = 0;
            } else if (sub != null && (key <= 0 || key != sub.accessKey)) {
                ret = 2;
            } else if (sub != null) {
                sub.subKey = sub.subKey > 0 ? sub.subKey : 1 + java.util.concurrent.ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE - 1);
                value = sub.subKey;
            }
            boolean withKey = ret == 0 && command != 0x09;
            ByteBuffer reply = ByteBuffer.allocate(withKey ? 12 : 8).put((byte) (command + 0x30)).putInt(id).putShort(msgId).put((byte) ret);
            out.add(withKey ? reply.putInt(value).array() : reply.array());
        }
        return out;
    }

    /**
     * Copies each field whose flag bit is set from the control values into the state (a work time set while the
     * time left counts or stands restarts it), then runs the commands among them (after the settings that they
     * start with).
     */
    private void control(Device d, byte[] payload) {
        if (payload.length < d.flagBytes) {
            return;
        }
        long flags = 0;
        for (int i = 0; i < d.flagBytes; i++) {
            flags = d.littleEndianFlags ? flags | (payload[i] & 0xFFL) << 8 * i : flags << 8 | payload[i] & 0xFF;
        }
        boolean booked = false;
        List<int[]> commands = new ArrayList<int[]>();
        for (int[] f : d.fields) {
            int from = d.flagBytes + f[1];
            boolean set = (flags >> f[0] & 1) == 1 && from + f[2] <= payload.length && f[3] + f[2] <= d.state.length;
            if (set && f[4] == 1) {
                d.state[f[3]] &= ~payload[from];
            } else if (set && f[4] == 2) {
                commands.add(new int[]{f[3], payload[from] & 0xFF});
            } else if (set) {
                System.arraycopy(payload, from, d.state, f[3], f[2]);
                booked |= f[5] == 1 && !Arrays.equals(Arrays.copyOfRange(payload, from, from + f[2]), new byte[f[2]]);
                d.rest = d.left >= 0 && f[3] == d.programme[2] && (d.since > 0 || d.rest > 0) ? workTime(d) : d.rest;
            }
        }
        for (int[] c : commands) {
            command(d, c[0], c[1], booked);
        }
    }

    /**
     * Runs a command on the work state at offset at (W): start goes to pre-heating where the product has it,
     * else to working (with a booking time to booked; from a pause back to what the pause stopped), pause to
     * paused, cancel to idle. A programme that starts while the device records is kept as mode, temperature,
     * minutes and seconds (R). On a hob the command is a burner switch: a close (bit 7 clear) puts out the
     * burner whose status byte is at at: its heating flags, level, time left and cook mode go to 0.
     */
    private void command(Device d, int at, int value, boolean booked) {
        if (d.hob && (value & 0x80) == 0) {
            d.state[at] &= ~0x78;
            d.state[2 + at] = 0;
            Arrays.fill(d.state, 8 + 3 * at, 11 + 3 * at, (byte) 0);
            d.state[14 + 2 * at] = 0;
        }
        if (d.commands == null) {
            return;
        }
        char c = value < d.commands.length() ? d.commands.charAt(value) : '-';
        int[] s = d.states;
        int now = d.state[at] & 0xFF;
        int next = now;
        boolean starts = false;
        if (c == 'S' && d.paused.containsKey(at) && (now == s[1] || now == s[6])) {
            next = d.paused.remove(at);
        } else if (c == 'S' && booked && s[4] >= 0) {
            next = s[4];
        } else if (c == 'S' || c == 'I' || c == 'H' || c == 'F') {
            next = c == 'F' && s[5] >= 0 ? s[5] : s[2] >= 0 ? s[2] : s[3];
            starts = c == 'S' || c == 'I';
        } else if (c == 'P' && (now == s[2] || now == s[3] || now == s[5])) {
            d.paused.put(at, now);
            next = now != s[3] && s[6] >= 0 ? s[6] : s[1];
        } else if (c == 'C' || c == 'B' && now == s[4]) {
            next = s[0];
        }
        int[] m = d.modes;
        if (m != null && (starts || c == 'C')) {
            int mode = starts ? d.state[m[0]] & 0xFF : 0;
            next = mode + 2 < m.length && m[mode + 2] >= 0 ? m[mode + 2] : now;
            d.state[m[1]] = (byte) mode;
        }
        d.state[at] = (byte) next;
        if (c == 'C' && d.local != null) {
            d.state[d.local[0]] = 0; // a cancelled local recipe leaves no local id
        }
        int[] p = d.programme;
        if (starts && d.left >= 0) {
            d.rest = workTime(d);
        }
        if (next != now && (next == s[2] || next == s[5])) {
            heat(d, at, next);
        }
        if (starts && p != null && d.recording != null && !d.recorded) {
            d.programmes.write(d.state[p[0]]);
            d.programmes.write(d.state[p[1]]);
            d.programmes.write(d.state[p[2]] * 60 + d.state[p[2] + 1]);
            d.programmes.write(p[3] > 2 ? d.state[p[2] + 2] : 0);
        }
    }

    /** The work time (R) in the state, in milliseconds. */
    private static long workTime(Device d) {
        int[] p = d.programme;
        return ((d.state[p[2]] * 60 + d.state[p[2] + 1]) * 60 + (p[3] > 2 ? d.state[p[2] + 2] : 0)) * 1000L;
    }

    /** Pre-heating ends after PREHEAT_MILLIS: the device works, and tells the app so. */
    private void heat(final Device d, final int at, final int preheating) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                byte[] report;
                synchronized (d) {
                    if ((d.state[at] & 0xFF) != preheating) {
                        return;
                    }
                    d.state[at] = (byte) d.states[3];
                    left(d);
                    report = frame(d, d.request, 0x32, d.state);
                }
                try {
                    push(d.app, d, report);
                } catch (IOException e) {
                    // the app is gone; it asks for the state when it is back
                }
            }
        }, PREHEAT_MILLIS);
    }

    /** Each second: a device counting down its time left (T) reports its state when that changed (minutes left, the end). */
    private void tick() {
        for (Device d : getDevices()) {
            byte[] report = null;
            synchronized (d) {
                byte[] before = d.state.clone();
                left(d);
                if (d.app != null && !Arrays.equals(before, d.state)) {
                    report = frame(d, d.request, 0x32, d.state);
                }
            }
            try {
                if (report != null) {
                    push(d.app, d, report);
                }
            } catch (IOException e) {
                // the app is gone; it asks for the state when it is back
            }
        }
    }

    /**
     * A hob's smart recipe on a burner (0x55: recipe id, step, burner): FE starts it on a lit burner that runs
     * nothing else (status 1 otherwise) and asks the user to confirm (0x56, answered by the app; the programme
     * follows as 0x53), FD stops the playing, other steps below FD are the step now played. Answers the
     * progress: status, recipe id, step.
     */
    private static List<byte[]> stove(Device d, byte[] request, byte[] id, int step, int burner) {
        boolean free = d.state[2 + burner] != 0 && d.state[14 + 2 * burner] == 0 && (d.state[27] & 0x02) == 0;
        if (step == 0xFE) {
            d.stove = free ? burner : -1;
        } else if (step == 0xFD) {
            d.state[27] &= ~0x0A;
        } else if (step < 0xFD) {
            d.state[28] = (byte) step;
        }
        List<byte[]> out = new ArrayList<byte[]>();
        out.add(frame(d, request, 0x55, join(new byte[]{(byte) (step == 0xFE && !free ? 1 : 0)}, id, new byte[]{(byte) step})));
        if (step == 0xFE && free) {
            out.add(frame(d, request, 0x56, id));
        }
        return out;
    }

    /**
     * The time left (T) counts down from the work time that a start set (or one set since) while the device works
     * (its work state is working), stands while it pre-heats or is paused, and is 0 when it is idle; when it runs
     * out the programme ends (the ended work state). It is sent as whole hours and minutes left.
     */
    private static void left(Device d) {
        if (d.left < 0) {
            return;
        }
        long now = System.currentTimeMillis();
        int at = -1;
        for (int[] f : d.fields) {
            at = f[4] == 2 ? f[3] : at;
        }
        int work = d.state[at] & 0xFF;
        long rest = d.rest;
        d.rest = work == d.states[0] ? 0 : Math.max(0, d.rest - (d.since > 0 ? now - d.since : 0));
        if (work == d.states[3] && rest > 0 && d.rest == 0) {
            work = d.states[7];
            d.state[at] = (byte) work;
        }
        d.since = work == d.states[3] ? now : 0;
        d.state[d.left] = (byte) (d.rest / 3600000);
        d.state[d.left + 1] = (byte) (d.rest / 60000 % 60);
    }

    /**
     * A hob counts today's use in status bytes 50 (hours) and 51 (minutes), its data points of use time: each
     * burner adds the minutes, whole or begun, from when a frame found it lit (fire level, bytes 2 and 3) to when
     * one found it out.
     */
    private static void count(Device d) {
        if (!d.hob) {
            return;
        }
        long now = System.currentTimeMillis();
        long today = java.time.LocalDate.now().toEpochDay();
        int minutes = d.today == today ? (d.state[50] & 0xFF) * 60 + (d.state[51] & 0xFF) : 0;
        for (int b = 0; b < 2; b++) {
            minutes += d.state[2 + b] == 0 && d.lit[b] > 0 ? (int) ((now - d.lit[b] + 59999) / 60000) : 0;
            d.lit[b] = d.state[2 + b] == 0 ? 0 : d.lit[b] > 0 ? d.lit[b] : now;
        }
        d.today = today;
        d.state[50] = (byte) (minutes / 60);
        d.state[51] = (byte) (minutes % 60);
    }

    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** A pipe frame laid out as CmdCode builds them, with the request's device type and model. */
    private static byte[] frame(Device d, byte[] request, int command, byte[] data) {
        byte[] payload = d.escaped ? escape(data) : data;
        int length = payload.length + 8;
        byte[] frame = new byte[length + 4];
        frame[0] = (byte) 0xF4;
        frame[1] = (byte) 0xF5;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        frame[4] = request[4];
        frame[5] = request[5];
        frame[6] = (byte) command;
        frame[7] = (byte) (command == 0x56 ? 0x01 : 0x02); // 0x56 asks the app; the others answer it
        System.arraycopy(payload, 0, frame, 10, payload.length);
        byte check = frame[0];
        for (int i = 1; i < frame.length - 2; i++) {
            check ^= frame[i];
        }
        frame[frame.length - 1] = check;
        return frame;
    }

    private static byte[] escape(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : data) {
            out.write(b);
            if (b == (byte) 0xF4) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    private static byte[] unescape(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            out.write(data[i]);
            if (data[i] == (byte) 0xF4 && i + 1 < data.length && data[i + 1] == (byte) 0xF4) {
                i++;
            }
        }
        return out.toByteArray();
    }

    private static byte[] decrypt(byte[] bytes, int key) {
        byte[] plain = bytes.clone();
        byte[] tail = CryptoUtils.decrypt(Arrays.copyOfRange(bytes, 6, bytes.length), key);
        System.arraycopy(tail, 0, plain, 6, tail.length);
        return plain;
    }

    private static byte checksum(byte[] plain) {
        int sum = 0;
        for (int i = 8; i < plain.length; i++) {
            sum += plain[i];
        }
        return (byte) sum;
    }

    private static String macOf(byte[] plain) {
        int length = plain.length > 10 ? plain[10] & 0xFF : 0;
        return plain.length >= 11 + length ? new String(plain, 11, length, UTF8) : "";
    }

    /** The device as a scan reply: {"protocol":1,"device":{...}}; the key shows only whether one is set. */
    private static String describe(Device d) {
        try {
            JSONObject device = new JSONObject();
            device.put("macAddress", d.mac);
            device.put("productID", d.productId);
            device.put("deviceID", d.deviceId);
            device.put("deviceName", "xlink_dev");
            device.put("version", 3);
            device.put("accesskey", d.accessKey < 0 ? -1 : 0);
            return new JSONObject().put("protocol", 1).put("device", device).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void push(SocketAddress to, Device d, byte[] frame) throws IOException {
        byte[] mac = d.mac.getBytes(UTF8);
        ByteWriter payload = new ByteWriter(1 + mac.length + frame.length);
        payload.writeUnsignedByte(mac.length);
        payload.writeBytes(mac);
        payload.writeBytes(frame);
        answer(to, TaskFactory.TYPE_PIPE_PUSH, (short) 0, 0, payload.toByteArray());
    }

    /** Command, flags (no reply wanted), session id, sequence (the message id answered, 0 for none), code, length. */
    private void answer(SocketAddress to, int command, short msgId, int code, byte[] payload) throws IOException {
        ByteWriter out = new ByteWriter(8 + payload.length);
        out.writeUnsignedByte(command);
        out.writeUnsignedByte(0x02);
        out.writeShort((short) (command == TaskFactory.TYPE_PIPE_PUSH ? pushes.incrementAndGet() : 0));
        out.writeShort(msgId);
        out.writeUnsignedByte(code);
        out.writeUnsignedByte(Math.min(payload.length, 255));
        out.writeBytes(payload);
        send(to, out.toByteArray());
    }

    private void send(SocketAddress to, byte[] bytes) throws IOException {
        socket.send(new DatagramPacket(bytes, bytes.length, to));
    }

    private static byte[] intBytes(int value) {
        ByteWriter out = new ByteWriter(4);
        out.writeInt(value);
        return out.toByteArray();
    }
}
