/*
 * Shows a full-width sheet pinned to the bottom of the screen, with a list of text rows and a
 * cancel button, where each row runs its own callback. The builder collects Item objects in order
 * and gives its list to a new dialog. onCreate then inflates the layout, places the window and
 * passes that list to a quick adapter, which draws each item's text and color. A tap looks up the
 * item by adapter position and passes the dialog to that item's listener.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.KlCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vchat.common.R;
import vchat.common.recycler.divider.DividerItemDecoration;

public class BottomListDialog extends AppCompatDialog {
    public static class BottomListDialogBuilder {
        /**
         * The built dialog gets this same list object. Items added after build, but before the
         * dialog is first created, are still shown, because onCreate reads the list only then.
         */
        private final List<Item> items = new ArrayList<>();

        /**
         * Appends in argument order. Repeated calls add more rows, and a duplicate item becomes a
         * separate row.
         */
        public BottomListDialogBuilder addItems(Item... items) {
            Collections.addAll(this.items, items);
            return this;
        }

        public BottomListDialog build(Context context) {
            BottomListDialog dialog = new BottomListDialog(context);
            // Rows are bound only in onCreate, so the items must be in place before the dialog is
            // first shown.
            dialog.items = items;
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }
    }

    public static class Item {
        private final CharSequence text;
        private final OnClickListener listener;
        private final int color;

        /**
         * Uses the main text color resource, resolved through the context that KlCore returns.
         */
        public Item(CharSequence text, OnClickListener listener) {
            this(text, KlCore.getContext().getResources().getColor(R.color.common_text_color_main), listener);
        }

        public CharSequence getText() {
            return text;
        }

        public int getTextColor() {
            return color;
        }

        /**
         * Resolves the string resource when the item is built, so the item holds the text and not
         * the id.
         */
        public Item(@StringRes int textId, OnClickListener listener) {
            this(KlCore.getContext().getString(textId), KlCore.getContext().getResources().getColor(R.color.common_text_color_main), listener);
        }

        /**
         * color is a resolved color value, not a resource id, and is passed straight to
         * setTextColor when binding.
         */
        public Item(CharSequence text, int color, OnClickListener listener) {
            this.text = text;
            this.listener = listener;
            this.color = color;
        }
    }

    public interface OnClickListener {
        void onSelected(BottomListDialog dialog);
    }

    private final Adapter adapter = new Adapter();
    private List<Item> items;

    public static BottomListDialogBuilder builder() {
        return new BottomListDialogBuilder();
    }

    public BottomListDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private BottomListDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.list_option_dialog);
        Window window = getWindow();

        // BOTTOM gravity with MATCH_PARENT width spans the window edge to edge at the bottom of
        // the screen. WRAP_CONTENT height sizes it to the list.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        RecyclerView rv = findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.list_dialog_item_divider));
        rv.addItemDecoration(itemDecoration);

        rv.setAdapter(adapter);
        adapter.setNewData(items);
        // p indexes the adapter's data, which is the items list set just above. A null listener
        // makes the row inert. Nothing here dismisses, so a listener must close the sheet itself
        // if needed.
        adapter.setOnItemClickListener((a, v, p) -> {
            Item item = adapter.getData().get(p);
            if (item.listener != null) {
                item.listener.onSelected(this);
            }
        });

        // Repeats the builder's flags, so a dialog made with the public constructor also cancels
        // on back press and on an outside touch.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> this.cancel());
    }

    private static class Adapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public Adapter() {
            super(R.layout.list_option_dialog_item);
        }

        @Override
        protected void convert(BaseViewHolder v, Item item) {
            v.setText(R.id.tv, item.getText());
            v.setTextColor(R.id.tv, item.getTextColor());
        }
    }
}
