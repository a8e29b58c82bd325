import java.util.StringTokenizer;

class Rekurencja
{
	private static int currentLine;						//Aktualna linijka na której wykonuje obliczenia
	static int errorLine;								//Numer linijki, w ktorej wystapil blad (-1 gdy bledu nie ma)
	private static int DataLen;							//długość wektorów z wynikami i dziedziną
	/**
	 * Xaxis and DataLen are rebuilt on every call, including recursive ones. Nested calls pass the
	 * same dmin, dmax and h, so the values are the same.
	 */
	public static double Xaxis[];						//DZiedzina
	
	public static double[] Rek(String fun,double dmin,double dmax,double h,int line)
	{
		double result[];								//Wynik obliczeń (reprezentowany przez wektor)
		// Number of sample points, truncated. For dmin 0, dmax 1 and h 0.25 this is 5 points: 0,
		// 0.25, 0.5, 0.75, 1. The 1e-9 keeps a quotient such as 0.3/0.1 = 2.9999999999999996 at 3.
		DataLen=(int)((dmax-dmin)/h+1e-9)+1;
		Xaxis=new double[DataLen];
		Xaxis[0]=dmin;
		
		for(int k=1;k< Xaxis.length;k++)
			Xaxis[k]=Xaxis[k-1]+h;
		
		int opCount=0,add=0,depth=0;
		Rekurencja.currentLine=line;
		
		fun=ZdejmijNawias(fun);
		
		// ZdejmijNawias sets errorLine on unbalanced brackets. Error results are zero-filled
		// arrays of DataLen, so callers must check errorLine.
		if(Rekurencja.errorLine==Rekurencja.currentLine)				//Jeśli takie dwa wiersze się pokrywają to znaczy że po usunięciu zewnętrznych nawiasów funkcja miała błęd
		{
		
			result=new double[DataLen];
			return result;
		}
		
		int len=fun.length();
		
		// A leading + or - is allowed as a sign. A leading or trailing *, / or ^, and a trailing
		// + or -, is rejected with a zero-filled result.
		if(fun.charAt(0) == '*' || fun.charAt(0) == '/' || fun.charAt(0) == '^' || fun.charAt(len-1) == '*' || fun.charAt(len-1) == '/' || fun.charAt(len-1) == '^' || fun.charAt(len-1) == '+' || fun.charAt(len-1) == '-')
		{
			Rekurencja.errorLine=Rekurencja.currentLine;

			result= new double[DataLen];
			return result;

		}
		
		if(fun.equals("pi"))
		{
			result= new double[DataLen];
			for(int j=0;j< result.length;j++)
				result[j]=Math.PI;
		}
		else
			if(fun.equals("e"))
			{

				result= new double[DataLen];	
				for(int j=0;j< result.length;j++)
					result[j]=Math.E;
			}
		
			else
				if(fun.equals("x"))		//Jeśli funkcja była równa oznacza to, że jest podana tylko zmienna X w całości nigdy nic z nią nie robiła  
				{
					result= new double[DataLen];
					result[0]=dmin;
						for(int j=1;j< result.length;j++)
							result[j]=result[j-1]+h;
					
				}		
				else
					try
					{
						// A numeric literal is tried before any operator search.
						// Double.parseDouble accepts forms such as 1e-3, so that '-' is never
						// split on.
						result=new double[DataLen];
						for(int j=0;j< result.length;j++)
							result[j]=Double.parseDouble(fun);		//wypełniam wynię luźną wartością liczbową z wejścia

		
					}
					catch(NumberFormatException e)					//Wejscie nie bylo liczba. Teraz trzeba szukac dzialan
					{
						// Operators are searched from lowest to highest precedence: +/- first,
						// then * and /, then ^. The top-level operator found first is the one
						// applied last, so 2+3*4 splits into 2 and 3*4.
						for(int j=0;j< len;j++)					//poszukanie + lub - nie obędętych nawiasami
						{
					
							if(fun.charAt(j) == '(' || fun.charAt(j) == '{' || fun.charAt(j) == '[')	//Zlićzanie ile ile wlaciamy i ile
								depth++;															//wychodzimy z nawiasów
						
							if(fun.charAt(j) == ')' || fun.charAt(j) == '}' || fun.charAt(j) == ']')
								depth--;
			
							if((fun.charAt(j) == '+' ||fun.charAt(j) == '-') && depth==0)		//Jeśli depth==0 to jest poz nawiasem !
								opCount++;
						}
				
						if(depth!=0)
						{
							errorLine=currentLine;
							result=new double[DataLen];
							return result;
						}
			
						if(opCount>0)
							result=RozkladPM(fun,opCount,dmin,dmax,h);
				
						else
						{
							depth=0;
					
							for(int j=0;j< len;j++)						//poszukanie +mnożenie lub dzielenie nie obędętych nawiasami
							{
						
								if(fun.charAt(j) == '(' || fun.charAt(j) == '{' || fun.charAt(j) == '[')
									depth++;
							
								if(fun.charAt(j) == ')' || fun.charAt(j) == '}'|| fun.charAt(j) == ']')
									depth--;
				
								if((fun.charAt(j) == '*' ||fun.charAt(j) == '/') && depth==0)
									opCount++;
							}
					
							if(depth!=0)
							{
								errorLine=currentLine;
								result=new double[DataLen];
								return result;
							}
					
							if(opCount>0)
								result=RozkladMD(fun,opCount,dmin,dmax,h);
							
							else
							{
								depth=0;
								
								for(int j=0;j< len;j++)		//poszukuję tego co w potęgowaniu jest podstawą a co wykładnikiem
								{
									
									if(fun.charAt(j) == '(' || fun.charAt(j) == '{' || fun.charAt(j) == '[')
										depth++;
									
									if(fun.charAt(j) == ')' || fun.charAt(j) == '}' || fun.charAt(j) == ']')
										depth--;
									
									// Only the first top-level ^ is counted. RozkladPow also
									// splits there and passes the whole remainder on as the
									// exponent, so 2^3^2 evaluates as 2^(3^2) = 512.
									if(fun.charAt(j) ==  '^' && depth==0)
									{
										opCount++;
										break;
									}
								}
								
								if(depth!=0)
								{
									errorLine=currentLine;
									result=new double[DataLen];
									return result;
								}
					
								else
									if(opCount==1)
										return RozkladPow(fun,dmin,dmax,h);
								else
								{
											return RozkladF(fun,dmin,dmax,h);
														
								}
			
			}

		}
					
	
		}
		return result;
		
//------------------------------------------------Dekompozycja rozwinięta------------------------------------------------
		/*
		 * Pierwszy etap funkcji, sprawdza co jest gdzie i gdzie ma nastąpić dekompozycja o ile są +,- i istnieje taka potrzeba
		 */
		
	}
			
