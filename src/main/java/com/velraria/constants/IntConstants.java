/*
 * Holds int ids used as keys: KeyResolver.getKey returns an id's decimal text, so constantValue043
 * gives "43" and constantValue110 gives "110". The ids rise with declaration order but skip
 * numbers; for example, nothing lies between 18 and 32, or between 52 and 63.
 */
package com.velraria.constants;

/**
 * Ids of the key names that KeyResolver.getKey resolves; each id is the number in its name.
 */
public final class IntConstants {

    /**
     * Names are zero-padded to three digits while values are not, so a new entry must keep its
     * name and value matching by hand. Nothing here stops two constants from sharing a value.
     */
    public static final int constantValue001 = 1;
    public static final int constantValue003 = 3;
    public static final int constantValue004 = 4;
    public static final int constantValue005 = 5;
    public static final int constantValue006 = 6;
    public static final int constantValue007 = 7;
    public static final int constantValue008 = 8;
    public static final int constantValue009 = 9;
    public static final int constantValue010 = 10;
    public static final int constantValue011 = 11;
    public static final int constantValue012 = 12;
    public static final int constantValue013 = 13;
    public static final int constantValue014 = 14;
    public static final int constantValue015 = 15;
    public static final int constantValue016 = 16;
    public static final int constantValue017 = 17;
    public static final int constantValue018 = 18;
    public static final int constantValue032 = 32;
    public static final int constantValue041 = 41;
    public static final int constantValue042 = 42;
    public static final int constantValue043 = 43;
    public static final int constantValue044 = 44;
    public static final int constantValue045 = 45;
    public static final int constantValue046 = 46;
    public static final int constantValue047 = 47;
    public static final int constantValue048 = 48;
    public static final int constantValue049 = 49;
    public static final int constantValue050 = 50;
    public static final int constantValue051 = 51;
    public static final int constantValue052 = 52;
    public static final int constantValue063 = 63;
    public static final int constantValue075 = 75;
    public static final int constantValue076 = 76;
    public static final int constantValue077 = 77;
    public static final int constantValue078 = 78;
    public static final int constantValue091 = 91;
    public static final int constantValue095 = 95;
    public static final int constantValue110 = 110;
    public static final int constantValue118 = 118;

    /**
     * The private constructor keeps the class from being instantiated. The fields are compile-time
     * constants that get inlined into callers, so changing one means recompiling every class that
     * reads it.
     */
    private IntConstants() {
    }
}
