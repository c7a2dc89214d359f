package vchat.common.entity;

import java.io.Serializable;

/** An impression tag shown on a profile. */
public class TagBean implements Serializable {
    private int id;
    private String tag_name;

    public int getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }
}
