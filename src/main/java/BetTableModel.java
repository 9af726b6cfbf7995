import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * The core model for the bet table
 */
public class BetTableModel extends AbstractTableModel implements
		TableModelListener {
	/**
	 * The actual game list in the table
	 */
	private List<GameEntry> gameList;

	/**
	 * The name of each column
	 */
	private String[] columnNames;

	/**
	 * The data model of the table
	 */
	private Object[][] data;

	/**
	 * The coupon whose games are in the table
	 */
	private Coupon coupon;

	/**
	 * Public enum that contains all the columns of the table and their
	 * respective numbers (position).
	 */
	public enum ColumnEnum {
		GAME_CODE(0), HOME_TEAM(1), GUEST_TEAM(2), ONE_MULTIPLIER(3), BET_ON_HOME_TEAM(4),
		DRAW_MULTIPLIER(5), BET_ON_DRAW(6), TWO_MULTIPLIER(7), BET_ON_GUEST_TEAM(8), FINAL_RESULT(9);

		private final int value;

		private ColumnEnum(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	public BetTableModel(Coupon coupon) {
		this(coupon.getGameEntryList());
		this.coupon = coupon;
	}

	public BetTableModel(List<GameEntry> gameList) {
		this.gameList = gameList;
		columnNames = new String[10];

		columnNames[0] = "ΚΩΔ";
		columnNames[1] = "Γηπεδούχος";
		columnNames[2] = "Φιλοξενούμενη";
		columnNames[3] = "1";
		columnNames[4] = "";
		columnNames[5] = "X";
		columnNames[6] = "";
		columnNames[7] = "2";
		columnNames[8] = "";
		columnNames[9] = "Τελ. Αποτέλεσμα";

		data = new Object[gameList.size()][10];

		ListIterator<GameEntry> iter = gameList.listIterator();
		int index = 0;
		while (iter.hasNext()) {
			GameEntry entry = iter.next();

			data[index][0] = entry.getGameCode();
			data[index][1] = entry.getTeamA();
			data[index][2] = entry.getTeamB();

			data[index][3] = entry.getOneMultiplier();
			data[index][4] = entry.isBetOnHomeTeam();

			data[index][5] = entry.getDrawMultiplier();
			data[index][6] = entry.isBetOnDraw();

			data[index][7] = entry.getTwoMultiplier();
			data[index][8] = entry.isBetOnGuestTeam();
			data[index][9] = entry.getGameResult();
			index++;
		}
		addTableModelListener(this);
	}

	/**
	 * Get a list of all the games in which the user choose to BET
	 */
	public List<GameEntry> getSelectedGameList() {
		List<GameEntry> betGames = new ArrayList<GameEntry>();
		ListIterator<GameEntry> iter = gameList.listIterator();
		while (iter.hasNext()) {
			GameEntry entry = iter.next();
			if (entry.isSelected())
				betGames.add(entry);
		}
		return betGames;
	}

	public Coupon getCoupon() {
		return coupon;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return data.length;
	}

	@Override
	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Object getValueAt(int row, int col) {
		return data[row][col];
	}

	@Override
	public Class<?> getColumnClass(int c) {
		return getValueAt(0, c).getClass();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		boolean isEditable;
		switch (col) {
		// Here we choose the column in which it is possible to change values
		// All the others are blocked
		case 4:
		case 6:
		case 8:
		case 9:
			isEditable = true;
			break;
		default:
			isEditable = false;
			break;
		}
		return isEditable;
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		data[row][col] = value;
		fireTableCellUpdated(row, col);
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int column = e.getColumn();
		TableModel model = (TableModel) e.getSource();
		Object data = model.getValueAt(row, column);
		Boolean value;
		GameEntry entry = gameList.get(row);
		if (column == 4) {
			value = (Boolean) data;
			entry.setBetOnHomeTeam(value);
			if (value == true) {
				model.setValueAt(entry.isBetOnDraw(), row, 6);
				model.setValueAt(entry.isBetOnGuestTeam(), row, 8);
			}
		} else if (column == 6) {
			value = (Boolean) data;
			entry.setBetOnDraw(value);
			if (value == true) {
				model.setValueAt(entry.isBetOnHomeTeam(), row, 4);
				model.setValueAt(entry.isBetOnGuestTeam(), row, 8);
			}
		} else if (column == 8) {
			value = (Boolean) data;
			entry.setBetOnGuestTeam(value);
			if (value == true) {
				model.setValueAt(entry.isBetOnHomeTeam(), row, 4);
				model.setValueAt(entry.isBetOnDraw(), row, 6);
			}
		} else if (column == 9) {
			String cellData = (String) data;
			if (cellData.equals(GameEntry.GameResult.NO_VALUE.toString()))
				entry.setGameResult(GameEntry.GameResult.NO_VALUE);
			else if (cellData.equals(GameEntry.GameResult.ONE.toString()))
				entry.setGameResult(GameEntry.GameResult.ONE);
			else if (cellData.equals(GameEntry.GameResult.TWO.toString()))
				entry.setGameResult(GameEntry.GameResult.TWO);
			else if (cellData.equals(GameEntry.GameResult.DRAW.toString()))
				entry.setGameResult(GameEntry.GameResult.DRAW);

		}
	}

}
