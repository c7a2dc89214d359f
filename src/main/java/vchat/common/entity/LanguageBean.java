package vchat.common.entity;

import java.io.Serializable;

/** A language the app offers: its display name and its locale key, such as "en". */
public class LanguageBean implements Serializable {
    public String name;
    public String key;
}
