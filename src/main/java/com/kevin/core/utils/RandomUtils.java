/*
 * Ints in [0, bound) from one shared Random; bound must be positive.
 */
package com.kevin.core.utils;

import java.util.Random;

public final class RandomUtils {

    private static final Random random = new Random();

    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
