/*
 * Builds a SpannableStringBuilder through a Builder that remembers where the last appended piece
 * starts. setColor and setClickSpan style from that start to the current end. build returns the
 * same instance the Builder keeps using, so later appends change it.
 */
package vchat.account.login.view.widget.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Styled text built piece by piece: each setter styles the piece appended last.
 */
public class Spans extends SpannableStringBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Spans spans = new Spans();
        /**
         * Stays 0 until the first append, so styling before any append covers the empty range 0-0.
         */
        private int start;

        public Builder append(CharSequence text) {
            // Recorded before appending: after "ab" and then "cde", start is 2, and a colour
            // covers only "cde".
            start = spans.length();
            spans.append(text);
            return this;
        }

        public Builder appendText(CharSequence text) {
            return append(text);
        }

        public Builder setColor(int color) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
            spans.setSpan(new ForegroundColorSpan(color), start, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /** Makes the last piece clickable in textView (which then handles link taps). */
        public Builder setClickSpan(TextView textView, ClickableSpan span) {
            spans.setSpan(span, start, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textView != null) {
                // Without LinkMovementMethod, the TextView does not pass taps to the
                // ClickableSpan.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            return this;
        }

        public Spans build() {
            return spans;
        }
    }
}
