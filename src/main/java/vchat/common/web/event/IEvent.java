package vchat.common.web.event;

/**
 * A native action the page asks for through the qchat bridge.
 */
public interface IEvent {
    /**
     * @param param the payload the page passed, may be null
     * @return a value for the page, or null
     */
    String execute(String param);
}
