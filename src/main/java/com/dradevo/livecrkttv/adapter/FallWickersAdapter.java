/*
 * Lists the fall of wickets for an innings, one row per wicket with the player's name, a score
 * pair and the over-ball text. Each bind first writes the raw playerId as the name, then parses
 * the match JSON and swaps in the displayName of the matching "players" entry, so the id stays
 * visible when no entry matches. It then sets a click listener built from the adapter and the
 * wicket; openPlayerInfo lets outside code open PlayerInfoActivity with the match JSON and player
 * id.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.activity.FallOfWicketClickListener;
import com.dradevo.livecrkttv.activity.PlayerInfoActivity;
import com.dradevo.livecrkttv.model.Scorecard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FallWickersAdapter extends RecyclerView.Adapter<FallWickersAdapter.MyViewHolder> {
    /**
     * Holds wicket entries despite its name; its size is the row count.
     */
    public final ArrayList<Scorecard.Fixture.Innings.Wickets> batsmanArrayList;
    private final Context context;
    public final String mmatchdata;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_batsman;
        public final TextView tv_overs;
        public final TextView tv_score;

        public MyViewHolder(View view) {
            super(view);
            this.tv_batsman = (TextView) view.findViewById(R.id.tv_batsman);
            this.tv_score = (TextView) view.findViewById(R.id.tv_score);
            this.tv_overs = (TextView) view.findViewById(R.id.tv_overs);
        }
    }

    public FallWickersAdapter(Context context, ArrayList<Scorecard.Fixture.Innings.Wickets> wicketsArrayList, String matchData) {
        this.context = context;
        this.batsmanArrayList = wicketsArrayList;
        this.mmatchdata = matchData;
    }

    /**
     * Static forwarder to the private launcher for callers outside this class.
     */
    public static void openPlayerInfo(FallWickersAdapter fallWickersAdapter, Scorecard.Fixture.Innings.Wickets wickets, View view) {
        fallWickersAdapter.startPlayerInfo(wickets, view);
    }

    private void startPlayerInfo(Scorecard.Fixture.Innings.Wickets wickets, View view) {
        Intent intent = new Intent(this.context, PlayerInfoActivity.class);
        intent.putExtra("MATCHDATA", this.mmatchdata);
        intent.putExtra("PLAYER_ID", wickets.playerId);
        // setFlags replaces earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.batsmanArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        try {
            Scorecard.Fixture.Innings.Wickets wickets = this.batsmanArrayList.get(i);
            TextView batsmanView = myViewHolder.tv_batsman;
            // Appending "" turns the int id into text, e.g. 1234 shows "1234" until a name
            // replaces it.
            batsmanView.setText(String.format("%s", wickets.playerId + ""));
            // Runs come first, then order, joined by a dash: runs 87 and order 3 show "87-3".
            myViewHolder.tv_score.setText(String.format("%s-%s", Integer.valueOf(wickets.runs), Integer.valueOf(wickets.order)));
            myViewHolder.tv_overs.setText(String.format("%s", wickets.overBallDisplay));
            JSONArray jsonArray = new JSONObject(this.mmatchdata).getJSONArray("players");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                // getInt and getString throw on a missing key, ending the bind before the click
                // listener is set; with duplicate ids the last match's name wins.
                if (jsonObject.getInt("id") == wickets.playerId) {
                    myViewHolder.tv_batsman.setText(jsonObject.getString("displayName"));
                }
            }
            // A new listener per bind ties the row to the wicket now shown, replacing the one left
            // by a recycled row.
            myViewHolder.itemView.setOnClickListener(new FallOfWicketClickListener(this, wickets));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent gives layout params only; RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fallofwicket, viewGroup, false));
    }
}
