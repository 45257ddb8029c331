/*
 * Bottom-sheet dialog that shows an amount from its arguments and reports a type code to a
 * listener. Each choice dismisses first and then reports. onCancel reports -1 after back press or
 * an outside tap. onStart pins the window full width to the bottom.
 */
package com.bridavan.fishregiment.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bridavan.fishregiment.R;

/**
 * Bottom sheet choosing how to pay the amount shown: onItemClick(1) balance, (2) WeChat Pay, (-1)
 * closed without choosing.
 */
public class PayDialogFragment extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    private static final String MONEY = "money";
    /**
     * This is a plain field, not part of the arguments, so a recreated dialog has no listener
     * until one is set again. Every callback checks it for null.
     */
    private OnItemClickListener listener;

    public PayDialogFragment() {
    }

    public PayDialogFragment(String money) {
        Bundle args = new Bundle();
        args.putString(MONEY, money);
        setArguments(args);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_pay_money)).setText(requireArguments().getString(MONEY));
        view.findViewById(R.id.ll_balance_pay).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.ll_wechat_pay).setOnClickListener(v -> choose(2));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> choose(-1));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog and its window exist, so atBottom finds a window to lay
        // out.
        BottomSheets.atBottom(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onItemClick(-1);
    }

    /**
     * dismiss() does not call onCancel, so the close button reports -1 once rather than twice.
     */
    private void choose(int type) {
        dismiss();
        if (listener != null) listener.onItemClick(type);
    }
}
