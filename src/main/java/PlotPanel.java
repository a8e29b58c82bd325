/*
 * Renders a plot from the static data in PlotData into an off-screen image and shows that image in
 * a JLabel child, then lets the user move, add and delete text labels with the mouse. resetPlot
 * must run first: it reads sizes and label data from PlotData, builds the generated palette and
 * the StrBox list, creates the scratch Graphics2D that getStrLim measures with, and registers the
 * panel as its own mouse listener. PaintComponent draws in a fixed order (grid, bars, data series,
 * function lines, axes, ticks, arrowheads, labels), so later layers cover earlier ones, and each
 * bar plot or series takes the next color from Kolory. Napisy, SwojeKolory and gTMP are static, so
 * every instance shares them and each resetPlot replaces them. The mouse handlers change StrBox
 * positions in Napisy and call RamkaWykresu.update() after each change.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

class PlotPanel extends JPanel implements MouseListener, MouseMotionListener{
  
  private int szer;									// szerokosc wykresu
  private int wys;									// wysokosc
  /**
   * Image size is the plot area plus PlotData's margins; for example sizeX 600 and marginX 100
   * give imageX 700.
   */
  private int imageX;                                   	// wym. obrazka
  private int imageY;
  
  /**
   * Row 0 holds red, row 1 green and row 2 blue, so column x is one color; prepareColors builds
   * it.
   */
  private int [][]     Colors;                     // kolory LUT {{R},{G},{B}}
  /**
   * Palette the drawing code reads; it is pointed at PEplotKolory or SwojeKolory by
   * setCustomColors, not filled itself.
   */
  private Color []     Kolory;                     // kolory dla PEplot
  private Color []     PEplotKolory;               // {R,G,B} - kolory PEplota
  /**
   * Reallocated with generated colors on every resetPlot, so colors loaded from file are replaced
   * until setCustomColors(true) runs again.
   */
  public  static Color []     SwojeKolory;         // tablica, którego uzywa ColorFrame
  /**
   * Holds StrBox entries, one per text label, in the order they are drawn and hit-tested.
   */
  public  static ArrayList    Napisy;
  private                 int [][] curStrPos;
  private             Rectangle [] curStrLim;
  private Color kolorNapisow;
  /**
   * Graphics of a 10x10 scratch image, used only to get font metrics in getStrLim; it is static so
   * that getStrLim can be static.
   */
  private static  Graphics2D gTMP; 
  
  public  ColorFrame cf;                 			// okienko ustalania kolorów
  public        boolean customColorsON;				 // wlasne kolory wlaczone
  
  
  
  // do przesuwania napisów
  private int strIndex, lastX, lastY, newX, newY;
  /**
   * True between a left-button press and the release; drags are ignored while it is false.
   */
  private boolean Mpressed; 
  
  private ReadText2Draw rt2d;
  
  
  /**
   * The frame is created on the first call, from the current Colors table, and the same instance
   * is shown again on later calls.
   */
  public void ChangeColors(){
	  if(cf == null ) cf = new ColorFrame(Colors);
	  cf.setVisible(true);
	  cf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); // zwolnij okno przy zamknieciu

  }
  
  /**
   * With true, reads integers from "custom.colors" three at a time as R, G, B and fills
   * SwojeKolory up to the smaller of its length and the number of whole triples; for example 10
   * tokens give 3 colors and the tenth token is skipped. Entries past that keep their earlier
   * values. A non-number token shows ErrorMsg and returns false without switching Kolory, though
   * customColorsON is already set and colors parsed before that token stay stored. Values outside
   * 0–255 make the Color constructor throw IllegalArgumentException, which is not caught here.
   */
  public boolean setCustomColors(boolean bool){
	customColorsON = bool;	 

	if(bool){ // uzyj wlasnych farb
		// zaczytaj kolory z pliku:
        SaveLoad save = new SaveLoad("custom.colors");
        StringTokenizer ST = new StringTokenizer(save.LoadColors());
        int dl = ST.countTokens();
        int x = 0, R, G, B; 
        try{
          while (x < Math.min(SwojeKolory.length,dl/3) ){
          	R = Integer.parseInt(ST.nextToken());
          	G = Integer.parseInt(ST.nextToken());
          	B = Integer.parseInt(ST.nextToken());
          	SwojeKolory[x] = new Color(R,G,B); 
            x++;
          } // while x <
        } // try
        catch (NumberFormatException e){
   			new ErrorMsg("Broken Color file - set it one more time.");
   			return false;
   		}
        Kolory = SwojeKolory;
     	return true;   
		} // newcolorsON 
	else{ // powrot do kolorow PEplota
	   Kolory  = PEplotKolory;
	   return true;
	}
  }


  
  
