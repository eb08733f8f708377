/*
 * Groups views that show and hide together, and hides them automatically after a 6 second delay by
 * posting a message to a Handler. The visibility of the whole group is read from the first added
 * view only. show restarts the delay and makes every view visible, while dismiss cancels the delay
 * and sets every view to GONE. The listener is told only when the first view's visibility really
 * changes. The no-arg Handler binds to the constructing thread's Looper, so an instance must be
 * created on a thread that has one, such as the main thread.
 */
package cn.valvoria.niceteeth.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AutoHideWidget {
    
    private static final int MSG_HIDE = 1;
    /**
     * Auto-hide delay in milliseconds.
     */
    private static final int TIME = 6000;
    
    private List<View> mViews = new ArrayList<View>();
    private boolean mDefaultVisible = true;
    private OnVisibleChanged mOnVisibleChanged;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_HIDE:
                dismiss();
                break;

            default:
                break;
            }
            super.handleMessage(msg);
        }
        
    };
    
    public AutoHideWidget(boolean defaultVisible){
        mDefaultVisible = defaultVisible;
    }

    public void addView(View newView) {
        // A new view takes the default visibility, not the group's current state. With
        // defaultVisible false, a view added while the group is shown stays hidden until the next
        // show().
        newView.setVisibility(mDefaultVisible ? View.VISIBLE
                : View.GONE);
        mViews.add(newView);
    }

    public void setOnEvent(OnVisibleChanged event) {
        this.mOnVisibleChanged = event;
    }

    public boolean isVisible() {
        // An empty group reports hidden. So show() on an empty group still starts the timer and
        // calls onShow, while dismiss() on it does nothing.
        return mViews.isEmpty() ? false
                : mViews.get(0).getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (!isVisible()) {
            // The timer is restarted before the views appear, so the 6 seconds count from this
            // show.
            resetDelayHide();
            showAllView();
            if (mOnVisibleChanged != null) {
                mOnVisibleChanged.onShow();
            }
        }

    }

    public void dismiss() {
        if (isVisible()) {
            // The pending hide is removed so it cannot fire later against views that are already
            // hidden.
            cancelDelayHide();
            dismissAllView();
            if (mOnVisibleChanged != null) {
                mOnVisibleChanged.onDismiss();
            }
        }
    }

    private void showAllView() {
        for (View mView : mViews) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    
    private void dismissAllView() {
        for (View mView : mViews) {
            mView.setVisibility(View.GONE);
        }
    }
    
    public void resetDelayHide() {
        // Cancelling first leaves at most one pending hide message, so an earlier request cannot
        // cut the new 6 second window short.
        cancelDelayHide();
        requestDelayHide();
    }

    public void requestDelayHide() {
        // Called on its own, this can queue several hide messages. Any extra ones reach dismiss(),
        // which does nothing once the group is hidden.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE, TIME);
    }

    public void cancelDelayHide() {
        mHandler.removeMessages(MSG_HIDE);
    }

    public interface OnVisibleChanged {

        void onShow();

        void onDismiss();
    }
    
}
