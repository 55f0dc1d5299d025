package com.fq.android.fangtai.enums;

/**
 * Kinds of files the app downloads and lists; each kind has its own folder (FileHelper).
 */
public enum FileType {
    IMAGE,
    AUDIO,
    VIDEO,
    OTHER
}
