/*
 * One page of the image viewer. It loads a single image address into a zoomable PhotoView and
 * closes the host activity on a tap. On a long press it prepares a DownloadDialog whose callback
 * saves that same address. The address travels through the fragment's arguments, so pages must be
 * built with newInstance for onCreate to find it.
 */
package com.vallerex.network.child.photoview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vallerex.network.child.R;

import lmy.com.utilslib.dialog.DownloadDialog;
import lmy.com.utilslib.utils.ImgDonwloads;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends Fragment implements View.OnLongClickListener {


    private PhotoView mPhotoView;
    private String url;

    /**
     * 获取Instance
     *
     * @param url 图片url
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the value stored by newInstance. A fragment made with the plain constructor has no
        // arguments here.
        this.url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_fragment_img, container, false);
        mPhotoView = (PhotoView) view.findViewById(R.id.photoview);
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER);//一开始不缩放，居中
        mPhotoView.setOnLongClickListener(this);
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap anywhere on the photo closes the whole preview activity, not just this
                // page.
                getActivity().finish();
            }
        });
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still loading.
        Glide.with(getContext()).load(url).placeholder(R.drawable.bg_zan).error(R.drawable.bg_zan).fitCenter().into
                (mPhotoView);
        return view;
    }

    DownloadDialog downloadDialog;

    @Override
    public boolean onLongClick(View v) {
        // A new dialog is built on every long press and replaces the previous reference.
        downloadDialog = new DownloadDialog(getActivity());
        downloadDialog.OnDownloadListener(new DownloadDialog.OnDownloadtener() {
            @Override
            public void download() {
                ImgDonwloads.donwloadImg(getActivity(), url);
            }
        });
        // Returning false leaves the long press unconsumed, so the event is not marked as handled
        // here.
        return false;
    }
}
