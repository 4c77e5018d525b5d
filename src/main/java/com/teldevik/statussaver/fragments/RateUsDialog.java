/*
 * A DialogFragment that inflates and binds its layout in onCreateView and releases the binding in
 * onDestroyView; onViewClicked picks an action from the clicked view's id.
 */
package com.teldevik.statussaver.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldevik.statussaver.R;

/**
 * Asks for a rating when the user leaves the main screen: Rate now opens the app's store page,
 * Exit closes the app and Close only dismisses the dialog.
 */
public class RateUsDialog extends DialogFragment {

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_us, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Ids other than these three fall through and do nothing. Rate now leaves the dialog open,
     * while Exit finishes the host activity, which takes the dialog down with it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rateNow:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + requireContext().getPackageName())));
                break;

            case R.id.exit:
                requireActivity().finish();
                break;

            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
