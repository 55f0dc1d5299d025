// Stand-in for the Baidu location SDK result. As in the SDK, a failed fix has latitude and
// longitude Double.MIN_VALUE and no address.
package com.baidu.location;

public class BDLocation {
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String city;
    private String cityCode;
    private String province;
    private String district;

    /**
     * Reads "lat,lng[,city[,cityCode[,province[,district]]]]"; null or an unreadable value gives a failed fix.
     */
    BDLocation(String setting) {
        if (setting == null) {
            return;
        }
        String[] parts = setting.split(",", -1);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            latitude = lat;
            longitude = lng;
        } catch (RuntimeException e) {
            return;
        }
        city = part(parts, 2);
        cityCode = part(parts, 3);
        province = part(parts, 4);
        district = part(parts, 5);
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return "BDLocation[" + latitude + "," + longitude + "," + city + "," + cityCode + "," + province + ","
                + district + "]";
    }
}
