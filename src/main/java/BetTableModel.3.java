import java.util.ListIterator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Table model over the coupon's game entries. It keeps its own copy of the cell values in data and
 * listens to its own change events, so that edits to the bet and result cells are written back to
 * the matching GameEntry.
 */
public class BetTableModel extends AbstractTableModel implements TableModelListener{
    private String[] columnNames;
    private Object[][] data;
    private Coupon coupon;
        
    /**
     *          Public enum that contains all the columns
     *          of the table and their respective numbers
     *          (position).
     **/
    public enum ColumnEnum{
        /**
         * The numbers are array indexes into columnNames and each data row, so they must stay 0..9
         * with no gaps or repeats.
         */
        GAME_CODE(0),
        HOME_TEAM(1),
        GUEST_TEAM(2),
        ONE_MULTIPLIER(3),
        BET_ON_HOME_TEAM(4),
        DRAW_MULTIPLIER(5),
        BET_ON_DRAW(6),
        TWO_MULTIPLIER(7),
        BET_ON_GUEST_TEAM(8),
        FINAL_RESULT(9);
        
        private final int value;
        private ColumnEnum(int value){
            this.value = value;
        }
        
        public int getValue(){
            return this.value;
        }
    }
    
    /**
     *          Public constructor of the class.
     *          Initializes the JTable (columnNames and data).
     *          Adds listener to changes.
     **/
    public BetTableModel(Coupon coupon){
        this.coupon = coupon;
        
        //Initializing the column names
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
        
        //Initializing the data
        data = new Object[coupon.getGameEntryList().size()][10];
        
        // Rows follow the list order, so row i always corresponds to getGameEntryList().get(i),
        // which tableChanged relies on.
        int currentRow = 0;
        ListIterator<GameEntry> listIterator = coupon.getGameEntryList().listIterator();
        
        while(listIterator.hasNext()){
            GameEntry gameEntry = listIterator.next();
            data[currentRow][ColumnEnum.GAME_CODE.getValue()] = gameEntry.getGameCode();
            data[currentRow][ColumnEnum.HOME_TEAM.getValue()] = gameEntry.getTeamA();
            data[currentRow][ColumnEnum.GUEST_TEAM.getValue()] = gameEntry.getTeamB();
            data[currentRow][ColumnEnum.ONE_MULTIPLIER.getValue()] = gameEntry.getOneMultiplier();
            // The three bet columns hold Boolean values, which JTable shows as checkboxes.
            data[currentRow][ColumnEnum.BET_ON_HOME_TEAM.getValue()] = gameEntry.isBetOnHomeTeam();
            data[currentRow][ColumnEnum.DRAW_MULTIPLIER.getValue()] = gameEntry.getDrawMultiplier();
            data[currentRow][ColumnEnum.BET_ON_DRAW.getValue()] = gameEntry.isBetOnDraw();
            data[currentRow][ColumnEnum.TWO_MULTIPLIER.getValue()] = gameEntry.getTwoMultiplier();
            data[currentRow][ColumnEnum.BET_ON_GUEST_TEAM.getValue()] = gameEntry.isBetOnGuestTeam();
            data[currentRow][ColumnEnum.FINAL_RESULT.getValue()] = gameEntry.getGameResult();
            ++currentRow;
        }
        
        // Registering on itself makes every setValueAt, via fireTableCellUpdated, reach
        // tableChanged, which copies the new value into the GameEntry.
        addTableModelListener(this);
    }
    
    /**
     *          Returns the number of columns of the table.
     *          @return     number of columns.
     **/
    public int getColumnCount(){
        return columnNames.length;
    }
    
    /**
     *          Returns the number of rows of the table.
     *          @return     number of rows.
     **/
    public int getRowCount(){
        return data.length;
    }
    
    /**
     *          Returns the name of the specified column number.
     *          @return     the name of the column.
     **/
    public String getColumnName(int col){
        return columnNames[col];
    }
    
    /**
     *          Returns the value of the table cell located 
     *          at the specified row and column.
     *          @return     the value of the table cell.
     **/
    public Object getValueAt(int row, int col){
        return data[row][col];
    }
    
