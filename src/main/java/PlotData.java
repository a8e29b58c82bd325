/*
 * klasa przechowujaca dane do rysowania na panelu wykresu.
 * uzywane sa statyczne zmienne z klasy InputData aby przekazac dane z glownego okna.
*/
class PlotData{
	//parametry z klasy InputData
	public static int colorNum;//liczba kolorów użyta na wykresie
	public static boolean funPlot;//czy mamy wykres funkcji
	public static boolean dataPlot;//czy mamy wykres danych pomiarowych
	public static boolean barPlot;//czy mamy diagram słupkowy
	public static int DevType;//układ kolumn danych: 0 - x,y; 1 - x,odchylenie x,y; 2 - x,y,odchylenie y; inny - x,odchylenie x,y,odchylenie y
	public static int MarkerSize;//rozmiar markera na wykresie punktow
	public static int sizeX,sizeY;
	public static int marginX = 100;//suma marginesow poziomych
	public static int marginY = 100;//suma marginesow pionowych
	double[] zakresX,zakresY;
	public static int typOsi;//zmienna opisuje w jaki sposób mają być ustawione osie
	//typ 1 - osie przecinają się w punkcie zerowym
	//typ 2 - osie na lewym i dolnym brzegu
	//typ 3 - ramka z podziałkami na obu osiach X i obu osiach Y

	public final static int num2axis = 20;
	public static int[][] osie;
	public static int grotXx[],grotXy[],grotYx[],grotYy[];//zmienne sluzace do rysowania grota
	/**
	 * Initialisers run before the constructor body and read InputData.plotSize directly; with a
	 * 1000 px width the arrowhead is 23 px long.
	 */
	private final int grotDlug = 23 * InputData.plotSize[0] / 1000;
	private final int grotSzer = 17 * InputData.plotSize[1] / 1000;
	double p1X,p1Y,p2X,p2Y,pmanX[],pmanY[];
	public static int[][] podzialka1X,podzialka1Y;
	private int dlug1 = 17 * InputData.plotSize[0] / 1000;
	public static int podzialka2X[][],podzialka2Y[][];
	private int dlug2 = 9 * InputData.plotSize[0] / 1000;
	public static int netX[][][],netY[][][];
	public static boolean netStat;
	public static boolean linkPoints;//czy punkty pomiarowe sa polaczone liniami
	public static String liczbyX[],liczbyY[];
	public static int[][] pozycjaLX,pozycjaLY;
	public static int[][] LabelsPos;
	public static String[] LabelsNames;
	public static int[] LabelsFontSize;
	public static boolean LabelsOn;
	public static int NumbersFontSize;
	public static String FontType;
	public static int[][] pointsXY,Bars;
	private static int[][] XY;//tablica z wspolrzednymi [x,y] kolejno dla jedej roznej wspolrzednej x i wszystkich wspolrzednych y
	public static boolean[] linkage;//czy polaczone liniami? dla kazdego koloru
	public static char[] Cxy;
	public static int Y0;//wysokość, od której rysowane są słupki
	public static int[][] XY2;

	private int ilp1y,ilp2y,ilp1x,ilp2x;//liczba podzialek glownych, pomocniczych na osiach y i x

	/**
	 * If ustawOsie fails, the constructor returns early with funPlot, dataPlot and barPlot left
	 * false, so nothing but axes is drawn.
	 */
	public PlotData(){
		colorNum = 1;
		sizeX = InputData.plotSize[0];//jeszcze nie pomniejszone (nie z powodu marginesu)
		sizeY = InputData.plotSize[1];//jeszcze nie pomniejszone (nie z powodu marginesu)
		typOsi = InputData.axisType;
		zakresX = InputData.xrange;
		zakresY = InputData.yrange;
		p1X = InputData.primeTicks[0][0];
		p1Y = InputData.primeTicks[1][0];
		p2X = InputData.secTicks[0];
		p2Y = InputData.secTicks[1];
		netStat = true;//z siatka
		DevType = InputData.DevType;
		MarkerSize = InputData.MarkerSize;
		LabelsPos = InputData.LabelsPos;
		LabelsNames = InputData.LabelsNames;
		LabelsFontSize = InputData.LabelsFontSize;
		LabelsOn = InputData.LabelsOn;
		NumbersFontSize = InputData.numberFontSize;
		marginX = InputData.marginX;
		marginY = InputData.marginY;

		dataPlot = false;
		funPlot = false;
		barPlot = false;
		if(!ustawOsie())return;

		if(InputData.funPlot){
			prepareFunPlot();
		}
		if(InputData.dataPlot){
			prepareDataPlot();
		}
		if(InputData.barPlot){
			prepareBarPlot();
		}
		countColorNum();
	}

