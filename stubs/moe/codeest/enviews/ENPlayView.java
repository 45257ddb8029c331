// Stand-in for ENPlayView (moe.codeest.enviews.ENPlayView, shipped with GSYVideoPlayer): the play/pause button
// view; here a plain View whose look is its background.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
