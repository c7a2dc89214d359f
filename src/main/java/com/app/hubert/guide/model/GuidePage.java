package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.LayoutRes;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面模型，包含高亮布局，普通布局，及对应事件<br>
 *     Page model, including highlight layout, general layout, and the corresponding events<br>
 */
public class GuidePage {

    /**
     * 高亮信息集合<br>
     * Highlight information collection<br>
     */
    private List<HighLight> highLights = new ArrayList<>();

    /**
     * 引导页布局资源id<br>
     * Guide layout resource id<br>
     */
    private int layoutId;

    /**
     * 点击事件响应view的id集合<br>
     * Ids of the views that respond to clicks<br>
     */
    private int[] clickViewIds;

    /**
     * 引导布局加载完成监听<br>
     * Guide layout load completion listener<br>
     */
    private OnLayoutInflatedListener layoutInflatedListener;

    /**
     * 是否可点击任意处，默认true<br>
     * Whether a click anywhere is accepted, default is true<br>
     */
    private boolean everywhereCancelable = true;

    /**
     * 退出动画<br>
     * Exit animation<br>
     */
    private Animation exitAnimation;

    /**
     * 遮罩背景色<br>
     * Mask background colour<br>
     */
    private int maskColor;


    private Animation enterAnimation;


    /**
     * Same as the constructor; everywhereCancelable starts true and every other field at its
     * default.
     */
    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * Highlights without options, or whose options carry no relative guide, are skipped, so the
     * list follows highlight order and may be empty.
     */
    public List<RelativeGuide> getRelativeGuides(){
        List<RelativeGuide> list = new ArrayList<>();
        for (HighLight highLight : highLights) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.relativeGuide != null) {
                list.add(options.relativeGuide);
            }
        }
        return list;
    }

    /**
     * 向当前页面添加高亮显示。
     * Add highlights to the current page.
     *
     * @param anchor  需要高亮显示的View<br>
     *                The View to highlight<br>
     * @param shape   高亮显示类型<br>
     *                Highlight type<br>
     * @param round   传给高亮视图的第一个数值<br>
     *                First value passed to the highlight view<br>
     * @param padding 传给高亮视图的第二个数值<br>
     *                Second value passed to the highlight view<br>
     * @param options 高亮选项，可为null<br>
     *                Highlight options, may be null<br>
     * @return GuidePage
     */
    public GuidePage addHighLight(View anchor, HighLight.Shape shape, int round,
                                  int padding, HighlightOptions options) {
        // round and padding are passed through unchanged, in that order.
        HighlightView highLight = new HighlightView(anchor, shape, round, padding);
        //如果选项带有相对引导，则把新建的高亮视图交给它<br>
        //If the options carry a relative guide, hand it the newly created highlight view.
        if (options != null && options.relativeGuide != null) {
            options.relativeGuide.highLight = highLight;
        }
        // The options, possibly null, are handed over only after the relative guide has been
        // linked above.
        highLight.setOptions(options);
        // Highlights keep insertion order, and adding the same anchor twice gives two entries.
        highLights.add(highLight);
        return this;

    }

    /**
     * Starts at 0, and nothing in this class assigns it.
     */
    public int getMaskColor() {
        return maskColor;
    }

    /**
     * 点击事件响应view的id集合<br>
     * Ids of the views that respond to clicks<br>
     *
     * @return int[]
     */
    public int[] getClickViewIds() {
        // Null until setLayoutRes runs. After that it is an empty array if no ids were
        // given.
        return clickViewIds;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    /**
     * Returns the live list, so a caller's changes affect this page.
     */
    public List<HighLight> getHighLights() {
        return highLights;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }

    /**
     * 引导页布局资源id<br>
     * Guide layout resource id<br>
     *
     * @return int
     */
    public int getLayoutId() {
        // 0 until setLayoutRes runs.
        return layoutId;
    }

    public OnLayoutInflatedListener getLayoutInflatedListener() {
        return layoutInflatedListener;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    /**
     * 是否可点击任意处<br>
     * Whether a click anywhere is accepted<br>
     *
     * @param everywhereCancelable 是否可点击任意处 Whether a click anywhere is accepted
     * @return GuidePage
     */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }


    /**
     * 设置自定义引导界面资源<br>
     * Set custom guide layout resource<br>
     *
     * @param layoutId     自定义提示界面
     *                     Custom prompt layout<br>
     * @param clickViewIds 响应点击的view的id
     *                     Ids of the views that respond to clicks<br>
     * @return GuidePage
     */
    public GuidePage setLayoutRes(@LayoutRes int layoutId, int... clickViewIds) {
        this.layoutId = layoutId;
        // Varargs keeps the caller's array itself, so later writes to an array passed explicitly
        // show up here.
        this.clickViewIds = clickViewIds;
        return this;
    }

}
