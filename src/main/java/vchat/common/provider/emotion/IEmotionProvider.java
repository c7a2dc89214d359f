/*
 * Defines the sticker contract between modules: two immutable sticker value classes and two
 * sendToKeyBoard overloads, one taking a sticker id and one taking text. Both classes hold the
 * same seven facts, namely id, media URL, type, thumbnail, height, width and display size, and
 * base equality and hashing on all of them. They differ in what they expose and how they treat a
 * missing display size. StickerItem has no type getter and keeps a null display size as null.
 * StickerNativeItem exposes type and stores a null display size as "". Their constructors also
 * order the arguments differently. StickerItem takes thum before height and width, and
 * StickerNativeItem takes thum after them. Swapping one call for the other therefore needs care.
 * Neither toString prints field values.
 */
package vchat.common.provider.emotion;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Objects;

public interface IEmotionProvider extends IProvider {

    /**
     * Immutable, because every field is final and set once in the constructor with no setters.
     */
    class StickerItem {

        private final int id;
        private final String mediaUrl;
        private final int type;
        /**
         * 图片缩略图
         */
        private final String thum;
        private final int height;
        private final int width;
        /**
         * 贴纸尺寸 有可能为空
         */
        private final String displaySize;

        /**
         * Stores every argument as given, so a null URL, thumbnail or display size stays null.
         * getDisplaySize can then return null.
         */
        public StickerItem(int id, String mediaUrl, int type, String thum, int height, int width, String displaySize) {
            this.id = id;
            this.mediaUrl = mediaUrl;
            this.type = type;
            this.thum = thum;
            this.height = height;
            this.width = width;
            this.displaySize = displaySize;
        }

        public String getDisplaySize() {
            return displaySize;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }


        public String getThum() {
            return thum;
        }

        public int getWidth() {
            return width;
        }


        public String getMediaUrl() {
            return mediaUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Compares against StickerItem.class itself, so an instance of any subclass never
            // equals a plain StickerItem, even with identical fields.
            if (o == null || StickerItem.class != o.getClass()) {
                return false;
            }

            StickerItem that = (StickerItem) o;
            // Two items are equal only if all seven fields match. Strings are compared with
            // Objects.equals, so two nulls count as equal.
            return id == that.id
                    && type == that.type
                    && height == that.height
                    && width == that.width
                    && Objects.equals(mediaUrl, that.mediaUrl)
                    && Objects.equals(displaySize, that.displaySize)
                    && Objects.equals(thum, that.thum);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields that equals compares, so equal items always hash alike
            // and work as map keys.
            return Objects.hash(id, mediaUrl, type, thum, height, width, displaySize);
        }

        @Override
        public String toString() {
            // Delegates to Object.toString, so the output is the class name and a hash code, not
            // the sticker's fields.
            return super.toString();
        }
    }

    void sendToKeyBoard(int id);

    void sendToKeyBoard(final CharSequence msg);

    /**
     * Same data as StickerItem, but with a getType accessor and a display size that is never null.
     */
    class StickerNativeItem {
        private final int id;
        private final String mediaUrl;
        private final int type;
        private final int height;
        private final int width;
        private final String thum;
        private final String display_size;
        /**
         * Passes null for the display size, so items made here report "" from getDisplay_size.
         */
        @Deprecated
        public StickerNativeItem(int id, String mediaUrl, int type, int height, int width, String thum){
            this(id, mediaUrl,type,height,width,thum, null);
        }
        public StickerNativeItem(int id, String mediaUrl, int type, int height, int width, String thum, String display_size){
            this.id=id;
            this.mediaUrl=mediaUrl;
            this.type = type;
            this.height = height;
            this.width = width;
            this.thum = thum;
            // Normalizes a missing size. For example, items built with null and with "" store the
            // same value and are equal.
            if(display_size==null){
                display_size="";
            }
            this.display_size=display_size;

        }
        public String getDisplay_size() {
            return display_size;
        }

        public int getHeight(){return height;}
        public int getId(){return id;}

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getThum() {
            return thum;
        }

        public int getType() {
            return type;
        }
        public int getWidth(){ return width;}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Uses getClass, so a subclass equals only items of that same subclass. StickerItem
            // instead tests for its own class.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            StickerNativeItem that = (StickerNativeItem) o;
            // Covers all seven fields. After the constructor's normalization, display_size is
            // never null here.
            return id == that.id
                    && type == that.type
                    && height == that.height
                    && width == that.width
                    && Objects.equals(mediaUrl, that.mediaUrl)
                    && Objects.equals(thum, that.thum)
                    && Objects.equals(display_size, that.display_size);
        }


        @Override
        public int hashCode() {
            // Uses the same fields as equals, in constructor order. This keeps hashing consistent
            // with equality.
            return Objects.hash(id, mediaUrl, type, height, width, thum, display_size);
        }

        @Override
        public String toString() {
            // Like StickerItem, this prints the default Object form and not the sticker's fields.
            return super.toString();
        }
    }
}
