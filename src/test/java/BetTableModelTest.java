/*
 * Checks through the table model that ticking one bet column on a row clears the other two, so a
 * game keeps at most one bet. It also checks that unticking the last bet leaves the game
 * unselected, and that the result strings "X", "2" and "" map to GameResult values. The model
 * wraps a Coupon of two GameEntry objects and writes through to them, so state is read back from
 * both the entries and the model.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class BetTableModelTest {

	@Test
	public void tickingABetLeavesOneBetPerGameAndChoosingAResultSetsIt() {
		GameEntry game = new GameEntry(101, "Ολυμπιακός", "ΠΑΟΚ", 1.85, 3.20, 4.50);
		GameEntry other = new GameEntry(102, "ΑΕΚ", "Άρης", 2.10, 3.00, 3.40);
		BetTableModel model = new BetTableModel(new Coupon(List.of(game, other), new Date()));

		// Home, then guest, then draw are ticked on the same row; only the last tick is expected
		// to survive.
		model.setValueAt(true, 0, BetTableModel.ColumnEnum.BET_ON_HOME_TEAM.getValue());
		model.setValueAt(true, 0, BetTableModel.ColumnEnum.BET_ON_GUEST_TEAM.getValue());
		model.setValueAt(true, 0, BetTableModel.ColumnEnum.BET_ON_DRAW.getValue());
		assertTrue(game.isBetOnDraw());
		assertFalse(game.isBetOnHomeTeam() || game.isBetOnGuestTeam());
		assertEquals(false, model.getValueAt(0, BetTableModel.ColumnEnum.BET_ON_HOME_TEAM.getValue()));
		assertEquals(false, model.getValueAt(0, BetTableModel.ColumnEnum.BET_ON_GUEST_TEAM.getValue()));
		// Only games holding a bet are listed, so the untouched second game is absent.
		assertEquals(List.of(game), model.getSelectedGameList());

		model.setValueAt(false, 0, BetTableModel.ColumnEnum.BET_ON_DRAW.getValue());
		assertFalse(game.isSelected());

		model.setValueAt("X", 1, BetTableModel.ColumnEnum.FINAL_RESULT.getValue());
		assertEquals(GameEntry.GameResult.DRAW, other.getGameResult());
		model.setValueAt("2", 1, BetTableModel.ColumnEnum.FINAL_RESULT.getValue());
		assertEquals(GameEntry.GameResult.TWO, other.getGameResult());
		// An empty string resets the result to NO_VALUE instead of leaving TWO in place.
		model.setValueAt("", 1, BetTableModel.ColumnEnum.FINAL_RESULT.getValue());
		assertEquals(GameEntry.GameResult.NO_VALUE, other.getGameResult());
	}
}
