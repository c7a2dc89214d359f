/*
 * Copies member id and phone hash from CoreConstant at construction; properties stay null.
 */
package com.garrarel.analytics.data.databean;

import com.garrarel.analytics.CoreConstant;

import org.json.JSONObject;

public class UserProfile {
    
  public String member_id;//用户标识
  public String phone_md5;    //手机号的MD5值
  public JSONObject properties;
    
    public UserProfile() {
        this.member_id = CoreConstant.memberId;
        this.phone_md5 = CoreConstant.phoneMd5;
    }
    
}
