/*
 * Holds a mutable 64-bit bit set plus four groups of single-bit constants to OR into it. Callers
 * pass a group's constant to addFlag, which only ever sets bits and never clears them. The
 * accumulated flags field is read back as a number; for example, the setup code turns it into a
 * decimal string. Each constant named FLAG_n has the value n, built by shifting 1 left by the bit
 * index.
 */
package com.uc.webview.export.business;

public class FlagSet {
    /**
     * Starts at 0, meaning no bit is set; it is public, so callers can read or overwrite it
     * directly.
     */
    public long flags = 0;

    public static final class StateFlags {
        public static long FLAG_1 = 1;
        /**
         * Fields initialise in text order, so FLAG_1 is already 1 here and 1 << 4 gives 16.
         */
        public static long FLAG_16 = (FLAG_1 << 4);
        public static long FLAG_2 = 2;
        public static long FLAG_32 = (FLAG_1 << 5);
        public static long FLAG_4 = (FLAG_1 << 2);
        public static long FLAG_64 = (FLAG_1 << 6);
        public static long FLAG_8 = (FLAG_1 << 3);
        public static long FLAG_128 = (FLAG_1 << 7);
    }

    public static final class EventFlags {
        public static long FLAG_1 = 1;
        public static long FLAG_128 = (FLAG_1 << 7);
        public static long FLAG_16 = (FLAG_1 << 4);
        public static long FLAG_2 = 2;
        public static long FLAG_256;
        public static long FLAG_4 = (FLAG_1 << 2);
        public static long FLAG_512;
        public static long FLAG_64 = (FLAG_1 << 6);
        public static long FLAG_8 = (FLAG_1 << 3);

        static {
            // The static block runs after the field initialisers above, so FLAG_1 is 1 and 1 << 8
            // gives 256.
            FLAG_256 = FLAG_1 << 8;
            FLAG_512 = FLAG_1 << 9;
        }
    }

    public static final class ModeFlags {
        public static long FLAG_1 = 1;
        public static long FLAG_1024;
        /**
         * Same value as FLAG_1, so adding either one sets the same lowest bit.
         */
        public static long FLAG_1_ALT = 1;
        public static long FLAG_128;
        public static long FLAG_131072;
        public static long FLAG_16;
        public static long FLAG_16384;
        public static long FLAG_2;
        public static long FLAG_2048;
        public static long FLAG_256;
        public static long FLAG_262144;
        public static long FLAG_32;
        public static long FLAG_32768;
        public static long FLAG_4;
        public static long FLAG_4096;
        public static long FLAG_512;
        public static long FLAG_524288;
        public static long FLAG_64;
        public static long FLAG_65536;
        public static long FLAG_8;
        public static long FLAG_8192;

        static {
            // Each line shifts 1 left by its bit index, from FLAG_2 = 1 << 1 = 2 up to FLAG_524288
            // = 1 << 19. Together with FLAG_1, this group covers bits 0 to 19, one distinct bit
            // per name.
            FLAG_2 = FLAG_1 << 1;
            FLAG_4 = FLAG_1 << 2;
            FLAG_8 = FLAG_1 << 3;
            FLAG_16 = FLAG_1 << 4;
            FLAG_32 = FLAG_1 << 5;
            FLAG_64 = FLAG_1 << 6;
            FLAG_128 = FLAG_1 << 7;
            FLAG_256 = FLAG_1 << 8;
            FLAG_512 = FLAG_1 << 9;
            FLAG_1024 = FLAG_1 << 10;
            FLAG_2048 = FLAG_1 << 11;
            FLAG_4096 = FLAG_1 << 12;
            FLAG_8192 = FLAG_1 << 13;
            FLAG_16384 = FLAG_1 << 14;
            FLAG_32768 = FLAG_1 << 15;
            FLAG_65536 = FLAG_1 << 16;
            FLAG_131072 = FLAG_1 << 17;
            FLAG_262144 = FLAG_1 << 18;
            FLAG_524288 = FLAG_1 << 19;
        }
    }

    public static final class ResultFlags {
        public static long FLAG_1 = 1;
        public static long FLAG_1024;
        public static long FLAG_128;
        public static long FLAG_16;
        public static long FLAG_2;
        public static long FLAG_2048;
        public static long FLAG_256;
        public static long FLAG_32;
        public static long FLAG_4;
        public static long FLAG_512;
        public static long FLAG_64;
        public static long FLAG_8;

        static {
            // With FLAG_1, this group spans bits 0 to 11, so its values run from 1 to 2048.
            FLAG_2 = FLAG_1 << 1;
            FLAG_4 = FLAG_1 << 2;
            FLAG_8 = FLAG_1 << 3;
            FLAG_16 = FLAG_1 << 4;
            FLAG_32 = FLAG_1 << 5;
            FLAG_64 = FLAG_1 << 6;
            FLAG_128 = FLAG_1 << 7;
            FLAG_256 = FLAG_1 << 8;
            FLAG_512 = FLAG_1 << 9;
            FLAG_1024 = FLAG_1 << 10;
            FLAG_2048 = FLAG_1 << 11;
        }
    }

    /**
     * Both branches give flags | flag, because 0 | flag == flag. Adding 0 changes nothing, and adding a bit
     * that is already set has no effect.
     */
    public final void addFlag(long flag) {
        long current = this.flags;
        if (current == 0) {
            this.flags = flag;
        } else {
            this.flags = current | flag;
        }
    }
}
