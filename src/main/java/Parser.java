/**
 * Converts strings to int or double, returning 0 after creating an ErrorMsg with msg on a
 * NumberFormatException; static EO shows whether the latest call failed.
 */
class Parser {
  public static boolean EO;

  public static int toInt(String str, String msg) {
    int res = 0;
    EO = false;
    try {
      res = Integer.parseInt(str);
    } catch (NumberFormatException e) {
      new ErrorMsg(msg);
      EO = true;
    }
    return res;
  }

  public static double toDouble(String str, String msg) {
    EO = false;
    double res = 0;
    try {
      res = Double.parseDouble(str);
    } catch (NumberFormatException e) {
      new ErrorMsg(msg);
      EO = true;
    }
    return res;
  }

}
