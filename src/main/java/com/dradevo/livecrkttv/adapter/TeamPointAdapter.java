/*
 * Fills points-table rows from the first Datum in the given list; each row is one entry of that
 * Datum's contents. Each row shows six text fields and a team logo loaded through Glide.
 */
package com.dradevo.livecrkttv.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.activity.PointsTableActivity;
import com.dradevo.livecrkttv.model.Datum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TeamPointAdapter extends RecyclerView.Adapter<TeamPointAdapter.DataHolder> {

    public final PointsTableActivity pointsTable_activity;
    public final ArrayList<Datum> pointData;



    public TeamPointAdapter(PointsTableActivity pointTableActivity, ArrayList<Datum> pointTeamprofile) {
        pointData = pointTeamprofile;
        pointsTable_activity = pointTableActivity;
    }

    @Override
    public int getItemCount() {
        // Only pointData.get(0) is used, so other Datum entries are never shown. An empty list
        // throws IndexOutOfBoundsException here.
        return pointData.get(0).getContents().size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // Appending to "" turns any value into text, so 7 becomes "7" and null becomes "null".
        holder.txt_TeamName.setText("" + pointData.get(0).getContents().get(position).getTeam());
        holder.txt_pld.setText("" + pointData.get(0).getContents().get(position).getPld());
        holder.txt_NetRR.setText("" + pointData.get(0).getContents().get(position).getNetrr());
        holder.txt_PTS.setText("" + pointData.get(0).getContents().get(position).getPts());
        holder.txt_Won.setText("" + pointData.get(0).getContents().get(position).getWon());
        holder.txt_Lost.setText("" + pointData.get(0).getContents().get(position).getLost());
        // Glide is started with the activity, so the load follows that activity's lifecycle.
        // getRoundSmall supplies the image source for the logo.
        Glide.with(pointsTable_activity).load(pointData.get(0).getContents().get(position).getRoundSmall()).into(holder.imgTeam_logo);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and passes the parent without attaching, because
        // RecyclerView adds the view itself.
        return new DataHolder(LayoutInflater.from(pointsTable_activity).inflate(R.layout.point_table_item, parent, false));
    }


    /**
     * Holds the logo and six text views, found once per inflated row.
     */
    public static class DataHolder extends RecyclerView.ViewHolder {
        public final CircleImageView imgTeam_logo;
        public final TextView txt_Lost;
        public final TextView txt_NetRR;
        public final TextView txt_PTS;
        public final TextView txt_Won;
        public final TextView txt_pld;
        public final TextView txt_TeamName;

        public DataHolder(View view) {
            super(view);
            imgTeam_logo = view.findViewById(R.id.imgTeam_logo);
            txt_TeamName = view.findViewById(R.id.txt_TeamName);
            txt_pld = view.findViewById(R.id.txt_pld);
            txt_NetRR = view.findViewById(R.id.txt_NetRR);
            txt_PTS = view.findViewById(R.id.txt_PTS);
            txt_Won = view.findViewById(R.id.txt_Won);
            txt_Lost = view.findViewById(R.id.txt_Lost);

        }
    }
}
