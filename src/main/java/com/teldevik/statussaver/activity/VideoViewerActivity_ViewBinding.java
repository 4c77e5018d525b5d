package com.teldevik.statussaver.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevik.statussaver.R;

/**
 * Wires VideoViewerActivity's views and click handlers to layout ids. unbind undoes both.
 */
public class VideoViewerActivity_ViewBinding implements Unbinder {
    private VideoViewerActivity target;

    private View view7f0900fc;

    private View view7f090071;

    private View view7f0900b1;

    private View view7f090113;

    /**
     * Without an explicit root, views are looked up under the window's decor view.
     */
    public VideoViewerActivity_ViewBinding(VideoViewerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoViewerActivity_ViewBinding(final VideoViewerActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is missing or has the wrong type. The message names
        // the field or method that needed it.
        target.vv = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'vv'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
        target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", TextView.class);
        // The view is kept so that unbind can detach its listener later.
        view7f0900fc = view;
        // The debouncing listener drops repeat clicks that arrive before the current click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'delete'");
        target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", TextView.class);
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.makeStatus, "method 'makeStatus'");
        view7f0900b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makeStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImage, "method 'shareImage'");
        view7f090113 = view;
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
        // Unbinding happens only once. A second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vv = null;
        target.saveButton = null;
        target.deleteButton = null;

        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f090113.setOnClickListener(null);
        view7f090113 = null;
    }
}
