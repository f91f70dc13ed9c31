/*
 * Feeds a RecyclerView whose row 0 is a search box and whose other rows are phone contacts, each
 * marked as an existing friend or offered an invite. Typing in the search box calls the inherited
 * search method, and rows then map through indexesSearchResult into mSearchList; otherwise they
 * read mContacts directly. Contacts are grouped under the uppercase first letter of their pinyin,
 * used both for sticky letter headers and for a sidebar index built by getSections. Callers must
 * pass data through update, which refills both lists and hands them to the base class.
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
import com.lanvaza.plant.model.Contact;
import com.lanvaza.plant.model.ContactInfo;
import com.lanvaza.plant.utils.AbsSimpleSearchAdapter;
import com.lanvaza.plant.view.widget.sidebar.RecyclerSectionIndexer;
import com.lanvaza.plant.view.widget.sidebar.Section;
import com.lanvaza.utils.PinyinUtil;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactFriendAdapter extends AbsSimpleSearchAdapter<RecyclerView.ViewHolder, ContactInfo>
        implements StickyRecyclerHeadersAdapter<ContactFriendAdapter.HeadViewHolder>,
        RecyclerSectionIndexer {

    /**
     * View types: 0 is the search row at position 0, 1 a contact row, 2 a blank row built from a
     * plain View.
     */
    private static final int TYPE_CONTACT = 1;
    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_EMPTY = 2;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Full contact list in the order given to update; row n reads index n - 1 when not searching.
     */
    private List<ContactInfo> mContacts;
    private ContactFriendListener mListener;

    /**
     * Copy of the same contacts handed to the base search class; the name and pinyin getters below
     * read from its mSearchList.
     */
    private List<ContactInfo> searchList;

    private List<Section> sections;
    /**
     * Section index to its first adapter row; filled by getSections.
     */
    private SparseIntArray positionOfSection;
    /**
     * Adapter row to its section index; filled by getSections.
     */
    private SparseIntArray sectionOfPosition;

    public ContactFriendAdapter(Context context, ContactFriendListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mListener = listener;
        this.mContacts = new ArrayList<>();
        this.searchList = new ArrayList<>();
    }

    /**
     * A null list is ignored and keeps the current rows; otherwise both lists are replaced by
     * copies of the new contacts.
     */
    public void update(List<ContactInfo> contacts) {
        if (contacts != null) {
            mContacts.clear();
            mContacts.addAll(contacts);
            searchList.clear();
            searchList.addAll(contacts);
            notifyDataSetChanged();
            super.update(mContacts,searchList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH;
        } else if (position < getItemCount()) {
            return TYPE_CONTACT;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_SEARCH:
                view = mInflater.inflate(R.layout.item_contact_friend_search, parent, false);
                viewHolder = new SearchViewHolder(view);
                break;
            case TYPE_CONTACT:
                view = mInflater.inflate(R.layout.item_contact_friend_invite, parent, false);
                viewHolder = new InviteContactViewHolder(view);
                break;
            default:
                viewHolder = new EmptyViewHolder(new View(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InviteContactViewHolder) {
            // Offset by one because row 0 is the search box.
            // In search mode, rows map through the search result indexes into mSearchList.
            ContactInfo contact = isSearchMode() && indexesSearchResult != null
                    ? mSearchList.get(indexesSearchResult[position - 1])
                    : mContacts.get(position - 1);
            InviteContactViewHolder inviteContactViewHolder = ((InviteContactViewHolder) holder);
            // Friends show their loaded avatar and a plain label; others show a letter badge and
            // an invite action.
            if (contact.isFriend()) {
                inviteContactViewHolder.defaultAvatarLayout.setVisibility(View.GONE);
                inviteContactViewHolder.avatar.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(contact.getAvatarUrl())
                        .into(inviteContactViewHolder.avatar);
                ((InviteContactViewHolder) holder).inviteContact.setText(mContext.getString(R.string.friend));
                // A reused row drops the invite of the one it showed before.
                ((InviteContactViewHolder) holder).inviteContact.setOnClickListener(null);
            } else {
                inviteContactViewHolder.defaultAvatarLayout.setVisibility(View.VISIBLE);
                inviteContactViewHolder.avatar.setVisibility(View.GONE);
                // The badge is the last character of the name in uppercase, so a name such as
                // "Wang Li" shows "I"; the name must not be empty.
                inviteContactViewHolder.lastName
                        .setText(String.valueOf(contact.getName().charAt(contact.getName().length() - 1))
                                .toUpperCase(Locale.getDefault()));
                ((InviteContactViewHolder) holder).inviteContact.setText(mContext.getString(R.string.action_invite));
                ((InviteContactViewHolder) holder).inviteContact.setOnClickListener(view
                        -> mListener.onInviteContact(contact));
            }
            ((InviteContactViewHolder) holder).contactName.setText(contact.getName());
            ((InviteContactViewHolder) holder).contactPhone.setText(contact.getPhone());
        }
    }

    /**
     * Text sources the base class searches on, all indexed into mSearchList rather than into
     * adapter rows.
     */
    @Override
    public String getName(int index) {
        ContactInfo contactInfo = mSearchList.get(index);
        return contactInfo.getName();
    }

    @Override
    public String getPinYin(int index) {
        ContactInfo contactInfo = mSearchList.get(index);
        return contactInfo.getPinyin();
    }

    @Override
    public String getPy(int index) {
        ContactInfo contactInfo = mSearchList.get(index);
        return contactInfo.getPy();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows outside a letter group (the search row, and every row in search mode) get -1;
        // others get the hash of their letter, so neighbouring contacts with the same letter share
        // one header.
        if (!isSearchMode() && position > 0 && position < getItemCount()) {
            Contact contact = mContacts.get(position - 1);
            return getPyInitial(contact).hashCode();
        }
        return -1;
    }

    @Override
    public ContactFriendAdapter.HeadViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_plan_participant_header, parent, false);
        return new ContactFriendAdapter.HeadViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ContactFriendAdapter.HeadViewHolder holder, int position) {
        // Row positions include the search row, hence the shift by one into mContacts.
        Contact contact = mContacts.get(position - 1);
        if (contact != null) {
            holder.text.setText(getPyInitial(contact).toUpperCase(Locale.getDefault()));
        }
    }

    @NonNull
    private String getPyInitial(@NonNull Contact contact) {
        // Falls back to "#" when no first spelling is produced for the name, so every contact
        // lands in some group.
        String pyInitial = PinyinUtil.converterToFirstSpell(contact.getName());
        return !TextUtils.isEmpty(pyInitial) ? pyInitial.toUpperCase(Locale.getDefault()) : "#";
    }

    /**
     * Rebuilds the section caches from mContacts on each call, opening a new section whenever a
     * row's letter differs from the last section's letter. With initials A, A, B in rows 1 to 3:
     * row 1 opens section 0 at row 1, row 2 stays in section 0, row 3 opens section 1 at row 3. A
     * letter that reappears after another one opens a second section, so the list is expected to
     * be sorted by letter.
     */
    @Override
    public List getSections() {
        resetSectionCache();
        int itemCount = getItemCount();
        if (itemCount < 1) return sections;
        for (int i = 1; i < itemCount; i++) {
            Contact contact = mContacts.get(i - 1);
            String pyInitial = getPyInitial(contact).toUpperCase(Locale.getDefault());
            int sectionIndex = 0;
            if (sections.size() != 0) {
                sectionIndex = sections.size() - 1;
            }
            if (sectionIndex < sections.size()) {
                if (!sections.get(sectionIndex).letter.equals(pyInitial)) {
                    sections.add(new Section(pyInitial));
                    sectionIndex++;
                    positionOfSection.put(sectionIndex, i);
                }
            } else {
                // Reached only for the first contact, when no section exists yet.
                if (sectionIndex == 0) {
                    sections.add(new Section(pyInitial));
                    positionOfSection.put(sectionIndex, i);
                }
            }
            sectionOfPosition.put(i, sectionIndex);
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // SparseIntArray returns 0 for an index never stored, so an unknown section maps to row 0.
        return positionOfSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Row 0, the search box, is never stored and so reads as section 0.
        return sectionOfPosition.get(position);
    }

    /**
     * Creates the caches lazily on first use and empties them otherwise, so stale sections from an
     * earlier list never mix in.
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

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the search row; in search mode the count
        // comes from the search results instead.
        int result = mDisplayList.size() + 1;
        if (isSearchMode() && indexesSearchResult != null) {
            result = indexesSearchResult.length + 1;
        }
        return result;
    }

    private static class InviteContactViewHolder extends RecyclerView.ViewHolder {
        private View defaultAvatarLayout;
        private TextView lastName;
        private ImageView avatar;
        private TextView contactName;
        private TextView contactPhone;
        private TextView inviteContact;

        InviteContactViewHolder(View itemView) {
            super(itemView);
            defaultAvatarLayout = itemView.findViewById(R.id.default_contact_avatar_layout);
            lastName = ((TextView) itemView.findViewById(R.id.last_name));
            contactName = ((TextView) itemView.findViewById(R.id.contact_name));
            contactPhone = (TextView) itemView.findViewById(R.id.contact_phone);
            inviteContact = (TextView) itemView.findViewById(R.id.invite_contact);
            avatar = ((ImageView) itemView.findViewById(R.id.contact_avatar));
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
        EditText search;

        SearchViewHolder(View itemView) {
            super(itemView);
            search = (EditText) itemView.findViewById(R.id.search);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit, including clearing the box, runs a new search with the full
                    // text.
                    search(editable.toString());
                }
            });
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        HeadViewHolder(View itemView) {
            super(itemView);
            this.text = (TextView) itemView.findViewById(R.id.letter);
        }
    }

    /**
     * Implemented by the screen to act when the user taps invite on a contact who is not yet a
     * friend.
     */
    public interface ContactFriendListener {
        void onInviteContact(ContactInfo contactInfo);
    }
}
