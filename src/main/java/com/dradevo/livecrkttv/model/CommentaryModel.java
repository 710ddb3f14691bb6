/*
 * Maps the JSON body of the comments endpoint onto a tree of plain objects: one inning holds its
 * overs, each over holds its balls, and each ball holds its comment messages. Gson fills the
 * public fields by their @SerializedName keys, and the getters only return those fields, so
 * reading a field directly gives the same value. No field is computed here. Totals such as runs,
 * wickets and extras are kept exactly as the server sent them, with no check that they agree with
 * the ball list.
 */
package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The top-level answer is a single inning plus a nextPage string. When the JSON has no inning key,
 * innings stays null, and any chain through getInnings() throws a NullPointerException.
 */
public class CommentaryModel {

    /**
     * Kept verbatim as a string; nothing in this class parses it or follows it.
     */
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("inning")
    public Innings innings;

    public Innings getInnings() {
        return innings;
    }

    public String getNextPage() {
        return nextPage;
    }

    /**
     * Holds the totals and flags for one inning. Int and boolean fields default to 0 and false
     * when a key is missing, so an absent value can't be told apart from a real zero; for example,
     * a missing noBalls reads as no no-balls.
     */
    public static class Innings {
        @SerializedName("overnightRuns")
        public int overnightRuns;
        /**
         * oversBowled and duckworthLewisOvers are held as strings, not numbers, so any arithmetic
         * on them needs parsing first.
         */
        @SerializedName("oversBowled")
        public String oversBowled;
        @SerializedName("byesRuns")
        public int byesRuns;
        /**
         * Element order is the order of the JSON array, since nothing here sorts by overNumber.
         * The list is null when the key is absent.
         */
        @SerializedName("overs")
        public ArrayList<Overs> overs;
        @SerializedName("runsScored")
        public int runsScored;
        @SerializedName("battingTeamId")
        public int battingTeamId;
        @SerializedName("penalties")
        public int penalties;
        @SerializedName("noBalls")
        public int noBalls;
        @SerializedName("overnightWickets")
        public int overnightWickets;
        @SerializedName("numberOfWicketsFallen")
        public int numberOfWicketsFallen;
        /**
         * isForfeited, isDeclared and isFollowOn are plain booleans, so each reads false both when
         * the server sends false and when the key is absent.
         */
        @SerializedName("isForfeited")
        public boolean isForfeited;
        @SerializedName("duckworthLewisOvers")
        public String duckworthLewisOvers;
        @SerializedName("id")
        public int id;
        @SerializedName("bowlingTeamId")
        public int bowlingTeamId;
        @SerializedName("wideBalls")
        public int wideBalls;
        @SerializedName("legByesRuns")
        public int legByesRuns;
        @SerializedName("totalExtras")
        public int totalExtras;
        @SerializedName("isDeclared")
        public boolean isDeclared;
        @SerializedName("fixtureId")
        public int fixtureId;
        @SerializedName("isFollowOn")
        public boolean isFollowOn;
        @SerializedName("inningNumber")
        public int inningNumber;
        @SerializedName("day")
        public int day;
        /**
         * This is a float, so a rate such as 7.33 may not be held exactly. Format it before
         * display rather than comparing it for equality.
         */
        @SerializedName("currentRunRate")
        public float currentRunRate;

        public int getBattingTeamId() {
            return battingTeamId;
        }

        public int getBowlingTeamId() {
            return bowlingTeamId;
        }

        public int getByesRuns() {
            return byesRuns;
        }

        public float getCurrentRunRate() {
            return currentRunRate;
        }

        public int getDay() {
            return day;
        }

        public String getDuckworthLewisOvers() {
            return duckworthLewisOvers;
        }

        public int getFixtureId() {
            return fixtureId;
        }

        public int getId() {
            return id;
        }

        public int getInningNumber() {
            return inningNumber;
        }

        public int getLegByesRuns() {
            return legByesRuns;
        }

        public int getNoBalls() {
            return noBalls;
        }

        public int getNumberOfWicketsFallen() {
            return numberOfWicketsFallen;
        }

        public int getOvernightRuns() {
            return overnightRuns;
        }

        public int getOvernightWickets() {
            return overnightWickets;
        }

        /**
         * Returns the live list, not a copy, so changes the caller makes alter this model.
         */
        public ArrayList<Overs> getOvers() {
            return overs;
        }

        public String getOversBowled() {
            return oversBowled;
        }

        public int getPenalties() {
            return penalties;
        }

        public int getRunsScored() {
            return runsScored;
        }

        public int getTotalExtras() {
            return totalExtras;
        }

        public int getWideBalls() {
            return wideBalls;
        }

        public boolean isDeclared() {
            return isDeclared;
        }

        public boolean isFollowOn() {
            return isFollowOn;
        }

