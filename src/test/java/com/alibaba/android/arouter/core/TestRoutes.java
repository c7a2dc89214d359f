package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.lang.reflect.Field;

/**
 * Test helper: adds an activity route to ARouter's table, for a path whose screen belongs to a
 * part not in the build yet; starts ARouter afresh for a test class and points it at the running
 * test's application.
 */
public final class TestRoutes {
    private TestRoutes() {
    }

    public static void addActivity(String path, String group, Class<?> activity) {
        Warehouse.routes.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, group, null, -1, Integer.MIN_VALUE));
    }

    /**
     * Robolectric runs the test classes in one JVM, where ARouter keeps the routes and the
     * application of an earlier test class's start: forget them, so that the app's own start sets
     * ARouter up afresh, as a new process does.
     */
    public static void restart() {
        try {
            for (String name : new String[] {"ARouter", "_ARouter"}) {
                Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + name).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Warehouse.clear();
    }

    /**
     * Within a test class ARouter stays set up (ARouter.init does nothing the second time), and
     * starts activities from the application it was set up with; each test's app is a new one.
     */
    public static void useApplication(Context application) {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, application);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
