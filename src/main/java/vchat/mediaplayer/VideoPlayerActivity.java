/*
 * Shows a full-screen pager over chat messages passed in the launching intent, with one page per
 * video or image message. Messages of other kinds get no page but still get a bean. videoBeans is
 * therefore indexed by message index, while fragments and the pager are indexed by page. The start
 * message index is mapped to its page, and the page change listener pauses the video on the page
 * being left.
 */
package vchat.mediaplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.utils.StatusBarUtil;

import java.util.ArrayList;

import vchat.common.base.view.BaseFragmentOlder;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.im.bean.DisplayMessage;

@Route(path = "/mediaplayer/player")
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One bean per message, non-media ones included, so the message index a fragment holds
     * addresses its bean directly.
     */
    private final ArrayList<VideoPlayerBean> videoBeans = new ArrayList<>();
    private final ArrayList<BaseFragmentOlder> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private VideoViewPager pagerAdapter;
    /**
     * Page index of the last selected page; starts at startPage.
     */
    private int currentPosition;
    /**
     * Message index from the intent, not a page index.
     */
    private int startPosition;
    /** The page of the message at startPosition; pages exist only for video and image messages. */
    private int startPage;
    private ArrayList<DisplayMessage> messages = new ArrayList<>();
    /**
     * Passed only to the start message's video fragment.
     */
    private boolean silence = false;

    /**
     * position is the message index stored by VideoFragment; it is called after a download so the
     * bean holds the local path.
     */
    public void updateMediaUrl(int position, String mediaUrl) {
        videoBeans.get(position).mediaUrl = mediaUrl;
    }

    /**
     * For messages text, video, image, video with startPosition 3, the pages are video, image,
     * video and startPage is 2, because fragments.size() is read before the add. If startPosition
     * names a non-media message, startPage stays 0.
     */
    private void buildVideoList() {
        for (int i = 0; i < messages.size(); i++) {
            VideoPlayerBean bean = new VideoPlayerBean();
            DisplayMessage dm = messages.get(i);
            dm.getMessageId();
            if (dm.getContent() instanceof ImVideoBean) {
                ImVideoBean content = (ImVideoBean) dm.getContent();
                if (((ImVideoBean) dm.getContent()).uri != null) {
                    bean.coverPath = ((ImVideoBean) dm.getContent()).uri.getPath();
                }
                if (content.getLocalPath() != null
                        && TextUtils.isEmpty(content.getLocalPath().toString()) == false) {
                    bean.localPath = content.getLocalPath().toString();
                }
                if (content.getMediaUrl() != null
                        && TextUtils.isEmpty(content.getMediaUrl().toString()) == false) {
                    bean.mediaUrl = content.getMediaUrl().toString();
                }
                VideoFragment videoFragment = VideoFragment.newInstance(bean, i == startPosition, i, dm);
                if (i == startPosition) {
                    startPage = fragments.size();
                    videoFragment.setSilent(silence);
                }
                fragments.add(videoFragment);
            } else if (dm.getContent() instanceof ImImageBean) {
                ImImageBean content = (ImImageBean) dm.getContent();
                if (content.getLocalPath() != null
                        && TextUtils.isEmpty(content.getLocalPath().toString()) == false) {
                    bean.localPath = ((ImImageBean) dm.getContent()).getLocalPath().toString();
                }
                // A non-empty uri overrides the local path set just above.
                if (content.uri != null && TextUtils.isEmpty(content.uri.toString()) == false) {
                    bean.localPath = ((ImImageBean) dm.getContent()).uri.toString();
                }
                if (content.getMediaUrl() != null
                        && TextUtils.isEmpty(content.getMediaUrl().toString()) == false) {
                    // For images, the remote address goes into coverPath rather than mediaUrl.
                    bean.coverPath = ((ImImageBean) dm.getContent()).getMediaUrl().toString();
                }
                if (i == startPosition) {
                    startPage = fragments.size();
                }
                fragments.add(ImageFragment.newInstance(bean, i, dm));
            }
            videoBeans.add(bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_player;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        messages = getIntent().getParcelableArrayListExtra("videos");
        if (messages == null) {
            finish();
            return;
        }
        // "position" is a message index; the pager starts on that message's page.
        startPosition = getIntent().getIntExtra("position", 0);
        silence = getIntent().getBooleanExtra("silence", false);
        buildVideoList();
        // currentPosition tracks pages, so it starts at the start page rather than the message
        // index.
        currentPosition = startPage;
        // No video or image message means there is no page to show.
        if (fragments.isEmpty()) {
            finish();
            return;
        }
        findViewById(R.id.back).setOnClickListener(this);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new VideoViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Set before the listener is added, so this first selection does not reach onPageSelected.
        viewPager.setCurrentItem(startPage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 选中回调 释放前一个位置的播放器
             */
            @Override
            public void onPageSelected(int position) {
                // Selecting the same page again does nothing.
                if (currentPosition == position) {
                    return;
                }
                // currentPosition still names the page being left here; it moves to the new page
                // only after that page's video is paused.
                if (fragments != null && fragments.size() > position) {
                    if (fragments.get(currentPosition) instanceof VideoFragment) {
                        ((VideoFragment) fragments.get(currentPosition)).cancelHideTask();
                        ((VideoFragment) fragments.get(currentPosition)).pausePlayback();
                    }
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Pauses the video on the page shown when the activity leaves the foreground.
        if (fragments.get(currentPosition) instanceof VideoFragment) {
            ((VideoFragment) fragments.get(currentPosition)).pausePlayback();
        }
        super.onStop();
    }

    @Override
    protected int setStatusBarColor() {
        // Makes the status bar translucent so content draws under it, which is why VideoFragment
        // moves its top buttons down by the bar height.
        StatusBarUtil.setTranslucent(this);
        return R.color.transparent;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
