/*
 * Backs a chat RecyclerView with one mutable list of Message items, whose rows are created and
 * bound by an AdapterDelegatesManager holding the delegates registered in the constructor. Every
 * click a delegate reports is forwarded to a single MessageListener supplied by the host. The code
 * treats index 0 as a MessageTempHeader slot and index 1 as a MessageLoading slot. setHeaderHeight
 * and onLoadOldMessages address those indexes directly, older history is spliced in right after
 * them, and new or sending messages are appended at the end.
 */
package com.lanvaza.plant.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.pojo.MessageLoading;
import com.lanvaza.plant.model.pojo.MessageTempHeader;
import com.lanvaza.plant.view.adapter.adapterdelegate.message.MessageLoadingDelegate;
import com.lanvaza.plant.view.adapter.adapterdelegate.message.MessagePhotoDelegate;
import com.lanvaza.plant.view.adapter.adapterdelegate.message.MessagePhotoMeDelegate;
import com.lanvaza.plant.view.adapter.adapterdelegate.message.MessageTempHeadDelegate;
import com.lanvaza.plant.view.adapter.adapterdelegate.message.MessageTextDelegate;
import com.lanvaza.plant.view.adapter.adapterdelegate.message.MessageTextMeDelegate;
import com.lanvaza.plant.view.adapter.adapterdelegate.message.SystemMessageDelegate;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * The view-type ints this manager hands out only mean something to the manager itself, which
     * is why holder creation and binding are routed back through it as well.
     */
    private AdapterDelegatesManager<List<Message>> delegatesManager;
    /**
     * Owned by the adapter: update copies into it rather than keeping the caller's list, and the
     * photo callbacks hand this same live list to the listener, so reported positions index into
     * it.
     */
    private List<Message> messages;
    private MessageListener listener;

    public MessageAdapter(MessageListener listener) {
        this.messages = new ArrayList<>();
        this.listener = listener;
        delegatesManager = new AdapterDelegatesManager<>();

        MessageTextDelegate messageTextDelegate = new MessageTextDelegate();
        // The plain text delegate only reports contact-detail taps, and the method reference
        // forwards the id to the host unchanged.
        messageTextDelegate.setListener(listener::seeContactDetail);
        MessageTextMeDelegate messageTextMeDelegate = new MessageTextMeDelegate();
        messageTextMeDelegate.setListener(new MessageTextMeDelegate.MessageTextMeListener() {
            @Override
            public void seeMyHomePage(String uid) {
                listener.seeMyHomePage(uid);
            }

            @Override
            public void onResendMsg(Message message, int position) {
                listener.onResendMsg(message, position);
            }
        });

        // Each addDelegate call registers one delegate with the manager, which later asks its
        // delegates whether they handle a given item in order to pick that row's view type.
        delegatesManager.addDelegate(new MessageLoadingDelegate());
        delegatesManager.addDelegate(new MessageTempHeadDelegate());
        delegatesManager.addDelegate(messageTextDelegate);
        delegatesManager.addDelegate(messageTextMeDelegate);
        delegatesManager.addDelegate(new MessagePhotoDelegate(new MessagePhotoDelegate.MessagePhotoListener() {
            @Override
            public void onPreviewPhoto(View view, int position) {
                // Passes the adapter's own list together with the delegate's position, so the host
                // can page through photos in context; the position counts header and loading rows
                // too.
                listener.onPreviewPhoto(view, messages, position);
            }

            @Override
            public void seeContactDetail(String contactId) {
                listener.seeContactDetail(contactId);
            }
        }));
        delegatesManager.addDelegate(new MessagePhotoMeDelegate(new MessagePhotoMeDelegate.MessagePhotoMeListener() {
            @Override
            public void onPreviewPhoto(View view, int position) {
                listener.onPreviewPhoto(view, messages, position);
            }

            @Override
            public void onResendMsg(Message message, int position) {
                listener.onResendMsg(message, position);
            }

            @Override
            public void seeMyHomePage(String uid) {
                listener.seeMyHomePage(uid);
            }
        }));
        delegatesManager.addDelegate(new SystemMessageDelegate());
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are replaced
     * wholesale and every row is rebound.
     */
    public void update(List<Message> aMessages) {
        if (aMessages != null) {
            messages.clear();
            messages.addAll(aMessages);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends at the end, so after the add the new row sits at size minus one; for example, 7 rows
     * become 8 and row 7 is announced.
     */
    public void trySendingMessage(Message reEditMsg) {
        messages.add(reEditMsg);
        notifyItemInserted(messages.size() - 1);
    }

    //1.1 发送完成 取消对应本地消息的发送状态
    public void endSendMessage(Message sentMsg) {
        Message.MessageDisplay sentMsgDisplay= sentMsg.getDisplay();
        for (Message message : messages) {
            Message.MessageDisplay tryMsgDisplay = message.getDisplay();
            // Items without a display cannot be matched and are skipped instead of dereferenced.
            if (tryMsgDisplay == null) {
                continue;
            }
            if (sentMsgDisplay.getLocalUniqId().equals(tryMsgDisplay.getLocalUniqId())) {
                int position = messages.indexOf(message);
                tryMsgDisplay.setSending(false);
                notifyItemChanged(position);
                break;
            }
        }
    }

    //1.2 接收消息 把消息添加到消息列表中
    public void addNewMessage(Message message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    //2 再次获取进行加载消息 把消息添加到message的index 2的位置使其在正确的位置上
    public void onLoadOldMessages(List<Message> messages) {
        Message loading = this.messages.get(1);
        if (loading instanceof MessageLoading) {
            ((MessageLoading) loading).setShowLoading(false);
        }
        this.messages.addAll(2, messages);
        this.notifyDataSetChanged();
    }

    /**
     * 显示加载数据
     */
    public void showLoading() {
        // Only the first MessageLoading found is switched on and refreshed; if none is present,
        // nothing changes.
        for (Message message : messages) {
            if (message instanceof MessageLoading) {
                int position = this.messages.indexOf(message);
                ((MessageLoading) message).setShowLoading(true);
                this.notifyItemChanged(position);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type, creation and binding all pass the same list to the manager, so a position
        // resolves to the same delegate at every step.
        return delegatesManager.getItemViewType(messages, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(messages, position, holder);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface MessageListener {
        void seeContactDetail(String contactId);

        void seeMyHomePage(String contactId);

        void onPreviewPhoto(View view, List<Message> messages, int position);

        void onResendMsg(Message message, int finalPosition);
    }

    /**
     * Acts only when row 0 is a MessageTempHeader; isNotifyItem chooses a single-row refresh over
     * a full rebind.
     */
    public void setHeaderHeight(int headerHeight, boolean isNotifyItem) {
        if (messages != null && !messages.isEmpty()) {
            Message messageTempHeader = messages.get(0);
            if (messageTempHeader instanceof MessageTempHeader) {
                ((MessageTempHeader) messageTempHeader).setHeaderHeight(headerHeight);
                if (isNotifyItem) {
                    MessageAdapter.this.notifyItemChanged(0);
                } else {
                    MessageAdapter.this.notifyDataSetChanged();
                }
            }
        }
    }
}