		/**
		 * Repeatedly strips one enclosing bracket pair, but only while the first bracket closes at
		 * the last character. ((x)) becomes x, while (x)+(1) is left alone because depth returns
		 * to 0 early. Bracket kinds are interchangeable, so (x] counts as matched. An empty string,
		 * as left by empty brackets or an empty operand, sets errorLine.
		 */
		private static String ZdejmijNawias(String fun)
{
	fun=fun.trim();
	int depth=0, z=0,len=fun.length();
	while( len==0 || fun.charAt(0) == '(' || fun.charAt(0) == '{' || fun.charAt(0) == '[')	
	{
		if(len==0)
		{
			errorLine=currentLine;
			return fun;
		}
		
		for(int j=0;j< len;j++)						//zliczanie nawiasow; z=1 gdy pierwszy nawias zamyka sie przed koncem
		{
		
			if(fun.charAt(j) == '(' || fun.charAt(j) == '{' || fun.charAt(j) == '[')
				depth++;
		
			if(fun.charAt(j) == ')' || fun.charAt(j) == '}' || fun.charAt(j) == ']')
				depth--;

			if(depth==0 && j<len-1)
				z=1;
			
		}
		
		// Unbalanced brackets set errorLine and return the string unchanged.
		if(depth!=0)
		{
			errorLine=currentLine;
			
			return fun;
		}
		
		else if(z!=0)
		{
			return fun;
		}
		
		else
		{
		fun=fun.substring(1,len-1);
		fun=fun.trim();
		len=fun.length();
		}
		
	}
	return fun;
}
	
	
	
	
//----------------------------------------------Dekompozycja dodawanie i odejmowanie---------------------------------------------	
	
	
	
