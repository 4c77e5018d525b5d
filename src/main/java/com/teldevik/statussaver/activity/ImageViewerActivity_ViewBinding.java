/*
 * Binds ImageViewerActivity's views and clicks. The constructor looks up the pager and both
 * buttons into the activity's fields and attaches a listener for each of the four actions, keeping
 * each clicked view so unbind can detach it. Every handler goes through ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until a reset posted to the main thread
 * has run. unbind may run only once; afterwards the activity's view fields are null.
 */
package com.teldevik.statussaver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevik.statussaver.R;

/**
 * Wires ImageViewerActivity's views and click handlers to layout ids. unbind undoes both.
 */
public class ImageViewerActivity_ViewBinding implements Unbinder {
    private ImageViewerActivity target;

    private View saveButtonView;

    private View deleteButtonView;

    private View makeStatusView;

    private View shareImageView;

    /**
     * The window's decor view is used as the root, so lookups cover all the content that
     * setContentView installed.
     */
    public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired and cast helpers throw IllegalStateException when an id is missing from
        // the layout or has the wrong view type, and the message names the field or method.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
        target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", TextView.class);
        saveButtonView = view;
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
        // makeStatus and shareImage bind only a handler, so no activity field is set for them.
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
        ImageViewerActivity target = this.target;
        // A second unbind throws here rather than failing later on the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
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
