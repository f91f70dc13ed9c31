/*
 * Backs the add-friend screen: it looks up a typed email or phone number, shows either the match
 * or a no-result state, and sends a contact request or an invite through WXAgent. Layouts bind to
 * the public Observable fields. searchUsers picks the lookup by input format, and
 * renderSearchResult fills the result card and stores the response. onClickAddView later reads
 * that stored response, so adding works only after a search has returned. Every network result
 * moves to the main thread before any field or listener is touched, and errors are logged in
 * doOnError.
 */
package com.lanvaza.plant.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanvaza.plant.R;
import com.lanvaza.plant.agent.WXAgent;
import com.lanvaza.plant.common.picassotransform.CircleTransformation;
import com.lanvaza.plant.logic.ContactLogic;
import com.lanvaza.plant.logic.PlantUserLogic;
import com.lanvaza.plant.model.ContactInviteCode;
import com.lanvaza.plant.model.PlantUser;
import com.lanvaza.plant.model.reponse.RegisterStateResponse;
import com.lanvaza.plant.view.activity.BaseActivity;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.Logger;
import com.lanvaza.utils.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AddFriendViewModel extends BaseViewModel {

    private final static String TAG = AddFriendViewModel.class.getSimpleName();

    public BaseActivity mContext;
    public ContactLogic mContactLogic;
    /**
     * Set inside addFriendByWeChat's zip and read by the next step of the same chain, together
     * with mContactInviteCode.
     */
    private PlantUser mPlantUser;
    public PlantUserLogic mPlantUserLogic;
    private ContactInviteCode mContactInviteCode;
    /**
     * Last lookup response. It is null until a search returns, and onClickAddView dereferences it,
     * so that method must only run after a result is shown.
     */
    private RegisterStateResponse mRegisterState;

    /**
     * Hold View.VISIBLE or View.GONE for the clear button, result card, search layout and
     * no-result text; all start GONE.
     */
    public ObservableInt clearObservable;
    public ObservableInt searchResultObservable;
    public ObservableInt searchLayoutObservable;
    public ObservableInt noResultObservable;
    public ObservableField<String> avatarObservable;
    public ObservableField<String> nameObservable;
    public ObservableField<String> contactWayObservable;
    /**
     * Text of the search box, written by searchTextWatcher and emptied by onClickClearView.
     */
    public ObservableField<String> searchContentObservable;

    public OnDataLoadedListener mListener;

    /**
     * Creates its own logic objects; the listener receives error tips and the invitation-sent
     * event.
     */
    public AddFriendViewModel(BaseActivity context, OnDataLoadedListener listener) {
        this.mContext = context;
        this.mListener = listener;
        mContactLogic = new ContactLogic();
        mPlantUserLogic = new PlantUserLogic();
        clearObservable = new ObservableInt(View.GONE);
        searchResultObservable = new ObservableInt(View.GONE);
        searchLayoutObservable = new ObservableInt(View.GONE);
        noResultObservable = new ObservableInt(View.GONE);
        avatarObservable = new ObservableField<>();
        nameObservable = new ObservableField<>();
        contactWayObservable = new ObservableField<>();
        searchContentObservable = new ObservableField<>();
    }

    /**
     * Email is tested before phone, so input matching both uses the email lookup. Input matching
     * neither shows no result with no network call. A lookup error also hides the card and shows
     * no result, the same as an unregistered user.
     */
    public void searchUsers(final String searchContent) {
        if (StringUtil.isEmail(searchContent)) {
            mContactLogic.getRegisterStateByEmail(searchContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable1 -> {
                        Logger.e(TAG, throwable1.getCause(), throwable1);
                        searchResultObservable.set(View.GONE);
                        noResultObservable.set(View.VISIBLE);
                    })
                    .doOnNext(registerStateResponse -> renderSearchResult(registerStateResponse, searchContent))
                    .subscribe(new EmptyObserver());
        } else if (StringUtil.isPhoneNumber(searchContent)) {
            mContactLogic.getRegisterStateByPhone(searchContent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable1 -> {
                        Logger.e(TAG, throwable1.getCause(), throwable1);
                        searchResultObservable.set(View.GONE);
                        noResultObservable.set(View.VISIBLE);
                    })
                    .doOnNext(registerStateResponse -> renderSearchResult(registerStateResponse, searchContent))
                    .subscribe(new EmptyObserver());
        } else {
            searchResultObservable.set(View.GONE);
            noResultObservable.set(View.VISIBLE);
        }
    }

    /**
     * User fields are set only when a user came back, so a response without one leaves the
     * previous name and avatar in place. Card visibility follows isRegistered alone: false hides
     * the card and shows no result.
     */
    private void renderSearchResult(RegisterStateResponse registerStateResponse, String inputContent) {
        mRegisterState = registerStateResponse;
        PlantUser searchPerson = registerStateResponse.getUser();
        if (searchPerson != null) {
            avatarObservable.set(searchPerson.getAvatarUrl());
            nameObservable.set(searchPerson.getName());
            // Shows what was typed, not a value from the user record.
            contactWayObservable.set(inputContent);
        }
        searchResultObservable.set(registerStateResponse.isRegistered() ? View.VISIBLE : View.GONE);
        noResultObservable.set(registerStateResponse.isRegistered() ? View.GONE : View.VISIBLE);
    }

    /**
     * zip waits for both the current user and a new invite code, then emits once. If either fails,
     * the invite is skipped and the error is only logged.
     */
    public void addFriendByWeChat() {
        Observable.zip(
                mPlantUserLogic.getUserMe(),
                mContactLogic.generateContactInviteCode(),
                (plantUser, contactInviteCode) -> {
                    mPlantUser = plantUser;
                    mContactInviteCode = contactInviteCode;
                    // The null result only signals that both values are ready; the next step reads
                    // the saved fields.
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                .doOnNext(o -> WXAgent.getInstance().addFriendsByWX(mContext, mPlantUser, mContactInviteCode))
                .subscribe(new EmptyObserver());
    }

    /**
     * Checks run in order: first whether the found user is the current user, then whether they are
     * already a contact; otherwise an add request is sent and the listener is told on success.
     */
    public void onClickAddView(View view) {
        if (mRegisterState.getUser().get_id().equals(getUserId())) {
            mListener.showErrorTip(mContext.getString(R.string.cannot_add_yourself));
        } else if (mRegisterState.isInContacts()) {
            mListener.showErrorTip(mContext.getString(R.string.has_been_friend));
        } else {
            mContactLogic.addContact(mRegisterState.getUser().get_id())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Logger.e(TAG, throwable.getCause(), throwable))
                    .doOnNext(message -> mListener.sendContactInvitationSuc())
                    .subscribe(new EmptyObserver());
        }
    }

    public void onClickClearView(View view) {
        searchContentObservable.set("");
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            searchContentObservable.set(s.toString());
            // The clear button shows only while there is text; typing "a" makes it VISIBLE, and
            // deleting it makes it GONE again.
            clearObservable.set(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Layouts call this through the friendAvatarUrl attribute; Picasso loads the URL, applies
     * CircleTransformation and sets the result on the image.
     */
    @BindingAdapter("friendAvatarUrl")
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        Picasso.with(imageView.getContext()).load(avatarUrl).transform(new CircleTransformation()).into(imageView);
    }

    /**
     * Implemented by the screen to show a tip message and to react once a contact request has been
     * sent.
     */
    public interface OnDataLoadedListener {
        void showErrorTip(String message);

        void sendContactInvitationSuc();
    }
}
