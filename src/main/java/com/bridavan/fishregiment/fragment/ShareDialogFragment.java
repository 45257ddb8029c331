/*
 * Bottom share sheet. Its two options dismiss it and then report 0 or 1 to the listener. Cancel,
 * back press and outside taps close it without reporting.
 */
package com.bridavan.fishregiment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bridavan.fishregiment.R;

/**
 * Bottom share sheet: onItemClick(0) WeChat friend, (1) WeChat Moments.
 */
public class ShareDialogFragment extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until it is set, and choose skips the callback when it is null.
     */
    private OnItemClickListener listener;

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        view.findViewById(R.id.tv_share_friend).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.tv_share_moment).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is laid out in onStart, once the dialog window exists, so the sheet sits full width
        // at the bottom.
        BottomSheets.atBottom(this);
    }

    private void choose(int position) {
        dismiss();
        if (listener != null) listener.onItemClick(position);
    }
}
