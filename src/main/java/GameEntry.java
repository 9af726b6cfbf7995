/*
 * Holds one game's code, two team names and three multipliers, plus the user's choice among three
 * outcomes and a recorded result. The three bet flags act as one exclusive choice through their
 * setters. clearAll resets the choice and the result while keeping the game data. Instances are
 * Serializable, so the fields make up the stored form.
 */
import java.io.Serializable;

public class GameEntry implements Serializable {

	public enum GameResult {
		NO_VALUE, ONE, TWO, DRAW;

		@Override
		public String toString() {
			// Gives the short label for each result: "1", "2" or "X", and an empty string for
			// NO_VALUE and for the default branch.
			switch (this) {
			case NO_VALUE:
				return "";
			case ONE:
				return "1";
			case TWO:
				return "2";
			case DRAW:
				return "X";
			default:
				return "";
			}
		}
	};

	private GameResult gameResult;
	private int gameCode;
	private double oneMultiplier;
	private double twoMultiplier;
	private double drawMultiplier;

	private boolean betOnHomeTeam;
	private boolean betOnGuestTeam;
	private boolean betOnDraw;
	private String teamA;
	private String teamB;

	/**
	 * Multipliers are passed in the order one, draw, two, not in field order; for example (7, "A",
	 * "B", 1.5, 3.2, 2.4) sets drawMultiplier to 3.2 and twoMultiplier to 2.4.
	 */
	public GameEntry(int gameCode, String teamA, String teamB, double oneMultiplier, double drawMultiplier,
			double twoMultiplier) {
		this.gameCode = gameCode;
		this.teamA = teamA;
		this.teamB = teamB;
		this.oneMultiplier = oneMultiplier;
		this.drawMultiplier = drawMultiplier;
		this.twoMultiplier = twoMultiplier;
		betOnHomeTeam = false;
		betOnGuestTeam = false;
		betOnDraw = false;
		gameResult = GameResult.NO_VALUE;
	}

	/**
	 * Leaves gameCode and the multipliers at 0 and the team names null; only the bet flags and the
	 * result get starting values.
	 */
	public GameEntry() {
		betOnHomeTeam = false;
		betOnGuestTeam = false;
		betOnDraw = false;
		gameResult = GameResult.NO_VALUE;
	}

	public int getGameCode() {
		return gameCode;
	}

	public void setGameCode(int gameCode) {
		this.gameCode = gameCode;
	}

	public String getTeamA() {
		return teamA;
	}

	public void setTeamA(String teamA) {
		this.teamA = teamA;
	}

	public String getTeamB() {
		return teamB;
	}

	public void setTeamB(String teamB) {
		this.teamB = teamB;
	}

	public double getOneMultiplier() {
		return oneMultiplier;
	}

	public void setOneMultiplier(double oneMultiplier) {
		this.oneMultiplier = oneMultiplier;
	}

	public double getTwoMultiplier() {
		return twoMultiplier;
	}

	public void setTwoMultiplier(double twoMultiplier) {
		this.twoMultiplier = twoMultiplier;
	}

	public double getDrawMultiplier() {
		return drawMultiplier;
	}

	public void setDrawMultiplier(double drawMultiplier) {
		this.drawMultiplier = drawMultiplier;
	}

	public boolean isBetOnHomeTeam() {
		return betOnHomeTeam;
	}

	public void setBetOnHomeTeam(boolean betOnHomeTeam) {
		this.betOnHomeTeam = betOnHomeTeam;
		// Picking this outcome clears the other two, so at most one flag is true; passing false
		// clears only this flag.
		if (betOnHomeTeam) {
			betOnGuestTeam = false;
			betOnDraw = false;
		}
	}

	public boolean isBetOnGuestTeam() {
		return betOnGuestTeam;
	}

	public void setBetOnGuestTeam(boolean betOnGuestTeam) {
		this.betOnGuestTeam = betOnGuestTeam;
		if (betOnGuestTeam) {
			betOnHomeTeam = false;
			betOnDraw = false;
		}
	}

	public boolean isBetOnDraw() {
		return betOnDraw;
	}

	/**
	 * True when any outcome is picked; false after construction or clearAll.
	 */
	public boolean isSelected() {
		return (isBetOnHomeTeam() || isBetOnDraw() || isBetOnGuestTeam());
	}

	public void setBetOnDraw(boolean betOnDraw) {
		this.betOnDraw = betOnDraw;
		if (betOnDraw) {
			betOnHomeTeam = false;
			betOnGuestTeam = false;
		}
	}

	public GameResult getGameResult() {
		return gameResult;
	}

	public void setGameResult(GameResult gameResult) {
		this.gameResult = gameResult;
	}

	/**
	 * Resets the picks and the result but keeps the game code, team names and multipliers.
	 */
	public void clearAll() {
		this.betOnHomeTeam = false;
		this.betOnGuestTeam = false;
		this.betOnDraw = false;
		this.gameResult = GameResult.NO_VALUE;
	}
}
