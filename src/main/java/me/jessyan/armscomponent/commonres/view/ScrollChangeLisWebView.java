/*
 * A WebView that passes every scroll position change to one optional listener, after the normal
 * WebView handling has run.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollChangeLisWebView extends WebView {
    private OnScrollChangeListener listener;

    public ScrollChangeLisWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnScrollChangeListener listener) {
        // Only one listener is kept: a new one replaces the old, and null turns forwarding off.
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
