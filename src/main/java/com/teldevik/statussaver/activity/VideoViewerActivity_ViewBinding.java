/*
 * Connects VideoViewerActivity's view fields to views in its layout and sends taps on four views
 * to its save, delete, makeStatus and shareImage methods. The one-argument constructor searches
 * the window's decor view. The two-argument constructor does the lookups and keeps each clickable
 * view so that unbind can detach its listener. unbind nulls the activity's fields and listeners
 * and may run only once.
 */
package com.teldevik.statussaver.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevik.statussaver.R;

public class VideoViewerActivity_ViewBinding implements Unbinder {
    private VideoViewerActivity target;

    private View saveButtonView;

    private View deleteButtonView;

    private View makeStatusView;

    private View shareImageView;

    public VideoViewerActivity_ViewBinding(VideoViewerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoViewerActivity_ViewBinding(final VideoViewerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.vv = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'vv'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
        target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", TextView.class);
        saveButtonView = view;
        // The debouncing listener filters repeated quick clicks before it calls doClick, so a fast
        // double tap runs save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'delete'");
        target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", TextView.class);
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        // makeStatus and shareImage have no field in the activity, so their views are held only
        // here, for unbind.
        view = Utils.findRequiredView(source, R.id.makeStatus, "method 'makeStatus'");
        makeStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makeStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImage, "method 'shareImage'");
        shareImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareImage();
            }
        });
    }

    @Override
    public void unbind() {
        VideoViewerActivity target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vv = null;
        target.saveButton = null;
        target.deleteButton = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        makeStatusView.setOnClickListener(null);
        makeStatusView = null;
        shareImageView.setOnClickListener(null);
        shareImageView = null;
    }
}
