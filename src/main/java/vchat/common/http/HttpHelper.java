/*
 * Yields the logged-in user's token, falling back to an empty string when the user info or its
 * token is null.
 */
package vchat.common.http;

import vchat.common.manager.UserManager;

public class HttpHelper {


    public static String getToken() {
        String token = null;
        if (UserManager.getInstance().getUserInfo() != null) {
            token = UserManager.getInstance().getUserInfo().token;
        }
        return token == null ? "" : token;
    }
}
