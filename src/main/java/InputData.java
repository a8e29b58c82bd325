/*
 * Holds a chart's settings in static fields and turns the text a user typed into numbers for
 * plotting: axis ranges, tick spacings, plot size, text labels, histogram or bar data, point
 * series and sampled functions. The setters only store raw strings, and parseStringData converts
 * them; getBars, getDataXY and FunVal parse the data itself. When CountRange or CountTicks is set,
 * countRanges and countTicks replace the typed ranges and ticks with computed ones. The order of
 * calls matters: init first, then parseStringData (it allocates the tick rows), then the data
 * parser, then countRanges (which needs the bar bounds from getBars), and countTicks last.
 * Failures are shown through ErrorMsg and recorded in the shared flag EO, or reported as a false
 * return.
 */
import java.util.StringTokenizer;

class InputData {
	
	/**
	 * Must be called before any other method touches the arrays or the margins.
	 */
	public static void init() {
		

		marginX = 120;
		marginY = 80;
		// Automatic range and automatic ticks are the defaults, so the typed ranges and ticks are
		// used only once a caller clears these flags.
		CountRange = true;
		CountTicks = true;
		
		xrange = new double[2];
		yrange = new double[2];
		// Only the outer array is made here; parseStringData allocates each row, and countTicks
		// writes element 0 of each row.
		primeTicks = new double[2][];
		secTicks = new double[2];
		plotSize = new int[2];
		
		// Nothing else shown clears EO, so after one failure getBars keeps returning a dummy array
		// until init runs again.
		EO = false;
	}
	
	public static void setLabels(String Labels) {
		
        // Each line has the form name;x y;fontSize, for example "Peak;100 50;12", which gives the
        // name Peak at position (100,50) with font size 12.
        StringTokenizer lines = new StringTokenizer(Labels,"\n");
        int l = lines.countTokens();
        // Empty text returns before allocating, so the label arrays from an earlier call stay in
        // place.
        if (l==0) return;
        
        LabelsPos = new int[l][2];
        LabelsNames = new String[l];
        LabelsFontSize = new int[l];
        
        for (int i=0;i<l;i++) {
        	StringTokenizer tmp = new StringTokenizer(lines.nextToken(), ";");
        	if (tmp.countTokens()<3) {
        		new ErrorMsg("Bad number of elements in 'Text', line " +String.valueOf(i+1)+ " !");
        		EO=true;
        		// The arrays are already full size, so on an error the earlier lines stay filled
        		// and the later entries keep their default values.
        		return;
        	}
        	LabelsNames[i] = tmp.nextToken(); 
        
        	StringTokenizer tmp1 = new StringTokenizer(tmp.nextToken(), " ");
        	if (tmp1.countTokens()<2) {
        		new ErrorMsg("Bad number of elements in 'Text', line " +String.valueOf(i+1)+ " !");
        		EO=true;
        		return;
        	}
        	LabelsPos[i][0] = Parser.toInt(tmp1.nextToken(),"Bad X position format of Text '"+LabelsNames[i]+"' !");
        	// Parser reports its own failure through Parser.EO; setError copies it into EO and
        	// returns it, so the parse can stop in one line.
        	if (setError(Parser.EO)) return;
        	LabelsPos[i][1] = Parser.toInt(tmp1.nextToken(),"Bad Y position format of Text '"+LabelsNames[i]+"' !");
        	if (setError(Parser.EO)) return;
        	
        	LabelsFontSize[i] = Parser.toInt(tmp.nextToken().trim(),"Bad font size format of Text '"+LabelsNames[i]+"' !");
        	if (setError(Parser.EO)) return;           	
        	
        }
	}
	/**
	 * Set error statement if problem
	 * @param eo whether an error occurred
	 * @return the given error flag
	 */
	private static boolean setError(boolean eo) {
		// Only ever sets EO, never clears it, so an error from an earlier field is not undone by a
		// later good one.
		if (eo)
			EO=true;
		return eo;
	}
	
