/*
 * Builds a Swing form, placed with absolute pixel bounds, where the user types point data in
 * columns, picks axis ranges, marker size, deviation type and two options, and loads or saves the
 * point text through SaveLoad. Widget listeners keep the private fields MarkerSize, DevType,
 * CountRanges, funPlot and linkPoints in step with the widgets. readInput copies those fields and
 * the text into static fields of InputData and PlotData. getFieldsStrings and putFieldsStrings
 * turn the settings into a seven-part '|'-separated string and back, so both must keep the same
 * field order.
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

//Panel with points data fields
class PanelD extends JPanel {

   //Text input elements
   JTextArea jta;
   JScrollPane jsp;

   //Labels
   JLabel LData;				//help label: Data
   JLabel Ldesc;
   JLabel Lxrange;				//help label: xrange
   JLabel Lyrange;				//help label: yrange
		 
   JLabel LmarkerSize;
   JLabel LinsertFplot;
   JLabel LconnectPoints;

   JLabel Ldevs;
   JComboBox markerSize;
   JComboBox devs;    
   JComboBox rangeType;
   
   //Check boxes
   JCheckBox insertFplot;
   JCheckBox connectPoints;

   //Texts fields
   JTextField Txrange1;			//text field of xrange start
   JTextField Txrange2;			//text field of xrange end
   JTextField Tyrange1;			//text field of yrange start
   JTextField Tyrange2;			//text field of yrange end

   //Buttons
   JButton BreadData;			//button for reading data	
   JButton BsaveData;			//button for saving data
   JButton Bplot;				//button for plotting data
	
   public boolean funPlot;
   
   public boolean CountRanges;
   public boolean linkPoints;
   
   /**
    * Pixel size parsed from the selected markerSize item; it starts at 4, the first item, so it
    * matches the default selection before any event fires.
    */
   private int MarkerSize;
   /**
    * 0 none, 1 X only, 2 Y only, 3 both; the same number indexes desc, and it follows the order of
    * the devs items.
    */
   private int DevType;
	
   /**
    * One column layout per deviation type, indexed by DevType and shown in Ldesc so the user sees
    * the column order the data must follow.
    */
   final String[] desc = {"1{ [X]   [Y] }   2{ [X]   [Y] }   ...   n{ [X]   [Y] }",
               			  "1{ [X]   [dX]   [Y] }   2{ [X]   [dX]   [Y] }   ...   n{ [X]   [dX]   [Y] }",
               			  "1{ [X]   [Y]   [dY] }   2{ [X]   [Y]   [dY] }   ...   n{ [X]   [Y]   [dY] }",
               			  "1{ [X]  [dX]  [Y]  [dY] }   2{ [X]  [dX]  [Y]  [dY] } ... n{ [X]  [dX]  [Y]  [dY] }"};
	
   //constructor
   public PanelD() {
	MarkerSize = 4;	// the first markerSize item
	DevType = 0;
	// True matches "Auto range" being the first rangeType item and the range fields starting
	// disabled.
	CountRanges = true;
	funPlot = false;
	linkPoints = false;
	      	
   // With no layout manager, every added component needs setBounds below, or it keeps zero size
   // and stays invisible.
   setLayout(null);  
    
   jta = new JTextArea(10,10);
   jsp = new JScrollPane(jta);
   jta.setToolTipText("Check [Help->Manual] or [Help->Example chart: points chart] to see explanation.");
   LData = new JLabel("Points parameters (in columns number means data set):");
   Ldesc = new JLabel(desc[0]);
   Lxrange = new JLabel("X range ");
   Lyrange = new JLabel("Y range ");
   LmarkerSize = new JLabel("Marker size");
   LinsertFplot = new JLabel("Insert functions chart");
   Ldevs =  new JLabel("Deviations");
   LconnectPoints = new JLabel("Link points");
   
   markerSize = new JComboBox();
   markerSize.setToolTipText("Choose size of points marker.");
   // Each step adds a quarter of the size, rounded down and at least 1, so the items run
   // 4,5,6,7,8,10,12,15,18,22,27,33,41,51,63,78,97,121.
   for(int size = 4; size < 150; size += size/4)
   	markerSize.addItem(String.valueOf(size));
   
	devs = new JComboBox();
   // Item order must match the DevType numbers in setDevs and the desc indices, because
   // putFieldsStrings passes the matched index straight to changeDesc.
   devs.addItem("No");
   devs.addItem("Only X");
   devs.addItem("Only Y");
   devs.addItem("X & Y");
   devs.setToolTipText("Choose deviation type according to entered data");
   
   insertFplot = new JCheckBox();
   connectPoints = new JCheckBox();

   Txrange1 = new JTextField();
   Txrange1.setToolTipText("Left border");
   Tyrange1 = new JTextField();
   Tyrange1.setToolTipText("Bottom border");
   Txrange2 = new JTextField();
   Txrange2.setToolTipText("Right border");
   Tyrange2 = new JTextField();
   Tyrange2.setToolTipText("Top border");
        
   Txrange1.setText("-8");
   Tyrange1.setText("-6");
   Txrange2.setText("8");
   Tyrange2.setText("6");

   // The buttons are locals, reachable only through the listeners attached below.
   JButton drawButton = new JButton("Draw points");
   JButton loadButton = new JButton("Load points");
   loadButton.setEnabled(true);
   JButton saveButton = new JButton("Save points");
   saveButton.setEnabled(true);
  
   rangeType = new JComboBox();
   rangeType.addItem("Auto range");
   rangeType.addItem("Custom range");
   
   // Disabled because "Auto range" is the default selection; setRanges toggles them when the range
   // type changes.
   Txrange1.setEnabled(false);
   Tyrange1.setEnabled(false);
   Txrange2.setEnabled(false);
   Tyrange2.setEnabled(false);   
      
   add(Ldesc);
   add(rangeType);
   //Texts fields
   add(jsp);
	
   add(LData);
   add(Lxrange);
   add(Lyrange);
   add(LmarkerSize);
   add(LinsertFplot);
   add(Ldevs);
   add(markerSize);
   add(insertFplot);
   
   add(Txrange1);
   add(Tyrange1);
   add(Txrange2);
   add(Tyrange2);
	
   add(drawButton);
   add(loadButton);
   add(saveButton);
  
   add(devs);
   add(LconnectPoints);
   add(connectPoints);

   //positions
   final int Htext = 20;			//height of field
   final int Wtext = 50;			//width of field
   final int Wcombo = 100;
   
   final int margin = 200;			//width of left margin
   final int xpos = 10;			//x position of first label
   final int ypos = 10;			//y position of first label
   final int Dypos = 10;			//count in pixels between 2 next rows   
   
   int yposTemp;						//temporary save of y position

   LData.setBounds(xpos, ypos, margin*2, Htext);

   // Each row sits Htext + Dypos = 30 pixels below the previous one.
   yposTemp = ypos + (Htext + Dypos);
   Ldesc.setBounds(xpos, yposTemp, margin*2, Htext);
	
   yposTemp = yposTemp + (Htext+Dypos);
   // Text area height is margin - Htext - Dypos = 170 pixels.
   jsp.setBounds(xpos, yposTemp, 2*margin, margin -Htext -Dypos);

   //set row Xrange and Yrange - labels and text fields  
   yposTemp = yposTemp + (margin - Htext);
	// The range row starts margin - Htext = 180 pixels below the text area's top, which is its
	// 170-pixel height plus a 10-pixel gap.
	Lxrange.setBounds(xpos, yposTemp, Htext + Wtext, Htext);   
   // Range fields are (Htext+Wtext)/2 = 35 pixels wide; Txrange1 sits at x=70, Txrange2 at 110,
   // rangeType at 160, Lyrange at 275, Tyrange1 at 335 and Tyrange2 at 375.
   Txrange1.setBounds(xpos + (Htext + Wtext-10), yposTemp, (Htext + Wtext) / 2, Htext);
   Txrange2.setBounds(xpos + (Htext + Wtext -10) + (Htext + Wtext) / 2 + 5, yposTemp, (Htext + Wtext) / 2, Htext);   
   rangeType.setBounds((xpos + (Htext + Wtext -10) + (Htext + Wtext) / 2 + 5) + (Htext + Wtext)/2 + Dypos + 5, yposTemp , Wcombo, Htext);
   Lyrange.setBounds(xpos + (Htext + Wtext -10) + (Htext + Wtext) / 2 + 5 + (Htext + Wtext)/2 + Dypos + 5 + Wcombo + Dypos + 5, yposTemp, Htext + Wtext, Htext);
   Tyrange1.setBounds(xpos + (Htext + Wtext -10) + (Htext + Wtext) / 2 + 5 + (Htext + Wtext)/2 + Dypos + 5 + Wcombo + Dypos + 5 + (Htext + Wtext -10), yposTemp,(Htext + Wtext) / 2, Htext);           
   Tyrange2.setBounds(xpos + (Htext + Wtext -10) + (Htext + Wtext) / 2 + 5 + (Htext + Wtext)/2 + Dypos + 5 + Wcombo + Dypos + 5 + (Htext + Wtext -10) +(Htext + Wtext) / 2 + 5, yposTemp,(Htext + Wtext) / 2, Htext);
  

   //set marker size and deviations row, then function plot and link points row
   yposTemp = yposTemp + (Dypos + Htext);
   // Placed one row (30 pixels) below the marker row, sharing that second row with the Link points
   // label and check box.
   LinsertFplot.setBounds(xpos, yposTemp + Htext + Dypos, Wcombo + Wtext, Htext);
   
   LmarkerSize.setBounds(xpos , yposTemp, Wcombo, Htext);
   
   markerSize.setBounds(xpos + (Wcombo + Dypos), yposTemp, Wtext + Htext, Htext);
   insertFplot.setBounds(xpos + (Dypos + Wcombo + Wtext), yposTemp + Htext + Dypos, Htext, Htext);
   
   Ldevs.setBounds(xpos + (Wcombo + Dypos) + (Wcombo + Dypos), yposTemp, Wtext+Htext, Htext);
   // x = 10 + 110 + 110 + 70 + 10 = 310, just right of the Deviations label.
   devs.setBounds(xpos + (Wcombo + Dypos) + (Wcombo + Dypos) + Wtext + Htext + Dypos, yposTemp, Wcombo, Htext);

   // The label starts at x=230 and its check box at 390.
   LconnectPoints.setBounds(xpos + (Dypos + Wcombo + Wtext )+Htext + Dypos + 30, yposTemp + Htext + Dypos, Wcombo + Wtext, Htext);
   connectPoints.setBounds(xpos + (Dypos + Wcombo + Wtext) + Htext + Dypos + 30 + Dypos + Wcombo + Wtext, yposTemp + Htext + Dypos, Htext, Htext);

   //set draw, load, save data buttons
   yposTemp = yposTemp + (Htext + Dypos);   
   // The draw button spans the full 400-pixel width one row below the second options row; load and
   // save share the next row at 200 pixels each.
   drawButton.setBounds(xpos, yposTemp + Htext + Dypos, 2*margin, Htext);
   loadButton.setBounds(xpos, yposTemp + 2*(Htext + Dypos), margin, Htext);
   loadButton.setToolTipText("Clear current data and read new");
   // x = 210, right after the load button, which ends at 10 + 200.
   saveButton.setBounds(Dypos + margin, yposTemp + 2*(Htext + Dypos), margin, Htext);
 
   //action listeners
   rangeType.addActionListener(
			      new ActionListener() {
										public void actionPerformed(ActionEvent e) {
																	// Also runs when putFieldsStrings or setExample
																	// selects an item, since JComboBox fires action
																	// events for programmatic selection.
																	setRanges();			}
								        }
				    );
   
   loadButton.addActionListener(
						  new ActionListener(){
												public void actionPerformed(ActionEvent e) {
																// The loaded text replaces the whole text area
																// rather than being appended.
																SaveLoad load = new SaveLoad(".points");
																jta.setText(load.Load(".points"));	}
												}				  							  				    
							    );
   
   saveButton.addActionListener(
					       new ActionListener() {
									   						public void actionPerformed(ActionEvent e) {
															SaveLoad save = new SaveLoad(".points");
															// Always passes the fixed name "NewFile.points" to
															// SaveLoad.Save.
															save.Save(jta.getText(), "NewFile.points");		}
													}
								    );

   //button is pressed
   drawButton.addActionListener(
							new ActionListener() {
											public void actionPerformed(ActionEvent e) {
																// On each press saveAllCurrentSettings runs before
																// plotData.
																MainFrame.saveAllCurrentSettings();						
																MainFrame.plotData();		
															}
										     }
				        );
   insertFplot.addActionListener(
						      new ActionListener() {
												public void actionPerformed(ActionEvent e) {
													// Flips the flag instead of reading isSelected.
													// setSelected on a JCheckBox fires no action event,
													// which is why putFieldsStrings and setExample
													// assign funPlot themselves.
													if(funPlot == false)
														funPlot = true;
										   			else funPlot = false;	}
											}
								     );
   
   connectPoints.addActionListener(
			      new ActionListener() {
									public void actionPerformed(ActionEvent e) {
										if(linkPoints == false)
											linkPoints = true;
										else linkPoints = false;	}
								}
					     );

   markerSize.addActionListener(
						    new ActionListener() {
									    					public void actionPerformed(ActionEvent e) {
									    							// Every item is a numeric string built in the loop
									    							// above, so parseInt always gets a number here.
									    							MarkerSize = Integer.parseInt((String)markerSize.getSelectedItem());       		}
													}
	      			       );
   
   devs.addActionListener(
				      new ActionListener() {
									public void actionPerformed(ActionEvent e) {
										setDevs();	}
						    	 	}
							    );     	   
   }

   //changes desc of text in text field
   private void changeDesc(int i) {
			// i must be 0 to 3, the size of desc.
			Ldesc.setText(desc[i]);
	}
   
   //take input from text field and send it to InputData Class
   public void readInput() {
	// Any item other than "Auto range" counts as custom; the raw texts go on unparsed as pairs
	// such as "-8,8" and "-6,6".
	if(!rangeType.getSelectedItem().equals("Auto range")) {
			InputData.setRange(Txrange1.getText() + "," + Txrange2.getText(),
								Tyrange1.getText() + "," + Tyrange2.getText());
			}
   else InputData.setRange("0,0", "0,0");
   // In auto mode both ranges are sent as "0,0", alongside CountRange = true.
   InputData.dataString = jta.getText();
  
   InputData.MarkerSize = MarkerSize;
   InputData.DevType = DevType;
   InputData.CountRange = CountRanges;
   // linkPoints goes to PlotData, while the other settings go to InputData.
   PlotData.linkPoints = linkPoints;
  }
 
  //get fields strings - in order to save them to file
  public String getFieldsStrings() {
     // With the defaults this gives "Auto range|-8,8|-6,6|4|No|false|false".
     return	(""
     			+ rangeType.getSelectedItem() + "|"
				+ Txrange1.getText() + "," + Txrange2.getText() + "|"
				+ Tyrange1.getText() + "," + Tyrange2.getText() + "|"
				+ markerSize.getSelectedItem() + "|"
				+ devs.getSelectedItem() + "|"   		
				+ String.valueOf(funPlot) + "|"
    			+ String.valueOf(linkPoints)
    			);
  }
  
  //put strings - loaded from file
  public boolean putFieldsStrings(String line) {
     // StringTokenizer drops empty tokens, so a blank field between two '|' lowers the count and
     // the line is rejected; a '|' or ',' typed into a range field also breaks the split.
     StringTokenizer st = new StringTokenizer( line, "|");

	  //number of fields
	  if (st.countTokens() != 7) return false;
	  
	  //range type
	  String tmp = st.nextToken();
	  if(tmp.equals("Auto range")) rangeType.setSelectedIndex(0);
	  else rangeType.setSelectedIndex(1);
	  // Brings CountRanges and the enabled state of the range fields in line with the chosen type
	  // before the texts are filled in.
	  setRanges();	   

	  //X range
     StringTokenizer stTmp = new StringTokenizer(st.nextToken(),",");
     // Returning false here leaves the range type and any earlier fields already changed; nothing
     // is rolled back.
     if(stTmp.countTokens() != 2) return false;
     tmp = stTmp.nextToken(); Txrange1.setText(tmp);
     tmp = stTmp.nextToken(); Txrange2.setText(tmp);
     
     //Y range
     stTmp = new StringTokenizer(st.nextToken(),",");
     if(stTmp.countTokens() != 2) return false;
     tmp = stTmp.nextToken(); Tyrange1.setText(tmp);
     tmp = stTmp.nextToken(); Tyrange2.setText(tmp);

	  //MarkerSize
	  tmp = st.nextToken();
	  // If no item matches, the selection stays as it was and MarkerSize is re-read from it.
	  for(int i = 0; i < markerSize.getItemCount(); i++)
    	  if(markerSize.getItemAt(i).equals(tmp)) { markerSize.setSelectedIndex(i); 
    		  									break;							}
     
	  MarkerSize = Integer.parseInt((String)markerSize.getSelectedItem());

	  //DevType
	  tmp = st.nextToken();
	  // setSelectedIndex also fires the devs listener, which sets DevType through setDevs;
	  // unmatched text leaves devs, DevType and the description as they were.
	  for(int i = 0; i < devs.getItemCount(); i++)
    	  if(devs.getItemAt(i).equals(tmp)) { devs.setSelectedIndex(i);
          	changeDesc(i); break;                                   }  

	  //funPlot	  
	  funPlot = Boolean.valueOf(st.nextToken());
     insertFplot.setSelected(funPlot);
    
     //linkPoints
    	linkPoints = Boolean.valueOf(st.nextToken());  
    	connectPoints.setSelected(linkPoints);
    	     
     return true;
  }

  //enable/disable ranges
  private void setRanges() {
			if(rangeType.getSelectedItem().equals("Auto range")) { CountRanges = true;
					   											   Txrange1.setEnabled(false);
					   											   Tyrange1.setEnabled(false);
					   											   Txrange2.setEnabled(false);
					   											   Tyrange2.setEnabled(false);}
			else { CountRanges = false; 
					   Txrange1.setEnabled(true);
					   Tyrange1.setEnabled(true);
					   Txrange2.setEnabled(true); 
					   Tyrange2.setEnabled(true);						   }  
	  }
  
  //set deviation type
  private void setDevs() {
			// If no branch matches, DevType keeps its old value and that description is shown
			// again.
			if(devs.getSelectedItem().equals("No")) DevType = 0;
			else if(devs.getSelectedItem().equals("Only X")) DevType = 1;
			else if(devs.getSelectedItem().equals("Only Y")) DevType = 2;
			else if(devs.getSelectedItem().equals("X & Y")) DevType = 3;
			
			changeDesc(DevType);
	}
  
  //set example values
  public void setExample() {
  		String ex;
  		SaveLoad save = new SaveLoad(".points");
  		// The demo text comes from SaveLoad.LoadExample, not from the user's files.
  		ex = save.LoadExample("demo.points");
	    jta.setText(ex);
	   
      //disable ranges
	   Txrange1.setEnabled(false);
	   Txrange2.setEnabled(false);
	   Tyrange1.setEnabled(false);
      Tyrange2.setEnabled(false); 

      //set deviations to X & Y
	   devs.setSelectedIndex(3);
	   changeDesc(3);
   
	   rangeType.setSelectedIndex(0);

	   //uncheck "insert f(x) plot"
     insertFplot.setSelected(false);
 	  // Assigned by hand because setSelected fires no action event; markerSize index 1 ("5") then
 	  // updates MarkerSize through its listener.
 	  funPlot = false;
 	  
      //set marker size
     markerSize.setSelectedIndex(1);
  }
}
