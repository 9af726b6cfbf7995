/*
 * Shows a window where the user picks a date and opens that day's coupon page in a new tab. The
 * open button's handler first sets the chooser's URL, then downloads and parses the page into game
 * entries. It builds a Coupon, a table model and a profit panel that all share one model. Each tab
 * gets a close icon, and a click inside that icon removes the tab.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * The coupon window: the user picks a date, opens the coupon of that day in a
 * new tab, bets on its games and computes the winnings
 */
public class OpenBet extends JFrame implements ActionListener {

	/**
	 * Lazy match, so each cell's text is captured on its own; a tag with attributes, such as a td
	 * with a class, does not match.
	 */
	private static final Pattern CELL = Pattern.compile("<td>(.*?)</td>");

	CouponDateChooser dateChooser;
	JButton openButton;
	JTabbedPane couponTabs;

	public OpenBet() {
		super("OpenBet");
		dateChooser = new CouponDateChooser();
		openButton = new JButton("Άνοιγμα κουπονιού");
		couponTabs = new JTabbedPane();

		openButton.addActionListener(this);
		couponTabs.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// indexAtLocation returns -1 when the click misses every tab, so the cast below
				// only runs for a real tab; each tab added in this class carries a CloseTabIcon.
				int index = couponTabs.indexAtLocation(e.getX(), e.getY());
				if (index >= 0 && ((CloseTabIcon) couponTabs.getIconAt(index)).getBounds().contains(e.getPoint()))
					couponTabs.removeTabAt(index);
			}
		});

		JPanel datePanel = new JPanel();
		datePanel.add(dateChooser);
		datePanel.add(openButton);
		add(datePanel, BorderLayout.NORTH);
		add(couponTabs, BorderLayout.CENTER);

		setSize(900, 700);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public void actionPerformed(ActionEvent e) {
		// The URL is set from the current selection before getCouponURL is read on the next line.
		dateChooser.setCouponURL();
		List<GameEntry> gameList;
		try {
			gameList = readCoupon(dateChooser.getCouponURL());
		} catch (IOException ex) {
			// Any IOException, including a missing page, ends here without adding a tab.
			JOptionPane.showMessageDialog(this, "Δεν βρέθηκε κουπόνι για την ημερομηνία αυτή");
			return;
		}
		Coupon coupon = new Coupon(gameList, dateChooser.getCouponDate());
		BetTableModel model = new BetTableModel(coupon);
		JTable table = new JTable(model);
		TestRenderer renderer = new TestRenderer();
		// One renderer instance is shared by the three columns.
		table.getColumnModel().getColumn(BetTableModel.ColumnEnum.HOME_TEAM.getValue()).setCellRenderer(renderer);
		table.getColumnModel().getColumn(BetTableModel.ColumnEnum.GUEST_TEAM.getValue()).setCellRenderer(renderer);
		table.getColumnModel().getColumn(BetTableModel.ColumnEnum.FINAL_RESULT.getValue()).setCellRenderer(renderer);
		// The final-result column is edited through a combo box listing every GameResult name.
		JComboBox<String> results = new JComboBox<String>();
		for (GameEntry.GameResult result : GameEntry.GameResult.values())
			results.addItem(result.toString());
		table.getColumnModel().getColumn(BetTableModel.ColumnEnum.FINAL_RESULT.getValue())
				.setCellEditor(new DefaultCellEditor(results));

		JPanel couponPanel = new JPanel(new BorderLayout());
		couponPanel.add(new JScrollPane(table), BorderLayout.CENTER);
		couponPanel.add(new ProfitCalculationPanel(model), BorderLayout.SOUTH);
		Date date = coupon.getDate();
		couponTabs.addTab(date.getDay() + "/" + date.getMonth() + "/" + date.getYear(), new CloseTabIcon(), couponPanel);
		couponTabs.setSelectedComponent(couponPanel);
	}

	/**
	 * Reads the games of a coupon page: one table row a game, with the cells
	 * code, home team, guest team, odds 1, X and 2
	 */
	private static List<GameEntry> readCoupon(URL couponURL) throws IOException {
		String page;
		try (InputStream in = couponURL.openStream()) {
			// The bytes are always decoded as UTF-8, whatever charset the server declares.
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		List<GameEntry> gameList = new ArrayList<GameEntry>();
		for (String row : page.split("<tr>")) {
			List<String> cells = new ArrayList<String>();
			Matcher cell = CELL.matcher(row);
			while (cell.find())
				cells.add(cell.group(1).trim());
			// Rows with any other cell count, such as header rows, are skipped. For example, cells
			// 12, A, B, 1.5, 3.2, 6.0 give GameEntry(12, "A", "B", 1.5, 3.2, 6.0).
			if (cells.size() == 6)
				gameList.add(new GameEntry(Integer.parseInt(cells.get(0)), cells.get(1), cells.get(2),
						Double.parseDouble(cells.get(3)), Double.parseDouble(cells.get(4)),
						Double.parseDouble(cells.get(5))));
		}
		return gameList;
	}

	public static void main(String[] args) {
		new OpenBet().setVisible(true);
	}
}
