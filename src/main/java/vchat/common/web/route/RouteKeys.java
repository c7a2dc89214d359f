package vchat.common.web.route;

/**
 * Argument keys of WebDelegate (their names are the bundle keys).
 */
public enum RouteKeys {
    URL,
    DEFAULT_TITLE,
    USERAGENT,
    COOKIES
}