	private static double[] RozkladPM(String fun,int Count,double dmin,double dmax,double h)
	{
		int position=1;		//Pamiętanie postiona w fun oraz rekord w tab
		int depth=0,z=0;
		double result[]=new double[DataLen];
		double operandy [][];
		int len;
										
		// tab must alternate sign, operand, sign, operand. An expression without a leading sign
		// gets an explicit "+", and Count grows by one to match. For x-3 this gives Count 2 and
		// tab {"+","x","-","3"}. A leading '-' was already counted by Rek, so "-x+2" also has
		// Count 2.
		if(fun.charAt(0)!='-' && fun.charAt(0)!='+')
		{
			fun="+"+fun;
			Count++;
		}
		operandy=new double[Count][DataLen];
		len=fun.length();
		String [] tab=new String[2*Count];
		
		tab[z]=fun.substring(0,1);
		z++;
	
	
		// The scan starts at 1 so the leading sign is never taken as a separator. Once z reaches
		// 2*Count-1, the rest of the string becomes the last operand.
		for(int j=1;j< len;j++)						//poszukanie stąd +, - lub końca stringa
		{
		
			if(fun.charAt(j) == '(' || fun.charAt(j) == '{' || fun.charAt(j) == '[')
				depth++;
		
			if(fun.charAt(j) == ')' || fun.charAt(j) == '}' || fun.charAt(j) == ']')
				depth--;
			
			if((fun.charAt(j) == '+' ||fun.charAt(j) == '-') && depth==0)
			{
				tab[z]=fun.substring(position,j);
				z++;
				tab[z]=fun.substring(j,j+1);
				z++;
				position=j+1;	
			}
		
			if(z==2*Count-1)
			{  			
				tab[z]=fun.substring(position,len); 		//Do ostatniego elementu wstawiam poniższę wartość 
					z=0;
					break;    							//Wyjście z pętli
			}
		}
	
		for(int j=1;j< tab.length;j+=2)
			if(tab[j].equals("x"))	//Sprawdzam czy user podoal x czy liczbę a czy funkcję
				operandy[j/2]=Xaxis.clone();
			else
				try
				{ 
				
					for(int k=0;k< operandy[j/2].length;k++)
						operandy[j/2][k]=Double.parseDouble(tab[j]);		//wypełniam wynię luźną wartością liczbową z wejścia
				}

				catch(NumberFormatException e)
				{
					operandy[j/2]=Rek(tab[j],dmin,dmax,h,currentLine);
				}
	
		for(int j=0;j< result.length;j++)
			result[j]=0;
	
		for(int j=0;j< result.length;j++)
			for(int k=0;k<Count;k++)
				if(tab[2*k].equals("+"))
					result[j]+=operandy[k][j];
				else
					result[j]-=operandy[k][j];
		
		
		return result;
}
	
	
	
//------------------------------------------------Dekompozycja mnoz i dzielenie------------------------------------------------	
	
