/*
 * Lets the user pick one price from a list of McnPriceItem rows and reports the pick through an OK
 * callback. The constructor inflates the layout and runs setup. setup wires the row tap handler
 * and both buttons, then marks the row whose price equals selectedPrice. The builder afterwards
 * sets the type, the title and the listeners on views that already exist. Selection state lives on
 * the items, selectedItem mirrors the chosen row, and the adapter redraws from those flags.
 */
package vchat.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;

import java.util.ArrayList;

import vchat.common.R;
import vchat.common.recycler.BindAdapter;
import vchat.common.recycler.BindViewHolder;
import vchat.common.widget.dialog.bean.McnPriceItem;

public class ChargeSettingDialog extends AppCompatDialog {
    public interface ChargeOnOkListener {
        void onOk(ChargeSettingDialog dialog, View okButton, McnPriceItem item);
    }

    public interface ChargeOnCancelListener {
        void onCancel(ChargeSettingDialog dialog, View cancelButton);
    }

    TextView titleView;
    ChargeOnOkListener okListener;
    ChargeOnCancelListener cancelListener;
    TextView cancelButton;
    TextView okButton;
    RecyclerView recyclerView;
    /**
     * The caller's list is kept and changed in place: setSelected is called on its elements.
     */
    ArrayList<McnPriceItem> items;
    /**
     * The chosen row. It stays null until the preselection or a tap finds a match.
     */
    McnPriceItem selectedItem;
    /**
     * Read by the adapter when binding, to pick the unit suffix. The builder sets it after
     * construction, so it must be set before rows are bound.
     */
    int type;

    BindAdapter adapter = new BindAdapter<McnPriceItem>() {


        @Override
        public int getLayoutId() {
            return R.layout.charge_setting_item;
        }

        @Override
        public void bind(@NonNull BindViewHolder<McnPriceItem> viewHolder, McnPriceItem item, int position) {
            TextView priceTv = viewHolder.getView(R.id.charge_price_text);
            TextView priceUnitTv = viewHolder.getView(R.id.charge_price_unit_text);
            viewHolder.addOnClickListener(R.id.charge_setting_root);
            priceTv.setText(item.getPrice() + "");
            // type 1 is text chat, charged per message; others per minute
            priceUnitTv.setText(ChargeSettingDialog.this.type == 1 ? "/条" : "/分钟");

            if (item.isSelected()) {
                viewHolder.setImageResource(R.id.charge_select_iv, R.drawable.charge_setting_select);
            } else {
                viewHolder.setImageResource(R.id.charge_select_iv, R.drawable.charge_setting_unselect);
            }


            // A disabled row replaces the selection icon set above with the disabled icon and
            // greys its texts, whatever its selected flag.
            if (!item.isEnable()) {
                priceTv.setTextColor(ChargeSettingDialog.this.getContext().getResources().getColor(R.color.color_BABABA));
                priceUnitTv.setTextColor(ChargeSettingDialog.this.getContext().getResources().getColor(R.color.color_BABABA));
                viewHolder.setImageResource(R.id.charge_select_iv, R.drawable.charge_setting_select_unenable);
            } else {
                priceTv.setTextColor(ChargeSettingDialog.this.getContext().getResources().getColor(R.color.black));
                priceUnitTv.setTextColor(ChargeSettingDialog.this.getContext().getResources().getColor(R.color.black));
            }

        }
    };

    /**
     * The views exist as soon as this returns, because setup inflates the layout here. The builder
     * relies on this when it sets the title.
     */
    public ChargeSettingDialog(Context context, int selectedPrice, ArrayList<McnPriceItem> items) {
        super(context, R.style.common_dialog);
        this.items = items;
        setup(selectedPrice);
    }

    public static class ChargeSettingDialogBuilder {
        private boolean cancelOnTouchOutside = true;
        private String title;
        private int type;
        private ChargeOnOkListener okListener;
        private ChargeOnCancelListener cancelListener;

        /**
         * type is always copied. The title is copied only when setType produced one, and each
         * listener only when it is non-null.
         */
        public ChargeSettingDialog build(Context context, int selectedPrice, ArrayList<McnPriceItem> items) {
            ChargeSettingDialog ChargeSettingDialog = new ChargeSettingDialog(context, selectedPrice, items);
            ChargeSettingDialog.type = this.type;
            if (!TextUtils.isEmpty(title)) {
                ChargeSettingDialog.titleView.setText(title);
            }
            if (this.okListener != null) {
                ChargeSettingDialog.okListener = this.okListener;
            }
            if (this.cancelListener != null) {
                ChargeSettingDialog.cancelListener = this.cancelListener;
            }
            ChargeSettingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            return ChargeSettingDialog;
        }

        public ChargeSettingDialogBuilder setCancelListener(ChargeOnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public ChargeSettingDialogBuilder setOkListener(ChargeOnOkListener listener) {
            this.okListener = listener;
            return this;
        }

        /**
         * Values other than 1, 2 and 3 store the type but leave title unchanged. With no earlier
         * title, the layout's own title text stays.
         */
        public ChargeSettingDialogBuilder setType(int type) {
            this.type = type;
            if (type == 1) {
                title = "文字价格设置";
            } else if (type == 2) {
                title = "语音价格设置";
            } else if (type == 3) {
                title = "视频价格设置";
            }

            return this;
        }

    }

    public static ChargeSettingDialogBuilder createBuilder() {
        return new ChargeSettingDialogBuilder();
    }

    private void setup(int selectedPrice) {
        setContentView(R.layout.common_dialog_charge_setting);
        titleView = findViewById(R.id.dialog_title);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        recyclerView.setAdapter(adapter);
        // Taps on disabled rows are ignored. Otherwise every row's flag is rewritten so that only
        // the tapped position is true. For example, tapping the second of three rows gives false,
        // true, false and sets selectedItem to that row.
        adapter.setClickListener1((o, v) -> {
            McnPriceItem item = (McnPriceItem) o;
            if (!item.isEnable()) {
                return;
            }
            // The layout position is compared with indexes into items. These match because the
            // adapter was given this same list.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(i == recyclerView.getChildLayoutPosition(v));
                if (i == recyclerView.getChildLayoutPosition(v)) {
                    selectedItem = items.get(i);
                }
            }
            adapter.notifyDataSetChanged();
        });


        okButton = findViewById(R.id.btn_ok);
        if (okButton != null) {
            // selectedItem is filled by a tap or by the preselection in setup(), so onOk receives
            // null only if no row is selected. The dialog closes after the callback in either
            // case.
            okButton.setOnClickListener(v -> {
                if (okListener != null) {
                    okListener.onOk(ChargeSettingDialog.this, v, selectedItem);
                }
                dismiss();
            });
        }
        cancelButton = findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel(ChargeSettingDialog.this, v);
                }
                dismiss();
            });
        }

        // Preselects by price. Every item whose price equals selectedPrice gets the flag, but
        // selectedItem keeps only the first match. With no match, nothing is flagged and
        // selectedItem stays null.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(selectedPrice == items.get(i).getPrice());
            if (selectedItem == null && selectedPrice == items.get(i).getPrice()) {
                selectedItem = items.get(i);
            }
        }
        // The data is handed to the adapter only after the flags are set, so the first bind
        // already shows the preselection.
        adapter.setData(items);
    }

    @Override
    public void show() {
        // After showing, an outside touch no longer cancels the dialog, whatever value the builder
        // applied.
        super.show();
        setCanceledOnTouchOutside(false);
    }
}