	private static void countColorNum(){
		colorNum = 0;
		// XY2 holds two rows per function (x pixels, then y pixels), so half its length is the
		// number of functions.
		if(funPlot)colorNum+=XY2.length/2;
		if(barPlot)colorNum+=1;
		// Each data series starts with one 'x' column, so counting 'x' in Cxy gives one colour per
		// series.
		if(dataPlot)colorNum+=countChars(Cxy,'x');
	}
	private static int countChars(char[] T,char c){
		int num = 0;
		for(int k = 0;k < T.length;k++){
			if(T[k] == c)num++;
		}
		return num;
	}

	private void prepareDataPlot(){
		dataPlot = true;
		double[][] Y = MainFrame.punkty;
		pointsXY = new int[Y.length][Y[0].length];
		int m = MarkerSize/2;//margines kwadratu markera
		//wypelnij tablice  z danymi, czy zawierają x czy y
		Cxy = new char[Y.length];
		// Column roles repeat per series; for example, DevType 3 with 8 columns gives
		// x,1,y,2,x,1,y,2.
		for(int k = 0;k < Y.length;k++){
			if(DevType == 0){
				if(k % 2 == 0){
					Cxy[k] = 'x';
				}else Cxy[k] = 'y';
			}else if(DevType == 1){
				if(k % 3 == 0){
					Cxy[k] = 'x';
				}else if((k+2) % 3 == 0){
					Cxy[k] = '1';
				}else Cxy[k] = 'y';
			}else if(DevType == 2){
				if(k % 3 == 0){
					Cxy[k] = 'x';
				}else if((k+2) % 3 == 0){
					Cxy[k] = 'y';
				}else Cxy[k] = '2';
			}else{
				if(k % 4 == 0){
					Cxy[k] = 'x';
				}else if((k+3) % 4 == 0){
					Cxy[k] = '1';
				}else if((k+2) % 4 == 0){
					Cxy[k] = 'y';
				}else Cxy[k] = '2';
			}
		}
		//ile wynosi wartość Y na górze wykresu?
		double L = sizeY * ( zakresY[1] ) / ( zakresY[1]-zakresY[0]) + marginY/2;
		//to samo w postaci skali:
		double Lp = sizeY / ( zakresY[1]-zakresY[0]) ;
		//wyliczanie współrzednych y oraz pozycji marginesu
		int L2 = sizeY + marginY/2;
		//skala dla współrzędnych x
		double Lx = sizeX / ( zakresX[1]-zakresX[0]);
		int BX = marginX/2;
		for(int k = 0;k < Y.length;k++){
			if(Cxy[k] == 'x'){
				for(int j = 0;j <Y[k].length;j++){
					// Subtracting m shifts by half the marker so the marker square is centred on
					// the point.
					pointsXY[k][j] =  (int)(BX + (Y[k][j] - zakresX[0] ) * Lx - m);
				}
			}else if(Cxy[k] == '1'){
				for(int j = 0;j <Y[k].length;j++){
					// Deviation columns are scaled but not offset, because they are lengths, not
					// positions.
					pointsXY[k][j] = (int) ( Y[k][j] * Lx);
				}
			}else if(Cxy[k] == '2'){
				for(int j = 0;j <Y[k].length;j++){
					pointsXY[k][j] = (int) ( Y[k][j] * Lp);
				}
			}else{
				for(int j = 0;j <Y[k].length;j++){
					int tempP = (int) ( L - Y[k][j] * Lp );
					// Points above the plot get -1 and points below get L2+1, both outside the
					// drawing area.
					if(tempP < marginY/2){
						tempP = -1;
					}else if(tempP > L2){
						tempP = L2+1;
					}
					pointsXY[k][j] = tempP - m;
				}
			}
		}
	}
	private void prepareFunPlot(){
		funPlot = true;
		double[][] temp = MainFrame.funkcje;
		XY = new int [ temp.length ][];
		//ile wynosi wartość Y na górze wykresu?
		double L = sizeY * ( zakresY[1] ) / ( zakresY[1]-zakresY[0]) + marginY/2;
		//to samo w postaci skali:
		double Lp = sizeY / ( zakresY[1]-zakresY[0]) ;
		int L1 = sizeY/2 + marginY/2;//połowa wysokości od góry
		//wyliczanie współrzednych y oraz pozycji marginesu
		int L2 = sizeY + marginY/2;
		int tempP;
		// Row 0 holds the x values and is filled after the loop; rows 1 and up are function
		// values.
		for(int k = 1;k < temp.length;k++){
			XY[k] = new int[temp[k].length];
			for(int j = 0;j < temp[k].length;j++){
				if(Double.isNaN(temp[k][j])){
					// NaN is stored as Integer.MAX_VALUE instead of being clamped, so it stays
					// distinguishable from clipped points.
					XY[k][j] = Integer.MAX_VALUE;
				}else{
					tempP = (int) ( L - temp[k][j] * Lp );
					if(tempP < marginY/2){
						// Clipped values are placed one pixel beyond the margin edge.
						tempP = marginY/2 - 1;
					}else if(tempP > L2){
						tempP = L2+1;
					}
					XY[k][j] = tempP;
				}
			}
		}
		// XY[0] must be filled before limitPoints, which reads it for every function.
		XY[0] = new int[temp[0].length];
		for(int j = 0;j < temp[0].length;j++){
			XY[0][j] = (int)(marginX/2 + (temp[0][j] - zakresX[0]) * sizeX / (zakresX[1]-zakresX[0]));
		}
		limitPoints();//wykonaj optymalizacje obrazu, zredukuj liczbe pkt.
	}
	private void prepareBarPlot(){
		barPlot = true;
		//ile wynosi wartość Y na górze wykresu?
		double L = sizeY * ( zakresY[1] ) / ( zakresY[1]-zakresY[0]) + marginY/2;
		//to samo w postaci skali:
		double Lp = sizeY / ( zakresY[1]-zakresY[0]) ;
		//wysokość, od której rysowane są słupki
		Y0 = (int) L;
		//nie może być wyższa niż suma wysokości + dolny margines
		if(Y0 > sizeY + marginY/2) Y0 = sizeY + marginY/2;
		double temp[][] = MainFrame.Bars;
		// Three rows mean left x, right x and height; otherwise there is one x row and one height
		// row. Every row must be as long as row 0.
		Bars = new int[temp.length][temp[0].length];
		for(int j = 0;j < temp[0].length;j++){
			Bars[0][j] = (int) Math.round(marginX/2 + (temp[0][j] - zakresX[0]) * sizeX / (zakresX[1]-zakresX[0]));
			if(temp.length == 3){
				Bars[1][j] = (int)  Math.round(marginX/2 + (temp[1][j] - zakresX[0]) * sizeX / (zakresX[1]-zakresX[0]));
				Bars[2][j] = (int)Math.round( L - temp[2][j] * Lp );
			}else Bars[1][j] =(int) Math.round( L - temp[1][j] * Lp);
		}
	}

