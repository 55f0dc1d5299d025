package com.fq.android.fangtai.ui.device.c2imicrosteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.RoundProgressBar;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;

/**
 * The cooking panel that the new-generation device screens share (layout part "modedata_*",
 * "booking_*", "warning_*"): the idle picture, the ring with its rotating image and three lines of
 * data, the booking lines, the remaining-time digits, and the warning icon with its text and
 * buttons. A screen builds it from its bound views and switches between the states below.
 */
public class C2WorkPanel {
    private final View deviceBg, cook, modeData, control, booking, bookingDate, cookTime;
    private final RoundProgressBar progress;
    private final RotationImageView rotation;
    private final TextView top, center, bottom, minute, minuteName, second, secondName;
    private final TextView bookingMode, bookingTime, bookingDateText;
    private final ImageView warningIcon;
    private final TextView warningDesc, btnStart, btnDesc;
    private final int rotationImage;

    public C2WorkPanel(View deviceBg, View cook, RoundProgressBar progress, RotationImageView rotation, int rotationImage,
                       View modeData, TextView top, View booking, TextView bookingMode, TextView bookingTime,
                       View bookingDate, TextView bookingDateText, TextView center, View cookTime,
                       TextView minute, TextView minuteName, TextView second, TextView secondName, TextView bottom,
                       ImageView warningIcon, TextView warningDesc, TextView btnStart, TextView btnDesc, View control) {
        this.deviceBg = deviceBg;
        this.cook = cook;
        this.progress = progress;
        this.rotation = rotation;
        this.rotationImage = rotationImage;
        this.modeData = modeData;
        this.top = top;
        this.booking = booking;
        this.bookingMode = bookingMode;
        this.bookingTime = bookingTime;
        this.bookingDate = bookingDate;
        this.bookingDateText = bookingDateText;
        this.center = center;
        this.cookTime = cookTime;
        this.minute = minute;
        this.minuteName = minuteName;
        this.second = second;
        this.secondName = secondName;
        this.bottom = bottom;
        this.warningIcon = warningIcon;
        this.warningDesc = warningDesc;
        this.btnStart = btnStart;
        this.btnDesc = btnDesc;
        this.control = control;
        progress.setMax(1000);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void hideWarning() {
        show(warningIcon, false);
        show(warningDesc, false);
        show(btnStart, false);
        show(btnDesc, false);
    }

    /** Idle: the device picture only, the ring emptied. */
    public void showIdle() {
        rotation.cancel();
        progress.setProgress(0);
        show(deviceBg, true);
        show(cook, false);
        show(modeData, false);
        show(control, false);
        hideWarning();
    }

    /**
     * Running: the ring (turning or still) with the top and bottom lines; the booking lines,
     * centre line and time digits are hidden until set. withControl shows pause/cancel.
     */
    public void showRunning(boolean turning, boolean withControl, String topText, String bottomText) {
        show(deviceBg, false);
        show(cook, true);
        show(progress, true);
        show(rotation, true);
        rotation.setImageResource(rotationImage);
        if (turning) {
            rotation.start();
        } else {
            rotation.cancel();
        }
        show(modeData, true);
        show(control, withControl);
        show(booking, false);
        show(bookingDate, false);
        show(center, false);
        show(cookTime, false);
        show(top, topText != null);
        top.setText(topText);
        show(bottom, bottomText != null);
        bottom.setText(bottomText);
        hideWarning();
    }

    public void setCenter(String text) {
        show(center, true);
        center.setText(text);
    }

    /** Remaining time: hours and minutes from one hour up, else minutes. */
    public void setTime(int seconds) {
        show(cookTime, true);
        boolean hours = seconds >= 3600;
        minute.setText(hours ? TimeUtil.timeToHour(seconds) : TimeUtil.timeToMin(seconds));
        minuteName.setText(minute.getContext().getString(hours ? R.string.c2_work_hour : R.string.c2_work_minute));
        second.setText(TimeUtil.timeToMin(seconds));
        secondName.setText(minute.getContext().getString(R.string.c2_work_minute));
        show(second, hours);
        show(secondName, hours);
    }

    /** The ring filled by the part of workTime that has passed. */
    public void setProgress(int workTime, int residualTime) {
        progress.setProgress(workTime > 0 ? (int) ((workTime - residualTime) / (float) workTime * 1000) : 0);
    }

    /** Booking lines: mode and duration, the day, and the start clock in the centre. */
    public void setBooking(String mode, String duration, String day, int hour, int min) {
        show(booking, true);
        bookingMode.setText(mode);
        bookingTime.setText(duration);
        show(bookingDate, true);
        bookingDateText.setText(day);
        setCenter(String.format("%02d:%02d", hour, min));
    }

    /** A warning replaces the panel; keepCook keeps the panel's frame visible behind it. */
    public void showWarning(int icon, String text, boolean keepCook) {
        rotation.cancel();
        show(deviceBg, false);
        show(cook, keepCook);
        show(progress, false);
        show(rotation, false);
        show(modeData, false);
        show(control, false);
        show(warningIcon, true);
        warningIcon.setImageResource(icon);
        show(warningDesc, true);
        warningDesc.setText(text);
        show(btnStart, false);
        show(btnDesc, false);
    }

    /** The warning's Start button (the caller's handler decides what it starts). */
    public void showStartButton(String text) {
        show(btnStart, true);
        btnStart.setText(text);
    }

    public void showDescButton(String text) {
        show(btnDesc, true);
        btnDesc.setText(text);
    }

    /** "E3", "F9": E codes are their digit, F codes ten more. */
    public static String errorName(int code) {
        return code > 10 ? "F" + (code - 10) : "E" + code;
    }
}
