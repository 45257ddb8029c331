/*
 * Dialog that shows a phone number stored in its arguments bundle. Cancel dismisses it; call hands
 * the number to the system dialer and then dismisses.
 */
package com.bridavan.fishregiment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bridavan.fishregiment.R;

/**
 * Shows a phone number; "call" opens the dialer with it.
 */
public class CallPhoneDialogFragment extends DialogFragment {

    private static final String PHONE = "phone";

    /**
     * The framework uses this empty constructor to recreate the fragment, and the number comes
     * back from the saved arguments.
     */
    public CallPhoneDialogFragment() {
    }

    public CallPhoneDialogFragment(String phone) {
        Bundle args = new Bundle();
        args.putString(PHONE, phone);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_phone_dialog, container, false);
        String phone = requireArguments().getString(PHONE);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(phone);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_call).setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in instead of placing the call,
            // so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            dismiss();
        });
        return view;
    }
}
