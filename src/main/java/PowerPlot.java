import javax.swing.WindowConstants;

/*
 * klasa startowa programu - tworzy i wyswietla glowne okno
*/
public class PowerPlot {
	public static void main(String[] arg){
		MainFrame fram = new MainFrame();
		fram.setVisible(true);
		// Closing the main window ends the whole program.
		fram.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );
	}//main
}//class PowerPlot
