/*
 * Non-cancelable dialog showing a message read from its arguments. Confirming dismisses it, then
 * finishes the host activity and those below it in its task that share its affinity.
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
 * Shows the server's message (code 10002) and can only be answered by leaving the app.
 */
public class ExitAppDialogFragment extends DialogFragment {

    private static final String MESSAGE = "message";

    /**
     * The framework uses this empty constructor to recreate the dialog, which then reads the
     * message back from the arguments.
     */
    public ExitAppDialogFragment() {
    }

    public ExitAppDialogFragment(Context context, String message) {
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With cancelable false, back press and outside taps do nothing, so the confirm button is
        // the way out.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_exit_app_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_message)).setText(requireArguments().getString(MESSAGE));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            requireActivity().finishAffinity();
        });
        return view;
    }
}
