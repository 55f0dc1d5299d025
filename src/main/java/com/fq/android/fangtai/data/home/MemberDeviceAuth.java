package com.fq.android.fangtai.data.home;

import java.util.List;

/**
 * A home member's rights on the home's devices (GET homes/{home_id}/device_authority): the user
 * and, per device, its id and authority ("RW" to operate, "R" to view).
 */
public class MemberDeviceAuth {

    private String user_id;
    private List<DeviceAuth> device_list;

    public String getUser_id() {
        return user_id;
    }

    public List<DeviceAuth> getDevice_list() {
        return device_list;
    }

    public static class DeviceAuth {
        private String device_id;
        private String authority;

        public String getDevice_id() {
            return device_id;
        }

        public String getAuthority() {
            return authority;
        }
    }
}
