/*
 * Opens the manual and the two About items from the menu. It checks that the Help window has five
 * substantial tabs, with the function syntax in the first, and that each About window shows its
 * own text.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HelpTest extends UiTest {
  @Test
  void manualAndAboutWindowsOpenWithTheirTexts() {
    MainFrame mf = new MainFrame();
    mf.jmi1.doClick(0);
    Help h = window(Help.class);
    assertEquals(5, h.jtb.getTabCount());
    for (JAATextArea t : h.jtf) assertTrue(t.getText().length() > 100);
    assertTrue(h.jtf[0].getText().contains("log(basis,x)"));

    mf.program.doClick(0);
    AboutInfo about = window(AboutInfo.class);
    assertTrue(about.jtf.getText().startsWith("1. Purpose"));
    about.dispose();
    mf.autor.doClick(0);
    assertTrue(window(AboutInfo.class).jtf.getText().contains("email"));
  }
}
