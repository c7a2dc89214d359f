/*
 * Owns one OpenGL ES texture name for a given target: the constructor generates and configures it,
 * allocate reserves storage of a given size with no pixel data, and delete releases it. Each call
 * needs a current GL context on the calling thread.
 */
package vchat.common.agora;

import android.opengl.GLES20;

public class GLTexture {
    private final int target;
    private int format;
    private int width;
    private int height;
    private int textureId;

    public GLTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        this.target = target;
        this.width = 0;
        this.height = 0;
        // Texture parameters apply to whatever is bound, so it is bound first and unbound after so
        // later GL calls leave it alone.
        GLES20.glBindTexture(this.target, this.textureId);
        GLES20.glTexParameterf(this.target, 10241, 9729.0F);
        GLES20.glTexParameterf(this.target, 10240, 9729.0F);
        GLES20.glTexParameterf(this.target, 10242, 33071.0F);
        GLES20.glTexParameterf(this.target, 10243, 33071.0F);
        GLES20.glBindTexture(this.target, 0);
    }

    public int getTextureId() {
        return this.textureId;
    }

    public void delete() {
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
    }

    public void allocate(int width, int height) {
        this.width = width;
        this.height = height;
        this.format = 6408;
        GLES20.glBindTexture(this.target, this.textureId);
        // Passing null reserves storage without uploading pixels; calling again redefines it at
        // the new size.
        GLES20.glTexImage2D(this.target, 0, this.format, this.width, this.height, 0, this.format, 5121, null);
        GLES20.glBindTexture(this.target, 0);
    }
}
