import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Function-formula tab. Its range fields are separate from PanelD's.
 */
class PanelF extends JPanel {			//Klasa PanelF

    JLabel Lfodx;						// f(x)
    JButton Bload;						// button Load
    JButton Bsave;						// button Save
    JLabel Lxrange;						// help label: xrange
    JLabel Lyrange;						// help label: yrange
    /**
     * Static so the static readInput can reach them. Each new PanelF replaces them, so readInput
     * reads the most recently built panel.
     */
    private static JTextArea formula;
    JScrollPane sp;
    
    private static JTextField Txrange1;			// text field of xrange start
    private static JTextField Txrange2;                     // text field of xrange end
    private static JTextField Tyrange1;			// text field of yrange start
    private static JTextField Tyrange2;                     // text field of yrange end
    JButton rysuj;                                                  // draw button
	
    public PanelF() {                                  // constructor

   setLayout(null); 									//layout of components
  	
   formula = new JTextArea(2, 10);
   formula.setEnabled(true);
   sp = new JScrollPane(formula);
   
   rysuj = new JButton("Draw");
    		
   Txrange1 = new JTextField();
   Txrange1.setToolTipText("Left border");
   Tyrange1 = new JTextField();
   Tyrange1.setToolTipText("Bottom border");
   Txrange2 = new JTextField();
   Txrange2.setToolTipText("Right border");
   Tyrange2 = new JTextField();
   Tyrange2.setToolTipText("Top border");
        
   Lxrange = new JLabel("X range :");
   Lyrange = new JLabel("Y range :");
        
   Txrange1.setText("-8");
   Tyrange1.setText("-6");
   Txrange2.setText("8");
   Tyrange2.setText("6"); 
 
   Bload = new JButton("Load formula");
   Bsave = new JButton("Save formula");

   final int Htext = 20;			//height of field
   final int Wtext = 100;			//width of field		
   final int posX  = 10;			//x position of first field
   final int posY  = 10;			//y position of first field 
   final int space = 30; 			//space between components
   final int Wlabel = 70;			//width of label input

   Lfodx = new JLabel(" f(x) = ");
   Lfodx.setBounds(posX, (posY-Htext)+Htext, Wtext, Htext);
   // (posY-Htext)+Htext is just posY = 10. The text area sits at y=40 and is 400x200 px.
   sp.setBounds(posX, (posY-Htext)+Htext + space, Wtext*4, 10*Htext);

   //draw component which are above drawbutton
   Lxrange.setBounds(posX, (posY-Htext)+13*Htext, Wlabel, Htext);
   // The range row is at y = 10-20+260 = 250. X fields are at x=80 and 140, Y fields at 280 and
   // 340, each 50 px wide.
   Txrange1.setBounds(posX + Wlabel, (posY-Htext)+13*Htext, Wtext/2, Htext);
   Txrange2.setBounds(posX+Wlabel+Wtext/2+10, (posY-Htext)+13*Htext, Wtext/2, Htext);
   Lyrange.setBounds(posX + 2*Wtext, (posY-Htext)+13*Htext, Wlabel, Htext);
   Tyrange1.setBounds(posX+2*Wtext+Wlabel, (posY-Htext)+13*Htext, Wtext/2, Htext);
   Tyrange2.setBounds(posX+2*Wtext+Wlabel+Wtext/2+10, (posY-Htext)+13*Htext, Wtext/2, Htext);
	         
   //draw buttons
   rysuj.setBounds(posX, (posY-Htext)+13*Htext + space, 4*Wtext, Htext);
   // Draw is at y=280. Load and save are at y=310, splitting the 400 px width.
   Bload.setBounds(posX, (posY-Htext)+13*Htext + 2*space, 2*Wtext, Htext);
   Bsave.setBounds(posX + 2*Wtext, (posY-Htext)+13*Htext + 2*space, 2*Wtext, Htext);
   	
   //draw components
   add(Bload);
   add(Bsave);
   add(rysuj);
   add(sp);
   add(Lfodx);
   add(Lxrange);
   add(Lyrange);
   add(Txrange1);
   add(Tyrange1);
   add(Txrange2);
   add(Tyrange2);

   Bload.setEnabled(true);
   Bsave.setEnabled(true);
 
   //in case of pressing rysuj button - data is saved and plot is made
   rysuj.addActionListener(
						new ActionListener() {
											public void actionPerformed(ActionEvent e) {
												MainFrame.saveAllCurrentSettings();
            									MainFrame.plotFunctions();		}
										 }
	 			  );

   //in case of pressing Bsave button - data is saved to file
   Bsave.addActionListener(
				                new ActionListener() {
    																public void actionPerformed(ActionEvent e) {
																		SaveLoad save = new SaveLoad(".formula");
																		save.Save(formula.getText(), "NewFile.formula");	}
												 }
		         );
   
   //in case of pressing Bload button - data is loaded
   Bload.addActionListener(
				                 new ActionListener() {
   																public void actionPerformed(ActionEvent e) {
																		SaveLoad load = new SaveLoad(".formula");
																		// Loaded text is appended on a new line, keeping the
																		// existing formulas.
																		if(formula.getText().length() > 0) formula.append("\n");
																		formula.append(load.Load(".formula"));		}
										  		  }
		        );
  }

  //get input - data from text field
  public static void readInput() {
			// No auto option here. The fields are always sent as "X start,X end" and "Y start,Y
			// end".
			InputData.setRange(""+Txrange1.getText()+","+Txrange2.getText(),
								""+Tyrange1.getText()+","+Tyrange2.getText());
			InputData.setFormula(formula.getText());		
  }

  //take actual fields text - needed for saving it to file
  public String getFieldsStrings() {
	 // Space-separated, for example " -8,8 -6,6 ". The tokenizer ignores the outer spaces.
	 return (" " + Txrange1.getText() + "," + Txrange2.getText()+" "
     	+ Tyrange1.getText() + ","+ Tyrange2.getText() + " ");
  }
  
  //load data from file and set correct data to proper text fields
  public boolean putFieldsStrings(String line) {
     // A space or an empty value in any range field changes the token counts and causes a false
     // return.
     StringTokenizer st = new StringTokenizer( line, " ");
     String tmp;
	  //ranges
	  if (st.countTokens() != 2) return false;
	  
     // The X pair is applied before the Y pair is checked, so a false return can leave X updated.
     StringTokenizer stTmp = new StringTokenizer(st.nextToken(),",");
     if(stTmp.countTokens() != 2) return false;
     tmp = stTmp.nextToken(); Txrange1.setText(tmp);
     tmp = stTmp.nextToken(); Txrange2.setText(tmp);
     
     stTmp = new StringTokenizer(st.nextToken(),",");
     if(stTmp.countTokens() != 2) return false;
     tmp = stTmp.nextToken(); Tyrange1.setText(tmp);
     tmp = stTmp.nextToken(); Tyrange2.setText(tmp);   

     return true;
  }
 
  //set example values - used while help is opened
  public void setExample() {
  	  	String ex;
  		SaveLoad save = new SaveLoad(".formula");
  		ex = save.LoadExample("demo.formula");
      formula.setText(ex);
 	
      // The same defaults as in the constructor.
      Txrange1.setText("-8");
      Tyrange1.setText("-6");
      Txrange2.setText("8");
      Tyrange2.setText("6"); 
  } 
}
