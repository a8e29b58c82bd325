/*
 * Opens a tabbed help window with five read-only text tabs covering function plots, data points,
 * bar charts, chart text and general settings. The constructor builds one scrolled text area per
 * tab in a loop and adds it under the title at the same index in nazwytabow. It then fills the
 * area through the help method that an if-chain assigns to that index. Each help method only
 * appends fixed text to the area it is given, so titles and contents stay matched only while the
 * title list and the chain agree.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * Each construction makes a separate window. With no close operation set, JFrame's default hides
 * it on close.
 */
class Help extends JFrame {
    /**
     * Arrays indexed by tab number 0..nel-1. The scroll pane at an index wraps the text area at
     * the same index, and the tabbed pane holds the scroll panes.
     */
    JAATextArea[] jtf;
    JScrollPane[] jsp;
    JPanel[]      jp;
    /**
     * One font instance shared by all tabs.
     */
    Font          ff;
    JTabbedPane   jtb;

    public Help() {
        // Must equal the number of titles in nazwytabow. A larger value throws
        // ArrayIndexOutOfBoundsException there, and a smaller one drops the last tabs.
        int nel =5;// no of elements~tabs
        // A fixed-width font keeps the underscore rules and indented examples of the help text
        // aligned.
        ff      = new Font("monospaced",Font.BOLD, 13);
        
        this.setTitle(" PEplot Help ");
        this.setSize(new Dimension(640, 400));
        jtb       = new JTabbedPane();
        
        jp        = new JPanel[nel];
        jtf       = new JAATextArea[nel];
        jsp       = new JScrollPane[nel];

        // Order must match the if-chain below: title i labels the text that branch i appends.
        String[] nazwytabow = new String[]{
                                "Functions",
                                "Points",
                                "Bar chart",
                                "Text",
                                "General settings"
        };
        // Builds each tab in turn, giving every area the same look before its text is appended.
        for (int i=0; i<nel; i++) {
            jtf[i]  = new JAATextArea();
            // Dark green text on white for every tab.
            jtf[i].setForeground(new Color(0,150,0));
            jtf[i].setFont(ff);
            jtf[i].setBackground(Color.white);
            jsp[i] = new JScrollPane(jtf[i]);
            // Not editable, so the text can still be selected and copied but not changed.
            jtf[i].setEditable(false);
            // Insets are top 20, left 30, bottom 30 and right 20 pixels.
            jtf[i].setMargin(new Insets(20,30,30,20));
            // The tab holds the scroll pane rather than the text area, so long help text scrolls
            // inside the tab. Filling the area after adding it works because the tab keeps the
            // same component.
            jtb.addTab(nazwytabow[i],jsp[i]);
            
            // Maps the tab index to its help text. An index with no branch would leave its tab
            // empty.
            if (i==0) {
                helpFun(jtf[i]);
            }
            else if (i==1) {
                helpData(jtf[i]);
            }
            else if (i==2) {
                helpBarPlot(jtf[i]);
            }
            else if (i==3) {
                helpTextDraw(jtf[i]);
            }
            else if (i==4) {
                helpGeneral(jtf[i]);
            }
        }
        
        // The tabbed pane is the frame's only content.
        this.add(jtb);
        // The location only positions the window, which stays hidden until a caller shows it.
        this.setLocation(200,100);
    }

    /**
     * Appends the text tab help: adding, moving and removing text with the mouse, and the settings
     * line form 'text; X Y; size'.
     */
    private void helpTextDraw(JTextArea jta) {
        jta.append(
        "___________________________________________________________\n"+
        "\n"+
        "    It's possible to draw simple text describing the chart\n like title, axis names and so on...\n"+
        "___________________________________________________________\n"+
        "\n"+
        "There are two ways to add a text on the chart:\n"+
        "\n"+
        "1. Simple: right click on the chart - enter text and choose font size.\n"+
        "\n"+
        "2. Advanced: fill text tab in charts settings. Example:\n"+
        "   my text; 20 30; 14\n"+
        "   where 20 means X coordinate, 30 is Y, 14 - font size\n"+
        "To see text 'set text draw' must be set ON, than draw wanted chart.\n"+
        "\n"+
        "Second way seems to be worse, but when You're doing few charts\n"+
        " with the same text than it may be better\n"+
        " to position it write way on the first and than just repeat on others.\n"+
        " Second way also alows You to save text properties\n"+
        " to a file and read another time.\n"+
        "\n"+
        "To remove any added text just right click on it.\n"+
        "\n"+
        "YES - You can ... move all added text dragging with mouse \n"+
        "to position it better. It's best when You do \n"+
        "a fast and simple plot. But remember it's better to use \n"+
        "the way in point 2. when drawing many similar charts.\n");
  
    }