	private void limitPoints(){
		// Keeps only samples where y differs from a neighbour, plus the first and last. For
		// example, y=5,5,5,7,7 keeps indices 0,2,3,4. It needs at least two samples, since a[] has
		// one slot per sample.
		XY2 = new int[2*XY.length-2][];
		int[] a = new int[XY[0].length];
		int b = XY[0].length - 1;
		int c;
		for(int k = 1;k < XY.length;k++){
			c = 0;
			a[c] = 0;
			for(int j = 1;j < b;j++){
				if(XY[k][j] != XY[k][j+1] || XY[k][j] != XY[k][j-1]){
					c++;
					a[c] = j;
				}
			}
			c++;
			a[c]=b;
			c++;
			XY2[2*(k-1)] = new int[c];
			XY2[2*(k-1)+1] = new int[c];
			for(int m = 0;m < c;m++){
				XY2[2*(k-1)][m] = XY[0][a[m]];
				XY2[2*(k-1)+1][m] = XY[k][a[m]];
			}
		}
	}

	/**
	 * Both tick setters return true on every path, so this returns true for any typOsi.
	 */
	private boolean ustawOsie(){//przygotowywanie osi
		//na podstawie InputData.plotSize - wymiary powierzchni do rysowania oraz zakresy x,y
		//przygotoj tablice osie[][2] w ktorej beda wspolrzedne x,y

		int maX = marginX/2;
		int maY = marginY/2;

		if(typOsi == 1){
			osie = new int[4][2];//osie przecinające się w punkcie zerowym

			osie[0][0] = 0 + maX;
			// This is the pixel row of y=0. If the whole y range is positive, the x axis moves to
			// the bottom edge.
			osie[0][1] = (int) Math.round(sizeY * ( zakresY[1] ) / ( zakresY[1]-zakresY[0]) + maY);
			if(zakresY[0] > 0)osie[0][1] = sizeY + maY;//gdy wszystkie wartosci y sa dodatnie
			osie[1][0] = sizeX + maX;
			osie[1][1] = osie[0][1];
			// This is the pixel column of x=0. If the whole x range is positive, the y axis moves
			// to the left edge.
			osie[2][0] = (int)(-sizeX * ( zakresX[0] ) / ( zakresX[1]-zakresX[0]) + maX);
			osie[2][1] = sizeY + maY;
			if(zakresX[0] > 0)osie[2][0] = 0 + maX;//gdy wszystkie wartosci x sa dodatnie
			osie[3][0] = osie[2][0];
			osie[3][1] = 0 + maY;

			int a,b,c;//położenie grota
			// Arrowhead triangle: the tip lies grotDlug past the axis end, and both base corners
			// sit at the axis end.
			a = osie[1][0]+grotDlug;
			b = osie[1][0];
			c = b;
			grotXx = new int[3];
			grotXx[0]=a;
			grotXx[1]=b;
			grotXx[2]=c;
			a = osie[0][1];
			b = a-grotSzer/2;
			c = a+grotSzer/2;
			grotXy = new int[3];
			grotXy[0]=a;
			grotXy[1]=b;
			grotXy[2]=c;
			a = osie[3][1]-grotDlug;
			b = osie[3][1];
			c = b;
			grotYy = new int[3];
			grotYy[0]=a;
			grotYy[1]=b;
			grotYy[2]=c;
			a = osie[3][0];
			b = osie[3][0]-grotSzer/2;
			c = osie[3][0]+grotSzer/2;
			grotYx = new int[3];
			grotYx[0]=a;
			grotYx[1]=b;
			grotYx[2]=c;

			ustawPodzialkeX();
			ustawPodzialkeY();
			if(netStat){
				setNet();
			}
		}else if(typOsi == 2){
			osie = new int[4][2];
			osie[0][0] = 0 + maX;
			osie[0][1] = sizeY + maY;
			osie[1][0] = sizeX + maX;
			osie[1][1] = sizeY + maY;
			osie[2][0] = 0 + maX;
			osie[2][1] = sizeY + maY;
			osie[3][0] = 0 + maX;
			osie[3][1] = 0 + maY;

			int a,b,c;//położenie grota
			a = osie[1][0]+grotDlug;
			b = osie[1][0];
			c = b;
			grotXx = new int[3];
			grotXx[0]=a;
			grotXx[1]=b;
			grotXx[2]=c;
			a = osie[0][1];
			b = a-grotSzer/2;
			c = a+grotSzer/2;
			grotXy = new int[3];
			grotXy[0]=a;
			grotXy[1]=b;
			grotXy[2]=c;
			a = osie[3][1]-grotDlug;
			b = osie[3][1];
			c = b;
			grotYy = new int[3];
			grotYy[0]=a;
			grotYy[1]=b;
			grotYy[2]=c;
			a = osie[3][0];
			b = osie[3][0]-grotSzer/2;
			c = osie[3][0]+grotSzer/2;
			grotYx = new int[3];
			grotYx[0]=a;
			grotYx[1]=b;
			grotYx[2]=c;

			if(!ustawPodzialkeX())return false;
			if(!ustawPodzialkeY())return false;
			if(netStat){
				setNet();
			}
		}else if(typOsi == 3){
			// Four segments as point pairs: bottom (0,1), left (2,3), top (4,5), right (6,7).
			osie = new int[8][2];
			osie[0][0] = 0 + maX;//dół
			osie[0][1] = sizeY + maY;
			osie[1][0] = sizeX + maX;
			osie[1][1] = sizeY + maY;
			osie[2][0] = 0 + maX;//lewa
			osie[2][1] = sizeY + maY;
			osie[3][0] = 0 + maX;
			osie[3][1] = 0 + maY;
			osie[4][0] = 0 + maX;
			osie[4][1] = 0 + maY;
			osie[5][0] = sizeX + maX;
			osie[5][1] = 0 + maY;
			osie[6][0] = sizeX + maX;
			osie[6][1] = sizeY + maY;
			osie[7][0] = sizeX + maX;
			osie[7][1] = 0 + maY;
			ustawPodzialkeX();
			ustawPodzialkeY();
			if(netStat){
				setNet();
			}
		}
		return true;
	}//ustawOsie

