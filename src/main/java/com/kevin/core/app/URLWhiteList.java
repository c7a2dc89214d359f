/*
 * Keeps a list of API path fragments and reports whether a URL contains any of them; a subclass
 * can override initWhiteList to add or replace entries.
 */
package com.kevin.core.app;

import java.util.ArrayList;
import java.util.List;

public class URLWhiteList {

    protected List<String> whiteList;

    public URLWhiteList() {
        whiteList = new ArrayList<>();
        // The constructor calls initWhiteList, so an override runs before the subclass's own field
        // initializers and should rely only on whiteList.
        initWhiteList();
    }

    protected void initWhiteList() {
        whiteList.add("/common/edgeApi/navi");
        //礼物特效地址
        whiteList.add("/common/commonApi/GetGiftEffectUrl");
        whiteList.add("/common/commonApi/AppStart");
        //中国行政区域树
        whiteList.add("/common/commonApi/getChinaArea");
        whiteList.add("/common/commonApi/getMediaConfig");
        //摄像头配置
        whiteList.add("/common/commonApi/getCameraConfig");
        //客服地址
        whiteList.add("/user/userApi/GetCustomerServiceUrl");
        whiteList.add("/common/CommonApi/CheckMobAuth");
        //短信发送
        whiteList.add("/common/commonApi/SendSms");
        //登录注册
        whiteList.add("/user/userApi/RegisterOrLoginUser");

    }

    /**
     * 判断URL是否在白名单
     */
    public boolean isInWhiteList(String url) {
        for (String u: whiteList) {
            if (url.contains(u)) {
                return true;
            }
        }
        return false;
    }

}
