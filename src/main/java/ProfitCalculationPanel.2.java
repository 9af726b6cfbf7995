import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
* Πανέλο για ενέργειες υπολοίπου
* Αφού ελεγχθεί αν ο παίκτης επέλεξε προβλέψεις σε τουλάχιστον 3 ματς και 
* αν οι αγώνες έχουν τελειώσει, υπολογίζει τα κέρδη 
*/

public class ProfitCalculationPanel extends JPanel implements ActionListener {

	/**
	 * These status codes must stay distinct, because actionPerformed compares against them to
	 * choose the message.
	 */
	private static final int MATCH_IN_PROGRESS = 0;
	private static final int ADEQUATE_NUMBER_OF_SELECTED_MATCHES = 1;
   private static final int NOT_ENOUGH_SELECTED_MATCHES = 2;
	
   private JTextField totalAmountField;
   private JButton calcButton;
   private JTextField finalProfitField;
	private Coupon coupon;

	// Ελάχιστος αριθμός αγώνων που πρέπει να έχουν γίνει προβλέψεις
	private static final int MINIMUM_BET_NUMBER = 3;

	/**
    * Constructor with panel objects initialization
    * @param   couponToPlay  Το αντικείμενο κουπονιού που θα ελεγχθεί
    */
	public ProfitCalculationPanel(Coupon couponToPlay) 
	{
		coupon = couponToPlay;

		JPanel northPanel = new JPanel();
		JPanel centerPanel = new JPanel();
		JPanel southPanel = new JPanel();

		totalAmountField = new JTextField(10);
		JLabel totalAmountLabel = new JLabel("Ποσό στοιχηματισμού", SwingConstants.TRAILING);
		calcButton = new JButton("Υπολογισμός");
		finalProfitField = new JTextField(20);
		JLabel finalProfitLabel = new JLabel("Συνολικό κέρδος", SwingConstants.TRAILING);

		//Add action listener
		calcButton.addActionListener(this);

		//Add items in the north field
		northPanel.add(totalAmountLabel);
		totalAmountLabel.setLabelFor(totalAmountField);
		totalAmountField.setText("0");
		totalAmountField.selectAll();
		northPanel.add(totalAmountField);

		add(northPanel, BorderLayout.NORTH);

		//Add items in the center field
		centerPanel.add(calcButton);

		add(centerPanel, BorderLayout.CENTER);

		//Add items in the south field
		southPanel.add(finalProfitLabel);
		finalProfitLabel.setLabelFor(finalProfitField);
		southPanel.add(finalProfitField);

		add(southPanel, BorderLayout.SOUTH);
	}

	/**
    *  Υλοποίηση του action performed
    */
	public void actionPerformed(ActionEvent event) 
	{
		if (event.getSource() == calcButton) {

			double startAmount;

			// Διαβάζει το ποσό
			try {
				startAmount = Double.parseDouble(totalAmountField.getText());
			}
			catch(NumberFormatException nfe) {
				//Αν δεν είναι το σωστό ποσό, το φέρνει στο 0 και το επιλέγει
				startAmount = 0.0d;
				// An amount that cannot be parsed is reset to 0, so the calculation still runs and
				// a winning coupon shows 0.0.
				totalAmountField.setText("0");
				totalAmountField.selectAll();
			}
			
			// Έλεγχος αν τα επιλεγμένα ματς έχουν τελειώσει
			List<GameEntry> selectedGames = coupon.getSelectedGameList();
			// The profit is calculated only after this check, so every selected game passed to
			// calculateProfit already has a result.
			int result = checkForAllResults(selectedGames);
			if(result == ADEQUATE_NUMBER_OF_SELECTED_MATCHES) {
				// Αν υπάρχει σωστός αριθμός επιλεγμένων αγώνων
				double finalProfit = calculateProfit(selectedGames, startAmount);
				// Double.toString shows whole values with a trailing ".0", for example "90.0".
				finalProfitField.setText(Double.toString(finalProfit));
			}
			else if(result == MATCH_IN_PROGRESS){
				finalProfitField.setText("Match in progress");
			}
         else if(result == NOT_ENOUGH_SELECTED_MATCHES)	{
				finalProfitField.setText("You must bet at least on " + MINIMUM_BET_NUMBER +" matches");
         }
		}
	}

