/*
 * Shows squad members as cards in a RecyclerView list and opens a details dialog when a card is
 * tapped. Binding reads the SquadsModel at the row's position from the shared list to fill the
 * card's two images and two texts. It also attaches a click listener that later builds the dialog
 * from the same list entry. The dialog's close button calls the static dismissDialog.
 */
package com.dradevo.livecrkttv.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.SquadsModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

public class SquadsAdapter extends RecyclerView.Adapter<SquadsAdapter.MyViewHolder> {
    private final Context acontext;
    /**
     * This is the backing list: the adapter reads entries by position and reports its size.
     * Changes to it show only after a notify call on the adapter.
     */
    public final ArrayList<SquadsModel> squadsModelArrayList;


    public SquadsAdapter(Context context, ArrayList<SquadsModel> arrayList) {
        this.acontext = context;
        this.squadsModelArrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.squadlist_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception while binding is printed, and the remaining row fields are left unset. The
        // click listener below runs later, outside this try.
        try {
            holder.playerimg.setImageResource(squadsModelArrayList.get(position).getPlayer_profile());
            holder.player_status.setImageResource(squadsModelArrayList.get(position).getPlayer_status());
            holder.name.setText(squadsModelArrayList.get(position).getPlayer_name());
            holder.price.setText(squadsModelArrayList.get(position).getPlayer_price());
            holder.mainly.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The dialog is built fresh on every tap. It reads the list entry at the position
            // captured when this row was bound.
            holder.mainly.setOnClickListener(v -> {
                final Dialog dialog = new Dialog(acontext);
                dialog.setContentView(R.layout.player_details_dialog);
                Window window = dialog.getWindow();
                // A transparent window background leaves only the inflated dialog layout visible.
                // requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ImageView Dplay_pic = dialog.findViewById(R.id.Dplayer_pic);
                Dplay_pic.setImageResource(squadsModelArrayList.get(position).getPlayer_profile());
                TextView DP_name = dialog.findViewById(R.id.Dplayer_name);
                DP_name.setText(squadsModelArrayList.get(position).getPlayer_name());
                TextView DP_role = dialog.findViewById(R.id.DP_Role);
                DP_role.setText(squadsModelArrayList.get(position).getRole());
                TextView DP_battingStyle = dialog.findViewById(R.id.DP_battingStyle);
                DP_battingStyle.setText(squadsModelArrayList.get(position).getBatting_style());
                TextView DP_bowlingStyle = dialog.findViewById(R.id.DP_bowlingStyle);
                DP_bowlingStyle.setText(squadsModelArrayList.get(position).getBowling_style());
                TextView DP_nationality = dialog.findViewById(R.id.DP_nationality);
                DP_nationality.setText(squadsModelArrayList.get(position).getNationality());

                // The animation style is set before show() so that it applies when the dialog
                // appears.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();

                // The close button is looked up after show(). The tapped view is passed along, but
                // dismissDialog only dismisses the dialog.
                dialog.findViewById(R.id.btnDialog).setOnClickListener(v1 -> dismissDialog(dialog, v1));
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }


    @Override
    public int getItemCount() {
        return squadsModelArrayList.size();
    }

    /**
     * Caches the row's five views once per inflated item, so binding does not search the layout
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView playerimg;
        public final ImageView player_status;
        public final TextView name;
        public final TextView price;
        public final CardView mainly;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.player_name);
            playerimg = view.findViewById(R.id.player_profile);
            price = view.findViewById(R.id.player_price);
            player_status = view.findViewById(R.id.player_status);
            mainly = view.findViewById(R.id.mainly);
        }
    }
}
