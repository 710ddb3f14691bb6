/*
 * Maps the points-table JSON onto nested classes, one per level, each with one field and a getter.
 * A reader walks getData(), getGetPointsTable() and getStandings(), then each standing's
 * getTeams(), to reach the team rows. Gson fills the public fields by their SerializedName keys. A
 * key missing from the JSON leaves its field null, so any step of that chain can return null.
 */
package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-bound points table of the 2022 form:
 * {"data":{"getPointsTable":{"standings":[{"teams":[{"teamShortName":"MI",...}]}]}}}.
 * Every team value is text, since the rows show them with setText.
 */
public class Pointtablenew {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("getPointsTable")
        public GetPointsTable getPointsTable;

        public GetPointsTable getGetPointsTable() {
            return getPointsTable;
        }

        public static class GetPointsTable {
            @SerializedName("standings")
            public List<Standing> standings;

            /**
             * Returns the list Gson built, not a copy, so a caller that sorts or edits it changes
             * this object too.
             */
            public List<Standing> getStandings() {
                return standings;
            }

            public static class Standing {
                /**
                 * Each standing carries its own teams list, so showing every team means going
                 * through every standing, not only the first.
                 */
                @SerializedName("teams")
                public List<Team> teams;

                public List<Team> getTeams() {
                    return teams;
                }

                public static class Team {
                    @SerializedName("teamShortName")
                    public String teamShortName;
                    @SerializedName("all")
                    public String all;
                    @SerializedName("wins")
                    public String wins;
                    @SerializedName("lost")
                    public String lost;
                    @SerializedName("nrr")
                    public String nrr;
                    @SerializedName("points")
                    public String points;

                    public String getTeamShortName() {
                        return teamShortName;
                    }

                    public String getAll() {
                        return all;
                    }

                    public String getWins() {
                        return wins;
                    }

                    public String getLost() {
                        return lost;
                    }

                    public String getNrr() {
                        return nrr;
                    }

                    public String getPoints() {
                        return points;
                    }
                }
            }
        }
    }
}
