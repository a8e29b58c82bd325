/*
 * Drives the chart window RamkaWykresu after a function is drawn: toggling its grid, saving the
 * image to PNG with an overwrite prompt, changing the number font and picking custom colours. Each
 * result is checked on the window's private image BI.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChartWindowTest extends UiTest {
  @TempDir Path dir;

  static BufferedImage chart() {
    return field(RamkaWykresu.class, "BI");
  }

  /**
   * Counts pixels of exactly 0xffc8c8c8, the colour the grid test treats as grid lines, since
   * turning the grid off leaves none of them.
   */
  static int gridPixels(BufferedImage bi) {
    int n = 0;
    for (int x = 0; x < bi.getWidth(); x++)
      for (int y = 0; y < bi.getHeight(); y++)
        if (bi.getRGB(x, y) == 0xffc8c8c8) n++;
    return n;
  }

  @Test
  void gridToggleSaveChartAndNumbersFontSize() throws Exception {
    FunctionsTest.draw("x");
    RamkaWykresu rw = window(RamkaWykresu.class);
    assertTrue(gridPixels(chart()) > 1000);
    click(rw, "Turn grid OFF");
    assertEquals(0, gridPixels(chart()));
    click(rw, "Turn grid ON");
    assertTrue(gridPixels(chart()) > 1000);

    File png = dir.resolve("chart.png").toFile();
    answers.add(png);
    click(rw, "Save chart");
    BufferedImage saved = ImageIO.read(png);
    assertEquals(chart().getWidth(), saved.getWidth());
    assertEquals(chart().getHeight(), saved.getHeight());
    // The default 800 x 600 plot plus margins of 60 and 40 on each side gives 920 x 680.
    assertEquals(920, saved.getWidth());
    assertEquals(680, saved.getHeight());

    // an existing file: No asks again (cancelled here), Yes overwrites
    click(rw, "Turn grid OFF");
    answers.add(png);
    answers.add(JOptionPane.NO_OPTION);
    click(rw, "Save chart");
    assertTrue(gridPixels(ImageIO.read(png)) > 1000);
    answers.add(png);
    answers.add(JOptionPane.YES_OPTION);
    click(rw, "Save chart");
    assertEquals(0, gridPixels(ImageIO.read(png)));
    assertEquals("[Overwrite?, Overwrite?]", messages.toString());

    // Choosing 22 in the window's size list sets PlotData.NumbersFontSize, produces a new image
    // object and updates the general settings' font list as well.
    BufferedImage before = chart();
    rw.sizes.setSelectedItem("22");
    assertEquals(22, PlotData.NumbersFontSize);
    assertNotSame(before, chart());
    assertEquals("22", PanelS.TfontSize.getSelectedItem());
  }

  @Test
  void pickedCustomColourIsSavedAndUsedUntilSwitchedBack() throws Exception {
    FunctionsTest.draw("2");
    RamkaWykresu rw = window(RamkaWykresu.class);
    // Pixel (150, 240) lies on the curve y = 2, so it takes that curve's colour.
    int standard = chart().getRGB(150, 240);
    click(rw, "Set custom colors");
    ColorFrame cf = window(ColorFrame.class);
    click(cf, "Change");
    window(ChooseColor.class).jcc.setColor(Color.RED);
    // Picking red writes it at once to .usr-cfg/custom.colors as "255 0 0", but the chart keeps
    // its standard colour until Set these colors is pressed.
    assertEquals("255 0 0", Files.readAllLines(Path.of(".usr-cfg/custom.colors")).get(0));
    assertEquals(standard, chart().getRGB(150, 240));

    click(cf, "Set these colors");
    assertEquals(0xffff0000, chart().getRGB(150, 240));
    click(rw, "Switch to default colors");
    assertEquals(standard, chart().getRGB(150, 240));
    click(rw, "Switch to custom colors");
    assertEquals(0xffff0000, chart().getRGB(150, 240));
  }
}
