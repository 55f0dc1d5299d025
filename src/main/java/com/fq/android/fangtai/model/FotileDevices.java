/*
 * Keeps the app's list of devices as a lazily created singleton store, plus a separate list of
 * preset virtual devices that is built once in the constructor. Lookups go by MAC address, device
 * id or product id. getByMac checks the virtual list first when the MAC contains "VIRTUAL", then
 * the stored list. The product-id group checks (hasSafeClean, hasDelicious, hasIkcc) and their
 * list versions each scan the stored list in order. The static builders create fresh virtual
 * device objects with the same preset state and switch status each time they are called.
 */
package com.fq.android.fangtai.model;

import android.text.TextUtils;

import com.fq.android.fangtai.data.GateWayBean;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;

import io.xlink.wifi.sdk.XDevice;

import java.util.ArrayList;
import java.util.List;

public class FotileDevices extends DataStorageImpl<FotileDevice> {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static FotileDevices mThis;
    /**
     * Virtual devices held apart from the stored list; within this class only getByMac and
     * getVirrualList read it.
     */
    private List<FotileDevice> virrualList;
    private FotileDevices(){
        // At construction the list is always null, so it is filled once: group 0 (seven devices)
        // and then group 1 (five devices), twelve entries in that order.
        if (virrualList == null){
            virrualList = new ArrayList<FotileDevice>();
            virrualList.addAll(getVirtualDevices(0));
            virrualList.addAll(getVirtualDevices(1));
        }
    }

    public static FotileDevices getInstance() {
        if (mThis == null) {
            mThis = new FotileDevices();
        }
        return mThis;
    }

