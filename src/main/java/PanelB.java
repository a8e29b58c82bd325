/*
 * Swing tab for bar-chart input: data text, an auto or custom axis range, the number of bars, a
 * Raw/Processed data type and two overlay checkboxes. readInput copies these into the static
 * fields of InputData. MainFrame.plotBar reads funPlot and dataPlot directly to decide which other
 * panels to read. getFieldsStrings and putFieldsStrings turn the same state into one '|'-separated
 * string and back, for MainFrame's settings save and restore. Components use absolute bounds
 * because the layout manager is null.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class PanelB extends JPanel
{ JTextArea jta;
  JScrollPane jsp;
  JLabel LData, Lxrange, Lyrange, LinsertDplot, LinsertFplot, LdataType, LbarNum;
  JComboBox dataType, rangeType;
  JCheckBox insertFplot, insertDplot;
  JTextField Txrange1, Txrange2, Tyrange1, Tyrange2, TbarNum;
  JButton BreadData, BsaveData, Bplot;

  /**
   * Overlay flags flipped by the checkbox listeners. They match the checkboxes only because both
   * start false and are always set together elsewhere.
   */
  public boolean funPlot;
  public boolean dataPlot;
  /**
   * True while "Auto range" is selected. It is passed to InputData as CountRange.
   */
  public boolean CountRanges;

  /**
   * 0 for Raw, 1 for Processed. Kept in step with the combo box by setDataType.
   */
  private int DataType = 0;
   
  private final String dT1 = "Raw";
  private final String dT2 = "Processed";

  
  public PanelB()
  {  CountRanges = true;
     funPlot = false;
     dataPlot = false;
  
     setLayout(null); 
     // definiowanie komponentów
     jta = new JTextArea(10,10);
     jsp = new JScrollPane(jta);

     LData = new JLabel("Data:");
     Lxrange  = new JLabel("X range ");
     Lyrange  = new JLabel("Y range ");
     LinsertFplot = new JLabel("Insert functions chart");
     LinsertDplot = new JLabel("Insert points chart");
     LdataType = new JLabel("Data Type");
     LbarNum = new JLabel("Number of bars");
     
     dataType = new JComboBox();
     dataType.addItem(dT1);
     dataType.addItem(dT2);
     
     insertFplot = new JCheckBox();
     insertDplot = new JCheckBox();
     
     Txrange1 = new JTextField(); // lewy
     Txrange1.setToolTipText("Left border");
     Tyrange1 = new JTextField(); // dolny
     Tyrange1.setToolTipText("Bottom border");
     Txrange2 = new JTextField(); //prawy
     Txrange2.setToolTipText("Right border");
     Tyrange2 = new JTextField(); //górny
     Tyrange2.setToolTipText("Top border");

     Txrange1.setText("-8");
     Tyrange1.setText("-6");
     Txrange2.setText( "8");
     Tyrange2.setText( "6");
     
     TbarNum = new JTextField();
     TbarNum.setText("3"); 
     TbarNum.setToolTipText("Enter the number of bars");
     
     // These local buttons receive the bounds and listeners below. The same-named fields stay
     // null.
     JButton Bplot = new JButton("Draw bars");
     JButton BreadData = new JButton("Load data"); BreadData.setEnabled(true);
     JButton BsaveData = new JButton("Save data"); BsaveData.setEnabled(true);
    
     rangeType = new JComboBox();
     rangeType.addItem("Auto range");
     rangeType.addItem("Custom range");
     
  
     // The range fields start disabled to match the initial "Auto range" selection.
     Txrange1.setEnabled(false);
     Tyrange1.setEnabled(false);
     Txrange2.setEnabled(false);
     Tyrange2.setEnabled(false);
     
     // umieszczanie komponentów w oknie
     add(rangeType);
     add(jsp);
     add(LData);
     add(Lxrange);
     add(Lyrange);
     add(LinsertDplot);
     add(LinsertFplot);
     add(LdataType);
     add(LbarNum);
     add(insertDplot);
     add(insertFplot);
     add(Txrange1);
     add(Tyrange1);
     add(TbarNum);
     add(Txrange2);
     add(Tyrange2);
     add(Bplot);
     add(BreadData);
     add(BsaveData);
     add(dataType);
     
     // umieszczanie komponentów na panelu
     int Hlabel = 20;
     int Hobj   = 50;
     int Wobj   = 100;
     int Hbar   = 200;
     int space  = 10;
     int spaceH = 10;
     
     int Xcurrent = space;
     int Ycurrent = spaceH;
     
     LData.setBounds(Xcurrent,Ycurrent,2*Hbar,Hlabel);
     Ycurrent = Ycurrent + Hlabel + space;
     jsp.setBounds(Xcurrent,Ycurrent,2*Hbar,Hbar);
     Ycurrent = Ycurrent + Hbar + space;
     Lxrange.setBounds(Xcurrent,Ycurrent,Hlabel+Hobj,Hlabel);
     // The x text fields start 10 px before the 70 px label ends, and each field is 35 px wide.
     Xcurrent = Xcurrent + Hlabel+Hobj - 10;
     Txrange1.setBounds(Xcurrent,Ycurrent,(Hlabel+Hobj)/2,Hlabel);
     Xcurrent = Xcurrent + (Hlabel+Hobj)/2 + 5;
     Txrange2.setBounds(Xcurrent,Ycurrent,(Hlabel+Hobj)/2,Hlabel);
     Xcurrent = Xcurrent + (Hlabel+Hobj)/2 + space+5;
     rangeType.setBounds(Xcurrent,Ycurrent,Wobj,Hlabel);
     Xcurrent = Xcurrent + Wobj + space + 5;
     Lyrange.setBounds(Xcurrent,Ycurrent,Hlabel+Hobj,Hlabel);
     Xcurrent = Xcurrent + Hlabel+Hobj - 10;
     Tyrange1.setBounds(Xcurrent,Ycurrent,(Hlabel+Hobj)/2,Hlabel);
     Xcurrent = Xcurrent + (Hlabel+Hobj)/2 + 5;
     Tyrange2.setBounds(Xcurrent,Ycurrent,(Hlabel+Hobj)/2,Hlabel);
     Xcurrent = space;
     Ycurrent = Ycurrent + space + Hlabel;
     LbarNum.setBounds(Xcurrent,Ycurrent,Wobj,Hlabel);
     Xcurrent = Xcurrent + Hlabel + Wobj + space;
     TbarNum.setBounds(Xcurrent,Ycurrent,Hobj,Hlabel);
     Xcurrent = Xcurrent + Wobj + space - Hlabel;
     LdataType.setBounds(Xcurrent,Ycurrent,Hobj+Hlabel,Hlabel);
     Xcurrent = Xcurrent + Hobj + Hlabel + space;
     dataType.setBounds(Xcurrent,Ycurrent,Wobj,Hlabel);
     Xcurrent = space;
     Ycurrent = Ycurrent + space + Hlabel;
     LinsertDplot.setBounds(Xcurrent,Ycurrent,Wobj+Hobj,Hlabel);
     Xcurrent = Xcurrent+Hobj+Wobj+space;
     insertDplot.setBounds(Xcurrent,Ycurrent,Hlabel,Hlabel);
     Xcurrent = Xcurrent + space +Hobj;
     LinsertFplot.setBounds(Xcurrent,Ycurrent,Wobj+Hobj,Hlabel);
     insertFplot.setBounds(Xcurrent+space+Wobj+Hobj,Ycurrent,Hlabel,Hlabel);
     
     Xcurrent = space;
     Ycurrent = Ycurrent + space + Hlabel;
     Bplot.setBounds(Xcurrent,Ycurrent,2*Hbar,Hlabel);
     Ycurrent = Ycurrent + space + Hlabel;
     BreadData.setBounds(Xcurrent,Ycurrent,Hbar,Hlabel);
     BreadData.setToolTipText("Clear current data and read new");
     Xcurrent = space + Hbar;
     BsaveData.setBounds(Xcurrent,Ycurrent,Hbar,Hlabel);
     
    // dodanie słuchaczy zdarzeń
     rangeType.addActionListener(new ActionListener()
     { public void actionPerformed(ActionEvent a)
      { setRanges();
      }
     });
     
     BsaveData.addActionListener(new ActionListener()
     { public void actionPerformed(ActionEvent a)
       { SaveLoad sl = new SaveLoad(".bars");
         sl.Save(jta.getText(),"NewFile.bars");
       }
     });

     BreadData.addActionListener(new ActionListener()
     { public void actionPerformed(ActionEvent a)
       { SaveLoad sl = new SaveLoad(".bars");
         jta.setText(sl.Load(".bars"));
       }
     });

     // Settings are saved before plotting, so they persist even when the plot is aborted on bad
     // input.
     Bplot.addActionListener(new ActionListener()
     { public void actionPerformed(ActionEvent a)
       { MainFrame.saveAllCurrentSettings();
         MainFrame.plotBar();
       }
     });

     insertFplot.addActionListener(new ActionListener()
     { public void actionPerformed(ActionEvent a)
       { if (!(funPlot)) funPlot = true;
         else funPlot = false;
       }
     });

     insertDplot.addActionListener(new ActionListener()
     { public void actionPerformed(ActionEvent a)
       { if (!(dataPlot)) dataPlot = true;
         else dataPlot = false;
       }
     });

    
     dataType.addActionListener(new ActionListener()
     { public void actionPerformed(ActionEvent a)
       { setDataType();
       }
     });

  }
  
  public void readInput()
  { if (!(rangeType.getSelectedItem().equals("Auto range")))
    InputData.setRange(Txrange1.getText()+","+Txrange2.getText(),Tyrange1.getText()+","+Tyrange2.getText());
    else InputData.setRange("0,0","0,0");
    InputData.dataString = jta.getText();
    InputData.DataType = DataType;
    // The text is passed on even when the field is disabled for Processed data.
    InputData.setBarNum(TbarNum.getText());
    InputData.CountRange = CountRanges;
  }
  public String getFieldsStrings()
  { String tab
      = rangeType.getSelectedItem()
      + "|"      + Txrange1.getText()
      + "," + Txrange2.getText()
      + "|"        + Tyrange1.getText()
      + ","   + Tyrange2.getText()
      + "|"        + TbarNum.getText()
      + "|"          + dataType.getSelectedItem()
      + "|"       + String.valueOf(funPlot)
      + "|"      + String.valueOf(dataPlot);
      return tab;
   }
  public boolean putFieldsStrings(String s)
  { StringTokenizer st = new StringTokenizer(s,"|");
    // StringTokenizer skips empty tokens, so an empty text field yields fewer than seven tokens
    // and is rejected. A false return after this point leaves the fields applied so far in place.
    if (st.countTokens()!=7) return false;
    if (st.nextToken().equals("Auto range"))
    rangeType.setSelectedIndex(0);
    else rangeType.setSelectedIndex(1);
    // Called explicitly so CountRanges and the enabled state follow the restored selection.
    setRanges();
    StringTokenizer st_x = new StringTokenizer(st.nextToken(),",");
    if (st_x.countTokens()!=2) return false;
    Txrange1.setText(st_x.nextToken());
    Txrange2.setText(st_x.nextToken());
    StringTokenizer st_y = new StringTokenizer(st.nextToken(),",");
    if (st_y.countTokens()!=2) return false;
    Tyrange1.setText(st_y.nextToken());
    Tyrange2.setText(st_y.nextToken());
    TbarNum.setText(st.nextToken());
    // Anything other than "Raw" selects Processed.
    if (st.nextToken().equals("Raw"))
    dataType.setSelectedIndex(0);
    else dataType.setSelectedIndex(1);

    setDataType();
    // Boolean.valueOf gives false for any text other than "true", ignoring case.
    funPlot = Boolean.valueOf(st.nextToken());
    dataPlot = Boolean.valueOf(st.nextToken());
    // The checkboxes are set to match, which keeps the toggle listeners in sync.
    insertFplot.setSelected(funPlot);
    insertDplot.setSelected(dataPlot);
    return true;
  }
  
  private void setRanges()
  { if (rangeType.getSelectedItem().equals("Auto range"))
    { CountRanges = true;
      Txrange1.setEnabled(false);
      Tyrange1.setEnabled(false);
      Txrange2.setEnabled(false);
      Tyrange2.setEnabled(false);
    }
    else
    { CountRanges = false;
      Txrange1.setEnabled(true);
      Tyrange1.setEnabled(true);
      Txrange2.setEnabled(true);
      Tyrange2.setEnabled(true);
    }
  }
  
  private void setDataType()
  { if (dataType.getSelectedItem().equals(dT1))
    { DataType = 0;
      // The bar count can be edited only for Raw data.
      TbarNum.setEnabled(true);
    }
    else
    { DataType = 1;
      TbarNum.setEnabled(false);
    }
  }
  
  public void setExample()
  { SaveLoad sl = new SaveLoad(".bars");
    String example = sl.LoadExample("demo.bars");
    jta.setText(example);
    Txrange1.setEnabled(false);
    Tyrange1.setEnabled(false);
    Txrange2.setEnabled(false);
    Tyrange2.setEnabled(false);
    dataType.setSelectedIndex(0); // Raw
    rangeType.setSelectedIndex(0); // automatic range
    insertFplot.setSelected(false);
    funPlot = false;
    dataPlot = false;
    insertDplot.setSelected(false);
    TbarNum.setText("10");
  }
}
