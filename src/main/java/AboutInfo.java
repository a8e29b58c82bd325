/*
 * Shows one of two fixed, read-only text windows, chosen by a 1-based number given to the
 * constructor. A 1 opens a large window with the program description, and a 2 opens a small one
 * with author details. The constructor takes the title and window size from two parallel arrays
 * and the body text from info, all at index I-1, so the three must stay in step.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

class AboutInfo extends JFrame  {
    /**
     * Text area for the body text. It sits inside jsp, and only jsp is added to the frame.
     */
    JAATextArea jtf;
    JScrollPane  jsp;
    Font         ff;

    public AboutInfo(int I) {
        String[] tit= new String[]{" About PEplot ", " About author "};
        // Sizes follow the title order: 800x600 for the long description and 400x150 for the short
        // author text.
        Dimension[]  si = new Dimension[]{new Dimension(800,600), new Dimension(400, 150)};

        jtf        = new JAATextArea();
        jsp        = new JScrollPane(jtf);
        ff         = new Font("Verdana", Font.BOLD, 14);
        jtf.setFont(ff);

        this.setTitle(tit[I-1]);

        // Read-only, so the text can be selected but not changed.
        jtf.setEditable(false);

        this.setSize(si[I-1] );
        this.setLocation(200,100);

        jtf.append(info(I));
        jtf.setForeground(new Color(0,0,150));
        jtf.setBackground(Color.WHITE);
        // Line wrapping with word breaks fits the long paragraphs to the window width instead of
        // letting lines run past its edge.
        jtf.setLineWrap(true);
        jtf.setWrapStyleWord(true);
        // Insets give padding inside the text area: top 20, left 10, bottom 10 and right 10
        // pixels.
        jtf.setMargin( new Insets(20,10,10,10));
        this.add(jsp);
    }

    /**
     * Builds both texts on every call and returns the one at i-1, so i follows the same 1-or-2
     * rule as the constructor.
     */
    private String info(int i) {
        String[] info    = new String[2];

        info[0]="1. Purpose of creating  PEplot .\n\n"+ // purpose

        "As I took study of physics sometimes I needed to prepare a chart "+
        "and I've found that there are some problems in creating specific "+
        "charts using popular aplication like OpenOffice Calc or Microsoft "+
        "Excell. One of best free aplication for charts is Gnuplot, "+
        "however it's interface is quite difficult in use "+
        "and sometimes exhausting. "+
        "These reasons made me to write an aplication, "+
        "that would allow to create both simple and scientific charts "+
        "that would be easy in use and satisfy almost everyone.\n\n"+

        "2. Possibilities.\n\n"+ //possibilities

        "This aplication allows to create 3 chart types:\n\n"+

        "\tI. analytical functions chart\n"+
        "\t- allows to draw even complicated analytical functions by entered formula\n"+
        "\t- it's possible to draw multiple functions\n\n"+

        "\tII. data plot - points, optional with deviations in X and/or Y axis.\n"+
        "\t- allows to present experimental data on 2D chart as points with deviation marks\n"+
        "\t- it's possible to draw multiple data sets\n\n"+

        "\tIII. barplot\n"+
        "\t- allows to present statistical data distribution also from raw data signal\n\n"+

        "You can combine different charts types on one chart."+
        " Additonally You can place text wherever on the chart and manage"+
        " many provided charts properties, that gives You an suitable tool.\n\n"+

        "3. Licence, development and donations.\n\n"+

        "This software is free of charge. You may use it for any purpose and share this with whoever You want. "+
        "You may not take money for sharig it with other without author's agreed.\n"+
        "Link to DOWNLOAD page:  \n\n"+

        "Author is going to add some more useful things in this aplication – there already are "+
        "some ideas  that hopefully will be implemented in next version. Any bags You "+
        "find or proposals please send on author's email or aplication's home page. "+
        "If You've found this aplication useful and want to give Your thanks – please give "+
        "a good note to the author by moving any small amount of money on his account. "+
        "This will surely encourage author to start forward development.\n\n"+
        "CitiBank, account number: 00000000000000000000000000 , SWIFT CODE: CITI PLPx\n\n\n"; // donation

        info[1]="   Author is amatour programmer from Poland.\n "+
        "Finished study of physics with MoSc degree.\n "+
        "email: author@mail.example";

        return info[i-1];
    }
}
