package com.kevin.core.http.net;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider interface that supplies a key, an IV and a base URL.
 */
public interface AESRouterBase extends IProvider {
    public String getKey();
    public String getIv();
    public String getBaseUrl();
}
