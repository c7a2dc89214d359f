package vchat.common.greendao.im;

/**
 * The parsed display_size JSON of a GIF or sticker message: the size, in dp, it is shown at.
 */
public class GifDisplaySizeBean {
    public int width;
    public int height;
}
