/*
 * Builds the chart settings panel from absolutely positioned labels, combos and text fields for
 * axis type, plot size, tick spacing, number size, margins and font. readInput copies the current
 * choices into static fields of InputData and PlotData. getFieldsStrings and putFieldsStrings turn
 * the twelve settings into one pipe-separated line and back, and the save and load actions use
 * that line. The ticks combo switches whether the four tick fields can be edited, and the margin
 * combos push doubled values into InputData as soon as they fire. The number-size combo is static,
 * so setFontSizeFromChart acts on the panel built last.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class PanelS extends JPanel {
  JLabel Lfont, Laxistype, Lticks, LprimaryX, LprimaryY, LmarginX, LmarginY, LsecondaryX, LsecondaryY, Lplotsize, Lwidth, Lheight, LfontSize, Lfunctionplot, Lbarplot, Ldataplot;
  JComboBox ticks;
  JTextField TprimaryX, TprimaryY, TsecondaryX, TsecondaryY, Twidth, Theight;
  /**
   * Static, so each new PanelS replaces it, and readInput and setFontSizeFromChart on any panel
   * see the newest panel's combo.
   */
  static JComboBox TfontSize;
  JComboBox axistype;
  JButton BsaveSet, BloadSet;
  JComboBox marginX, marginY;
  JComboBox fonttype;
  String[] fnames = {"Margin X", "Margin Y", "Center", "Y-left,X-down", "Bound", "auto", "custom", "Number's size", "Axis Type:", "Plot size:", "width", "height", "Ticks:", "primary X", "primary Y", "secondary X", "secondary Y"};

  public PanelS() {
    setLayout(null);

    TprimaryX = new JTextField();
    TprimaryY = new JTextField();
    TsecondaryX = new JTextField();
    TsecondaryY = new JTextField();
    Twidth = new JTextField();
    Theight = new JTextField();
    LmarginX = new JLabel("Margin X");
    LmarginY = new JLabel("Margin Y");

    marginX = new JComboBox<String>();
    marginY = new JComboBox<String>();
    // Five choices each: Margin X runs from 60 to 300 in steps of 60, and Margin Y from 40 to 200
    // in steps of 40. All items are digit strings, so Parser.toInt on them succeeds.
    for (int i = 0; i < 5; i++) {
      marginX.addItem(String.valueOf((i + 1) * 60));
      marginY.addItem(String.valueOf((i + 1) * 40));
    }

    fonttype = new JComboBox<String>();
    fonttype.addItem("Verdana");
    fonttype.addItem("Maiandra GD");
    fonttype.addItem("Times New Roman");
    fonttype.addItem("Bookman Old Style");
    fonttype.addItem("Arial");
    fonttype.addItem("Arial Narrow");
    fonttype.addItem("Courier New");

    axistype = new JComboBox<String>();
    axistype.addItem("Center");
    axistype.addItem("Y-left,X-down");
    axistype.addItem("Bound");
    axistype.setSelectedIndex(0);

    ticks = new JComboBox<String>();
    ticks.addItem("auto");
    ticks.addItem("custom");

    TprimaryX.setEditable(false);
    TprimaryY.setEditable(false);
    TsecondaryX.setEditable(false);
    TsecondaryY.setEditable(false);

    LfontSize = new JLabel("Numbers size");
    TfontSize = new JComboBox<String>();
    // The step is a quarter of the current size, rounded down, giving 13 items: 8, 10, 12, 15, 18,
    // 22, 27, 33, 41, 51, 63, 78, 97. The step stays positive only because the start is at least
    // 4.
    for (int i = 8; i < 100; i += i / 4) {
      TfontSize.addItem(String.valueOf(i));
    }

    // Sets InputData.CountTicks and the editability of all four tick fields together. readInput
    // goes by the selected text, not by editability.
    ticks.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (ticks.getSelectedItem().equals("auto")) {
            InputData.CountTicks = true;
            TprimaryX.setEditable(false);
            TprimaryY.setEditable(false);
            TsecondaryX.setEditable(false);
            TsecondaryY.setEditable(false);
          } else {
            InputData.CountTicks = false;
            TprimaryX.setEditable(true);
            TprimaryY.setEditable(true);
            TsecondaryX.setEditable(true);
            TsecondaryY.setEditable(true);
          }
        }
      });

    // absolute layout: each row sits fieldheight below the previous one
    int fieldheight = 20, axiswidth = 150, firstwidth = 20, firstheight = 10, textwidth = 100, axisheight = 30;
    int X = firstwidth, Y = firstheight;
    
    Laxistype = new JLabel("Axis Type:");
    Laxistype.setBounds(X, Y, textwidth + textwidth/2, fieldheight);
    // The offset firstheight + axisheight + 10 = 50 puts the combo at x = 70, one row down at y =
    // 30, and 130 wide.
    axistype.setBounds(X + (firstheight + axisheight + 10), Y + fieldheight, textwidth + axisheight, fieldheight);
    X = textwidth + axiswidth;
    Y = firstheight;

    Lplotsize = new JLabel("Chart size:");
    Lplotsize.setBounds(X, Y, textwidth + textwidth/2, fieldheight);
    Lwidth = new JLabel("width");
    X += fieldheight;
    Y += fieldheight;
    Lwidth.setBounds(X, Y, textwidth + textwidth/2, fieldheight);
    // Field x = 270 + 100 - 20 = 350, so the width and height fields line up at x = 350, 60 wide,
    // on rows y = 30 and y = 50.
    Twidth.setBounds(X + (textwidth/2 + textwidth/2) - fieldheight, Y, textwidth/2 + 10, fieldheight);
    X = axiswidth + textwidth + fieldheight;
    Lheight = new JLabel("height");
    Lheight.setBounds(X, Y + fieldheight, textwidth + textwidth/2, fieldheight);
    Theight.setBounds(X + (textwidth/2 + textwidth/2) - fieldheight, Y + fieldheight, textwidth/2 + 10, fieldheight);
    X = firstwidth;

    // Y was 30, so the ticks block begins at y = 70 in the left column.
    Y += 2*fieldheight;

    Lticks = new JLabel("Ticks:");
    Lticks.setBounds(X, Y, textwidth/2, fieldheight);
    ticks.setBounds(X + textwidth/2, Y + fieldheight, textwidth + axisheight, fieldheight);

    X += firstheight;
    LprimaryX = new JLabel("primary X");
    LprimaryX.setBounds(X, Y+2*fieldheight, textwidth+textwidth/2, fieldheight);
    // Tick rows are drawn two rows below Y, and Y starts at 70 and steps by 20, so they land at y
    // = 110, 130, 150 and 170, with labels at x = 30 and fields at x = 130.
    TprimaryX.setBounds(X+textwidth, Y+2*fieldheight, textwidth/2+firstwidth, fieldheight);  

    Y += fieldheight;
    LprimaryY = new JLabel("primary Y");
    LprimaryY.setBounds(X, Y+2*fieldheight, textwidth+textwidth/2, fieldheight);
    TprimaryY.setBounds(X+textwidth, Y+2*fieldheight, textwidth/2+firstwidth, fieldheight);

    Y+=fieldheight;
    LsecondaryX = new JLabel("secondary X");
    LsecondaryX.setBounds(X, Y+2*fieldheight, textwidth+textwidth/2, fieldheight);
    TsecondaryX.setBounds(X+textwidth, Y+2*fieldheight, textwidth/2+firstwidth, fieldheight);

    Y+=fieldheight;
    LsecondaryY = new JLabel("secondary Y");
    LsecondaryY.setBounds(X, Y+2*fieldheight, textwidth+textwidth/2, fieldheight);
    TsecondaryY.setBounds(X+textwidth, Y+2*fieldheight, textwidth/2+firstwidth, fieldheight);
    
    X = axiswidth + textwidth;
    // The right column below plot size holds number size, Margin X, Margin Y and Font at y = 90,
    // 110, 130 and 150, starting at x = 250, with their combos at x = 350.
    Y = firstheight + 4*fieldheight;

    LfontSize.setBounds(X, Y, textwidth + axisheight, fieldheight);
    TfontSize.setBounds(X + (textwidth + firstheight - 10), Y, textwidth/2 + 10, fieldheight);
    
    Y += fieldheight;
    LmarginX.setBounds(X, Y, textwidth + axisheight, fieldheight);
    marginX.setBounds(X + (textwidth + firstheight - 10), Y, textwidth/2 + 10, fieldheight);

    Y += fieldheight;
    LmarginY.setBounds(X, Y, textwidth + axisheight, fieldheight);
    marginY.setBounds(X + (textwidth + firstheight - 10), Y, textwidth/2 + 10, fieldheight);

    Y += fieldheight;
    Lfont = new JLabel("Font");
    Lfont.setBounds(X, Y, textwidth/2, fieldheight);
    // The font combo uses a 50 offset instead, sitting at x = 300, and is 110 wide.
    fonttype.setBounds(X + (textwidth/2 + firstheight - 10), Y, textwidth + 10, fieldheight);

    // Save and load buttons share one row at y = 210, below the last tick row.
    BsaveSet = new JButton("Save settings");
    BloadSet = new JButton("Load settings");
    X = firstwidth;
    Y = firstheight + 10*fieldheight;
    BsaveSet.setBounds(X, Y, 2*textwidth - firstwidth, fieldheight);
    BloadSet.setBounds(X + 2*textwidth + firstheight, Y, 2*textwidth - firstwidth, fieldheight);

    add(ticks);
    add(Lfont);
    add(fonttype);
    add(Laxistype);
    add(Lticks);
    add(LprimaryX);
    add(LprimaryY);
    add(LmarginX);
    add(LmarginY);
    add(marginX);
    add(marginY);
    add(LsecondaryX);
    add(LsecondaryY);
    add(Lplotsize);
    add(Lwidth);
    add(Lheight);
    add(LfontSize);
    add(TfontSize);
    add(TprimaryX);
    add(TprimaryY);
    add(TsecondaryX);
    add(TsecondaryY);
    add(Twidth);
    add(Theight);
    add(axistype);
    add(BsaveSet);
    add(BloadSet);

    // The margin listeners are attached after their items were added, so filling the combos does
    // not touch InputData. Later selections do, including those made by putFieldsStrings.
    BsaveSet.addActionListener(new SaveSettingsAction(this));
    BloadSet.addActionListener(new LoadSettingsAction(this));
    marginX.addActionListener(new MarginXListener(this));
    marginY.addActionListener(new MarginYListener(this));

    // Default custom ticks and an 800 x 600 plot size reach InputData only through readInput.
    TprimaryX.setText("1");
    TprimaryY.setText("1");

    TsecondaryX.setText("0.20");
    TsecondaryY.setText("0.20");

    Twidth.setText("800");
    Theight.setText("600");
  }

  /**
   * Margins and tick mode are also pushed on change, but plot size, tick values, number size, axis
   * type and font reach InputData and PlotData only here.
   */
  public void readInput() {
    // Auto mode passes four zeros whatever the fields hold. Custom mode passes the raw texts
    // unparsed, e.g. "1" and "0.20" by default.
    if (!ticks.getSelectedItem().equals("auto")) {
      InputData.setTicks(	TprimaryX.getText(), 
               TprimaryY.getText(),
               TsecondaryX.getText(),
               TsecondaryY.getText());
    } else
      InputData.setTicks("0","0","0","0");

    InputData.setPlotSize(	Twidth.getText(),
              Theight.getText());

    InputData.NumberFontSize = (String) TfontSize.getSelectedItem();

    // Codes are 1 for Center, 3 for Bound and 2 for anything else, which is the combo index plus
    // one.
    if (axistype.getSelectedItem().equals("Center"))		
      InputData.axisType = 1; 
    else if (axistype.getSelectedItem().equals("Bound"))
      InputData.axisType = 3;
    else 
      InputData.axisType = 2;

    PlotData.FontType = (String) fonttype.getSelectedItem();
    // Same doubling as the margin listeners, so a selected 60 gives marginX 120 even if no event
    // fired.
    InputData.marginX = 2*Parser.toInt((String)marginX.getSelectedItem(), "");
    InputData.marginY = 2*Parser.toInt((String)marginY.getSelectedItem(), "");
  }

  /**
   * Joins the twelve settings with "|" in the order putFieldsStrings reads them. The defaults give
   * Center|auto|1|1|0.20|0.20|800|600|8|Verdana|60|40.
   */
  public String getFieldsStrings() {
    String res;
    res = "";
    res += axistype.getSelectedItem()+"|";
    res += ticks.getSelectedItem()+"|";
    res += TprimaryX.getText()+"|";
    res += TprimaryY.getText()+"|";
    res += TsecondaryX.getText()+"|";
    res += TsecondaryY.getText()+"|";
    res += Twidth.getText()+"|";
    res += Theight.getText()+"|";
    res += TfontSize.getSelectedItem()+"|";
    res += fonttype.getSelectedItem()+"|";
    res += marginX.getSelectedItem()+"|";
    res += marginY.getSelectedItem();
    return res;
  }

  /**
   * Returns false and changes nothing unless the line has exactly 12 tokens.
   */
  public boolean putFieldsStrings(String str) {
    int i;
    // StringTokenizer skips empty tokens, so a blank text field leaves 11 tokens and the line is
    // rejected, and a "|" typed into a field adds one.
    StringTokenizer ST = new StringTokenizer(str, "|");
    if (ST.countTokens() != 12)
      return false;

    // Unknown axis text falls back to index 1, Y-left,X-down.
    String t = ST.nextToken();
    if (t.equals("Center")) 
      axistype.setSelectedIndex(0);
    else if (t.equals("Bound"))
      axistype.setSelectedIndex(2);
    else axistype.setSelectedIndex(1);

    // Any value other than auto selects custom. Selecting an index fires the ticks listener, so
    // CountTicks and field editability follow the loaded mode.
    t = ST.nextToken();
    if (t.equals("auto"))
      ticks.setSelectedIndex(0);
    else
      ticks.setSelectedIndex(1);

    // Text fields take tokens as they are, with no numeric check.
    TprimaryX.setText(ST.nextToken()); 
    TprimaryY.setText(ST.nextToken());
    TsecondaryX.setText(ST.nextToken());	
    TsecondaryY.setText(ST.nextToken());	
    Twidth.setText(ST.nextToken());     	
    Theight.setText(ST.nextToken());	
    // For the four combos, a token matching no item leaves the current choice unchanged and the
    // method still returns true. Margin matches fire MarginXListener and MarginYListener, which
    // update InputData.
    t = ST.nextToken(); 
    for (i = 0; i < TfontSize.getItemCount(); i++)
      if (TfontSize.getItemAt(i).equals(t)) {
        TfontSize.setSelectedIndex(i);
        break;
      }

    t = ST.nextToken();
    for (i = 0; i < fonttype.getItemCount(); i++)
      if (fonttype.getItemAt(i).equals(t)) {
        fonttype.setSelectedIndex(i);
        break;
      }

    t = ST.nextToken();
    for (i = 0; i < marginX.getItemCount(); i++)
      if (marginX.getItemAt(i).equals(t)) {
        marginX.setSelectedIndex(i);
        break;
      }

    t = ST.nextToken();
    for (i = 0; i < marginY.getItemCount(); i++)
      if (marginY.getItemAt(i).equals(t)) {
        marginY.setSelectedIndex(i);
        break;
      }
    return true;
  }

  public void setExample() {
    // The result is ignored; a malformed example leaves the panel unchanged. trim drops the "\n"
    // LoadExample puts after the last field, so margin Y matches its item.
    putFieldsStrings((new SaveLoad(".settings")).LoadExample("demo.settings").trim());
  }

  /**
   * Selects the item equal to o, e.g. the string "15". A value not among the items, such as "14"
   * or an Integer, changes nothing.
   */
  public static void setFontSizeFromChart(Object o) {
    for (int i = 0; i < TfontSize.getItemCount(); i++)
      if (TfontSize.getItemAt(i).equals(o)) {
        TfontSize.setSelectedIndex(i);
        break;
      }
  }

}
