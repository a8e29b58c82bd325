/*
 * Color chooser window for one color index that writes each selection change at once through
 * ColorFrame.SetColor and then RamkaWykresu.refreshColors, so OK only closes the window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChooseColor extends JFrame implements ChangeListener {

    JPanel        jp;
    JButton       OK;
    JColorChooser jcc;
    private int  index;

    /**
     * Retargets later changes to another index. The chooser keeps showing its last color, not that
     * index's stored color.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public ChooseColor(int i) {
        OK =  new JButton("OK");
        OK.setToolTipText("Set Your colors");
        index=i;

        this.setTitle("Choose new color");
        this.setSize(500, 400);
        this.setLocation(400, 200);
        jp = new JPanel();
        // Reads ColorFrame.chosenC, so a ColorFrame must be constructed first.
        jcc= new JColorChooser(ColorFrame.chosenC[i]);
        jcc.getSelectionModel().addChangeListener(this);
        jp.add(jcc);
        jp.add(OK);
        this.getContentPane().add(jp);
        OK.addActionListener( new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
            
        });
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        ColorFrame.SetColor(index, jcc.getColor());
        RamkaWykresu.refreshColors();
    }

}
