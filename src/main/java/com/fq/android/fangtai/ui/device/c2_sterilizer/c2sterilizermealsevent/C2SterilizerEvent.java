/*
 * Carries one Boolean flag whose meaning depends on a type code. The constructor stores the flag
 * as the name-update value for type 1, or as the smart-warm-dish value for type 2. The other flag
 * is left null, and setters can change either flag later.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizermealsevent;

public class C2SterilizerEvent {

    private Boolean updateName;
    private Boolean isSmartWarmDish;
    private int type;
    /**
     * C2SterilizerEvent
     *
     * @param type 1  updateName;  2 isSmartWarmDish
     */
    public C2SterilizerEvent(int type,Boolean is ) {
        this.type = type;
        // A type other than 1 or 2 matches no case, so both getters return null.
        switch (type) {
            case 1:
                this.updateName = is;
                break;
            case 2:
                this.isSmartWarmDish = is;
                break;
        }
    }

    public Boolean getUpdateName() {
        return updateName;
    }

    public void setUpdateName(Boolean updateName) {
        this.updateName = updateName;
    }

    public Boolean getSmartWarmDish() {
        return isSmartWarmDish;
    }

    public void setSmartWarmDish(Boolean smartWarmDish) {
        isSmartWarmDish = smartWarmDish;
    }
}