	private static double[] RozkladMD(String fun,int Count,double dmin,double dmax,double h)
	{
		int len=fun.length(),depth=0,z=0,position=0;
		String [] tab=new String[2*Count+1];
		double[] result=new double[DataLen];
		double operandy [][];
		operandy=new double[Count+1][DataLen];
	
		for(int j=0;j< len;j++)						//poszukanie stąd * lub /
		{
			
		
			if(fun.charAt(j) == '(' || fun.charAt(j) == '{' || fun.charAt(j) == '[')
				depth++;
		
			if(fun.charAt(j) == ')' || fun.charAt(j) == '}' || fun.charAt(j) == ']')
				depth--;

			if((fun.charAt(j) == '*' ||fun.charAt(j) == '/') && depth==0)
			{
				tab[z]=fun.substring(position,j);
				z++;
				tab[z]=fun.substring(j,j+1);
				z++;
				position=j+1;
			}
			
			if(z==2*Count)
			{  			
				tab[z]=fun.substring(position,len); 		//Do ostatniego elementu wstawiam poniższę wartość 
					z=0;
					break;    							//Wyjście z pętli
			}
		}
		
		for(int j=0;j< tab.length;j+=2)							//Od tego miejsca tab zawiera tylko operandy
			if(tab[j].equals("x"))	//Sprawdzam czy user podoal x czy liczbę a czy funkcję
				operandy[j/2]=Xaxis.clone();
			else
				try
				{
					for(int k=0;k< operandy[j/2].length;k++)
						operandy[j/2][k]=Double.parseDouble(tab[j]);		//wypełniam wynię luźną wartością liczbową z wejścia
				}
				catch(NumberFormatException e)
				{
						operandy[j/2]=Rek(tab[j],dmin,dmax,h,currentLine);
				}	
	
			// Operands are combined left to right from the first one, so 8/2*2 gives (8/2)*2 = 8.
			// Division by zero follows IEEE rules and yields Infinity or NaN.
			for(int j=0;j< result.length;j++)
				result[j]=operandy[0][j];
			
			for(int j=0;j< result.length;j++)
			{	
				for(int k=1;k< operandy.length;k++)
					if(tab[2*k-1].equals("*"))
						result[j]*=operandy[k][j];
					else
						result[j]/=operandy[k][j];
			}
			
		return result;
	
	}
	
//------------------------------------------------Dekompozycja potęgowanie------------------------------------------------
	
	private static double[] RozkladPow(String fun,double dmin,double dmax,double h)
	{
		int len=fun.length(),depth=0,z=0,position=0;
		
	 String [] tab=new String[3];
		double[] result=new double[DataLen];
		double operandy [][]=new double [2][DataLen];
		
	
	
		for(int j=0;j< len;j++)						//poszukanie stąd ^
		{
		
			if(fun.charAt(j) == '(' || fun.charAt(j) == '{' || fun.charAt(j) == '[')
				depth++;
		
			if(fun.charAt(j) == ')' || fun.charAt(j) == '}' || fun.charAt(j) == ']')
				depth--;

			if( fun.charAt(j) ==  '^' && depth==0)
			{
				tab[z]=fun.substring(position,j);
				z++;
				tab[z]=fun.substring(j,j+1);
				z++;
				position=j+1;	
			}
			if(z==2)
			{  			
				tab[z]=fun.substring(position,len); 		//Do ostatniego elementu wstawiam poniższę wartość 
					z=0;
					break;    							//Wyjście z pętli
			}
		}
		
		for(int j=0;j< 3;j+=2)
			if(tab[j].equals("x"))	//Sprawdzam czy user podoal x czy liczbę a czy funkcję
				operandy[j/2]=Xaxis.clone();
			else
				try
				{
					for(int k=0;k< operandy[j/2].length;k++)
						operandy[j/2][k]=Double.parseDouble(tab[j]);		//wypełniam wynię luźną wartością liczbową z wejścia
				}
				catch(NumberFormatException e)
				{
						operandy[j/2]=Rek(tab[j],dmin,dmax,h,currentLine);
				}	
		

		for(int j=0;j< result.length;j++)
			result[j]=Math.pow(operandy[0][j],operandy[1][j]);
		
		return result;
	}
	
	
	
	
		
//------------------------------------------------Dekompozycja funkcje------------------------------------------------	
	
