/*
 * Renders one collapsible scorecard card per innings. Each bind parses the match JSON string given
 * to the constructor to find the home and away team and names the batting side. It then writes the
 * score line, extras and current run rate. It also builds three nested lists for batsmen, bowlers
 * and fall of wickets, each with a fresh layout manager and an adapter that gets the same match
 * string. Tapping the header row flips the detail section between shown and hidden.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.Scorecard;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScorecardAdapter extends RecyclerView.Adapter<ScorecardAdapter.MyViewHolder> {
    private final Context acontext;
    /**
     * The innings of this adapter alone, one card each. getItemCount always
     * reads the latest list.
     */
    public final ArrayList<Scorecard.Fixture.Innings> inningsArrayList;
    public final String matchdata;
    /**
     * Overwritten on every bind from a fresh parse and shared by all rows, so they only reflect
     * the most recent bind.
     */
    public JSONObject homejsonObject,awayjsonObject;

    public ScorecardAdapter(Context context, ArrayList<Scorecard.Fixture.Innings> inningsArrayList, String data) {
        this.acontext = context;
        this.inningsArrayList = inningsArrayList;
        this.matchdata = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoreboard, parent, false);
        return new MyViewHolder(view);
    }

    public static void toggleCountry(MyViewHolder holder, View view) {
        updateCountryVisibility(holder, view);
    }

    private static void updateCountryVisibility(MyViewHolder holder, View view) {
        // The state is read from the view itself rather than stored per position, and bind never
        // resets it, so a recycled holder keeps the open or closed state of the row it last
        // showed.
        if (holder.country_cl.getVisibility() == View.VISIBLE) {
            holder.iv_updown.setImageResource(R.drawable.ic_up_collapse);
            holder.country_cl.setVisibility(View.GONE);
        } else {
            holder.iv_updown.setImageResource(R.drawable.ic_down_extend);
            holder.country_cl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            Scorecard.Fixture.Innings innings = inningsArrayList.get(position);
            // The match string is parsed again on every bind; one without a fixture, homeTeam or
            // awayTeam object throws JSONException, and the outer catch skips the rest of the row.
            JSONObject objectfixture = new JSONObject(matchdata).getJSONObject("fixture");
            homejsonObject = objectfixture.getJSONObject("homeTeam");
            awayjsonObject = objectfixture.getJSONObject("awayTeam");

            int TeamId = innings.getBattingTeamId();

            // A failure while resolving the team name still lets the score be shown
            try {
                int homeTeamId = homejsonObject.getInt("id");

                // Any batting team id other than the home id, including one matching neither team,
                // is labelled with the away team.
                if (TeamId == homeTeamId){
                    // Every occurrence of "Men" is removed, e.g. "India Men" becomes "India " with
                    // the trailing space kept.
                    holder.tv_country.setText(homejsonObject.getString("name").replace("Men",""));

                }else {
                    holder.tv_country.setText(awayjsonObject.getString("name").replace("Men",""));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            holder.tv_score.setText(String.format("%s-%s (%s)", innings.getRunsScored(), innings.getNumberOfWicketsFallen(), innings.getOversBowled()));

            // Each nested list needs its own layout manager because one instance cannot serve two
            // RecyclerViews; all three are rebuilt on every bind.
            LinearLayoutManager bat_layoutManager = new LinearLayoutManager(acontext);
            LinearLayoutManager bowl_layoutManager = new LinearLayoutManager(acontext);
            LinearLayoutManager wickets_layoutManager = new LinearLayoutManager(acontext);
            holder.rv_players_scores.setLayoutManager(bat_layoutManager);
            holder.rv_bowlers.setLayoutManager(bowl_layoutManager);
            holder.rv_fall_wicket.setLayoutManager(wickets_layoutManager);




            // Each child adapter gets its own slice of the innings plus the full match string.
            BatsmanScoreAdapter batsmanScoreAdapter = new BatsmanScoreAdapter(acontext, innings.getBatsmen(), matchdata);
            holder.rv_players_scores.setAdapter(batsmanScoreAdapter);

            BowlerAdapter bowlerAdapter = new BowlerAdapter(acontext, innings.getBowlers(), matchdata);
            holder.rv_bowlers.setAdapter(bowlerAdapter);

            FallWickersAdapter fallWickersAdapter = new FallWickersAdapter(acontext, innings.getWickets(), matchdata);
            holder.rv_fall_wicket.setAdapter(fallWickersAdapter);



            holder.tv_total_extras.setText(String.format("%s", innings.getTotalExtras()));
            holder.tv_extras.setText(String.format("b %s, lb %s, w %s, nb %s, p %s",  innings.getByesRuns(), innings.getLegByesRuns(), innings.getWideBalls(),innings.getNoBalls(), innings.getPenalties()));
            holder.tv_total_score.setText(String.format("%s-%s", innings.getRunsScored(), innings.getNumberOfWicketsFallen()));

            try {
                // The digit after the point counts balls, e.g. "12.3" gives 75 balls, and 100 runs
                // then gives CRR 8.0. Zero overs shows CRR 0.0.
                float overs = Float.parseFloat(innings.getOversBowled());
                // Math.round absorbs float error in the fractional part, e.g. 12.3 parses to
                // slightly above or below 12.3, yet the ball digit still rounds to 3.
                double totalballs = (int) overs * 6 + Math.round((overs - (int) overs) * 10);
                // Multiplying runs by 6 before dividing by balls gives runs per six balls, printed
                // unrounded, e.g. 10 runs in 9 balls shows CRR 6.666666666666667.
                double crr = totalballs == 0 ? 0 : (innings.getRunsScored() * 6) / totalballs;
                holder.tv_crr.setText(String.format("CRR %s", crr));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try block so the header stays tappable even when the row's data fails to
        // bind.
        holder.rl_country_score.setOnClickListener(v -> toggleCountry(holder, v));
    }

    @Override
    public int getItemCount() {
        return inningsArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rl_country_score;
        public final ConstraintLayout country_cl;
        public final TextView tv_country, tv_score, tv_total_extras, tv_extras, tv_total_score , tv_crr;

        public final RecyclerView rv_players_scores,rv_bowlers,rv_fall_wicket;
        public final ImageView iv_updown;

        public MyViewHolder(View view) {
            super(view);
            country_cl = view.findViewById(R.id.country_cl);
            rl_country_score = view.findViewById(R.id.rl_country_score);
            tv_country = view.findViewById(R.id.tv_country);
            tv_score = view.findViewById(R.id.tv_score);
            tv_total_extras = view.findViewById(R.id.tv_total_extras);
            tv_extras = view.findViewById(R.id.tv_extras);
            tv_total_score = view.findViewById(R.id.tv_total_score);
            tv_crr = view.findViewById(R.id.tv_crr);
            iv_updown = view.findViewById(R.id.iv_updown);
            rv_players_scores = view.findViewById(R.id.rv_players_scores);
            rv_bowlers =  view.findViewById(R.id.rv_bowlers);
            rv_fall_wicket =  view.findViewById(R.id.rv_fall_wicket);

        }
    }

}
