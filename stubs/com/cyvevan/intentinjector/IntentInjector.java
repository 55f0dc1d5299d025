// Stand-in for com.cyvevan.intentinjector: sets each @InjectIntent field to the intent extra of its key.
// A missing extra, or one of another type, leaves the field as it was.
package com.cyvevan.intentinjector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class IntentInjector {
    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(double.class, Double.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
    }

    private IntentInjector() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity.getIntent());
    }

    @SuppressWarnings("deprecation")
    public static void inject(Object target, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                InjectIntent inject = field.getAnnotation(InjectIntent.class);
                if (inject == null || !extras.containsKey(inject.value())) {
                    continue;
                }
                Object value = extras.get(inject.value());
                Class<?> type = field.getType().isPrimitive() ? BOXES.get(field.getType()) : field.getType();
                if (value == null ? field.getType().isPrimitive() : !type.isInstance(value)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
