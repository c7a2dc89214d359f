/*
 * Plays or displays a video described by the JSON type, loc and remote fields, preferring the
 * local file when it exists. Type "1" launches the media player with a videourl extra. Type "2"
 * opens the media gallery for a single item. A missing key aborts with null.
 */
package vchat.common.webevent;

import android.content.Intent;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.player.MediaPlayerActivity;
import vchat.common.web.event.Event;
import vchat.common.widget.mediagallery.MediaGalleryActivity;

public class VideoPlayerEvent extends Event {

    @Override
    public String execute(String param) {
        LogUtil.d("dev_web", "video play params:" + param);
        try {
            JSONObject object = new JSONObject(param);
            String type = object.getString("type");
            String locFile = object.getString("loc");
            String remoteFile = object.getString("remote");
            if (type.equals("1")) {
                Intent intent = new Intent(getContext(), MediaPlayerActivity.class);
                // The local path is used only when it is non-empty and the file exists; otherwise,
                // for example after a cached file was deleted, the remote URL is played.
                intent.putExtra("videourl", !TextUtils.isEmpty(locFile) && new File(locFile).exists() ? locFile : remoteFile);
                getContext().startActivity(intent);
            } else if (type.equals("2")) {
                //show in app
                if (!TextUtils.isEmpty(locFile) && new File(locFile).exists()) {
                    //本地存在
                    MediaGalleryActivity.startWithSingleMedia(getContext(), locFile, 2);
                    // This branch returns an empty string, while every other path returns null.
                    return "";
                } else {
                    MediaGalleryActivity.startWithSingleMedia(getContext(), remoteFile, 2);
                }
            } else if (type.equals("3")) {

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
