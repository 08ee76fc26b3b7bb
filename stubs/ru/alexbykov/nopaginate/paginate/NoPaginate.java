// Stand-in for the NoPaginate library, which no registry serves: calls onLoadMore when the end of
// a RecyclerView's list shows, at start and after each scroll down to it, never while a page loads;
// showLoading(true) adds the loading item's row after the last item, showLoading(false) removes it.
package ru.alexbykov.nopaginate.paginate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.item.LoadingItem;

public class NoPaginate {
    private final RecyclerView recyclerView;
    private OnLoadMoreListener listener;
    private LoadingAdapter adapter;
    private boolean bound = true;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) loadIfAtEnd();
        }
    };

    private NoPaginate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        adapter = new LoadingAdapter(recyclerView.getAdapter());
    }

    public static NoPaginate with(RecyclerView recyclerView) {
        return new NoPaginate(recyclerView);
    }

    public NoPaginate setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public NoPaginate setCustomLoadingItem(LoadingItem loadingItem) {
        adapter.loadingItem = loadingItem;
        return this;
    }

    public NoPaginate build() {
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.post(this::loadIfAtEnd);
        return this;
    }

    public void showLoading(boolean show) {
        adapter.loading = show;
        adapter.notifyDataSetChanged();
    }

    public void unbind() {
        bound = false;
        recyclerView.removeOnScrollListener(scrollListener);
    }

    private void loadIfAtEnd() {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (bound && !adapter.loading && manager.findLastVisibleItemPosition() >= adapter.items.getItemCount() - 1) {
            listener.onLoadMore();
        }
    }

    /** The list's own adapter, followed by the loading row while loading. */
    private static class LoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int LOADING = Integer.MIN_VALUE;
        final RecyclerView.Adapter items;
        LoadingItem loadingItem;
        boolean loading;

        LoadingAdapter(RecyclerView.Adapter items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.getItemCount() + (loading ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position == items.getItemCount() ? LOADING : items.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == LOADING ? loadingItem.onCreateViewHolder(parent) : items.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < items.getItemCount()) items.onBindViewHolder(holder, position);
        }
    }
}
