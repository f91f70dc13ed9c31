/*
 * Loads the user from getUserMe and a paged list of activity messages for one contact, for a home
 * page screen. initData zips the user request with page 1, fills the name and avatar fields and
 * stores the messages. loadMoreActivities appends later pages while hasMore is true. When a page
 * returns fewer than ContactLogic.LIMIT items, a built "joinPlant" message dated at the user's
 * creation time is appended as the end of the list.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.Message;
import com.lanvaza.plant.model.MessageActionType;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.plant.view.fragment.ImageFolderFragment;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MyHomePageViewModel extends BaseViewModel {

    public ObservableField<String> nameObservable;
    public ObservableField<String> avatarObservable;

    private String mContactId;
    private PlantUser mPlantUser;
    /**
     * True only while the last page was full. It starts false, so loadMoreActivities does nothing
     * until initData succeeds.
     */
    private boolean hasMore;

    /**
     * The accumulated list; it is passed to the listener as this same instance, not a copy.
     */
    private List<Message> messages;

    private ContactLogic mContactLogic;
    private PlantUserLogic mPlantUserLogic;

    private MyHomePageListener mListener;
    private BaseActivity mContext;

    public MyHomePageViewModel(BaseActivity context, MyHomePageListener listener, String contactId) {
        this.mContext = context;
        this.mListener = listener;
        this.mContactId = contactId;
        this.messages = new ArrayList<>();
        this.mContactLogic = new ContactLogic();
        this.mPlantUserLogic = new PlantUserLogic();

        this.nameObservable = new ObservableField<>();
        this.avatarObservable = new ObservableField<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    private void initData() {
        // zip waits for both requests. The combiner runs before observeOn, so its field updates
        // happen on the thread that delivers the later result.
        Observable.zip(mPlantUserLogic.getUserMe(),
                mContactLogic.getContactsRecentActivities(mContactId, 1),
                (plantUser, recentMessages) -> {
                    nameObservable.set(plantUser.getName());
                    avatarObservable.set(plantUser.getAvatarUrl());
                    messages.clear();
                    messages.addAll(recentMessages);
                    mPlantUser = plantUser;
                    // A page with at least LIMIT items is taken as possibly followed by more. A
                    // shorter page ends the list, which is when the join message is added.
                    hasMore = messages.size() >= ContactLogic.LIMIT;
                    if(!hasMore) {
                        messages.add(generateJoinPlantMessage(plantUser.getCreated()));
                    }
                    // The return value is unused; the emission only triggers onMessageLoaded,
                    // which reads the messages field.
                    return null;
                }).observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> Logger.e(ImageFolderFragment.TAG, throwable.getMessage(), throwable))
        .doOnNext(result -> mListener.onMessageLoaded(messages))
        .subscribe(new EmptyObserver());

    }

    /**
     * Builds a local message with no server data beyond the date, using joinPlant for both the
     * translation key and the action.
     */
    private Message generateJoinPlantMessage(Date created) {
        Message message = new Message();
        Message.MessageDisplay messageDisplay = new Message.MessageDisplay();
        messageDisplay.setTranslationKey(MessageActionType.joinPlant.toString());
        message.setCreated(created);
        message.setDisplay(messageDisplay);
        message.setAction(MessageActionType.joinPlant.name());
        return message;
    }

    /**
     * The caller chooses the page number. mPlantUser is non-null here because hasMore can only
     * become true inside initData.
     */
    public void loadMoreActivities(int page) {
        if(hasMore) {
            mContactLogic.getContactsRecentActivities(mContactId, page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(ImageFolderFragment.TAG, throwable.getMessage(), throwable))
                    .doOnNext(recentMessages -> {
                        messages.addAll(recentMessages);
                        hasMore = recentMessages.size() >= ContactLogic.LIMIT;
                        if (!hasMore) {
                            messages.add(generateJoinPlantMessage(mPlantUser.getCreated()));
                        }
                        // The listener gets only the new page, without the join message, although
                        // the join message is added to messages.
                        mListener.onLoadMore(recentMessages);
                    }).subscribe(new EmptyObserver());
        }
    }

    public void onClickBack(View view) {
        mContext.finish();
        // Passing 0 for both animations closes the screen without a transition.
        mContext.overridePendingTransition(0,0);
    }

    /**
     * Binds the "avatarUrl" attribute, loading the image with Picasso and cropping it to a circle.
     */
    @BindingAdapter("avatarUrl")
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        Picasso.with(imageView.getContext()).load(avatarUrl).transform(new CircleTransformation()).into(imageView);
    }

    public interface MyHomePageListener {
        void onMessageLoaded(List<Message> messages);
        void onLoadMore(List<Message> messages);
    }
}
