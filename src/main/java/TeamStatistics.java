/*
 * Runs six grouped count queries over the Game and GameResult tables, all in the constructor
 * through one DBConnector, and keeps each result as a cached row set. Each query joins the two
 * tables on team1 and date, then counts rows with one finalResult value per team. The "In" sets
 * group by Game.Team1 and the "Out" sets by Game.Team2. Each row holds the team name in column 1
 * and its count in column 2.
 */
import com.sun.rowset.CachedRowSetImpl;

public class TeamStatistics {
	private CachedRowSetImpl winsIn;
	private CachedRowSetImpl winsOut;
	private CachedRowSetImpl drawsIn;
	private CachedRowSetImpl drawsOut;
	private CachedRowSetImpl defeatsIn;
	private CachedRowSetImpl defeatsOut;
	
	public TeamStatistics(){
		DBConnector con = new DBConnector("OPENBET");
		String winsInString = "SELECT Game.Team1, COUNT(*) " +
				"FROM GameResult,Game " +
				"WHERE Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND GameResult.finalResult='1'" +
				"GROUP BY Game.Team1";
		// Result '2' grouped by Team2 gives winsOut, while defeatsIn groups the same result by
		// Team1. Because GROUP BY only forms groups that have rows, a team with no matching games
		// is absent rather than listed with zero.
		String winsOutString = "SELECT Game.Team2, COUNT(*) " +
				"FROM GameResult,Game " +
				"WHERE Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND GameResult.finalResult='2'" +
				"GROUP BY Game.Team2";
		String drawsInString = "SELECT Game.Team1, COUNT(*) " +
				"FROM GameResult,Game " +
				"WHERE Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND GameResult.finalResult='X'" +
				"GROUP BY Game.Team1";
		String drawsOutString = "SELECT Game.Team2, COUNT(*) " +
				"FROM GameResult,Game " +
				"WHERE Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND GameResult.finalResult='X'" +
				"GROUP BY Game.Team2";
		String defeatsInString = "SELECT Game.Team1, COUNT(*) " +
				"FROM GameResult,Game " +
				"WHERE Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND GameResult.finalResult='2'" +
				"GROUP BY Game.Team1";
		String defeatsOutString = "SELECT Game.Team2, COUNT(*) " +
				"FROM GameResult,Game " +
				"WHERE Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND GameResult.finalResult='1'" +
				"GROUP BY Game.Team2";
		// The queries run eagerly, so each construction costs six database round trips.
		this.winsIn = con.getResult(winsInString);
		this.winsOut=con.getResult(winsOutString);
		this.drawsIn = con.getResult(drawsInString);
		this.drawsOut = con.getResult(drawsOutString);
		this.defeatsIn = con.getResult(defeatsInString);
		this.defeatsOut = con.getResult(defeatsOutString);
	}

	/**
	 * Each getter returns the stored row set object itself, so a cursor moved by one caller stays
	 * moved for the next.
	 */
	public CachedRowSetImpl getWinsIn() {
		return winsIn;
	}

	public CachedRowSetImpl getWinsOut() {
		return winsOut;
	}

	public CachedRowSetImpl getDrawsIn() {
		return drawsIn;
	}

	public CachedRowSetImpl getDrawsOut() {
		return drawsOut;
	}

	public CachedRowSetImpl getDefeatsIn() {
		return defeatsIn;
	}

	public CachedRowSetImpl getDefeatsOut() {
		return defeatsOut;
	}
	
	

}
