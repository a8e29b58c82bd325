/*
 * Asks for a text, a font size and a font name, and on OK adds a text box at the chart position
 * passed to the constructor to PlotPanel's shared Napisy list, then redraws the chart. The chosen
 * indices are static, so the next dialog opens with the last used font and size.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/*******************************************************
*   JFRAME: Read Text 2 Draw                           *
********************************************************/
class ReadText2Draw extends JFrame{
    JTextField text;
    JComboBox wielkosc,czcionka;
    JButton ok;
    JLabel info;
    /**
     * Static so the last choices carry over to every later dialog.
     */
    private static int CselectedIndex=0,NselectedIndex=0;
    int[] Pos = new int[2];
    public ReadText2Draw(int sx, int sy)
        {
        Pos[0]=sx;
        Pos[1]=sy;
        setSize(600,100);
        setTitle("Enter text to place on the chart");
        // With no layout manager, each component is placed by the setBounds calls below.
        setLayout(null);
        text = new JTextField();
        wielkosc = new JComboBox();
        info = new JLabel("Enter text to draw and choose it's font size and font type.");
        // Sizes grow by a sixth each step with integer division: 12, 14, 16, 18, 21, 24, 28, 32,
        // 37, 43 and on up to 143, eighteen entries.
        for(int i=12; i<150; i+=i/6) wielkosc.addItem(String.valueOf(i));
        wielkosc.setSelectedIndex(NselectedIndex); // last used size
        ok = new JButton("OK");
        czcionka = new JComboBox();
        czcionka.addItem("Times New Roman");
        czcionka.addItem("Verdana");
        czcionka.addItem("Maiandra GD");
        czcionka.addItem("Bookman Old Style");
        czcionka.addItem("Arial");
        czcionka.addItem("Arial Narrow");
        czcionka.addItem("Courier New");
        czcionka.setSelectedIndex(CselectedIndex);  // last used font
        add(text); add(wielkosc); add(ok); add(info); add(czcionka);
        info.setBounds(5,5,400,20);
        text.setBounds(5,30,300,20);
        wielkosc.setBounds(310,30,50,20);
        czcionka.setBounds(370,30,120,20);
        ok.setBounds(500,30,90,20);
        ok.addActionListener(
            new ActionListener(){
               public void actionPerformed(ActionEvent e){
                // Empty text only closes the dialog, and the remembered choices are not updated.
                if(text.getText().length()>0){
                    CselectedIndex=czcionka.getSelectedIndex();
                    NselectedIndex=wielkosc.getSelectedIndex();
                    Font F=new Font((String) czcionka.getSelectedItem(),Font.BOLD,
                                                   Integer.parseInt(String.valueOf(wielkosc.getSelectedItem())));
                    PlotData.LabelsOn = true;
                    // The box gets the text, this dialog's position array, the bold font and the
                    // limits getStrLim computes for them.
                    PlotPanel.Napisy.add(new StrBox(text.getText(),Pos,F,PlotPanel.getStrLim(Pos,text.getText(),F)));
                    RamkaWykresu.update();
                }
               // Runs for empty and non-empty text alike.
               dispose();
             }}
        );
        }
} //ReadText2Draw
