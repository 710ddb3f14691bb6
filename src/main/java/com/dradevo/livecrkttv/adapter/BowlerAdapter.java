/*
 * Binds a bowler list into RecyclerView rows, showing overs, maidens, runs, wickets and economy
 * from each entry and the bowler's name and photo from a match JSON string. Each bind parses that
 * string, looks the bowler up by playerId in its "players" array and then sets a click listener
 * built from the adapter and the bowler. The static openPlayerInfo gives outside classes a way to
 * start PlayerInfoActivity with the match JSON and player id.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.activity.BowlerDialogClickListener;
import com.dradevo.livecrkttv.activity.PlayerInfoActivity;
import com.dradevo.livecrkttv.model.Scorecard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.MyViewHolder> {
    /**
     * Holds bowler entries despite its name; its size is the row count.
     */
    public final ArrayList<Scorecard.Fixture.Innings.Bowlers> batsmanArrayList;
    private final Context context;
    public final String mmatchdata;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_bowler;
        public final TextView tv_er;
        public final TextView tv_maidens;
        public final TextView tv_overs;
        public final TextView tv_runs;
        public final TextView tv_wickets;
        public final ImageView playerimg;

        public MyViewHolder(View view) {
            super(view);
            this.playerimg = (ImageView) view.findViewById(R.id.playerimg);
            // The bowling row reuses the batting row's view ids: tv_batsman holds the name, tv_run
            // overs, tv_balls maidens, tv_fours runs conceded, tv_sixs wickets and tv_srate
            // economy.
            this.tv_bowler = (TextView) view.findViewById(R.id.tv_batsman);
            this.tv_overs = (TextView) view.findViewById(R.id.tv_run);
            this.tv_maidens = (TextView) view.findViewById(R.id.tv_balls);
            this.tv_runs = (TextView) view.findViewById(R.id.tv_fours);
            this.tv_wickets = (TextView) view.findViewById(R.id.tv_sixs);
            this.tv_er = (TextView) view.findViewById(R.id.tv_srate);
        }
    }

    public BowlerAdapter(Context context, ArrayList<Scorecard.Fixture.Innings.Bowlers> bowlersArrayList, String matchData) {
        this.context = context;
        this.batsmanArrayList = bowlersArrayList;
        this.mmatchdata = matchData;
    }

    /**
     * Static forwarder to the private launcher, for callers outside this class.
     */
    public static void openPlayerInfo(BowlerAdapter bowlerAdapter, Scorecard.Fixture.Innings.Bowlers bowlers, View view) {
        bowlerAdapter.startPlayerInfo(bowlers, view);
    }

    private void startPlayerInfo(Scorecard.Fixture.Innings.Bowlers bowlers, View view) {
        Intent intent = new Intent(this.context, PlayerInfoActivity.class);
        intent.putExtra("MATCHDATA", this.mmatchdata);
        intent.putExtra("PLAYER_ID", bowlers.playerId);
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
            Scorecard.Fixture.Innings.Bowlers bowlers = this.batsmanArrayList.get(i);
            // A zero ball count shows whole overs only, e.g. 4 overs prints "4"; otherwise 3 overs
            // and 2 balls prints "3.2".
            if (bowlers.ballsBowled == 0) {
                TextView oversView = myViewHolder.tv_overs;
                oversView.setText(String.format("%s", bowlers.oversBowled + ""));
            } else {
                TextView oversView = myViewHolder.tv_overs;
                oversView.setText(String.format("%s.%s", bowlers.oversBowled + "", Integer.valueOf(bowlers.ballsBowled)));
            }
            myViewHolder.tv_maidens.setText(String.format("%s", Integer.valueOf(bowlers.maidensBowled)));
            myViewHolder.tv_runs.setText(String.format("%s", Integer.valueOf(bowlers.runsConceded)));
            myViewHolder.tv_wickets.setText(String.format("%s", Integer.valueOf(bowlers.wicketsTaken)));
            // Economy prints via Float.toString, e.g. 7.5f as "7.5" and 8f as "8.0".
            myViewHolder.tv_er.setText(String.format("%s", Float.valueOf(bowlers.economy)));
            JSONArray jsonArray = new JSONObject(this.mmatchdata).getJSONArray("players");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                // Unlike the batsman adapter, getInt and getString throw when a key is missing,
                // which ends this bind before the click listener is set; with duplicate ids the
                // last match wins.
                if (jsonObject.getInt("id") == bowlers.playerId) {
                    myViewHolder.tv_bowler.setText(jsonObject.getString("displayName"));
                    Glide.with(this.context).load(jsonObject.getString("imageUrl")).placeholder(R.drawable.manplaceholder).into(myViewHolder.playerimg);
                }
            }
            // A new listener per bind ties the row to the bowler now shown.
            myViewHolder.itemView.setOnClickListener(new BowlerDialogClickListener(this, bowlers));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bowling, viewGroup, false));
    }
}
