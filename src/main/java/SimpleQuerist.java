import com.sun.rowset.CachedRowSetImpl;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

public class SimpleQuerist {
	/**
	 * Every query in this class goes through this one connector, which is created along with the
	 * instance.
	 */
	private DBConnector dbConnector = new DBConnector("OPENBET");

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL
	 * string literal.
	 */
	private static String escape(String value) {
		// A null value stays null. Once it is concatenated between quotes it becomes the text
		// null, e.g. finalResult ='null'.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Find the total number of games that have the same result as the one given
	 * by the parameter
	 * 
	 * @param finalResult
	 * @return number of games that have the same finalResult as parameter
	 */
	public int get1X2Total(String finalResult) {
		String query = "SELECT COUNT(*) FROM GameResult WHERE finalResult ='"
				+ escape(finalResult) + "'";

		return dbConnector.getCountQuery(query);
	}

	public int get1X2PerCompetition(String finalResult, String competitionCode) {
		// A game is identified by team1 plus date, so both columns must match to pair a result
		// with its game.
		String query = "SELECT COUNT(*) FROM GameResult,Game WHERE "
				+ "finalResult ='" + escape(finalResult) + "' "
				+ "AND Game.team1 = GameResult.team1 "
				+ "AND Game.date = GameResult.date "
				+ "AND Game.competitionCode = '" + escape(competitionCode) + "'";
		return dbConnector.getCountQuery(query);
	}

	public int get1X2PerDate(String finalResult, String date) {
		String query = "SELECT COUNT(*) FROM GameResult WHERE "
				+ "finalResult ='" + escape(finalResult) + "' AND "
				+ "GameResult.date='" + escape(date) + "'";

		return dbConnector.getCountQuery(query);
	}
	
	/**
	 * The odds value is written with Double.toString and quoted, e.g. 1.5 gives '1.5' and 2 gives
	 * '2.0', so it matches only rows stored in that same text form. Only odds from a single bet
	 * company are counted.
	 */
	public int get1PerOdd(double odds){
		String query = "SELECT COUNT(*) FROM GameResult,Game,GameOdds WHERE " +
		"finalResult ='1' " +
		"AND Game.team1 = GameResult.team1 " +
		"AND Game.date = GameResult.date " +
		"AND Game.team1 = GameOdds.team1 " +
		"AND Game.date = GameOdds.date " +
		"AND GameOdds.betCompany='Opap' " +
		"AND GameOdds.oddsTeam1='"+odds+"'";
		return dbConnector.getCountQuery(query);
	}
	
	public int getXPerOdd(double odds){
		String query = "SELECT COUNT(*) FROM GameResult,Game,GameOdds WHERE " +
		"finalResult ='X' " +
		"AND Game.team1 = GameResult.team1 " +
		"AND Game.date = GameResult.date " +
		"AND Game.team1 = GameOdds.team1 " +
		"AND Game.date = GameOdds.date " +
		"AND GameOdds.betCompany='Opap' " +
		"AND GameOdds.oddsDraw='"+odds+"'";
		return dbConnector.getCountQuery(query);
	}
	
	public int get2PerOdd(double odds){
		String query = "SELECT COUNT(*) FROM GameResult,Game,GameOdds WHERE " +
		"finalResult ='2' " +
		"AND Game.team1 = GameResult.team1 " +
		"AND Game.date = GameResult.date " +
		"AND Game.team1 = GameOdds.team1 " +
		"AND Game.date = GameOdds.date " +
		"AND GameOdds.betCompany='Opap' " +
		"AND GameOdds.oddsTeam2='"+odds+"'";
		return dbConnector.getCountQuery(query);
	}
	
	/**
	 * Same odds and bet company filter as get1PerOdd but without the result condition, so it
	 * counts every game offered at this odd whatever its outcome.
	 */
	public int getNumofGamesPerOdd_1(double odds){
		String query = "SELECT COUNT(*) FROM GameOdds WHERE " +
				"oddsTeam1='"+odds+"' " +
				"AND betCompany='Opap'"; 
		return dbConnector.getCountQuery(query);
	}
	
	public int getNumofGamesPerOdd_X(double odds){
		String query = "SELECT COUNT(*) FROM GameOdds WHERE " +
				"oddsDraw='"+odds+"' " +
				"AND betCompany='Opap'"; 
		return dbConnector.getCountQuery(query);
	}
	
	public int getNumofGamesPerOdd_2(double odds){
		String query = "SELECT COUNT(*) FROM GameOdds WHERE " +
		"oddsTeam2='"+odds+"' " +
		"AND betCompany='Opap'"; 
		return dbConnector.getCountQuery(query);
	}

	/**
	 * Find distinct team names from Games table
	 * 
	 * @return CachedRowSetImpl table with the team names
	 */
	public CachedRowSetImpl getTeamNames() {
		// UNION drops duplicates across both columns, so a team that played both as team1 and
		// team2 appears once. ORDER BY 1 sorts by that single column.
		return this.dbConnector
				.getResult("(SELECT DISTINCT team1 FROM Game) UNION "
						+ "(SELECT DISTINCT team2 FROM Game) ORDER BY 1");
	}
	
	/**
	 * 
	 * @param competitionCode
	 * @return CachedRowSetImpl table with the team names of a specific competition
	 */
	public CachedRowSetImpl getTeamNamesPerCompetition(String competitionCode){
		// The competition code is repeated in both halves so that each half is limited to the same
		// competition.
		String query = "(SELECT DISTINCT team1 FROM Game WHERE " +
				"Game.competitionCode='" + escape(competitionCode) + "') " +
				"UNION " +
				"(SELECT DISTINCT team2 " +
				"FROM Game " +
				"WHERE Game.competitionCode='" + escape(competitionCode) +"') " +
				"ORDER BY 1";
		return this.dbConnector.getResult(query);
	}
	
	/**
	 * 
	 * @return total number of games that have at most 2 goals total
	 */
	public int getTotalUnder(){
		// Exactly 2 goals counts as under and 3 as over, so under and over split every result
		// whose goal columns are not null.
		return this.dbConnector.getCountQuery("SELECT COUNT(*) FROM GameResult WHERE goalsTeam1 + goalsTeam2 <= 2");
	}
	
	/**
	 * 
	 * @return total number of games that have more than 2 goals total
	 */
	
	public int getTotalOver(){
		return this.dbConnector.getCountQuery("SELECT COUNT(*) FROM GameResult WHERE goalsTeam1 + goalsTeam2 > 2");
	}
	
	/**
	 * 
	 * @param competitionCode
	 * @return total number of games that have at most 2 goals total of a specific competition
	 */
	public int getUnderPerCompetition(String competitionCode){
		String query = "SELECT COUNT(*) FROM GameResult,Game WHERE " +
				"goalsTeam1 + goalsTeam2 <=2 " +
				"AND Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND Game.competitionCode = '" + escape(competitionCode) + "'";
		return dbConnector.getCountQuery(query);
	}
	
	/**
	 * 
	 * @param competitionCode
	 * @return total number of games that have more than 2 goals total of a specific competition
	 */
	public int getOverPerCompetition(String competitionCode){
		String query = "SELECT COUNT(*) FROM GameResult,Game WHERE " +
				"goalsTeam1 + goalsTeam2 >2 " +
				"AND Game.team1 = GameResult.team1 " +
				"AND Game.date = GameResult.date " +
				"AND Game.competitionCode = '" + escape(competitionCode) + "'";
		return dbConnector.getCountQuery(query);
	}
	
	/**
	 * 
	 * @param date
	 * @return total number of games that have at most 2 goals total per date
	 */
	 
	public int getUnderPerDate(String date){
		// The date is matched as text against Game.date, so it must be in the stored format.
		String query = "SELECT COUNT(*) FROM GameResult,Game WHERE " +
		"goalsTeam1 + goalsTeam2 <=2 " +
		"AND Game.team1 = GameResult.team1 " +
		"AND Game.date = GameResult.date " +
		"AND Game.date = '" + escape(date) + "'";
		return dbConnector.getCountQuery(query);
	}
	
	/**
	 * 
	 * @param date
	 * @return total number of games that have more than 2 goals total per date
	 */
	public int getOverPerDate(String date){
		String query = "SELECT COUNT(*) FROM GameResult,Game WHERE " +
		"goalsTeam1 + goalsTeam2 >2 " +
		"AND Game.team1 = GameResult.team1 " +
		"AND Game.date = GameResult.date " +
		"AND Game.date = '" + escape(date) + "'";
		return dbConnector.getCountQuery(query);
	}
	
	/**
	 * 
	 * @return CachedRowSetImpl table with the competition names
	 */
	
	public CachedRowSetImpl getCompetitionNames(){
		return this.dbConnector
		.getResult("SELECT DISTINCT competitionCode FROM Game ORDER BY competitionCode");
	}
	
	public static void main(String[] args) throws UnsupportedEncodingException, SQLException{
		SimpleQuerist simpleQuerist = new SimpleQuerist();
		// Autoflush is on so each name is shown at once, encoded in ISO8859-7 rather than the
		// platform default.
		PrintStream out = new PrintStream(System.out, true, "ISO8859-7");
		CachedRowSetImpl comp = simpleQuerist.getCompetitionNames();
		while(comp.next()){
			out.println(comp.getString(1));
		}
	}
}
