/*
 * Stand-in for MobTools' JSON helper (com.mob.tools.utils.Hashon), which no registry serves:
 * objects are written as JSON with Gson.
 */
package com.mob.tools.utils;

import com.google.gson.Gson;

public class Hashon {
    private final Gson gson = new Gson();

    public String fromObject(Object value) {
        return gson.toJson(value);
    }
}
