/*
 * Binds a list of batsman scorecard entries into RecyclerView rows, filling stats from each entry
 * and the batsman's name and photo from a match JSON string. Each bind parses that string and
 * scans its "players" array for the entry's playerId, then attaches a click listener built from
 * the adapter and the batsman. The static openPlayerInfo lets outside code open
 * PlayerInfoActivity, handing over the same match JSON and the player id. The list is held, not
 * copied, so changes to it show only after a notify call.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.activity.PlayerInfoActivity;
import com.dradevo.livecrkttv.activity.ScoreDialogClickListener;
import com.dradevo.livecrkttv.model.Scorecard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatsmanScoreAdapter extends RecyclerView.Adapter<BatsmanScoreAdapter.MyViewHolder> {
    /**
     * Row source; its size is the item count, so it must not be null.
     */
    public final ArrayList<Scorecard.Fixture.Innings.Batsman> batsmanArrayList;
    private final Context context;
    /**
     * Raw match JSON; expected to hold a "players" array of objects with id, displayName and
     * imageUrl.
     */
    public final String mmatchdata;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_balls;
        public final TextView tv_batsman;
        public final TextView tv_fours;
        public final TextView tv_out_details;
        public final TextView tv_run;
        public final TextView tv_sixs;
        public final TextView tv_srate;
        public final LinearLayout linearLayout5;
        public final ImageView playerimg;

        public MyViewHolder(View view) {
            super(view);
            this.tv_batsman = (TextView) view.findViewById(R.id.tv_batsman);
            this.playerimg = (ImageView) view.findViewById(R.id.playerimg);
            this.tv_out_details = (TextView) view.findViewById(R.id.tv_out_details);
            this.tv_run = (TextView) view.findViewById(R.id.tv_run);
            this.tv_balls = (TextView) view.findViewById(R.id.tv_balls);
            this.tv_fours = (TextView) view.findViewById(R.id.tv_fours);
            this.tv_sixs = (TextView) view.findViewById(R.id.tv_sixs);
            this.tv_srate = (TextView) view.findViewById(R.id.tv_srate);
            this.linearLayout5 = (LinearLayout) view.findViewById(R.id.linearLayout5);
        }
    }

    public BatsmanScoreAdapter(Context context, ArrayList<Scorecard.Fixture.Innings.Batsman> batsmanArrayList, String matchData) {
        this.context = context;
        this.batsmanArrayList = batsmanArrayList;
        this.mmatchdata = matchData;
    }

    /**
     * Static forwarder so classes outside this one, which cannot call the private method, can
     * start the player screen for a batsman.
     */
    public static void openPlayerInfo(BatsmanScoreAdapter batsmanScoreAdapter, Scorecard.Fixture.Innings.Batsman batsman, View view) {
        batsmanScoreAdapter.startPlayerInfo(batsman, view);
    }

    private void startPlayerInfo(Scorecard.Fixture.Innings.Batsman batsman, View view) {
        // The intent carries the match JSON under MATCHDATA and the batsman's playerId under
        // PLAYER_ID, the same keys the bowler and wicket adapters use.
        Intent intent = new Intent(this.context, PlayerInfoActivity.class);
        intent.putExtra("MATCHDATA", this.mmatchdata);
        intent.putExtra("PLAYER_ID", batsman.playerId);
        // setFlags replaces any flags already set on
        // the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.batsmanArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Any failure, such as malformed match JSON, is
        // printed and ends binding early. Later steps for that row are then skipped, including the
        // click listener.
        try {
            Scorecard.Fixture.Innings.Batsman batsman = this.batsmanArrayList.get(i);
            TextView outDetailsView = myViewHolder.tv_out_details;
            // The "%s" format renders a null dismissal text as "null".
            outDetailsView.setText(String.format("%s", batsman.dismissalText));
            myViewHolder.tv_run.setText(String.format("%s", Integer.valueOf(batsman.runsScored)));
            myViewHolder.tv_balls.setText(String.format("%s", Integer.valueOf(batsman.ballsFaced)));
            myViewHolder.tv_fours.setText(String.format("%s", Integer.valueOf(batsman.foursScored)));
            myViewHolder.tv_sixs.setText(String.format("%s", Integer.valueOf(batsman.sixesScored)));
            // Strike rate prints via Float.toString, e.g. 133.33f shows "133.33" and 150f shows
            // "150.0".
            myViewHolder.tv_srate.setText(String.format("%s", Float.valueOf(batsman.strikeRate)));
            // Only the exact lowercase string "not out" gets the tint; the else branch resets the
            // colour so a recycled row from a not-out batsman loses it.
            if ("not out".equals(batsman.dismissalText)) {
                myViewHolder.linearLayout5.setBackgroundColor(Color.parseColor("#0A01AEFE"));
            } else {
                myViewHolder.linearLayout5.setBackgroundColor(Color.TRANSPARENT);
            }
            // The whole match JSON is re-parsed on every bind; a missing "players" key throws here
            // and skips the rest.
            JSONArray jsonArray = new JSONObject(this.mmatchdata).getJSONArray("players");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                // optInt returns 0 for a missing or non-numeric id, so such entries match only a
                // playerId of 0; if several entries match, the last one's name and photo win.
                if (jsonObject.optInt("id") == batsman.playerId) {
                    myViewHolder.tv_batsman.setText(jsonObject.optString("displayName"));
                    // Glide shows the placeholder until the URL loads, and loading into the
                    // ImageView replaces any earlier request left by a recycled row.
                    Glide.with(this.context).load(jsonObject.optString("imageUrl")).placeholder(R.drawable.manplaceholder).into(myViewHolder.playerimg);
                }
            }
            // A new listener per bind ties the row to the batsman now shown.
            myViewHolder.itemView.setOnClickListener(new ScoreDialogClickListener(this, batsman));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_batsman, viewGroup, false));
    }
}
