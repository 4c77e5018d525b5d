/*
 * Base for fragments that inflate the layout id returned by setLayout, bind ButterKnife fields in
 * onViewCreated and then call init, so init can already use the bound views; onDestroy releases
 * the bindings.
 */
package com.teldevik.statussaver.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int setLayout();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this, view);
        init();
    }

    protected abstract void init();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUnbinder is set only in onViewCreated, so this expects the view to have been created.
        mUnbinder.unbind();
    }
}
