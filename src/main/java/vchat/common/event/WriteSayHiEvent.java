/*
 * Carries one text string, set by the constructor and publicly mutable.
 */
package vchat.common.event;

public class WriteSayHiEvent {
    public String text;

    public WriteSayHiEvent(String text)
    {
        this.text = text;
    }
}
