/*
 * Holds the drawing state of an expandable sector menu: public radii, a bottom anchor point and
 * the mode icons, all filled in by outside drawing code. curState starts as STATE_NORMAL, and
 * getStateBitmap maps it to one of the three state icons.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

public class C2ExtendMenu {

    // 状态
    public static final int STATE_NORMAL = 1;      // 正常菜单
    public static final int STATE_EXTEND = 2;    // 展开背景菜单
    public static final int STATE_DELETE = 3;      // 删除图标菜单

    // 状态
    private int curState = STATE_NORMAL;

    // 主菜单
    public int unExtendSectorR;
    public int extendSectorR;
    public int bottomX;
    public int bottomY;

    public C2SterilizerModeIcon stateAddBitmap;
    public C2SterilizerModeIcon stateCloseBitmap;
    public C2SterilizerModeIcon stateDeleteBitmap;

    public C2SterilizerModeIcon disinfectionBitmap;
    public C2SterilizerModeIcon disinfectionDragBitmap;
    public C2SterilizerModeIcon warmBitmap;
    public C2SterilizerModeIcon dryingBitmap;

    public void doDestory() {

    }

    /**
     * Each of the three known states maps to its own icon; any other value falls back to the add
     * icon, as in STATE_NORMAL. The result is null if the matching icon field was never assigned.
     */
    public C2SterilizerModeIcon getStateBitmap() {
        C2SterilizerModeIcon bitmap;
        switch (curState) {
            case STATE_NORMAL:
                bitmap = stateAddBitmap;
                break;
            case STATE_EXTEND:
                bitmap = stateCloseBitmap;
                break;
            case STATE_DELETE:
                bitmap = stateDeleteBitmap;
                break;
            default:
                bitmap = stateAddBitmap;
                break;
        }
        return bitmap;
    }
}
