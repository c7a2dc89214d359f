package vchat.square.adapter;

import android.view.View;

import vchat.square.model.DynamicContent;

/**
 * The same instance goes to each item's header and footer on every bind; it stays null until
 * setCallback is called.
 */
public interface IContentListAdapterCallback {

    /**
     * 点击了Item
     *
     * @param type     表示点击的区域
     * @param itemView 点击的itemView控件
     * @param content  动态的数据
     */
    void onItemClick(int type, View itemView, DynamicContent content);

    /**
     * 对Item进行操作
     *
     * @param itemView Item的控件
     * @param content  动态的数据
     * @param position Item的位置
     */
    void onItemAction(View itemView, DynamicContent content, int position);
}
