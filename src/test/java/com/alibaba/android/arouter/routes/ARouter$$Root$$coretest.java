package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.kevin.core.http.net.TestKeys;

import java.util.Map;

/** The route table arouter-compiler would make for the tests' /core/configinfo provider. */
public class ARouter$$Root$$coretest implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("core", Group.class);
    }

    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/core/configinfo", RouteMeta.build(RouteType.PROVIDER, TestKeys.class,
                    "/core/configinfo", "core", null, -1, Integer.MIN_VALUE));
        }
    }
}
