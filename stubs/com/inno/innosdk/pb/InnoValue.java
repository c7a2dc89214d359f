/*
 * Stand-in for the Inno device-token SDK, com.inno.innosdk.pb.InnoValue (vendor SDK, no registry
 * serves it): the token and seed the SDK issues.
 */
package com.inno.innosdk.pb;

public class InnoValue {

    private String tk;
    private String innoSeed;

    public String getTk() {
        return tk;
    }

    public String getInnoSeed() {
        return innoSeed;
    }
}
