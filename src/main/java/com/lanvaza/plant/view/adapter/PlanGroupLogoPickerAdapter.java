/*
 * Backs a RecyclerView whose first row is an album-picking tile, followed by one thumbnail per
 * PlanGroupLogo, so logo i sits at adapter position i + 1. setLogoUrls replaces the list and the
 * highlighted position. onBindViewHolder loads each thumbnail with Picasso, shows border and
 * shadow only on the selected position, and wires clicks to the onPlanGroupLogoPickerListener. A
 * logo click moves the selection, reports the chosen PlanGroupLogo, then rebinds every row so the
 * old highlight disappears.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.model.PlanGroupLogo;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanGroupLogoPickerAdapter extends RecyclerView.Adapter {
    private static final int TYPE_FROM_ALBUM = 1;
    private static final int TYPE_LOGO = 2;
    private static final int TYPE_TEMP = 3;
    private Context mContext;
    private List<PlanGroupLogo> mPlanGroupLogoUrls;
    private onPlanGroupLogoPickerListener mListener;
    private LayoutInflater mInflate;
    private int lastPosition = -1;
    /**
     * Adapter position of the highlighted logo, counting the album tile, so it is one more than
     * the logo's list index; -1 highlights nothing.
     */
    private int selectPosition = -1;

    public PlanGroupLogoPickerAdapter(Context context, onPlanGroupLogoPickerListener listener) {
        mContext = context;
        mListener = listener;
        mPlanGroupLogoUrls = new ArrayList<>();
        mInflate = LayoutInflater.from(mContext);
    }

    /**
     * A null list is ignored, leaving data and selection untouched. selectPosition is an adapter
     * position: to highlight the first logo pass 1, not 0.
     */
    public void setLogoUrls(List<PlanGroupLogo> logoUrls, int selectPosition) {
        if (logoUrls != null) {
            this.selectPosition = selectPosition;
            mPlanGroupLogoUrls.clear();
            mPlanGroupLogoUrls.addAll(logoUrls);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Position 0 is always the album tile and every other in-range position is a logo; only
        // positions at or past getItemCount fall through to TYPE_TEMP, which gets a bare View.
        if (position == 0) {
            viewType = TYPE_FROM_ALBUM;
        } else if (position < getItemCount()) {
            viewType = TYPE_LOGO;
        } else {
            viewType = TYPE_TEMP;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_FROM_ALBUM) {
            View view = mInflate.inflate(R.layout.item_album, parent, false);

            viewHolder = new AlbumViewHolder(view);
        } else if (viewType == TYPE_LOGO) {
            View view = mInflate.inflate(R.layout.item_select_plan_group_logo, parent, false);

            viewHolder = new LogoViewHolder(view);
        } else {
            viewHolder = new EmptyViewHolder(new View(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            albumViewHolder.itemView.setOnClickListener(view -> mListener.onSelectFromAlbum());
        } else if (holder instanceof LogoViewHolder) {
            LogoViewHolder logoViewHolder = (LogoViewHolder) holder;
            // position - 1 skips the album tile; thumbnails are decoded at 70dp square and cropped
            // to fill it.
            Picasso.with(mContext).load(mPlanGroupLogoUrls.get(position - 1).getThumbnailUrl()).resize(DensityUtil.dip2px(mContext, 70), DensityUtil.dip2px(mContext, 70)).centerCrop().into(logoViewHolder.logo);
            logoViewHolder.itemView.setOnClickListener(view -> {
                // The position is read at click time, not captured at bind time, because rows can
                // shift after binding; NO_POSITION means the holder is no longer tied to an item,
                // so the click is dropped.
                int currentPosition = logoViewHolder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                selectPosition = currentPosition;
                mListener.onItemClick(mPlanGroupLogoUrls.get(selectPosition - 1));
                // The full rebind is what clears the border and shadow on the previously selected
                // row.
                notifyDataSetChanged();
            });
            logoViewHolder.border.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
            logoViewHolder.shadow.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
            // With 3 logos getItemCount is 4, so only position 3 (logo index 2) gets the 20dp
            // right margin; others are reset to 0 because a recycled holder may still carry it.
            boolean isLastPosition = position == getItemCount() - 1;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            if (isLastPosition) {
                marginLayoutParams.rightMargin = DensityUtil.dip2px(mContext, 20);
            } else {
                marginLayoutParams.rightMargin = 0;
            }
            holder.itemView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the album tile, so an empty list still shows one row.
        return mPlanGroupLogoUrls.size() + 1;
    }

    public interface onPlanGroupLogoPickerListener {
        void onSelectFromAlbum();

        void onItemClick(PlanGroupLogo planGroupLogo);
    }

    private static class AlbumViewHolder extends RecyclerView.ViewHolder {

        AlbumViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class LogoViewHolder extends RecyclerView.ViewHolder {
        private ImageView logo;
        private View border;
        private View shadow;

        LogoViewHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.logo);
            border = view.findViewById(R.id.border);
            shadow = view.findViewById(R.id.tab_shadow);
        }
    }
}
