// Part of the replacement of the club's REST server (stubs/server, run in-process): holes, pairings, hole scores, score cards and the leaderboard.
package com.renratix.outings.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Scoring: a pairing's round, teams and holes, the scores its players post hole by hole, and the
 * score cards and the outing's leaderboard computed from those scores.
 * Tables (seed-scoring.json): rounds (RoundObject JSON plus outing_id), pair_rounds {pair_id,
 * round_id, starting_hole; "completed" once the final scores are submitted}, teams
 * (ScorecardTeamObject JSON plus pair_id and flight_id; each player has a server "member_id"),
 * holes (HoleObject JSON plus course_id), flights and scoring_formats (plus outing_id), and the
 * posted scores {pair_id, hole_id, member_id, score}. The pairings table is StartEndpoints'.
 * A player gets a handicap stroke on each hole whose handicap is within the player's rounded
 * handicap (two where it is above 18); net = gross - strokes.
 */
class ScoringEndpoints {

    static void register(ClubServer server) {
        server.seed("seed-scoring.json");

        // Query: course_id. Reply: the course's holes by number.
        server.route("GET", "courses/holes_by_course_id",
                (store, request) -> holesOf(store, request.param("course_id")));

        // Query: pair_id, outing_id. Reply: PairScoreResponseObject; current_index is the number
        // of the round's first hole that the pair has not scored.
        server.route("GET", "pairs/by_pair_id", (store, request) -> {
            Pair pair = new Pair(store, request.param("pair_id"));
            int current = num(pair.pairRound, "starting_hole");
            for (JsonObject hole : pair.holes) {
                if (!pair.scored(hole)) {
                    current = num(hole, "hole_number");
                    break;
                }
            }
            JsonArray teams = new JsonArray();
            for (JsonObject team : pair.teams) {
                teams.add(team);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("pair_id", pair.id);
            reply.addProperty("current_index", current);
            reply.add("starting_hole", pair.pairRound.get("starting_hole"));
            reply.add("course_id", pair.pairing.get("course_id"));
            reply.add("round", pair.round);
            reply.add("outing", store.find("outings", "id", text(pair.pairing, "outing_id")));
            reply.add("teams", teams);
            return reply;
        });

        // Query: pair_id, hole_id. Reply: ScoreByHoleResponseObject.
        server.route("GET", "score_sheets/get_score_by_hole",
                (store, request) -> byHole(new Pair(store, request.param("pair_id")), request.param("hole_id")));

        // Body: SubmitScoreByHoleReqObject {hole_id, pair_id, payload {member_id: score}}. Keeps
        // the scores (a score posted again replaces the old one); reply as get_score_by_hole.
        server.route("POST", "score_sheets/submit_scores", (store, request) -> {
            Pair pair = new Pair(store, request.param("pair_id"));
            JsonObject hole = pair.hole(request.param("hole_id"));
            JsonObject payload = request.body.getAsJsonObject("payload");
            for (Map.Entry<String, JsonElement> entry : payload.entrySet()) {
                if (pair.player(entry.getKey()) == null) {
                    throw new ClubServer.HttpError(422, "Player " + entry.getKey() + " is not in this pairing");
                }
                if (!entry.getValue().getAsString().matches("0*[1-9][0-9]?")) {
                    throw new ClubServer.HttpError(422, "Scores must be whole numbers above zero");
                }
            }
            for (Map.Entry<String, JsonElement> entry : payload.entrySet()) {
                JsonObject score = pair.score(hole, pair.player(entry.getKey()));
                if (score == null) {
                    score = new JsonObject();
                    score.addProperty("pair_id", pair.id);
                    score.add("hole_id", hole.get("id"));
                    score.addProperty("member_id", Integer.valueOf(entry.getKey()));
                    store.rows("scores").add(score);
                }
                score.addProperty("score", Integer.valueOf(entry.getValue().getAsString()));
            }
            return byHole(pair, text(hole, "id"));
        });

        // Query: pair_id. Reply: ScoreCardResponseObject with the pair's scores and tee boxes.
        server.route("GET", "score_sheets/get_score_card", (store, request) -> {
            Pair pair = new Pair(store, request.param("pair_id"));
            JsonArray scores = new JsonArray();
            JsonArray teeBoxes = new JsonArray();
            for (JsonObject player : pair.players) {
                for (JsonObject hole : pair.holes) {
                    if (pair.score(hole, player) != null) {
                        scores.add(scoreObject(pair, hole, player));
                    }
                }
                if (!teeBoxes.contains(player.get("tee_box"))) {
                    teeBoxes.add(player.get("tee_box"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("scores", scores);
            reply.add("tee_boxes", teeBoxes);
            reply.add("team_scores", new JsonArray());
            reply.add("team_totals", new JsonArray());
            return reply;
        });

        // Query: pair_id. Reply: the score card table {"1": header row, "2": par, "3": handicap,
        // then per player a gross and a net row}; each row's first cell is its row header.
        server.route("GET", "score_sheets/score_card", (store, request) -> {
            Pair pair = new Pair(store, request.param("pair_id"));
            JsonObject firstTee = pair.players.get(0).getAsJsonObject("tee_box");
            List<JsonArray> rows = new ArrayList<>();
            JsonArray header = row("", null, "close");
            JsonArray par = row("Par", null, "dark_gray");
            JsonArray hdcp = row("Handicap", text(firstTee, "name") + " tees", "light_gray");
            int totalPar = 0;
            for (JsonObject hole : pair.holes) {
                header.add(cell(text(hole, "hole_number"), null, "hole_number"));
                par.add(cell("" + teeValue(hole, firstTee, "par"), null, ""));
                hdcp.add(cell("" + teeValue(hole, firstTee, "hdcp"), null, ""));
                totalPar += teeValue(hole, firstTee, "par");
            }
            header.add(cell("Total", null, "total"));
            par.add(cell("" + totalPar, null, "total"));
            hdcp.add(cell("", null, "total"));
            rows.add(header);
            rows.add(par);
            rows.add(hdcp);
            for (JsonObject player : pair.players) {
                JsonArray gross = row(text(player, "name"), "HCP " + text(player, "hdcp"), "player");
                JsonArray net = row("Net", text(player, "name"), "light_gray");
                int grossTotal = 0;
                int netTotal = 0;
                for (JsonObject hole : pair.holes) {
                    JsonObject score = pair.score(hole, player);
                    int strokes = strokes(player, hole);
                    String grossText = score == null ? "" : text(score, "score");
                    String netText = score == null ? "" : "" + (num(score, "score") - strokes);
                    gross.add(cell(grossText, "" + strokes, "player_score"));
                    net.add(cell(netText, null, ""));
                    if (score != null) {
                        grossTotal += num(score, "score");
                        netTotal += num(score, "score") - strokes;
                    }
                }
                gross.add(cell("" + grossTotal, null, "total"));
                net.add(cell("" + netTotal, null, "total"));
                rows.add(gross);
                rows.add(net);
            }
            JsonObject reply = new JsonObject();
            for (int i = 0; i < rows.size(); i++) {
                reply.add("" + (i + 1), rows.get(i));
            }
            return reply;
        });

        // Body: SubmitScoreRequestObject {pair_id, teams_ids}. Marks the pair's round completed;
        // replies {}.
        server.route("POST", "outings/completed_score_by_teams", (store, request) -> {
            Pair pair = new Pair(store, request.param("pair_id"));
            pair.pairRound.addProperty("completed", true);
            pair.pairRound.addProperty("teams_ids", request.param("teams_ids"));
            return new JsonObject();
        });

        // Query: outing_id. Reply: the outing's flights.
        server.route("GET", "outings/flights_by_outing",
                (store, request) -> ofOuting(store, "flights", request.param("outing_id")));

        // Query: outing_id. Reply: CurrentFormatResponseObject.
        server.route("GET", "leaderboards/current_round_formats", (store, request) -> {
            JsonArray formats = new JsonArray();
            for (JsonObject format : ofOuting(store, "scoring_formats", request.param("outing_id"))) {
                formats.add(format);
            }
            JsonObject reply = new JsonObject();
            reply.add("scoring_formats", formats);
            return reply;
        });

        // Query: outing_id, flight_id (optional). Reply: NewLeaderBoardResponseObject: the teams
        // that have posted scores, ranked by gross and by net to par ("T" marks a tie).
        server.route("GET", "leaderboards/new_leaderboard_by_outing_id", (store, request) -> {
            String flight = request.param("flight_id");
            List<int[]> standings = new ArrayList<>();
            List<JsonObject> teams = new ArrayList<>();
            for (JsonObject team : store.rows("teams")) {
                JsonObject pairing = store.find("pairings", "pair_id", text(team, "pair_id"));
                if (pairing == null || !text(pairing, "outing_id").equals(request.param("outing_id"))
                        || (flight != null && !flight.equals(text(team, "flight_id")))) {
                    continue;
                }
                Pair pair = new Pair(store, text(team, "pair_id"));
                int[] standing = new int[3];
                for (JsonObject hole : pair.holes) {
                    Integer gross = null;
                    Integer net = null;
                    int holePar = 0;
                    for (JsonElement element : team.getAsJsonArray("players")) {
                        JsonObject player = element.getAsJsonObject();
                        JsonObject score = pair.score(hole, player);
                        if (score != null && (gross == null || num(score, "score") < gross)) {
                            gross = num(score, "score");
                            holePar = teeValue(hole, player.getAsJsonObject("tee_box"), "par");
                        }
                        if (score != null && (net == null || num(score, "score") - strokes(player, hole) < net)) {
                            net = num(score, "score") - strokes(player, hole);
                        }
                    }
                    if (gross != null) {
                        standing[0] += gross - holePar;
                        standing[1] += net - holePar;
                        standing[2]++;
                    }
                }
                if (standing[2] > 0) {
                    standings.add(standing);
                    teams.add(team);
                }
            }
            JsonArray titles = new JsonArray();
            titles.add("#");
            titles.add("Team");
            titles.add("Score");
            titles.add("Thru");
            JsonObject reply = new JsonObject();
            reply.add("titles", titles);
            reply.add("gross", ranking(teams, standings, 0));
            reply.add("net", ranking(teams, standings, 1));
            return reply;
        });
    }

    /** A pairing with its round, teams, players and the round's holes; 404 when unknown. */
    private static class Pair {
        final Store store;
        final String id;
        final JsonObject pairing;
        final JsonObject pairRound;
        final JsonObject round;
        final List<JsonObject> teams = new ArrayList<>();
        final List<JsonObject> players = new ArrayList<>();
        final List<JsonObject> holes;

        Pair(Store store, String id) throws ClubServer.HttpError {
            this.store = store;
            this.id = id;
            pairing = store.find("pairings", "pair_id", id);
            pairRound = store.find("pair_rounds", "pair_id", id);
            if (pairing == null || pairRound == null) {
                throw new ClubServer.HttpError(404, "No round found for pairing id " + id);
            }
            round = store.find("rounds", "id", text(pairRound, "round_id"));
            for (JsonObject team : store.rows("teams")) {
                if (id.equals(text(team, "pair_id"))) {
                    teams.add(team);
                    for (JsonElement player : team.getAsJsonArray("players")) {
                        players.add(player.getAsJsonObject());
                    }
                }
            }
            // The round's holes: the front nine on, or the back nine for a start past hole 9.
            List<JsonObject> course = holesOf(store, text(pairing, "course_id"));
            int from = Math.min(num(pairRound, "starting_hole") > 9 ? 9 : 0, course.size());
            holes = course.subList(from, Math.min(from + num(round, "holes_count"), course.size()));
        }

        JsonObject hole(String holeId) throws ClubServer.HttpError {
            for (JsonObject hole : holes) {
                if (text(hole, "id").equals(holeId)) {
                    return hole;
                }
            }
            throw new ClubServer.HttpError(404, "Hole " + holeId + " is not in this round");
        }

        JsonObject player(String memberId) {
            for (JsonObject player : players) {
                if (text(player, "member_id").equals(memberId)) {
                    return player;
                }
            }
            return null;
        }

        JsonObject score(JsonObject hole, JsonObject player) {
            for (JsonObject score : store.rows("scores")) {
                if (id.equals(text(score, "pair_id")) && text(score, "hole_id").equals(text(hole, "id"))
                        && text(score, "member_id").equals(text(player, "member_id"))) {
                    return score;
                }
            }
            return null;
        }

        boolean scored(JsonObject hole) {
            for (JsonObject player : players) {
                if (score(hole, player) != null) {
                    return true;
                }
            }
            return false;
        }
    }

    private static JsonObject byHole(Pair pair, String holeId) throws ClubServer.HttpError {
        JsonObject hole = pair.hole(holeId);
        int holeCount = 0;
        for (JsonObject each : pair.holes) {
            holeCount += pair.scored(each) ? 1 : 0;
        }
        JsonArray scores = new JsonArray();
        for (JsonObject player : pair.players) {
            scores.add(scoreObject(pair, hole, player));
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("hole_count", holeCount);
        JsonObject reply = new JsonObject();
        reply.add("pair", counts);
        reply.add("scores", scores);
        return reply;
    }

    /** A player's score on a hole as ScoreObject JSON (score 0 and not submitted when none). */
    private static JsonObject scoreObject(Pair pair, JsonObject hole, JsonObject player) {
        JsonObject score = pair.score(hole, player);
        JsonObject reply = new JsonObject();
        reply.add("hole_number", hole.get("hole_number"));
        reply.add("name", player.get("name"));
        reply.add("email", player.get("email"));
        reply.addProperty("score", score == null ? 0 : num(score, "score"));
        reply.addProperty("stokes", strokes(player, hole));
        reply.add("member_id", player.get("member_id"));
        reply.addProperty("submit_score", score != null);
        return reply;
    }

    private static int strokes(JsonObject player, JsonObject hole) {
        int handicap = Math.round(player.get("hdcp").getAsFloat());
        return handicap / 18 + (teeValue(hole, player.getAsJsonObject("tee_box"), "hdcp") <= handicap % 18 ? 1 : 0);
    }

    /** A hole's "par" or "hdcp" from its tee box row, else from the hole. */
    private static int teeValue(JsonObject hole, JsonObject teeBox, String field) {
        for (JsonElement element : hole.getAsJsonArray("tee_boxes")) {
            JsonObject tee = element.getAsJsonObject();
            if (text(tee, "tee_box_id").equals(text(teeBox, "id"))) {
                return num(tee, field);
            }
        }
        return Integer.parseInt(text(hole, field.equals("par") ? "par" : "handicap_m"));
    }

    private static JsonArray ranking(List<JsonObject> teams, List<int[]> standings, int index) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < teams.size(); i++) {
            order.add(i);
        }
        order.sort(Comparator.comparingInt(i -> standings.get(i)[index]));
        JsonArray rows = new JsonArray();
        for (int i : order) {
            int toPar = standings.get(i)[index];
            int rank = 1;
            int tied = 0;
            for (int[] other : standings) {
                rank += other[index] < toPar ? 1 : 0;
                tied += other[index] == toPar ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("#", (tied > 1 ? "T" : "") + rank);
            row.add("Team", teams.get(i).get("name"));
            row.addProperty("Score", toPar == 0 ? "E" : (toPar > 0 ? "+" : "") + toPar);
            row.addProperty("Thru", "" + standings.get(i)[2]);
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray row(String title, String subTitle, String type) {
        JsonArray row = new JsonArray();
        row.add(cell(title, subTitle, type));
        return row;
    }

    private static JsonObject cell(String title, String subTitle, String type) {
        JsonObject cell = new JsonObject();
        cell.addProperty("title", title);
        cell.addProperty("sub_title", subTitle);
        cell.addProperty("type", type);
        return cell;
    }

    static List<JsonObject> holesOf(Store store, String courseId) {
        List<JsonObject> holes = new ArrayList<>();
        for (JsonObject hole : store.rows("holes")) {
            if (text(hole, "course_id").equals(courseId)) {
                holes.add(hole);
            }
        }
        holes.sort(Comparator.comparingInt(hole -> num(hole, "hole_number")));
        return holes;
    }

    private static List<JsonObject> ofOuting(Store store, String table, String outingId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.rows(table)) {
            if (text(row, "outing_id").equals(outingId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String text(JsonObject row, String field) {
        return row.get(field).getAsString();
    }

    private static int num(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }
}
