/*
 * Presents a coupon's game entries as a ten-column Swing table and writes user edits back to those
 * entries. The constructor copies each entry into a row snapshot, and row i stays paired with
 * entry i in the coupon's list. Edits arrive through setValueAt, which stores the value and fires
 * a cell update. Because the model listens to itself, tableChanged then receives that event and
 * pushes the edited bet flag or result into the matching entry. After a bet flag is set to true,
 * the other two flags of that row are rewritten from the entry.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Same model used as a table data master but is also the Controller for updating Coupon Data.
 * Has GUI behavior (GUI controller, GUI model)
 */

public class BetTableModel extends AbstractTableModel implements TableModelListener {
    /**
     * The blank headers at 4, 6 and 8 are the bet checkboxes placed beside the multipliers in
     * columns 3, 5 and 7.
     */
    private String[] columnNames;
    /**
     * Snapshot of entry values taken at construction; it is not re-read from the entries and
     * changes only through setValueAt.
     */
    private Object[][] data;
    private Coupon coupon;

    public BetTableModel(Coupon coupon) {
        this.coupon = coupon;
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
        // Rows are sized to the list at construction time, so entries added to the list later get
        // no row.
        data = new Object[coupon.getGameEntryList().size()][10];
        ListIterator<GameEntry> listIterator = coupon.getGameEntryList().listIterator();
        int i = 0;
        while (listIterator.hasNext()) {
            GameEntry gameEntry = listIterator.next();
            data[i][0] = gameEntry.getGameCode();
            data[i][1] = gameEntry.getTeamA();
            data[i][2] = gameEntry.getTeamB();
            data[i][3] = gameEntry.getOneMultiplier();
            data[i][4] = gameEntry.isBetOnHomeTeam();
            data[i][5] = gameEntry.getDrawMultiplier();
            data[i][6] = gameEntry.isBetOnDraw();
            data[i][7] = gameEntry.getTwoMultiplier();
            data[i][8] = gameEntry.isBetOnGuestTeam();
            data[i][9] = gameEntry.getGameResult();
            i++;
        }
        // Self-registration is what links edits to entries; without it, setValueAt would change
        // only the snapshot.
        addTableModelListener(this);
    }

    /**
     * Return a list of games that have been selected for a game list.
     */
    public List<GameEntry> getSelectedGameList() {
        // A new list is built on each call, in the coupon's list order; with no selected entries
        // it is empty.
        List<GameEntry> selectedGameEntries = new ArrayList<GameEntry>();
        ListIterator<GameEntry> listIterator = coupon.getGameEntryList().listIterator();
        while (listIterator.hasNext()) {
            GameEntry gameEntry = listIterator.next();
            if (gameEntry.isSelected()) {
                selectedGameEntries.add(gameEntry);
            }
        }
        return selectedGameEntries;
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

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        return data[row][col];
    }

    /*
     * JTable uses this method to determine the default renderer/ editor for each
     * cell.
     */
    public Class getColumnClass(int c) {
        // The type is taken from row 0, so Boolean flags in columns 4, 6 and 8 make JTable render
        // and edit those cells as checkboxes.
        return getValueAt(0, c).getClass();
    }

    /*
     * Don't need to implement this method unless your table's editable.
     */
    public boolean isCellEditable(int row, int col) {
        // Only the three bet flags and the final result are editable.
        if ((col != 4) && (col != 6) && (col != 8) && (col != 9)) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * Update data with the newly selected item.
     */
    public void setValueAt(Object value, int row, int col) {
        data[row][col] = value;
        // Listeners are notified synchronously, so tableChanged has already run by the time this
        // returns.
        fireTableCellUpdated(row, col);
    }

    /*
     * Method called when Model has been changed
     */
    public void tableChanged(TableModelEvent e) {
        int row = e.getFirstRow();
        int column = e.getColumn();
        TableModel model = (TableModel) e.getSource();
        // The new value is read back from the event's source, which is this model.
        Object data = model.getValueAt(row, column);

        // Relies on row index matching the entry's index in the coupon's list.
        GameEntry affectedGameEntry = coupon.getGameEntryList().get(row);

        if (column == 4) {
            Boolean betOnHomeTeam = (Boolean) data;
            affectedGameEntry.setBetOnHomeTeam(betOnHomeTeam);
            if (betOnHomeTeam) {
                // Each setValueAt fires another event, so tableChanged re-enters for columns 6 and
                // 8 with the entry's current flags.
                model.setValueAt(affectedGameEntry.isBetOnDraw(), row, 6);
                model.setValueAt(affectedGameEntry.isBetOnGuestTeam(), row, 8);
            }
        } else if (column == 6) {
            Boolean betOnDraw = (Boolean) data;
            affectedGameEntry.setBetOnDraw(betOnDraw);
            if (betOnDraw) {
                model.setValueAt(affectedGameEntry.isBetOnHomeTeam(), row, 4);
                model.setValueAt(affectedGameEntry.isBetOnGuestTeam(), row, 8);
            }
        } else if (column == 8) {
            Boolean betOnGuestTeam = (Boolean) data;
            affectedGameEntry.setBetOnGuestTeam(betOnGuestTeam);
            if (betOnGuestTeam) {
                model.setValueAt(affectedGameEntry.isBetOnHomeTeam(), row, 4);
                model.setValueAt(affectedGameEntry.isBetOnDraw(), row, 6);
            }
        } else if (column == 9) {
            String gameResult = (String) data;
            // The text is compared with each constant's toString; a string matching none leaves
            // the entry's result unchanged.
            if (gameResult.equals(GameEntry.GameResult.NO_VALUE.toString())) {
                affectedGameEntry.setGameResult(GameEntry.GameResult.NO_VALUE);
            } else if (gameResult.equals(GameEntry.GameResult.ONE.toString())) {
                affectedGameEntry.setGameResult(GameEntry.GameResult.ONE);
            } else if (gameResult.equals(GameEntry.GameResult.TWO.toString())) {
                affectedGameEntry.setGameResult(GameEntry.GameResult.TWO);
            } else if (gameResult.equals(GameEntry.GameResult.DRAW.toString())) {
                affectedGameEntry.setGameResult(GameEntry.GameResult.DRAW);
            }
        }
    }
}