public PlotPanel(){
	
  // With a null layout, the JLabel that PaintComponent adds gets no position or size unless
  // setBounds is called.
  setLayout(null);	
  customColorsON = false;
  resetPlot();
	
}

/**
 * Reads PlotData, so PlotData must already hold sizes, colorNum and the label arrays.
 */
public void  resetPlot(){

  kolorNapisow = new Color(0,0,100);
  szer = PlotData.sizeX;
  wys  = PlotData.sizeY;
  imageX = szer + PlotData.marginX;
  imageY = wys + PlotData.marginY;
  setPreferredSize(new Dimension(imageX, imageY));
  setBackground(Color.white);
  
  // preparing colors //////////////////////////////////////////////////////////////
  Colors           = prepareColors(PlotData.colorNum);
  
  // Palette length is the number of columns prepareColors returned.
  PEplotKolory     = new Color[Colors[0].length];
  SwojeKolory      = new Color[Colors[0].length];
  for(int R,G,B,x=0;x<Colors[0].length;x++){
R = Colors[0][x]; // przypisuje skladowa czerwona koloru
G = Colors[1][x];
B = Colors[2][x];

PEplotKolory[x] = new Color(R,G,B);
SwojeKolory[x] = new Color(R,G,B);
  } 
  // Always goes back to the generated palette, whatever customColorsON says.
  Kolory  = PEplotKolory;
  
  Napisy = new ArrayList();
  // Created before the label loop below, because getStrLim uses gTMP; calling getStrLim before any
  // resetPlot hits a null gTMP.
  gTMP = new BufferedImage(10,10,BufferedImage.TYPE_INT_RGB).createGraphics();

  
  // With no label positions or labels switched off, Napisy stays empty, and mousePressed then
  // returns at once.
  if(PlotData.LabelsPos != null  && PlotData.LabelsOn){
	curStrPos = new int       [PlotData.LabelsNames.length][2];
 	curStrLim = new Rectangle [PlotData.LabelsNames.length];
 	  for(int x = 0; x< PlotData.LabelsNames.length;x++){
	   curStrPos[x][0] = PlotData.LabelsPos[x][0];
	   curStrPos[x][1] = PlotData.LabelsPos[x][1];
	   // Each label is bold in PlotData.FontType at its own size, taken from LabelsFontSize at the
	   // same index as its name.
	   Font tmpFont = new Font(PlotData.FontType,Font.BOLD,PlotData.LabelsFontSize[x]);
	   curStrLim[x] = getStrLim(curStrPos[x],PlotData.LabelsNames[x],tmpFont);
	   Napisy.add(new StrBox(PlotData.LabelsNames[x],
	               curStrPos[x], tmpFont, curStrLim[x]));
     }	
  }

  Mpressed = false;
  // removed first, so a reset plot still gets each event once
  this.removeMouseMotionListener(this);
  this.removeMouseListener(this);
  this.addMouseMotionListener(this);
  this.addMouseListener(this);
  
}


/**
 * Builds the hit box for a string drawn with its baseline at a[1]: the top is the baseline minus
 * the font's max ascent and the height is max ascent plus max descent. For example a = (50,100),
 * ascent 12, descent 3 and width 40 give the rectangle (50,88,40,15).
 */
public static Rectangle getStrLim(int[] a, String s, Font f){
  gTMP.setFont(f);
  FontMetrics fntMetr = gTMP.getFontMetrics();
  Rectangle pom = new Rectangle(a[0],a[1]-fntMetr.getMaxAscent(),
		      fntMetr.stringWidth(s),fntMetr.getMaxAscent()+fntMetr.getMaxDescent());
  return pom;
  
} 
  
public BufferedImage replot(){
  return PaintComponent();	
}

/**
 * Each call builds a new image instead of painting onto the panel's Graphics; the layers drawn
 * later cover the earlier ones.
 */
