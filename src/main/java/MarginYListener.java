/*
 * Whenever the Margin Y combo fires, sets InputData.marginY to twice the chosen item, e.g. 80
 * gives 160.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MarginYListener implements ActionListener {
final PanelS s;

  MarginYListener(PanelS _s) { s = _s; }
	
	public void actionPerformed(ActionEvent ob) {
		InputData.marginY = 2*Parser.toInt((String)s.marginY.getSelectedItem(), "");
	}
}
