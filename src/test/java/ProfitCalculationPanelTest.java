/*
 * Tests the profit panel on coupons of identical games with odds 1.5, 3.0 and 4.0, betting and
 * setting results through BetTableModel, then typing an amount and reading the output field. Won
 * bets multiply the amount by each chosen odds, and any lost bet yields 0.0. Fewer than three bets
 * or a game without a result give text messages instead, and an amount that is not numeric is
 * reset to 0. The find helper is also used by the other window tests.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

public class ProfitCalculationPanelTest {

	/** The components of a type inside a container, in the order they were added */
	static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The search is depth-first, but it does not descend into a component that already matches
		// the type.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				found.add(type.cast(component));
			else if (component instanceof Container)
				found.addAll(find((Container) component, type));
		}
		return found;
	}

	/** Bets on the games of a coupon as the table does, then computes with the amount */
	private static String calculate(String amount, String... betsAndResults) {
		List<GameEntry> games = new ArrayList<GameEntry>();
		for (int i = 0; i < betsAndResults.length; i++)
			games.add(new GameEntry(i, "Γηπεδούχος", "Φιλοξενούμενη", 1.5, 3.0, 4.0));
		BetTableModel model = new BetTableModel(new Coupon(games, new Date()));
		for (int i = 0; i < betsAndResults.length; i++) {
			// Each argument is a bet sign followed by the result, so "X2" bets a draw that ended
			// "2". indexOf maps 1, X and 2 to 0, 1 and 2, and the bet columns lie two apart from
			// BET_ON_HOME_TEAM. A bare sign such as "2" leaves an empty result, which stands for a
			// game without a result.
			int column = "1X2".indexOf(betsAndResults[i].charAt(0));
			model.setValueAt(true, i, BetTableModel.ColumnEnum.BET_ON_HOME_TEAM.getValue() + 2 * column);
			model.setValueAt(betsAndResults[i].substring(1), i, BetTableModel.ColumnEnum.FINAL_RESULT.getValue());
		}
		ProfitCalculationPanel panel = new ProfitCalculationPanel(model);
		List<JTextField> fields = find(panel, JTextField.class);
		fields.get(0).setText(amount);
		find(panel, JButton.class).get(0).doClick();
		// The amount field keeps purely numeric input and is expected to show "0" otherwise.
		assertEquals(amount.matches("[0-9.]+") ? amount : "0", fields.get(0).getText());
		return fields.get(1).getText();
	}

	@Test
	public void wonBetsMultiplyTheAmountByTheirOdds() {
		// Three won bets at 1.5, 3.0 and 4.0 with amount 10 give 1.5 × 3.0 × 4.0 × 10 = 180.0.
		assertEquals(Double.toString(1.5 * 3.0 * 4.0 * 10), calculate("10", "11", "XX", "22"));
	}

	@Test
	public void aLostBetGivesNothing() {
		assertEquals("0.0", calculate("10", "11", "XX", "21"));
	}

	@Test
	public void tooFewBetsOrAGameWithoutResultGiveTheirMessages() {
		assertEquals("You must bet at least on 3 matches", calculate("10", "11", "XX"));
		assertEquals("Match in progress", calculate("10", "11", "XX", "2"));
	}

	@Test
	public void anAmountThatIsNoNumberIsResetToZero() {
		assertEquals("0.0", calculate("δέκα", "11", "XX", "22"));
	}
}
