package vchat.faceme.message.presenter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vchat.faceme.message.model.AlbumBean;

/**
 * Chat album: local pictures and videos to pick and send into a chat.
 */
public interface ChatAlbumContract {

    interface View {
        void refreshNum(int count);

        void sendPicture(List<AlbumBean> albums);

        void setAdapter(RecyclerView.Adapter adapter);
    }

    interface Presenter {
        void sendPicture();

        void sycLocalPictures(boolean isOnlyVideo);
    }
}