	private void setNet(){//przygotowywanie siatki
		// Runs after both tick setters, since it reads podzialka1Y and podzialka1X. With sizeX
		// 800: ig=85, id=9, il=85+35/9=88 dashes, each id/2 long. sizeX must be at least 89 (and
		// sizeY at least 67 below), or id is 0 and the division throws ArithmeticException.
		int ig = 85 * sizeX / 800;//przyblizona liczba linii sieatki (pionowo)
		int id = 9 * sizeX / 800;//odleglosc linii uproszczona
		int il = ig + (-id * ig + sizeX)/id;//rzeczywista liczba
		// One dashed horizontal line per major Y tick; each dash is [x start, x end, y].
		netX = new int[ilp1y][il][3];//tablice na linie siatki (x,x,y)
		//ilp1y to liczba linii pionowych
		for(int i = 0;i < ilp1y;i++){
			for(int j = 0;j < il;j++){
				netX[i][j][0] = osie[0][0] + (j+1)*id;//pierwsze dwie wspolrzedne w jednej linii tyle samo na x
				netX[i][j][1] = netX[i][j][0] + id/2;
				netX[i][j][2] = podzialka1Y[i][2];
			}
		}
		ig = 85 * sizeY / 600;//przyblizona liczba linii sieatki (poziomo)
		id = 9 * sizeY / 600;//odleglosc linii uproszczona
		il = ig + (-id * ig + sizeY)/id;//rzeczywista liczba
		// One dashed vertical line per major X tick; each dash is [x, y start, y end].
		netY = new int[ilp1x][il][3];
		//ilp1x to liczba linii poziomych
		for(int i = 0;i < ilp1x;i++){
			for(int j = 0;j < il;j++){
				netY[i][j][0] = podzialka1X[i][0];
				netY[i][j][1] = osie[3][1]+j*id+id/2;//pierwsze dwie wspolrzedne w jednej linii tyle samo na y
				netY[i][j][2] = netY[i][j][1] + id/2;
			}
		}
	}//setNet()
	private boolean ustawPodzialkeY(){
		if(typOsi<4){//operacje przeprowadzane dla typow 1-3
			// Major ticks include the one at the range start: range 10 with p1Y 2 gives 6 ticks.
			// Minor ticks start one step in, so none falls on the origin.
			ilp1y = 1+(int)((zakresY[1] - zakresY[0]) / p1Y);//liczba podzialek glownych na osi y
			ilp2y = (int)((zakresY[1] - zakresY[0]) / p2Y);//liczba podzialek pomocniczych na osi y
			if(typOsi<3){
				podzialka1Y = new int[ilp1y][3];
				podzialka2Y = new int[ilp2y][3];
			}else if(typOsi==3){//tyle samo na obu osiach y
				podzialka1Y = new int[ilp1y*2][3];
				podzialka2Y = new int[ilp2y*2][3];
			}
			double az,sk;
			sk = p1Y * sizeY / (zakresY[1] - zakresY[0]);
			for(int i = 0;i<ilp1y;i++){
				az =  sk * i;
				podzialka1Y[i][0] = osie[2][0] + dlug1/2;
				podzialka1Y[i][1] = osie[2][0] - dlug1/2;
				// Heights are measured upward from the bottom end of the left axis segment.
				podzialka1Y[i][2] = (int)(osie[2][1] - Math.round(az));
			}
			sk = p2Y * sizeY / (zakresY[1] - zakresY[0]);
			for(int i = 0;i<ilp2y;i++){
				az =  sk * (i+1);
				podzialka2Y[i][0] = osie[2][0] + dlug2/2;
				podzialka2Y[i][1] = osie[2][0] - dlug2/2;
				podzialka2Y[i][2] = (int)(osie[2][1] - Math.round(az));
			}
			if(typOsi == 3){
				sk = p1Y * sizeY / (zakresY[1] - zakresY[0]);
				for(int k = ilp1y;k<ilp1y*2;k++){
					podzialka1Y[k][0] = osie[6][0] + dlug1/2;
					podzialka1Y[k][1] = osie[6][0] - dlug1/2;
					// Right-edge ticks reuse the left-edge heights, stored in the second half of
					// the array.
					podzialka1Y[k][2] = podzialka1Y[k-ilp1y][2];
				}
				sk = p2Y * sizeY / (zakresY[1] - zakresY[0]);
				for(int k = ilp2y;k<2*ilp2y;k++){
					podzialka2Y[k][0] = osie[6][0] + dlug2/2;
					podzialka2Y[k][1] = osie[6][0] - dlug2/2;
					podzialka2Y[k][2] = podzialka2Y[k-ilp2y][2];
				}
			}
			liczbyY = new String[ilp1y];
			pozycjaLY = new int[ilp1y][2];
			//podzialki na osi Y tworzone są w kolejności od dołu do góry
			String s = String.valueOf(p2Y);
			int k;
			//k równa się wszystko po kropce
			if(s.charAt(1)=='.')k=s.length()-2;
			else k = 0;
			k=5;
			// Label rounding depends on the size of the range, not on the tick step.
			int m=order(zakresY[1] - zakresY[0]);
			double tempx;
			for(int i = 0;i<ilp1y;i++){
		    	tempx = cut(zakresY[0]+i*p1Y,m);
		    	// Integer-valued labels are printed without a trailing ".0".
		    	if(tempx==(int)tempx)liczbyY[i] = String.valueOf((int)(tempx));
		    	else liczbyY[i] = String.valueOf(tempx);
		    	pozycjaLY[i][0] = podzialka1Y[i][0];
		    	pozycjaLY[i][1] = podzialka1Y[i][2];
			}
		}
		return true;
	}//ustawPodzialkeY

