/*
 * Carries four outcome flags of a match, each false unless set.
 */
package vchat.common.event;

public class MatchFinishEvent {
    public boolean faceVideoFinished;
    public boolean isFree;
    public boolean success;
    public boolean cancelled;
}
