/*
 * Lays out ball-by-ball commentary as one row per over, each row holding its own nested
 * RecyclerView of that over's balls. The type given at construction picks the row layout and
 * whether the over summary is filled: type 1 uses item_commentary and writes over number, over
 * runs, innings score and run rate, while any other type uses the highlight layout and writes none
 * of them. Every bind builds a fresh single-column layout manager and a CommentaryDetailsAdapter
 * for the nested list, passing the over number on.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.CommentaryModel;

import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.MyViewHolder> {
    /**
     * Overwritten on every bind with the balls of the over just bound, so it reflects the latest
     * bound row, not any fixed over.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;
    private final Context context;
    public final ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    public final int mtype;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView rv_commentry;
        public final TextView tv_overs_runs;
        public final TextView tv_run_rate;
        public final TextView tv_total_run;

        public MyViewHolder(View view) {
            super(view);
            this.tv_overs_runs = (TextView) view.findViewById(R.id.tv_overs_runs);
            this.tv_total_run = (TextView) view.findViewById(R.id.tv_total_run);
            this.tv_run_rate = (TextView) view.findViewById(R.id.tv_run_rate);
            this.rv_commentry = (RecyclerView) view.findViewById(R.id.rv_commentry);
        }
    }

    public CommentaryAdapter(Context context, ArrayList<CommentaryModel.Innings.Overs> oversArrayList, int type) {
        this.context = context;
        this.oversArrayList = oversArrayList;
        this.mtype = type;
    }

    @Override
    public int getItemCount() {
        return this.oversArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        try {
            CommentaryModel.Innings.Overs overs = this.oversArrayList.get(i);
            if (this.mtype == 1) {
                // Example: over 5 with 12 runs in it shows "5 OVERS    12 Runs"; an innings at 45
                // for 2 shows "45 - 2" and a rate of 7.5 shows "CRR 7.5".
                myViewHolder.tv_overs_runs.setText(String.format("%s OVERS    %s Runs", Integer.valueOf(overs.getOverNumber()), Integer.valueOf(overs.getTotalRuns())));
                myViewHolder.tv_total_run.setText(String.format("%s - %s", Integer.valueOf(overs.getTotalInningRuns()), Integer.valueOf(overs.getTotalInningWickets())));
                myViewHolder.tv_run_rate.setText(String.format("CRR %s", Float.valueOf(overs.getRunrate())));
            }
            // Span count 1 makes the grid a single vertical column of balls.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 1);
            myViewHolder.rv_commentry.setLayoutManager(gridLayoutManager);
            ArrayList<CommentaryModel.Innings.Overs.Balls> balls = this.oversArrayList.get(i).getBalls();
            this.ballsArrayList = balls;
            // The nested adapter receives the over number and builds each ball label from it.
            CommentaryDetailsAdapter commentaryDetailsAdapter = new CommentaryDetailsAdapter(this.context, balls, overs.getOverNumber());
            myViewHolder.rv_commentry.setAdapter(commentaryDetailsAdapter);
            // Rows are clickable but trigger no action
            myViewHolder.itemView.setOnClickListener(view -> { });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout choice repeats the type test in onBindViewHolder, so both must change
        // together.
        return this.mtype == 1 ? new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commentary, viewGroup, false)) : new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commentary_highlight, viewGroup, false));
    }
}
