/*
 * Checks that drawing bars writes .usr-cfg/allsettings.tmp and that the next MainFrame restores
 * the tab, the bar fields, the function-plot flag and other panels' fields from it. A save made
 * with tab 3 selected restores only PanelB defaults.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class StartTest extends UiTest {
  @Test
  void settingsOfTheLastDrawAreRestoredAtStart() {
    MainFrame mf = new MainFrame();
    ((JTabbedPane) field(MainFrame.class, "jtb")).setSelectedIndex(2);
    mf.pb.rangeType.setSelectedIndex(1);
    mf.pb.Txrange1.setText("-3");
    mf.pb.TbarNum.setText("5");
    mf.pb.insertFplot.doClick(0);
    ((JTextArea) field(PanelF.class, "formula")).setText("x");
    mf.pb.jta.setText("1 2 3 4 5 6");
    ((JTextField) field(PanelF.class, "Txrange2")).setText("9");
    ((PanelS) field(MainFrame.class, "ps")).axistype.setSelectedIndex(2);
    // Captured before the draw so the restored frame can be compared field for field.
    String bars = mf.pb.getFieldsStrings();
    click(mf.pb, "Draw bars");
    assertTrue(new File(".usr-cfg/allsettings.tmp").exists());

    // UiTest empties .usr-cfg only before each test, so this frame reads the file just written.
    MainFrame again = new MainFrame();
    assertEquals(2, ((JTabbedPane) field(MainFrame.class, "jtb")).getSelectedIndex());
    assertEquals(bars, again.pb.getFieldsStrings());
    assertTrue(again.pb.funPlot);
    assertEquals("9", ((JTextField) field(PanelF.class, "Txrange2")).getText());
    assertEquals("Bound", ((PanelS) field(MainFrame.class, "ps")).axistype.getSelectedItem());

    // a saved Text or General settings tab restores nothing
    ((JTabbedPane) field(MainFrame.class, "jtb")).setSelectedIndex(3);
    MainFrame.saveAllCurrentSettings();
    MainFrame third = new MainFrame();
    assertEquals(new PanelB().getFieldsStrings(), third.pb.getFieldsStrings());
    // The watcher records every option-pane message, so this proves no dialog appeared.
    assertEquals("[]", messages.toString());
  }
}
