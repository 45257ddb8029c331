package com.bridavan.fishregiment.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridavan.fishregiment.R;
import com.bridavan.fishregiment.utils.ImageLoadUtils;

/**
 * Shows a QR code image; data is its URL as the server returns it. writeOff is true for the
 * write-off (核销) code and false for the PK code, which only changes the title.
 */
public class QrcodePopWindow extends CenterPopWindow {

    public QrcodePopWindow(Context context, String data, boolean writeOff) {
        super(context, R.layout.popupwindow_qrcode);
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText(writeOff ? "核销码" : "PK赛二维码");
        // data goes to ImageLoadUtils unchanged, with no check for null or empty.
        ImageLoadUtils.INSTANCE.loadImageView(context,
                (ImageView) getContentView().findViewById(R.id.iv_qrcode), data);
    }
}
