/*
 * Shows album media in a RecyclerView, lets the user pick items up to a limit, numbers the picks
 * in the order they were chosen, and fills in video lengths in the background. setAlbums replaces
 * the whole list. A tap toggles the bean's isSelect flag and its place in selectAlbums together,
 * passes selectAlbums to the listener and redraws every row. A video with no cached showTime is
 * probed with MediaPlayer off the calling thread, and the result is cached on the bean. The label
 * is written only if the holder's tag still carries that media path.
 */
package vchat.faceme.message.view.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vchat.faceme.message.R;
import vchat.faceme.message.model.AlbumBean;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>{

    /**
     * Maximum number of selected items, always set by the constructor. A tap on an unselected item
     * does nothing once selectAlbums holds this many.
     */
    int mLimitCount=5;
    public AlbumAdapter(int limitCount)
    {
        this.mLimitCount = limitCount;
    }

    // 回调
    public interface OnItemClickListener {
        void onItemClicked(List<AlbumBean> albums);
    }

    /**
     * Picks in the order they were made. An item's index plus one is the number drawn on it.
     */
    private List<AlbumBean> selectAlbums = new ArrayList<>();//已选中的传入

    private List<AlbumBean> allAlbums = new ArrayList<>();//全部数据

    @Override
    public int getItemCount() {
        return allAlbums.size();
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter; null gives
     * an empty list. selectAlbums is not cleared, so earlier picks that compare equal to new items
     * keep their numbers.
     */
    public void setAlbums(List<AlbumBean> list){
        allAlbums.clear();
        if(list != null){
            allAlbums.addAll(list);
        }
        notifyDataSetChanged();
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Zero-pads values below 10 to two digits: 7 gives "07" and 42 gives "42".
     */
    private String getShowType(int val){
        String typeName = "";
        if(val < 10){
            typeName = "0" + val;
        }else{
            typeName = String.valueOf(val);
        }
        return typeName;
    }

    /**
     * Converts milliseconds to mm:ss. For example, 125000 ms is 125 s, which is minute 2 and
     * second 5, giving "02:05". Minutes are not capped, so 3725000 ms gives "62:05". Zero or a
     * negative value gives an empty string.
     */
    private String getVideoShowTime(long videoTime){
        LogUtil.i("getVideoShowTime()====" + videoTime);
        if(videoTime <= 0){
            return "";
        }
        long seconds = videoTime / 1000;
        int minute = (int) (seconds / 60);
        int second = (int) (seconds % 60);
        return getShowType(minute) + ":" + getShowType(second);
    }

    private void setVideoLength(AlbumBean albumBean, AlbumViewHolder holder) {

        // onExecute runs the blocking prepare() and returns the bean, which is handed to onDone.
        RxTools.runOnNewThread(new RxTools.IRxNewThread() {
            @Override
            public Object onExecute(Object obj) {
                String tempMediaPath = albumBean.mediaPath;
                MediaPlayer mediaPlayer = null;
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(tempMediaPath);
                    mediaPlayer.prepare();
                    // Caching the duration and text on the bean lets a later bind skip the probe
                    // through the showTime check in onBindViewHolder. If the probe fails, showTime
                    // keeps its old value and the next bind probes again.
                    albumBean.mDuration = mediaPlayer.getDuration();
                    albumBean.showTime = getVideoShowTime(albumBean.mDuration);
                }catch (Exception e){
                    LogUtil.d("e===" + e.getMessage());
                }finally {
                    if(mediaPlayer != null){
                        mediaPlayer.release();
                    }
                }
                return albumBean;
            }

            @Override
            public void onDone(Object obj) {
                AlbumBean albumBean = (AlbumBean)obj;
                LogUtil.d("showTime===" + albumBean.showTime);
                // The holder may have been rebound to another item while the probe ran. The tag
                // holds the path of the item it shows now, so a stale result is dropped rather
                // than written over another row.
                if(((String)holder.videoLength.getTag()).equals(albumBean.mediaPath)){
                    holder.videoLength.setText(albumBean.showTime);
                }
            }
        });
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_album_item, null);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        final AlbumBean albumBean = allAlbums.get(position);
        final AlbumViewHolder albumViewHolder = holder;

        String mediaPath = albumBean.mediaPath;
        // The thumbnail is loaded straight from the local file path.
        Uri uri = Uri.fromFile(new File(mediaPath));
        holder.albumImgView.setImageUri(uri);

        if(albumBean.isSelect){
            holder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_selected_bg);
        }else{
            holder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_unseletected_bg);
        }
        // The number comes from selectAlbums, while the background comes from isSelect. The two
        // are updated together in the click handler.
        if(selectAlbums.contains(albumBean)){
            String shownum = String.valueOf(selectAlbums.indexOf(albumBean)+1);
            holder.albumNumView.setText(shownum);
        }else{
            holder.albumNumView.setText("");
        }

        // The tag must be set before setVideoLength starts, because onDone compares against it.
        holder.videoLength.setTag(mediaPath);
        if(albumBean.isVideo){
            // An empty showTime means the length has not been measured yet.
            if(!"".equals(albumBean.showTime)){
                holder.videoLength.setText(albumBean.showTime);
            }else{
                setVideoLength(albumBean, holder);
            }
        }else{
            holder.videoLength.setText("");
        }

        holder.itemView.setOnClickListener(view -> {
            if(albumBean.isSelect){
                albumViewHolder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_unseletected_bg);
                selectAlbums.remove(albumBean);
                albumBean.isSelect = false;
            }else{
                // At the limit, the tap is ignored entirely: no background change, no callback and
                // no refresh.
                if(selectAlbums.size() == mLimitCount)
                    return;
                albumViewHolder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_selected_bg);
                selectAlbums.add(albumBean);
                albumBean.isSelect = true;
            }
            if(mListener != null){
                // The listener receives the adapter's own selectAlbums list.
                mListener.onItemClicked(selectAlbums);
            }
            // A full refresh is needed because removing one pick renumbers the others. For
            // example, with picks A, B, C shown as 1, 2, 3, removing A makes B show 1 and C show
            // 2.
            notifyDataSetChanged();
        });
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {

        FaceImageView albumImgView;
        TextView albumNumView;

        TextView videoLength;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            albumImgView = (FaceImageView) itemView.findViewById(R.id.chat_picture_item_img);
            albumNumView = (TextView) itemView.findViewById(R.id.chat_picture_item_txt);
            videoLength = (TextView) itemView.findViewById(R.id.video_length);
        }
    }

}
