/*
 * Lays out a horizontal row of overlapping round member avatars, optionally followed by a count
 * tile and a plus button. setAvatars defers its work with post so the row's measured width can be
 * read, then works out how many avatars fit and rebuilds every child. Taps on an avatar or the
 * count tile go to the listener's onClickAvatarLayout, and taps on the plus button go to
 * inviteMembers. The listener is read at tap time, so it can be set before or after setAvatars.
 */
package com.lanvaza.plant.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.DensityUtil;

import java.util.List;

public class MembersAvatarLayout extends LinearLayout {

    /**
     * May stay null; every click handler checks it before calling.
     */
    private MembersAvatarListener mListener;

    public MembersAvatarLayout(Context context) {
        this(context, null);
    }

    public MembersAvatarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MembersAvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnMemberAvatarListener(MembersAvatarListener listener) {
        mListener = listener;
    }

    public void setAvatars(List<PlantUser> memberList) {
        setAvatars(memberList, true);
    }

    /**
     * Each call clears and rebuilds all children, so repeated calls replace the row rather than
     * append to it.
     */
    public void setAvatars(final List<PlantUser> memberList, final boolean showAddButton) {
        // Posting runs the block after pending layout, when getWidth no longer returns 0 for a
        // freshly created view.
        post(() -> {
            removeAllViews();
            int width = getWidth();
            int avatarDimen = DensityUtil.dip2px(getContext(), 34);
            // Negative right margin makes neighbouring avatars overlap.
            int avatarMargin = DensityUtil.dip2px(getContext(), -7);
            int plusImageDimen = DensityUtil.dip2px(getContext(), 30);
            int plusImageMarginLeft = DensityUtil.dip2px(getContext(), 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarDimen, avatarDimen);
            params.setMargins(0, 0, avatarMargin, 0);
            LinearLayout.LayoutParams plusImageParams = new LinearLayout.LayoutParams(plusImageDimen, plusImageDimen);
            plusImageParams.setMargins(plusImageMarginLeft, 0, 0, 0);

            // The plus button's width and margin are always reserved, even when showAddButton is
            // false; each avatar takes its size plus its negative margin. If the converted sizes
            // come to 34, -7, 30 and 10 px on a 300 px row with no padding, max_count is (300 - 30
            // - 10) / 27 = 9.
            final int max_count = (width - plusImageDimen - plusImageMarginLeft - getPaddingLeft() - getPaddingRight()) / (avatarDimen + avatarMargin);
            boolean showNumberPlusTv;
            int actualShowAvatarCount;
            // When too many members would fit otherwise, the count tile takes one avatar slot.
            // With max_count 9 and 12 members, 8 avatars are shown and the tile reads "4+".
            if (memberList.size() > max_count) {
                showNumberPlusTv = true;
                actualShowAvatarCount = max_count - 1;
            } else {
                showNumberPlusTv = false;
                actualShowAvatarCount = memberList.size();
            }
            for (int i = 0; i < actualShowAvatarCount; i++) {
                RoundedImageView roundedImageView = new RoundedImageView(getContext());
                roundedImageView.setOval(true);
                roundedImageView.setBorderWidth(2f);
                roundedImageView.setBorderColor(Color.WHITE);
                Picasso.with(getContext())
                        .load(memberList.get(i).getAvatarUrl())
                        .resize(avatarDimen, avatarDimen)
                        .centerCrop()
                        .error(R.drawable.avatar_placeholder)
                        .placeholder(R.drawable.avatar_placeholder)
                        .into(roundedImageView);
                roundedImageView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClickAvatarLayout();
                    }
                });
                addView(roundedImageView, params);
            }
            if (showNumberPlusTv) {
                TextView tv = new TextView(getContext());
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setText((memberList.size() - actualShowAvatarCount) + "+");
                tv.setBackgroundResource(R.drawable.bg_number_plus);
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClickAvatarLayout();
                    }
                });
                // Reusing the avatar params gives the tile the same size and overlap as an avatar.
                addView(tv, params);
            }
            if (showAddButton) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(R.drawable.ic_plus_mint_bg);
                image.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.inviteMembers();
                    }
                });
                // Uses its own params so the button keeps a positive left gap instead of
                // overlapping.
                addView(image, plusImageParams);
            }
        });
    }

    public interface MembersAvatarListener {

        void inviteMembers();

        void onClickAvatarLayout();

    }
}
