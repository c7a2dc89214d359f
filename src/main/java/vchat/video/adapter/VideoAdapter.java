/*
 * Lists local videos in a three-column grid of square thumbnails. Each cell shows the video's
 * duration, plus an overlay when the video breaks the size or length limits from the shared
 * config. onBindViewHolder reads the MediaInfo at the position, formats its duration and runs the
 * limit check for the overlay. The same check runs again on click, so only videos within the
 * limits reach the listener set by setClickListener. Callers fill the list returned by
 * getMediaInfos.
 */
package vchat.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import vchat.common.entity.MediaInfo;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;
import vchat.video.R;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private final List<MediaInfo> mediaInfos = new ArrayList<>();

    private OnClickListener clickListener;
    /**
     * The config object is fetched once, when the adapter is created.
     */
    private final ConfigInfo configInfo = ConfigManager.getInstance().getConfigInfo();

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo mediaInfo = mediaInfos.get(position);
        holder.thumbnailImage.setPlaceholderResource(R.drawable.common_default_background);
        holder.thumbnailImage.setImagePath(mediaInfo.filePath);
        if (mediaInfo.duration > 0) {
            // Duration is in milliseconds and is formatted as minutes and seconds in UTC, so the
            // local offset cannot shift it: 75000 ms gives "01:15". Minutes wrap at the hour, so
            // 3725000 ms shows "02:05".
            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            holder.durationView.setText(format.format(new Date(mediaInfo.duration)));
        } else {
            holder.durationView.setText("");
        }

        // Durations are in milliseconds and the limits in seconds, hence the * 1000. With a
        // 3-second minimum, a 2500 ms clip is marked invalid. A zero duration also falls below any
        // positive minimum.
        if (mediaInfo.fileSize > configInfo.commonConfig.videoMaxSize || mediaInfo.duration > configInfo.commonConfig.videoMaxSecond * 1000 || mediaInfo.duration < configInfo.commonConfig.videoMinSecond * 1000) {
            holder.invalidView.setVisibility(View.VISIBLE);
        } else {
            holder.invalidView.setVisibility(View.GONE);
        }

        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // A tap on an invalid video returns here without reaching the listener.
                if (mediaInfo.fileSize > configInfo.commonConfig.videoMaxSize || mediaInfo.duration > configInfo.commonConfig.videoMaxSecond * 1000 || mediaInfo.duration < configInfo.commonConfig.videoMinSecond * 1000)
                    return;
                clickListener.onMediaClick(mediaInfo);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final FaceImageView thumbnailImage;
        final TextView durationView;
        final ImageView invalidView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
            durationView = itemView.findViewById(R.id.video_duration);
            invalidView = itemView.findViewById(R.id.media_invalid);
            int screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Three columns leave four margins: on a 1080 px screen with a 12 px margin, each side
            // is (1080 - 48) / 3 = 344 px. The cast needs the item to be inflated with the
            // RecyclerView as parent, so that it carries RecyclerView layout params.
            lp.height = lp.width = (screenWidth - itemView.getResources().getDimensionPixelOffset(R.dimen.media_margin) * 4) / 3;
            itemView.setLayoutParams(lp);
        }
    }


    public interface OnClickListener {
        void onMediaClick(MediaInfo mediaInfo);
    }

}
