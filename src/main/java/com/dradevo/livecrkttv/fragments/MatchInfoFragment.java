/*
 * Shows one match's details: series name, date range, venue, toss result and the two squads, each
 * in an expandable three-column grid. The static getInstance must store the match JSON, the match
 * list and an index before the view is created, because onViewCreated reads all three.
 * onViewCreated finds the views, queues the scorecard request and fills the labels from the stored
 * JSON, which also sets the home and away team ids. The scorecard response sorts players into the
 * two lists by team id, and it shows the squad block only when the home list has players.
 * Expanding or collapsing a section installs a fresh adapter over that section's list.
 */
package com.dradevo.livecrkttv.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.interfaces.APIService;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.model.Scorecard;
import com.dradevo.livecrkttv.model.Team_Model;
import com.dradevo.livecrkttv.utils.MyApplication;
import com.skydoves.expandablelayout.ExpandableLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MatchInfoFragment extends Fragment
{

    public TextView teamName, iswinnertoss;
    public TextView teamName2, iswinnertoss2;

    public JSONObject compjsonObject, homejsonObject, awayjsonObject, vanuejsonObject;
    public RecyclerView rvteam1, rvteam2;
    public LinearLayout ll_team;
    /**
     * Match JSON shared by every instance of this fragment; when it is null or lacks a key,
     * onViewCreated leaves the labels unset.
     */
    public static String smatchdata;
    /**
     * Together with mposition, this gives the entry whose id, name and toss result are used; an
     * index out of range throws inside the try blocks that surround its uses.
     */
    public static ArrayList<MatchesModel.Datas> mdatasArrayList = new ArrayList<>();
    public static int mposition;

    /**
     * Only assigns the three static fields and creates no fragment, so the values apply to
     * whichever instance next builds its view.
     */
    public static void getInstance(String s, ArrayList<MatchesModel.Datas> data, int position) {

        try {
            smatchdata = s;
            mdatasArrayList = data;
            mposition = position;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Taken from the match JSON's Id fields; home_team_id decides which list each scorecard player
     * joins.
     */
    public String away_team_id;
    public String home_team_id;
    public ExpandableLayout expandable1,expandable2;
    /**
     * Home squad; arrayList2 takes every other player, including all of them when home_team_id is
     * null.
     */
    public final ArrayList<Team_Model> arrayList = new ArrayList<>();
    public final ArrayList<Team_Model> arrayList2 = new ArrayList<>();


    /**
     * Keeps the list it is given rather than a copy, so players the fragment adds to its lists
     * appear here after notifyDataSetChanged.
     */
    public static class Team_Adapter extends RecyclerView.Adapter<Team_Adapter.TeamViewHolder>
    {
        public final ArrayList<Team_Model> arrayList;
        public final Context context;

        public Team_Adapter(Context context1,ArrayList<Team_Model> arrayList1)
        {
            context=context1;
            arrayList=arrayList1;
        }


        @NonNull
        @Override
        public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.team_item,parent,false);
            return new TeamViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
            // The placeholder is shown while loading and again if the image fails.
            Glide.with(context)
                    .load(arrayList.get(position).getImage())
                    .placeholder(R.drawable.manplaceholder).error(R.drawable.manplaceholder)
                    .into(holder.playerimg);

            holder.tctname.setText(arrayList.get(position).getName());

            // Captain is checked first, so a player who is both captain and keeper shows only "C".
            // The GONE branch is needed because a recycled holder would otherwise keep the
            // previous row's badge.
            if (arrayList.get(position).isCaptain())
            {
                holder.iscap.setVisibility(View.VISIBLE);
                holder.iscap.setText("C");
            }
            else if (arrayList.get(position).isWicketKeeper())
            {
                holder.iscap.setVisibility(View.VISIBLE);
                holder.iscap.setText("W");
            }
            else
            {
                holder.iscap.setVisibility(View.GONE);
            }
        }
        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Holds the name, badge and photo views of one team_item row so binding does not search
         * the layout again.
         */
        public static class TeamViewHolder extends RecyclerView.ViewHolder {

            public final TextView tctname;
            public final TextView iscap;
            public final ImageView playerimg;
            public TeamViewHolder(@NonNull View itemView) {
                super(itemView);

                tctname = itemView.findViewById(R.id.tctname);
                playerimg = itemView.findViewById(R.id.playerimg);
                iscap = itemView.findViewById(R.id.iscap);
            }
        }
    }

    /**
     * Builds a new Retrofit client on each call from the base URL in MyApplication and asks for
     * the scorecard of the current match. Any network failure hides the whole squad block.
     */
    private void getCommentry()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.get_cricApi())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        // The second argument is passed unchanged as the service expects it.
        Call<Scorecard> call = service.getScorecard(mdatasArrayList.get(mposition).getId(),"eccn:true");
        call.enqueue(new Callback<Scorecard>()
        {
            @Override
            public void onFailure(@NonNull Call<Scorecard> call, @NonNull Throwable t) {

                ll_team.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(@NonNull Call<Scorecard> call,@NonNull Response<Scorecard> response) {
                try
                {
                    if (response.body()!=null)
                    {
                        Gson gson = new Gson();
                        // The model is turned back into JSON text and reread by key with org.json;
                        // the text is also kept in fixture_data.
                        fixture_data = gson.toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(fixture_data);
                            // A missing players array throws before the lists are cleared, so the
                            // previous squads stay as they were.
                            JSONArray players = root.getJSONArray("players");
                            // A view made again fetches again, so each response replaces what
                            // the lists held.
                            arrayList.clear();
                            arrayList2.clear();

                            for (int i = 0; i < players.length(); i++) {
                                JSONObject playerObj = players.getJSONObject(i);

                                // A player missing any of the five keys throws a JSONException
                                // that ends the loop, skipping the notify and visibility steps and
                                // leaving only the players read so far.
                                if (playerObj.getString("teamId").equals(home_team_id)) {
                                    Team_Model tm = new Team_Model();
                                    tm.setImage(playerObj.getString("imageUrl"));
                                    tm.setName(playerObj.getString("displayName"));
                                    tm.setCaptain(playerObj.getBoolean("isCaptain"));
                                    tm.setWicketKeeper(playerObj.getBoolean("isWicketKeeper"));
                                    arrayList.add(tm);
                                }
                                else
                                {
                                    Team_Model tm = new Team_Model();
                                    tm.setImage(playerObj.getString("imageUrl"));
                                    tm.setName(playerObj.getString("displayName"));
                                    tm.setCaptain(playerObj.getBoolean("isCaptain"));
                                    tm.setWicketKeeper(playerObj.getBoolean("isWicketKeeper"));
                                    arrayList2.add(tm);
                                }
                            }
                            // A grid opened before the response shows the players now loaded.
                            if (rvteam1.getAdapter() != null) rvteam1.getAdapter().notifyDataSetChanged();
                            if (rvteam2.getAdapter() != null) rvteam2.getAdapter().notifyDataSetChanged();

                            // Only the home list decides: with 0 home and 11 away players, the
                            // block stays hidden.
                            if (arrayList.size()>0)
                            {
                                ll_team.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                ll_team.setVisibility(View.GONE);
                            }


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }


                    }
                }
                catch (Exception e)
                {e.printStackTrace();
                }
            }
        });
    }

    /**
     * Latest scorecard as JSON text, written by the response handler.
     */
    public String fixture_data;

    /**
     * Runs on every expand-listener event, whatever the flag says. A new three-column adapter
     * shows whatever the home list holds at that moment; players loaded later are notified to it
     * by the scorecard response.
     */
    private void bindTeam1List(boolean expanded)
    {
        rvteam1.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        Team_Adapter adapter = new Team_Adapter(requireActivity(),arrayList);
        rvteam1.setAdapter(adapter);
    }

    /**
     * Works like bindTeam1List, but for the away grid and arrayList2.
     */
    private void bindTeam2List(boolean expanded)
    {
        rvteam2.setLayoutManager(new GridLayoutManager(requireActivity(),3));
        Team_Adapter adapter = new Team_Adapter(requireActivity(),arrayList2);
        rvteam2.setAdapter(adapter);
    }

    /**
     * Opens or closes the first section; the header click listener set in onViewCreated calls
     * this.
     */
    private void toggleExpandable1(View view)
    {
        expandable1.toggleLayout();
    }

    private void toggleExpandable2(View view)
    {
        expandable2.toggleLayout();
    }

    /**
     * Static entry points that forward to the private method of the given fragment, which must not
     * be null.
     */
    public static void toggleExpandable1(MatchInfoFragment fragment, View view) {
        fragment.toggleExpandable1(view);
    }

    public static void toggleExpandable2(MatchInfoFragment fragment, View view) {
        fragment.toggleExpandable2(view);
    }

    public static void bindTeam1List(MatchInfoFragment fragment, boolean expanded) {
        fragment.bindTeam1List(expanded);
    }

    public static void bindTeam2List(MatchInfoFragment fragment, boolean expanded) {
        fragment.bindTeam2List(expanded);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_info, container, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View cv = view.findViewById(R.id.cv);
        cv.setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        ll_team = view.findViewById(R.id.ll_team);
        expandable1 = view.findViewById(R.id.expandable1);
        // Header views are searched inside parentLayout and the grid inside secondLayout, so those
        // ids must sit in the matching part of each ExpandableLayout.
        teamName = expandable1.parentLayout.findViewById(R.id.teamName);
        iswinnertoss = expandable1.parentLayout.findViewById(R.id.iswinnertoss);
        rvteam1 = expandable1.secondLayout.findViewById(R.id.rvteam1);


        expandable2 = view.findViewById(R.id.expandable2);
        teamName2 = expandable2.parentLayout.findViewById(R.id.teamName2);
        iswinnertoss2 = expandable2.parentLayout.findViewById(R.id.iswinnertoss2);
        rvteam2 = expandable2.secondLayout.findViewById(R.id.rvteam2);

        try
        {
            // Retrofit on Android delivers callbacks on the main thread after this method returns,
            // so home_team_id is already set when players are sorted.
            getCommentry();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        expandable1.setSpinnerDrawable(getResources().getDrawable(R.drawable.baseline_keyboard_arrow_down_black_24dp));
        expandable1.setSpinnerColor(getResources().getColor(R.color.black));
        expandable1.setSpinnerMargin(20);

        expandable2.setSpinnerDrawable(getResources().getDrawable(R.drawable.baseline_keyboard_arrow_down_black_24dp));
        expandable2.setSpinnerColor(getResources().getColor(R.color.black));
        expandable2.setSpinnerMargin(20);

        // The expanded flag is ignored; each open or close rebuilds the adapter.
        expandable1.setOnExpandListener(expanded -> bindTeam1List(expanded));
        expandable2.setOnExpandListener(expanded2 -> bindTeam2List(expanded2));

        expandable1.parentLayout.setOnClickListener(v-> toggleExpandable1(expandable1.parentLayout));
        expandable2.parentLayout.setOnClickListener(v2-> {toggleExpandable2(expandable2.parentLayout); });

        try {
            // The match JSON must contain Competition, HomeTeam, AwayTeam and Venue objects. Any
            // missing key jumps to the catch and leaves the team ids null and the later labels
            // unset.
            // Match data not set again after the process was restarted (null) is caught as well.
            compjsonObject=new JSONObject(smatchdata).getJSONObject("Competition");
            homejsonObject=new JSONObject(smatchdata).getJSONObject("HomeTeam");
            awayjsonObject=new JSONObject(smatchdata).getJSONObject("AwayTeam");
            vanuejsonObject=new JSONObject(smatchdata).getJSONObject("Venue");

            // Both ids are read before any label is filled, so a fault in a later label still
            // leaves the ids set.
            home_team_id = homejsonObject.getString("Id");
            away_team_id = awayjsonObject.getString("Id");


            teamName.setText(homejsonObject.getString("Name"));
            teamName2.setText(awayjsonObject.getString("Name"));

            // Each team's toss badge is shown only when its IsTossWinner flag is true.
            iswinnertoss.setVisibility(homejsonObject.getBoolean("IsTossWinner") ? View.VISIBLE : View.GONE);
            iswinnertoss2.setVisibility(awayjsonObject.getBoolean("IsTossWinner") ? View.VISIBLE : View.GONE);

            TextView tv_series = view.findViewById(R.id.tv_series);
            tv_series.setText(compjsonObject.getString("Name"));

            TextView tv_date = view.findViewById(R.id.tv_date);
            // Each end of the range is reformatted on its own, and an unparsable value is shown as
            // received.
            String startdate = parseDateToddMMyyyy(compjsonObject.getString("StartDateTime"));
            String enddate = parseDateToddMMyyyy(compjsonObject.getString("EndDateTime"));
            tv_date.setText(String.format("%s - %s", startdate, enddate));

            TextView tv_venue = view.findViewById(R.id.tv_vanue);

            String allvanue = vanuejsonObject.getString("Name");
            // Keeps the text after the first comma: "Main Ground, Town" shows "Town". Without a
            // comma, indexOf gives -1, so the +1 starts at 0 and the whole name is shown.
            tv_venue.setText(allvanue.substring(allvanue.indexOf(",")+1).trim());

            TextView tv_stadium = view.findViewById(R.id.tv_stadium);
            tv_stadium.setText(vanuejsonObject.getString("Name"));

            TextView tv_match_details = view.findViewById(R.id.tv_match_details);
            // Match name and toss text come from the list entry, not from the match JSON.
            tv_match_details.setText(mdatasArrayList.get(mposition).getName());

            TextView tv_toss = view.findViewById(R.id.tv_toss);
            tv_toss.setText(mdatasArrayList.get(mposition).getTossResult());


        }
        catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }

    }

    // Returns the input unchanged when it cannot be parsed.
    @SuppressLint("SimpleDateFormat")
    public String parseDateToddMMyyyy(String time) {
        // The Z is quoted, so it is matched as a letter and the time is read in the device's
        // default time zone. The output has the weekday, month and day, in the default locale,
        // with no year.
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        String outputPattern = "EEE, MMM d";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date;
        String str = time;

        try {
            date = inputFormat.parse(time);
            if (date != null)
            {
                str = outputFormat.format(date);
            }
            else
            {
                str = null;
            }
        } catch (ParseException e) {
        }
        return str;
    }
}
