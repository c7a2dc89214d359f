/*
 * Retrofit interface for a single POST call whose URL, headers and string body are all passed per
 * call, returning the raw response string.
 */
package com.kevin.core.http.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RestService {

    // POST
    @POST
    Call<String> postRequest(@HeaderMap Map<String, String> header, @Url String url, @Body String body);

}
