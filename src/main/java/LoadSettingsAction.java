/*
 * Handles the load-settings button: passes the text SaveLoad returns to the panel, creating an
 * ErrorMsg unless it splits into exactly 12 fields.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadSettingsAction implements ActionListener {
  private PanelS panel;

  LoadSettingsAction(PanelS pnl) { panel = pnl; }

  public void actionPerformed(ActionEvent ae) {
    String str = (new SaveLoad(".genset")).Load(".genset");

    if (!panel.putFieldsStrings(str))
      new ErrorMsg("Bad number of elements in .genset file!");

  }
}