	public static void setBarNum(String barNum){
		try {
			BarNum = Integer.parseInt(barNum);
			// At least two bars are needed because the histogram branch of countRanges reads the
			// first two and last two bar edges.
			if (BarNum < 2) {
				new ErrorMsg("Number of bars should be positive integer >1 !");
				EO = true;
			}
		} catch (NumberFormatException e) {
			new ErrorMsg("Bad number format in variable 'Number of bars' !");
			EO = true;
		}
	}
	
	public static void countRanges(double[][] data, boolean bar_plot) {
		if (!CountRange) return;
		
		if (bar_plot) {
			// Three rows come from the left/right/height form in getBars, so x is padded by one
			// first-bar width past leftBar and rightBar.
			if (data.length==3) {
				xrange[0] = leftBar-dBar;
				xrange[1] = rightBar+dBar;
				yrange[0] = 0;
				yrange[1] = MaxVal(data[2]);
				
				// A negative maximum is divided instead of multiplied, so the top still moves up,
				// for example -4 becomes -3.2.
				if (yrange[1]>0) yrange[1] *= 1.25 ;
				else yrange[1] /= 1.25;
				
			}
			else {
				// Row 0 holds the histogram bar edges; for edges 0,1,2 the x range runs from -1 to
				// 4, with one step before the first edge and two after the last.
				double dx = data[0][1]-data[0][0];
				xrange[0] = data[0][0]-dx;
				dx = data[0][data[0].length-1]-data[0][data[0].length-2];
				xrange[1] = data[0][data[0].length-1]+2*dx;
				yrange[0] = 0;
				yrange[1] = MaxVal(data[1]);
				if (yrange[1]>0) yrange[1] *= 1.25 ;
				else yrange[1] /= 1.25;
			}
			return;
		}
		
		
		// Each column gets a role from DevType: 0 gives x,y pairs, 1 gives x,'1',y, 2 gives
		// x,y,'2', and any other value gives x,'1',y,'2'. Only the x and y columns feed the
		// ranges.
		char[] dtab = new char[data.length]; 
        for (int i=0;i<data.length;i++) { //creating data type table
        	if (DevType==0) {
        		if (i%2 ==0) dtab[i]='x';
        		else dtab[i]='y';
        	}
        	else if (DevType==1) {
        		if (i%3==0) dtab[i]='x';
        		else if ((i+2)%3==0) dtab[i]='1';
        		else dtab[i]='y';
        	}
        	else if (DevType==2) {
        		if (i%3==0) dtab[i]='x';
        		else if ((i+2)%3==0) dtab[i]='y';
        		else dtab[i]='2';
        	}
        	else {
        		if (i%4==0) dtab[i]='x';
        		else if ((i+3)%4==0) dtab[i]='1';
        		else if ((i+2)%4==0) dtab[i]='y';
        		else dtab[i]='2';
        	}       	
        }
        
        // The last slot of getIndexOf's result holds the match count, which is why the loop bound
        // reads it.
        int[] xi = getIndexOf(dtab, 'x');
        double maxX = MaxVal(data[xi[0]]);
        double minX = MinVal(data[xi[0]]);

        for (int i=1;i<xi[xi.length-1];i++) {
        	double m = MaxVal(data[xi[i]]);
        	if (m>maxX) maxX=m;
        	m = MinVal(data[xi[i]]);
        	if (m<minX) minX=m;
        }
        
        xi = getIndexOf(dtab, 'y');
        double maxY = MaxVal(data[xi[0]]);
        double minY = MinVal(data[xi[0]]);

        for (int i=1;i<xi[xi.length-1];i++) {
        	double m = MaxVal(data[xi[i]]);
        	if (m>maxY) maxY=m;
        	m = MinVal(data[xi[i]]);
        	if (m<minY) minY=m;
        }
        
        double l,r,u,d;       
        // Unequal values are padded by a quarter of their spread on each side, so 0..4 becomes
        // -1..5. Equal nonzero values are scaled by 1.25 away from the value, and equal zeros get
        // ±1.
        if (minX==maxX) {
            if (minX==0) {
                l=minX-1;
                r=maxX+1;
            }
            else {
                if (maxX>0) r=maxX*1.25;
                else r=maxX/1.25;

                if (minX<0) l=minX*1.25;
                else l = minX/1.25;
            }
        }
        else {
            double dx = maxX-minX;
            r = maxX+0.25*dx;
            l = minX-0.25*dx;
        }

        if (minY==maxY) {
            if (minY==0) {
                d=minY-1;
                u=maxY+1;
            }
            else {
                if (minY>0) d=minY/1.25;
                else d=minY*1.25;

                
                if (maxY>0) u=maxY*1.25;
                else u = maxY/1.25;
            }
        }
        else {
            double dy = maxY-minY;
            u= maxY+0.25*dy;
            d = minY-0.25*dy;
        }
        
        xrange[0]=l;
        xrange[1]=r;
        yrange[0]=d;
        yrange[1]=u;
	}


	
	private static int[] getIndexOf(char[] dtab, char c) {
		// The matching indices are packed at the front, and the extra final slot stores how many
		// matched.
		int[] data = new int[dtab.length+1];
		int j =0;
		for (int i=0;i<dtab.length;i++) {
			if (dtab[i]==c) {
				data[j++] = i;
			}
		}
		data[dtab.length] = j;
		return data;
	}	