public BufferedImage PaintComponent(){

 BufferedImage bi = new BufferedImage(imageX,imageY,BufferedImage.TYPE_INT_RGB);
   
 Graphics2D g = bi.createGraphics();
 
 // TYPE_INT_RGB has no alpha channel and starts black, so the white fill is what makes the
 // background.
 g.setColor(Color.WHITE);
 g.fillRect(0, 0, imageX, imageY);
 g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON); 
 g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
 g.setColor(Color.gray.brighter());
 g.setFont(new Font("maiandra gd",Font.PLAIN,12));
 

 // For images wider than 1200 and taller than 1000, for example 1300x1100 but not 1300x900, most
 // lines are drawn a second time one pixel over to look thicker, and the signature uses a larger
 // font.
 boolean doubl = false;
 if(imageX>1200 && imageY > 1000) doubl = true; 
 if(doubl){
	// podpis rysowania dla duzych plików 
	g.setFont(new Font("maiandra gd",Font.PLAIN,25)); 
	g.drawString("Created with PEplot",5,imageY-10);
	System.out.println("podwojne"); 
  }
  else{
	// podpis rysowania
	g.drawString("Created with PEplot",3,imageY-3);
  }			
   
 ///////////// SIATKA ///////////////////////////////////////////////////////////////////
   if(PlotData.netStat){ // net.status
     // Each netX entry is {xStart, xEnd, y} for a horizontal line; each netY entry is {x, yStart,
     // yEnd} for a vertical line.
     g.setColor(new Color(200,200,200));       
     for(int y=0,x;y<PlotData.netX.length;y++)
       for(x=0;x<PlotData.netX[y].length;x++){
         g.drawLine(PlotData.netX[y][x][0],PlotData.netX[y][x][2],
                    PlotData.netX[y][x][1],PlotData.netX[y][x][2]);
      if(doubl) g.drawLine(PlotData.netX[y][x][0],PlotData.netX[y][x][2]+1,
                    PlotData.netX[y][x][1],PlotData.netX[y][x][2]+1);
       } // for x
     
     for(int y=0,x;y<PlotData.netY.length;y++)
       for(x=0;x<PlotData.netY[y].length;x++){
         g.drawLine(PlotData.netY[y][x][0],PlotData.netY[y][x][1],
                    PlotData.netY[y][x][0],PlotData.netY[y][x][2]);
       if(doubl)  g.drawLine(PlotData.netY[y][x][0]+1,PlotData.netY[y][x][1],
                  PlotData.netY[y][x][0]+1,PlotData.netY[y][x][2]);
       }
   }
 /////////////// BARPLOT /////////////////////////////////////////////////////////////////
   int Col_counter = 0;
   
     // All bars use the first palette color; Col_counter is advanced once afterwards so that the
     // data series start at the next color.
     if(PlotData.barPlot){

	   Color aktKolor = Kolory[Col_counter];  		// aktualny kolor
	   int pozY0      = PlotData.Y0;   			// pozycja osi X
	   int oKolor, dKolor;						// lewa i prawa krawedz slupka
	   
     	// kolumnowy z prostokątami
       if(PlotData.Bars.length == 3){		   
         for(int x=0;x<PlotData.Bars[0].length;x++){

           // A bar is skipped unless all of its coordinates lie inside the image.
           if(PlotData.Bars[0][x] >= 0 && PlotData.Bars[0][x] <= imageX &&
               PlotData.Bars[1][x] >= 0 && PlotData.Bars[1][x] <= imageX &&
                 PlotData.Bars[2][x] >= 0 && PlotData.Bars[2][x] <= imageY){
             // Y0 is the pixel row of the zero line; a bar whose y is at or above it runs down to
             // it, otherwise it runs from the line down to y. With pozY0 = 300, y = 200 gives a
             // rectangle at 200 of height 100, and y = 350 gives one at 300 of height 50.
             if(pozY0 - PlotData.Bars[2][x] >= 0 ){ // slupek z gory do osi
                 oKolor = PlotData.Bars[0][x];
                 dKolor = PlotData.Bars[1][x];
                 g.setColor(aktKolor);
                 g.fill3DRect(oKolor,PlotData.Bars[2][x],
                   dKolor-oKolor,pozY0-PlotData.Bars[2][x],true);
                        } // if
             else{
                 oKolor = PlotData.Bars[0][x];
                 dKolor = PlotData.Bars[1][x];
                 g.setColor(aktKolor);
                 g.fill3DRect(oKolor,pozY0,dKolor-oKolor, -(pozY0-PlotData.Bars[2][x]),true);
                 } // for else
                 
            } // for if slupek.jest.w.obrazie
          }// for x
	  }    // if barplot3
      else{
         // paskowy z kolumienkami
         int width = PlotData.Bars[0][1]-PlotData.Bars[0][0];
         for(int x=0;x<PlotData.Bars[0].length;x++){
           if(PlotData.Bars[0][x] >= 0 && PlotData.Bars[0][x] <= imageX &&
               PlotData.Bars[1][x] >= 0 && PlotData.Bars[1][x] <= imageY){
                 g.setColor(aktKolor);
                 // The +1 on width and height makes neighbouring columns meet and covers rows y
                 // through pozY0 inclusive.
                 g.fill3DRect(PlotData.Bars[0][x],PlotData.Bars[1][x],width+1,pozY0-PlotData.Bars[1][x]+1,true);
               } // if
           } // for
      }
    Col_counter++;
    } // if barplot

