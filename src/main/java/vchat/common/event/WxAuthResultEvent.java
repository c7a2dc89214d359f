package vchat.common.event;

/**
 * code 0 carries the WeChat auth token; otherwise msg tells why.
 */
public class WxAuthResultEvent {
    public int code;
    public String msg;
    public String token;
}
