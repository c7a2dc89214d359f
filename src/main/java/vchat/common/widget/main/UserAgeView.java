package vchat.common.widget.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import vchat.common.R;

/**
 * The age badge: the age on the male (sex 1) or female background.
 */
public class UserAgeView extends AppCompatTextView {
    public UserAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSexAndAge(int sex, int age) {
        setText(String.valueOf(age));
        setBackgroundResource(sex == 1 ? R.drawable.shape_visitor_item_male_age_bg : R.drawable.shape_visitor_item_female_age_bg);
    }
}
