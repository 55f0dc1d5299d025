/*
 * Gson deserializer that turns a device snapshot JSON object into a DeviceSnapshot. It copies the
 * known text fields, parses the snapshot time to epoch milliseconds in UTC, and collects data
 * points stored under numeric keys. Every field is optional: a missing key leaves the
 * DeviceSnapshot default. Data points are looked up under the keys "0" to "59" and kept as strings
 * whatever their JSON primitive type. It takes effect only once registered with a Gson builder for
 * DeviceSnapshot.
 */
package com.fq.android.fangtai.json;

import android.util.Log;

import com.fq.android.fangtai.data.DeviceSnapshot;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceSnapshotJsonDeserializer implements JsonDeserializer<DeviceSnapshot> {
    private static final String TAG = "DeviceSnapshotJD";
    /**
     * 'Z' is matched as a literal character, so this formatter's time zone is set to UTC.
     * Exactly three millisecond digits are required.
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    static {
        sDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public DeviceSnapshot deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        DeviceSnapshot deviceSnapshot = new DeviceSnapshot();
        // getAsJsonObject throws if the element is not a JSON object, such as an array, so the
        // input must be an object.
        JsonObject object = json.getAsJsonObject();
        if (object.has("_id")) {
            deviceSnapshot._id = object.get("_id").getAsString();
        }
        if (object.has("device_id")) {
            deviceSnapshot.deviceId = object.get("device_id").getAsString();
        }
        if (object.has("cm_id")) {
            deviceSnapshot.cmdId = object.get("cm_id").getAsString();
        }
        if (object.has("ip")) {
            deviceSnapshot.ip = object.get("ip").getAsString();
        }
        if (object.has("online")) {
            // Read with getAsString, so a JSON true is stored as "true" and a number as its
            // digits.
            deviceSnapshot.online = object.get("online").getAsString();
        }
        if (object.has("last_online")) {
            deviceSnapshot.lastOnline = object.get("last_online").getAsString();
        }
        if (object.has("last_offline")) {
            deviceSnapshot.lastOffline = object.get("last_offline").getAsString();
        }
        if (object.has("last_update")) {
            deviceSnapshot.lastUpdate = object.get("last_update").getAsString();
        }
        if (object.has("snapshot_date")) {
            String date = object.get("snapshot_date").getAsString();
            try {
                // getTime turns the parsed UTC instant into milliseconds since the epoch. Text
                // that does not match the pattern throws ParseException, which is only printed,
                // and snapshot_date keeps its default.
                deviceSnapshot.snapshot_date = sDateFormat.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 数据点以 "0".."59" 为键
        deviceSnapshot.dataPoints = new HashMap<>();
        // Only the keys "0" to "59" are looked up, so keys such as "60" or "05" are dropped.
        for (int i = 0; i < 60; i++) {
            String key = String.valueOf(i);
            if (!object.has(key)) {
                continue;
            }
            JsonElement element = object.get(key);
            // Objects, arrays and JSON null are not primitives and are skipped without a log.
            if (element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    // Example: {"3": true, "7": 12, "9": "on"} gives dataPoints 3 -> "true", 7 ->
                    // "12", 9 -> "on".
                    deviceSnapshot.dataPoints.put(key, String.valueOf(primitive.getAsBoolean()));
                } else if (primitive.isNumber()) {
                    deviceSnapshot.dataPoints.put(key, String.valueOf(primitive.getAsNumber()));
                } else if (primitive.isString()) {
                    deviceSnapshot.dataPoints.put(key, primitive.getAsString());
                } else {
                    Log.d(TAG, "deserialize device snapshot unknown value type: " + primitive);
                }
            }
        }

        return deviceSnapshot;
    }

}
