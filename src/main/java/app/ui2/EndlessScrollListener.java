package app.ui2;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The total number of items in the dataset after the last load
    public int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean loading = true;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 5;
    // The current offset index of data you have loaded
    public int currentPage = 1;

    public static String TAG = "IZX";

    public int firstVisibleItem, visibleItemCount, totalItemCount;

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;

        previousTotal = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        layoutManager.getChildAt(1);
        // The item count is the number of items currently held by the adapter, e.g. 12 items give a
        // total of 12.
        totalItemCount =layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


        // While loading, any rise in the total since the last load counts as that load finished
        // and re-arms the trigger.
        if (loading) {

            if (totalItemCount > previousTotal) {
                Log.d("page",""+currentPage+" total "+totalItemCount+" p "+previousTotal+"id: "+ toString());

                loading = false;
                previousTotal = totalItemCount;

            }
        } else if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++;
            // Fires once the items left past the first visible one reach visibleThreshold or
            // fewer; loading stays true until the total grows.
            onLoadMore(currentPage);

            loading = true;
        }
    }

    /**
     * Call when the data is replaced so paging restarts at page 1 and waits for the first load.
     */
    public void reset() {
        previousTotal = 0;
        currentPage = 1;
        firstVisibleItem=0;
        visibleItemCount=0;
        totalItemCount=0;
        loading=true;
    }

    public abstract void onLoadMore(int page);

}
