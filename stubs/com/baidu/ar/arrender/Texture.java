/* Stand-in for Baidu DuMix AR (com.baidu.ar.arrender.Texture): a GL texture's id, handle and target. */
package com.baidu.ar.arrender;

public class Texture {
    private int id;
    private long handle;
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
