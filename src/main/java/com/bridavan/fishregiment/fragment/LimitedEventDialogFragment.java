/*
 * Dialog built from a name and an image URL kept in its arguments, so both survive recreation. The
 * picture is loaded through ImageLoadUtils. The tap listener is held in a plain field rather than
 * in the arguments, so a recreated instance reports nothing until setClickListener is called
 * again.
 */
package com.bridavan.fishregiment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.utils.ImageLoadUtils;

/**
 * Promotion popup: the event's name and picture. Tapping the picture closes it and reports the
 * tap (the caller then opens the next popup); the close button only closes it.
 */
public class LimitedEventDialogFragment extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick();
    }

    private static final String NAME = "name";
    private static final String IMG = "img";
    /**
     * Stays null until setClickListener runs, and the picture's click handler checks it before
     * calling.
     */
    private OnItemClickListener listener;

    public LimitedEventDialogFragment() {
    }

    public LimitedEventDialogFragment(Context context, String name, String imgUrl) {
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putString(IMG, imgUrl);
        setArguments(args);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_limited_event_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(requireArguments().getString(NAME));
        ImageView image = view.findViewById(R.id.iv_event);
        // getContext() is the host activity here, and ImageLoadUtils swaps in the application
        // context when that activity is finishing or destroyed.
        ImageLoadUtils.INSTANCE.loadImageView(getContext(), image, requireArguments().getString(IMG));
        image.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is notified, so a listener that opens
            // the next popup does so while this one is already closing.
            dismiss();
            if (listener != null) listener.onItemClick();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
