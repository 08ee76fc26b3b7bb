/*
 * Renders group entries, name and category, from a list of Value objects and opens a group's link
 * in WhatsApp when the row or its join button is tapped. Only one holder type is created, inflated
 * from show_groups_item. Both click handlers follow the same path: build an ACTION_VIEW intent for
 * the link, target the standard WhatsApp package, fall back to the business package, and show a
 * warning toast if neither can start it.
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

public class Click_On_CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so changes made by the owner appear once it notifies the adapter.
     */
    private ArrayList<Value> list;
    public static final int LOADING = 2;
    public static final int View = 1;
    AdsPojo adsPojo;
    AdView adView;

    public Click_On_CategoriesAdapter(Context context, ArrayList<Value> list)
    {
        this.context = context;
        this.list = list;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.show_groups_item,parent,false);
        // Every viewType maps to the same holder, so the instanceof check in onBindViewHolder
        // always passes for holders from this adapter.
        return new MyShowGroups_Holder1(v);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyShowGroups_Holder1){
            MyShowGroups_Holder1 holder1=(MyShowGroups_Holder1)holder;
            // Both texts are set on every bind because holders are recycled between positions.
            holder1.textView.setText(list.get(position).getName());
            holder1.textview1.setText(list.get(position).getCategory());
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyShowGroups_Holder1 extends RecyclerView.ViewHolder{

        TextView textView,textview1;
        Button button;
        public MyShowGroups_Holder1(View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.textview);
            button=itemView.findViewById(R.id.join);
            textview1=itemView.findViewById(R.id.textview1);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // A row that is being removed or re-laid out reports NO_POSITION;
                        // returning here avoids indexing the list with -1.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        String link = list.get(getAdapterPosition()).getLink();
                        // Uri.parse accepts any string, so a malformed link only fails once
                        // startActivity finds no handler for it.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        try {
                            // Restricting the intent to one package makes startActivity throw
                            // ActivityNotFoundException when that app is absent, which sends
                            // control to the fallback.
                            i.setPackage("com.whatsapp");
                            context.startActivity(i);
                        } catch (Exception e) {
                            try {
                                // The same intent object is retargeted to the business package
                                // before retrying.
                                i.setPackage("com.whatsapp.w4b");
                                context.startActivity(i);
                            } catch (Exception e1) {
                                TastyToast.makeText(context, " WhatsApp Not Installed ", TastyToast.LENGTH_LONG,
                                        TastyToast.WARNING);
                            }
                        }
                }
            });

            // Tapping anywhere on the row does exactly what the join button does.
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
