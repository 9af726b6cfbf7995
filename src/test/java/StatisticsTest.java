/*
 * Fills the Game, GameResult and GameOdds tables once with four games, three in GR1 and one in
 * ES1. It then checks counts and name lists from SimpleQuerist, and per-team home and away tallies
 * from TeamStatistics, against those rows. Each test reads the same fixture, so the expected
 * numbers below all follow from the rows inserted here.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.rowset.CachedRowSetImpl;

/**
 * SimpleQuerist and TeamStatistics against the MariaDB tables of db/openbet.sql
 */
public class StatisticsTest {

	@BeforeClass
	public static void fillTables() throws SQLException {
		DBConnector connector = new DBConnector("OPENBET");
		connector.startQuery();
		// The deletes run before the inserts so every run starts from the same rows. The Ρεάλ game
		// gets a second odds row under another source with equal odds.
		String[] statements = { "DELETE FROM Game", "DELETE FROM GameResult", "DELETE FROM GameOdds",
				"INSERT INTO Game VALUES ('Ολυμπιακός','ΠΑΟΚ','2026-12-05','GR1'),"
						+ "('ΑΕΚ','Άρης','2026-12-05','GR1'), ('ΠΑΟΚ','Ολυμπιακός','2026-12-12','GR1'),"
						+ "('Ρεάλ','Μπαρτσελόνα','2026-12-05','ES1')",
				"INSERT INTO GameResult VALUES ('Ολυμπιακός','2026-12-05',3,1,'1'), ('ΑΕΚ','2026-12-05',1,1,'X'),"
						+ "('ΠΑΟΚ','2026-12-12',0,2,'2'), ('Ρεάλ','2026-12-05',2,0,'1')",
				"INSERT INTO GameOdds VALUES ('Ολυμπιακός','2026-12-05','Opap',1.85,3.20,4.50),"
						+ "('ΑΕΚ','2026-12-05','Opap',2.10,3.00,3.40), ('ΠΑΟΚ','2026-12-12','Opap',2.60,3.10,2.70),"
						+ "('Ρεάλ','2026-12-05','Opap',1.85,3.60,4.20), ('Ρεάλ','2026-12-05','Stoiximan',1.85,3.60,4.20)" };
		for (String statement : statements)
			connector.getStatement().executeUpdate(statement);
		connector.stopQuery();
	}

	@Test
	public void countsGamesPerResultCompetitionDateOddsAndGoals() {
		SimpleQuerist querist = new SimpleQuerist();
		// Result '1' occurs in the Ολυμπιακός and Ρεάλ games, and only the first is in GR1.
		assertEquals(2, querist.get1X2Total("1"));
		assertEquals(1, querist.get1X2PerCompetition("1", "GR1"));
		assertEquals(0, querist.get1X2PerCompetition("2", "ES1"));
		assertEquals(1, querist.get1X2PerDate("X", "2026-12-05"));
		// Home wins at home odds 1.85 are Ολυμπιακός and Ρεάλ, so 2; the second odds row for Ρεάλ
		// must not be counted again.
		assertEquals(2, querist.get1PerOdd(1.85));
		assertEquals(1, querist.getXPerOdd(3.0));
		assertEquals(1, querist.get2PerOdd(2.7));
		assertEquals(0, querist.get2PerOdd(4.5));
		assertEquals(2, querist.getNumofGamesPerOdd_1(1.85));
		assertEquals(1, querist.getNumofGamesPerOdd_X(3.6));
		assertEquals(1, querist.getNumofGamesPerOdd_2(3.4));
		// The goal totals are 4, 2, 2 and 2, giving three unders and one over, so the line lies
		// between 2 and 4 goals.
		assertEquals(3, querist.getTotalUnder());
		assertEquals(1, querist.getTotalOver());
		assertEquals(2, querist.getUnderPerCompetition("GR1"));
		assertEquals(1, querist.getOverPerCompetition("GR1"));
		assertEquals(2, querist.getUnderPerDate("2026-12-05"));
		assertEquals(1, querist.getOverPerDate("2026-12-05"));
		// A value carrying quotes and OR must be treated as a literal competition name and match
		// nothing.
		assertEquals(0, querist.get1X2PerCompetition("1", "GR1' OR '1'='1"));
	}

	@Test
	public void listsTeamAndCompetitionNames() throws SQLException {
		SimpleQuerist querist = new SimpleQuerist();
		assertEquals(List.of("ES1", "GR1"), column(querist.getCompetitionNames()));
		// Six distinct team names appear across the home and away columns of the four games.
		assertEquals(6, column(querist.getTeamNames()).size());
		assertEquals(List.of("ΑΕΚ", "Άρης", "Ολυμπιακός", "ΠΑΟΚ"), column(querist.getTeamNamesPerCompetition("GR1")));
	}

	@Test
	public void countsOneTeamsHomeAndAwayResults() throws SQLException {
		TeamStatistics statistics = new TeamStatistics();
		// Ολυμπιακός wins at home in the first game and away in the third, where ΠΑΟΚ, playing at
		// home, loses.
		assertEquals(1, count(statistics.getWinsIn(), "Ολυμπιακός"));
		assertEquals(1, count(statistics.getWinsOut(), "Ολυμπιακός"));
		assertEquals(1, count(statistics.getDrawsIn(), "ΑΕΚ"));
		assertEquals(1, count(statistics.getDrawsOut(), "Άρης"));
		assertEquals(1, count(statistics.getDefeatsIn(), "ΠΑΟΚ"));
		assertEquals(1, count(statistics.getDefeatsOut(), "ΠΑΟΚ"));
		assertEquals(0, count(statistics.getDefeatsIn(), "Ολυμπιακός"));
	}

	@Test
	public void reportsAnUnreachableDatabaseAsFailedQuery() {
		// Nothing is expected to listen on port 1. The connector then reports failure as -1 for
		// counts and null for result sets instead of throwing.
		DBConnector connector = new DBConnector("jdbc:mysql://localhost:1/openbetDB", "DB_USER", "DB_PASSWORD");
		assertEquals(-1, connector.getCountQuery("SELECT COUNT(*) FROM Game"));
		assertNull(connector.getResult("SELECT team1 FROM Game"));
	}

	/**
	 * The helper reads forward from the current cursor without rewinding, so each row set passed
	 * in must not have been read yet.
	 */
	private static List<String> column(CachedRowSetImpl rows) throws SQLException {
		List<String> values = new ArrayList<String>();
		while (rows.next())
			values.add(rows.getString(1));
		return values;
	}

	private static int count(CachedRowSetImpl rows, String team) throws SQLException {
		// The helper rewinds first, so a row set that was scanned before, as getDefeatsIn is
		// twice, is read from its start. It returns the second column of the row whose first
		// column names the team, or 0 when no row does.
		rows.beforeFirst();
		while (rows.next())
			if (rows.getString(1).equals(team))
				return rows.getInt(2);
		return 0;
	}
}
