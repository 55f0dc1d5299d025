/*
 * Holds one step: a number, a name, a duration, a temperature, a water quality value, three long
 * times and an optional boxed id. It implements Parcelable so a step can travel through Android
 * Parcels. writeToParcel and the Parcel constructor must list fields in the same order. A null id
 * reads as 0 both from getStepId and in the Parcel, so after one round trip a missing id comes
 * back as 0L rather than null.
 */
package com.fq.android.fangtai.data.dishwasher;

import android.os.Parcel;
import android.os.Parcelable;

public class StepBean implements Parcelable {
    private int stepNo;
    private String stepName;
    private double duration;
    private double temperature;
    private double waterQuality;
    private long sprayTime;
    private long turbulentTime;
    private long ultrasonicTime;

    public long getStepId() {
        // The null check keeps auto-unboxing from throwing NullPointerException; for example, a
        // bean built with the eight-argument constructor reports 0 here.
        return stepId == null ? 0L : stepId;
    }

    public void setStepId(long stepId) {
        this.stepId = stepId;
    }

    /**
     * stepId is a boxed Long. getStepId and writeToParcel turn it into a primitive long, and treat
     * an unset id as 0.
     */
    private Long stepId;
    /**
     * Takes a boxed Long, so callers may pass null for a step that has no id yet.
     */
    public StepBean(Long stepId,int stepNo, String stepName, double duration, double temperature, double waterQuality, long sprayTime, long turbulentTime, long ultrasonicTime) {
        this.stepId=stepId;
        this.stepNo = stepNo;
        this.stepName = stepName;
        this.duration = duration;
        this.temperature = temperature;
        this.waterQuality = waterQuality;
        this.sprayTime = sprayTime;
        this.turbulentTime = turbulentTime;
        this.ultrasonicTime = ultrasonicTime;
    }
    /**
     * Leaves stepId null, so getStepId returns 0 until setStepId is called.
     */
    public StepBean(int stepNo, String stepName, double duration, double temperature, double waterQuality, long sprayTime, long turbulentTime, long ultrasonicTime) {
        this.stepNo = stepNo;
        this.stepName = stepName;
        this.duration = duration;
        this.temperature = temperature;
        this.waterQuality = waterQuality;
        this.sprayTime = sprayTime;
        this.turbulentTime = turbulentTime;
        this.ultrasonicTime = ultrasonicTime;
    }

    public StepBean() {
    }

    public int getStepNo() {
        return stepNo;
    }

    public void setStepNo(int stepNo) {
        this.stepNo = stepNo;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getWaterQuality() {
        return waterQuality;
    }

    public void setWaterQuality(double waterQuality) {
        this.waterQuality = waterQuality;
    }

    public long getSprayTime() {
        return sprayTime;
    }

    public void setSprayTime(long sprayTime) {
        this.sprayTime = sprayTime;
    }

    public long getTurbulentTime() {
        return turbulentTime;
    }

    public void setTurbulentTime(long turbulentTime) {
        this.turbulentTime = turbulentTime;
    }

    public long getUltrasonicTime() {
        return ultrasonicTime;
    }

    public void setUltrasonicTime(long ultrasonicTime) {
        this.ultrasonicTime = ultrasonicTime;
    }


    @Override
    public int describeContents() {
        // No field holds a file descriptor, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Goes through getStepId so a null id is written as 0; passing the boxed field straight to
        // writeLong would unbox it and throw when it is null.
        parcel.writeLong(getStepId());
        parcel.writeInt(stepNo);
        parcel.writeString(stepName);
        parcel.writeDouble(duration);
        parcel.writeDouble(temperature);
        parcel.writeDouble(waterQuality);
        parcel.writeLong(sprayTime);
        parcel.writeLong(turbulentTime);
        parcel.writeLong(ultrasonicTime);
    }
    /**
     * readLong's result is autoboxed into stepId, so the id is never null after unparcelling; the
     * reads follow the write order exactly: id, number, name, three doubles, three longs.
     */
    protected StepBean(Parcel in) {
        stepId=in.readLong();
        stepNo=in.readInt();
        stepName=in.readString();
        duration=in.readDouble();
        temperature=in.readDouble();
        waterQuality=in.readDouble();
        sprayTime=in.readLong();
        turbulentTime=in.readLong();
        ultrasonicTime=in.readLong();
    }
    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array of nulls.
     */
    public static final Creator<StepBean> CREATOR = new Creator<StepBean>() {
        @Override
        public StepBean createFromParcel(Parcel in) {
            return new StepBean(in);
        }

        @Override
        public StepBean[] newArray(int size) {
            return new StepBean[size];
        }
    };
}