	private static double[] RozkladF(String fun,double dmin,double dmax,double h) 
	{
		int u=0,len=fun.length();
		String tab [];
		double result[]=new double[DataLen];
		String nazwa="";

// Names are matched by prefix, longest first: r and log, then 5, 4, 3 and 2 letters. This keeps
// sinh from being read as sin followed by h. u marks that a name has matched.
if(fun.length()>5 && u==0)
{
		tab=new String[2];
		tab[0]=fun.substring(0,1);
		tab[1]=fun.substring(1,len);
		if(tab[0].equals("r"))
		{
			
			result=ftab2(tab,result,dmin,dmax, h);
			u=1;
		}
	if( u==0)
	{
		tab=new String[2];
		tab[0]=fun.substring(0,3);
		tab[1]=fun.substring(3,len);
		if(tab[0].equals("log"))
		{
			result=ftab2(tab,result,dmin,dmax, h);
			u=1;
		}
	}	
	
}

if(fun.length()>5 && u==0)
{
		nazwa=fun.substring(0,5);			//acosh,asinh,acoth,
		tab=new String[2];
		tab[0]=nazwa;
		tab[1]=fun.substring(5,len);
		
		// Values outside the domain become POSITIVE_INFINITY rather than NaN. acosh needs x >= 1,
		// atanh |x| < 1 and acoth |x| > 1.
		if(  nazwa.equals("acosh") || nazwa.equals("asinh") || nazwa.equals("atanh")  || nazwa.equals("acoth"))  
		{
			result=ftab(tab,result,dmin,dmax, h);
	
			u=1;
			if(nazwa.equals("asinh"))
			{
				for(int j=0;j< result.length;j++)
				{
					System.out.print(result[j]+" -> ");
					// asinh(x) = ln(x + sqrt(x^2 + 1)). For x = 0 this gives 0.
					result[j]=Math.log((result[j]+Math.sqrt( result[j]*result[j]+1)));
					System.out.println(result[j]);
				}
			}
			else if(nazwa.equals("acosh"))
			{	
				for(int j=0;j< result.length;j++)
				if(result[j]>=1)
					result[j]=Math.log(result[j]+Math.sqrt( result[j]*result[j]-1));
				else 
					result[j]=Double.POSITIVE_INFINITY;
			}
			else if(nazwa.equals("atanh"))
			{	
				System.out.println("jest atanh "+result.length);
				for(int j=0;j< result.length;j++)
				if(Math.abs(result[j])<1)
				{	
					// This is 0.5*ln((1+x)/(1-x)), written as the log of a square root.
					result[j]=Math.log(Math.sqrt( (1+result[j]) /(1-result[j])));
					
				}
				else 
					result[j]=Double.POSITIVE_INFINITY;
			}
			else if(nazwa.equals("acoth"))
			{			
				for(int j=0;j< result.length;j++)
				if( Math.abs(result[j])>1)
					result[j]=Math.log(Math.sqrt((result[j]+1)/(result[j]-1)));
				else 
					result[j]=Double.POSITIVE_INFINITY;
				
			}
		}
}
if(fun.length()>4 && u==0)
{
	
	nazwa=fun.substring(0,4);
	tab=new String[2];
	tab[0]=nazwa;
	tab[1]=fun.substring(4,len);
	// asin and acos accept |x| <= 1. Anything outside becomes POSITIVE_INFINITY.
	if( nazwa.equals("asin") || nazwa.equals("acos") || nazwa.equals("acot") || nazwa.equals("cosh")  || nazwa.equals("sinh") || nazwa.equals("tanh") || nazwa.equals("coth") || nazwa.equals("atan"))
				{
					result=ftab(tab,result,dmin,dmax,h);
					u=1;
                    if( nazwa.equals("asin") )
                    	for(int j=0;j< result.length;j++)
                    		if(  Math.abs(result[j])<=1)
                    			result[j]=Math.asin(result[j]);
                    		else 
                    			result[j]=Double.POSITIVE_INFINITY;
                    			
                    else  if( nazwa.equals("acos") )
                    	    for(int j=0;j< result.length;j++)
                    			if(  Math.abs(result[j])<=1)
                    				result[j]=Math.acos(result[j]);
                    			else 
                    				result[j]=Double.POSITIVE_INFINITY;
                    			
                    else  if( nazwa.equals("acot"))
                    {	for(int j=0;j< result.length;j++)
                    		result[j]=(Math.PI/2)-Math.atan(result[j]);
                    }
                    else if( nazwa.equals("sinh"))
                    	for(int j=0;j< result.length;j++)
                    		result[j]=0.5*(Math.exp(result[j])-Math.exp(-result[j]));
                    else if(nazwa.equals("cosh"))
                    	for(int j=0;j< result.length;j++)
                    		result[j]=0.5*(Math.exp(result[j])+Math.exp(-result[j]));
                    else if(nazwa.equals("tanh"))
                    	for(int j=0;j< result.length;j++)
                    		result[j]=(Math.exp(result[j])-Math.exp(-result[j]))/(Math.exp(result[j])+Math.exp(-result[j]));
                    else if (nazwa.equals("coth"))
                    	for(int j=0;j< result.length;j++)
                    		result[j]=(Math.exp(result[j])+Math.exp(-result[j]))/(Math.exp(result[j])-Math.exp(-result[j]));
                    	
                    else if (nazwa.equals("atan"))
                    	for(int j=0;j< result.length;j++)
                    		result[j]=Math.atan(result[j]);
                           		
                     	
				}
}
if(fun.length()>3 && u==0)
{
	nazwa=fun.substring(0,3);
	tab=new String[2];
	tab[0]=nazwa;
	tab[1]=fun.substring(3,len);
	
	if(nazwa.equals("sin") || nazwa.equals("cot") || nazwa.equals("cos") || nazwa.equals("exp") || nazwa.equals("abs") || nazwa.equals("tan") )
	{
		u=1;
		result=ftab(tab,result,dmin,dmax,h);
	
		if(nazwa.equals("sin"))
		{	
			for(int j=0;j< result.length;j++)
				result[j]=Math.sin(result[j]);
		}
		else if(nazwa.equals("cos"))
		{	
			for(int j=0;j< result.length;j++)
				result[j]=Math.cos(result[j]);
		}
		else if(nazwa.equals("cot"))
		{	
			for(int j=0;j< result.length;j++)
				result[j]=1/Math.tan(result[j]);
		}
		else if(nazwa.equals("exp"))
		{	
			for(int j=0;j< result.length;j++)
				result[j]=Math.exp(result[j]);
		}
		else  if (nazwa.equals("tan"))
		{
			for(int j=0;j< result.length;j++)
				result[j]=Math.tan(result[j]);
		}
		if(nazwa.equals("abs"))
		{
			for(int j=0;j< result.length;j++)
				result[j]=Math.abs(result[j]);
		}
	}	
}

if(fun.length()>2 && u==0)
{
	nazwa=fun.substring(0,2);
	tab=new String[2];
	tab[0]=nazwa;
	tab[1]=fun.substring(2,len);		
	
	if(nazwa.equals("ln"))
	{
		u=1;
		result=ftab(tab,result,dmin,dmax,h);
		if(nazwa.equals("ln"))
			for(int j=0;j< result.length;j++)
				if(result[j]>=0)
				result[j]=Math.log(result[j]);
			else
			result[j]=Double.NEGATIVE_INFINITY;
	}
}
				// When no function name matched, the whole string must be a number. Otherwise
				// errorLine is set and a zero-filled array is returned.
				try
				{
	
					if(u==0)
							
						for(int j=0;j< result.length;j++)
							result[j]=Double.parseDouble(fun);		//wypełniam wynię luźną wartością liczbową z wejścia
				}
					catch(NumberFormatException e)
					{
						errorLine=currentLine;
					}
					

					return result;	
}
	
