/*
 * Shows picture URLs in a RecyclerView followed by an add cell, with the cell count capped at
 * maxCount. Users reorder pictures by dragging and remove them with each cell's delete icon. The
 * constructor attaches an ItemTouchHelper whose callback lets only picture cells be dragged and
 * sends each move to swapItems. View type 1 is a picture cell at a position inside items, and type
 * 2 is the add cell after them. Taps on either kind are reported to the listener with the cell's
 * position at tap time.
 */
package vchat.common.widget.dynamic;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.R;

public class PublishDynamicAdapter extends RecyclerView.Adapter {
    /**
     * getItems returns this same list, so outside changes to it bypass the adapter's notify calls.
     */
    ArrayList<String> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private int maxCount = 9;

    public PublishDynamicAdapter(RecyclerView recyclerView) {
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(this);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Appends without checking maxCount. Pictures past the cap stay in items but get no cell.
     */
    public void addItems(List<String> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public int getPicCount() {
        return items.size();
    }

    public boolean hasItems() {
        return items != null && items.size() > 0;
    }

    /**
     * The add cell sits at index items.size(), so moves to or from it are ignored. The entry moves
     * and those between shift, as the move notice says: [a,b,c] with 0 and 2 becomes [b,c,a].
     */
    public void swapItems(int fromPosition, int toPosition) {
        if (fromPosition == items.size() || toPosition == items.size())
            return;
        String fromItem = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, fromItem);

        notifyItemMoved(fromPosition, toPosition);
    }


    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String url, boolean addImage);

        void onDeleteClick(int position, String url);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, 3 pictures give 4 cells with the add cell last, while 9 or more
        // pictures give 9 cells and no add cell.
        return items.size() < maxCount ? items.size() + 1 : maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past items.size() are the add cell: with 3 items, position 3 is type 2.
        return position > items.size() - 1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicItemViewHolder) {
            PicItemViewHolder itemViewHolder = (PicItemViewHolder) holder;
            itemViewHolder.picView.setImageUrl(items.get(position));
            // Reads the cell's position at tap time, since a delete or a move does not rebind the
            // other cells. A cell already removed has no position, and the delete is skipped.
            itemViewHolder.deleteView.setOnClickListener(l -> {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && current < items.size()) {
                    String url = items.get(current);
                    items.remove(current);
                    notifyItemRemoved(current);
                    // A full list keeps its cell count: the add cell, or a picture past maxCount,
                    // takes the last slot.
                    if (items.size() >= maxCount - 1) notifyItemInserted(maxCount - 1);
                    if (itemClickListener != null) {
                        itemClickListener.onDeleteClick(current, url);
                    }
                }
            });
        }
        // The third argument is true for a picture cell and false for the add cell, which also
        // reports an empty URL.
        holder.itemView.setOnClickListener(l -> {
            int current = holder.getAdapterPosition();
            if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(current, current<items.size()?items.get(current):"", holder instanceof PicItemViewHolder);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new PicItemViewHolder(parent);
        } else {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The add
            // cell needs no fields of its own.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_dynamic_add_pic_item, parent, false)) {
            };
        }
    }

    public static class PicItemViewHolder extends RecyclerView.ViewHolder {
        public FaceImageView picView;
        public ImageView deleteView;

        public PicItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_dynamic_imge_item, parent, false));
            picView = itemView.findViewById(R.id.pic);
            deleteView = itemView.findViewById(R.id.del_pic);
        }
    }

    public static class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

        private final PublishDynamicAdapter adapter;

        public ItemTouchHelperCallback(PublishDynamicAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only picture cells can start a drag, in any of four directions. The add cell can
            // still be a drop target, and swapItems ignores such moves.
            final int dragFlags = viewHolder instanceof PicItemViewHolder ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
            // Swiping is disabled, so onSwiped is left empty.
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Reports the move as done even when swapItems ignored it because the add cell was
            // involved.
            adapter.swapItems(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }
    }

}
