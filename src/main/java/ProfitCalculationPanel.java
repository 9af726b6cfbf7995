/*
 * A Swing panel that takes a stake, checks the selected games of a bet table model and shows
 * either the payout or a message explaining why none was computed. Clicking the button reads the
 * stake, fetches the selected games from whichever model is current at that moment, and validates
 * them with checkForAllResults. Only when that check passes does calculateProfit multiply the odds
 * of the selected games. The model can be replaced with setBetTableModel, so later clicks read the
 * new one.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProfitCalculationPanel extends JPanel
                                           implements ActionListener
{
    /**
     * Status codes returned by checkForAllResults; actionPerformed maps each one to the text shown
     * in the profit field.
     */
    private static final int MATCH_IN_PROGRESS = 0;
    private static final int ADEQUATE_NUMBER_OF_SELECTED_MATCHES = 1;
    private static final int NOT_ENOUGH_SELECTED_MATCHES = 2;

    private JTextField totalAmountField;
    private JButton calcButton;
    private JTextField finalProfitField;
    private BetTableModel model;
    private static final int MINIMUM_BET_NUMBER = 3;

    public ProfitCalculationPanel(BetTableModel model)
    {
        this.model = model;

        JPanel amountPanel = new JPanel();
        JPanel buttonPanel = new JPanel();
        JPanel profitPanel = new JPanel();

        totalAmountField = new JTextField(10);
        JLabel amountLabel = new JLabel("Ποσό στοιχηματισμού",JLabel.LEADING);    
        calcButton = new JButton("Υπολογισμός");
        finalProfitField = new JTextField(20);
        JLabel profitLabel = new JLabel("Συνολικό κέρδος",JLabel.LEADING);

        calcButton.addActionListener(this);

        amountPanel.add(amountLabel);
        // Add an accessible label of the labeled component
        amountLabel.setLabelFor(totalAmountField);
        // Starting at "0" with the text selected means the first keystroke replaces it.
        totalAmountField.setText("0");
        totalAmountField.selectAll();
        amountPanel.add(totalAmountField);
        add(amountPanel, BorderLayout.NORTH);
        buttonPanel.add(calcButton);
        add(buttonPanel, BorderLayout.CENTER);
        profitPanel.add(profitLabel);
        // Add an accessible label of the labeled component
        profitLabel.setLabelFor(finalProfitField);
        profitPanel.add(finalProfitField);
        add(profitPanel, BorderLayout.SOUTH);
    }

    public void setBetTableModel(BetTableModel model)
    {
        this.model = model;
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == calcButton) {
            double totalAmount;
            try {
                totalAmount = Double.parseDouble(totalAmountField.getText());
            } catch (NumberFormatException ex) {
                // An unparseable stake counts as 0 and the field is reset, so a valid slip then
                // shows 0.0 instead of failing.
                totalAmount = 0;
                totalAmountField.setText("0");
                totalAmountField.selectAll();
            }
            // find all selected matches from betTableModel and store them into selectedGameList list
            List selectedGameList = model.getSelectedGameList();
            // Check that all selected matches have a result and that enough matches are selected
            int resultCode = checkForAllResults(selectedGameList);
            if (resultCode==ADEQUATE_NUMBER_OF_SELECTED_MATCHES) {
                double calculatedProfit = calculateProfit(selectedGameList,totalAmount);
                finalProfitField.setText(Double.toString(calculatedProfit));
            }
            else if (resultCode==MATCH_IN_PROGRESS) {
                finalProfitField.setText("Match in progress");
            }
            else if (resultCode==NOT_ENOUGH_SELECTED_MATCHES) {
                finalProfitField.setText("You must bet at least on "+MINIMUM_BET_NUMBER+" matches");
            }
        }
    }
    /**
     * Starts from a neutral factor of 1.0 and multiplies in the odds of each game whose bet
     * matches its result. For example, correct bets at 2.0, 1.5 and 3.0 with amount 10 give
     * 2.0*1.5*3.0*10 = 90.0.
     */
    private double calculateProfit(List<GameEntry> list, double amount)
    {
        double profit = 1.0;
        for (int i = 0; i < list.size(); i++) {
            GameEntry entry = list.get(i);
            if (entry.isBetOnHomeTeam() && entry.getGameResult()==GameEntry.GameResult.ONE) {
                profit *= entry.getOneMultiplier();
            } else if (entry.isBetOnGuestTeam() && entry.getGameResult()==GameEntry.GameResult.TWO) {
                profit *= entry.getTwoMultiplier();
            } else if (entry.isBetOnDraw() && entry.getGameResult()==GameEntry.GameResult.DRAW) {
                profit *= entry.getDrawMultiplier();
            } else if (entry.isSelected() && entry.getGameResult()!=GameEntry.GameResult.NO_VALUE) {
                return 0.0;
            }
        }
        return profit * amount;
    }

    /**
     * Stops at the first selected entry without a result, so "in progress" takes precedence over a
     * short selection. An empty list yields NOT_ENOUGH_SELECTED_MATCHES.
     */
    private int checkForAllResults(List<GameEntry> list)
    {
        int selectedCount = 0;
        for(int i = 0; i<list.size(); i++)
        {
            GameEntry entry = list.get(i);
            if (entry.isSelected())
                selectedCount++;
            if(entry.isSelected() && entry.getGameResult()==GameEntry.GameResult.NO_VALUE)
                return MATCH_IN_PROGRESS;
        }

        // Two settled selections, for example, give 2 < 3 and are rejected.
        if (selectedCount<MINIMUM_BET_NUMBER)
            return NOT_ENOUGH_SELECTED_MATCHES;
        
        return ADEQUATE_NUMBER_OF_SELECTED_MATCHES;
    }
}
