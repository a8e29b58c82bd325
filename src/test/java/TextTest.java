/*
 * Tests on-chart text labels by sending synthetic mouse events to the plot panel and by plotting
 * with the text tab on or off. Each check reads the static StrBox list PlotPanel.Napisy and counts
 * LABEL_RGB pixels of the chart image inside a label's bounds to tell whether it is painted.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class TextTest extends UiTest {
  static final int LABEL_RGB = 0x000064;

  static MainFrame drawLine() {
    MainFrame mf = new MainFrame();
    JTextArea formula = field(PanelF.class, "formula");
    formula.setText("x/2");
    click(mf.pf, "Draw");
    return mf;
  }

  /**
   * Counts pixels in r whose colour equals LABEL_RGB once alpha is masked off; callers test for
   * zero or for more than 10.
   */
  static int labelPixels(Rectangle r) {
    BufferedImage bi = field(RamkaWykresu.class, "BI");
    int n = 0;
    for (int x = r.x; x < r.x + r.width; x++)
      for (int y = r.y; y < r.y + r.height; y++)
        if ((bi.getRGB(x, y) & 0xffffff) == LABEL_RGB) n++;
    return n;
  }

  /**
   * Any button other than BUTTON1 gets the BUTTON3 mask, and dispatchEvent delivers the event to
   * the panel's listeners at once.
   */
  static void mouse(PlotPanel p, int id, int button, int x, int y) {
    int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    p.dispatchEvent(new MouseEvent(p, id, System.currentTimeMillis(), mask, x, y, 1, false, button));
  }

  static StrBox label(int i) {
    return (StrBox) PlotPanel.Napisy.get(i);
  }

  @Test
  void textAddedByRightClickMovedByDragAndRemovedByRightClick() {
    drawLine();
    PlotPanel plp = field(RamkaWykresu.class, "plp");
    mouse(plp, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3, 200, 500);
    ReadText2Draw rt = window(ReadText2Draw.class);
    // Confirming with empty text must add no label.
    click(rt, "OK");
    assertEquals(0, PlotPanel.Napisy.size());

    mouse(plp, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3, 200, 500);
    rt = window(ReadText2Draw.class);
    rt.text.setText("Hello chart");
    click(rt, "OK");
    assertEquals(1, PlotPanel.Napisy.size());
    assertEquals("Hello chart", label(0).name);
    assertTrue(labelPixels(label(0).StrLim) > 10);

    mouse(plp, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1, 205, 495);
    mouse(plp, MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON1, 255, 445);
    mouse(plp, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1, 255, 445);
    // The first click was at (200,500) and the drag moved by +50,-50, giving (250,450).
    assertArrayEquals(new int[] {250, 450}, label(0).StrPos);
    assertTrue(labelPixels(label(0).StrLim) > 10);

    // Kept because the entry is gone once the label is removed.
    Rectangle at = label(0).StrLim;
    mouse(plp, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3, 255, 445);
    assertEquals(0, PlotPanel.Napisy.size());
    assertEquals(0, labelPixels(at));
    // A right-click on an existing label removes it without opening the text dialog.
    assertNull(window(ReadText2Draw.class));
  }

  @Test
  void textTabLinesDrawnOnlyWhileTextDrawIsOn() {
    new MainFrame();
    ((JTextArea) field(PanelF.class, "formula")).setText("x");
    JTextArea labels = field(PanelL.class, "Labels");
    // Each line gives text, an x y position and a font size, separated by semicolons.
    labels.setText("Top;100 50;20\nSide;300 200;14");
    PanelL.setTextDraw.setSelectedItem("ON");
    MainFrame.plotFunctions();
    assertEquals(2, PlotPanel.Napisy.size());
    assertArrayEquals(new int[] {300, 200}, label(1).StrPos);
    assertEquals(20, label(0).StrFont.getSize());
    Rectangle top = label(0).StrLim;
    assertTrue(labelPixels(top) > 10);

    PanelL.setTextDraw.setSelectedItem("OFF");
    MainFrame.plotFunctions();
    assertEquals(0, PlotPanel.Napisy.size());
    assertEquals(0, labelPixels(top));
  }
}
