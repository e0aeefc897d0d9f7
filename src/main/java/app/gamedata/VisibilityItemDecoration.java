package app.gamedata;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * On every draw pass, hides each child that falls outside the layout manager's bounds and shows
 * each one inside them.
 */
public final class VisibilityItemDecoration extends RecyclerView.l_2 {
    @Override
    public final void d(Canvas canvas, RecyclerView parent, RecyclerView.x_2 state) {
        // Loop through all child views in the RecyclerView
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // With no layout manager, no child counts as inside, so every child is set GONE.
            RecyclerView.m_2 layoutManager = parent.getLayoutManager();
            boolean insideBounds;

            // A child counts as visible only if it passes both bound checks of the layout manager
            if (layoutManager != null) {
                boolean firstCheck = layoutManager.c.b(child);
                // The second check runs only when the first one passes.
                insideBounds = firstCheck && layoutManager.d.b(child);
            } else {
                insideBounds = false;
            }

            // Set visibility based on the condition
            child.setVisibility(insideBounds ? View.VISIBLE : View.GONE);
        }
    }
}
