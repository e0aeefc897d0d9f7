package app.gamedata;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * On every draw pass, hides each child that falls outside the layout manager's bounds and shows
 * each one inside them.
 */
public final class VisibilityItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Loop through all child views in the RecyclerView
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // With no layout manager, no child counts as inside, so every child is set GONE.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            boolean insideBounds;

            // A child counts as visible only if the layout manager finds it completely visible (both its
            // horizontal and vertical bound checks pass)
            if (layoutManager != null) {
                insideBounds = layoutManager.isViewPartiallyVisible(child, true, true);
            } else {
                insideBounds = false;
            }

            // Set visibility based on the condition
            child.setVisibility(insideBounds ? View.VISIBLE : View.GONE);
        }
    }
}