	public static double[][] getBars() {
		if (EO) return new double[1][1];
		
		if (dataString.length()<1) {
			new ErrorMsg("No data entered in bar chart!");
			EO=true;
			return new double[1][1];
		}
		
		double[][] ret;
		// DataType 0 is a histogram: the whitespace-separated values are counted into BarNum
		// equal-width bins, with row 0 holding each bin's lower edge and row 1 its count.
		if (DataType==0) {
			ret = new double[2][BarNum];
			StringTokenizer tmp = new StringTokenizer(dataString);
			int l=tmp.countTokens();
			if (l < BarNum) {
				new ErrorMsg("Not enough data for bar chart!\n Number of data must not be less than number of bars!");
				EO=true;
				return ret;
			}
			double[] data = new double[l];
			for (int i=0;i<l;i++) {
				try {
					data[i] = Double.parseDouble(tmp.nextToken());
					System.out.println(data[i]);
				} catch (NumberFormatException e) {
					new ErrorMsg("Bad number format in entered data!");
					EO = true;
					return ret;
				}
			}
			
			
			double minx = MinVal(data);
			double maxx = MaxVal(data);	
			
			System.out.println(minx+" "+maxx);
			
			if (minx==maxx) {
				new ErrorMsg("Not unique data for barplot!");
				EO = true;
			}
			
			
			// indd lists the values not yet counted. A counted value is removed by moving the last
			// index into its slot, and j is stepped back so that slot is checked again. Each value
			// therefore lands in the first bin whose upper edge is at least the value.
			int[] indd = new int[data.length];
			int il= indd.length;
			for (int i=0;i<il;i++) indd[i]=i;

		
			double a=minx;
			// For data 1,2,3,4 and BarNum 2: the first bin starts at 1 with upper edge 2.5 and
			// counts 1 and 2, and the second starts at 2.5 with upper edge 4 and counts 3 and 4.
			for (int i=0;i<BarNum;i++)	{
				ret[1][i]=0;
				ret[0][i]=a;
				a = minx+(maxx-minx)*(i+1.0)/BarNum;

				for (int j=0;j<il;j++) {
					if (data[indd[j]] <= a){
						ret[1][i]++;
						il--;
						indd[j--] = indd[il];
                    	}
                    }
				}
		}
		else {
			// Any other DataType reads one bar per line as "left right height", and BarNum becomes
			// the line count.
			StringTokenizer lines = new StringTokenizer(dataString,"\n");

			int nl = lines.countTokens();
			BarNum = nl;
			ret = new double[3][nl];
			
			for (int i=0;i<nl;i++) {
				StringTokenizer line = new StringTokenizer(lines.nextToken());
				if (line.countTokens()!=3) {
					new ErrorMsg("Bad number of data!\n Check help for bar plot.");
					EO=true;
					return ret;
				}
				
				for (int j=0;j<3;j++) {
					try {
						ret[j][i] = Double.parseDouble(line.nextToken());
					} catch (NumberFormatException e) {
						new ErrorMsg("Bad number format in entered data (in bar chart)!");
						EO=true;
						return ret;
					}
					
					// Rejects a bar whose right edge is not past its left edge, or whose height is
					// negative.
					if (j==1&&ret[j][i]<=ret[j-1][i] || (j==2&&ret[j][i]<0)) {
						new ErrorMsg("Wrong numbers in bar chart line "+String.valueOf(i+1));
						EO=true;
						return ret;
					}
				}
			}
			
			// countRanges and countTicks read these bounds; dBar is the width of the first line's
			// bar.
			leftBar = MinVal(ret[0]);
			rightBar = MaxVal(ret[1]);
			dBar = ret[1][0]-ret[0][0];
		}
		return ret;
	}