    /**
     * Appends the bar chart tab help, describing the raw and the processed data forms. The
     * processed form gives left edge, right edge and count on each line.
     */
    private void helpBarPlot(JTextArea jta) {
       jta.append(
        " ___________________________________________________________\n"+
        "\n"+
        "    Bar plot allows You to present statistical data.\n"+
        "  It's usualy used to show how many counts occures in some \n"+
        "  compartments like number of people or number of cars\n"+
        "  in differet years.\n"+
        " ___________________________________________________________\n"+
        "\n\n"+
        " 1. Choose X & Y range or set it to 'auto range'\n"+
        "\n"+
        " 2. Data types of data You may place in text area.\n"+
        "  First is raw data type - it means data shows only single\n"+
        "  occurences and You don't know how many occurences were in \n"+
        "  some compartmets. Using raw data type must choose\n"+
        "  number of columns(bars) You want to have on the chart.\n"+
        "  Second type is processed - it means You already have\n"+
        "  compartments and counted occurences in each compartment.\n"+
        "\n"+
        "    Examples.\n"+
        "  Raw signal: '1 2 3 2 3 2 1 4 4 1 2 4 3 1 2'\n"+
        "  Processed signal:\n"+
        "  x1 x2 N1\n"+
        "  x3 x4 N2\n"+
        "  x5 x6 N1\n"+
        "  ........\n"+
        "  xi xj Nk\n"+
        "  where x1 - left side of bar (real number), x2 - right side,\n"+
        "  N1 - number od occurences.\n"+
        "\n"+
        "    As additional options You may choose to insert\n"+
        "  data plot and function plot according to entered data\n"+
        "  in data plot and function plot area.\n"+
        "\n\n"
       );
    }

    /**
     * Appends the short general settings tab help, one paragraph between two rules.
     */
    private void helpGeneral(JTextArea jta) {
        jta.append(
        " ______________________________________________________________\n"+
        "\n"+
        "  General settings allows You to change chart properties like:\n"+
        "margins, axis type, chart size, numbers font size, ticks...\n"+
        "spaces (or auto) as well as plot width and height, numbers\n"+
        "font size. Choose rational nunmber - other way there may be \n"+
        "some errors.\n"+
        " ______________________________________________________________\n"+
        "\n\n");
    }

