package vchat.common.manager;

/**
 * The server's grant for one upload to object storage: endpoint, bucket and object key, and the
 * temporary credentials to write it with.
 */
public class TokenInfo {
    public String endpoint;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String bucket;
    public String objectKey;
}
