/*
 * Binds two parallel string lists, image URLs and category names, into category rows, loading each
 * image through Picasso. Tapping a row opens Click_On_Categories and passes that row's name under
 * the extra key "position".
 */
package telrevio.girlsnumber.Activity.Groups.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import telrevio.girlsnumber.Activity.Groups.Activity.Click_On_Categories;
import telrevio.girlsnumber.R;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyCategoriesHolder> {
    private Context context;
    /**
     * Index i of image and name describe the same category; getItemCount uses image's size, so
     * name must be at least as long.
     */
    private ArrayList<String> image;
    private ArrayList<String> name;

    public CategoriesAdapter(Context context, ArrayList<String> image, ArrayList<String> name)
    {
        this.context = context;
        this.image = image;
        this.name = name;
    }

    @Override
    public MyCategoriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.categories_item,parent,false);
        return new MyCategoriesHolder(v);

    }

    @Override
    public void onBindViewHolder(MyCategoriesHolder holder, int position) {

        // Picasso loads the URL asynchronously and cancels any earlier request bound to the same
        // ImageView, so a recycled holder does not end up with the previous row's image.
        Picasso.get().load(image.get(position)).into(holder.imageView);
        holder.textView.setText(name.get(position));

    }

    @Override
    public int getItemCount() {
        return image.size();
    }

    class MyCategoriesHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView;
        public MyCategoriesHolder(View itemView) {
            super(itemView);

            imageView=itemView.findViewById(R.id.categories_image);
            textView=itemView.findViewById(R.id.textview);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra named position carries the category name string, not the index;
                    // getAdapterPosition is read at click time so it reflects the row's current
                    // place.
                    context.startActivity(new Intent(context, Click_On_Categories.class).putExtra("position",name.get(getAdapterPosition())));
                }
            });
        }
    }
}