	public static double[][] getDataXY() {

		if (dataString.length() < 1) {
			new ErrorMsg("Not enough data entered in points chart!");
			EO = true;
			return new double[1][1];
		}

		StringTokenizer lines = new StringTokenizer(dataString, "\n");
		int nl = lines.countTokens();

		// Automatic ranging needs at least two lines of points.
		if (CountRange && nl < 2) {
			new ErrorMsg("Not enough data in points chart with auto range!");
			EO = true;
			return new double[1][1];
		}

		// Each series takes 2, 3 or 4 columns depending on DevType, matching the column roles in
		// countRanges.
		int dType = 0;
		if (DevType == 0) dType = 2;
		else if (DevType == 1 || DevType == 2) dType = 3;
		else dType = 4;

		StringTokenizer nums = new StringTokenizer(lines.nextToken());
		int nn = nums.countTokens();
		// Stored as ret[column][line], so each column becomes one series. The width comes from the
		// first line, and every line must match it.
		double[][] ret = new double[nn][nl];

		for (int i = 0; i < nl; i++) {
			for (int j = 0; j < nn; j++) {
				// Every line's token count must equal the first line's width and be a whole number
				// of series.
				if (nn%dType!=0 || nn!=ret.length) {
					new ErrorMsg("Bad number of data points or deviation type!\nCheck data plot.");
					EO=true;
					return ret;
				}
				
				try {
					ret[j][i] = Double.parseDouble(nums.nextToken());
				} catch (NumberFormatException e) {
					new ErrorMsg("Bad number format in entered data!");
					EO=true;
					return ret;
				}
			}
			// Stops before asking the tokenizer for a line that does not exist.
			if (i == nl-1)	break;
			nums = new StringTokenizer(lines.nextToken());
			nn = nums.countTokens();
		}
        
    	return ret;
	}


	public static double[][] FunVal() {
		
		StringTokenizer lines = new StringTokenizer(formula,"\n");
		// Slot 0 is kept for the x axis, so there is one more row than there are formula lines,
		// and an empty formula gives exactly one row.
		int nl = lines.countTokens()+1;
		double[][] ret = new double[nl][];
		
		if (nl==1) {
			new ErrorMsg("No function formula provided!");
			EO=true;
			return ret;
		}
		
		// This is a quarter of the x span per pixel of plot width, so xrange 0..10 at width 500
		// gives 0.005.
		double delta = (xrange[1]-xrange[0])/plotSize[0]/4;
		// Cleared once here, not in each Rek call, so an error in one operand outlives the next.
		Rekurencja.errorLine=-1;
		for (int i=1;i<nl;i++) {
			ret[i] = Rekurencja.Rek(lines.nextToken(),xrange[0],xrange[1],delta,i);
			if (Rekurencja.errorLine!=-1) {
				new ErrorMsg("Function formula error at line "+String.valueOf(Rekurencja.errorLine));
				EO=true;
				break;
			}
		}
		// Rekurencja.Xaxis is stored even when the loop stopped on an error.
		ret[0] = Rekurencja.Xaxis;
		return ret;
	}

