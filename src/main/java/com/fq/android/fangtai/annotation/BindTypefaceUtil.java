package com.fq.android.fangtai.annotation;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.helper.LogHelper;

import java.lang.reflect.Field;

/**
 * Applies @BindTypeface: each annotated field of the activity (and its superclasses) names a
 * TextView by id, which gets the font file from assets. SYSTEM keeps the default font; a font file
 * that cannot be loaded is only logged.
 */
public class BindTypefaceUtil {

    private BindTypefaceUtil() {
    }

    public static void bind(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindTypeface bind = field.getAnnotation(BindTypeface.class);
                if (bind == null || TextUtils.isEmpty(bind.path().getAssetsPath())) {
                    continue;
                }
                View view = activity.findViewById(bind.value());
                if (!(view instanceof TextView)) {
                    continue;
                }
                try {
                    ((TextView) view).setTypeface(Typeface.createFromAsset(activity.getAssets(), bind.path().getAssetsPath()));
                } catch (RuntimeException e) {
                    LogHelper.e("BindTypeface " + bind.path().getAssetsPath(), e);
                }
            }
        }
    }
}
