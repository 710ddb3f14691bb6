/*
 * Fills points-table rows from a flat list of standing teams, one row per list entry. Each row
 * shows the team's short name and five stat fields as text. It then picks a bundled logo drawable
 * by matching the short name against ten fixed codes. It uses the same row layout and view ids as
 * TeamPointAdapter, but makes no Glide load.
 */
package com.dradevo.livecrkttv.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.activity.PointsTableActivity;
import com.dradevo.livecrkttv.model.Pointtablenew;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

public class TeamPointAdapter2022 extends RecyclerView.Adapter<TeamPointAdapter2022.DataHolder> {

    public final PointsTableActivity pointsTable_activity;
    public final ArrayList<Pointtablenew.Data.GetPointsTable.Standing.Team> pointData;



    public TeamPointAdapter2022(PointsTableActivity pointTableActivity, ArrayList<Pointtablenew.Data.GetPointsTable.Standing.Team> pointTeamprofile) {
        pointData = pointTeamprofile;
        pointsTable_activity = pointTableActivity;
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return pointData.size();
    }


    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        holder.txt_TeamName.setText(pointData.get(position).getTeamShortName());
        holder.txt_pld.setText(pointData.get(position).getAll());
        holder.txt_NetRR.setText(pointData.get(position).getNrr());
        holder.txt_PTS.setText(pointData.get(position).getPoints());
        holder.txt_Won.setText(pointData.get(position).getWins());
        holder.txt_Lost.setText(pointData.get(position).getLost());
        // The short name is read again for the logo. requireNonNull makes a null name fail with
        // NullPointerException before the switch.
        String teamShortName = pointData.get(position).getTeamShortName();
        Objects.requireNonNull(teamShortName);
        // The match is exact and case-sensitive: "CSK" loads cskicon. "csk" or an unlisted code
        // matches no case and sets no drawable, so the logo keeps whatever the view already
        // showed.
        switch (teamShortName) {
            case "DC":
                // Context.getDrawable(int) resolves the resource against the activity's current
                // theme.
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.dcicon));
                break;
            case "MI":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.micon));
                break;
            case "RR":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.rricon));
                break;
            case "CSK":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.cskicon));
                break;
            case "KKR":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.kkricon));
                break;
            case "LSG":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.lsgicon));
                break;
            case "RCB":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.rcbion));
                break;
            case "SRH":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.srhicon));
                break;
            case "GT":
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.gticon));
                break;
            case "PBKS":
                // PBKS maps to the kxiiicon resource.
                holder.imgTeam_logo.setImageDrawable(pointsTable_activity.getDrawable(R.drawable.kxiiicon));
                break;
        }
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and does not attach to the parent; RecyclerView
        // adds the row itself.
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
