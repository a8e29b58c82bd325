/*
 * Checks the general settings tab PanelS: saving and loading .genset files, margins applied on
 * selection, each settings string's effect on the drawn chart of y = x, and the messages for bad
 * values. drawWith fills all twelve fields from a pipe-separated string before drawing.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest extends UiTest {
  @TempDir Path dir;

  @Test
  void generalSettingsSavedToAGensetFileAndLoadedBack() throws Exception {
    new MainFrame();
    PanelS ps = field(MainFrame.class, "ps");
    ps.axistype.setSelectedIndex(2);
    ps.ticks.setSelectedIndex(1);
    ps.TprimaryX.setText("2");
    ps.Twidth.setText("640");
    ps.marginX.setSelectedIndex(3);
    String saved = ps.getFieldsStrings();
    File f = dir.resolve("mine.genset").toFile();
    answers.add(f);
    click(ps, "Save settings");
    // The .genset file holds exactly the getFieldsStrings text.
    assertEquals(saved, Files.readString(f.toPath()));

    ps.axistype.setSelectedIndex(0);
    ps.ticks.setSelectedIndex(0);
    ps.TprimaryX.setText("5");
    ps.Twidth.setText("900");
    ps.marginX.setSelectedIndex(0);
    answers.add(f);
    click(ps, "Load settings");
    assertEquals(saved, ps.getFieldsStrings());
    // The loaded ticks choice makes the primary tick field editable again.
    assertTrue(ps.TprimaryX.isEditable());

    // Four elements instead of twelve are refused, and the fields keep their values.
    Files.writeString(dir.resolve("bad.genset"), "Center|auto|1|1");
    answers.add(dir.resolve("bad.genset").toFile());
    click(ps, "Load settings");
    assertEquals("[Bad number of elements in .genset file!]", messages.toString());
    assertEquals(saved, ps.getFieldsStrings());
  }

  @Test
  void pickedMarginIsAppliedAtOnce() {
    new MainFrame();
    PanelS ps = field(MainFrame.class, "ps");
    ps.marginX.setSelectedItem("180");
    // InputData stores twice the picked margin, so 180 gives 360.
    assertEquals(360, InputData.marginX);
    ps.marginY.setSelectedItem("160");
    assertEquals(320, InputData.marginY);
  }

  static MainFrame drawWith(String general) {
    MainFrame mf = new MainFrame();
    assertTrue(((PanelS) field(MainFrame.class, "ps")).putFieldsStrings(general));
    ((JTextArea) field(PanelF.class, "formula")).setText("x");
    click(mf.pf, "Draw");
    return mf;
  }

  @Test
  void axisTypeTicksSizeMarginsAndFontReachTheChart() {
    String[] axes = {"Center", "Y-left,X-down", "Bound"};
    for (int i = 0; i < 3; i++) {
      drawWith(axes[i] + "|auto|1|1|0.20|0.20|800|600|12|Verdana|60|40");
      assertEquals(i + 1, PlotData.typOsi);
      // Bound gives eight axis rows instead of four.
      assertEquals(i == 2 ? 8 : 4, PlotData.osie.length);
      // the X axis through y=0 or along the bottom, the Y axis through x=0 or along the left
      assertEquals(i == 0 ? 340 : 640, PlotData.osie[0][1]);
      assertEquals(i == 0 ? 460 : 60, PlotData.osie[2][0]);
    }

    drawWith("Center|custom|2|3|0.5|1|400|300|15|Courier New|120|80");
    // Primary ticks of 2 and 3 label -8..8 and -6..6. Secondary ticks of 0.5 and 1 split the spans
    // 16 and 12 into 32 and 12 parts.
    assertArrayEquals(new String[] {"-8", "-6", "-4", "-2", "0", "2", "4", "6", "8"}, PlotData.liczbyX);
    assertArrayEquals(new String[] {"-6", "-3", "0", "3", "6"}, PlotData.liczbyY);
    assertEquals(32, PlotData.podzialka2X.length);
    assertEquals(12, PlotData.podzialka2Y.length);
    BufferedImage bi = field(RamkaWykresu.class, "BI");
    // The margins 120 and 80 are doubled as in the margin test, so the image is 400 + 240 by 300 +
    // 160.
    assertEquals(400 + 240, bi.getWidth());
    assertEquals(300 + 160, bi.getHeight());
    assertEquals(15, PlotData.NumbersFontSize);
    assertEquals("Courier New", PlotData.FontType);
    assertEquals("[]", messages.toString());
  }

  @Test
  void badGeneralSettingsAreRefusedWithTheirMessages() {
    // Refused in order: a zero X tick, a non-number tick, a non-integer width, a negative height,
    // and 3000 x 2000 = 6 million pixels, which is over the 5 million limit.
    drawWith("Center|custom|0|1|0.2|0.2|800|600|12|Verdana|60|40");
    drawWith("Center|custom|1,x|1|0.2|0.2|800|600|12|Verdana|60|40");
    drawWith("Center|auto|1|1|0.2|0.2|wide|600|12|Verdana|60|40");
    drawWith("Center|auto|1|1|0.2|0.2|800|-5|12|Verdana|60|40");
    drawWith("Center|auto|1|1|0.2|0.2|3000|2000|12|Verdana|60|40");
    assertEquals("[0 or negative X primary tick! Change general settings!, "
        + "Bad number format in primary X tick !, "
        + "Bad number format in charts width - only integer allowed !, "
        + "0 or negative plot height! Change general settings!, "
        + "WARNING! To big charts size!\n Width x height should be less than 5 millions!]", messages.toString());
    assertNull(window(RamkaWykresu.class));
  }
}