////////////////////////////// ------------------ ////////////////////////////////////////////////
////////////////////////////// -------ZWYKŁY WYKRES------ ///////////////////////////////////////
    int halfMarkerSize = PlotData.MarkerSize/2;
    
    if(PlotData.dataPlot){// czy narysowac dane
      // limit rysowania punktow w pionie
      int dolRys = PlotData.marginY/2;
      int  gRys = dolRys + PlotData.sizeY;
      Color aktKolor;


    // DevType decides how pointsXY rows group per series: 0 gives pairs (x, y), 1 gives triples
    // (x, x deviation, y), 2 gives triples (x, y, y deviation) and any other value gives groups of
    // four (x, x deviation, y, y deviation).
    if(PlotData.DevType == 0){//--------------------------------------PORO - no deviations
        for(int x=0, y, tX, tY;x<PlotData.pointsXY.length;x=x+2){
          // Each series takes the next palette entry, so more series than colors runs past the end
          // of Kolory.
          aktKolor = Kolory[Col_counter];
          Col_counter++;
          g.setColor(aktKolor);
          
          for(y=0;y<PlotData.pointsXY[x].length;y++){

            if(PlotData.pointsXY[x+1][y] >= dolRys && PlotData.pointsXY[x+1][y] <= gRys){
              tX = PlotData.pointsXY[x][y];
              tY = PlotData.pointsXY[x+1][y];
             
			  // The marker's top-left corner is at the point; link lines use the point plus 1 +
			  // halfMarkerSize as the marker centre.
			  g.fillOval(tX,tY, PlotData.MarkerSize+1,PlotData.MarkerSize+1);
              
              //poprzedni marker
              if(PlotData.linkPoints && y>0){
		g.drawLine(PlotData.pointsXY[x][y-1]+1+halfMarkerSize,
                   PlotData.pointsXY[x+1][y-1]+1+halfMarkerSize,
                   tX+1+halfMarkerSize,tY+1+halfMarkerSize);
      if(doubl) g.drawLine(PlotData.pointsXY[x][y-1]+halfMarkerSize,
                   PlotData.pointsXY[x+1][y-1]+1+halfMarkerSize,
                   tX+halfMarkerSize,tY+1+halfMarkerSize);
               } // pLinkingline  
                
             } // if puntk w obrazie
          } // for
        }  // for size(x)
      } // if PORO
      else 
      if(PlotData.DevType == 1){//-------------------------------------ELI - ellipse
      int x1,x2,y1;
        for(int x=0, y, tX, tY;x<PlotData.pointsXY.length;x=x+3){
          aktKolor = Kolory[Col_counter];
		  Col_counter++;
          g.setColor(aktKolor);
          
          for(y=0;y<PlotData.pointsXY[x].length;y++){

            if(PlotData.pointsXY[x+2][y] >= dolRys && PlotData.pointsXY[x+2][y] <= gRys){
              tX = PlotData.pointsXY[x][y];
              tY = PlotData.pointsXY[x+2][y];
              
			  g.fillOval(tX,tY,PlotData.MarkerSize+1,PlotData.MarkerSize+1);
              
              //poprzedni marker
              if(PlotData.linkPoints && y>0){
		g.drawLine(PlotData.pointsXY[x][y-1]+1+halfMarkerSize,
                   PlotData.pointsXY[x+2][y-1]+1+halfMarkerSize,
                   tX+1+halfMarkerSize,tY+1+halfMarkerSize);
      if(doubl)  g.drawLine(PlotData.pointsXY[x][y-1]+halfMarkerSize,
                   PlotData.pointsXY[x+2][y-1]+1+halfMarkerSize,
                   tX+halfMarkerSize,tY+1+halfMarkerSize);
              } // pLinkingline  
		if(PlotData.DevType == 1){ // elypsa
		  // OX
		  x1 = tX-PlotData.pointsXY[x+1][y]+halfMarkerSize;
		  x2 = tX+PlotData.pointsXY[x+1][y]+halfMarkerSize;
		  y1 = PlotData.pointsXY[x+2][y]+halfMarkerSize;
		  // koncowki
		  int y2 = PlotData.pointsXY[x+2][y];
		  int y3 = halfMarkerSize+y1;
		  g.drawLine(x1,y1,x2,y1);
		  g.drawLine(x1,y2,x1,y3);
		  g.drawLine(x2,y2,x2,y3);
		 } // if elypsa
             } // if puntk w obrazie
          } // for
        }  // for size(x)
      } // if ELI
      else
      if(PlotData.DevType == 2){//----------------------------VERT - pionowa kreska i 
        for(int x=0, y, tX, tY;x<PlotData.pointsXY.length;x=x+3){
          aktKolor = Kolory[Col_counter];
		  Col_counter++;
          g.setColor(aktKolor);
          
          for(y=0;y<PlotData.pointsXY[x].length;y++){

            if(PlotData.pointsXY[x+1][y] >= dolRys && PlotData.pointsXY[x+1][y] <= gRys){
              tX = PlotData.pointsXY[x][y];
              tY = PlotData.pointsXY[x+1][y];
              
			  g.fillOval(tX,tY,PlotData.MarkerSize+1,PlotData.MarkerSize+1);
              
              //poprzedni marker
              if(PlotData.linkPoints && y>0){
		g.drawLine(PlotData.pointsXY[x][y-1]+1+halfMarkerSize,
                   PlotData.pointsXY[x+1][y-1]+1+halfMarkerSize,
                   tX+1+halfMarkerSize,tY+1+halfMarkerSize);
      if(doubl) g.drawLine(PlotData.pointsXY[x][y-1]+halfMarkerSize,
                   PlotData.pointsXY[x+1][y-1]+1+halfMarkerSize,
                   tX+halfMarkerSize,tY+1+halfMarkerSize);
              } // pLinkingline  
		if(PlotData.DevType == 2){
		  // Vertical deviation bar through the marker centre, from y + half - dev to y + half +
		  // dev, with caps from x to x + MarkerSize. With y 100, dev 8, half 2 it runs from 94 to
		  // 110.
		  int yA = PlotData.pointsXY[x+1][y]+halfMarkerSize-PlotData.pointsXY[x+2][y];
		  int yB = PlotData.pointsXY[x+1][y]+halfMarkerSize+PlotData.pointsXY[x+2][y];
		  int xA = PlotData.pointsXY[x][y]+halfMarkerSize;
		  int xB = PlotData.pointsXY[x][y];
		  int xC = PlotData.pointsXY[x][y]+PlotData.MarkerSize;
		  
		  g.drawLine(xA,yA,xA,yB);
		  g.drawLine(xB,yA,xC,yA);
		  g.drawLine(xB,yB,xC,yB);
		} // if vert
		
             } // if puntk w obrazie
          } // for
        }  // for size(x)
      } // if VERT
      //--------------------------------------------VERT HORIZ
     else{
        // Four rows per series: draws both the vertical bar with caps and the horizontal bar with
        // end ticks, using the same arithmetic as the two cases above.
        for(int x=0, y, tX, tY;x<PlotData.pointsXY.length;x=x+4){
          aktKolor = Kolory[Col_counter];
		  Col_counter++;
          g.setColor(aktKolor);
          
          for(y=0;y<PlotData.pointsXY[x].length;y++){

            if(PlotData.pointsXY[x+2][y] >= dolRys && PlotData.pointsXY[x+2][y] <= gRys){
              tX = PlotData.pointsXY[x][y];
              tY = PlotData.pointsXY[x+2][y];
              
			  g.fillOval(tX,tY,PlotData.MarkerSize+1,PlotData.MarkerSize+1);
              
              //poprzedni marker
              if(PlotData.linkPoints && y>0){
				g.drawLine(PlotData.pointsXY[x][y-1]+1+halfMarkerSize,
                   PlotData.pointsXY[x+2][y-1]+1+halfMarkerSize,
                   tX+1+halfMarkerSize,tY+1+halfMarkerSize);
				if(doubl) g.drawLine(PlotData.pointsXY[x][y-1]+halfMarkerSize,
					 PlotData.pointsXY[x+2][y-1]+1+halfMarkerSize,
					 tX+halfMarkerSize,tY+1+halfMarkerSize);
              } // pLinkingline  
			    int yA = PlotData.pointsXY[x+2][y]+halfMarkerSize-PlotData.pointsXY[x+3][y];
			    int yB = PlotData.pointsXY[x+2][y]+halfMarkerSize+PlotData.pointsXY[x+3][y];
			    int xA = PlotData.pointsXY[x][y]+halfMarkerSize;
				int xB = PlotData.pointsXY[x][y];
				int xC = PlotData.pointsXY[x][y]+PlotData.MarkerSize;
			    g.drawLine(xA,yA,xA,yB);
				g.drawLine(xB,yA,xC,yA);
				g.drawLine(xB,yB,xC,yB);
			    int x1 = PlotData.pointsXY[x][y]-PlotData.pointsXY[x+1][y]+halfMarkerSize;
			    int x2 = PlotData.pointsXY[x][y]+PlotData.pointsXY[x+1][y]+halfMarkerSize;
			    int y1 = PlotData.pointsXY[x+2][y]+halfMarkerSize;
			    int y2 = PlotData.pointsXY[x+2][y];
			    int y3 = halfMarkerSize+y1;
			    g.drawLine(x1,y1,x2,y1);
		        g.drawLine(x1,y2,x1,y3);
				g.drawLine(x2,y2,x2,y3);

            } // if puntk w obrazie
          } // for
        }  // for size(x)
      } // else
    } // if dataplot
    
	
