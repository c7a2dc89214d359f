package vchat.account.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import vchat.account.R;

/**
 * The greeting templates on offer (SelectSayHiActivity); a tap selects or unselects one, then the
 * screen's listener hears of it. The texts the user already chose start selected.
 */
public class SelectSayHiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Set<String> selected = new LinkedHashSet<>();

    public SelectSayHiAdapter(List<String> texts, List<String> selectedTexts) {
        super(R.layout.item_select_auto_say_hi, texts == null ? new ArrayList<>() : texts);
        if (selectedTexts != null) {
            selected.addAll(selectedTexts);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> {
            String text = getItem(position);
            if (!selected.remove(text)) {
                selected.add(text);
            }
            notifyItemChanged(position + getHeaderLayoutCount());
            if (listener != null) {
                listener.onItemClick(adapter, view, position);
            }
        });
    }

    /** The selected texts, in the order they were chosen. */
    public List<String> getSelectedTexts() {
        return new ArrayList<>(selected);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.say_hi_text, item);
        helper.itemView.setSelected(selected.contains(item));
        helper.setVisible(R.id.say_hi_check, selected.contains(item));
    }
}
