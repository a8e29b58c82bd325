import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Test helper: answers the program's modal dialogs as a user would and records their messages.
 * A chooser takes the next queued answer (a File to approve, anything else cancels); the
 * overwrite question takes a queued Integer, or Yes. Every test starts from an empty .usr-cfg/.
 */
abstract class UiTest {
  static final List<String> messages = new ArrayList<>();
  static final Deque<Object> answers = new ArrayDeque<>();
  static final List<File> chooserFolders = new ArrayList<>();
  static FileFilter lastFilter;
  private static Timer watcher;

  @BeforeEach
  void startClean() throws IOException {
    deleteAll(Path.of(".usr-cfg"));
    messages.clear();
    answers.clear();
    chooserFolders.clear();
    if (watcher == null) {
      watcher = new Timer(50, e -> {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing()) answer((JDialog) w);
      });
      watcher.start();
    }
  }

  @AfterEach
  void closeWindows() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      for (Window w : Window.getWindows()) w.dispose();
    });
  }

  private static void answer(JDialog d) {
    JFileChooser fc = find(d, JFileChooser.class);
    if (fc != null) {
      chooserFolders.add(fc.getCurrentDirectory().getAbsoluteFile());
      FileFilter[] f = fc.getChoosableFileFilters();
      lastFilter = f[f.length - 1];
      Object a = answers.poll();
      if (a instanceof File) {
        fc.setSelectedFile((File) a);
        fc.approveSelection();
      } else fc.cancelSelection();
      return;
    }
    JOptionPane p = find(d, JOptionPane.class);
    if (p == null) return;
    messages.add(String.valueOf(p.getMessage()));
    Object a = p.getOptionType() == JOptionPane.DEFAULT_OPTION ? null : answers.poll();
    p.setValue(a instanceof Integer ? a : JOptionPane.YES_OPTION);
  }

  /** The first component of the given type inside c, depth first, or null. */
  static <T> T find(Container c, Class<T> type) {
    List<T> all = new ArrayList<>();
    collect(c, type, all);
    return all.isEmpty() ? null : all.get(0);
  }

  private static <T> void collect(Container c, Class<T> type, List<T> all) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) all.add(type.cast(k));
      if (k instanceof Container) collect((Container) k, type, all);
    }
  }

  /** Presses the button (or menu item) labelled text inside c. */
  static void click(Container c, String text) {
    List<AbstractButton> all = new ArrayList<>();
    collect(c, AbstractButton.class, all);
    for (AbstractButton b : all)
      if (b.getText() != null && b.getText().trim().equals(text)) {
        b.doClick(0);
        return;
      }
    throw new AssertionError("no button " + text);
  }

  /** The showing window of the given type, or null. */
  static <T extends Window> T window(Class<T> type) {
    for (Window w : Window.getWindows())
      if (type.isInstance(w) && w.isShowing()) return type.cast(w);
    return null;
  }

  /** A field of owner (a Class for a static one), private ones too. */
  @SuppressWarnings("unchecked")
  static <T> T field(Object owner, String name) {
    try {
      Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
      Field f = c.getDeclaredField(name);
      f.setAccessible(true);
      return (T) f.get(owner instanceof Class ? null : owner);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  static void deleteAll(Path p) throws IOException {
    if (!Files.exists(p, java.nio.file.LinkOption.NOFOLLOW_LINKS)) return;
    try (var s = Files.walk(p)) {
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }
}
