import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/*
 * Class : Calculations Panel
 * Description : Class that demonstrates a frame to the user which he can use to
 *               calculate the revenues that can be gained with the selected 
 *               bets.
 * Inputs : The user has to specify the amount and then the program 
 *          takes the value and multiplies it by 10.
 * Outputs : Shows a text field with the total value that can be won.
 * Methods : CalculationsPanel() , actionPerformed() .
 */
public class CalculationsPanel extends JFrame implements ActionListener {

    private JFrame jf;
    private JPanel amountPanel;
    private JPanel buttonPanel;
    private JPanel profitPanel;
    private JTextField totalAmountField;
    private JLabel textFieldLabel;
    private JButton calcButton;
    private JTextField finalProfitField;
    private JLabel finalProfitLabel;

    /**
     * Builds and shows a separate frame, jf, holding an amount field, a button and a result field.
     */
    public CalculationsPanel() {
        jf = new JFrame("Υπολογισμός κερδών");
        JPanel content = new JPanel();
        amountPanel = new JPanel();
        buttonPanel = new JPanel();
        profitPanel = new JPanel();
        totalAmountField = new JTextField(10);
        textFieldLabel = new JLabel("Ποσό στοιχηματισμού", JLabel.CENTER);
        calcButton = new JButton("Υπολογισμός");
        finalProfitField = new JTextField(10);
        finalProfitLabel = new JLabel("Συνολικό κέρδος", JLabel.CENTER);

        calcButton.addActionListener(this);

        amountPanel.add(textFieldLabel);
        textFieldLabel.setLabelFor(totalAmountField);
        // Starts at "0" and is preselected, so typing replaces the zero instead of appending to
        // it.
        totalAmountField.setText("0");
        totalAmountField.selectAll();
        amountPanel.add(totalAmountField);
        content.add(amountPanel, BorderLayout.NORTH);

        buttonPanel.add(calcButton);
        content.add(buttonPanel, BorderLayout.CENTER);

        profitPanel.add(finalProfitLabel);
        finalProfitLabel.setLabelFor(finalProfitField);
        profitPanel.add(finalProfitField);
        content.add(profitPanel, BorderLayout.SOUTH);

        jf.add(content);
        jf.setSize(270, 160);
        jf.setVisible(true);
        jf.setResizable(false);
        // Closing this window ends the whole application, not just this frame.
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    }

    public void actionPerformed(ActionEvent e) {
        // Throws NumberFormatException on empty or non-numeric text, and the result field is then
        // left as it was. Surrounding spaces are accepted.
        double amount = Double.parseDouble(totalAmountField.getText());

        // Fixed factor of 10, for example an amount of 2.5 shows "25.0".
        double value = amount * 10;

        finalProfitField.setText(Double.toString(value));
    }

    public static void main(String[] args) {
        new CalculationsPanel();
    }
}
