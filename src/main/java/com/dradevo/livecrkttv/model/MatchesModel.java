/*
 * Maps the fixtures JSON into three lists of Datas. Each Datas nests two Teams, a Competition, a
 * Venue and a list of Innings. Every nested type implements Parcelable by hand: writeToParcel
 * writes the fields in one order, the Parcel constructor reads them back in exactly that order,
 * and CREATOR links the two. Gson fills the public fields by their serialized names and leaves
 * primitives at 0 or false when a key is missing, so an absent Id reads as 0 and never as null.
 */
package com.dradevo.livecrkttv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-bound body of views/fixtures. The match screens turn a Datas back into JSON with Gson and
 * read it by key with org.json, so every serialized name below is one of those keys and numbers
 * and flags are primitives (Gson leaves out null fields).
 */
public class MatchesModel {

    /**
     * Any of the three lists is null when its key is missing from the JSON; the getters return
     * these same list objects.
     */
    @SerializedName("InProgressFixtures")
    public ArrayList<Datas> inProgressFixtures;
    @SerializedName("CompletedFixtures")
    public ArrayList<Datas> completedFixtures;
    @SerializedName("UpcomingFixtures")
    public ArrayList<Datas> upcomingFixtures;

    public ArrayList<Datas> getInProgressFixtures() {
        return inProgressFixtures;
    }

    public ArrayList<Datas> getCompletedFixtures() {
        return completedFixtures;
    }

    public ArrayList<Datas> getUpcomingFixtures() {
        return upcomingFixtures;
    }

    /**
     * One fixture. It travels between screens as a parcel, which carries every field.
     */
    public static class Datas implements Parcelable {
        /**
         * The field order from here down must match both writeToParcel and the Parcel constructor.
         */
        @SerializedName("Id")
        public int id;
        @SerializedName("Name")
        public String name;
        @SerializedName("GameType")
        public String gameType;
        @SerializedName("GameStatus")
        public String gameStatus;
        @SerializedName("GameStatusId")
        public String gameStatusId;
        @SerializedName("ResultText")
        public String resultText;
        @SerializedName("TossResult")
        public String tossResult;
        @SerializedName("StartDateTime")
        public String startDateTime;
        @SerializedName("HomeTeam")
        public Team homeTeam;
        @SerializedName("AwayTeam")
        public Team awayTeam;
        @SerializedName("Competition")
        public Competition competition;
        @SerializedName("Venue")
        public Venue venue;
        /**
         * Null when the JSON has no Innings key; the parcel preserves that null.
         */
        @SerializedName("Innings")
        public ArrayList<Innings> innings;

        /**
         * The no-arg constructor leaves every field at its default, and Gson can build instances
         * through it.
         */
        public Datas() {
        }

