/*
 * Builds a sideways row from an adapter. A data change requests a layout, and onLayout rebuilds
 * every child and sums the widths into contentWidth. The GestureDetector uses contentWidth to
 * clamp scrolling and uses the children's bounds to turn a tap into a position. Child index equals
 * adapter position because children are appended in adapter order.
 */
package fenratec.camera.shot.oneplu.montage.llc.constant;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays out all of its adapter's views side by side in one row, scrolls sideways, and passes a tap
 * to its OnItemClickListener with the tapped position. Every view is made on each layout, so it
 * suits short lists.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Total width of the children from the last layout; it is 0 before any layout and while there
     * is no adapter.
     */
    private int contentWidth;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }
    };

    private final GestureDetector gestureDetector;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the later move and up events coming to this view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Content 600 wide in a 400 view, scrolled to 150 and dragged by 100: min(250,
                // 200) gives 200, the right limit.
                int x = Math.min(getScrollX() + (int) distanceX, contentWidth - getWidth());
                // Content narrower than the view makes the limit negative, so this pins the scroll
                // at 0.
                scrollTo(Math.max(0, x), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children sit at content coordinates, so the tap is moved by the scroll first.
                float x = e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                // A tap to the right of the last child matches none and is not consumed.
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering keeps the old adapter from requesting layouts of this view.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout discards all children and asks the adapter for new ones with no convertView,
        // so no view is recycled.
        removeAllViewsInLayout();
        contentWidth = 0;
        if (adapter == null) {
            return;
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            addViewInLayout(child, -1, params, true);
            // A fixed width in the params is kept exactly; otherwise the unspecified spec lets the
            // child take its natural width. The height is forced to the row's.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                    heightSpec);
            // Children of 120, 80 and 100 pixels are placed at 0, 120 and 200, leaving
            // contentWidth at 300.
            child.layout(contentWidth, 0, contentWidth + child.getMeasuredWidth(), child.getMeasuredHeight());
            contentWidth += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
