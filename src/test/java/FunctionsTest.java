/*
 * Draws function formulas from the PanelF formula area through draw, which other tests reuse. It
 * checks the curve coordinates, their colours and the error messages for bad formulas or ranges.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class FunctionsTest extends UiTest {
  static MainFrame draw(String formulas) {
    MainFrame mf = new MainFrame();
    ((JTextArea) field(PanelF.class, "formula")).setText(formulas);
    click(mf.pf, "Draw");
    return mf;
  }

  @Test
  void eachFormulaLineIsOneCurveInItsOwnColour() {
    draw("2\n-3");
    assertNotNull(window(RamkaWykresu.class));
    // Two formulas give four rows: an X row and a Y row for each curve.
    assertEquals(4, PlotData.XY2.length);
    // 600 px for Y -6..6 under a 40 px top margin: y=2 is row 240, y=-3 is row 490
    for (int y : PlotData.XY2[1]) assertEquals(240, y);
    for (int y : PlotData.XY2[3]) assertEquals(490, y);
    BufferedImage bi = field(RamkaWykresu.class, "BI");
    // At 50 px per unit, y = 2 is row 40 + (6 - 2) * 50 = 240 and y = -3 is row 40 + 9 * 50 = 490,
    // and column 150 samples both curves.
    int first = bi.getRGB(150, 240), second = bi.getRGB(150, 490);
    assertNotEquals(first, second);
    assertNotEquals(0xffffffff, first);
    assertNotEquals(0xffffffff, second);
    assertEquals("[]", messages.toString());
  }

  @Test
  void formulaAndRangeErrorsAreShownAndNothingIsDrawn() {
    draw("x\nsin(x");
    draw("log(1,x)+sin(x)");
    draw("");
    // A non-number and an empty lower X bound give different messages. The last case restores that
    // bound and spoils the upper Y bound instead.
    MainFrame mf = new MainFrame();
    ((JTextArea) field(PanelF.class, "formula")).setText("x");
    ((JTextField) field(PanelF.class, "Txrange1")).setText("a");
    click(mf.pf, "Draw");
    ((JTextField) field(PanelF.class, "Txrange1")).setText("");
    click(mf.pf, "Draw");
    ((JTextField) field(PanelF.class, "Txrange1")).setText("-8");
    ((JTextField) field(PanelF.class, "Tyrange2")).setText("b");
    click(mf.pf, "Draw");
    assertEquals("[Function formula error at line 2, Function formula error at line 1, No function formula provided!, "
        + "Bad X axis range. Change it or see HELP., Bad Xrange formula. Change it or check HELP., "
        + "Bad number in Yrange.]", messages.toString());
    assertNull(window(RamkaWykresu.class));
  }
}
