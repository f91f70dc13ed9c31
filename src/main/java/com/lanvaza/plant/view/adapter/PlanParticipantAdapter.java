/*
 * Lists the people taking part in a plan, each row showing a round avatar and a name. A row tap
 * goes to the listener: tapping one's own entry asks for one's own home page, and tapping anyone
 * else's asks for that friend's detail page.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.PlantAccountAgent;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.PlantUser;

import java.util.ArrayList;
import java.util.List;

public class PlanParticipantAdapter extends RecyclerView.Adapter<PlanParticipantAdapter.ParticipantViewHolder> {

    private Context mContext;
    private PlanParticipantListener mListener;
    private List<PlantUser> mParticipants;

    public PlanParticipantAdapter(Context context, PlanParticipantListener listener) {
        mContext = context;
        mListener = listener;
        mParticipants = new ArrayList<>();
    }

    /**
     * A null list is ignored; otherwise the adapter copies the entries into its own list and
     * redraws everything.
     */
    public void update(List<PlantUser> participants) {
        if (participants != null) {
            mParticipants.clear();
            mParticipants.addAll(participants);
            notifyDataSetChanged();
        }
    }

    @Override
    public ParticipantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_participanting_member, parent,
                false);
        return new ParticipantViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ParticipantViewHolder holder, int position) {
        final PlantUser plantUser = mParticipants.get(position);
        // Loads the avatar from its URL and crops it to a circle before it is shown.
        Picasso.with(mContext).load(plantUser.getAvatarUrl()).transform(new CircleTransformation()).into(holder.avatar);
        holder.name.setText(plantUser.getName());
        holder.itemView.setOnClickListener(view -> {
            // The participant's id is compared with the logged-in account's id each time the row
            // is tapped.
            if(!plantUser.get_id().equals(PlantAccountAgent.getInstance().getUserId())) {
                mListener.onEnterFriendDetail(plantUser);
            } else {
                mListener.seeMyHomePage(plantUser.get_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mParticipants.size();
    }


    /**
     * Caches the avatar and name views so each bind avoids another findViewById.
     */
    static class ParticipantViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView name;

        ParticipantViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Implemented by the host screen to open either a friend's detail page or one's own home page.
     */
    public interface PlanParticipantListener {
        void onEnterFriendDetail(PlantUser plantUser);

        void seeMyHomePage(String userId);
    }
}