        public boolean isForfeited() {
            return isForfeited;
        }


        /**
         * Holds one over of the inning. Besides its own runs and wickets, each over carries the
         * running inning totals totalInningRuns and totalInningWickets as sent by the server;
         * nothing here sums them from earlier overs.
         */
        public static class Overs {
            @SerializedName("totalRuns")
            public int totalRuns;
            @SerializedName("overNumber")
            public int overNumber;
            @SerializedName("balls")
            public ArrayList<Balls> balls;
            @SerializedName("totalInningRuns")
            public int totalInningRuns;
            @SerializedName("runsConceded")
            public int runsConceded;
            @SerializedName("totalInningWickets")
            public int totalInningWickets;
            @SerializedName("runsExtras")
            public int runsExtras;
            @SerializedName("wickets")
            public int wickets;
            @SerializedName("runrate")
            public float runrate;
            @SerializedName("id")
            public int id;

            public ArrayList<Balls> getBalls() {
                return balls;
            }

            public int getId() {
                return id;
            }

            public int getOverNumber() {
                return overNumber;
            }

            public float getRunrate() {
                return runrate;
            }

            public int getRunsConceded() {
                return runsConceded;
            }

            public int getRunsExtras() {
                return runsExtras;
            }

            public int getTotalInningRuns() {
                return totalInningRuns;
            }

            public int getTotalInningWickets() {
                return totalInningWickets;
            }

            public int getTotalRuns() {
                return totalRuns;
            }

            public int getWickets() {
                return wickets;
            }

            /**
             * Holds one delivery. It carries several run fields side by side (runsScored, runs,
             * runsConceded and extras), and this class never relates them to one another, so use
             * the one that matches what is displayed.
             */
            public static class Balls {
                @SerializedName("isWicket")
                public boolean isWicket;
                @SerializedName("ballNumber")
                public int ballNumber;
                @SerializedName("fieldingPosition")
                public String fieldingPosition;
                @SerializedName("runsScored")
                public int runsScored;
                @SerializedName("extras")
                public int extras;
                @SerializedName("bowlerPlayerId")
                public int bowlerPlayerId;
                @SerializedName("battingHandId")
                public String battingHandId;
                /**
                 * shotAngle and shotMagnitude are ints taken as sent; no unit or range is enforced
                 * here.
                 */
                @SerializedName("shotMagnitude")
                public int shotMagnitude;
                @SerializedName("nonStrikeBattingPlayerId")
                public int nonStrikeBattingPlayerId;
                /**
                 * A ball may have several comments. The list is null if the key is missing, so
                 * guard before iterating.
                 */
                @SerializedName("comments")
                public ArrayList<Comments> comments;
                @SerializedName("shotAngle")
                public int shotAngle;
                @SerializedName("runsConceded")
                public int runsConceded;
                /**
                 * The timestamp is kept as the raw string; no date parsing happens in this model.
                 */
                @SerializedName("ballDateTime")
                public String ballDateTime;
                @SerializedName("battingPlayerId")
                public int battingPlayerId;
                @SerializedName("runs")
                public int runs;

                public String getBallDateTime() {
                    return ballDateTime;
                }

                public int getBallNumber() {
                    return ballNumber;
                }

                public String getBattingHandId() {
                    return battingHandId;
                }

                public int getBattingPlayerId() {
                    return battingPlayerId;
                }

                public int getBowlerPlayerId() {
                    return bowlerPlayerId;
                }

                public ArrayList<Comments> getComments() {
                    return comments;
                }

                public int getExtras() {
                    return extras;
                }

                public String getFieldingPosition() {
                    return fieldingPosition;
                }

                public int getNonStrikeBattingPlayerId() {
                    return nonStrikeBattingPlayerId;
                }

                public int getRuns() {
                    return runs;
                }

                public int getRunsConceded() {
                    return runsConceded;
                }

                public int getRunsScored() {
                    return runsScored;
                }

                public int getShotAngle() {
                    return shotAngle;
                }

                public int getShotMagnitude() {
                    return shotMagnitude;
                }

                public boolean isWicket() {
                    return isWicket;
                }

                /**
                 * Holds a single commentary line. commentTypeId is a String, so comparisons
                 * against type codes must use equals, not ==.
                 */
                public static class Comments {
                    /**
                     * Repeats the over number at comment level, so a comment can be placed without
                     * walking back up to its Overs.
                     */
                    @SerializedName("overNumber")
                    public int overNumber;
                    @SerializedName("commentTypeId")
                    public String commentTypeId;
                    @SerializedName("message")
                    public String message;

                    public String getCommentTypeId() {
                        return commentTypeId;
                    }

                    public String getMessage() {
                        return message;
                    }

                    public int getOverNumber() {
                        return overNumber;
                    }
                }


            }


        }
    }
}
