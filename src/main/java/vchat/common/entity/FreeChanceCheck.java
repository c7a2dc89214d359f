package vchat.common.entity;

import java.io.Serializable;

/** Whether a free call is offered (free_chance_show 1) and the text announcing it. */
public class FreeChanceCheck implements Serializable {
    private int free_chance_show;
    private String free_text;

    public int getFree_chance_show() {
        return free_chance_show;
    }

    public String getFree_text() {
        return free_text;
    }
}
