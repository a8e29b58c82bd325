/*
 * Handles the save-settings button by passing the panel's pipe-joined settings line to
 * SaveLoad.Save under the name NewFile.genset.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveSettingsAction implements ActionListener {
  private PanelS panel;

  SaveSettingsAction(PanelS pnl) { panel = pnl; }

  public void actionPerformed(ActionEvent ae) {
    (new SaveLoad(".genset")).Save(panel.getFieldsStrings(), "NewFile.genset");
  }
}
