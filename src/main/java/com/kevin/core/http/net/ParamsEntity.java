package com.kevin.core.http.net;

/**
 * A request parameter with a flag that says whether it goes into the encrypted "params" field.
 */
public class ParamsEntity {
    public final Object value;
    public final boolean encrypt;

    public ParamsEntity(Object value, boolean encrypt) {
        this.value = value;
        this.encrypt = encrypt;
    }
}
