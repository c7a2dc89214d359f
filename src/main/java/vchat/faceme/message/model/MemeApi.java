/*
 * Builds HTTP requests for meme GIFs, stickers and the sticker catalog against fixed relative
 * endpoints, and returns each parsed response object straight to the caller. The two calls that
 * take parameters first pass the caller's map through ParamsUtils.passThrough and then attach that
 * same map, so any change that call makes to it is sent with the request.
 */
package vchat.faceme.message.model;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.Map;

import vchat.common.util.ParamsUtils;

public class MemeApi {

    /**
     * 请求meme
     *
     * @param params 请求参数 Map<String, Object>
     * @return MemeItemBean
     */
    public static MemeItemBean requestMeme(Map<String, Object> params) {
        RestClientBuilder request = RestClient.builder();
        request.setUrl("/common/commonApi/GetMeGif");
        ParamsUtils.passThrough(params);
        request.setParams(params);
        return request.toSyncClient(MemeItemBean.class).execute();
    }

    /**
     * 请求贴纸
     *
     * @param params 请求参数 Map<String, Object>
     * @return MemeItemBean
     */
    public static MemeItemBean requestSticker(Map<String, Object> params) {
        RestClientBuilder request = RestClient.builder();
        request.setUrl("/common/commonApi/GetMeSticker");
        ParamsUtils.passThrough(params);
        request.setParams(params);
        return request.toSyncClient(MemeItemBean.class).execute();
    }

    /**
     * Unlike the other two requests, this one sends no parameters and skips passThrough.
     */
    public static MemeCatalogItemBean requestStickerCatalog() {
        RestClientBuilder request = RestClient.builder();
        request.setUrl("/common/commonApi/GetMeStickerCate");
        return request.toSyncClient(MemeCatalogItemBean.class).execute();
    }
}
