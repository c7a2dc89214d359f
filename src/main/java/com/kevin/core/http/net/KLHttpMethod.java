/*
 * The HTTP methods a request can use; POST is the only one.
 */
package com.kevin.core.http.net;

public enum KLHttpMethod {
    POST
}
