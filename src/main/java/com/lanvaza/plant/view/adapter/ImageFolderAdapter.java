/*
 * Lists image folders with name, image count, cover image and a selection mark, and lets the user
 * pick one. A row click goes from FolderViewHolder.onClick, with the current adapter position, to
 * the callback built in onCreateViewHolder, which reports the folder to OnItemSelectListener and
 * then makes it the only selected folder. The selection change refreshes every row with the
 * UPDATE_SELECTION payload, and the payload overload of onBindViewHolder then updates only the
 * selection mark.
 */
package com.lanvaza.plant.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.model.pojo.MediaFolderModel;
import com.lanvaza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.FolderViewHolder> {

    /**
     * Payload sent with selection changes; any non-empty payload list takes the short bind path.
     */
    private static final String UPDATE_SELECTION = "update_selection";

    public interface OnItemSelectListener {
        void onSelect(MediaFolderModel folder);
    }

    private List<MediaFolderModel> list = new ArrayList<>();

    private OnItemSelectListener listener;

    public ImageFolderAdapter(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_folder, parent, false);
        // Nothing happens when no listener was given or the position matches no folder, so the
        // selection then stays as it was.
        return new FolderViewHolder(view, position -> {
            final MediaFolderModel folder = getItem(position);
            if (listener != null && folder != null) {
                listener.onSelect(folder);
                updateSelect(folder);
            }
        });
    }

    /**
     * Clears the flag on every folder before setting it on the chosen one, which comes from the
     * same list, so exactly one folder ends up selected.
     */
    private void updateSelect(MediaFolderModel selectFolder) {
        for (MediaFolderModel folder : list) {
            folder.setSelected(false);
        }
        selectFolder.setSelected(true);
        notifyItemRangeChanged(0, getItemCount(), UPDATE_SELECTION);
    }

    public void setFolderList(List<MediaFolderModel> list) {
        // Stores the caller's list itself rather than a copy, so selection changes are written to
        // the caller's folder objects.
        this.list = list;
        notifyDataSetChanged();
    }

    private MediaFolderModel getItem(int pos) {
        // Returns null for out-of-range positions, including -1, which getAdapterPosition gives
        // when a holder has no current position.
        return pos >= 0 && pos < list.size() ? list.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        MediaFolderModel model = getItem(position);
        if (model != null) {
            holder.name.setText(model.getName());
            holder.count.setText(String.valueOf(model.getCount()));
            final String imageUrl = model.getImageUrl();
            // The full bind loads the cover again through Picasso from the URL that
            // FileUtil.getDisplayUrl returns for the folder's image URL.
            Picasso.with(holder.imageView.getContext()).load(FileUtil.getDisplayUrl(imageUrl)).into(holder.imageView);
            holder.selected.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position, List<Object> payloads) {
        // With a payload, only the selection mark changes and the cover is not loaded again; an
        // empty payload list falls back to the full bind.
        if (!payloads.isEmpty()) {
            MediaFolderModel model = getItem(position);
            if (model != null) {
                holder.selected.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener listener;
        TextView name;
        TextView count;
        ImageView imageView;
        View selected;

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at click time, so it matches the adapter's current data
                // rather than the position at bind time.
                listener.onClick(getAdapterPosition());
            }
        }

        FolderViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            name = (TextView) itemView.findViewById(R.id.tv_name);
            count = (TextView) itemView.findViewById(R.id.tv_count);
            imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
            selected = itemView.findViewById(R.id.selected);
            itemView.setOnClickListener(this);
        }

        interface OnItemClickListener {
            void onClick(int position);
        }
    }
}
