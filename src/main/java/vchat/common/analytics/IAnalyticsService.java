package vchat.common.analytics;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Posts a JSON body to an analytics URL.
 */
public interface IAnalyticsService {

    @POST
    Call<String> postJsonSync(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);
}