	/**
	 * Fill all variables with values
	 * @return if is ok
	 */
	public static boolean parseStringData() {
		// Reads the strings stored by setRange, setTicks and setPlotSize, plus NumberFontSize. It
		// stops at the first problem and returns false without setting EO.
		StringTokenizer st = new StringTokenizer(Xrange,",");
		if (st.countTokens()!=2) {
			new ErrorMsg("Bad Xrange formula. Change it or check HELP.");
			return false;
		}
		try {
			xrange[0] = Double.parseDouble(st.nextToken());
			xrange[1] = Double.parseDouble(st.nextToken());
		}
		catch (NumberFormatException e) {
			new ErrorMsg("Bad X axis range. Change it or see HELP.");
			return false;
		}
		
		st = new StringTokenizer(Yrange,",");
		if (st.countTokens()!=2) {
			new ErrorMsg("Bad Y axis range. Change it or see HELP.");
			return false;
		}
		
		String act = "";
		try {
			yrange[0] = Double.parseDouble(st.nextToken());
			yrange[1] = Double.parseDouble(st.nextToken());
			// i picks both the source string and the field it fills, in the order primary X,
			// primary Y, secondary X, secondary Y, width, height and font size.
			for (int i=0;i<7;i++) {
				if (i==0) act = InputData.primeX;
				else if (i==1) act = InputData.primeY;
				else if (i==2) act = InputData.secX;
				else if (i==3) act = InputData.secY;
				else if (i==4) act = InputData.width;
				else if (i==5) act = InputData.height;
				else if (i==6) act = InputData.NumberFontSize;
				
				try {
						if (i==0) {
							// Primary ticks may be comma lists; the checks below and countTicks
							// use only element 0.
							st = new StringTokenizer(act,",");
							int nt = st.countTokens();
							primeTicks[0] = new double[nt];
						
							for (int j=0;j<nt;j++)
								primeTicks[0][j] = Double.parseDouble(st.nextToken());

						}
						else if (i==1) {
							st = new StringTokenizer(act,",");
							int nt = st.countTokens();
							primeTicks[1] = new double[nt];
						
							for (int j=0;j<nt;j++)
								primeTicks[1][j] = Double.parseDouble(st.nextToken());
						}
						else if (i==2) secTicks[0] = Double.parseDouble(act);
						else if (i==3) secTicks[1] = Double.parseDouble(act);
						else if (i==4) plotSize[0] = Integer.parseInt(act);
						else if (i==5) plotSize[1] = Integer.parseInt(act);
						else if (i==6) numberFontSize = Integer.parseInt(act);

				} catch (NumberFormatException e) {
					if (i==0) new ErrorMsg("Bad number format in primary X tick !");
					else if (i==1) new ErrorMsg("Bad number format in primary Y tick !");
					else if (i==2) new ErrorMsg("Bad number format in secondary X tick !");
					else if (i==3) new ErrorMsg("Bad number format in secondary Y tick !");
					else if (i==4) new ErrorMsg("Bad number format in charts width - only integer allowed !");
					else if (i==5) new ErrorMsg("Bad number format in charts height - only integer allowed  !");
					else if (i==6) new ErrorMsg("Bad number format in Numbers font size (General Settings) !");
					return false;
				}
			}
		}
		catch (NumberFormatException e) {
			new ErrorMsg("Bad number in Yrange.");
			return false;
		}
		
		// The range order is checked only when the ranges are typed, because countRanges would
		// replace them anyway.
		if (!CountRange) {
			if (xrange[0]>=xrange[1]) {
				new ErrorMsg("Bad X range numbers!");
				return false;
			}
	        if (yrange[0]>=yrange[1]) {
	        	new ErrorMsg("Bad Y range numbers!");
				return false;	        	
			}

		}
		
		if (!CountTicks) {
			
			if (primeTicks[0][0]<=0) {
				new ErrorMsg("0 or negative X primary tick! Change general settings!");
				return false;
			}
			if (primeTicks[1][0]<=0) {
				new ErrorMsg("0 or negative Y primary tick! Change general settings!");
				return false;
			}
			if (secTicks[0]<=0) {
				new ErrorMsg("0 or negative X secondary tick! Change general settings!");
				return false;
			}
			if (secTicks[1]<=0) {
				new ErrorMsg("0 or negative Y secondary tick! Change general settings!");
				return false;
			}
		}

		if (plotSize[0]<=0) {
			new ErrorMsg("0 or negative plot width! Change general settings!");
			return false;
		}
		if (plotSize[1]<=0) {
			new ErrorMsg("0 or negative plot height! Change general settings!");
			return false;
		}
		// Multiplying as long keeps the product from overflowing int; 3000 by 2000 gives
		// 6,000,000, which is rejected.
		if ((long)plotSize[0]*plotSize[1] > 5000000) {
			new ErrorMsg("WARNING! To big charts size!\n Width x height should be less than 5 millions!");
			return false;			
		}
		
		return true;
	}

