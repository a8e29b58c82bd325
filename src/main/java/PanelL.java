import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Text-labels tab. Labels reach the plot only while setTextDraw is "ON".
 */
class PanelL extends JPanel {			//Klasa PanelL

    JLabel Lpanelname;                          // name of panel
    JLabel LsetTextDraw;                        // set Txt Draw option
    /**
     * Public static, so other classes can read or switch the draw option directly.
     */
    public static JComboBox setTextDraw;         // combo box of text draw options
    
    JButton Bload;				//button for loading labels
    JButton Bsave;				//button for saving labels
    
    /**
     * Static for the static readInput. The last constructed panel's area is the one read.
     */
    private static JTextArea Labels;		//text area for labels
    JScrollPane sp;				//ScrollPane for text area
	
    
    public PanelL() {			//constructor

   setLayout(null); 									//layout of components
  	
   Labels = new JTextArea(2, 10);		//labels text area - as many labels as neccessary
   Labels.setEnabled(true);
   sp = new JScrollPane(Labels);
   
   Bload = new JButton("Load labels");
   Bsave = new JButton("Save labels");

   final int Htext = 20;			//height of field
   final int Wtext = 100;			//width of field		
   final int posX  = 10;			//x position of first field
   final int posY  = 10;			//y position of first field 
   final int space = 30; 			//space between components
   final int Wlabel = 70;			//width of label input

   //labels
   Lpanelname = new JLabel("Text to draw:");
   LsetTextDraw = new JLabel("Set text draw ");
   
   setTextDraw = new JComboBox();
   setTextDraw.addItem("OFF");
   setTextDraw.addItem("ON");
   
	Lpanelname.setBounds(posX, posY, (Wtext*3)/2, Htext);
	sp.setBounds(posX, posY + space, Wtext*4, 10*Htext);
	// 10*20 + 30 + 20 = 250, just below the 200 px text area that starts at y=40. The buttons are
	// one row lower, at 280.
	LsetTextDraw.setBounds(posX, 10*Htext + space + Htext, Wtext, Htext);
	setTextDraw.setBounds(posX + Wtext, 10*Htext + space + Htext, Wtext, Htext);	
	Bload.setBounds(posX, 10*Htext + 2*space + Htext, 2*Wtext, Htext);
	Bsave.setBounds(posX + 2*Wtext, 10*Htext + 2*space +  Htext, 2*Wtext, Htext);
	 			
   //draw components
   add(Bload);
   add(Bsave);
	add(Lpanelname);
	add(LsetTextDraw);
	 
   add(sp);
   add(setTextDraw);

   Bload.setEnabled(true);
   Bsave.setEnabled(true);

   Bsave.addActionListener(
				                new ActionListener() {
    																public void actionPerformed(ActionEvent e) {
																		SaveLoad save = new SaveLoad(".labels");
																		save.Save(Labels.getText(), "NewFile.labels");	}
												 }
		         );
   
   Bload.addActionListener(
				                 new ActionListener() {
   																public void actionPerformed(ActionEvent e) {
																		SaveLoad load = new SaveLoad(".labels");
																		// A newline separator is added only when text
																		// already exists.
																		if(Labels.getText().length() > 0) Labels.append("\n");
   																	Labels.append(load.Load(".labels"));		}
  				  						 }
		        );
  }

  public static void readInput() {
  		
  	  // When OFF, only LabelsOn changes. Labels sent earlier stay in InputData.
  	  if(setTextDraw.getSelectedItem().equals("ON")) {
  			InputData.setLabels(Labels.getText());
  	  		InputData.LabelsOn = true;
  	  		}
  	  else InputData.LabelsOn = false;
   }

  public String getFieldsStrings() {
	 return (String)setTextDraw.getSelectedItem();
  }
  
  public void putFieldsStrings(String line) {
  	  // Any value but "ON" turns drawing off. Unlike readInput's caller, this writes InputData at
  	  // once.
  	  if(line.equals("ON")) {
  	  		setTextDraw.setSelectedIndex(1);
  			InputData.setLabels(Labels.getText());
  	  		InputData.LabelsOn = true;
  	  		}
  	  else {
  	  		setTextDraw.setSelectedIndex(0);
  	  		InputData.LabelsOn = false;
  	  		}   	  
  }
 
  public void setExample() {
  		// Fills the area with one example entry and turns drawing on.
  		String tmp = "Title;330 20;20\n";
        Labels.setText(tmp);
        setTextDraw.setSelectedIndex(1);
  }
  
  public void resetExample() {
  		// Switches drawing off but leaves the example text in the area.
  		setTextDraw.setSelectedIndex(0);
  }
}