	/**
    * Υπολογίζει το τελικό ποσό που κέρδισε ο χρήστης από τα επιλεγμένα ματς.
    * @param    games  Η λίστα με τα ματς
    * @param    betAmount  Το ποσό που ποντάρεται
    * @return   Το κέρδος που ο χρήστης έχει απο τα επιλεγμένα αποτελέσματα
    */
	private double calculateProfit(List<GameEntry> games, double betAmount) 
	{
		// Starts at 1.0 so that correct predictions multiply together. For example, 1.5 × 2.0 ×
		// 3.0 = 9.0, and a bet of 10 returns 90.0.
		double totalMultiplier = 1.0d;

		// Προχωρεί στους αγώνες του κουπονιού
		for (int cnt = 0; cnt < games.size(); cnt++) 
		{
			GameEntry currentGame = games.get(cnt);

			// Αν η πρόβλεψη του παίκτη βγήκε σωστή,
			// πολλαπλασιάζει το κέρδος του με το σωστό πολλαπλασιαστή
			if(currentGame.isBetOnHomeTeam() == true && currentGame.getGameResult() == GameEntry.GameResult.ONE) {
				// Only the multiplier of the outcome the player chose counts, and only when that
				// outcome is the actual result.
				totalMultiplier = totalMultiplier * currentGame.getOneMultiplier();
			}
			else if(currentGame.isBetOnGuestTeam() == true && currentGame.getGameResult() == GameEntry.GameResult.TWO) {
				totalMultiplier = totalMultiplier * currentGame.getTwoMultiplier();
			}
			else if(currentGame.isBetOnDraw() == true && currentGame.getGameResult() == GameEntry.GameResult.DRAW) {
				totalMultiplier = totalMultiplier * currentGame.getDrawMultiplier();
			}
			// Αν είναι επιλεγμένο αλλά η πρόβλεψη δεν βγήκε, επιστρέφει 0
			else if(currentGame.isSelected() == true && currentGame.getGameResult() != GameEntry.GameResult.NO_VALUE) {
				// One wrong prediction on a finished, selected game voids the whole coupon,
				// whatever the other games did.
				return 0.0d;
			}
		}
		// Πολλαπλασιάζει το κέρδος με το ποσό στοιχήματος
		return totalMultiplier * betAmount;
	}

	/**
    * Ελέγχει αν όσα παιχνίδια έχει κάνει στοίχημα ο παίκτης έχουν τελειώσει και
    * είναι τουλάχιστον MINIMUM_BET_NUMBER. Αν όλα ισχύουν, το κουπόνι υπολογίζει το κέρδος.
    * @param    games  Η λίστα με τα ματς
    * @return   MATCH_IN_PROGRESS αν υπάρχουν ματς που δεν τελείωσαν, NOT_ENOUGH_SELECTED_MATCHES αν τα επιλεγμένα ματς
    *           είναι λιγότερα από MINIMUM_BET_NUMBER, αλλιώς ADEQUATE_NUMBER_OF_SELECTED_MATCHES
    */
	private int checkForAllResults(List<GameEntry> games) 
	{
		int cntSelected = 0;

		// Έλέγχει αν όλα τα ματς που έπαιξε ο χρήστης έχουν τελειώσει
		for(int cnt =0; cnt < games.size(); cnt++) 
		{
			GameEntry currentGame = games.get(cnt);
			if(currentGame.isSelected() == true) {
				cntSelected++;
			}
		
			//Αν βάλει ο χρήστης προβλέψεις σε αγώνες που δεν έχουν τελειώσει, επιστρέφει MATCH_IN_PROGRESS
			if(currentGame.isSelected() == true && currentGame.getGameResult() == GameEntry.GameResult.NO_VALUE) {
				// A selected game with no result stops the check at once, so an unfinished match
				// is reported even when fewer than MINIMUM_BET_NUMBER games are selected.
				return MATCH_IN_PROGRESS;
			}
		}
		
		// An empty list ends here with a count of 0 and gives NOT_ENOUGH_SELECTED_MATCHES.
		if(cntSelected < MINIMUM_BET_NUMBER) {
			return NOT_ENOUGH_SELECTED_MATCHES;
		}		

		return ADEQUATE_NUMBER_OF_SELECTED_MATCHES;
	}
}
