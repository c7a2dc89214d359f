/*
 * Checks each HTTP response body for an application-level error code and turns failures into a
 * RestException before callers see the response. The body is read fully as a string, inspected
 * only when the HTTP status is successful, and then wrapped in a fresh body, because an OkHttp
 * body can be consumed only once. A code of 2006 also triggers the kicked-out handling in FMUtil
 * before the exception is thrown.
 */
package vchat.common.interceptor;

import android.text.TextUtils;

import com.brinotia.deercommon.R;
import com.brinotia.deercommon.bean.base.BaseResult;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.exception.RestException;
import com.kevin.core.http.net.interceptors.BaseInterceptor;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import vchat.common.util.FMUtil;

public class HypechatResponseInterceptor extends BaseInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType contentType = response.body().contentType();
        String bodyString = response.body().string();
        if (response.isSuccessful()) {
            if (TextUtils.isEmpty(bodyString)) {
                throw new RestException(new Throwable(), 1, KlCore.getContext().getString(R.string.data_error));
            } else {
                BaseResult baseResult = GsonUtil.fromJson(bodyString, BaseResult.class);
                if (null == baseResult) {
                    throw new RestException(new Throwable(), response.code(), KlCore.getContext().getString(R.string.data_error));
                } else if (baseResult.getCode() != 0 && (baseResult.getCode() < 200 || baseResult.getCode() >= 300)) {
                    LogUtil.e("robin_net", "url:" + chain.request().url() + "\n" + "result=>" + baseResult.toString());
                    if (baseResult.getCode() == 2006){  //被踢出service
                        LogUtil.e("morgan", "被网络接口踢出去了 "+chain.request().url());
                       FMUtil.onKickedOut();
                    }
                    throw new RestException(new Throwable(), baseResult.getCode(), baseResult.getMsg());
                }
            }
        }
        // Responses with a non-successful HTTP status skip every check and reach here unchanged,
        // apart from the rebuilt body.
        okhttp3.Response.Builder builder = response.newBuilder();
        builder.body(ResponseBody.create(contentType, bodyString));
        return builder.build();
    }
}
