/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks that carry the
 * touched item's adapter position. A GestureDetector decides which gesture occurred. Taps are
 * reported from onInterceptTouchEvent when the detector returns true. Long presses are reported
 * from the detector's own onLongPress.
 */
package com.dradevo.livecrkttv.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final ClickListener clickListener;
    private final GestureDetector gestureDetector;

    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // A click fires only when a child lies under the touch, a listener is set and the detector
        // returns true, which the overridden onSingleTapUp makes happen when a single tap lifts.
        if (!(findChildViewUnder == null || this.clickListener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(findChildViewUnder);
            // A missing view holder yields NO_POSITION.
            this.clickListener.onClick(findChildViewUnder, viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION);
        }
        // Returning false never claims the gesture, so the RecyclerView still handles every event,
        // including scrolling.
        return false;
    }

    public interface ClickListener {
        void onClick(View view, int i);

        void onLongClick(View view, int i);
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
           

            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }

            public void onLongPress(@NonNull MotionEvent motionEvent) {
                // A long press arrives through the detector rather than the intercept path, so it
                // looks up the child under the press point itself.
                View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder != null && clickListener != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(findChildViewUnder);
                    clickListener.onLongClick(findChildViewUnder, viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION);
                }
            }
        });
    }
}
