/*
 * Checks the bar chart tab end to end. Each test fills the tab's fields on a new MainFrame,
 * presses Draw bars, and then reads the static MainFrame.Bars, PlotData and InputData values or
 * the collected messages. Raw data is binned into a histogram, while processed lines give each bar
 * as its start, end and height.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class BarsTest extends UiTest {
  @Test
  void rawDataGivesHistogramCounts() {
    MainFrame mf = new MainFrame();
    // The 15 values run from 1 to 4, so 4 bars have width (4 - 1) / 4 = 0.75 and start at 1, 1.75,
    // 2.5 and 3.25. There are four 1s, five 2s, three 3s and three 4s, which gives counts 4, 5, 3,
    // 3, so the maximum 4 lands in the last bar.
    mf.pb.jta.setText("1 2 3 2 3 2 1 4\n4 1 2 4 3 1 2");
    mf.pb.TbarNum.setText("4");
    click(mf.pb, "Draw bars");
    assertArrayEquals(new double[] {1, 1.75, 2.5, 3.25}, MainFrame.Bars[0]);
    assertArrayEquals(new double[] {4, 5, 3, 3}, MainFrame.Bars[1]);
    assertNotNull(window(RamkaWykresu.class));
    assertTrue(PlotData.barPlot);
    assertEquals(4, PlotData.Bars[0].length);
    assertEquals("[]", messages.toString());
  }

  @Test
  void processedLinesGiveTheirBarsWithPointsAndFunctionsInserted() {
    MainFrame mf = new MainFrame();
    ((JTextArea) field(PanelF.class, "formula")).setText("2");
    mf.pd.jta.setText("0.5 1\n2.5 3");
    mf.pb.dataType.setSelectedIndex(1);
    // Each processed line is one bar's start, end and height, so the three columns become Bars[0],
    // Bars[1] and Bars[2].
    mf.pb.jta.setText("0 1 3\n1 2 5\n2 3 1");
    mf.pb.insertDplot.doClick(0);
    mf.pb.insertFplot.doClick(0);
    click(mf.pb, "Draw bars");
    assertEquals(3, MainFrame.Bars.length);
    assertArrayEquals(new double[] {3, 5, 1}, MainFrame.Bars[2]);
    assertTrue(PlotData.barPlot && PlotData.dataPlot && PlotData.funPlot);
    assertEquals(3, PlotData.colorNum);
    // auto range: one bar width either side, and a quarter above the tallest bar
    assertArrayEquals(new double[] {-1, 4}, InputData.xrange);
    assertArrayEquals(new double[] {0, 6.25}, InputData.yrange);
    // The taller second bar (height 5) gets a smaller value than the first (height 3), as screen
    // rows count downward.
    assertTrue(PlotData.Bars[2][1] < PlotData.Bars[2][0]);
    assertEquals("[]", messages.toString());
  }

  @Test
  void badBarInputIsRefusedWithItsMessage() {
    MainFrame mf = new MainFrame();
    // Five inputs are refused in turn: a line whose end lies before its start, a line with only
    // two numbers, two raw values for more bars than values, a bar count of 1, and three equal raw
    // values.
    mf.pb.dataType.setSelectedIndex(1);
    mf.pb.jta.setText("0 1 3\n2 1 5");
    click(mf.pb, "Draw bars");
    mf.pb.jta.setText("0 1 3\n1 2");
    click(mf.pb, "Draw bars");
    mf.pb.dataType.setSelectedIndex(0);
    mf.pb.jta.setText("1 2");
    click(mf.pb, "Draw bars");
    mf.pb.TbarNum.setText("1");
    click(mf.pb, "Draw bars");
    mf.pb.TbarNum.setText("3");
    mf.pb.jta.setText("2 2 2");
    click(mf.pb, "Draw bars");
    assertEquals("[Wrong numbers in bar chart line 2, Bad number of data!\n Check help for bar plot., "
        + "Not enough data for bar chart!\n Number of data must not be less than number of bars!, "
        + "Number of bars should be positive integer >1 !, Not unique data for barplot!]", messages.toString());
    assertNull(window(RamkaWykresu.class));
  }

  @Test
  void aFailedInsertedFormulaLeavesNothingForTheNextChart() {
    MainFrame mf = new MainFrame();
    mf.pd.jta.setText("0 1\n2 3");
    mf.pb.jta.setText("1 2 3 4");
    mf.pd.insertFplot.doClick(0);
    mf.pb.insertDplot.doClick(0);
    mf.pb.insertFplot.doClick(0);
    click(mf.pd, "Draw points");
    click(mf.pb, "Draw bars");
    // Both the points chart and the bars chart fail on their inserted, still empty formula. The
    // function chart drawn next must not carry their dataPlot or barPlot flags.
    assertEquals("[No function formula provided!, No function formula provided!]", messages.toString());
    FunctionsTest.draw("x");
    assertTrue(PlotData.funPlot);
    assertFalse(PlotData.dataPlot || PlotData.barPlot);
  }
}
