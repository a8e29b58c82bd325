/*
 * Calls InputData's static methods directly: automatic ranges, histogram binning, parsing point
 * columns and tick calculation, together with the messages they raise.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InputDataTest extends UiTest {
  @BeforeEach
  void fresh() {
    // InputData keeps its state in static fields. Each test therefore starts from init with no
    // deviations and no bar or function flags, and the flags are lowered again afterwards for the
    // tests that follow.
    InputData.init();
    InputData.DevType = 0;
    InputData.barPlot = InputData.funPlot = false;
  }

  @AfterEach
  void lowerFlags() {
    InputData.barPlot = InputData.funPlot = false;
  }

  @Test
  void rangesAroundPointsBarsAndFlatData() {
    // Rows are X values then Y values, and each range grows by a quarter of its span on each side.
    // X 0..8 widens by 2 to -2..10, and Y 1..3 widens by 0.5 to 0.5..3.5.
    InputData.countRanges(new double[][] {{0, 8}, {1, 3}}, false);
    assertArrayEquals(new double[] {-2, 10}, InputData.xrange);
    assertArrayEquals(new double[] {0.5, 3.5}, InputData.yrange);

    // deviation columns do not widen the range
    InputData.DevType = 3;
    // Rows 1 and 3 are deviations here, and X 0..4 widens only by a quarter of 4.
    InputData.countRanges(new double[][] {{0, 4}, {100, 100}, {0, 4}, {100, 100}}, false);
    assertArrayEquals(new double[] {-1, 5}, InputData.xrange);

    InputData.DevType = 0;
    // A single point has zero span, yet it still gets a nonzero range on both axes.
    InputData.countRanges(new double[][] {{2, 2}, {0, 0}}, false);
    assertArrayEquals(new double[] {1.6, 2.5}, InputData.xrange, 1e-12);
    assertArrayEquals(new double[] {-1, 1}, InputData.yrange);

    // The bars start at 0, 2 and 4 with width 2. X therefore runs one width beyond the first start
    // and the last end, giving -2..8, and Y runs from 0 to 4 plus a quarter, giving 5.
    InputData.countRanges(new double[][] {{0, 2, 4}, {1, 4, 2}}, true);
    assertArrayEquals(new double[] {-2, 8}, InputData.xrange);
    assertArrayEquals(new double[] {0, 5}, InputData.yrange);

    InputData.CountRange = false;
    // With CountRange off nothing is recomputed, so X keeps the bar range -2..8 from the call
    // before.
    InputData.countRanges(new double[][] {{0, 8}, {1, 3}}, false);
    assertArrayEquals(new double[] {-2, 8}, InputData.xrange);
  }

  @Test
  void histogramBinsCountAValueOnAnEdgeInTheLowerBin() {
    InputData.DataType = 0;
    InputData.setBarNum("2");
    // A bin width of 5 gives bins starting at 0 and 5. The edge value 5 falls in the first bin, so
    // the counts are 2 and 1.
    InputData.dataString = "0 5 10";
    double[][] bars = InputData.getBars();
    assertArrayEquals(new double[] {0, 5}, bars[0]);
    assertArrayEquals(new double[] {2, 1}, bars[1]);

    InputData.DataType = 1;
    InputData.dataString = "0 1 3\n1 2 -1";
    InputData.getBars();
    assertTrue(InputData.EO);
    assertEquals("[Wrong numbers in bar chart line 2]", messages.toString());
  }

  @Test
  void pointColumnsBecomeSeries() {
    InputData.dataString = "1 2 3 4\n5 6 7 8";
    double[][] d = InputData.getDataXY();
    assertArrayEquals(new double[] {3, 7}, d[2]);
    InputData.dataString = "1 2\n5 x";
    InputData.getDataXY();
    assertEquals("[Bad number format in entered data!]", messages.toString());
  }

  @Test
  void ticksFitTheRangeAndZero() {
    InputData.setRange("-8,8", "-6,6");
    InputData.setTicks("0", "0", "0", "0");
    InputData.setPlotSize("800", "600");
    InputData.NumberFontSize = "12";
    assertTrue(InputData.parseStringData());
    InputData.funPlot = true;
    InputData.countTicks();
    // For functions the fixed range -8..8 stays as it is, with a primary tick of 2 and a secondary
    // tick of 0.5.
    assertEquals(2, InputData.primeTicks[0][0]);
    assertEquals(0.5, InputData.secTicks[0]);
    assertArrayEquals(new double[] {-8, 8}, InputData.xrange);

    // an automatic points range widens to whole ticks
    InputData.funPlot = false;
    InputData.xrange = new double[] {0, 9.5};
    InputData.countTicks();
    double t = InputData.primeTicks[0][0];
    double span = InputData.xrange[1] - InputData.xrange[0];
    assertEquals(Math.round(span / t), span / t, 1e-9);
    assertEquals(4.75, (InputData.xrange[0] + InputData.xrange[1]) / 2, 1e-9);

    // bars: the X tick splits the range into the bars and one more on each side
    InputData.barPlot = true;
    InputData.DataType = 0;
    InputData.setBarNum("3");
    // Three bars plus one step on each side split 0..10 into five steps of 2.
    InputData.xrange = new double[] {0, 10};
    InputData.yrange = new double[] {0, 250};
    InputData.countTicks();
    assertEquals(2, InputData.primeTicks[0][0]);
    assertEquals(100, InputData.primeTicks[1][0]);
  }
}
