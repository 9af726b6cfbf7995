/*
 * Renders JTable cells, putting bold Times New Roman text with a pink background in the two team
 * columns and with a yellow background in the final result column.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class TestRenderer extends DefaultTableCellRenderer {
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The renderer is shared between cells, so clear what earlier cells set
		setBackground(null);
		setHorizontalAlignment(SwingConstants.LEADING);
		// The superclass sets the text, the selection colours and the table font, so the styling
		// below must come after this call.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
        // Team name columns are highlighted pink, the final result column yellow
        if (column == BetTableModel.ColumnEnum.HOME_TEAM.getValue() || column == BetTableModel.ColumnEnum.GUEST_TEAM.getValue()) {
        	
            setFont(new Font("Times New Roman", Font.BOLD, 12));
            setHorizontalAlignment(SwingConstants.LEFT);
            // Setting the colour here, after super, replaces the selection highlight, so selected
            // rows show pink in these columns.
            setBackground(Color.pink);

        } else if(column==BetTableModel.ColumnEnum.FINAL_RESULT.getValue()) {

        	setFont(new Font("Times New Roman", Font.BOLD, 12));
            setHorizontalAlignment(SwingConstants.CENTER);
            setBackground(Color.yellow); 
        }
        return this;
	}
}
