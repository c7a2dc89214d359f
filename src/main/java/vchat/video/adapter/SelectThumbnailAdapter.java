/*
 * Displays a list of bitmaps, marks the single selected one, and reports taps to a listener
 * supplied at construction. Callers fill the list returned by getBitmaps. onBindViewHolder shows
 * the marker only where the position equals selectedPosition. A tap updates that field, notifies
 * the listener and rebinds every row.
 */
package vchat.video.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vchat.video.R;

public class SelectThumbnailAdapter extends RecyclerView.Adapter<SelectThumbnailAdapter.ViewHolder> {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Starts at 0, so the first bitmap is marked before any tap.
     */
    private int selectedPosition = 0;
    private OnClickListener clickListener;

    public SelectThumbnailAdapter(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the backing list itself; after changing it, callers must notify the adapter for the
     * rows to update.
     */
    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bitmap bitmap = bitmaps.get(position);
        holder.imageView.setImageBitmap(bitmap);
        holder.rect.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // The listener is called without a null check, so the constructor argument must not be
        // null. Tapping row 2 sets selectedPosition to 2, and the full rebind moves the marker
        // from the previously marked row to row 2.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            clickListener.onBitmapSelected(bitmap);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_select_thumbnail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ImageView rect;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            rect = itemView.findViewById(R.id.rect);
        }
    }

    public interface OnClickListener {
        void onBitmapSelected(Bitmap bitmap);
    }
}
