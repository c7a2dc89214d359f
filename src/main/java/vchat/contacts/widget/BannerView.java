/*
 * Inflates a layout into this relative layout and forwards a placeholder drawable and an image URL
 * to the one image view it finds there. Every constructor ends in initView, so imageView is set
 * before either setter can run.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.kevin.core.imageloader.FaceImageView;

import vchat.contacts.R;

public class BannerView extends RelativeLayout
{
    FaceImageView imageView;

    public BannerView(Context context)
    {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public BannerView(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views as children, so the lookup below
        // searches them.
        View root = inflater.inflate(R.layout.view_banner, this);
        imageView = root.findViewById(R.id.banner_image);
    }

    /**
     * Sets the placeholder first, then the URL; setImageUrl below changes only the URL and leaves
     * any earlier placeholder as it was.
     */
    public void setBanner(@DrawableRes int imageRes, String urlFromServer)
    {
        imageView.setPlaceholderResource(imageRes);
        imageView.setImageUrl(urlFromServer);
    }

    public void setImageUrl(String imageUrl)
    {
        imageView.setImageUrl(imageUrl);
    }
}
