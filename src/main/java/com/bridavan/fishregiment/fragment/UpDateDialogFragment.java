/*
 * Update prompt whose version name, description and force flag all come from the arguments bundle,
 * so they survive recreation. The force flag decides both whether the dialog can be cancelled and
 * whether the cancel button is shown. Accepting dismisses first and then calls the listener if one
 * is set.
 */
package com.bridavan.fishregiment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bridavan.fishregiment.R;

/**
 * Offers the new version; onItemClick() means the user accepted the update. A forced update has
 * no cancel button and cannot be dismissed otherwise.
 */
public class UpDateDialogFragment extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick();
    }

    private static final String VERSION = "version";
    private static final String DESCRIPTION = "description";
    private static final String FORCE = "force";
    /**
     * Kept in a field rather than the arguments, so a recreated instance reports nothing until
     * setClickListener is called again.
     */
    private OnItemClickListener listener;

    public UpDateDialogFragment() {
    }

    public UpDateDialogFragment(Context context, String versionName, String description, boolean isForce) {
        Bundle args = new Bundle();
        args.putString(VERSION, versionName);
        args.putString(DESCRIPTION, description);
        args.putBoolean(FORCE, isForce);
        setArguments(args);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // getBoolean defaults to false, so arguments without the flag give a dialog that can be
        // dismissed.
        boolean force = args.getBoolean(FORCE);
        // This is applied in onCreateView, before the dialog is shown. A true force flag blocks
        // back press and outside taps.
        setCancelable(!force);
        View view = inflater.inflate(R.layout.fragment_update_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText(args.getString(VERSION));
        ((TextView) view.findViewById(R.id.tv_description)).setText(args.getString(DESCRIPTION));
        View cancel = view.findViewById(R.id.tv_cancel);
        // GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_update).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onItemClick();
        });
        return view;
    }
}
