/*
 * Checks two geometry helpers with known points. Circle.findPar fits a circle through three points
 * and gives its arc angles, and Odcinki splits pixel polylines into arcs or straight runs.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LibraryTest {
  @Test
  void circleThroughThreePointsWithItsArc() {
    // Each of the three points is 5 from (1, 2): (6, 2) and (-4, 2) lie across the centre, and (1,
    // 7) lies above it.
    assertTrue(Circle.findPar(new double[] {6, 1, -4}, new double[] {2, 7, 2}, true));
    assertEquals(1, Circle.Cx, 1e-9);
    assertEquals(2, Circle.Cy, 1e-9);
    assertEquals(5, Circle.R, 1e-9);
    assertEquals(-180, Circle.angleLength, 1e-9);
    assertEquals(-360, Circle.angleStart, 1e-9);

    // point 0 below the centre starts below the X axis; over the rightmost point the arc turns
    // anticlockwise on screen, as it does along a vertical last chord
    assertTrue(Circle.findPar(new double[] {4, 5, 4}, new double[] {3, 0, -3}, true));
    assertEquals(-36.87, Circle.angleStart, 0.01);
    assertEquals(73.74, Circle.angleLength, 0.01);
    assertTrue(Circle.findPar(new double[] {3, 4, 4}, new double[] {4, 3, -3}, true));
    assertEquals(-53.13, Circle.angleStart, 0.01);
    assertEquals(90, Circle.angleLength, 0.01);

    // a vertical chord takes the other branch
    assertTrue(Circle.findPar(new double[] {0, 0, 1}, new double[] {0, 2, 1}, false));
    assertEquals(0, Circle.Cx, 1e-9);
    assertEquals(1, Circle.Cy, 1e-9);
    assertEquals(1, Circle.R, 1e-9);

    // Three collinear points have no circle, so findPar returns false.
    assertFalse(Circle.findPar(new double[] {0, 1, 2}, new double[] {0, 1, 2}, true));
  }

  @Test
  void polylineSplitIntoArcsAndIntoSegments() {
    int n = 13;
    int[] x = new int[n], y = new int[n];
    for (int i = 0; i < n; i++) {
      // Thirteen pixel points on a half circle of radius 100 about (200, 150) are expected back as
      // one arc from index 0 to 12, with that centre and radius within a pixel.
      x[i] = (int) Math.round(200 + 100 * Math.cos(Math.PI * i / (n - 1)));
      y[i] = (int) Math.round(150 + 100 * Math.sin(Math.PI * i / (n - 1)));
    }
    Odcinki.podziel2(x, y);
    assertEquals(1, Odcinki.al.size());
    double[] arc = (double[]) Odcinki.al.get(0);
    assertEquals(0, arc[0]);
    assertEquals(12, arc[1]);
    assertEquals(200, arc[2], 1);
    assertEquals(150, arc[3], 1);
    assertEquals(100, arc[4], 1);

    // two straight runs meeting at index 3
    Odcinki.podziel(new int[] {0, 10, 20, 30, 40, 50, 60, 70}, new int[] {0, 0, 0, 0, 10, 20, 30, 40});
    assertEquals(2, Odcinki.marks[Odcinki.marks.length - 1]);
    assertEquals(3, Odcinki.marks[1]);
    assertEquals(6, Odcinki.marks[2]);
  }
}
