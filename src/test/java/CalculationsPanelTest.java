/*
 * Finds the calculator window, types 2.5 into its first text field, clicks its first button and
 * expects 25.0 in the second field.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

public class CalculationsPanelTest {

	@Test
	public void showsTenTimesTheAmount() {
		new CalculationsPanel();
		// The window is looked up by its title among all frames, and the test fails if none is
		// showing.
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && frame.getTitle().equals("Υπολογισμός κερδών")) {
				JFrame window = (JFrame) frame;
				List<JTextField> fields = ProfitCalculationPanelTest.find(window.getContentPane(), JTextField.class);
				fields.get(0).setText("2.5");
				ProfitCalculationPanelTest.find(window.getContentPane(), JButton.class).get(0).doClick();
				assertEquals("25.0", fields.get(1).getText());
				window.dispose();
				return;
			}
		}
		throw new AssertionError("no calculator window");
	}
}