    /**
     * Appends the points tab help, giving the column order for each deviation setting per data
     * set: X Y, X dX Y, X Y dY and X dX Y dY.
     */
    private void helpData(JTextArea jta) {
        jta.append(
        " ___________________________________________________________\n"+
        "\n"+
        "  Data plot allows You to plot data as points. To do this\n"+
        "  X and Y coordinates of each point are required. It's also\n"+
        "  possible to place error (deviation) marks to each point\n"+
        "  either in X and Y.\n"+
        " ___________________________________________________________\n"+
        "\n\n"+
        "   1. X and Y range are neccessary for data plot.\n"+
        "      You may choose auto or custom ranges.\n"+
        "\n"+
        "   2. You MUST choose 'Deviatnions' type according to entered\n"+
        "      'Data points parameters'.\n"+
        "\n"+
        "      a) When 'Deviatnions' is set to 'No' it means that\n"+
        "         entered data in each line looks like:\n"+
        "         '1{ [X] [Y] }  2{ [X] [Y] } ... n{ [X] [Y] }'. Where number means\n"+
        "        data set, X or Y - point parameter,\n"+
        "         each line is different point of a dataset.\n"+
        "\n"+
        "      b) When 'Deviation' is set to 'Only X' data in each\n"+
        "         line should look like:\n"+
        "         '1{ [X] [dX] [Y] }  2{ [X] [dX] [Y] } ... n{ [X  [dX] [Y] }'\n"+
        " Where dX means columns with X deviations.\n"+
        "\n"+
        "      c) When 'Deviation' is set to 'Only X' data in each\n"+
        "         line should look like:\n"+
        "         '1{ [X] [Y] [dY] }  2{ [X] [Y] [dY] } ... n{ [X] [Y] [dY] }'\n"+
        " Where dY means column with Y deviations.\n"+
        "\n"+
        "      d) When 'Deviation' is set to 'X & Y' data in each\n"+
        "         line should look like:\n"+
        "         '1{ [X] [dX] [Y] [dY] }  2{ [X] [dX] [Y] [dY] } ... n{ [X] [dX] [Y] [dY] }'\n"+
        "\n"+
        "   3. 'Marker size' allows You to choose points marker size.\n"+
        "\n"+
        "   4. 'Insert function plot' allows You to attach function\n"+
        "      plot to data plot according to formula in text area\n"+
        "      in 'Function plot' tab.\n"+
        "\n"+
        "      When 'Link points' is ON - there will be lines drawn\n"+
        "      between points.\n"+
        " ___________________________________________________________\n");
    }

    /**
     * Appends the functions tab help: formula syntax, the x variable, operators, constants,
     * bracket kinds, and the named functions with their argument rules.
     */
    private void helpFun(JTextArea jta) {
        jta.append(
        " ___________________________________________________\n"+
        "\n"+
        "  This short manual shows provided parts of formula\n"+
        "  and gives You an example how to use it.\n"+
        " ___________________________________________________\n\n"+
        "    Formula example:\n"+
        "\n"+
        "     sin(x^2+1)+ln(abs(x+1))\n"+
        "\n\n"+
        "    To plot any formula You need just enter it into text area,\n"+
        "    fill proper X and Y range and hit the 'Draw' button.\n"+
        "    Remember that if You choose wrong X or Y range, You may receive\n"+
        "    an empty plot!\n"+
        "\n\n"+
        " 1. Allowed function variable: \n"+
        "          x\n"+
        "\n\n"+
        " 2. Simple calculation signs\n"+
        "     multiply  *\n"+
        "     devide    /\n"+
        "     add       +\n"+
        "     substruct -\n"+
        "     power     ^\n"+
        "\n\n"+
        " 3. Implemented constant:\n"+
        "         pi = 3.141592653589793\n"+
        "         e  = 2.718281828459045\n"+
        "\n\n"+
        " 4. Brackets types:\n"+
        "       [],{},()\n"+
        "\n\n"+
        " 5. Analytical functions:\n"+
        "\n"+
        "     natural logaritm: ln()\n"+
        "\n"+
        "     logaritm: log(basis,x) where basis must be >1\n"+
        "\n"+
        "     custom root: r(degree,x) where degree must be integer\n"+
        "\n"+
        "     exponence: exp()\n"+
        "     absolute value: abs()\n"+
        "\n"+
        "     sinus: sin() \n"+
        "     cosinus: cos()\n"+
        "     tangens: tan()\n"+
        "     cotangens: cot()\n"+
        "     arcus sinus: asin()\n"+
        "     arcus cosinus: acos()\n"+
        "     arcus tangens: atan()\n"+
        "     arcus cotangens: acot()\n"+
        "\n"+
        "     hiperbolic sinus: sinh()\n"+
        "     hiperbolic cosinus: cosh()\n"+
        "     hiperbolic tangens: tanh()\n"+
        "     hiperbolic cotangens: coth()\n"+
        "     hiperbolic arcus sinus: asinh()\n"+
        "     hiperbolic arcus cosinus: acosh()\n"+
        "     hiperbolic arcus tangens: atanh()\n"+
        "     hiperbolic arcus cotangens: acoth()\n"+
        "\n\n"+
        " _____________________________________________________________\n\n");
    }       
}
