/*
 * Builds one upload envelope per construction, holding a signed header, device and user snapshots,
 * and an initially empty event list filled through putEvent.
 */
package com.garrarel.analytics.data.databean;

import com.garrarel.analytics.CoreConstant;
import com.garrarel.analytics.GrowthDataApi;
import com.garrarel.analytics.util.ContextUtils;
import com.garrarel.analytics.util.EncryptUtils;
import com.garrarel.analytics.util.InnoMainUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestDataInfo {
    public String sdk_v = "0.0.3";
    public int s2s = 0;
    public String req_id;
    public long ts;//时间戳
    public String app_key;
    public int is_test; //测试模式
    public String sign;//签名
    public String tk;
    public UserProfile user_profile;//用户信息
    public DeviceInfo device_info;//设备
    public List<EventInfo> event;//事件数据
    
    public RequestDataInfo() {
        // Runs first, before any CoreConstant field is read below.
        InnoMainUtils.loadInnoInfo(ContextUtils.getApplicationContext());
        this.ts = System.currentTimeMillis();
        this.app_key = CoreConstant.appKey;
        this.tk = CoreConstant.tk;
        // The request id must exist before the sign is computed, because the sign is the MD5 hex
        // of app key, salt and this id.
        this.req_id = EncryptUtils.generateUniqueId();
        String signRaw = this.app_key + CoreConstant.signSalt + this.req_id;
        this.sign = EncryptUtils.md5Hex(signRaw.getBytes(), 0, signRaw.length());
        this.is_test = GrowthDataApi.testMode ? 1 : 0;
        this.device_info = new DeviceInfo();
        this.user_profile = new UserProfile();
        // Starts empty; putEvent appends one event or a whole list in the given order.
        this.event = new ArrayList<>();
    }
    
    public void putEvent(EventInfo eventInfo) {
        this.event.add(eventInfo);
    }
    
    public void putEvent(List<EventInfo> events) {
        this.event.addAll(events);
    }

    
}
