/*
 * Chooses the device icon for an ImageView from a product id string, with one method for the
 * normal look and one for the selected look. Both methods use the same id groups, and a group gets
 * the same device kind in each: the first sets the matching "_default" mipmap and the second the
 * "_select" one. Callers fetch the shared object through getInstance and then call either method
 * for each icon they draw.
 */
package com.fq.android.fangtai.utils;

import android.widget.ImageView;

import com.fq.android.fangtai.R;

public class DeviceIconUtil {
    /**
     * Created lazily by getInstance; the class keeps no other state, so every caller shares this
     * one object.
     */
    private static DeviceIconUtil instance = null;

    /**
     * Double-checked lazy creation: the outer null check skips the lock once the object exists,
     * and the inner check stops two threads that both passed the outer check from each creating
     * one.
     */
    public static DeviceIconUtil getInstance(){
        if (instance == null) {
            synchronized (DeviceIconUtil.class) {
                if (instance == null) {
                    instance = new DeviceIconUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A switch on a String throws NullPointerException when pid is null. An id matching no case
     * leaves the ImageView's current image unchanged rather than clearing it.
     */
    public void normalIconSetting(ImageView icon, String pid){
        switch (pid) {
            case "1607d6b18eb804381607d6b18eb81801":
            case "1607d6b08ff092001607d6b08ff09201":
                icon.setImageResource(R.mipmap.add_euip_button_oven_default);
                break;
            case "1607d6b1450104381607d6b14501ec01":
            case "1607d4b08ff544001607d4b08ff54401":
                icon.setImageResource(R.mipmap.add_euip_button_micro_default);
                break;
            case "1607d6b1450004381607d6b14500be01":
                icon.setImageResource(R.mipmap.add_euip_button_oven_steamer_default);
                break;
            // Cleaner ids are split across this group and the two groups further down, all giving
            // the cleaner icon; a new cleaner id can go in any of them.
            case "1607d6b1920b04381607d6b1920b9001":
            case "1607d6b08fea5c001607d6b08fea5c01":
            case "1607d6b05791c0001607d6b05791c001":
                icon.setImageResource(R.mipmap.add_euip_button_cleaner_default);
                break;
            case "1607d4b0902400001607d4b090240001":
            case "1607d4b18ec304381607d4b18ec34c01":
                icon.setImageResource(R.mipmap.add_euip_button_steamer_default);
                break;
            case "1607d4b077ca1a001607d4b077ca1a01":
                icon.setImageResource(R.mipmap.add_euip_button_washer_default);
                break;
            case "1607d4b18f2104381607d4b18f212e01":
                icon.setImageResource(R.mipmap.add_euip_button_cooker_default);
                break;
            case "1607d4b1920d04381607d4b1920d6e01":
                icon.setImageResource(R.mipmap.add_euip_button_sterrilizer_default);
                break;
            case "160fa2aebc559400160fa2aebc559406":
            case "asdvasdvadsfbewfwqef323r23vasdv":
                icon.setImageResource(R.mipmap.add_euip_button_cleaner_default);
                break;
            case "1607d4b07f982a001607d4b07f982a01":
                icon.setImageResource(R.mipmap.add_euip_button_cleaner_default);
                break;
        }
    }

    /**
     * Must list the same ids as normalIconSetting, each giving the same device kind, so toggling
     * selection swaps between the two images of one device. An id added to only one method changes
     * its icon in one state and leaves it as it was in the other. As there, a null pid throws and
     * an unknown pid leaves the image untouched.
     */
    public void selectedIconSetting(ImageView icon, String pid){
        switch (pid) {
            case "1607d6b18eb804381607d6b18eb81801":
            case "1607d6b08ff092001607d6b08ff09201":
                icon.setImageResource(R.mipmap.add_euip_button_oven_select);
                break;
            case "1607d6b1450104381607d6b14501ec01":
            case "1607d4b08ff544001607d4b08ff54401":
                icon.setImageResource(R.mipmap.add_euip_button_micro_select);
                break;
            case "1607d6b1450004381607d6b14500be01":
                icon.setImageResource(R.mipmap.add_euip_button_oven_steamer_select);
                break;
            case "1607d6b1920b04381607d6b1920b9001":
            case "1607d6b08fea5c001607d6b08fea5c01":
            case "1607d6b05791c0001607d6b05791c001":
                icon.setImageResource(R.mipmap.add_euip_button_cleaner_select);
                break;
            case "1607d4b0902400001607d4b090240001":
            case "1607d4b18ec304381607d4b18ec34c01":
                icon.setImageResource(R.mipmap.add_euip_button_steamer_select);
                break;
            case "1607d4b077ca1a001607d4b077ca1a01":
                icon.setImageResource(R.mipmap.add_euip_button_washer_select);
                break;
            case "1607d4b18f2104381607d4b18f212e01":
                icon.setImageResource(R.mipmap.add_euip_button_cooker_select);
                break;
            case "1607d4b1920d04381607d4b1920d6e01":
                icon.setImageResource(R.mipmap.add_euip_button_sterrilizer_select);
                break;
            case "160fa2aebc559400160fa2aebc559406":
            case "asdvasdvadsfbewfwqef323r23vasdv":
                icon.setImageResource(R.mipmap.add_euip_button_cleaner_select);
                break;
            case "1607d4b07f982a001607d4b07f982a01":
                icon.setImageResource(R.mipmap.add_euip_button_cleaner_select);
                break;
        }
    }
}
