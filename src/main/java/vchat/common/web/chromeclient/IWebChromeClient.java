/*
 * Receives load progress and page titles forwarded by the chrome client.
 */
package vchat.common.web.chromeclient;

public interface IWebChromeClient {

    void onProgress(int progress);

    void onTitleReceived(String title);
}