	private boolean ustawPodzialkeX(){
		if(typOsi<4){
			ilp1x = 1+(int)((zakresX[1] - zakresX[0]) / p1X);//liczba podzialek glownych na osi x
			ilp2x = (int)((zakresX[1] - zakresX[0]) / p2X);//liczba podzialek pomocniczych na osi x
			if(typOsi<3){
				podzialka1X = new int[ilp1x][3];
				podzialka2X = new int[ilp2x][3];
			}else if(typOsi==3){//tyle samo na obu osiach x
				podzialka1X = new int[ilp1x*2][3];
				podzialka2X = new int[ilp2x*2][3];
			}
			double az,sk;
			sk = p1X * sizeX * 1 / (zakresX[1]-zakresX[0]);
			for(int i = 0;i<ilp1x;i++){
				az =  sk * i;
				podzialka1X[i][0] = (int)Math.round(az + osie[0][0]);
				podzialka1X[i][1] = osie[0][1] - dlug1/2;
				podzialka1X[i][2] = osie[0][1] + dlug1/2;
			}
			sk = p2X * sizeX * 1 / (zakresX[1]-zakresX[0]);
			for(int i = 0;i<ilp2x;i++){
				az =  sk * (i+1);
				podzialka2X[i][0] = (int)Math.round(az + osie[0][0]);
				podzialka2X[i][1] = osie[0][1] - dlug2/2;
				podzialka2X[i][2] = osie[0][1] + dlug2/2;
			}
			if(typOsi == 3){
				sk = p1X * sizeX * 1 / (zakresX[1]-zakresX[0]);
				for(int k = ilp1x;k<ilp1x*2;k++){
					podzialka1X[k][0] = podzialka1X[k-ilp1x][0];
					podzialka1X[k][1] = osie[4][1] - dlug1/2;
					podzialka1X[k][2] = osie[4][1] + dlug1/2;
				}
				sk = p2X * sizeX * 1 / (zakresX[1]-zakresX[0]);
				for(int k = ilp2x;k<2*ilp2x;k++){
					podzialka2X[k][0] = podzialka2X[k-ilp2x][0];
					podzialka2X[k][1] = osie[4][1] - dlug2/2;
					podzialka2X[k][2] = osie[4][1] + dlug2/2;
				}
			}
			liczbyX = new String[ilp1x];
			pozycjaLX = new int[ilp1x][2];
			String s = String.valueOf(p2X);
			int k;
			//k równa się wszystko po kropce
			if(s.charAt(1)=='.')k=s.length()-2;
			else k = 0;
			int m=order(zakresX[1] - zakresX[0]);
			double tempx;
			for(int i = 0;i<ilp1x;i++){
		    	tempx = cut(zakresX[0]+i*p1X,m);
		    	if(tempx==(int)tempx)liczbyX[i] = String.valueOf((int)(tempx));
		    	else liczbyX[i] = String.valueOf(tempx);
		    	// Offsets place the number slightly left of and below the tick.
		    	pozycjaLX[i][0] = podzialka1X[i][0] - 3;//przesuniecie napisu wzgledem podzialki
		    	pozycjaLX[i][1] = podzialka1X[i][2] + 5;
			}
		}
		return true;
	}//ustawPodzialkeX


