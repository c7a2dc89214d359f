/*
 * Stand-in for MobTech's product descriptor (com.mob.commons.MobProduct), which no registry serves.
 */
package com.mob.commons;

public interface MobProduct {

    int getSdkver();

    String getProductTag();
}
