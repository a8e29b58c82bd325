/*
 * Button listener for one color row: the first click creates the single shared ChooseColor window,
 * and later clicks from any row reuse it, retarget it to their own index and show it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.WindowConstants;

class ChangeColorListener implements ActionListener {

    private int index;
    private static ChooseColor cc;

    public ChangeColorListener(int i) {
        index = i;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (cc == null) {
            cc = new ChooseColor(index);
        } else {
            cc.setIndex(index);
        }
        cc.setVisible(true);
        cc.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }
}
