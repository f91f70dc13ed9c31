/*
 * Backs a list that puts a search field above the members of a plan group, with each member row
 * showing an avatar, a name and a mark for whether that member is already in the plan. update
 * copies in the group members and current plan participants, and text typed in the search row is
 * passed to the superclass's search. Row count and row items come from the superclass's display
 * list or its search result indexes. Adapter position 0 is always the search row, so participant
 * rows map to list index position minus one throughout. Sticky letter headers and the sidebar
 * section indexer both read the group member list in order, and getSections must run before the
 * two section lookups, which read the maps it fills.
 */
package com.lanvaza.plant.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.utils.AbsSimpleSearchAdapter;
import com.lanvaza.plant.view.widget.sidebar.RecyclerSectionIndexer;
import com.lanvaza.plant.view.widget.sidebar.Section;
import com.lanvaza.utils.PinyinUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlanParticipantsAdapter
        extends AbsSimpleSearchAdapter<RecyclerView.ViewHolder, PlantUser>
        implements StickyRecyclerHeadersAdapter<PlanParticipantsAdapter.HeadViewHolder>,
        RecyclerSectionIndexer {
    /**
     * Row kinds: position 0 is the search bar, positions below the item count are participants,
     * and TYPE_EMPTY covers any other position with a bare View.
     */
    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_PARTICIPANT = 1;
    private static final int TYPE_EMPTY = 2;
    /**
     * Members already in the plan; used only to pick each row's check mark and click action.
     */
    private List<PlantUser> mPlanParticipants;
    /**
     * All group members in the order given to update; headers and sections index it directly with
     * position - 1.
     */
    private List<PlantUser> mPlanGroupParticipants;
    private PlanParticipantListener mListener;
    private LayoutInflater mInflater;
    private List<PlantUser> searchList;
    /**
     * Filled by getSections: sectionOfPosition maps adapter position to section index, and
     * positionOfSection maps section index to the first adapter position in that section; both
     * stay null until resetSectionCache runs.
     */
    private SparseIntArray sectionOfPosition;
    private SparseIntArray positionOfSection;
    private List<Section> sections;

    public PlanParticipantsAdapter(Context context, PlanParticipantListener listener) {
        this.mListener = listener;
        mPlanParticipants = new ArrayList<>();
        mPlanGroupParticipants = new ArrayList<>();
        searchList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void update(final List<PlantUser> planGroupParticipants,
                       final List<PlantUser> planParticipants) {
        // A null for either list keeps the previous contents and rows unchanged.
        if (planParticipants == null || planGroupParticipants == null) {
            return;
        }
        // Copying into the adapter's own lists means later changes to the caller's lists do not
        // alter the rows until the next update.
        mPlanParticipants.clear();
        mPlanParticipants.addAll(planParticipants);
        mPlanGroupParticipants.clear();
        mPlanGroupParticipants.addAll(planGroupParticipants);
        searchList.clear();
        searchList.addAll(planGroupParticipants);
        notifyDataSetChanged();
        super.update(mPlanGroupParticipants, searchList);
    }

    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return TYPE_SEARCH;
        } else if (position < getItemCount()) {
            return TYPE_PARTICIPANT;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public long getHeaderId(final int position) {
        long headerId = -1;
        // Headers appear only outside search mode and only at participant positions; the search
        // row and other positions get -1. Rows share a header when their initials hash alike, e.g.
        // two members whose py starts with "z" both get "z".hashCode(), which is 122.
        if (!isSearchMode() && position > 0 && position < getItemCount()) {
            //因为searchbar占用了position.
            PlantUser user = mPlanGroupParticipants.get(position - 1);
            String letter = getMemberPyInitial(user);
            headerId = letter.hashCode();
        }
        return headerId;
    }

    @NonNull
    private String getMemberPyInitial(@NonNull PlantUser user) {
        String py = user.getPy();
        String initial;
        if (!TextUtils.isEmpty(py)) {
            initial = py.substring(0, 1);
        } else {
            initial = "#";
        }
        return initial;
    }

    @Override
    public HeadViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_plan_participant_header, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final HeadViewHolder holder, final int position) {
        // Offset by one for the search row, then upper-cased with the default locale, e.g. "z" is
        // shown as "Z".
        PlantUser user = mPlanGroupParticipants.get(position - 1);
        holder.text.setText(getMemberPyInitial(user).toUpperCase(Locale.getDefault()));
    }

    @Override
    public int getItemCount() {
        // One extra row for the search bar. In search mode with a result index array, the count is
        // the number of matches plus one, e.g. 3 matches give 4 rows; otherwise it is the display
        // list size plus one, so an empty list still shows the search row.
        int result = mDisplayList.size() + 1;
        if (isSearchMode() && indexesSearchResult != null) {
            result = indexesSearchResult.length + 1;
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_SEARCH:
                view = mInflater.inflate(R.layout.item_plan_participant_search, parent, false);
                viewHolder = new SearchViewHolder(view);
                break;
            case TYPE_PARTICIPANT:
                view = mInflater.inflate(R.layout.item_plan_participant, parent, false);
                viewHolder = new ParticipantViewHolder(view);
                break;
            case TYPE_EMPTY:
            default:
                // Any unknown type falls back to an empty placeholder View with no layout.
                view = new View(parent.getContext());
                viewHolder = new EmptyViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only participant rows are bound; the search row keeps its EditText state and empty rows
        // have nothing to fill.
        if (holder instanceof ParticipantViewHolder) {
            final PlantUser participant = getItem(position - 1);
            // Membership is found by comparing ids in a linear scan of the plan list, and is
            // captured once so the click handler acts on the state shown when the row was bound.
            final boolean isPlanParticipant = isPlanParticipant(participant.get_id());
            ParticipantViewHolder vh = (ParticipantViewHolder) holder;
            vh.checkMark.setImageResource(isPlanParticipant ? R.drawable.ic_circle_done_green
                                                            : R.drawable.circle_gray);
            vh.name.setText(participant.getName());
            Picasso.with(vh.avatar.getContext())
                    .load(participant.getAvatarUrl())
                    .transform(new CircleTransformation())
                    .into(vh.avatar);
            // A click toggles membership: a member already in the plan requests removal, any other
            // requests addition. Nothing here edits mPlanParticipants, so the mark changes only
            // after a later update call.
            vh.itemView.setOnClickListener(v -> {
                if (isPlanParticipant) {
                    mListener.requestDelParticipant(participant);
                } else {
                    mListener.requestAddParticipant(participant);
                }
            });
        }
    }

    @Override
    public List getSections() {
        resetSectionCache();

        int len = getItemCount();
        if (len < 1) {
            return sections;
        }
        // Walks participant positions from 1 and groups consecutive members by the first-spell
        // letter of their name, so a letter that recurs after a different one starts a new
        // section.
        for (int i = 1; i < len; i++) {
            PlantUser user = mPlanGroupParticipants.get(i - 1);
            String letter = PinyinUtil.converterToFirstSpell(user.getName());
            // section is the index of the last section, or 0 when none exist yet. Example with
            // letters A, A, B at positions 1 to 3: position 1 finds no sections, adds A and maps
            // section 0 to position 1; position 2 matches A and stays in section 0; position 3
            // differs, adds B and maps section 1 to position 3. sectionOfPosition ends as 1→0,
            // 2→0, 3→1.
            int section = sections.size() == 0 ? 0 : sections.size() - 1;
            if (section < sections.size()) {
                if (!sections.get(section).letter.equals(letter)) {
                    sections.add(new Section(letter));
                    positionOfSection.put(++section, i);
                }
            } else if (section == 0) {
                sections.add(new Section(letter));
                positionOfSection.put(section, i);
            }
            sectionOfPosition.put(i, section);
        }

        return sections;
    }

    @Override
    public int getPositionForSection(final int sectionIndex) {
        // SparseIntArray returns 0 for a key never put, so an unknown section index maps to
        // position 0, the search row.
        return positionOfSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(final int position) {
        // Position 0 and positions past the last participant fall back to section 0.
        return sectionOfPosition.get(position);
    }

    /**
     * Creates each collection on first use and empties it on later calls, reusing the same
     * instances.
     */
    private void resetSectionCache() {
        if (sections == null) {
            sections = new ArrayList<>();
        }
        if (sections.size() > 0) {
            sections.clear();
        }

        if (sectionOfPosition == null) {
            sectionOfPosition = new SparseIntArray();
        }

        if (sectionOfPosition.size() > 0) {
            sectionOfPosition.clear();
        }

        if (positionOfSection == null) {
            positionOfSection = new SparseIntArray();
        }

        if (positionOfSection.size() > 0) {
            positionOfSection.clear();
        }
    }

    private boolean isPlanParticipant(@NonNull final String participantId) {
        boolean isPlanParticipant = false;
        for (PlantUser participant : mPlanParticipants) {
            if (participantId.equals(participant.get_id())) {
                isPlanParticipant = true;
                break;
            }
        }
        return isPlanParticipant;
    }

    @Override
    public String getName(final int index) {
        // index refers to mSearchList, the superclass's list, not to an adapter position.
        PlantUser user = mSearchList.get(index);
        return user.getName();
    }

    @Override
    public String getPinYin(final int index) {
        PlantUser user = mSearchList.get(index);
        return user.getPinyin();
    }

    @Override
    public String getPy(final int index) {
        PlantUser user = mSearchList.get(index);
        return user.getPy();
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        HeadViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.letter);
        }
    }

    /**
     * Non-static so the watcher can call the enclosing adapter's search.
     */
    private class SearchViewHolder extends RecyclerView.ViewHolder {
        EditText search;

        SearchViewHolder(View itemView) {
            super(itemView);
            search = (EditText) itemView.findViewById(R.id.search);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s,
                                              final int start,
                                              final int count,
                                              final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s,
                                          final int start,
                                          final int before,
                                          final int count) {
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // Every edit reruns search with the full current text, including empty text
                    // when the field is cleared.
                    PlanParticipantsAdapter.this.search(s.toString());
                }
            });
        }
    }

    private static class ParticipantViewHolder extends RecyclerView.ViewHolder {
        ImageView checkMark;
        ImageView avatar;
        TextView name;

        ParticipantViewHolder(View itemView) {
            super(itemView);
            checkMark = (ImageView) itemView.findViewById(R.id.check_mark);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives add or remove requests from row clicks.
     */
    public interface PlanParticipantListener {
        void requestAddParticipant(@NonNull PlantUser participant);

        void requestDelParticipant(@NonNull PlantUser participant);
    }
}
