/*
 * Shows a horizontal row of home tabs built from configured tab entries and lets the user pick
 * one. When no entries are given, the constructor falls back to a single checked tab on channel 1.
 * It then swaps that channel's title between "列表" and "推荐" according to the config manager's force
 * flag. Binding styles each tab by its isChecked flag. A click on an unchecked tab reports the
 * tab's channel to the ItemClick listener, moves the checked flag to that tab and rebinds all
 * rows.
 */
package vchat.contacts.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;
import vchat.contacts.R;

public class UserHomeTabAdapter extends RecyclerView.Adapter<UserHomeTabAdapter.UserHomeTabViewHolder> {
    private final Context context;
    private final List<ConfigInfo.UserHomeTab> tabs;
    private int selectedPosition;
    public ItemClick itemClickListener;

    private static final int smallPaddingTop = SizeUtils.dp2px(2f);
    private static final int smallPaddingBottom = SizeUtils.dp2px(8f);
    private static final int largePaddingEnd = SizeUtils.dp2px(24f);

    /**
     * A null or empty list is replaced by a new one-tab list. A non-empty list is kept as given,
     * so the tab objects in it are edited in place by later title changes and clicks.
     */
    public UserHomeTabAdapter(Context _context, List<ConfigInfo.UserHomeTab> data) {
        context = _context;
        if (data == null || data.isEmpty()) {
            tabs = new ArrayList<>();
            ConfigInfo.UserHomeTab tab = new ConfigInfo.UserHomeTab();
            if(isListMode())
                tab.title = "列表";
            else
                tab.title = context.getResources().getString(R.string.common_text_recommend);

            tab.isChecked = true;
            tab.channel = 1;
            tabs.add(tab);
        } else {
            tabs = data;
        }
        updateChannelTitle(ConfigManager.getInstance().getForceFlag());
    }
    /**
     * Only channel-1 tabs whose title is exactly one of the two literals are renamed. The method
     * returns after the first rename, so at most one tab changes per call. A title taken from the
     * string resource that matches neither literal is left as it is.
     */
    public void updateChannelTitle(Boolean forceFlag){
        for (int i = 0; i < tabs.size(); i++) {
            if(tabs.get(i).channel==1) {
                if(forceFlag&&tabs.get(i).title.equals("列表")){
                    tabs.get(i).title = "推荐";
                    return;
                }
                if(!forceFlag&&tabs.get(i).title.equals("推荐")){
                    tabs.get(i).title = "列表";
                    return;
                }
            }
        }
    }

    @NonNull
    @Override
    public UserHomeTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_home_tab, null);
        return new UserHomeTabViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHomeTabViewHolder holder, final int position) {
        ConfigInfo.UserHomeTab tab = tabs.get(position);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.textView.getLayoutParams();
        holder.textView.setText(tab.title);
        // The checked tab gets 18sp bold dark text with the underline drawable and no top padding.
        // Unchecked tabs get 15sp grey text with 2dp top padding. Both keep the 24dp end padding
        // that spaces the tabs apart.
        if (tab.isChecked) {
            holder.textView.getPaint().setFakeBoldText(true);
            holder.textView.setTextSize(18f);
            holder.textView.setPadding(0, 0, largePaddingEnd, 0);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.top_tab_selected_line);
            holder.textView.setTextColor(ContextCompat.getColorStateList(context, R.color.color_363636));
        } else {
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.setTextSize(15f);
            holder.textView.setPadding(0, smallPaddingTop, largePaddingEnd, 0);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.textView.setTextColor(ContextCompat.getColorStateList(context, R.color.color_7A7A7A));
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already checked does nothing, so the listener fires
                // only when the selection really changes.
                if (tabs.get(position).isChecked) {
                    return;
                }
                selectedPosition = position;

                // The listener is called before the checked flags move, so during the callback the
                // previous tab is still marked as checked.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tabs.get(position).channel);
                }
                // Exactly one tab is left checked. notifyDataSetChanged rebinds every row, so both
                // the old and the new tab restyle.
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).isChecked = i == position;
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setItemClickListener(ItemClick _itemClickListener) {
        itemClickListener = _itemClickListener;
    }

    private boolean isListMode() {
        return false;
    }

    @Override
    public int getItemCount() {
        if (tabs == null) {
            return 0;
        }
        return tabs.size();
    }

    class UserHomeTabViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public UserHomeTabViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tab_view);
        }
    }

    /**
     * Receives the channel value of the clicked tab, not its position in the list.
     */
    public interface ItemClick {
        void onItemClick(int _channel);
    }
}
