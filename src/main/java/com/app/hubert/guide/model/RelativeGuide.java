package com.app.hubert.guide.model;

/**
 * A guide laid out beside a highlight; GuidePage links it to its highlight.
 */
public class RelativeGuide {

    public HighLight highLight;
}
