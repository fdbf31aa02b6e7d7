/*
 * Holds one golf scorecard as a Gson-mapped, Serializable bundle of teams, players, holes, tee
 * boxes and per-player, per-hole score rows, and derives totals from them. Score lookups find a
 * ScoreObject in scoresArray by player email and hole number, and the front and back totals and
 * the completeness check build on that lookup. Par and hdcp totals sum HoleObject values for one
 * tee box: holes numbered 9 or lower count as the front nine and holes above 9 as the back.
 * holesArray must be set before those totals run, for example from an Intent, and save empties it
 * before passing the card to Utils.setScoreCard.
 */
package com.renratix.outings.objects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreCardObject implements Serializable {
	
	@SerializedName("outing")
	private OutingsResponseObject outingObject;
	
	
	@SerializedName("round")
	@Expose
	private RoundObject roundObject;
	
	@SerializedName("teams")
	public ArrayList<ScorecardTeamObject> teams;

	@SerializedName("holes_array")
	public ArrayList<HoleObject> holesArray;
	
	public int front9Par,back9Par,totalPar,front9Hdcp,back9Hdcp,totalHdcp;
	
	
	@Expose
	@SerializedName("scores")
	ArrayList<ScoreObject> scoresArray;

	@Expose
	@SerializedName("playersArray")
	ArrayList<PlayerObject> players = new ArrayList<PlayerObject>();
	
	ArrayList<TeamScoreObject> teamsScoresArray;
	
	@Expose
	@SerializedName("tee_boxes")
	ArrayList<TeeBoxObject> teeBoxesArray;
	

	@Expose
	@SerializedName("gameStartedAt")
	String gameStartedAt;

	@Expose
	@SerializedName("pairingId")
	String pairID;
	
	@Expose
	@SerializedName("starting_hole")
	int startingHole;
	
	@Expose
	@SerializedName("isLocal")
	Boolean islocal;
	
	@Expose
	@SerializedName("matchId")
	String matchId;
	
	@Expose
	@SerializedName("androidSyncId")
	String androidSyncId;
	
	@Expose
	@SerializedName("startingIndex")
	Integer currentIndex;
	
	/**
	 * The class has only the implicit no-arg constructor, so Gson keeps these defaults when the
	 * JSON lacks the key.
	 */
	@Expose
	@SerializedName("teamScoring")
	public boolean isTeamScoringAllowed = true;
	
	@Expose
	@SerializedName("cross9")
	public boolean isCross9 = false;
  

	
	public String getPairID() {
		return pairID;
	}

	public void setPairID(String pairID) {
		this.pairID = pairID;
	}
	
	public String getGameStartedAt() {
		return gameStartedAt;
	}

	public void setGameStartedAt(String gameStartedAt) {
		this.gameStartedAt = gameStartedAt;
	}

	public Integer getCurrentIndex() {
		return this.currentIndex;
	}

	public void setCurrentIndex(Integer i) {
		this.currentIndex = i;
	}
	
	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}
	


	public ArrayList<PlayerObject> getPlayersArray() {
		return players;
	}

	public void setPlayersArray(ArrayList<PlayerObject> players) {
		this.players = players;
	}
	
	public int getStartingHole() {
		return startingHole;
	}

	public void setStartingHole(int startingHole) {
		this.startingHole = startingHole;
	}
	
	public Boolean getIslocal() {
		return islocal;
	}

	public void setIslocal(Boolean islocal) {
		this.islocal = islocal;
	}
	
	
	

	public String getAndroidSyncId() {
		return androidSyncId;
	}

	public void setAndroidSyncId(String androidSyncId) {
		this.androidSyncId = androidSyncId;
	}

	
	

	
	
	/**
	 * Adds every score row whose email equals the player's, across all holes. A player with no
	 * rows gives 0, and a row with a null score adds 0 through getScore.
	 */
	public int totalScoreForPlayer(PlayerObject po){
		
		int total = 0;
		for (ScoreObject s : scoresArray) {
			if (s.playerEmail.equals(po.getEmail())){
				total += s.getScore();
			}
		}
		
		return total;
	}

	/**
	 * Sums holes 1 to 9 through scoreForHoleNumber, so it needs a row for each of those holes for
	 * this player; holes 10 to 18 are summed the same way in the next method.
	 */
	public int totalScoreForPlayerTillNinethHoleWithPlayer(PlayerObject po){
		
		int total = 0;
		for (int i = 1; i <= 9; i++) {
			total += this.scoreForHoleNumber(i, po).getScore();
		}
		
		return total;
	}
	
	public int totalScoreForPlayerFromNinethHoleWithPlayer(PlayerObject po){
		
		int total = 0;
		for (int i = 10; i <= 18; i++) {
			total += this.scoreForHoleNumber(i, po).getScore();
		}
		
		return total;
	}
	
	
	/**
	 * Scans the whole list without stopping, so if two players share a name the later one wins;
	 * returns null when none match.
	 */
	public PlayerObject playerWithName(String name){
		
		PlayerObject match = null;
		
		for (PlayerObject p : players) {
			if(p.getName().equals(name)){
				match = p;
			}
		}
		return match;
	}
	/**
	 * Takes the hole count from the application's course holes and needs a submitted score for
	 * every number from 1 up to it. For example, with 18 course holes and no submission on hole 7,
	 * it returns false at i = 7.
	 */
	public boolean scoreEnteredForAllRound(Context context) {
		Boolean inputForAllHolesEntered = true;
		int aa = ((GoClub) context.getApplicationContext()).getCourseHoles().size();
		for (int i = 1; i <= aa ; i++) {
			
			if(this.scoreEnteredForRound(i) != true){
				return false;
			}
		}
		
		return inputForAllHolesEntered;
	}
	/**
	 * Returns true once any row for that hole, from any player, is marked submitted; rows for
	 * other holes are skipped before the flag is read.
	 */
	public boolean scoreEnteredForRound(int number) {
		for (ScoreObject s : scoresArray) {
			if(s.holeNumber.equals(number)){
				if(s.isScoreSubmitted == true){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Replaces players with a new list of all team members in team order. For example, teams of 2
	 * and 3 give 5 players, first team first; earlier entries that are in no team are dropped.
	 */
	public void updatePlayersList() {
	
		ArrayList<PlayerObject> mergedPlayersArray = new ArrayList<PlayerObject>();
		for (ScorecardTeamObject to : teams) {
			mergedPlayersArray.addAll(to.players); 
		}   
		
		players = mergedPlayersArray;
	}
	
	public ArrayList<ScorecardTeamObject> getTeamsArray() {
		return teams;
	}
	
	/**
	 * Returns the first row that matches both email and hole, or null when the player has no row
	 * for that hole.
	 */
	public ScoreObject scoreForHoleNumber(int h,PlayerObject po){

		
		for (ScoreObject s : scoresArray) {
				if(s.playerEmail.equals(po.getEmail()) && s.holeNumber.equals(h)){
					return s;
				}
			
		}
		
		return null;

	}
	
	public void processScoreLists(){
		
		
		
	}

	/**
	 * Clears the holes list in place before handing this card over, so the card passed on carries
	 * an empty list, and any other holder of the same list object also sees it empty.
	 */
	public void save(Context context){
		
		if (holesArray != null) {
			holesArray.clear();
		}
		
		Utils.setScoreCard(context, this);
	}

	public OutingsResponseObject getOutingObject() {
		return outingObject;
	}

	public void setOutingObject(OutingsResponseObject outingObject) {
		this.outingObject = outingObject;
	}
	
	public RoundObject getRoundObject() {
		return roundObject;
	}

	public void setRoundObject(RoundObject roundObject) {
		this.roundObject = roundObject;
	}


	public void initScoreHash(){

		for (PlayerObject po : this.players) {
			
			for (int i = 0; i < holesArray.size(); i++) {
			
				ScoreObject so = this.scoreForHoleNumber((int) holesArray.get(i).getHoleNumber(),po);
			}
		}
	}

	
	
	
	public ArrayList<PlayerObject> getPlayers() {
		return players;
	}

	public void setPlayers(ArrayList<PlayerObject> players) {
		this.players = players;
	}

	public ArrayList<HoleObject> getHolesArray() {
		return holesArray;
	}

	public void setHolesArray(ArrayList<HoleObject> holesArray) {
		this.holesArray = holesArray;
	}

	/**
	 * Reads a JSON array from the extra_holes string extra and parses it with Gson; a missing or
	 * empty extra leaves holesArray null.
	 */
	public void setHolesArrayWithIntent(Context context, Intent intent) {
		String holesJson = "";
		Gson gson= new Gson();
		Bundle extras = intent.getExtras();
		if(extras.containsKey("extra_holes")){
			holesJson = extras.getString("extra_holes");
		}
		holesArray = holesJson.length() > 0 && !holesJson.equals("") ? (ArrayList<HoleObject>)gson.fromJson(holesJson,new TypeToken<List<HoleObject>>(){}.getType()) :null;
		holesArray = holesArray;
	}

	public ArrayList<ScorecardTeamObject> getTeams() {
		return teams;
	}

	public void setTeams(ArrayList<ScorecardTeamObject> teams) {
		this.teams = teams;
	}

	public ArrayList<ScoreObject> getScoresArray() {
		return scoresArray;
	}

	public void setScoresArray(ArrayList<ScoreObject> scoresArray) {
		this.scoresArray = scoresArray;
	}

	public ArrayList<TeamScoreObject> getTeamsScoresArray() {
		return teamsScoresArray;
	}

	public void setTeamsScoresArray(ArrayList<TeamScoreObject> teamsScoresArray) {
		this.teamsScoresArray = teamsScoresArray;
	}

	public ArrayList<TeeBoxObject> getTeeBoxesArray() {
		return teeBoxesArray;
	}

	public void setTeeBoxesArray(ArrayList<TeeBoxObject> teeBoxesArray) {
		this.teeBoxesArray = teeBoxesArray;
	}

	
	
	
	
	
	public int getFront9Par() {
		return front9Par;
	}

	public void setFront9Par(int front9Par) {
		this.front9Par = front9Par;
	}

	public int getBack9Par() {
		return back9Par;
	}

	public void setBack9Par(int back9Par) {
		this.back9Par = back9Par;
	}

	public int getTotalPar() {
		return totalPar;
	}

	public void setTotalPar(int totalPar) {
		this.totalPar = totalPar;
	}

	public int getFront9Hdcp() {
		return front9Hdcp;
	}

	public void setFront9Hdcp(int front9Hdcp) {
		this.front9Hdcp = front9Hdcp;
	}

	public int getBack9Hdcp() {
		return back9Hdcp;
	}

	public void setBack9Hdcp(int back9Hdcp) {
		this.back9Hdcp = back9Hdcp;
	}

	public int getTotalHdcp() {
		return totalHdcp;
	}

	public void setTotalHdcp(int totalHdcp) {
		this.totalHdcp = totalHdcp;
	}

	/**
	 * Sums hdcpForTeeBox over holes numbered 9 or lower. For example, on holes 1–18 holes 1
	 * through 9 count here, and hole 10 goes to the back-nine sum below.
	 */
	public int getHolesHdcpTotalTillNinethHoleWithTeeBoxID(int teeBoxID){
		
		int total = 0;
		
		for (HoleObject ho : holesArray) {
			if(ho.getHoleNumber() <= 9){
				total += ho.hdcpForTeeBox(teeBoxID);
			}
		}
		return total;
	}

	public int getHolesHdcpTotalFromNinethHoleWithTeeBoxID(int teeBoxID){
		
		int total = 0;
		
		for (HoleObject ho : holesArray) {
			if(ho.getHoleNumber() > 9){
				total += ho.hdcpForTeeBox(teeBoxID);
			}
		}
		return total;
	}
	
	/**
	 * Sums every hole whatever its number, so it equals the front sum plus the back sum for the
	 * same tee box.
	 */
	public int getHolesHdcpTotalEighteenHoleWithTeeBoxID(int teeBoxID){
		
		int total = 0;
		
		for (HoleObject ho : holesArray) {
				total += ho.hdcpForTeeBox(teeBoxID);
		}
		return total;
	}

	/**
	 * Par version of the same split: parForTeeBox summed over holes numbered 9 or lower, with
	 * holes above 9 left to the back-nine method and all holes to the eighteen-hole one.
	 */
	public int getHolesParTotalTillNinethHoleWithTeeBoxID(int teeBoxID){
		
		int total = 0;
		
		for (HoleObject ho : holesArray) {
			if(ho.getHoleNumber() <= 9){
				total += ho.parForTeeBox(teeBoxID);
			}
		}
		return total;
	}
	
	public int getHolesParTotalFromNinethHoleWithTeeBoxID(int teeBoxID){
		
		int total = 0;
		
		for (HoleObject ho : holesArray) {
			if(ho.getHoleNumber() > 9){
				total += ho.parForTeeBox(teeBoxID);
			}
		}
		return total;
	}

	public int getHolesParTotalEighteenHoleWithTeeBoxID(int teeBoxID){
		
		int total = 0;
		
		for (HoleObject ho : holesArray) {
			total += ho.parForTeeBox(teeBoxID);
		}
		return total;
	}

	public boolean isCross9() {
		return isCross9;
	}

	public void setCross9(boolean isCross9) {
		this.isCross9 = isCross9;
	}
}
