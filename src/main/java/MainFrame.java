/*
 * Main application window that builds the chart-input tabs and the Help and About menus, then
 * restores the last saved panel state. Its static plot methods drive each chart. They have each
 * panel copy its fields into the static state of InputData, check the EO error flag and the parse
 * result, and set the funPlot, dataPlot or barPlot flags. They then open a new chart window and
 * clear the flags again. The panels are kept in static fields so these methods can be called from
 * the panels' own buttons.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

class MainFrame extends JFrame 
{ private static PanelS ps;
  public  static PanelF pf;
  public  static PanelD pd;
  public  static PanelB pb; 
  public  static PanelL pl;
  private static RamkaWykresu rw;
  private static JTabbedPane jtb;
  
  JMenuBar jmb;
  JMenu jm, about;
  JMenuItem jmi1, jmiE1, jmiE2, jmiE3, program, autor;

   Help helpFrame;
   
   /**
    * Arrays fetched from InputData by the plot methods. They are overwritten on each call, even
    * when that plot is then abandoned.
    */
   public static double[][] funkcje;
   public static double[][] punkty;
   public static double[][] Bars;
   
   
 public MainFrame()
 { setTitle(" PEplot - Powerful and Easy plotting tool "); 
   setSize(new Dimension (440,500));
   
   jtb = new JTabbedPane(); 
   jmb = new JMenuBar();
   
  jm = new JMenu("Help");
  about = new JMenu("About");
  program = new JMenuItem("Program");
  autor = new JMenuItem("Author");
  
  about.add(program);
  about.add(autor);

  jmi1 = new JMenuItem("Manual");
  jmiE1 = new JMenuItem("Example chart: functions chart");
  jmiE2 = new JMenuItem("Example chart: points chart");
  jmiE3 = new JMenuItem("Example chart: bar chart");
  jm.add(jmi1);
  jm.add(jmiE1);
  jm.add(jmiE2);
  jm.add(jmiE3);   
  jmb.add(jm);
  jmb.add(about);
  
  ps = new PanelS();
  pf = new PanelF();
  pd = new PanelD();
  pb = new PanelB();
  pl = new PanelL();
  
  // The order of these calls fixes the tab indices: 0 Functions, 1 Points, 2 Bars, 3 Text, 4
  // General settings. The example listeners and loadLastSettings select tabs by these numbers.
  jtb.addTab("Functions", pf);
  jtb.addTab(" Points  ", pd);
  jtb.addTab("  Bars   ", pb);
  jtb.addTab("  Text   ", pl);
  jtb.addTab("General settings", ps);

  // odczyt danych wejściowych
  InputData.init();
  // dodanie elementów layout'u okna
  getContentPane().add(jtb);
  setJMenuBar(jmb);
  setLocation(200,100);
  
  // Each example item loads demo content into its own panel and the settings panel, plots it, and
  // switches to that panel's tab. The bar example resets the Text panel instead of loading one.
  jmiE1.addActionListener(new ActionListener()
  { public void actionPerformed(ActionEvent a)
    { pf.setExample();
      ps.setExample();
      pl.setExample();
      plotFunctions(); 
      jtb.setSelectedIndex(0);
    }});
 
  jmiE2.addActionListener(new ActionListener()
  { public void actionPerformed(ActionEvent a)
    { pd.setExample();
      ps.setExample();
      pl.setExample();
      plotData();
      jtb.setSelectedIndex(1);
    }});

  jmiE3.addActionListener(new ActionListener()
  { public void actionPerformed(ActionEvent a)
    { pb.setExample();
      ps.setExample();
      pl.resetExample();
      plotBar();
      jtb.setSelectedIndex(2);
    }});

  jmi1.addActionListener(new ActionListener()
  { public void actionPerformed(ActionEvent a)
    { helpFrame = new Help();
      helpFrame.show();
      helpFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }});

  program.addActionListener(new ActionListener()
  { public void actionPerformed(ActionEvent a)
    { AboutInfo i = new AboutInfo(1);
      i.show();
      i.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }});

  autor.addActionListener(new ActionListener()
  { public void actionPerformed(ActionEvent a)
    { AboutInfo i = new AboutInfo(2);
      i.show();
      i.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }});
  
  // Runs last because it writes the saved strings into the panels and tab pane built above.
  loadLastSettings();
  
 } // konstruktor
 
 // statyczne metody używane przez panele, chcąc rysować swój wykres
 
 public static void plotFunctions() 
 { ps.readInput();
   pf.readInput();
   boolean gotFunctions = InputData.parseStringData();
   if (!gotFunctions) return;
   funkcje = InputData.FunVal();
   pl.readInput();
   // EO is cleared before returning, so the next plot attempt does not abort on a stale error.
   if (InputData.EO==true)
   { InputData.EO=false;
     return;
   }
   // The flag is set only while the chart window is built, so a later points or bar plot does not
   // inherit it.
   InputData.funPlot = true;
   InputData.countTicks();

   displayChart();

   InputData.funPlot = false;
 
 } // rysowanie wykresu funkcji
 
 public static void plotData() 
 {  ps.readInput();
    // Unlike plotFunctions, the points (and function text when overlaid) are read and the EO check
    // is made before parseStringData runs.
    if (pd.funPlot) pf.readInput();
    pd.readInput();
    punkty = InputData.getDataXY();
    pl.readInput();
    if (InputData.EO==true)
    { InputData.EO=false;
       return;
    }
    
    boolean OK = InputData.parseStringData();
    if (!OK) return;
    
    InputData.dataPlot = true;
    // The second argument is false here and true in plotBar, where the ranges come from the bar
    // data instead of the points.
    InputData.countRanges(punkty , false);
    InputData.countTicks();
    
    if (pd.funPlot)
    { funkcje = InputData.FunVal();
      if (InputData.EO==true)
      { InputData.EO=false;
        InputData.dataPlot = false;
        return;
      }
      InputData.funPlot = true;
    }
    
    displayChart();
    
    InputData.dataPlot = false;
    InputData.funPlot = false;
    
 }// rysowanie wykresu punktów
 
 public static void plotBar() 
 {  ps.readInput();
    
    // Overlays are read only when their checkboxes on the bar panel are ticked. punkty keeps its
    // previous content when the points overlay is off.
    if (pb.funPlot) pf.readInput(); 
    if (pb.dataPlot) 
    {  pd.readInput();
       punkty = InputData.getDataXY(); 
    }
    
    pb.readInput();
    Bars = InputData.getBars();
    pl.readInput();
    if (InputData.EO==true)
    { InputData.EO=false;
      return;
    }
    
    boolean OK = InputData.parseStringData();
    if (!OK) return;
    
    if (pb.dataPlot) InputData.dataPlot = true;
    
    InputData.barPlot = true;
    InputData.countRanges(Bars , true);
    InputData.countTicks();
    
    if (pb.funPlot)
    { funkcje = InputData.FunVal();
      // On a function error, every flag set so far in this call is cleared. funPlot is not set yet
      // at this point.
      if (InputData.EO==true)
      { InputData.EO=false;
        InputData.dataPlot = false;
        InputData.barPlot = false;
        return;
      }
      InputData.funPlot = true;
    }
    
    displayChart();
    
    InputData.dataPlot = false;
    InputData.funPlot = false;
    InputData.barPlot = false;
 }// rysowanie histogramu
 
 private static void displayChart()
 {  if (rw!=null)
    { rw.setVisible(false);
      rw.resetChartFrame();
      rw.dispose();
      rw=null;
    }
    
    rw = new RamkaWykresu(); 
    rw.show(); 
    rw.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
 }
 
 // metody zapisu / odczytu ustawień
 public static void saveAllCurrentSettings()
 { String fields = "";
   fields += jtb.getSelectedIndex();
   fields += ";";  
   fields += pf.getFieldsStrings();       
   fields += ";";
   fields += pd.getFieldsStrings();       
   fields += ";";
   fields += pb.getFieldsStrings();  
   fields += ";";
   fields += pl.getFieldsStrings();  
   fields += ";";
   fields += ps.getFieldsStrings();   
   fields += ";";
     
   SaveLoad sl = new SaveLoad("allsettings.tmp");
   sl.Save(fields);
 }

 private static void loadLastSettings()
 { SaveLoad sl = new SaveLoad(".tmp");
   String historia = sl.Load();
   StringTokenizer st = new StringTokenizer(historia, ";");
   // StringTokenizer drops empty tokens, so an empty panel string or a ';' inside one changes the
   // count and the whole restore is skipped.
   if (st.countTokens()!=6) return;
   int panel = Parser.toInt(st.nextToken(),
              "Bad previus settings file! \n- last setting won't be loaded.");
   if (Parser.EO) return;
   // The panels are restored only when the saved tab was one of the three chart tabs (0 to 2).
   // Otherwise nothing, not even the tab, is restored.
   if (panel<3)
   {  jtb.setSelectedIndex(panel);
      pf.putFieldsStrings(st.nextToken());
      pd.putFieldsStrings(st.nextToken());
      pb.putFieldsStrings(st.nextToken());
      pl.putFieldsStrings(st.nextToken());
      ps.putFieldsStrings(st.nextToken());
   }
 }
 
}
