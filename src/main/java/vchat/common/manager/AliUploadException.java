package vchat.common.manager;

/**
 * An upload to Aliyun OSS failed; LocaleException gives it code -7.
 */
public class AliUploadException extends Exception {

    public AliUploadException(String message) {
        super(message);
    }
}
