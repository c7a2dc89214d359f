package com.kevin.core.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A map that travels in a Bundle as one Serializable.
 */
public class SLHashMap implements Serializable {

    private final HashMap<String, Object> map;

    public SLHashMap(HashMap<String, Object> map) {
        this.map = map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }
}
