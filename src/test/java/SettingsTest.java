import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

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
    assertEquals(saved, Files.readString(f.toPath()));

    ps.axistype.setSelectedIndex(0);
    ps.ticks.setSelectedIndex(0);
    ps.TprimaryX.setText("5");
    ps.Twidth.setText("900");
    ps.marginX.setSelectedIndex(0);
    answers.add(f);
    click(ps, "Load settings");
    assertEquals(saved, ps.getFieldsStrings());
    assertTrue(ps.TprimaryX.isEditable());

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
    assertEquals(360, InputData.marginX);
    ps.marginY.setSelectedItem("160");
    assertEquals(320, InputData.marginY);
  }
}
