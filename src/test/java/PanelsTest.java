/*
 * Round-trips each tab's settings string. putFieldsStrings fills the fields and returns false on a
 * malformed string, and getFieldsStrings gives the same string back.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PanelsTest extends UiTest {
  @Test
  void fieldStringsComeBackAndMalformedOnesAreRefused() {
    MainFrame mf = new MainFrame();
    assertTrue(mf.pf.putFieldsStrings(" -1,2 -3,4 "));
    assertEquals(" -1,2 -3,4 ", mf.pf.getFieldsStrings());
    // A single range pair instead of two is refused.
    assertFalse(mf.pf.putFieldsStrings(" -1,2 "));

    String points = "Custom range|-1,1|-2,2|10|Only Y|true|true";
    assertTrue(mf.pd.putFieldsStrings(points));
    assertEquals(points, mf.pd.getFieldsStrings());
    assertTrue(mf.pd.Txrange1.isEnabled());
    // readInput carries the fields into InputData: Only Y becomes DevType 2, and the custom range
    // turns CountRange off.
    mf.pd.readInput();
    assertEquals(2, InputData.DevType);
    assertEquals(10, InputData.MarkerSize);
    assertFalse(InputData.CountRange);
    // Six parts instead of seven are refused.
    assertFalse(mf.pd.putFieldsStrings("Auto range|-1,1|-2,2|10|No|true"));

    String bars = "Custom range|-1,1|-2,2|7|Processed|true|false";
    assertTrue(mf.pb.putFieldsStrings(bars));
    assertEquals(bars, mf.pb.getFieldsStrings());
    assertFalse(mf.pb.TbarNum.isEnabled());
    // An X range holding one number with no comma is refused.
    assertFalse(mf.pb.putFieldsStrings("Auto range|1|-2,2|7|Raw|true|false"));

    PanelS ps = field(MainFrame.class, "ps");
    String general = "Bound|custom|2|3|0.5|1|640|480|15|Courier New|180|120";
    assertTrue(ps.putFieldsStrings(general));
    assertEquals(general, ps.getFieldsStrings());
    // The empty third field makes the whole string refused, and the earlier values stay in place.
    assertFalse(ps.putFieldsStrings("Center|auto||1|0.2|0.2|800|600|12|Verdana|60|40"));
    assertEquals(general, ps.getFieldsStrings());

    mf.pl.putFieldsStrings("ON");
    assertEquals("ON", mf.pl.getFieldsStrings());
    assertTrue(InputData.LabelsOn);
    // Only the exact text "ON" switches labels on; lower case reads as OFF.
    mf.pl.putFieldsStrings("on");
    assertEquals("OFF", mf.pl.getFieldsStrings());
    assertFalse(InputData.LabelsOn);
  }
}
