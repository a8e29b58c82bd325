/*
 * Constructing it shows a modal error dialog with the given message.
 */
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class ErrorMsg extends JPanel{

    public ErrorMsg(String msg) {
        JOptionPane.showMessageDialog(this, msg, "Error message", JOptionPane.ERROR_MESSAGE);
    }
}
