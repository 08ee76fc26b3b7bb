/*
 * A RecyclerView that gives grid layout animations the row and column of each child, so a
 * GridLayoutAnimationController can stagger items by position in the grid. When a
 * GridLayoutManager and an adapter are present it computes those values itself; otherwise it falls
 * back to the default index-only parameters.
 */
package telrevio.girlsnumber.Activity.Groups.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager lm = getLayoutManager();
        // Grid parameters are computed only when there is an adapter and the layout manager is a
        // GridLayoutManager, since only then is the span count known.
        if (getAdapter() != null && lm instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // Reuses the parameters object already attached to the child when there is one, and
            // creates and attaches it only the first time.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            animationParams.count = count;
            animationParams.index = index;

            final int columns = ((GridLayoutManager) lm).getSpanCount();
            animationParams.columnsCount = columns;
            // This is ceiling division. For example, 5 items in 2 columns gives (5 + 1) / 2 = 3
            // rows.
            animationParams.rowsCount = (count + columns - 1) / columns;

            // Positions are counted back from the last item, so the final row is always full and
            // any partial row sits at the top. With count 5 and 2 columns, index 4 maps to row 2
            // column 1, index 1 to row 1 column 0, and index 0 to row 0 column 1.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
