/*
 * Feeds the main group list: each Value becomes a row with its name and category, and tapping the
 * row or the join button hands the group's link to WhatsApp. The list belongs to the caller, so
 * ShowGroups_Whatsapp appends pages to it and then calls notifyDataSetChanged. Link opening tries
 * the standard WhatsApp package first, then the business package, and ends in a warning toast if
 * both throw.
 */
package telrevio.girlsnumber.Activity.Groups.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import telrevio.girlsnumber.Activity.Model.AdsPojo;
import telrevio.girlsnumber.Activity.Model.Value;
import telrevio.girlsnumber.R;

public class MyShowGroups_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The same instance the fragment fills page by page; getItemCount reads its current size.
     */
    private ArrayList<Value> list;
    public static final int LOADING = 2;
    public static final int View = 1;
    AdsPojo adsPojo;
    AdView adView;

    public MyShowGroups_Adapter(Context context, ArrayList<Value> list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.show_groups_item,parent,false);
        // viewType is ignored, so every row, including the first and last, uses show_groups_item.
        return new MyShowGroups_Holder(v);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyShowGroups_Holder is ever created here, so this branch is always taken.
        if (holder instanceof MyShowGroups_Holder){
            MyShowGroups_Holder holder1=(MyShowGroups_Holder) holder;
            holder1.textView.setText(list.get(position).getName());
            holder1.textview1.setText(list.get(position).getCategory());
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyShowGroups_Holder extends RecyclerView.ViewHolder{

        TextView textView,textview1;
        Button button;
        public MyShowGroups_Holder(View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.textview);
            button=itemView.findViewById(R.id.join);
            textview1=itemView.findViewById(R.id.textview1);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the row is pending removal or
                    // rebinding; bail out instead of calling list.get(-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String link = list.get(getAdapterPosition()).getLink();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    try {
                        // With an explicit package, startActivity throws if that app is not
                        // installed; the catch then retries with the business package.
                        i.setPackage("com.whatsapp");
                        context.startActivity(i);
                    } catch (Exception e) {
                        try {
                            i.setPackage("com.whatsapp.w4b");
                            context.startActivity(i);
                        } catch (Exception e1) {
                            // Reached only when both package targets threw.
                            TastyToast.makeText(context, " WhatsApp Not Installed ", TastyToast.LENGTH_LONG,
                                    TastyToast.WARNING);
                        }
                    }
                }
            });
            // Row taps reuse the join-button behaviour, so the whole row is clickable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String link = list.get(getAdapterPosition()).getLink();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    try {
                        i.setPackage("com.whatsapp");
                        context.startActivity(i);
                    } catch (Exception e) {
                        try {
                            i.setPackage("com.whatsapp.w4b");
                            context.startActivity(i);
                        } catch (Exception e1) {
                            TastyToast.makeText(context, " WhatsApp Not Installed ", TastyToast.LENGTH_LONG,
                                    TastyToast.WARNING);
                        }
                    }
                }
            });
        }
    }

}
