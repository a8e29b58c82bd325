/*
 * Whenever the Margin X combo fires, sets InputData.marginX to twice the chosen item, e.g. 120
 * gives 240.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MarginXListener implements ActionListener {
final PanelS s;

  MarginXListener(PanelS _s) { s = _s; }
	
	public void actionPerformed(ActionEvent ob) {
		InputData.marginX = 2*Parser.toInt((String)s.marginX.getSelectedItem(), "");
	}
}
