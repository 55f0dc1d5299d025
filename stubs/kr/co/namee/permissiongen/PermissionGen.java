// Stand-in for PermissionGen (kr.co.namee): asks for runtime permissions for an activity or a support
// fragment and calls its @PermissionSuccess or @PermissionFail method for the request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {
    private final Object target;
    private String[] permissions = new String[0];
    private int requestCode;

    private PermissionGen(Object target) {
        this.target = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Calls the success method at once when all are granted; otherwise asks for the missing ones. */
    public void request() {
        Activity activity = target instanceof Activity ? (Activity) target : ((Fragment) target).getActivity();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            call(target, PermissionSuccess.class, requestCode);
        } else if (target instanceof Activity) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        } else {
            ((Fragment) target).requestPermissions(denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        result(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        result(fragment, requestCode, grantResults);
    }

    /** An empty result (the request was interrupted) counts as refused. */
    private static void result(Object target, int requestCode, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        call(target, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void call(Object target, Class<? extends Annotation> kind, int requestCode) {
        // Superclasses are searched too, whereas the library looks only at methods declared by the
        // target's own class.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(kind);
                int code = a instanceof PermissionSuccess ? ((PermissionSuccess) a).requestCode()
                        : a instanceof PermissionFail ? ((PermissionFail) a).requestCode() : Integer.MIN_VALUE;
                if (a != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        // An exception from the annotated method is rethrown here, whereas the
                        // library catches it and only prints its stack trace.
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }
}
