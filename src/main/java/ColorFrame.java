/*
 * Color editor window that pairs each default color from LK with a custom one. Custom colors start
 * as a copy of LK and are then overridden by whatever triples the custom.colors file holds. They
 * live in the static chosenC and noweKolory so ChooseColor can change them through SetColor, which
 * rewrites the file after every change. SetColor needs a constructed ColorFrame first, since both
 * arrays are null until then.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

class ColorFrame extends JFrame {
    JButton[] kolory;
    JButton   ok1,ok2;
    static JButton[] noweKolory;
    private int[][] noweLK;
    public static Color[] chosenC ;

    JScrollPane jsp;
    JPanel      jp;
    JLabel      n1, n2;
        
    /**
     * LK holds three rows (red, green and blue), each with one entry per color. Its column count
     * sets how many color rows the window shows.
     */
    public ColorFrame(final int[][] LK) {
        this.setLocation(200,200);
        ok1=new JButton("Save & exit");
        ok2=new JButton("Set these colors");

        int n= LK[0].length;
        chosenC = new Color[n];

        noweLK   = new int[3][n];

        for (int i=0; i<n; i++) {
            noweLK[0][i]=LK[0][i];
            noweLK[1][i]=LK[1][i];
            noweLK[2][i]=LK[2][i];
        }
        // Runs after the copy, so file values replace defaults and colors missing from the file
        // keep their defaults.
        readCustomColors();
        for (int i=0; i<n; i++) {
            chosenC[i]= new Color(noweLK[0][i], noweLK[1][i], noweLK[2][i]);
        }

        this.setTitle(" Customize PEplot colors ");
        this.setSize( new Dimension(300,300));
        // The grid has n+2 rows: the two buttons, the two headers, then one default/custom pair
        // per color.
        jp   = new JPanel(new GridLayout(n+2,2));
        jsp  = new JScrollPane(jp);
        kolory=new JButton[n];
        noweKolory=new JButton[n];
        n1=new JLabel(" Default R, G, B");
        n2=new JLabel(" Custom R, G, B");

        jp.add(ok1);
        jp.add(ok2);
        jp.add(n1);
        jp.add(n2);

        int nf=70; 
        for (int i=0; i<n; i++) {
            kolory[i]    = new JButton("Default");
            kolory[i].setBackground  (new Color(LK[0][i],LK[1][i], LK[2][i]) );
            // Text color adds 70 to each channel modulo 255 so it differs from the background. For
            // example, a channel of 200 gives 270 % 255 = 15.
            kolory[i].setForeground(new Color((LK[0][i]+ nf)%255, (LK[1][i]+ nf)%255, (LK[2][i]+ nf)%255));
            noweKolory[i]= new JButton("Change");
            noweKolory[i].setBackground(chosenC[i]);
            noweKolory[i].setForeground(new Color((noweLK[0][i]+ nf)%255, (noweLK[1][i]+ nf)%255, (noweLK[2][i]+ nf)%255));

            noweKolory[i].addActionListener(new ChangeColorListener(i));
            jp.add(kolory[i]);
            jp.add(noweKolory[i]);
        }
        this.add(jsp);
        ok1.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        ok2.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                // Button colors are refreshed only when RamkaWykresu.setChartColors returns true,
                // but the window closes either way.
                if (RamkaWykresu.setChartColors(true) ) RamkaWykresu.setButtonColors();
                dispose();
            }
        });
    }
    /*
     * save changes immediately
     */
    public static void SetColor(int i, Color c) {
        chosenC[i]=c;
        int nf=70;
        noweKolory[i].setBackground(chosenC[i]);
      noweKolory[i].setForeground(new Color((c.getRed() +nf)%255, (c.getGreen() +nf)%255, (c.getBlue() +nf)%255));
        saveCustomColors();
    }
    /*
     * saving after every change
     */
    private static void saveCustomColors() {
        String custom = "";
        for (int i=0; i<noweKolory.length; i++) {
            // Writes one "R G B" line per color in index order, so reading the triples back
            // restores them to the same indices.
            custom += String.valueOf(chosenC[i].getRed())+" "+String.valueOf(chosenC[i].getGreen())+" "
                      +String.valueOf(chosenC[i].getBlue())+"\n";
        }
        SaveLoad sl= new SaveLoad("custom.colors");
        sl.Save(custom);
    }
    /*
     * read to noweLK
     */
    private void readCustomColors() {
        SaveLoad sl= new SaveLoad("custom.colors");
        StringTokenizer st = new StringTokenizer(sl.LoadColors());
        int lt= st.countTokens();
        // Only complete triples are read, up to n colors. For example, 7 tokens give two colors,
        // and a non-numeric token throws NumberFormatException.
        for (int i=0; i<Math.min(noweLK[0].length, lt/3); i++) {
            for (int j=0; j<3;j++) {
                noweLK[j][i]= Integer.parseInt(st.nextToken());
            }
        }
    }
}
