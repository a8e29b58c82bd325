/*
 * Evaluates formula strings with Rekurencja.Rek over x = 0, 1, 2. It checks operator precedence,
 * grouping, named functions and constants, and that every bad formula sets errorLine.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RekurencjaTest {
  /** The formula at x = 0, 1, 2. */
  static double[] at012(String f) {
    // errorLine is static and is set only on failure, so it is reset to -1 before each call. The
    // last argument of Rek is the line number that gets reported.
    Rekurencja.errorLine = -1;
    double[] r = Rekurencja.Rek(f, 0, 2, 1, 1);
    assertEquals(-1, Rekurencja.errorLine, f);
    return r;
  }

  static double value(String f) {
    return at012(f)[1];
  }

  @Test
  void operatorsFollowTheirOrderAndBracketsGroup() {
    assertEquals(14, value("2+3*4"));
    // Subtraction and division chain left to right, but 2^3^2 is 2^9 = 512, so powers group from
    // the right.
    assertEquals(5, value("10-2-3"));
    assertEquals(8, value("8/2*2"));
    assertEquals(18, value("2*3^2"));
    assertEquals(512, value("2^3^2"));
    assertEquals(8, value("[2+{3*(1+1)}]"));
    assertEquals(20, value("((2+3))*4"));
    assertArrayEquals(new double[] {2, 1, 0}, at012("-x+2"));
    assertArrayEquals(new double[] {-1, 0, 3}, at012("(x+1)*(x-1)"));
    assertArrayEquals(new double[] {0, 1, 2}, at012("x"));
  }

  @Test
  void namedFunctionsAndConstants() {
    assertEquals(1, value("sin(pi/2)"), 1e-12);
    assertEquals(1, value("ln(e)"), 1e-12);
    assertEquals(3, value("log(2,8)"), 1e-12);
    assertEquals(-2, value("r(3,-8)"), 1e-12);
    assertEquals(3, value("abs(0-3)"));
    assertEquals(Math.E, value("exp(x)"), 1e-12);
    assertEquals(Math.cosh(1), value("cosh(x)"), 1e-12);
    assertEquals(Math.log(1 + Math.sqrt(2)), value("asinh(x)"), 1e-12);
    assertEquals(Math.PI / 4, value("atan(x)"), 1e-12);
    assertEquals(Math.PI / 4, value("acot(x)"), 1e-12);
    // acos outside [-1, 1] is expected to give positive infinity rather than NaN.
    assertEquals(Double.POSITIVE_INFINITY, value("acos(2)"));
    double[] root = at012("r(2,x)");
    assertEquals(0, root[0]);
    assertEquals(Math.sqrt(2), root[2], 1e-12);
  }

  @Test
  void badFormulasSetTheirLine() {
    for (String f : new String[] {"log(1,x)", "r(2.5,x)", "log(2,x,3)", "log(b,x)", "(x+1", "x+1)",
                                  "foo(x)", "*x", "x^", "sin(x", "x+", "-", "x--1", "()", "sin()"}) {
      Rekurencja.errorLine = -1;
      Rekurencja.Rek(f, 0, 2, 1, 7);
      assertEquals(7, Rekurencja.errorLine, f);
    }
  }
}