	/**
	 * The single argument is either x, a numeric literal, or an expression evaluated recursively.
	 * The caller then applies the function elementwise.
	 */
	private static double[] ftab(String funTab[],double result[],double dmin,double dmax,double h)
	{					
		if(funTab[1].equals("x"))	//Sprawdzam czy user podoal x czy liczbę a czy funkcję
			result=Xaxis.clone();
		else
			try
			{
				for(int k=0;k< result.length;k++)
					result[k]=Double.parseDouble(funTab[1]);		//wypełniam wynię luźną wartością liczbową z wejścia
			}
			catch(NumberFormatException e)
			{
					result=Rek(funTab[1],dmin,dmax,h,currentLine);
			}
			return result;
	}
	
	private static double[] ftab2(String funTab[],double result[],double dmin,double dmax,double h)
	{
		// Expects (base,expression) and splits on every comma after one bracket layer is removed.
		// A comma inside the expression gives more than two tokens and an error.
		StringTokenizer st=new StringTokenizer(ZdejmijNawias(funTab[1]), ",");	//argumenty w postaci (podstawa,funkcja)
		
		String [] tab;
		double podstawa;
		
		if( st.countTokens() !=2)
		{
				errorLine=currentLine;
				return Xaxis.clone();
		}
		
		tab=new String[2];
		tab[0]=st.nextToken();
		tab[1]=st.nextToken();
	
		
		try
		{
			podstawa=Double.parseDouble(tab[0]);
				// The base must be a number greater than 1. On any argument error this method
				// returns a copy of Xaxis, not zeros.
				if(podstawa<=1)
				{
						errorLine=currentLine;
					
						return Xaxis.clone();		//text ex for log(1) lub mniejsx co jest niedozwolone
				}
		}
		catch(NumberFormatException e)
		{
			errorLine=currentLine;
			return Xaxis.clone();
		}			
		
		if( tab[1].equals("x"))	//Sprawdzam czy user podoal x czy liczbę a czy funkcję
			result=Xaxis.clone();
		else
			try
			{
				for(int k=0;k< result.length;k++)
					result[k]=Double.parseDouble(funTab[1]);		//wypełniam wynię luźną wartością liczbową z wejścia
			}
			catch(NumberFormatException e)
			{
				result=Rek(tab[1],dmin,dmax,h,currentLine);
			}
		
		if(funTab[0].equals("r"))	//Pierwiastek stopnia podstawa (musi byc calkowity)
		{
				// The root degree must be an integer.
				if(podstawa!=(int)podstawa)
				{
					errorLine=currentLine;
					return Xaxis.clone();	
				}
				
				else if(podstawa%2==1)
						for(int k=0;k< result.length;k++)
							if(result[k]>0)
								result[k]=Math.pow(result[k],1/(podstawa));
							else
								result[k]=-Math.pow(Math.abs(result[k]),(1/podstawa));
				else
					for(int k=0;k< result.length;k++)
					{
						// An even root of a negative value gives NaN.
						if(result[k]>=0)
							result[k]=Math.pow(result[k],1/(podstawa));
						else
							result[k]=Double.NaN;
					}
				
		}
			else if(funTab[0].equals("log"))
					for(int k=0;k< result.length;k++)
					{
						
						// Change of base: log(2,8) = ln 8 / ln 2 = 3. Non-positive arguments
						// become POSITIVE_INFINITY.
						if(result[k]>0)
							result[k]=(Math.log(result[k])/Math.log(podstawa));
						else
							result[k]=Double.POSITIVE_INFINITY;
						
					}
			
		return result;
	}

			
}
