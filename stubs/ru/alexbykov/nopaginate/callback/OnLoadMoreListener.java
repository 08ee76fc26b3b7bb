// Part of the stand-in for the NoPaginate library, which no registry serves.
package ru.alexbykov.nopaginate.callback;

public interface OnLoadMoreListener {
    void onLoadMore();
}
