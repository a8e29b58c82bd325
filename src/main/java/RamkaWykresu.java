/*
 * Shows a chart drawn by a PlotPanel in a scrollable window, with a menu bar of buttons and a
 * font-size list that change static PlotData settings and then redraw. The latest rendered image
 * is kept in a static field, so the save button writes whatever was drawn last, and every redraw
 * must replace it. The panel and the color-switch button are also static, so update,
 * setButtonColors, setChartColors and refreshColors act on the most recently built frame and need
 * one to exist first.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;

/*******************************************************
*   JFRAME PEPLOT                                      *
********************************************************/
class RamkaWykresu extends JFrame{
    /**
     * Latest rendered chart image; the save button writes this, so each redraw path assigns it
     * from replot.
     */
    private static   BufferedImage      BI;
    private static   PlotPanel          plp;
    static           JButton            switchColors;
    JScrollPane                         jsp;
    JComboBox                           sizes;
    JButton                             setColors, netOnOff, savePlot, netStat;
    JMenuBar                            jmb;
    JLabel                              LfontSize;
    PlotData                            plotData;
        public RamkaWykresu()
        {
        System.gc();
        int plotWidth = InputData.plotSize[0];
        int plotHeight = InputData.plotSize[1];
        setTitle(" PEplot ");
        // Window is the plot size plus the input margins, with extra room for the menu bar and
        // frame borders.
        setSize(new Dimension(plotWidth+InputData.marginX+18,plotHeight+InputData.marginY+80));
        plotData = new PlotData();  // extract plot data
        plp = new PlotPanel(); // plp will contain the plot
        jsp = new JScrollPane(plp);
        // The first render is stored at once so saving works before any redraw has happened.
        BI = plp.PaintComponent();
        jmb = new JMenuBar();
        netStat = new JButton("Turn grid OFF");
        switchColors = new JButton("Switch to custom colors");
        setColors = new JButton("Set custom colors");
        savePlot = new JButton("Save chart");
        LfontSize = new JLabel("   Numbers font size : ");
        sizes = new JComboBox();
        int index = 0;
        // Each step adds a quarter of the size with integer division, giving 8, 10, 12, 15, 18,
        // 22, 27, 33, 41, 51, 63, 78, 97; 97 plus 24 reaches 121 and stops the loop.
        for(int sz = 8; sz< 100; sz += sz/4){
            sizes.addItem(String.valueOf(sz));
            // A stored font size that is not one of these values gets no explicit selection here.
            if(PlotData.NumbersFontSize==sz) sizes.setSelectedIndex(index);
            index++;
        }
        jmb.add(netStat);
        jmb.add(savePlot);
        jmb.add(LfontSize);
        jmb.add(sizes);
        jmb.add(setColors);
        jmb.add(switchColors);
        JLabel m = new JLabel("                                                                             ");
        jmb.add(m);
        setJMenuBar(jmb);
        getContentPane().add(jsp);

        netStat.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent event){
                // Flips the grid flag; the button text names the action the next click will
                // perform.
                if (PlotData.netStat){
                    netStat.setText("Turn grid ON");
                    PlotData.netStat = false;
                    BI = plp.replot();
                }
                else {
                    netStat.setText("Turn grid OFF");
                    PlotData.netStat = true;
                    BI = plp.replot();
                }
            }
        });

        savePlot.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                SaveLoad SL = new SaveLoad(".png");
                SL.SaveImage(BI,"NewChart.png");
            }
        });
    // Change colors
    setColors.addActionListener( new ActionListener(){
        public void actionPerformed(ActionEvent event){
            plp.ChangeColors();
        }}
    );

    // Toggle between custom and default pen colors
    switchColors.addActionListener(
        new ActionListener(){
            public void actionPerformed(ActionEvent event){
                // The current mode is read from the button text, so this string must match the
                // constructor's text exactly; the text changes only when setChartColors reports
                // success.
                if( switchColors.getText().equals("Switch to custom colors"))
                    {
                        if(setChartColors(true)) switchColors.setText("Switch to default colors");
                    }
                else if(setChartColors(false)) switchColors.setText("Switch to custom colors");
                // The chart is redrawn even when the color switch did not succeed.
                RamkaWykresu.update();
            }
        }
    ); //switchColors

       sizes.addActionListener(
           new ActionListener() {
            public void actionPerformed(ActionEvent event){
                PanelS.setFontSizeFromChart(sizes.getSelectedItem()); // for consistency in the main panel
                // Parsing cannot fail here because every item was added as a number string.
                PlotData.NumbersFontSize = Integer.parseInt(String.valueOf(sizes.getSelectedItem()));
                RamkaWykresu.update(); 
            }
        }
      );
    } // RamkaWykresu();
    public static void setButtonColors(){
        switchColors.setText("Switch to default colors");
        update();
    }

    public static boolean setChartColors(boolean custom){
        return plp.setCustomColors(custom);
    }
    /**
     * Closes and drops the panel's cf window before resetting the plot.
     */
    public void resetChartFrame(){
        if(plp.cf!=null){
            plp.cf.setVisible(false);
            plp.cf.dispose();
            plp.cf = null;
        }
        plp.resetPlot();
        System.gc();
    }
    public static void refreshColors(){
        // Custom colors are reapplied and redrawn only while they are on; otherwise nothing
        // changes.
        if(plp.customColorsON){
            plp.setCustomColors(true);
            RamkaWykresu.update();
        }
    }
    public static void update(){
        // The replot result is stored so a later save gets the current drawing, then updateUI
        // refreshes the panel.
        BI = plp.replot();
        plp.updateUI();
    }
} //RamkaWykresu