///////////////FUNCTION LINES//////////////////////////////////
   if(PlotData.funPlot){
     // Segments are kept only if one end lies in the same vertical band that limits the data
     // points.
     int marg = PlotData.marginY/2;
     int gMarg = marg+PlotData.sizeY; // gorna granica
	 int gR    = (marg+gMarg)/2;      // srodek obszaru rysowania
     // rysowanie funkcji
     for(int z=0,x,y,wX,wY; z < PlotData.XY2.length; z=z+2){
       g.setColor(Kolory[Col_counter]);
       Col_counter++;
       for(y=0;y<PlotData.XY2[z].length-1;y++){
         x = PlotData.XY2[z][y];
         wX = PlotData.XY2[z][y+1];
         wY = PlotData.XY2[z+1][y+1];

         // pomijaj odcinki z punktem MAX_VALUE
         if(PlotData.XY2[z+1][y] == Integer.MAX_VALUE || wY == Integer.MAX_VALUE) continue;
         // rysuj gdy choc jeden koniec odcinka miesci sie w granicach y
         if(!((PlotData.XY2[z+1][y] >= marg && PlotData.XY2[z+1][y] <= gMarg) ||
               (wY >= marg && wY <= gMarg))) continue;
                  
                        // Shadows the field; the value is 1, so the segment is drawn three times,
                        // at offsets -1, 0 and +1.
                        int szer = 2/2;
            // Integer-division slope test: with x 10 and wX 14, dy 3 gives 3/5 = 0 (flat,
            // thickened vertically) and dy 6 gives 1 (steep, thickened horizontally). If wX equals
            // x - 1 the divisor is zero and ArithmeticException is thrown.
            if(Math.abs((wY-PlotData.XY2[z+1][y])/(wX-x+1)) > 0){
              // stroma - pogrubienie w poziomie
              g.drawLine(x-szer,PlotData.XY2[z+1][y],wX-szer,wY);
              g.drawLine(x+szer,PlotData.XY2[z+1][y],wX+szer,wY);
             }
            else{
              // plaska - pogrubienie w pionie
              g.drawLine(x,PlotData.XY2[z+1][y]+szer,wX,wY+szer);
              g.drawLine(x,PlotData.XY2[z+1][y]-szer,wX,wY-szer);
              }
            g.drawLine(x,PlotData.XY2[z+1][y],wX,wY);

       } // for XY2.length
     } // for PlotArraySize
   }
   ////////////////////////OSIE///////////////////////////////////////////

      g.setColor(Color.black);
	  int dl;

      // Each axis is two rows of osie, {x, y} for each end. In large mode it is drawn as a
      // rectangle from the x and y differences plus one, anchored at the first end for the first
      // axis of each group of four rows and at the second end for the other.
      for(int x=0;x<PlotData.osie.length;x=x+2){
		 
		if(doubl){
			dl = PlotData.osie[x+1][0] - PlotData.osie[x][0] + 1 ;
			int wys = PlotData.osie[x][1] - PlotData.osie[x+1][1] + 1; 
			if(x%4 == 0)
			  g.drawRect(PlotData.osie[x][0],PlotData.osie[x][1],dl, wys);
			else
			  g.drawRect(PlotData.osie[x+1][0],PlotData.osie[x+1][1],dl, wys);
			}
		else
			g.drawLine(PlotData.osie[x][0],PlotData.osie[x][1],PlotData.osie[x+1][0],PlotData.osie[x+1][1]);
        }
   
   /////////////PODZIALKI//////////////////////////////////////////////////

   int it = 0;
   // Each podzialka1X entry is {x, y1, y2} for a vertical tick; its number liczbyX[it] is drawn at
   // pozycjaLX[it].
   int dlugoscPodzialki = PlotData.podzialka1X.length;
   g.setFont(new Font(PlotData.FontType,Font.PLAIN,PlotData.NumbersFontSize));
   
   // podzielka +X
   while (it<dlugoscPodzialki){
      // rysuj podzialke
     
	 g.drawLine(PlotData.podzialka1X[it][0],PlotData.podzialka1X[it][1],
                   PlotData.podzialka1X[it][0],PlotData.podzialka1X[it][2]);
 	  if(doubl)
	   g.drawLine(PlotData.podzialka1X[it][0]+1,PlotData.podzialka1X[it][1],
                  PlotData.podzialka1X[it][0]+1,PlotData.podzialka1X[it][2]);		   	 	 

     // ograniczenie od 0 do wysokosci
     if((PlotData.typOsi!=1 || 
           Math.abs(PlotData.pozycjaLX[it][0]-PlotData.osie[2][0])>=20) &&
        (PlotData.typOsi <= 2 || it < (dlugoscPodzialki/2)) &&
        Math.abs(PlotData.pozycjaLX[it][0]-PlotData.osie[1][0])>=20 &&
        (PlotData.typOsi!=1 || it!=0)){
        // Shifting left by a third of the text width roughly centres the number under its tick.
        int szer = (g.getFontMetrics()).stringWidth(PlotData.liczbyX[it])/3;
        g.drawString(PlotData.liczbyX[it],PlotData.pozycjaLX[it][0]-szer,
                         PlotData.pozycjaLX[it][1]+PlotData.NumbersFontSize);
       }
     it++;
     
   } // while podzialka X
   
   // podzial Y
   it = 0;
   dlugoscPodzialki = PlotData.podzialka1Y.length;
   int minus;
   int obrys;
   // Gap taken from the first Y tick's length: a tick from x 40 to 50 gives 10*3/5 = 6 px, kept
   // between the number's right edge and the tick, together with half the font's ascent.
   minus = Math.abs(PlotData.podzialka1Y[0][1] - PlotData.podzialka1Y[0][0])*3/5;
   while (it<dlugoscPodzialki){
     // rysuj podzialke
     
	 g.drawLine(PlotData.podzialka1Y[it][0],PlotData.podzialka1Y[it][2],
               	PlotData.podzialka1Y[it][1],PlotData.podzialka1Y[it][2]);
     if(doubl)
	   g.drawLine(PlotData.podzialka1Y[it][0],PlotData.podzialka1Y[it][2] +1,
                   PlotData.podzialka1Y[it][1],PlotData.podzialka1Y[it][2]+1);
     			 
     
     // ograniczenie od 0 do wysokosci
     if( !(
          (PlotData.typOsi   > 2 && it >= (dlugoscPodzialki/2)) ||
          (PlotData.typOsi   == 1 &&
               Math.abs(PlotData.pozycjaLY[it][1]-PlotData.osie[0][1])<20) ||
          (Math.abs(PlotData.pozycjaLY[it][1]-PlotData.osie[3][1])<20) ||
          (PlotData.typOsi   == 1 && it==0)) ) {
        // PlotData.pozycjaLY[it][1] : y , ten sam co podzialki, stały
        obrys = (g.getFontMetrics()).getMaxAscent()/2;
        int szer = (g.getFontMetrics()).stringWidth(PlotData.liczbyY[it]);
        g.drawString(PlotData.liczbyY[it],PlotData.pozycjaLY[it][0]-obrys-szer-minus,
                         PlotData.pozycjaLY[it][1]);
       }//if limity
     it++;
     
   } //while  podzialka Y 
   
   ////////////////// PODZIALKA 2 /////////////////////////////////////////////
   
   it = 0;
   // Secondary ticks are drawn without numbers.
   dlugoscPodzialki = PlotData.podzialka2X.length;
   while (it<dlugoscPodzialki){
     g.drawLine(PlotData.podzialka2X[it][0], PlotData.podzialka2X[it][1],
                PlotData.podzialka2X[it][0], PlotData.podzialka2X[it][2]);
     if(doubl) g.drawLine(PlotData.podzialka2X[it][0]+1, PlotData.podzialka2X[it][1],
                PlotData.podzialka2X[it][0]+1, PlotData.podzialka2X[it][2]);      
     it++;
   } //while Podzialka2X
   it = 0;
   dlugoscPodzialki = PlotData.podzialka2Y.length;
   while (it<dlugoscPodzialki){
     g.drawLine(PlotData.podzialka2Y[it][0], PlotData.podzialka2Y[it][2],
                PlotData.podzialka2Y[it][1], PlotData.podzialka2Y[it][2]);

     if(doubl) g.drawLine(PlotData.podzialka2Y[it][0], PlotData.podzialka2Y[it][2]+1,
                PlotData.podzialka2Y[it][1], PlotData.podzialka2Y[it][2]+1); 
     it++;
   } //while Podzialka2Y
   /////////////// GROTY /////////////////////////////////////////////////
   if(PlotData.typOsi != 3){
    g.fillPolygon(PlotData.grotXx,PlotData.grotXy,3);
    g.fillPolygon(PlotData.grotYx,PlotData.grotYy,3);
   }
   
    /////////////napisy ///////////    
    if(Napisy.size() != 0  && PlotData.LabelsOn){
       // Each label is drawn with its own font, with its baseline at StrPos, the same point its
       // StrLim was measured from.
       g.setColor(kolorNapisow);
       StrBox aktStr;
         for(int x=0; x<Napisy.size();x++){
           aktStr = (StrBox) Napisy.get(x);
           
		   g.setFont(aktStr.StrFont);
           g.drawString(aktStr.name,aktStr.StrPos[0],aktStr.StrPos[1]);
         }
     }   

   
   // image //////////////////////////////////////////////////////////////////////////////
 removeAll();
 JLabel l = new JLabel(new ImageIcon(bi));  
 add(l); 

 l.setBounds(0,0,imageX,imageY);
 return bi;
} // main PaintComponent()

