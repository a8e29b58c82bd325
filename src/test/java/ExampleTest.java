/*
 * Loads the three example menu items from a .examples folder and checks the charts they draw, plus
 * the message shown when that folder is missing.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ExampleTest extends UiTest {
  static final Path examples = Path.of(".examples");

  @Test
  void exampleMenuItemsDrawTheShippedExamples() throws Exception {
    // The examples are read relative to the working directory, so a link to the basedir copy is
    // made here and deleted in finally even if an assertion fails.
    Files.createSymbolicLink(examples, Path.of(System.getProperty("basedir"), ".examples"));
    try {
      MainFrame mf = new MainFrame();
      PanelS ps = field(MainFrame.class, "ps");
      ps.marginY.setSelectedIndex(4);
      mf.jmiE1.doClick(0);
      assertNotNull(window(RamkaWykresu.class));
      assertEquals(80, InputData.marginY);
      // XY2 holds an X row and a Y row per curve, so this means three curves.
      assertEquals(3, PlotData.XY2.length / 2);
      mf.jmiE2.doClick(0);
      assertEquals(3, PlotData.DevType);
      // Eight rows come from two data sets of x, dx, y and dy columns.
      assertEquals(8, PlotData.pointsXY.length);
      assertTrue(PlotData.pointsXY[1][0] > 0 && PlotData.pointsXY[3][0] > 0);
      mf.jmiE3.doClick(0);
      assertEquals(10, PlotData.Bars[0].length);
      assertEquals(30, Arrays.stream(MainFrame.Bars[1]).sum());
      assertEquals("[]", messages.toString());
    } finally {
      Files.delete(examples);
    }
  }

  @Test
  void missingExampleFileIsReported() {
    new MainFrame().jmiE1.doClick(0);
    assertTrue(messages.get(0).startsWith("Couldn't find example file 'demo.formula'"), messages.toString());
  }
}
