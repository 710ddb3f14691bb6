/*
 * Lists the overs of an innings. Each row shows the over number and its runs, a short comment
 * taken from the latest ball, and a horizontal strip of balls drawn by OverballsAdapter. Each bind
 * builds a new layout manager and a new OverballsAdapter for the nested RecyclerView. Before
 * handing the over's own ball list to that adapter, the bind sorts it in place by ball number.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.CommentaryModel;

import java.util.ArrayList;
import java.util.Collections;

public class OverCommentaryAdapter extends RecyclerView.Adapter<OverCommentaryAdapter.MyViewHolder> {

    private final Context context;
    public final ArrayList<CommentaryModel.Innings.Overs> oversArrayList;
    /**
     * Reassigned on every bind, so this field only ever holds the ball list of the row bound most
     * recently, not of any given visible row.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;

    public OverCommentaryAdapter(Context context, ArrayList<CommentaryModel.Innings.Overs> oversArrayList) {
        this.context = context;
        this.oversArrayList = oversArrayList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_overs_runs;
        public final TextView tv_comment;
        public final RecyclerView rv_commentry;

        public MyViewHolder(View view) {
            super(view);
            tv_overs_runs = (TextView) view.findViewById(R.id.tv_overs_runs);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            rv_commentry = (RecyclerView) view.findViewById(R.id.rv_commentry);
        }
    }

    @Override
    public int getItemCount() {
        return oversArrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_over_commentary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        if (oversArrayList == null)
            return 0;
        else return oversArrayList.get(position).getId();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            CommentaryModel.Innings.Overs items = oversArrayList.get(position);
            // Over 12 with 9 runs shows "Ov 12", a blank line, then "9 runs".
            holder.tv_overs_runs.setText(String.format("Ov %s\n\n%s runs", items.getOverNumber(), items.getTotalRuns()));
            // A fresh horizontal layout manager is set on every bind, replacing the one a recycled
            // row carried.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.rv_commentry.setLayoutManager(linearLayoutManager);
            ballsArrayList = oversArrayList.get(position).getBalls();
            holder.tv_comment.setText("");
            try {
                if (ballsArrayList.size() != 0) {
                    // The comment comes from the last ball in received order, before sorting, and
                    // from that ball's last comment. With an empty ball list the comment view is
                    // left empty.
                    String message = ballsArrayList.get(ballsArrayList.size() - 1).getComments().get(ballsArrayList.get(ballsArrayList.size() - 1).getComments().size() - 1).getMessage();
                    // Keeps the text before the first period, so "Four runs. Driven square" gives
                    // "Four runs". Without a period the whole text is kept.
                    message = message.substring(0, message.contains(".") ? message.indexOf(".") : message.length());

                    holder.tv_comment.setText(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Sorting is done on the model's own list, so the new order stays in the model for
                // later binds. Ball numbers are compared as integers, so "10" comes after "9". A
                // number Integer.valueOf cannot read throws here and is only printed.
                Collections.sort(ballsArrayList, (ballAItemH, ballAItemH1) -> Integer.valueOf(ballAItemH.getBallNumber())
                                                                                      .compareTo(Integer.valueOf(ballAItemH1.getBallNumber())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The sorted list is passed along together with the over number, and a new adapter is
            // attached on each bind.
            OverballsAdapter overballsAdapter = new OverballsAdapter(context, ballsArrayList, items.getOverNumber());
            holder.rv_commentry.setAdapter(overballsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
