import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SaveLoadTest extends UiTest {
  @TempDir Path dir;

  @Test
  void formulaSavedAndLoadedThroughTheDialogAndCancelWritesNothing() throws Exception {
    MainFrame mf = new MainFrame();
    JTextArea formula = field(PanelF.class, "formula");
    formula.setText("sin(x)\nx^2");
    File f = dir.resolve("mine.formula").toFile();
    answers.add(f);
    click(mf.pf, "Save formula");
    assertEquals("sin(x)\nx^2", Files.readString(f.toPath()));
    assertTrue(lastFilter.accept(f));
    assertFalse(lastFilter.accept(new File("mine.points")));
    assertTrue(lastFilter.accept(dir.toFile()));

    Files.writeString(dir.resolve("more.formula"), "cos(x)\n");
    answers.add(dir.resolve("more.formula").toFile());
    click(mf.pf, "Load formula");
    assertEquals("sin(x)\nx^2\ncos(x)", formula.getText());
    assertTrue(lastFilter.accept(f));
    assertFalse(lastFilter.accept(new File("mine.bars")));

    click(mf.pf, "Save formula");
    assertEquals(2, Files.list(dir).count());
  }
}
