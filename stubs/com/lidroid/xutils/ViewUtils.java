// Stand-in for the xUtils 2 ViewUtils API: fills @ViewInject fields and binds @OnClick, @OnTouch and
// @OnRadioGroupCheckedChange methods by reflection, for the handler's class and its own superclasses.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;
import com.lidroid.xutils.view.annotation.event.OnTouch;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ViewUtils {
    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(final Object handler, View view) {
        for (Class<?> c = handler.getClass(); c != null && !c.getName().startsWith("android.")
                && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View found = view.findViewById(inject.value());
                if (found != null) {
                    try {
                        field.setAccessible(true);
                        field.set(handler, found);
                    } catch (Exception e) {
                        LogUtils.e("cannot inject " + field + ": " + e);
                    }
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                OnTouch onTouch = method.getAnnotation(OnTouch.class);
                OnRadioGroupCheckedChange onChecked = method.getAnnotation(OnRadioGroupCheckedChange.class);
                if (onClick != null) {
                    for (int id : onClick.value()) {
                        View v = view.findViewById(id);
                        if (v != null) {
                            v.setOnClickListener(clicked -> invoke(method, handler, clicked));
                        }
                    }
                }
                if (onTouch != null) {
                    for (int id : onTouch.value()) {
                        View v = view.findViewById(id);
                        if (v != null) {
                            v.setOnTouchListener((touched, event) -> Boolean.TRUE.equals(invoke(method, handler, touched, event)));
                        }
                    }
                }
                if (onChecked != null) {
                    for (int id : onChecked.value()) {
                        View v = view.findViewById(id);
                        if (v instanceof RadioGroup) {
                            ((RadioGroup) v).setOnCheckedChangeListener((group, checkedId) -> invoke(method, handler, group, checkedId));
                        }
                    }
                }
            }
        }
    }

    /** Calls the method with as many of the listener's arguments as it declares. */
    private static Object invoke(Method method, Object handler, Object... args) {
        try {
            method.setAccessible(true);
            // Arguments beyond the method's parameter count are dropped, so a handler such as an
            // OnClick method with no parameters works here. xUtils 2 invokes it with the
            // listener's full argument list, which fails for such a method.
            return method.invoke(handler, Arrays.copyOf(args, method.getParameterTypes().length));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
