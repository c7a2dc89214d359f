package vchat.common.beauty;

import java.util.List;

/**
 * One beauty setting as the panel lists it and the beauty lists store it (as JSON): its type
 * (1-7 beauty, 300-310 filters, 400-402 tune colours, makeup types), its category, the chosen
 * value (a 0-100 strength, or for an entry with a sub-list the chosen sub-entry) and the
 * recommended one, and for makeup the archive path.
 */
public class BeautyEffect {
    public static final int VALUE_NONE_BEAUTY = 0;
    /** The face shape preset 0, the default face. */
    public static final int VALUE_NONE_FACE = 0;

    private static final int CATEGORY_MAKEUP = 2;
    private static final int CATEGORY_FILTER = 3;

    private int type;
    private String name;
    private int category;
    private int value;
    private int rec_value;
    private String path;
    public List<BeautyEffect> sub_list;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getRecValue() {
        return rec_value;
    }

    public String getPath() {
        return path;
    }

    public boolean isMakeup() {
        return category == CATEGORY_MAKEUP;
    }

    public boolean isFilter() {
        return category == CATEGORY_FILTER;
    }

    public boolean hasSubList() {
        return sub_list != null && !sub_list.isEmpty();
    }

    /** The strength as the processor takes it: value 0-100 as 0-1. */
    public float getBeautyValue() {
        return value / 100f;
    }

    /** The chosen face shape preset, for the face-shape entry (type 3). */
    public int getFaceType() {
        return value;
    }

    /** What the panel shows beside the seek bar. */
    public int getSeekBarText() {
        return value;
    }
}
