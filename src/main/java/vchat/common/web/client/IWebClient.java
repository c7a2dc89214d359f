/*
 * Declares three no-argument void callbacks; nothing here fixes their call order.
 */
package vchat.common.web.client;

public interface IWebClient {

    void onPageFinished();

    void onLoadError();

    void onPageStarted();
}
