/*
 * Alternates a rank icon with the avatars of recommended users on a repeating RxTools interval.
 * setUser stores the list and starts the rotation, or stops it when the list is null or empty.
 * Attaching to the window restarts the rotation if none is running, and detaching stops it. Every
 * tick shares currentIndex and flipped, so avatars keep cycling in list order across restarts.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;

import java.util.List;

import rx.Subscriber;

import vchat.common.entity.RecommendUser;
import vchat.contacts.R;

public class RankView extends LinearLayout
{
    /**
     * Mirrors users.size() as of the last non-empty setUser.
     */
    int userCount = 0;
    int currentIndex = 0;
    boolean flipped = false;
    List<RecommendUser> users;
    FaceImageView headView;
    Subscriber subscription;

    public RankView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public RankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initHeadView();
    }

    private void initHeadView()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.view_rank, this);
        headView = root.findViewById(R.id.rank_headview);
        headView.loadImageResource(R.mipmap.rank_view_rank_icon);
    }

    /**
     * Keeps the list by reference; userCount is updated only when the list is non-empty.
     */
    public void setUser(List<RecommendUser> users)
    {
        this.users = users;
        if (users != null && users.size() > 0)
        {
            this.userCount = users.size();
            startRotation();
        }
        else if (subscription != null)
        {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private void startRotation()
    {
        // Any earlier subscription gets unsubscribe before being replaced by a new interval.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
        subscription = RxTools.startInterval(5, new RxTools.IRxInterval()
        {
            @Override
            public void onInterval()
            {
                // Each tick toggles flipped: a flipped tick shows the next avatar and the next
                // tick restores the rank icon. With three users the ticks run avatar 0, icon,
                // avatar 1, icon, avatar 2, icon, then avatar 0 again.
                flipped = !flipped;

                if (flipped)
                {
                    //切换头像
                    if (currentIndex <= userCount - 1)
                    {
                        RecommendUser user = users.get(currentIndex);
                        headView.asCircle();
                        headView.setImageUrl(user.getThumbnailAvatar());
                    }
                    currentIndex++;
                    // Wraps after the last user, so the index stays within 0..userCount-1.
                    if (currentIndex > userCount - 1)
                    {
                        currentIndex = 0;
                    }
                }
                else
                {
                    headView.loadImageResource(R.mipmap.rank_view_rank_icon);
                }
            }

            @Override
            public void onComplete()
            {

            }

            @Override
            public void onError()
            {

            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Restarts only when no subscription exists, so a setUser made before attach does not gain
        // a second interval.
        if (subscription == null && users != null && users.size() > 0)
        {
            startRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Unsubscribing stops ticks from changing the view after it leaves the window. Setting the
        // field to null lets onAttachedToWindow start a fresh interval.
        if (subscription != null)
        {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDetachedFromWindow();
    }

}
