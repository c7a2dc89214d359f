package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

/**
 * Options of one highlight.
 */
public class HighlightOptions {

    /**
     * Guide placed beside the highlight, or null.
     */
    public RelativeGuide relativeGuide;

    public OnHighlightDrewListener onHighlightDrewListener;

    public static class Builder {

        private final HighlightOptions options = new HighlightOptions();

        /**
         * Sets the listener that draws over the highlight.
         */
        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