	/**
	 * These setters only keep the raw text; nothing is checked until parseStringData runs.
	 */
	public static void setRange(String Xrange,String Yrange) {
		InputData.Xrange = Xrange;
		InputData.Yrange = Yrange;
	}
	public static void setTicks(String primeX, String primeY, String secX, String secY) {
		InputData.primeX = primeX;
		InputData.primeY = primeY;
		InputData.secX = secX;
		InputData.secY = secY;
	}
	public static void setPlotSize(String width, String height) {
		InputData.width = width;
		InputData.height = height;
	}
	
	public static void setFormula(String formula) {
		InputData.formula = formula;
	}
	
	/**
	 * Both MaxVal and MinVal read data[0], so they need a non-empty array.
	 */
	private static double MaxVal(double[] data){
		double max=data[0];
		for (int i=1;i<data.length;i++) {
			if (data[i]>max) max=data[i];
		}
		return max;
	}
	private static double MinVal(double[] data){
		double min=data[0];
		for (int i=1;i<data.length;i++) {
			if (data[i]<min) min=data[i];
		}
		return min;
	}

	public static void countTicks() {
		if (!CountTicks) return;
		
		double tmp;
		if (barPlot) {
			tmp = xrange[1]-xrange[0];
			if (DataType==0)
				primeTicks[0][0] = tmp/(BarNum+2);
			else
				primeTicks[0][0] = tmp/((rightBar-leftBar)/dBar+2);
			// Bar plots put the secondary x tick equal to the primary one, so there are no minor
			// marks between bars.
			secTicks[0] = primeTicks[0][0];
		}
		else {
			tmp = xrange[1]-xrange[0];
			primeTicks[0][0] = fitTick(tmp);
			primeTicks[0][0] = setAtZero(xrange, primeTicks[0][0]);
			secTicks[0] = primeTicks[0][0]/4;
		}
        if (barPlot) {
            primeTicks[1][0] = YbarTick(yrange[1]);
        }
        else {
        	tmp = yrange[1]-yrange[0];
            primeTicks[1][0] = fitTick(tmp);
    		primeTicks[1][0] = setAtZero(yrange, primeTicks[1][0]);
        }
		secTicks[1] = primeTicks[1][0]/4;
		
		// Only automatic point plots are widened to a whole number of ticks; bar and function
		// ranges are left as they are.
		if (CountRange&&!barPlot&&!funPlot) {	
			xrange = fitRange(xrange,primeTicks[0][0]);
			yrange = fitRange(yrange,primeTicks[1][0]);
		}
	}
	private static double fitTick(double range){	
		// For a range of 4, t goes 4, 40, 400 with p=2. The divisor in 3..16 with the smallest
		// remainder wins, and ties go to the larger divisor, so 16 is picked and 400/16/100 gives
		// 0.25.
		double t = range;
		int p=0;
        while (t<100) {
            t*=10;
            p++;
        }
        int b=(int)t;
        // Every remainder is below 17, so i=3 is always accepted first.
        int c=17; //can't be more
		int dec=2;

		
		for (int i=3;i<17;i++) {
            int e = b%i;
            if (e<=c){
                c=e;
                dec = i;
            }
        }
            
		int w=1;
		for (int i=0;i<p;i++) w*=10;

		return ((double)(b/dec))/w;
	}
	private static double YbarTick(double range){
        // For 250, b shrinks to 2.5 and p becomes 100; 100/250 is 0.4, so 100 is returned. For 150
        // the ratio is 0.67, so the result is 10.
        double b = range;

        double p=1;
        while (b>10) {
            b /= 10;
            p*=10;
        }
        
        if (p/range <= 0.5) return p;
        else return p/10;

	}
 
