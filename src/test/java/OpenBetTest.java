/*
 * Drives the coupon window. The date chooser must turn a calendar date into coupon.url followed by
 * the yyyyMMdd.htm file name. The open button must load that page into a tab titled dd/MM/yyyy
 * that holds its games. A date without a page must raise a dialog and leave the tabs unchanged,
 * and a click inside a tab's close icon must remove that tab.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The coupon window, with coupon.url at the pages of stubs/stihima (set by the pom)
 */
public class OpenBetTest {

	@Test
	public void theChooserBuildsThePageAddressFromTheChosenDate() throws Exception {
		CouponDateChooser chooser = new CouponDateChooser();
		// GregorianCalendar months count from zero, so 11 is the twelfth month; year 2026, month
		// 11, day 24 gives 20261224.htm.
		chooser.setCalendar(new GregorianCalendar(2026, 11, 24));
		chooser.setCouponURL();
		assertEquals(new URL(System.getProperty("coupon.url") + "20261224.htm"), chooser.getCouponURL());
	}

	@Test
	public void opensADaysCouponInATabThatItsIconCloses() throws Exception {
		OpenBet window = new OpenBet();
		window.setVisible(true);

		window.dateChooser.setCalendar(new GregorianCalendar(2026, 11, 11));
		SwingUtilities.invokeAndWait(() -> window.openButton.doClick());
		assertEquals(1, window.couponTabs.getTabCount());
		assertEquals("11/12/2026", window.couponTabs.getTitleAt(0));
		JTable table = ProfitCalculationPanelTest.find(window.couponTabs, JTable.class).get(0);
		// The stub page for this day holds four games; column 7 of the first row carries the odds
		// 4.5.
		assertEquals(4, table.getRowCount());
		assertEquals("Ολυμπιακός", table.getValueAt(0, 1));
		assertEquals(4.5, table.getValueAt(0, 7));

		// A day without a coupon page shows a message and opens no tab
		window.dateChooser.setCalendar(new GregorianCalendar(2026, 11, 25));
		// The click is queued rather than awaited, and the test polls every 50 ms until a showing
		// JDialog appears; there is no timeout, so a missing dialog hangs the test.
		SwingUtilities.invokeLater(() -> window.openButton.doClick());
		JDialog message = null;
		while (message == null) {
			Thread.sleep(50);
			for (Window shown : Window.getWindows())
				if (shown instanceof JDialog && shown.isShowing())
					message = (JDialog) shown;
		}
		assertEquals(1, window.couponTabs.getTabCount());
		SwingUtilities.invokeAndWait(message::dispose);

		// The tabs are painted before the icon's bounds are read, and the click then lands 5
		// pixels in from the icon's corner.
		SwingUtilities.invokeAndWait(() -> window.couponTabs.paintImmediately(window.couponTabs.getBounds()));
		Rectangle icon = ((CloseTabIcon) window.couponTabs.getIconAt(0)).getBounds();
		SwingUtilities.invokeAndWait(() -> window.couponTabs.dispatchEvent(new MouseEvent(window.couponTabs,
				MouseEvent.MOUSE_CLICKED, 0, 0, icon.x + 5, icon.y + 5, 1, false)));
		assertEquals(0, window.couponTabs.getTabCount());
		window.dispose();
	}
}
