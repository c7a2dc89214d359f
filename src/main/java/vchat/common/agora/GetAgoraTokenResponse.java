package vchat.common.agora;

/**
 * The RTC token the server issues for joining a channel.
 */
public class GetAgoraTokenResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
