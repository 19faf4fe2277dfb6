// Stand-in for the pull-to-refresh ListView library (not served by any registry): a plain ListView
// that calls its OnRefreshListener when, with the list scrolled to its top, a touch goes down,
// moves down by at least PULL_DP dp and is released. No header or indicator is drawn, so item
// positions are the adapter's own. onRefreshComplete() allows the next refresh.
package eu.erikw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final int PULL_DP = 60;

	private OnRefreshListener listener;
	private boolean refreshing;
	private boolean tracking;
	private boolean pulled;
	private float downY;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			tracking = isAtTop();
			pulled = false;
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float pull = getResources().getDisplayMetrics().density * PULL_DP;
			if (tracking && event.getY() - downY >= pull) {
				pulled = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (pulled && !refreshing && listener != null) {
				refreshing = true;
				listener.onRefresh();
			}
			tracking = false;
			pulled = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			pulled = false;
			break;
		}
		return super.onTouchEvent(event);
	}

	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}
}
