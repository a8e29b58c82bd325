/*
 * Covers SaveLoad both through the file dialogs and directly. Each chooser answer is queued before
 * the click, the filter used is kept in lastFilter, and each dialog's start folder is kept in
 * chooserFolders. Formulas and labels load by appending, points and bars load by replacing, and
 * each extension remembers its folder.
 */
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
    // The filter passes the saved .formula file and folders, but not other extensions.
    assertTrue(lastFilter.accept(f));
    assertFalse(lastFilter.accept(new File("mine.points")));
    assertTrue(lastFilter.accept(dir.toFile()));

    Files.writeString(dir.resolve("more.formula"), "cos(x)\n");
    answers.add(dir.resolve("more.formula").toFile());
    click(mf.pf, "Load formula");
    // The loaded text is appended on a new line, without its trailing newline.
    assertEquals("sin(x)\nx^2\ncos(x)", formula.getText());
    assertTrue(lastFilter.accept(f));
    assertFalse(lastFilter.accept(new File("mine.bars")));

    // With no answer queued the dialog is cancelled, so the folder still holds just the two files.
    click(mf.pf, "Save formula");
    assertEquals(2, Files.list(dir).count());
  }

  @Test
  void pointsAndBarsLoadReplacingAndLabelsLoadAppending() throws Exception {
    MainFrame mf = new MainFrame();
    JTextArea labels = field(PanelL.class, "Labels");
    JTextArea[] areas = {mf.pd.jta, mf.pb.jta, labels};
    javax.swing.JPanel[] tabs = {mf.pd, mf.pb, mf.pl};
    String[][] buttons = {{"Save points", "Load points"}, {"Save data", "Load data"}, {"Save labels", "Load labels"}};
    String[] ext = {".points", ".bars", ".labels"};
    // Loading over "now" replaces it for points and bars, but appends to it for labels.
    String[] loaded = {"1 2\n3 4", "1 2\n3 4", "now\n1 2\n3 4"};
    for (int i = 0; i < 3; i++) {
      File f = dir.resolve("mine" + ext[i]).toFile();
      areas[i].setText("1 2\n3 4");
      answers.add(f);
      click(tabs[i], buttons[i][0]);
      assertEquals("1 2\n3 4", Files.readString(f.toPath()));
      assertTrue(lastFilter.accept(f));
      assertFalse(lastFilter.accept(new File("mine.formula")));
      areas[i].setText("now");
      answers.add(f);
      click(tabs[i], buttons[i][1]);
      assertEquals(loaded[i], areas[i].getText());
    }
    answers.add(dir.resolve("none.points").toFile());
    click(mf.pd, "Load points");
    assertEquals("[File 'none.points' does not exist ]", messages.toString());
  }

  @Test
  void eachExtensionRemembersTheFolderItLastUsed() throws Exception {
    Path a = Files.createDirectory(dir.resolve("a")), b = Files.createDirectory(dir.resolve("b"));
    MainFrame mf = new MainFrame();
    answers.add(a.resolve("x.points").toFile());
    click(mf.pd, "Save points");
    answers.add(b.resolve("x.bars").toFile());
    click(mf.pb, "Save data");
    click(mf.pd, "Load points");
    click(mf.pb, "Load data");
    click(mf.pf, "Load formula");
    // Dialogs 0, 2, 3 and 4 open in the start folder, in a where points were saved, in b where
    // bars were saved, and in the start folder again because no formula was saved yet.
    File start = new File(".").getCanonicalFile();
    assertEquals(start, chooserFolders.get(0).getCanonicalFile());
    assertEquals(a.toFile().getCanonicalFile(), chooserFolders.get(2).getCanonicalFile());
    assertEquals(b.toFile().getCanonicalFile(), chooserFolders.get(3).getCanonicalFile());
    assertEquals(start, chooserFolders.get(4).getCanonicalFile());
  }

  @Test
  void filesKeptWithoutADialog() throws Exception {
    new SaveLoad("allsettings.tmp").Save("0;first line\nsecond");
    // A SaveLoad built with .tmp loads the file saved as allsettings.tmp and returns only its
    // first line.
    assertEquals("0;first line", new SaveLoad(".tmp").Load());
    new SaveLoad("allsettings.tmp").Save("1;");
    assertEquals("1;", new SaveLoad(".tmp").Load());

    SaveLoad colours = new SaveLoad("custom.colors");
    // LoadColors gives "" while no colours file exists, and afterwards it gives each line followed
    // by a newline.
    assertEquals("", colours.LoadColors());
    colours.Save("1 2 3\n4 5 6");
    assertEquals("1 2 3\n4 5 6\n", colours.LoadColors());

    Files.createDirectory(Path.of(".examples"));
    try {
      Files.writeString(Path.of(".examples", "demo.bars"), "1 2\n3");
      // LoadExample reads from .examples and adds a newline after each line. It returns "" with a
      // message when the file is absent.
      assertEquals("1 2\n3\n", new SaveLoad(".bars").LoadExample("demo.bars"));
      assertEquals("", new SaveLoad(".bars").LoadExample("demo.points"));
      assertTrue(messages.get(0).startsWith("Couldn't find example file 'demo.points'"));
    } finally {
      deleteAll(Path.of(".examples"));
    }
  }
}
