/*
 * Swing table model that copies a list of game entries into a fixed ten-column grid (code, teams,
 * three multipliers each followed by a bet flag, final result) and writes user edits of the flag
 * and result cells back into those entries. The model registers itself as its own listener:
 * setValueAt stores the cell and fires an update, and tableChanged then copies that value into the
 * matching GameEntry by row index. Setting a bet flag to true also rewrites the row's other two
 * flag cells from the entry, which fires further cell updates. getSelectedGameList filters the
 * entries by their selected flag.
 */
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
		/**
		 * Each value is the array index used for both columnNames and data; isCellEditable relies
		 * on these positions through the literals 4, 6, 8 and 9.
		 */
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
		// The list constructor builds all cells first, so a model made only from a list has a null
		// coupon.
		this(coupon.getGameEntryList());
		this.coupon = coupon;
	}

	public BetTableModel(List<GameEntry> gameList) {
		this.gameList = gameList;
		columnNames = new String[10];

		columnNames[ColumnEnum.GAME_CODE.getValue()] = "ΚΩΔ";
		columnNames[ColumnEnum.HOME_TEAM.getValue()] = "Γηπεδούχος";
		columnNames[ColumnEnum.GUEST_TEAM.getValue()] = "Φιλοξενούμενη";
		columnNames[ColumnEnum.ONE_MULTIPLIER.getValue()] = "1";
		columnNames[ColumnEnum.BET_ON_HOME_TEAM.getValue()] = "";
		columnNames[ColumnEnum.DRAW_MULTIPLIER.getValue()] = "X";
		columnNames[ColumnEnum.BET_ON_DRAW.getValue()] = "";
		columnNames[ColumnEnum.TWO_MULTIPLIER.getValue()] = "2";
		columnNames[ColumnEnum.BET_ON_GUEST_TEAM.getValue()] = "";
		columnNames[ColumnEnum.FINAL_RESULT.getValue()] = "Τελ. Αποτέλεσμα";

		// One row per entry, filled in list order, so row i always matches gameList.get(i); the
		// cells are a snapshot and entries added to the list later get no row.
		data = new Object[gameList.size()][10];

		ListIterator<GameEntry> iter = gameList.listIterator();
		int index = 0;
		while (iter.hasNext()) {
			GameEntry entry = iter.next();

			data[index][ColumnEnum.GAME_CODE.getValue()] = entry.getGameCode();
			data[index][ColumnEnum.HOME_TEAM.getValue()] = entry.getTeamA();
			data[index][ColumnEnum.GUEST_TEAM.getValue()] = entry.getTeamB();

			data[index][ColumnEnum.ONE_MULTIPLIER.getValue()] = entry.getOneMultiplier();
			data[index][ColumnEnum.BET_ON_HOME_TEAM.getValue()] = entry.isBetOnHomeTeam();

			data[index][ColumnEnum.DRAW_MULTIPLIER.getValue()] = entry.getDrawMultiplier();
			data[index][ColumnEnum.BET_ON_DRAW.getValue()] = entry.isBetOnDraw();

			data[index][ColumnEnum.TWO_MULTIPLIER.getValue()] = entry.getTwoMultiplier();
			data[index][ColumnEnum.BET_ON_GUEST_TEAM.getValue()] = entry.isBetOnGuestTeam();
			data[index][ColumnEnum.FINAL_RESULT.getValue()] = entry.getGameResult();
			index++;
		}
		// Self-registration is what carries edits from setValueAt into the GameEntry objects
		// through tableChanged.
		addTableModelListener(this);
	}

	/**
	 * Get a list of all the games in which the user choose to BET
	 */
	public List<GameEntry> getSelectedGameList() {
		// Builds a new list each call; the entries in it are the same objects as in gameList.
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
		// The class comes from row 0, so this needs at least one row with a non-null value in
		// column c; the Boolean flag columns then get checkbox rendering in a JTable.
		return getValueAt(0, c).getClass();
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		boolean isEditable;
		// Editable columns are the three bet flags and the final result; codes, teams and
		// multipliers stay read-only.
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
		// Only the cell array changes here; the entry is updated afterwards by tableChanged, which
		// reacts to the fired event.
		data[row][col] = value;
		fireTableCellUpdated(row, col);
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		// A single-cell update event gives the edited row and column directly.
		int row = e.getFirstRow();
		int column = e.getColumn();
		TableModel model = (TableModel) e.getSource();
		Object data = model.getValueAt(row, column);
		Boolean value;
		GameEntry entry = gameList.get(row);
		if (column == ColumnEnum.BET_ON_HOME_TEAM.getValue()) {
			value = (Boolean) data;
			entry.setBetOnHomeTeam(value);
			// For example, ticking the home flag in row 2 sets the entry's home bet, then writes
			// the entry's current draw and guest values into cells (2,6) and (2,8).
			if (value == true) {
				model.setValueAt(entry.isBetOnDraw(), row, ColumnEnum.BET_ON_DRAW.getValue());
				model.setValueAt(entry.isBetOnGuestTeam(), row, ColumnEnum.BET_ON_GUEST_TEAM.getValue());
			}
		} else if (column == ColumnEnum.BET_ON_DRAW.getValue()) {
			value = (Boolean) data;
			entry.setBetOnDraw(value);
			if (value == true) {
				model.setValueAt(entry.isBetOnHomeTeam(), row, ColumnEnum.BET_ON_HOME_TEAM.getValue());
				model.setValueAt(entry.isBetOnGuestTeam(), row, ColumnEnum.BET_ON_GUEST_TEAM.getValue());
			}
		} else if (column == ColumnEnum.BET_ON_GUEST_TEAM.getValue()) {
			value = (Boolean) data;
			entry.setBetOnGuestTeam(value);
			if (value == true) {
				model.setValueAt(entry.isBetOnHomeTeam(), row, ColumnEnum.BET_ON_HOME_TEAM.getValue());
				model.setValueAt(entry.isBetOnDraw(), row, ColumnEnum.BET_ON_DRAW.getValue());
			}
		} else if (column == ColumnEnum.FINAL_RESULT.getValue()) {
			// The string is matched against each GameResult's toString; a string matching none
			// leaves the entry's result unchanged.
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
