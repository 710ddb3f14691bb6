/*
 * Shows the balls of one over as rows, each with a ball label, the latest commentary message and a
 * badge for a boundary or wicket. The over number given at construction builds the label. Each
 * bind reads the ball's comment list, takes its last message and picks the badge by searching that
 * text for fixed markers. The commentsArrayList field is overwritten by each bind and read only
 * within it.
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

public class CommentaryDetailsAdapter extends RecyclerView.Adapter<CommentaryDetailsAdapter.MyViewHolder> {
    public final ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList;
    /**
     * Reassigned on each bind to the current ball's comments; it carries nothing between rows.
     */
    public ArrayList<CommentaryModel.Innings.Overs.Balls.Comments> commentsArrayList;
    /**
     * Over number as given by the caller; labels subtract one from it.
     */
    public final int moverNumber;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_balls;
        public final TextView tv_commentry;
        public final TextView tv_extra;

        public MyViewHolder(View view) {
            super(view);
            this.tv_commentry = (TextView) view.findViewById(R.id.tv_commentry);
            // A software layer: this text view draws without hardware
            // acceleration.
            this.tv_commentry.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.tv_balls = (TextView) view.findViewById(R.id.tv_balls);
            this.tv_extra = (TextView) view.findViewById(R.id.tv_extra);
        }
    }

    public CommentaryDetailsAdapter(Context context, ArrayList<CommentaryModel.Innings.Overs.Balls> ballsArrayList, int overNumber) {
        this.ballsArrayList = ballsArrayList;
        this.moverNumber = overNumber;
    }

    @Override
    public int getItemCount() {
        return this.ballsArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Any failure, such as a null comment list or message, is printed and stops the remaining
        // steps for that row.
        try {
            TextView ballsView = myViewHolder.tv_balls;
            // The label is the over number minus one, a dot, then the ball number, so over 5 ball
            // 3 reads "4.3" and over 1 ball 6 reads "0.6".
            ballsView.setText((this.moverNumber - 1) + "." + this.ballsArrayList.get(i).getBallNumber());
            this.commentsArrayList = this.ballsArrayList.get(i).getComments();
            // The last comment in the list is shown. A ball with no comments shows no text and no
            // badge.
            String message = this.commentsArrayList.isEmpty() ? "" : this.commentsArrayList.get(this.commentsArrayList.size() - 1).getMessage();
            // Checks run in the order FOUR!, SIX!, OUT!, so a message holding more than one marker
            // gets the first match. A message with none clears tv_extra, which may be recycled.
            if (message.contains("FOUR!")) {
                myViewHolder.tv_extra.setText("4");
                myViewHolder.tv_extra.setBackgroundResource(R.drawable.circle_blue);
            } else if (message.contains("SIX!")) {
                myViewHolder.tv_extra.setText("6");
                myViewHolder.tv_extra.setBackgroundResource(R.drawable.circle_purple);
            } else if (message.contains("OUT!")) {
                myViewHolder.tv_extra.setText("W");
                myViewHolder.tv_extra.setBackgroundResource(R.drawable.circle_red);
            } else {
                myViewHolder.tv_extra.setText("");
                myViewHolder.tv_extra.setBackgroundResource(0);
            }
            // The full message is shown even when a badge was picked from it.
            myViewHolder.tv_commentry.setText(message);
            // Rows are clickable but trigger no action
            myViewHolder.itemView.setOnClickListener(view -> { });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commentary_details, viewGroup, false));
    }
}
