/*
 * Serializable record of an installed app whose identity is its package name alone.
 */
package com.garrarel.analytics.data.databean;

import java.io.Serializable;

public class AppModel implements Serializable {
    
    public String name;//app名称
    public String package_name;//应用包名
    public long firstInstallTime;//首次安装时间
    public long lastUpdateTime;//最后一次更新时间
    /**
     * Both receiver fields start as "0" rather than null.
     */
    public String receiver = "0";
    public String receiver_diff = "0";
    
    
    public AppModel() {
    }
    
    public AppModel(String name, String package_name) {
        this.name = name;
        this.package_name = package_name;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Two models with the same package but different names or times are equal, and hashCode
        // agrees by hashing the package name too, with null giving 0.
        if (obj instanceof AppModel) {
            AppModel am = (AppModel) obj;
            if (am.package_name.equals(this.package_name)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return package_name == null ? 0 : package_name.hashCode();
    }
    
    @Override
    public String toString() {
        // Leaves out the times and receiver_diff.
        return "AppModel{" +
                "name='" + name + '\'' +
                ", package_name='" + package_name + '\'' +
                ", receiver='" + receiver + '\'' +
                '}';
    }
}
