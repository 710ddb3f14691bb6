/*
 * Turns the balls of one over into small circular labels, one RecyclerView row per ball.
 * onCreateViewHolder inflates item_over_balls, and the holder caches its single tv_balls text
 * view. onBindViewHolder reads the type id of the ball's last comment and maps it to a short text
 * and a colored circle background. Extras and run-out balls also append a number from the ball
 * itself. getItemCount follows the list passed to the constructor, which is read again on every
 * count and bind.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.CommentaryModel;

import java.util.ArrayList;

public class OverballsAdapter extends RecyclerView.Adapter<OverballsAdapter.MyViewHolder> {
    /**
     * The constructor keeps a reference to the caller's list, so later changes to that list show
     * up on the next count or bind once the adapter is notified.
     */
    public final ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;
    public final int moverNumber;
    /**
     * Rewritten on every bind with the comments of the ball being bound, so it only ever holds the
     * most recently bound ball's list and is not a per-row value.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls.Comments> commentsArrayList;
    public OverballsAdapter(Context context, ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList,int moverNumber) {
        this.ballsArrayList = ballsArrayList;
        this.moverNumber = moverNumber;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_over_balls, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            commentsArrayList = ballsArrayList.get(position).getComments();
            // A recycled view starts blank and gray, as the layout draws it, so a ball with no
            // comments (which throws below) or an unmatched type keeps no earlier label.
            holder.tv_balls.setText("");
            holder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
            // Only the last comment decides the label, so a ball whose comments end with a Four
            // shows "4" on blue whatever came before it.
            String commentType = commentsArrayList.get(commentsArrayList.size()-1).getCommentTypeId();

                // The literal goes first so a null type id matches no branch. An unmatched type
                // sets neither text nor background.
                if ("Four".equals(commentType)) {
                    holder.tv_balls.setText("4");
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_blue);
                } else if ("Six".equals(commentType)) {
                    holder.tv_balls.setText("6");
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_purple);
                } else if ("Wicket".equals(commentType) || "Catch".equals(commentType)) {
                    holder.tv_balls.setText("W");
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_red);
                } else if ("DotBall".equals(commentType) || "Normal".equals(commentType)) {
                    holder.tv_balls.setText("0");
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
                } else if ("One".equals(commentType)) {
                    holder.tv_balls.setText("1");
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_green);
                } else if ("Two".equals(commentType)) {
                    holder.tv_balls.setText("2");
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_green);
                } else if ("Three".equals(commentType)) {
                    holder.tv_balls.setText("3");
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_green);
                } else if ("Wide".equals(commentType)) {
                    // The ball's extras are appended as given, e.g. extras 1 gives "Wd1"; NoBall,
                    // LegBye and Bye follow the same pattern with "Nb", "L" and "B".
                    holder.tv_balls.setText(String.format("Wd%s", ballsArrayList.get(position).getExtras()));
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_yellow);
                } else if ("NoBall".equals(commentType)) {
                    holder.tv_balls.setText(String.format("Nb%s", ballsArrayList.get(position).getExtras()));
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_yellow);
                } else if ("LegBye".equals(commentType)) {
                    holder.tv_balls.setText(String.format("L%s", ballsArrayList.get(position).getExtras()));
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_yellow);
                } else if ("Bye".equals(commentType)) {
                    holder.tv_balls.setText(String.format("B%s", ballsArrayList.get(position).getExtras()));
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_gray);
                } else if ("RunOut".equals(commentType)) {
                    // A run out appends the runs rather than the extras, e.g. 1 run gives "W1" on
                    // red.
                    holder.tv_balls.setText(String.format("W%s", ballsArrayList.get(position).getRuns()));
                    holder.tv_balls.setBackgroundResource(R.drawable.circle_red);
                }


            // Clicks on a ball are consumed without any action
            holder.itemView.setOnClickListener(view -> {
            });
        } catch (Exception e) {
            // Any exception during binding is only logged, so one bad ball cannot crash the list;
            // the row keeps whatever was set before the throw.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per ball, not per comment.
        return ballsArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_balls;

        public MyViewHolder(View view) {
            super(view);
            // Looked up once per holder so later binds reuse the reference instead of searching
            // the view tree again.
            tv_balls = view.findViewById(R.id.tv_balls);
        }
    }
}
