/*
 * Reads a share request from JSON and, by type, sends text to the in-app transmit picker, shares a
 * web link, or shares an image link through ShareHelper. Two keys are read with getInt and six
 * with getString. A missing key therefore throws before any sharing, the error is printed, and the
 * call returns null.
 */
package vchat.common.webevent;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.entity.TransmitResourceBean;
import vchat.common.share.ShareHelper;
import vchat.common.web.event.Event;

public class ShareEvent extends Event {

    /**
     * 直接分享文本
     */
    private void shareText(String shortUrl, String description) {
        // Joins description and link with a space and CRLF; for example "Join us" and "s.io/a"
        // become "Join us \r\ns.io/a". The text is wrapped in a local text resource and passed as
        // a Parcelable to the transmit search route.
        TransmitResourceBean.LocalResource.TextLocal textBean = new TransmitResourceBean.LocalResource.TextLocal(description + " \r\n" + shortUrl);
        TransmitResourceBean transmitResourceBean = new TransmitResourceBean(new TransmitResourceBean.LocalResource(textBean));
        Postcard postcard = ARouter.getInstance().build("/contacts/search/transmit");
        postcard.withParcelable("key_resource_bean", transmitResourceBean);
        postcard.navigation(getContext());
    }

    @Override
    public String execute(String param) {
        try {
            JSONObject object = new JSONObject(param);
            // For example {"type":2,...} with all eight keys present shares a web link built from
            // description, shortUrl and videothumb.
            int type = object.getInt("type");
            int fileType = object.getInt("fileType");
            String shortLink = object.getString("shortUrl");
            String url = object.getString("url");
            String imgUrl = object.getString("imgUrl");
            String description = object.getString("description");
            String locFile = object.getString("locFile");
            String videoThumb = object.getString("videothumb");
            LogUtil.i("dev_web", "type:" + type + " fileType:" + fileType +
                    " short link:" + shortLink + " 分享 url:" + url + " imgUrl:" + imgUrl + " des:" + description + " locFile:" + locFile + " videoThumb:" + videoThumb);
            // In type 1, fileType 2 and 3 both share the description and short link as text. Type
            // 2 uses videothumb as the link image, and type 3 shares the short link as an image
            // link with request code 10001.
            if (type == 1) {
                //直接分享
                switch (fileType) {
                    case 1: {
                        //文件
                        break;
                    }
                    case 2: {
                        //网络图片
                        shareText(shortLink, description);
                        break;
                    }
                    case 3: {
                        //本地图片
                        shareText(shortLink, description);
                        break;
                    }
                }
            } else if (type == 2) {
                //网页链接
                ShareHelper.shareWebLink((Activity) getContext(), "", description, shortLink, videoThumb, true);
            } else if (type == 3) {
                //图片链接
                ShareHelper.shareImageLink((Activity) getContext(), shortLink, "", description, 10001);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
