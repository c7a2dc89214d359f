package vchat.common.webevent;

import vchat.common.picker.SingleVideoPickerActivity;
import vchat.common.web.event.Event;

/**
 * 选择或拍摄视频: the picked video is uploaded by WebActivity and handed to the page's videoSet.
 */
public class TakeVideoEvent extends Event {
    @Override
    public String execute(String param) {
        if (isActivityAlive()) {
            SingleVideoPickerActivity.start(delegate.getActivity(), SingleVideoPickerActivity.requestCode);
        }
        return null;
    }
}