	private double Log(double L,double x){
		//logarytm x w podstawie L
		return Math.log(x)/Math.log(L);
	}

	/**
	 * Keeps 4-k decimals: k=2 (range 20) rounds to 0.01. It prints a debug line on every nonzero
	 * call.
	 */
	public static double cut(double a,int k){//obcina liczbe po przecinku
		if(a == 0)return a;
		//k - rzad wielkosci zakresu
		double d = 10000;
		d = d/(Math.pow(10,k));
		System.out.println("cut "+a+" "+Math.round(a*d)+" "+Math.round(a*d)/d+" "+d);
		return Math.round(a * d)/d;
	}
	/**
	 * Returns how many times a is divided by 10 to reach at most 1 (20 gives 2), or minus the
	 * multiplications needed to reach at least 1 (0.05 gives -2). For a zero argument the loop
	 * never ends, so ranges must be nonzero.
	 */
	public static int order(double a){
		a=Math.abs(a);
		int k=0;
		if(a>1){
			while(a>1){
				a=a/10;
				++k;
			}
		}else{
			while(a<1){
				a=a*10;
				--k;
			}
		}
		return k;
	}
	private double Round(double a,int b){//zaokrągla liczbe po przecinku
		//a-liczba do zaokrąglenia,b-ile miejsc po przecinku
		int c=1;
		for(int k=0;k<b;k++)c*=10;
		return (double)((Math.round(a*c)))/c;
	}

}//class PlotData
