/*
 * Maps the scorecard response onto plain objects: a fixture with the two teams, the result text
 * and the innings list, and beside it the players list. Each innings holds its totals, its extras
 * split by kind, and three row lists for batsmen, bowlers and wickets. Gson fills the public
 * fields by their SerializedName keys. A key the response lacks leaves an int or float at 0 and a
 * boolean false, and leaves an object, string or list null, so a getter can return null.
 */
package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-bound body of views/scorecard. The screens turn it back into JSON with Gson and read
 * "fixture" and "players" by key with org.json, so those keys are declared here even where no
 * getter reads them, and numbers and flags are primitives (Gson leaves out null fields).
 */
public class Scorecard {

    /**
     * Null when the response has no fixture key, and getFixture then returns null too, so readers
     * must check it before reaching the innings.
     */
    @SerializedName("fixture")
    public Fixture fixture;
    @SerializedName("players")
    public List<Player> players;

    public Fixture getFixture() {
        return fixture;
    }

    public static class Fixture {
        @SerializedName("homeTeam")
        public Team homeTeam;
        @SerializedName("awayTeam")
        public Team awayTeam;
        @SerializedName("resultText")
        public String resultText;
        /**
         * Declared as ArrayList, and the getter hands back this same list, so edits by a reader
         * show here.
         */
        @SerializedName("innings")
        public ArrayList<Innings> innings;

        public ArrayList<Innings> getInnings() {
            return innings;
        }

        public String getResultText() {
            return resultText;
        }

        public static class Team {
            /**
             * Left at 0 when the key is absent, and nothing here tells that apart from a real id
             * of 0.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
        }

        public static class Innings {
            @SerializedName("battingTeamId")
            public int battingTeamId;
            @SerializedName("runsScored")
            public int runsScored;
            @SerializedName("numberOfWicketsFallen")
            public int numberOfWicketsFallen;
            /**
             * Overs as text, e.g. "19.4".
             */
            @SerializedName("oversBowled")
            public String oversBowled;
            @SerializedName("batsmen")
            public ArrayList<Batsman> batsmen;
            @SerializedName("bowlers")
            public ArrayList<Bowlers> bowlers;
            @SerializedName("wickets")
            public ArrayList<Wickets> wickets;
            /**
             * The extras are stored separately as sent, and nothing here checks that totalExtras
             * equals the sum of the kinds below it.
             */
            @SerializedName("totalExtras")
            public int totalExtras;
            @SerializedName("byesRuns")
            public int byesRuns;
            @SerializedName("legByesRuns")
            public int legByesRuns;
            @SerializedName("wideBalls")
            public int wideBalls;
            @SerializedName("noBalls")
            public int noBalls;
            @SerializedName("penalties")
            public int penalties;

            public int getBattingTeamId() {
                return battingTeamId;
            }

            public int getRunsScored() {
                return runsScored;
            }

            public int getNumberOfWicketsFallen() {
                return numberOfWicketsFallen;
            }

            public String getOversBowled() {
                return oversBowled;
            }

            public ArrayList<Batsman> getBatsmen() {
                return batsmen;
            }

            public ArrayList<Bowlers> getBowlers() {
                return bowlers;
            }

            public ArrayList<Wickets> getWickets() {
                return wickets;
            }

            public int getTotalExtras() {
                return totalExtras;
            }

            public int getByesRuns() {
                return byesRuns;
            }

            public int getLegByesRuns() {
                return legByesRuns;
            }

            public int getWideBalls() {
                return wideBalls;
            }

            public int getNoBalls() {
                return noBalls;
            }

            public int getPenalties() {
                return penalties;
            }

            public static class Batsman {
                @SerializedName("playerId")
                public int playerId;
                @SerializedName("dismissalText")
                public String dismissalText;
                @SerializedName("runsScored")
                public int runsScored;
                @SerializedName("ballsFaced")
                public int ballsFaced;
                @SerializedName("foursScored")
                public int foursScored;
                @SerializedName("sixesScored")
                public int sixesScored;
                /**
                 * Taken as sent, not worked out from runsScored and ballsFaced, so it keeps
                 * whatever rounding the response used.
                 */
                @SerializedName("strikeRate")
                public float strikeRate;
            }

            /**
             * oversBowled counts whole overs; ballsBowled the balls of the over in progress.
             */
            public static class Bowlers {
                @SerializedName("playerId")
                public int playerId;
                /**
                 * For a bowler on 3.2 overs this is 3 and ballsBowled is 2. Unlike the innings'
                 * oversBowled, it is a number, not text.
                 */
                @SerializedName("oversBowled")
                public int oversBowled;
                @SerializedName("ballsBowled")
                public int ballsBowled;
                @SerializedName("maidensBowled")
                public int maidensBowled;
                @SerializedName("runsConceded")
                public int runsConceded;
                @SerializedName("wicketsTaken")
                public int wicketsTaken;
                /**
                 * Like strikeRate, taken as sent rather than derived from runsConceded and the
                 * overs.
                 */
                @SerializedName("economy")
                public float economy;
            }

            public static class Wickets {
                @SerializedName("playerId")
                public int playerId;
                @SerializedName("runs")
                public int runs;
                @SerializedName("order")
                public int order;
                /**
                 * Text as sent, unlike the numeric runs and order beside it.
                 */
                @SerializedName("overBallDisplay")
                public String overBallDisplay;
            }
        }
    }

    /**
     * Read by key only (player names, photos and details); teamId matches the fixtures' team Id.
     */
    public static class Player {
        @SerializedName("id")
        public int id;
        @SerializedName("teamId")
        public int teamId;
        @SerializedName("displayName")
        public String displayName;
        @SerializedName("imageUrl")
        public String imageUrl;
        /**
         * A primitive, so the JSON that Gson writes back always holds this key, as false when the
         * response had none.
         */
        @SerializedName("isCaptain")
        public boolean isCaptain;
        @SerializedName("isWicketKeeper")
        public boolean isWicketKeeper;
        /**
         * Kept as text and never parsed here, so any date format in the response passes through
         * unchanged.
         */
        @SerializedName("dob")
        public String dob;
        @SerializedName("birthPlace")
        public String birthPlace;
        @SerializedName("height")
        public String height;
        @SerializedName("type")
        public String type;
        @SerializedName("bio")
        public String bio;
        @SerializedName("didyouKnow")
        public String didyouKnow;
        /**
         * Text despite the Id suffix, read as whatever string the response gives.
         */
        @SerializedName("battingHandId")
        public String battingHandId;
        @SerializedName("bowlingType")
        public String bowlingType;
    }
}
