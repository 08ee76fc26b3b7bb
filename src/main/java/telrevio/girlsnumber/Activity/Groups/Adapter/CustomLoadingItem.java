/*
 * Inflates loading_item into a ViewHolder for NoPaginate's LoadingAdapter, which asks for it only
 * for the extra row placed after the wrapped adapter's last item.
 */
package telrevio.girlsnumber.Activity.Groups.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.alexbykov.nopaginate.item.LoadingItem;
import telrevio.girlsnumber.R;

/**
 * The loading row that NoPaginate shows after the last group while a page loads.
 */
public class CustomLoadingItem implements LoadingItem {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it binds
        // nothing, since LoadingAdapter skips binding at the loading position.
        return new RecyclerView.ViewHolder(v) {
        };
    }
}
