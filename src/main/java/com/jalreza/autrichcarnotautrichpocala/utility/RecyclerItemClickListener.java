/*
 * A GestureDetector is fed every touch the RecyclerView intercepts. Its long-press callback finds
 * the child under the finger and reports it directly. A completed tap is reported from
 * onInterceptTouchEvent, because onSingleTapUp makes the detector return true for that event.
 * Positions come from getChildAdapterPosition, which can be RecyclerView.NO_POSITION while the
 * adapter is changing.
 */
package com.jalreza.autrichcarnotautrichpocala.utility;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap, and a long press, on an item of a RecyclerView with the item's view and adapter
 * position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true is what makes mGestureDetector.onTouchEvent report the tap's up
                // event as handled.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    mListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Every event goes through the detector, which calls onLongPress itself; a tap is reported here.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // The child is looked up before the detector sees the event, from the same coordinates.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (mGestureDetector.onTouchEvent(e) && child != null) {
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            // Returning true intercepts the gesture, so its remaining events go to onTouchEvent,
            // which ignores them.
            return true;
        }
        // Other events pass on, so scrolling and the children's own touch handling keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
