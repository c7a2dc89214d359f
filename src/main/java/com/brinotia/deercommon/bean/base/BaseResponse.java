package com.brinotia.deercommon.bean.base;

/**
 * Base of the beans a request's "data" is read into.
 */
public class BaseResponse {
}
