/*
 * Shows log entries in a list, one TextView row each with the entry's time and status. setLogs
 * replaces the whole list, keeping the tail when maxCount is positive, and redraws everything.
 */
package vchat.common.log.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.log.bean.LogContent;
import vchat.common.log.bean.LogInfo;

/**
 * Lists the entries of the log file, one line each: time and status. A maxCount above zero keeps
 * only the last maxCount entries; -1 shows all.
 */
public class LogDisplayAdapter extends RecyclerView.Adapter<LogDisplayAdapter.Holder> {
    private final Context context;
    private final int maxCount;
    private final List<LogContent> logs = new ArrayList<>();

    public LogDisplayAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setLogs(List<LogContent> res) {
        logs.clear();
        if (res != null) {
            // With maxCount 100 and 250 entries, from is 150, so entries 150 to 249 show. With 30
            // entries, max(0, -70) is 0, so all show. A maxCount of 0 or -1 shows every entry.
            int from = maxCount > 0 ? Math.max(0, res.size() - maxCount) : 0;
            // addAll copies the entries out of the subList view, so later changes to res do not
            // reach logs.
            logs.addAll(res.subList(from, res.size()));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated from a layout file.
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LogContent content = logs.get(position);
        LogInfo info = content == null ? null : content.getLogInfo();
        // A null entry, or one without LogInfo, shows as an empty row; a null time or status
        // prints as "null" through string concatenation.
        holder.text.setText(info == null ? "" : info.getTime() + " " + info.getStatus());
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