    /**
     *          Returns the type of the column located 
     *          at the specified column, taken from the
     *          value in the first row.
     *          @return     the class of the column.
     **/
    public Class getColumnClass(int col){
        // Assumes at least one row and non-null values in row 0, because the column class is read
        // from the first row.
        return getValueAt(0,col).getClass();
    }
    
    /**
     *          Returns true if a table cell located in the 
     *          specified row and column is editable, false
     *          otherwise.
     **/
    public boolean isCellEditable(int row, int col){
        // Only the three bet flags and the final result can be edited. Codes, team names and
        // multipliers are read-only.
        if (col == ColumnEnum.BET_ON_HOME_TEAM.getValue() ||
            col == ColumnEnum.BET_ON_DRAW.getValue() ||
            col == ColumnEnum.BET_ON_GUEST_TEAM.getValue() ||
            col == ColumnEnum.FINAL_RESULT.getValue()){
            return true;
        }
        else{
            return false;
        }    
    }

    /**
     * Stores the value and fires a single-cell update, which tableChanged then turns into a
     * GameEntry change.
     */
    public void setValueAt(Object value, int row, int col){
        data[row][col] = value;
        fireTableCellUpdated(row, col);
    }
    
    /**
     *          Listener of events. Catches checkbox state 
     *          changes and combobox selection changes.
     **/
    public void tableChanged(TableModelEvent evt) {
        int row = evt.getFirstRow();
        int column = evt.getColumn();
        TableModel model = (TableModel)evt.getSource();
        Object value = model.getValueAt(row, column);
        
        // Valid only because rows and list entries share the same index order.
        GameEntry gameEntry = coupon.getGameEntryList().get(row);
        
        // After a bet is checked, the other two bet cells are reloaded from the entry, so the grid
        // shows whatever the entry holds after the setter. Each reload calls setValueAt and so
        // re-enters this method for that column. Unchecking reloads nothing.
        if (column == ColumnEnum.BET_ON_HOME_TEAM.getValue()){
            boolean newValue = (Boolean)value;
            gameEntry.setBetOnHomeTeam(newValue);
            if (newValue){
                model.setValueAt(gameEntry.isBetOnDraw(), row, ColumnEnum.BET_ON_DRAW.getValue());
                model.setValueAt(gameEntry.isBetOnGuestTeam(), row, ColumnEnum.BET_ON_GUEST_TEAM.getValue());
            }
        }
        else if (column == ColumnEnum.BET_ON_DRAW.getValue()){
            boolean newValue = (Boolean)value;
            gameEntry.setBetOnDraw(newValue);
            if (newValue){
                model.setValueAt(gameEntry.isBetOnHomeTeam(), row, ColumnEnum.BET_ON_HOME_TEAM.getValue());
                model.setValueAt(gameEntry.isBetOnGuestTeam(), row, ColumnEnum.BET_ON_GUEST_TEAM.getValue());
            }
        }
        else if (column == ColumnEnum.BET_ON_GUEST_TEAM.getValue()){
            boolean newValue = (Boolean)value;
            gameEntry.setBetOnGuestTeam(newValue);
            if (newValue){
                model.setValueAt(gameEntry.isBetOnHomeTeam(), row, ColumnEnum.BET_ON_HOME_TEAM.getValue());
                model.setValueAt(gameEntry.isBetOnDraw(), row, ColumnEnum.BET_ON_DRAW.getValue());
            }
        }
        else if (column == ColumnEnum.FINAL_RESULT.getValue()){
            // The cell holds a string, matched against each GameResult's toString(). A string that
            // matches none leaves the entry's result unchanged.
            String newValue = (String)value;
            if(newValue.equals(GameEntry.GameResult.NO_VALUE.toString()))
                gameEntry.setGameResult(GameEntry.GameResult.NO_VALUE);
            else if(newValue.equals(GameEntry.GameResult.ONE.toString()))
                gameEntry.setGameResult(GameEntry.GameResult.ONE);
            else if(newValue.equals(GameEntry.GameResult.TWO.toString()))
                gameEntry.setGameResult(GameEntry.GameResult.TWO);
            else if(newValue.equals(GameEntry.GameResult.DRAW.toString()))
                gameEntry.setGameResult(GameEntry.GameResult.DRAW);
        }
    }
}