    /**
     * Function for fitting tick where is 0 in the axis
     * @param range input range (x or y)
     * @param tick input tick (0 primary x or ...)
     * @return best tick
     */
    private static double setAtZero(double[] range, double tick){  
    	
    	// A range that does not straddle zero keeps its tick.
    	if (range[0]*range[1]>=0) return tick;
    	double x0 = -range[0];
    	double res = (-range[0])/range[1];
    	int k=0;
    	// res is the ratio of the negative part to the positive part; below 1/7 zero is left
    	// alone, and otherwise it sets how many divisors of x0 are tried.
    	if (res>=1./7) 
    		k= (int)(3*res+1);
    	else k=0;
    	if (k==0) return tick;
    	
    	int ktick=1;
    	double b=range[1]/x0*k;
    	double b2;
    	// Starting from ktick 1 and the fraction for k, each divisor i is scored by the fractional
    	// part of range[1]/x0*i, and the last one with the smallest fraction is kept.
    	for (int i=2;i<=k;i++) {
    		b2 = range[1]/x0*i;
    		if (b2-(int)b2 <= b-(int)b) {
    			b=b2;
    			ktick = i;
    		}
    	}
    	
    	// For -2..4 with tick 1: x0=2, res=0.5, k=2, and ktick becomes 2, so the tick is 1 and
    	// zero falls on a mark. A result under half the given tick is refused.
    	if (x0/ktick < .5*tick) return tick; 
    	return x0/ktick;
    }
 
	
	private static double[] fitRange(double[] range, double tick) {
		
		// Finds the fewest ticks covering the span and splits the extra evenly, so 0..4.1 with
		// tick 1 needs 5 ticks and becomes -0.45..4.55. The array is changed in place.
		int k=0;
		double r1=0;
		double r2 = range[1]-range[0];
		while (r2>r1) {
			k++;
			r1 = k*tick;
		}
		
		double dif = r1-r2;
		
		range[0] -= dif/2;
		range[1] += dif/2;
		return range;	
	}
	
	
    public  static boolean     LabelsOn;
       
    public static  int         marginX;
    public static  int         marginY;

    public static boolean      CountTicks;
    public static boolean      CountRange;

    public static  double[]    xrange;
    public static  double[]    yrange;

    public static  double[][]  primeTicks;
    public static  double[]    secTicks;
    public static  int[]       plotSize;
    
    public static String       NumberFontSize;
    public static int          numberFontSize;
    public static int          axisType;
    public static int          MarkerSize;

    public static boolean      funPlot;
    public static boolean      barPlot;
    public static boolean      dataPlot;
    
    /**
     * Shared error flag, set by the data and label parsers and checked by getBars before it parses
     * anything.
     */
    public static boolean      EO;
    public static String       dataString;
    
    /**
     * Set by setBarNum, and overwritten with the line count when getBars reads explicit bars.
     */
    private static int         BarNum;
    
    public static int          DevType;
    public static int          DataType;

    
    public static int[][]      LabelsPos;
    public static String[]     LabelsNames;
    public static int[]	       LabelsFontSize;
    
    
    private static String Xrange;
    private static String Yrange;
    
    private static String primeX;
    private static String primeY;
    private static String secX;
    private static String secY;
    private static String width;
    private static String height;
    private static String formula;
    private static String dataPoints;

    /**
     * Filled only by the explicit-bar branch of getBars.
     */
    private static double      leftBar;
	private static double      rightBar;
	private static double      dBar;
}
