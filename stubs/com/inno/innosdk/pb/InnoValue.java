/*
 * Stand-in for the Inno device-fingerprint SDK's value holder (com.inno.innosdk), which no
 * registry serves.
 */
package com.inno.innosdk.pb;

public class InnoValue {

    private final String tk;
    private final String innoSeed;

    public InnoValue(String tk, String innoSeed) {
        this.tk = tk;
        this.innoSeed = innoSeed;
    }

    public String getTk() {
        return tk;
    }

    public String getInnoSeed() {
        return innoSeed;
    }
}
