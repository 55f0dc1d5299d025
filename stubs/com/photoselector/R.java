// Stand-in for the R of the PhotoSelector library module. In a merged build a library's resource ids are
// the app's, so each name is the app's id of the same name.
package com.photoselector;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int image = com.fq.android.fangtai.R.id.image;

        private id() {
        }
    }
}
