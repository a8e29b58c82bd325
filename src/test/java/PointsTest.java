/*
 * Draws point charts from the points tab with each deviation layout and refuses bad inputs with
 * messages. It also checks a custom range with linked points and an inserted function, partly by
 * counting coloured pixels in the chart image.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class PointsTest extends UiTest {
  /** Pixels where green stands out: the first data set's colour, even where antialiased. */
  static int green(BufferedImage bi) {
    int n = 0;
    for (int x = 0; x < bi.getWidth(); x++)
      for (int y = 0; y < bi.getHeight(); y++) {
        int c = bi.getRGB(x, y);
        // The green channel (bits 8-15) must exceed the red channel (bits 16-23) by more than 40.
        if (((c >> 8) & 255) > ((c >> 16) & 255) + 40) n++;
      }
    return n;
  }

  @Test
  void everyDeviationLayoutGivesItsColumnsTwoSetsAndMarks() {
    String[] data = {"0 1 0 2\n1 2 1 3\n2 3 2 4",
                     "0 .5 1 0 .5 2\n1 .5 2 1 .5 3\n2 .5 3 2 .5 4",
                     "0 1 .5 0 2 .5\n1 2 .5 1 3 .5\n2 3 .5 2 4 .5",
                     "0 .5 1 .5 0 .5 2 .5\n1 .5 2 .5 1 .5 3 .5\n2 .5 3 .5 2 .5 4 .5"};
    // Each line holds two data sets, and devRows lists the rows of pointsXY holding deviations,
    // whose first values must exceed 5.
    int[][] devRows = {{}, {1}, {2}, {1, 3}};
    for (int i = 0; i < 4; i++) {
      MainFrame mf = new MainFrame();
      mf.pd.devs.setSelectedIndex(i);
      mf.pd.jta.setText(data[i]);
      click(mf.pd, "Draw points");
      assertEquals(i, PlotData.DevType);
      assertEquals(data[i].split("\n")[0].split(" ").length, PlotData.pointsXY.length);
      assertEquals(2, PlotData.colorNum);
      for (int r : devRows[i]) assertTrue(PlotData.pointsXY[r][0] > 5, "deviation row " + r);
      // Y is the second column when there is no X deviation (layouts 0 and 2) and the third when
      // there is one (layouts 1 and 3).
      int yRow = i == 0 || i == 2 ? 1 : 2;
      BufferedImage bi = field(RamkaWykresu.class, "BI");
      // The pixel two right of and two below the first point's position must be painted.
      assertNotEquals(0xffffffff, bi.getRGB(PlotData.pointsXY[0][1] + 2, PlotData.pointsXY[yRow][1] + 2));
    }
    assertEquals("[]", messages.toString());
  }

  @Test
  void badPointsInputIsRefusedWithItsMessage() {
    MainFrame mf = new MainFrame();
    // Refused in order: three columns with no deviation layout, lines of different length, one
    // point with an auto range, no data, and a custom X range from 5 down to 1.
    mf.pd.jta.setText("0 1 2\n1 2 3");
    click(mf.pd, "Draw points");
    mf.pd.jta.setText("0 1\n1 2 3 4");
    click(mf.pd, "Draw points");
    mf.pd.jta.setText("0 1");
    click(mf.pd, "Draw points");
    mf.pd.jta.setText("");
    click(mf.pd, "Draw points");
    mf.pd.jta.setText("0 1\n2 3");
    mf.pd.rangeType.setSelectedIndex(1);
    mf.pd.Txrange1.setText("5");
    mf.pd.Txrange2.setText("1");
    click(mf.pd, "Draw points");
    assertEquals("[Bad number of data points or deviation type!\nCheck data plot., "
        + "Bad number of data points or deviation type!\nCheck data plot., "
        + "Not enough data in points chart with auto range!, Not enough data entered in points chart!, "
        + "Bad X range numbers!]", messages.toString());
    assertNull(window(RamkaWykresu.class));
  }

  @Test
  void customRangeLinkedPointsAndInsertedFunctions() {
    MainFrame mf = new MainFrame();
    ((JTextArea) field(PanelF.class, "formula")).setText("5");
    mf.pd.jta.setText("-4 -3\n2 4");
    mf.pd.rangeType.setSelectedIndex(1);
    click(mf.pd, "Draw points");
    assertArrayEquals(new double[] {-8, 8}, InputData.xrange);
    BufferedImage bi = field(RamkaWykresu.class, "BI");
    int alone = green(bi);

    // Linking the points and inserting formula 5 adds one curve (two XY2 rows) and a second
    // colour. The lines between the points add more than 200 green pixels.
    mf.pd.connectPoints.doClick(0);
    mf.pd.insertFplot.doClick(0);
    click(mf.pd, "Draw points");
    assertTrue(PlotData.linkPoints);
    assertEquals(2, PlotData.XY2.length);
    assertEquals(2, PlotData.colorNum);
    bi = field(RamkaWykresu.class, "BI");
    assertTrue(green(bi) > alone + 200);
  }
}
