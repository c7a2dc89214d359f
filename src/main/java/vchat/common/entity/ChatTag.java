package vchat.common.entity;

import java.io.Serializable;
import java.util.List;

/** A chat topic from the config: example lines to read out and greetings sent on its behalf. */
public class ChatTag implements Serializable {
    private int id;
    private String name;
    private String description;
    private String icon;
    private List<String> example;
    private List<String> auto_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getExample() {
        return example;
    }

    public List<String> getAuto_list() {
        return auto_list;
    }
}
