/*
 * Holds a parsed reply of a status text and a Data wrapping one instruction string; getters return
 * null for absent keys, so check data before reading instruction.
 */
package com.fq.android.fangtai.data;

/**
 * Reply of /integral/instruction: the points rules text.
 */
public class PointDesBean {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String instruction;

        public String getInstruction() {
            return instruction;
        }
    }
}
