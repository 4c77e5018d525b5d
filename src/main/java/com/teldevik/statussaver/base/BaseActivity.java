/*
 * Sets the order in which every screen starts: layout, then view binding, then the subclass's
 * init. The bindings are released when the activity is destroyed.
 */
package com.teldevik.statussaver.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base that sets the layout id given by setLayout and binds views before init runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    public abstract int setLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        // Binding comes first so init can use the bound fields.
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null, so nothing may touch them once the
        // activity is destroyed.
        mUnbinder.unbind();
    }
}
