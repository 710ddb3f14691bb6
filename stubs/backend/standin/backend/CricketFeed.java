/*
 * Stand-in for the cricket data feed (part of the backend stand-in): the app maker's feed cannot be reached here.
 * It reads the teams and the ball-by-ball fixtures of data/*.json, plays every delivery once, and builds the
 * fixtures, commentary, scorecards and points tables from what happened. Keys are camelCase; BackendStandIn
 * turns them into PascalCase unless the request's jsconfig holds "eccn:true".
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CricketFeed {

    static final class Team {
        int id, played, won, lost, tied, runsFor, ballsFaced, runsAgainst, ballsBowled;
        String shortName, name, color, ground;
        final List<Player> players = new ArrayList<>();
        final List<String> form = new ArrayList<>();

        double nrr() {
            return ballsFaced == 0 || ballsBowled == 0 ? 0 : runsFor * 6.0 / ballsFaced - runsAgainst * 6.0 / ballsBowled;
        }
    }

    static final class Player {
        int id, runs, wickets;
        String name, type, bat, bowl, dob, place, height;
        boolean captain;
    }

    /** A batter's and a bowler's figures in one innings. */
    static final class Figures {
        int runs, balls, fours, sixes, wickets, maidens;
        String howOut = "not out";
    }

    static final class Innings {
        int number, runs, wickets, legal, byes, legByes, wides, noBalls;
        Team bat, bowl;
        boolean allOut;
        final JsonArray overs = new JsonArray();
        final Map<Player, Figures> batters = new LinkedHashMap<>(), bowlers = new LinkedHashMap<>();
        final JsonArray fallOfWickets = new JsonArray();
    }

    static final class Fixture {
        int id;
        String name, elected, status = "Prematch";
        Instant start;
        Team home, away, tossWinner, winner;
        final List<Innings> innings = new ArrayList<>();
    }

    final int oversPerInnings;
    final List<Team> teams = new ArrayList<>();
    final List<Fixture> fixtures = new ArrayList<>();
    final Map<Integer, Fixture> fixtureById = new HashMap<>();
    final Map<String, String> imageColors = new HashMap<>();
    private final JsonObject competition;

    CricketFeed(Path dir, JsonObject settings) throws IOException {
        oversPerInnings = settings.get("oversPerInnings").getAsInt();
        competition = settings.getAsJsonObject("competition");
        Map<String, Team> byShort = new HashMap<>();
        for (JsonElement e : read(dir.resolve("teams.json")).getAsJsonArray("teams")) {
            JsonObject o = e.getAsJsonObject();
            Team t = new Team();
            t.id = teams.size() + 1;
            t.shortName = o.get("ShortName").getAsString();
            t.name = o.get("Name").getAsString();
            t.color = o.get("TeamColor").getAsString();
            t.ground = o.get("Ground").getAsString();
            for (JsonElement pe : o.getAsJsonArray("players")) {
                String[] f = pe.getAsString().split("\\|", -1);
                Player p = new Player();
                p.id = t.id * 100 + t.players.size() + 1;
                p.name = f[0]; p.type = f[1]; p.bat = f[2]; p.bowl = f[3]; p.dob = f[4]; p.place = f[5]; p.height = f[6];
                p.captain = t.players.isEmpty();
                t.players.add(p);
                imageColors.put("p" + p.id, t.color);
            }
            teams.add(t);
            byShort.put(t.shortName, t);
            imageColors.put(t.shortName, t.color);
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (JsonElement e : read(dir.resolve("fixtures.json")).getAsJsonArray("fixtures")) {
            JsonObject o = e.getAsJsonObject();
            Fixture f = new Fixture();
            f.id = o.get("Id").getAsInt();
            f.name = o.get("Name").getAsString();
            f.home = byShort.get(o.get("home").getAsString());
            f.away = byShort.get(o.get("away").getAsString());
            f.start = today.plusDays(o.get("day").getAsInt()).atTime(LocalTime.parse(o.get("time").getAsString())).toInstant(ZoneOffset.UTC);
            if (o.has("toss")) {
                f.tossWinner = byShort.get(o.get("toss").getAsString());
                f.elected = o.get("elected").getAsString();
            }
            JsonArray played = o.getAsJsonArray("innings");
            for (int i = 0; i < played.size(); i++) {
                Team first = "bat".equals(f.elected) ? f.tossWinner : f.tossWinner == f.home ? f.away : f.home;
                Team bat = i % 2 == 0 ? first : first == f.home ? f.away : f.home;
                int target = i == 1 ? f.innings.get(0).runs + 1 : 0;
                f.innings.add(play(f, i + 1, bat, bat == f.home ? f.away : f.home, played.get(i).getAsJsonArray(), target));
            }
            settle(f);
            fixtures.add(f);
            fixtureById.put(f.id, f);
        }
    }

    private static JsonObject read(Path file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Plays one innings ball by ball: who faced, who bowled, the runs, extras and wickets, and the commentary. */
    private Innings play(Fixture f, int number, Team bat, Team bowl, JsonArray overStrings, int target) {
        Innings in = new Innings();
        in.number = number;
        in.bat = bat;
        in.bowl = bowl;
        List<Player> attack = new ArrayList<>();
        for (Player p : bowl.players) if (!p.bowl.isEmpty()) attack.add(0, p);
        Player striker = bat.players.get(0), other = bat.players.get(1);
        int next = 2;
        in.batters.put(striker, new Figures());
        in.batters.put(other, new Figures());
        for (int o = 0; o < overStrings.size() && striker != null && (target == 0 || in.runs < target); o++) {
            Player bowler = attack.get(o % attack.size());
            Figures bf = in.bowlers.computeIfAbsent(bowler, k -> new Figures());
            int legalInOver = 0, overRuns = 0, conceded = 0, extrasInOver = 0, wicketsInOver = 0, delivery = 0;
            JsonArray balls = new JsonArray();
            for (String token : overStrings.get(o).getAsString().trim().split("\\s+")) {
                if (striker == null || (target > 0 && in.runs >= target)) break;
                String kind = token.replaceAll("[0-9]", "");
                String digits = token.substring(kind.length());
                int n = digits.isEmpty() ? 0 : Integer.parseInt(digits);
                boolean wide = kind.equals("wd"), noBall = kind.equals("nb"), legal = !wide && !noBall;
                boolean wicket = kind.length() == 1 && "WCLR".contains(kind);
                int batRuns = kind.isEmpty() || noBall ? n : 0;
                int extras = wide ? Math.max(n, 1) : noBall ? 1 : kind.equals("lb") || kind.equals("b") ? n : 0;
                int ballNumber = legalInOver + 1;
                if (legal) legalInOver++;
                Figures sf = in.batters.get(striker);
                if (!wide) sf.balls++;
                sf.runs += batRuns;
                striker.runs += batRuns;
                if (batRuns == 4) sf.fours++;
                if (batRuns == 6) sf.sixes++;
                int ballConceded = batRuns + (legal ? 0 : extras);
                bf.runs += ballConceded;
                if (legal) { bf.balls++; in.legal++; }
                in.runs += batRuns + extras;
                if (wide) in.wides += extras;
                if (noBall) in.noBalls++;
                if (kind.equals("lb")) in.legByes += extras;
                if (kind.equals("b")) in.byes += extras;
                overRuns += batRuns + extras;
                conceded += ballConceded;
                extrasInOver += extras;
                Player fielder = bowl.players.get((o * 7 + delivery) % bowl.players.size());
                if (fielder == bowler) fielder = bowl.players.get((o * 7 + delivery + 1) % bowl.players.size());
                String says = bowler.name + " to " + striker.name + ", " + says(kind, batRuns, extras, fielder.name);
                balls.add(obj("ballNumber", ballNumber, "isWicket", wicket, "runsScored", batRuns, "extras", extras, "runs", batRuns + extras,
                        "runsConceded", ballConceded, "battingPlayerId", striker.id, "nonStrikeBattingPlayerId", other.id,
                        "bowlerPlayerId", bowler.id, "battingHandId", striker.bat,
                        "ballDateTime", f.start.plusSeconds((number - 1) * 6600L + o * 240L + delivery * 40L),
                        "comments", arr(obj("overNumber", o + 1, "commentTypeId", type(kind, batRuns), "message", says))));
                delivery++;
                if (wicket) {
                    in.wickets++;
                    wicketsInOver++;
                    sf.howOut = kind.equals("W") ? "b " + bowler.name : kind.equals("C") ? "c " + fielder.name + " b " + bowler.name
                            : kind.equals("L") ? "lbw b " + bowler.name : "run out (" + fielder.name + ")";
                    if (!kind.equals("R")) { bf.wickets++; bowler.wickets++; }
                    in.fallOfWickets.add(obj("playerId", striker.id, "runs", in.runs, "order", in.wickets, "overBallDisplay", o + "." + legalInOver));
                    striker = next < bat.players.size() ? bat.players.get(next++) : null;
                    if (striker != null) in.batters.put(striker, new Figures());
                    else in.allOut = true;
                } else if ((kind.isEmpty() || noBall ? batRuns : wide ? extras - 1 : extras) % 2 == 1) {
                    Player swap = striker; striker = other; other = swap;
                }
            }
            if (legalInOver == 6) {
                if (conceded == 0) bf.maidens++;
                Player swap = striker; striker = other; other = swap;
            }
            in.overs.add(obj("id", f.id * 1000 + number * 100 + o + 1, "overNumber", o + 1, "totalRuns", overRuns, "runsConceded", conceded,
                    "runsExtras", extrasInOver, "wickets", wicketsInOver, "totalInningRuns", in.runs, "totalInningWickets", in.wickets,
                    "runrate", rate(in.runs, in.legal), "balls", balls));
        }
        return in;
    }

    private static String says(String kind, int batRuns, int extras, String fielder) {
        switch (kind) {
            case "W": return "OUT! Bowled, the stumps are broken.";
            case "C": return "OUT! Caught by " + fielder + ".";
            case "L": return "OUT! Trapped in front, leg before wicket.";
            case "R": return "OUT! Run out by " + fielder + ".";
            case "wd": return extras == 1 ? "wide. Drifts down the leg side." : extras + " wides. Down leg and away to the rope.";
            case "nb": return "no ball" + (batRuns == 4 ? ", FOUR! Free runs to the boundary." : batRuns == 6 ? ", SIX! Over the ropes off a no ball."
                    : batRuns == 0 ? ". Overstepped." : ", " + batRuns + " off the bat.");
            case "lb": return extras + (extras == 1 ? " leg bye. Off the pad." : " leg byes. Off the pad.");
            case "b": return extras + (extras == 1 ? " bye. Past the keeper." : " byes. Past the keeper.");
            default:
                switch (batRuns) {
                    case 0: return "no run. Defended back down the pitch.";
                    case 1: return "1 run. Worked into the gap for a single.";
                    case 4: return "FOUR! Driven hard to the boundary.";
                    case 6: return "SIX! Launched over the ropes.";
                    default: return batRuns + " runs. Pushed into the deep and they run hard.";
                }
        }
    }

    /** The comment type OverballsAdapter draws a ball from. */
    private static String type(String kind, int batRuns) {
        switch (kind) {
            case "W": case "L": return "Wicket";
            case "C": return "Catch";
            case "R": return "RunOut";
            case "wd": return "Wide";
            case "nb": return "NoBall";
            case "lb": return "LegBye";
            case "b": return "Bye";
            default: return new String[] {"DotBall", "One", "Two", "Three", "Four", "Normal", "Six"}[Math.min(batRuns, 6)];
        }
    }

    /** Status, winner and the points-table totals of a fixture, from its innings. */
    private void settle(Fixture f) {
        if (f.innings.isEmpty()) return;
        f.status = "InPlay";
        if (f.innings.size() < 2) return;
        Innings a = f.innings.get(0), b = f.innings.get(1);
        if (b.runs <= a.runs && !b.allOut && b.legal < oversPerInnings * 6) return;
        f.status = "Completed";
        f.winner = a.runs > b.runs ? a.bat : b.runs > a.runs ? b.bat : null;
        for (Innings in : f.innings) {
            int balls = in.allOut ? oversPerInnings * 6 : in.legal;
            in.bat.runsFor += in.runs;
            in.bat.ballsFaced += balls;
            in.bowl.runsAgainst += in.runs;
            in.bowl.ballsBowled += balls;
        }
        for (Team t : new Team[] {f.home, f.away}) {
            t.played++;
            if (f.winner == null) { t.tied++; t.form.add("T"); }
            else if (f.winner == t) { t.won++; t.form.add("W"); }
            else { t.lost++; t.form.add("L"); }
        }
    }

    /** A JSON object from key, value pairs (numbers, booleans and JSON stay what they are, the rest becomes text). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static float rate(int runs, int balls) {
        return balls == 0 ? 0 : Math.round(runs * 600f / balls) / 100f;
    }

    static String overs(int legal) {
        return legal % 6 == 0 ? String.valueOf(legal / 6) : legal / 6 + "." + legal % 6;
    }

    String resultText(Fixture f) {
        if (f.status.equals("Prematch")) return "Match yet to begin";
        Innings a = f.innings.get(0), last = f.innings.get(f.innings.size() - 1);
        if (f.status.equals("InPlay")) {
            return f.innings.size() == 1 ? tossText(f) : last.bat.name + " need " + (a.runs + 1 - last.runs) + " runs from " + (oversPerInnings * 6 - last.legal) + " balls";
        }
        if (f.winner == null) return "Match tied";
        if (f.winner == a.bat) return a.bat.name + " won by " + plural(a.runs - last.runs, "run");
        return last.bat.name + " won by " + plural(last.bat.players.size() - 1 - last.wickets, "wicket");
    }

    private static String plural(int n, String word) {
        return n + " " + word + (n == 1 ? "" : "s");
    }

    private static String tossText(Fixture f) {
        return f.tossWinner == null ? "" : f.tossWinner.name + " won the toss and elected to " + f.elected;
    }

    // ---- views/fixtures ----

    JsonObject fixtures(String base, int completed, int inPlay, int upcoming) {
        JsonObject o = new JsonObject();
        o.add("completedFixtures", list("Completed", Comparator.comparing((Fixture f) -> f.start).reversed(), completed, base));
        o.add("inProgressFixtures", list("InPlay", Comparator.comparing((Fixture f) -> f.start), inPlay, base));
        o.add("upcomingFixtures", list("Prematch", Comparator.comparing((Fixture f) -> f.start), upcoming, base));
        return o;
    }

    private JsonArray list(String status, Comparator<Fixture> order, int count, String base) {
        JsonArray a = new JsonArray();
        fixtures.stream().filter(f -> f.status.equals(status)).sorted(order).limit(Math.max(count, 0)).forEach(f -> a.add(fixture(f, base)));
        return a;
    }

    private JsonObject fixture(Fixture f, String base) {
        JsonArray innings = new JsonArray();
        for (Innings in : f.innings) {
            innings.add(obj("battingTeamId", in.bat.id, "runsScored", in.runs, "numberOfWicketsFallen", in.wickets, "oversBowled", overs(in.legal)));
        }
        Instant first = fixtures.stream().map(x -> x.start).min(Comparator.naturalOrder()).orElse(f.start);
        Instant last = fixtures.stream().map(x -> x.start).max(Comparator.naturalOrder()).orElse(f.start);
        return obj("id", f.id, "name", f.name, "gameType", "T20", "gameStatus", f.status.equals("InPlay") ? "In Play" : f.status,
                "gameStatusId", f.status, "resultText", resultText(f), "tossResult", tossText(f), "startDateTime", f.start,
                "homeTeam", team(f, f.home, base), "awayTeam", team(f, f.away, base), "innings", innings,
                "competition", obj("name", competition.get("name").getAsString(), "startDateTime", first, "endDateTime", last.plusSeconds(4 * 3600),
                        "imageUrl", base + "img/" + competition.get("image").getAsString() + ".png"),
                "venue", obj("name", f.home.ground));
    }

    private static JsonObject team(Fixture f, Team t, String base) {
        return obj("id", t.id, "name", t.name, "shortName", t.shortName, "logoUrl", base + "img/" + t.shortName + ".png",
                "teamColor", t.color, "isMatchWinner", f.winner == t, "isTossWinner", f.tossWinner == t);
    }

    // ---- views/comments ----

    /** Overs of one innings, newest first, before lastOverNumber (when > 0), only highlights when asked, at most limit. */
    JsonObject comments(Fixture f, int inningNumber, int limit, int lastOverNumber, String commentType) {
        String kind = commentType.toLowerCase(Locale.ROOT);
        Innings in = inningNumber >= 1 && inningNumber <= f.innings.size() ? f.innings.get(inningNumber - 1) : null;
        JsonObject inning = in == null ? obj("inningNumber", inningNumber) : totals(in);
        inning.addProperty("fixtureId", f.id);
        JsonArray picked = new JsonArray();
        boolean more = false;
        if (in != null) {
            inning.addProperty("id", f.id * 10 + in.number);
            inning.addProperty("currentRunRate", rate(in.runs, in.legal));
            for (int i = in.overs.size() - 1; i >= 0; i--) {
                JsonObject over = in.overs.get(i).getAsJsonObject();
                if (lastOverNumber > 0 && over.get("overNumber").getAsInt() >= lastOverNumber) continue;
                if (kind.startsWith("four") || kind.startsWith("six") || kind.startsWith("wicket")) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement b : over.getAsJsonArray("balls")) {
                        JsonObject ball = b.getAsJsonObject();
                        int runs = ball.get("runsScored").getAsInt();
                        if (kind.startsWith("four") ? runs == 4 : kind.startsWith("six") ? runs == 6 : ball.get("isWicket").getAsBoolean()) kept.add(ball);
                    }
                    if (kept.size() == 0) continue;
                    over = over.deepCopy();
                    over.add("balls", kept);
                }
                if (picked.size() >= limit) { more = true; break; }
                picked.add(over);
            }
        }
        inning.add("overs", picked);
        JsonObject o = new JsonObject();
        if (more && picked.size() > 0) o.addProperty("nextPage", picked.get(picked.size() - 1).getAsJsonObject().get("overNumber").getAsString());
        o.add("inning", inning);
        return o;
    }

    /** The innings keys the comments and the scorecard share. */
    private static JsonObject totals(Innings in) {
        return obj("inningNumber", in.number, "battingTeamId", in.bat.id, "bowlingTeamId", in.bowl.id, "runsScored", in.runs,
                "numberOfWicketsFallen", in.wickets, "oversBowled", overs(in.legal), "byesRuns", in.byes, "legByesRuns", in.legByes,
                "wideBalls", in.wides, "noBalls", in.noBalls, "penalties", 0, "totalExtras", in.byes + in.legByes + in.wides + in.noBalls);
    }

    // ---- views/scorecard ----

    JsonObject scorecard(Fixture f, String base) {
        JsonArray innings = new JsonArray();
        for (Innings in : f.innings) {
            JsonArray batsmen = new JsonArray(), bowlers = new JsonArray();
            in.batters.forEach((p, s) -> batsmen.add(obj("playerId", p.id, "dismissalText", s.howOut, "runsScored", s.runs, "ballsFaced", s.balls,
                    "foursScored", s.fours, "sixesScored", s.sixes, "strikeRate", s.balls == 0 ? 0 : Math.round(s.runs * 10000f / s.balls) / 100f)));
            in.bowlers.forEach((p, s) -> bowlers.add(obj("playerId", p.id, "oversBowled", s.balls / 6, "ballsBowled", s.balls % 6,
                    "maidensBowled", s.maidens, "runsConceded", s.runs, "wicketsTaken", s.wickets, "economy", rate(s.runs, s.balls))));
            JsonObject i = totals(in);
            i.add("batsmen", batsmen);
            i.add("bowlers", bowlers);
            i.add("wickets", in.fallOfWickets);
            innings.add(i);
        }
        JsonArray players = new JsonArray();
        for (Team t : new Team[] {f.home, f.away}) {
            for (Player p : t.players) {
                players.add(obj("id", p.id, "teamId", t.id, "displayName", p.name, "imageUrl", base + "img/p" + p.id + ".png",
                        "isCaptain", p.captain, "isWicketKeeper", p.type.equals("Wicketkeeper"), "type", p.type, "dob", p.dob,
                        "birthPlace", p.place, "height", p.height, "battingHandId", p.bat, "bowlingType", p.bowl,
                        "bio", p.type + " for " + t.name + (p.captain ? " and the side's captain" : "") + ", born in " + p.place + ".",
                        "didyouKnow", p.name + " has " + plural(p.runs, "run") + " and " + plural(p.wickets, "wicket") + " in this "
                                + competition.get("name").getAsString() + " so far."));
            }
        }
        return obj("fixture", obj("id", f.id, "homeTeam", obj("id", f.home.id, "name", f.home.name), "awayTeam", obj("id", f.away.id, "name", f.away.name),
                "resultText", resultText(f), "innings", innings), "players", players);
    }

    // ---- points tables ----

    private List<Team> standings() {
        List<Team> s = new ArrayList<>(teams);
        s.sort(Comparator.comparingInt((Team t) -> -(2 * t.won + t.tied)).thenComparing(t -> -t.nrr()).thenComparing(t -> t.shortName));
        return s;
    }

    private static String nrr(Team t) {
        return String.format(Locale.US, "%+.3f", t.nrr());
    }

    /** The model.Data form: {status, data: [{contents: [Content…]}]}. */
    JsonObject pointsTable(String base) {
        JsonArray contents = new JsonArray();
        for (Team t : standings()) {
            JsonArray form = new JsonArray();
            t.form.forEach(form::add);
            contents.add(obj("OrderNo", contents.size() + 1, "TeamID", String.valueOf(t.id), "TeamName", t.name, "team", t.shortName,
                    "roundSmall", base + "img/" + t.shortName + ".png", "Matches", t.played, "pld", t.played, "won", t.won, "lost", t.lost,
                    "tied", t.tied, "pts", 2 * t.won + t.tied, "Points", String.valueOf(2 * t.won + t.tied), "netrr", nrr(t),
                    "for", t.runsFor + "/" + overs(t.ballsFaced), "against", t.runsAgainst + "/" + overs(t.ballsBowled), "form", form));
        }
        return obj("status", true, "data", arr(obj("contents", contents)));
    }

    /** The model.Pointtablenew form; every value is a string. */
    JsonObject pointsTable2022() {
        JsonArray rows = new JsonArray();
        for (Team t : standings()) {
            rows.add(obj("teamShortName", t.shortName, "all", String.valueOf(t.played), "wins", String.valueOf(t.won),
                    "lost", String.valueOf(t.lost), "nrr", nrr(t), "points", String.valueOf(2 * t.won + t.tied)));
        }
        return obj("data", obj("getPointsTable", obj("standings", arr(obj("teams", rows)))));
    }
}
