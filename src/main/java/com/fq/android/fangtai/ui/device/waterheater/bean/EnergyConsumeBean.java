/*
 * Holds one energy-use figure for the water heater. According to its field comments, the date
 * string is either a day or a month, and the meter type code is 1 for gas and 2 for electricity.
 * The bean also holds a unit label and the numeric amount. It is a plain Serializable bean with no
 * validation, and the four-argument constructor and the setters store values exactly as given.
 */
package com.fq.android.fangtai.ui.device.waterheater.bean;

import java.io.Serializable;

public class EnergyConsumeBean implements Serializable{
    private String dateUnitStr;//2017-07-21/或者2017-07
    private int useMaterialType;//燃气表还是电表：1-燃气表，2-电表
    /**
     * Nothing here ties this label to useMaterialType, so callers must set the two consistently.
     */
    private String materialUnitStr;//燃气表还是电表：1-m³,2-kW·h；
    /**
     * Measured in the unit named by materialUnitStr, and stored as a double with no range check.
     */
    private double amount;

    public EnergyConsumeBean(){}
    public EnergyConsumeBean(String dateUnitStr, int useMaterialType, String materialUnitStr, double amount) {
        this.dateUnitStr = dateUnitStr;
        this.useMaterialType = useMaterialType;
        this.materialUnitStr = materialUnitStr;
        this.amount = amount;
    }

    public String getDateUnitStr() {
        return dateUnitStr;
    }

    public void setDateUnitStr(String dateUnitStr) {
        this.dateUnitStr = dateUnitStr;
    }

    public int getUseMaterialType() {
        return useMaterialType;
    }

    public void setUseMaterialType(int useMaterialType) {
        this.useMaterialType = useMaterialType;
    }

    public String getMaterialUnitStr() {
        return materialUnitStr;
    }

    public void setMaterialUnitStr(String materialUnitStr) {
        this.materialUnitStr = materialUnitStr;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Prints all four fields and puts quotes around the two strings, so a null string shows as
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "EnergyConsumeBean{" +
                "dateUnitStr='" + dateUnitStr + '\'' +
                ", useMaterialType=" + useMaterialType +
                ", materialUnitStr='" + materialUnitStr + '\'' +
                ", amount=" + amount +
                '}';
    }
}
