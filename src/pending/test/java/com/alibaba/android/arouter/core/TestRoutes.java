package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

/**
 * Test helper: adds an activity route to ARouter's table, for a path whose screen belongs to a
 * part not in the build yet.
 */
public final class TestRoutes {
    private TestRoutes() {
    }

    public static void addActivity(String path, String group, Class<?> activity) {
        Warehouse.routes.put(path, RouteMeta.build(RouteType.ACTIVITY, activity, path, group, null, -1, Integer.MIN_VALUE));
    }
}
