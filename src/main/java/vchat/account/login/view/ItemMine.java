/*
 * A settings-style row built as a compound LinearLayout: constructing it inflates layout_item_mine
 * into itself, binds the child views, then applies the optional imageSrc and contentStr attributes
 * from XML. After that, callers drive the row through the setters, each of which touches one bound
 * child: the icon, the label, a dot indicator, the right-hand text, or the click listener on the
 * inner root view.
 */
package vchat.account.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import vchat.account.R;
import vchat.account.R2;

public class ItemMine extends LinearLayout {

    @BindView(R2.id.root_view)
    LinearLayout rootView;
    @BindView(R2.id.image)
    ImageView image;
    @BindView(R2.id.content)
    TextView content;
    @BindView(3984)
    ImageView dot;
    @BindView(R2.id.right_text)
    TextView rightText;

    public ItemMine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public ItemMine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Inflation and binding must come first, because setImage and setContent write into the bound
     * views and would find them null otherwise. Each attribute is applied only when the XML sets
     * it, so an absent one keeps whatever the inflated layout defines.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.layout_item_mine, this);
        ButterKnife.bind(this);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemMine, defStyleAttr, 0);
        if (ta != null) {
            if (ta.hasValue(R.styleable.ItemMine_imageSrc)) {
                int iconRes = ta.getResourceId(R.styleable.ItemMine_imageSrc, 0);
                setImage(iconRes);
            }
            if (ta.hasValue(R.styleable.ItemMine_contentStr)) {
                String contentStr = ta.getString(R.styleable.ItemMine_contentStr);
                setContent(contentStr);
            }
            ta.recycle();
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        rootView.setOnClickListener(clickListener);
    }

    public void setContent(String string) {
        content.setText(string);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and passes it straight to the dot
     * view.
     */
    public void setDotVisible(int visible) {
        dot.setVisibility(visible);
    }

    public void setImage(@DrawableRes int res) {
        image.setImageResource(res);
    }

    /**
     * 设置右侧文字。
     *
     * @param rightStr text
     */
    public void setRightText(String rightStr) {
        // Null or empty text hides the view with GONE, so it takes no space in the row, instead of
        // showing an empty label.
        if (TextUtils.isEmpty(rightStr)) {
            rightText.setVisibility(GONE);
        } else {
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightStr);
        }
    }
}