        /**
         * Reads in the same order as writeToParcel. A new field must go at the same position in
         * both, or every later read shifts onto the wrong data.
         */
        protected Datas(Parcel in) {
            id = in.readInt();
            name = in.readString();
            gameType = in.readString();
            gameStatus = in.readString();
            gameStatusId = in.readString();
            resultText = in.readString();
            tossResult = in.readString();
            startDateTime = in.readString();
            // Each nested object is read with its own class loader, and a null written by
            // writeParcelable comes back as null.
            homeTeam = in.readParcelable(Team.class.getClassLoader());
            awayTeam = in.readParcelable(Team.class.getClassLoader());
            competition = in.readParcelable(Competition.class.getClassLoader());
            venue = in.readParcelable(Venue.class.getClassLoader());
            // Pairs with writeTypedList: a null list round-trips as null and an empty one as
            // empty.
            innings = in.createTypedArrayList(Innings.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(gameType);
            dest.writeString(gameStatus);
            dest.writeString(gameStatusId);
            dest.writeString(resultText);
            dest.writeString(tossResult);
            dest.writeString(startDateTime);
            // writeParcelable records the class name ahead of the fields, which lets
            // readParcelable rebuild the right type.
            dest.writeParcelable(homeTeam, flags);
            dest.writeParcelable(awayTeam, flags);
            dest.writeParcelable(competition, flags);
            dest.writeParcelable(venue, flags);
            dest.writeTypedList(innings);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Parcel and Intent extras find this creator by its exact name, CREATOR, when rebuilding a
         * Datas or a list of them.
         */
        public static final Creator<Datas> CREATOR = new Creator<Datas>() {
            @Override
            public Datas createFromParcel(Parcel in) {
                return new Datas(in);
            }

            @Override
            public Datas[] newArray(int size) {
                return new Datas[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGameType() {
            return gameType;
        }

        public String getGameStatus() {
            return gameStatus;
        }

        /**
         * "Prematch", "InPlay", ...
         */
        public String getGameStatusId() {
            return gameStatusId;
        }

        public String getResultText() {
            return resultText;
        }

        public String getTossResult() {
            return tossResult;
        }

        /**
         * UTC, as yyyy-MM-dd'T'HH:mm:ss'Z'.
         */
        public String getStartDateTime() {
            return startDateTime;
        }

        public Team getHomeTeam() {
            return homeTeam;
        }

        public Team getAwayTeam() {
            return awayTeam;
        }

        public Competition getCompetition() {
            return competition;
        }

        public Venue getVenue() {
            return venue;
        }

        public ArrayList<Innings> getInnings() {
            return innings;
        }
    }

    /**
     * The id is a primitive int: callers compare it with == to Innings.getBattingTeamId().
     */
    public static class Team implements Parcelable {
        @SerializedName("Id")
        public int id;
        @SerializedName("Name")
        public String name;
        @SerializedName("ShortName")
        public String shortName;
        @SerializedName("LogoUrl")
        public String logoUrl;
        /**
         * A Color.parseColor string such as "#004BA0".
         */
        @SerializedName("TeamColor")
        public String teamColor;
        @SerializedName("IsMatchWinner")
        public boolean isMatchWinner;
        @SerializedName("IsTossWinner")
        public boolean isTossWinner;

        public Team() {
        }

        /**
         * Same order as writeToParcel: the int id, then four strings, then the two flags.
         */
        protected Team(Parcel in) {
            id = in.readInt();
            name = in.readString();
            shortName = in.readString();
            logoUrl = in.readString();
            teamColor = in.readString();
            // Booleans travel as one byte each. Any non-zero byte reads back as true.
            isMatchWinner = in.readByte() != 0;
            isTossWinner = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(shortName);
            dest.writeString(logoUrl);
            dest.writeString(teamColor);
            // Match winner is written before toss winner, in the order the constructor reads them.
            dest.writeByte((byte) (isMatchWinner ? 1 : 0));
            dest.writeByte((byte) (isTossWinner ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readParcelable in Datas to rebuild the home and away teams.
         */
        public static final Creator<Team> CREATOR = new Creator<Team>() {
            @Override
            public Team createFromParcel(Parcel in) {
                return new Team(in);
            }

            @Override
            public Team[] newArray(int size) {
                return new Team[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getTeamColor() {
            return teamColor;
        }
    }

    /**
     * Name, start, end and image URL all go through the parcel, though only name and start have
     * getters here.
     */
    public static class Competition implements Parcelable {
        @SerializedName("Name")
        public String name;
        @SerializedName("StartDateTime")
        public String startDateTime;
        @SerializedName("EndDateTime")
        public String endDateTime;
        @SerializedName("ImageUrl")
        public String imageUrl;

        public Competition() {
        }

        /**
         * Four strings in field order; a null string round-trips as null.
         */
        protected Competition(Parcel in) {
            name = in.readString();
            startDateTime = in.readString();
            endDateTime = in.readString();
            imageUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(startDateTime);
            dest.writeString(endDateTime);
            dest.writeString(imageUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Competition> CREATOR = new Creator<Competition>() {
            @Override
            public Competition createFromParcel(Parcel in) {
                return new Competition(in);
            }

            @Override
            public Competition[] newArray(int size) {
                return new Competition[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getStartDateTime() {
            return startDateTime;
        }
    }

    /**
     * The name reads "Ground, City".
     */
    public static class Venue implements Parcelable {
        /**
         * The only field, so the parcel holds just this one string.
         */
        @SerializedName("Name")
        public String name;

        public Venue() {
        }

        protected Venue(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Venue> CREATOR = new Creator<Venue>() {
            @Override
            public Venue createFromParcel(Parcel in) {
                return new Venue(in);
            }

            @Override
            public Venue[] newArray(int size) {
                return new Venue[size];
            }
        };

        public String getName() {
            return name;
        }
    }

    /**
     * Runs and wickets are ints that default to 0 when absent, so a missing count reads as 0.
     */
    public static class Innings implements Parcelable {
        @SerializedName("BattingTeamId")
        public int battingTeamId;
        @SerializedName("RunsScored")
        public int runsScored;
        @SerializedName("NumberOfWicketsFallen")
        public int numberOfWicketsFallen;
        /**
         * Overs as text, e.g. "19.4"; the screens read it with org.json's getInt (19).
         */
        @SerializedName("OversBowled")
        public String oversBowled;

        public Innings() {
        }

        /**
         * Three ints and then the overs text, in the same order writeToParcel uses.
         */
        protected Innings(Parcel in) {
            battingTeamId = in.readInt();
            runsScored = in.readInt();
            numberOfWicketsFallen = in.readInt();
            // Overs stay as text through the parcel; this class never parses them.
            oversBowled = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(battingTeamId);
            dest.writeInt(runsScored);
            dest.writeInt(numberOfWicketsFallen);
            dest.writeString(oversBowled);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in Datas to rebuild each innings in list order.
         */
        public static final Creator<Innings> CREATOR = new Creator<Innings>() {
            @Override
            public Innings createFromParcel(Parcel in) {
                return new Innings(in);
            }

            @Override
            public Innings[] newArray(int size) {
                return new Innings[size];
            }
        };

        /**
         * Callers match this against a Team's id to tell which side batted in this innings.
         */
        public int getBattingTeamId() {
            return battingTeamId;
        }

        public int getRunsScored() {
            return runsScored;
        }

        public int getNumberOfWicketsFallen() {
            return numberOfWicketsFallen;
        }
    }
}
