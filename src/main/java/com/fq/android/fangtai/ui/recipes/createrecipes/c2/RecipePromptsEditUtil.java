package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the times of the prompt points out of a recorded program (the device's auto-exec data,
 * hex). The program holds one record per step, four bytes each: the mode (on the hob the burner),
 * the temperature (on the hob the level), the minutes and the seconds the step lasts. A prompt
 * point starts when its step starts, so its time is the sum of the steps before it.
 */
public class RecipePromptsEditUtil {

    private static final int RECORD_LENGTH = 4;
    private static RecipePromptsEditUtil instance;

    private final List<Integer> stepSeconds = new ArrayList<>();

    public static synchronized RecipePromptsEditUtil getInstance() {
        if (instance == null) {
            instance = new RecipePromptsEditUtil();
        }
        return instance;
    }

    /**
     * Takes a new program; text that is not hex leaves no steps.
     */
    public void initData(String hexProgram) {
        stepSeconds.clear();
        if (hexProgram == null || hexProgram.length() % 2 != 0) {
            return;
        }
        byte[] data = new byte[hexProgram.length() / 2];
        try {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hexProgram.substring(i * 2, i * 2 + 2), 16);
            }
        } catch (NumberFormatException e) {
            return;
        }
        for (int i = 0; i + RECORD_LENGTH <= data.length; i += RECORD_LENGTH) {
            stepSeconds.add((data[i + 2] & 0xff) * 60 + (data[i + 3] & 0xff));
        }
    }

    /**
     * The start time of prompt point index as "mm:ss", or "" past the program's steps. The
     * product id is the device the program was recorded on.
     */
    public String getPointTime(String pid, int index) {
        if (index < 0 || index >= stepSeconds.size()) {
            return "";
        }
        int seconds = 0;
        for (int i = 0; i < index; i++) {
            seconds += stepSeconds.get(i);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