    /**
     * Returns null for a null or empty MAC, or when nothing matches; the comparison ignores case
     * on both lists.
     */
    public FotileDevice getByMac(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            // Virtual devices are searched only for MACs containing "VIRTUAL", the prefix of every
            // first argument passed to getVirtualXDevice in this class. A match in the virtual
            // list wins over a stored device with the same MAC.
            if (mac.contains("VIRTUAL")) {
                for (FotileDevice fotileDevice : virrualList) {
                    if (mac.equalsIgnoreCase(fotileDevice.xDevice.getMacAddress()))
                        return fotileDevice;
                }
            }
            // Reached for every non-empty MAC, including a virtual one not found above, so a
            // virtual device that was also stored can still be found here.
            for (FotileDevice fotileDevice : get()) {
                if (fotileDevice.xDevice.getMacAddress().equalsIgnoreCase(mac))
                    return fotileDevice;
            }
        }
        return null;
    }

    /**
     * Builds a new object on each call and adds it to neither virrualList nor the store, so
     * getByMac finds it only if a caller stores it.
     */
    public static FotileDevice getVirtualGateWay(){
        FotileDevice bean = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00007","168cfc816e0b5af421ce1573840f4a52"));
        bean.fDevice.setIsShowOnKitchen(false);
        // The same preset state -3 and switchStatus 2 are given to every virtual device built in
        // this class.
        bean.state = -3;
       ((GeneralDeviceMsg)bean.deviceMsg).switchStatus = 2;
        return bean;
    }
    /**
     * Device ids are ints, so the string must match their decimal form exactly: "1024" matches id
     * 1024, but " 1024" or "01024" does not.
     */
    public FotileDevice getByDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            for (FotileDevice fotileDevice : get()) {
                if (deviceId.equals("" + fotileDevice.xDevice.getDeviceId()))
                    return fotileDevice;
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change what getByMac finds.
     */
    public List<FotileDevice> getVirrualList() {
        return virrualList;
    }


    /**
     * Picks one stored device with this product id. A working device shown on the kitchen is
     * returned at once. Otherwise the fallback ends up as the last working hidden device, or
     * failing that a non-working device, where a shown one is preferred over a hidden one.
     * Example: A (idle, hidden), B (idle, shown), C (working, hidden) gives fallback A, then B,
     * then C, and C is returned. Returns null when no device has the id.
     */
    public FotileDevice getProductSelect(String pid) {
        FotileDevice fallbackDevice = null;
        for (FotileDevice fotileDevice : get()) {
            if (fotileDevice.xDevice.getProductId().equals(pid)) {
                if (fotileDevice.isWorking()) {
                    if (fotileDevice.fDevice.getIsShowOnKitchen()) {
                        return fotileDevice;
                    } else {
                        fallbackDevice = fotileDevice;
                    }
                } else {
                    // An idle device replaces the fallback only when the fallback is idle and
                    // hidden and this one is shown. A working fallback is never replaced by an
                    // idle device.
                    if (fallbackDevice != null && !fallbackDevice.isWorking() && !fallbackDevice.fDevice.getIsShowOnKitchen() && fotileDevice.fDevice.getIsShowOnKitchen())
                        fallbackDevice = fotileDevice;
                    else if (fallbackDevice == null)
                        fallbackDevice = fotileDevice;
                }
            }
        }
        return fallbackDevice;
    }

    /**
     * These twelve ids are the same set as getSafeCleanDevices, so change both together. Devices
     * with a null product id are skipped.
     */
    public boolean hasSafeClean() {
        // Returns on the first stored device whose product id is in the set, so the scan stops
        // early; an empty store gives false.
        for (int i = 0; i < get().size(); i++) {
            String pid = get(i).xDevice.getProductId();
            if (pid != null) {
                if ("3a79406b78af4270abee028b62bd835d".equals(pid) ||
                        "1668657c7a7abf7f0ed4d059ffce7569".equals(pid) ||
                        "cd558da92007499795ef0d4d75ce19a7".equals(pid) ||
                        "162e383f737096bbaa9cfc57e73dce66".equals(pid) ||
                        "f1f8dad2cf85ab1464eae595d168ba9a".equals(pid) ||
                        "1dff5f5f5e0221bf0795ffd0880b03aa".equals(pid) ||
                        "9fc3af69c74afd1576409cadf919ead7".equals(pid) ||
                        "f1294dcf03b14acc906ef163c57cb356".equals(pid) ||
                        "1607d6b3101904381607d6b31019fc01".equals(pid) ||
                        "1607d4b3d2b004381607d4b3d2b01201".equals(pid) ||
                        "9ff094db71904663bce50aa777ddca24".equals(pid) ||
                        "1d665fd46a36432faab3e42477ef7b09".equals(pid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * These twenty-five ids are the same set as getDeliciousDevices, so change both together.
     */
    public boolean hasDelicious() {
        // Same early-return scan as hasSafeClean, with the other id set; an empty store gives
        // false.
        for (int i = 0; i < get().size(); i++) {
            String pid = get(i).xDevice.getProductId();
            if (pid != null) {
                if ("167315da28361e7f9469f75e0a3ecb82".equals(pid) ||
                        "1624b73a62985e97b7fccdeeb3db0b7e".equals(pid) ||
                        "169fe578edd43846002557b07dbbd9b9".equals(pid) ||
                        "165b2c737d935c5106bea43d09c923cf".equals(pid)||
                        "aa42cd46d0d64680ba7cc33b8431c7ac".equals(pid)||
                        "6676c6f438594aefb4f4d2a1216c66ba".equals(pid)||
                        "2038d669e89f46acb288821c328286c2".equals(pid)||
                        "39a6d8907d834f52b9e072de38810e39".equals(pid)||
                        "e6601c92bfd7470eba5e8afaaab830ac".equals(pid)||
                        "44373fc5fe3d4cf0853266c3f8c771b5".equals(pid)||
                        "9aafd0007bf76dde18b43665fe1325cf".equals(pid)||
                        "75c4df8f15a04024a1c4561693cf9fd1".equals(pid)||
                        "caad63e0718540acb47c58304033fe9e".equals(pid)||
                        "49631d68f4ad7f836437b8bfd164fe80".equals(pid
                        )|| "a3283c72ed524c66ab0f0f220656ca09".equals(pid)|| "a5835195100b4515a9a395df55204d5f".equals(pid)|| "4d1672992bac4bceb2009b0a7a7dbe6a".equals(pid)||
                        "1607d4b3e0a204381607d4b3e0a24801".equals(pid)||
                        "e6add2a573234a9691fe9e6b9297e092".equals(pid)||
                        "1607d6b3e2b004381607d6b3e2b04601".equals(pid)||
                        "9aa49d020c5c4b5e931aa604e3094185".equals(pid)||
                        "1607d4b3e2b004381607d4b3e2b0f401".equals(pid)||
                        "492114eb97364fafb93d37dc83c2f851".equals(pid)||
                        "492114eb97364fafb93d37dc83c2f859".equals(pid)||
                        "1607d4b3bbb004381607d4b3bbb06c01".equals(pid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts matches and fails on the second one, so zero or one device with this product id gives
     * true. Example: ids [p, q, p] with pid p gives false when the third device is reached.
     */
    public boolean isProductOnly(String pid){
        int i = 0;
        for (FotileDevice fotileDevice : get()) {
            if (fotileDevice.xDevice.getProductId().equals(pid)) {
                if(i != 0){
                    return false;
                }else {
                    i++;
                }
            }
        }
        return true;
    }

    /**
     * Collects every stored device with this product id, in store order; no match gives an empty
     * list, never null.
     */
    public List<FotileDevice> getByPid(String pid) {
        List<FotileDevice> fotileDeviceList = new ArrayList<>();
        for (FotileDevice fotileDevice : get()) {
            if (fotileDevice.xDevice.getProductId().equals(pid)){
                fotileDeviceList.add(fotileDevice);
            }
        }
        return fotileDeviceList;
    }


    /**
     * Looks the device up through getByMac, so virtual devices can be updated too. It replaces the
     * held XDevice and sets state to xp; an unknown MAC changes nothing.
     */
    public void updataDeviceState(XDevice xDevice, int xp) {
        FotileDevice fotileDevice = getByMac(xDevice.getMacAddress());
        if (fotileDevice != null) {
            fotileDevice.setXDevice(xDevice);
            fotileDevice.state = xp;
        }
    }

    @Override
    public void add(FotileDevice fotileDevice) {
        super.add(fotileDevice);
    }

    /**
     * Adds each element through the single-item add of the parent, in list order; an empty list
     * adds nothing.
     */
    @Override
    public void add(List<FotileDevice> e) {
        for (int i = 0; i < e.size(); i++)
            super.add(e.get(i));
    }

    @Override
    public void remove(int location) {
        super.remove(location);
    }

    @Override
    public void remove(FotileDevice fotileDevice) {
        super.remove(fotileDevice);
    }


    /**
     * Compares int device ids and removes only the first match, then stops; removal goes through
     * the list that get() returns.
     */
    public void removeByDeviceId(int deviceId) {
        for (int i = 0; i < get().size(); i++) {
            if (get(i).xDevice.getDeviceId() == deviceId) {
                get().remove(i);
                break;
            }
        }
    }

    /**
     * Builds the twelve-id set on each call and returns matching stored devices in store order. A
     * null product id matches nothing, because the set holds no null.
     */
    public  List<FotileDevice> getSafeCleanDevices(){
        ArrayList<String> strings = new ArrayList<>();
        strings.add("f1f8dad2cf85ab1464eae595d168ba9a");
        strings.add("1668657c7a7abf7f0ed4d059ffce7569");
        strings.add("162e383f737096bbaa9cfc57e73dce66");
        strings.add("3a79406b78af4270abee028b62bd835d");
        strings.add("1dff5f5f5e0221bf0795ffd0880b03aa");
        strings.add("9fc3af69c74afd1576409cadf919ead7");
        strings.add("cd558da92007499795ef0d4d75ce19a7");
        strings.add("f1294dcf03b14acc906ef163c57cb356");
        strings.add("1607d6b3101904381607d6b31019fc01");
        strings.add("1607d4b3d2b004381607d4b3d2b01201");
        strings.add("9ff094db71904663bce50aa777ddca24");
        strings.add("1d665fd46a36432faab3e42477ef7b09");
        List<FotileDevice> devices = new ArrayList<>();
        for (int i = 0; i < get().size(); i++) {
            String pid = get(i).xDevice.getProductId();
            // ArrayList.contains uses equals, so the match is exact and case-sensitive.
            if (strings.contains(pid)) {
                devices.add(get(i));
            }
        }
        return devices;
    }


    /**
     * Same filter as getSafeCleanDevices with the twenty-five-id set; an empty store gives an
     * empty list.
     */
    public List<FotileDevice> getDeliciousDevices() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("167315da28361e7f9469f75e0a3ecb82");
        strings.add("1624b73a62985e97b7fccdeeb3db0b7e");
        strings.add("169fe578edd43846002557b07dbbd9b9");
        strings.add("165b2c737d935c5106bea43d09c923cf");
        strings.add("9aafd0007bf76dde18b43665fe1325cf");
        strings.add("75c4df8f15a04024a1c4561693cf9fd1");
        strings.add("caad63e0718540acb47c58304033fe9e");
        strings.add("aa42cd46d0d64680ba7cc33b8431c7ac");
        strings.add("6676c6f438594aefb4f4d2a1216c66ba");
        strings.add("2038d669e89f46acb288821c328286c2");
        strings.add("39a6d8907d834f52b9e072de38810e39");
        strings.add("e6601c92bfd7470eba5e8afaaab830ac");
        strings.add("44373fc5fe3d4cf0853266c3f8c771b5");
        strings.add("49631d68f4ad7f836437b8bfd164fe80");
        strings.add("a3283c72ed524c66ab0f0f220656ca09");
        strings.add("a5835195100b4515a9a395df55204d5f");
        strings.add("4d1672992bac4bceb2009b0a7a7dbe6a");
        strings.add("1607d4b3e0a204381607d4b3e0a24801");
        strings.add("e6add2a573234a9691fe9e6b9297e092");
        strings.add("1607d6b3e2b004381607d6b3e2b04601");
        strings.add("9aa49d020c5c4b5e931aa604e3094185");
        strings.add("1607d4b3e2b004381607d4b3e2b0f401");
        strings.add("492114eb97364fafb93d37dc83c2f851");
        strings.add("492114eb97364fafb93d37dc83c2f859");
        strings.add("1607d4b3bbb004381607d4b3bbb06c01");
        List<FotileDevice> devices = new ArrayList<>();
        for (int i = 0; i < get().size(); i++) {
            String pid = get(i).xDevice.getProductId();
            if (strings.contains(pid)) {
                devices.add(get(i));
            }
        }
        return devices;
    }

    /**
     * Checks for the same product id that getVirtualGateWay and getIkccList(true) give their
     * virtual device.
     */
    public boolean hasIkcc(){
        for (int i = 0; i < get().size(); i++) {
            String pid = get(i).xDevice.getProductId();
            if (pid != null) {
                if ("168cfc816e0b5af421ce1573840f4a52".equals(pid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加虚拟设备
     * @param nub 0 或 1，选择不同的一组虚拟设备
     * @return
     */
    public static List<FotileDevice> getVirtualDevices(int nub) {
        List<FotileDevice> devices = new ArrayList<>();
        // Any nub other than 0 takes the second branch, so values besides 1 also return the
        // five-device group. Each call builds new objects, distinct from those already held in
        // virrualList.
        if (nub == 0){
            // Each entry repeats one pattern: a virtual XDevice with a "VIRTUAL" MAC string and a
            // product id, hidden from the kitchen, state -3, and switchStatus 2 on its
            // GeneralDeviceMsg.
            FotileDevice bean = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00018","169fe578edd43846002557b07dbbd9b9"));
            bean.fDevice.setIsShowOnKitchen(false);
            bean.state = -3;
            ((GeneralDeviceMsg)bean.deviceMsg).switchStatus = 2;
            devices.add(bean);
            FotileDevice bean1 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00019","1624b73a62985e97b7fccdeeb3db0b7e"));
            bean1.fDevice.setIsShowOnKitchen(false);
            bean1.state = -3;
            ((GeneralDeviceMsg)bean1.deviceMsg).switchStatus = 2;
            devices.add(bean1);
            FotileDevice bean2 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00020","167315da28361e7f9469f75e0a3ecb82"));
            bean2.fDevice.setIsShowOnKitchen(false);
            bean2.state = -3;
            ((GeneralDeviceMsg)bean2.deviceMsg).switchStatus = 2;
            devices.add(bean2);
            FotileDevice bean3 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00017","165b2c737d935c5106bea43d09c923cf"));
            bean3.fDevice.setIsShowOnKitchen(false);
            bean3.state = -3;
            ((GeneralDeviceMsg)bean3.deviceMsg).switchStatus = 2;
            devices.add(bean3);
            FotileDevice bean4 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00025","9aafd0007bf76dde18b43665fe1325cf"));
            bean4.fDevice.setIsShowOnKitchen(false);
            bean4.state = -3;
            ((GeneralDeviceMsg)bean4.deviceMsg).switchStatus = 2;
            devices.add(bean4);
            FotileDevice bean5 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00024","e6601c92bfd7470eba5e8afaaab830ac"));
            bean5.fDevice.setIsShowOnKitchen(false);
            bean5.state = -3;
            ((GeneralDeviceMsg)bean5.deviceMsg).switchStatus = 2;
            devices.add(bean5);
            FotileDevice bean6 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00026","49631d68f4ad7f836437b8bfd164fe80"));
            bean6.fDevice.setIsShowOnKitchen(false);
            bean6.state = -3;
            ((GeneralDeviceMsg)bean6.deviceMsg).switchStatus = 2;
            devices.add(bean6);

        }else {
            FotileDevice beanx = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00016","162e383f737096bbaa9cfc57e73dce66"));
            beanx.fDevice.setIsShowOnKitchen(false);
            beanx.state = -3;
            ((GeneralDeviceMsg)beanx.deviceMsg).switchStatus = 2;
            devices.add(beanx);
            FotileDevice beanx1 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00008","f1f8dad2cf85ab1464eae595d168ba9a"));
            beanx1.fDevice.setIsShowOnKitchen(false);
            beanx1.state = -3;
            ((GeneralDeviceMsg)beanx1.deviceMsg).switchStatus = 2;
            devices.add(beanx1);
            FotileDevice beanx2 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00021","1dff5f5f5e0221bf0795ffd0880b03aa"));
            beanx2.fDevice.setIsShowOnKitchen(false);
            beanx2.state = -3;
            ((GeneralDeviceMsg)beanx2.deviceMsg).switchStatus = 2;
            devices.add(beanx2);
            FotileDevice beanx3 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00015","1668657c7a7abf7f0ed4d059ffce7569"));
            beanx3.fDevice.setIsShowOnKitchen(false);
            beanx3.state = -3;
            ((GeneralDeviceMsg)beanx3.deviceMsg).switchStatus = 2;
            devices.add(beanx3);
            FotileDevice beanx4 = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00022","9fc3af69c74afd1576409cadf919ead7"));
            beanx4.fDevice.setIsShowOnKitchen(false);
            beanx4.state = -3;
            ((GeneralDeviceMsg)beanx4.deviceMsg).switchStatus = 2;
            devices.add(beanx4);
        }

        return devices;
    }

    /**
     * With isVirtual true, returns one wrapper around a newly built virtual device. Otherwise it
     * wraps every stored device with the product id checked below, in store order.
     */
    public static List<GateWayBean> getIkccList(boolean isVirtual){
        List<GateWayBean> beanList = new ArrayList<>();
        if (isVirtual){
            FotileDevice bean = new FotileDevice(XlinkUtils.getVirtualXDevice("VIRTUAL00007","168cfc816e0b5af421ce1573840f4a52"));
            bean.fDevice.setIsShowOnKitchen(false);
            bean.state = -3;
            ((GeneralDeviceMsg)bean.deviceMsg).switchStatus = 2;
            GateWayBean gateWayBean = new GateWayBean();
            gateWayBean.setFotileDevice(bean);
            beanList.add(gateWayBean);
        }else {
            // The method is static, so it reads the store through getInstance, which creates the
            // singleton if it does not exist yet.
            for (int i = 0; i < FotileDevices.getInstance().get().size(); i++) {
                String pid = FotileDevices.getInstance().get(i).xDevice.getProductId();
                if (pid != null) {
                    // This id is not the one hasIkcc checks, so hasIkcc can be true while this
                    // branch returns an empty list.
                    if ("1607d6b3d33e04381607d6b3d33e3201".equals(pid)) {
                        GateWayBean gateWayBean = new GateWayBean();
                        gateWayBean.setFotileDevice(FotileDevices.getInstance().get().get(i));
                        beanList.add(gateWayBean);
                    }
                }
            }
        }
       // Never null; it is empty when the store has no matching device.
       return beanList;
    }
}
