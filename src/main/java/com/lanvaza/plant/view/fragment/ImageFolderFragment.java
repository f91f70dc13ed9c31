/*
 * Shows a list of media folders as a panel that slides up from below and down again. The host
 * context must implement ImageFolderSelectListener, or attaching fails, and tapping a folder
 * passes it to that listener. show and hide animate the root view's vertical offset while
 * isAnimate marks an animation in progress; isShow treats the panel as shown only when the offset
 * is exactly zero. setList hands a new folder list to the adapter once the view exists.
 */
package com.lanvaza.plant.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaza.plant.R;
import com.lanvaza.plant.model.pojo.MediaFolderModel;
import com.lanvaza.plant.view.adapter.ImageFolderAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ImageFolderFragment extends BaseFragment implements ImageFolderAdapter.OnItemSelectListener {

    public static final String TAG = ImageFolderFragment.class.getSimpleName();
    private RecyclerView rv;
    private ImageFolderAdapter adapter;
    private ImageFolderSelectListener listener;
    /**
     * Set true when a slide starts and false in the animation's end action.
     */
    private boolean isAnimate;

    public interface ImageFolderSelectListener {
        void onFolderSelect(MediaFolderModel model);
    }

    public static ImageFolderFragment newInstance() {
        return new ImageFolderFragment();
    }

    public void setList(List<MediaFolderModel> list) {
        // Before onCreateView has run there is no adapter, so the list is dropped.
        if (adapter != null) {
            adapter.setFolderList(list);
        }
    }

    public void show() {
        View v = getView();
        if (v != null) {
            // The panel is first moved a full height down so the slide always starts from below,
            // even if it was partly shown.
            v.setTranslationY(v.getHeight());
            isAnimate = true;
            // The list is made visible here because onCreateView starts it invisible.
            rv.setVisibility(View.VISIBLE);
            v.animate().translationY(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    isAnimate = false;
                }
            }).start();
        }
    }

    public void hide() {
        View v = getView();
        if (v != null) {
            // Hiding always starts from the fully shown position.
            v.setTranslationY(0);
            isAnimate = true;
            v.animate().translationY(v.getHeight()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    isAnimate = false;
                }
            }).start();
        }
    }

    public boolean isShow() {
        View v = getView();
        if (v != null)
            return v.getTranslationY() == 0;
        return false;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host doesn't implement the listener.
        if (context instanceof ImageFolderSelectListener) {
            listener = (ImageFolderSelectListener) context;
        } else {
            throw new RuntimeException("Please implement ImageFolderSelectListener to the context that attached to");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_folder, container, false);
        rv = (RecyclerView) view.findViewById(R.id.recyclerView);
        initView();
        // An offset of 1 makes isShow report false before the first show, while the list stays
        // invisible until then.
        view.setTranslationY(1);
        rv.setVisibility(View.INVISIBLE);
        return view;
    }

    private void initView() {
        adapter = new ImageFolderAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
                return true;
            }
        });
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.plant_color_gray_85)
                .sizeResId(R.dimen.plant_divider_height)
                .build());
        rv.setAdapter(adapter);
    }


    @Override
    public void onSelect(MediaFolderModel model) {
        // Ignored after onDetach has cleared the listener.
        if (listener != null)
            listener.onFolderSelect(model);
    }


}