/**
 * Uses N levels per channel, N = (int)((colNo+3)^0.33 + 1), spread from above 55 to below 255 by
 * 55 + 200*(3x+1)/(3N-1). For colNo 5, 8^0.33 ≈ 1.99 gives N = 2 and levels 95 and 215; the 8
 * combinations lose the 2 with R == G == B, leaving 6 colors. The array size N*N*N-N holds because
 * exactly N combinations have all three channels equal.
 */
private int [][] prepareColors(int colNo){
	
   int N  = (int) (Math.pow(colNo+3,0.33)+1);
   int[] kA = new int[N];
   
   for(int x=0;x<N;x++)
     kA[x]=55+200*(3*x+1)/(3*N-1);

   int nowaT[][] = new int[3][N*N*N-N];
   // pomijane sa odcienie szarosci (R == G == B)
   for(int z=0, indRGB=0,czer,ziel,nieb; z<N*N*N; z++){
  
	  // z is split so red changes slowest, blue next and green fastest.
	  czer  = kA[z/(N*N)];
     ziel   = kA[z%N];
     nieb = kA[z/N%N];
     if(czer == ziel && ziel == nieb) continue;
     nowaT[0][indRGB] = czer;
     nowaT[1][indRGB] = ziel;
     nowaT[2][indRGB] = nieb;
     indRGB++;
     }
   return nowaT;
  }


  /**
   * Only the left button starts a drag; a press outside every label leaves strIndex at -1, so
   * later drags move nothing.
   */
  public void mousePressed(MouseEvent e) {
    if(Napisy.size() ==0 || e.getButton()!=MouseEvent.BUTTON1) return;
    strIndex = -1;
    lastX = e.getX();
    lastY = e.getY();
    Mpressed = true;  
    strIndex = hitStrIndex(lastX,lastY); // który napis wybrano
    return;
  }
  
  /**
   * Labels are tested in list order, so with overlapping boxes the earliest one wins.
   */
  private int hitStrIndex(int x, int y){
    // który napis uderzyl Rectangle.contains(x,y)    
    for(int tmpx=0;tmpx < Napisy.size(); tmpx++){
            if(((StrBox)Napisy.get(tmpx)).StrLim.contains(x,y)) return tmpx;          
    }
    return -1;  
  } // hitStrIndex
  
  public void mouseDragged(MouseEvent e) {
    if(Mpressed) updateImage(e.getX(), e.getY());
  }

  private void updateImage(int x, int y){
    if(strIndex < 0) return;
    // x i y - gdzie ob. polozenie myszy
    StrBox ts = (StrBox) Napisy.get(strIndex);
    int dX = x - lastX, dY = y - lastY;
    
    // Moving the baseline and the hit box by the same delta keeps later presses finding the label
    // where it is now drawn.
    ts.StrPos[0] += dX; ts.StrPos[1] += dY; 
      int width = (int) ts.StrLim.getWidth();
      int height = (int) ts.StrLim.getHeight();
      int xx = (int) ts.StrLim.getX() + dX; int yy = (int) ts.StrLim.getY() + dY;
      ts.StrLim = new Rectangle(xx, yy, width, height);
    Napisy.set(strIndex,ts); 
    // Storing the current point makes the next drag step move only by its own difference.
    lastX = x; lastY = y; 
          
    RamkaWykresu.update();
  }

  public void mouseReleased(MouseEvent arg0) {
    Mpressed = false;
  }
  
  public void mouseMoved(MouseEvent arg0) {}

  /**
   * A click repeats the hit test; only the right button acts. On empty space it opens a
   * ReadText2Draw at the click point, first disposing any earlier one so only one is open; on a
   * label it removes that label from Napisy.
   */
  public void mouseClicked(MouseEvent e) {
    strIndex = hitStrIndex(e.getX(), e.getY());

	 
    if(e.getButton() == MouseEvent.BUTTON3)
        // rmb
        if(strIndex == -1){
                newX = e.getX();
                newY = e.getY();
                if(rt2d!=null){
                  rt2d.setVisible(false);
                  rt2d.dispose();
                  rt2d = null;
                }
                rt2d = new ReadText2Draw(newX,newY);

                rt2d.setVisible(true);
                rt2d.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); // zwolnij okno przy zamknieciu
        }  // -1
        else{
            // usun wskazany napis
            Napisy.remove(strIndex);
            RamkaWykresu.update();
        }	
    
  }

  public void mouseExited(MouseEvent arg0) {}
  public void mouseEntered(MouseEvent arg0) {}
    
} // class PlotPanel
