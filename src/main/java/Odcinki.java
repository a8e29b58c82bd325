/*
 * Splits a polyline given as integer x/y arrays into segments, in two ways. podziel2 grows a
 * window while a circle fitted through its first, middle and last points keeps the mean squared
 * radial error below 1. Each closed window is stored in al with its circle data. podziel follows
 * slopes from each segment start and closes a segment when the slope criterion starts to rise. The
 * end indices go into marks.
 */
import java.util.ArrayList;

class Odcinki
{ public static int[] marks;
  public static ArrayList al;
  private static Circle O;


  /**
   * Requires at least four points. With fewer, the inner loop breaks at once and al stays empty.
   */
  public static void podziel2(int[] xPoints, int[] yPoints)
  { double minSum = 1;
    al = new ArrayList();
     
    int min = 0;
    double[] xTP = new double[3];
    double[] yTP = new double[3];
    while (true)
    { int max = min+3;
      while (true)
      { if (max>=xPoints.length) break;
        xTP[0] = xPoints[min];
        yTP[0] = yPoints[min];
        xTP[2] = xPoints[max];
        yTP[2] = yPoints[max];

        // Middle point: for min=0, max=4 it is point 2. For min=0, max=3 the sum is odd, so it is
        // the average of points 1 and 2.
        if ((max+min)%2==0)
        { int xm = (max+min)/2;
          xTP[1] = xPoints[xm];
          yTP[1] = yPoints[xm];
        }
        else
        { int xm = (max+min)/2;
          xTP[1] = (xPoints[xm]+xPoints[xm+1])/2.0;
          yTP[1] = (yPoints[xm]+yPoints[xm+1])/2.0;
        }
        Circle.findPar(xTP , yTP , false);
        System.out.println(chi2(xPoints,yPoints,min,max));
        // The window grows by one point while chi2 is below minSum and the last point is not yet
        // reached. Otherwise the segment is closed.
        if (minSum>chi2(xPoints,yPoints,min,max) && max<xPoints.length-1) max++;
        else
        { xTP[0] = xPoints[min];
          yTP[0] = yPoints[min];
          xTP[2] = xPoints[max-1];
          yTP[2] = yPoints[max-1];

          if ((max+min)%2==0)
          { int xm = (max+min)/2;
            xTP[1] = xPoints[xm];
            yTP[1] = yPoints[xm];
          }
          else
          { int xm = (max+min)/2;
            xTP[1] = (xPoints[xm]+xPoints[xm+1])/2.0;
            yTP[1] = (yPoints[xm]+yPoints[xm+1])/2.0;
          }
          Circle.findPar(xTP , yTP , true);

          // Row layout: start index, end index, circle centre x and y, radius, start angle, angle
          // length.
          double[] tab = new double[7];
          tab[0] = min;
          tab[1] = max;
          tab[2] = Circle.Cx;
          tab[3] = Circle.Cy;
          tab[4] = Circle.R;
          tab[5] = Circle.angleStart;
          tab[6] = Circle.angleLength;
          al.add(tab);

          // iteracja, dopki sa punkty do segmentowania
          min = max;
          break;

        }

      } // segmentowanie
      
      // Stops when fewer than three points follow the last segment end.
      if (max+3>=xPoints.length) break;

    } // segmentowanie
  }
  private static double chi2(int[] xPoints, int[] yPoints, int min, int max)
  { double chi=0;
    // Sums the squared gaps between the current Circle.R and each interior point's distance. For
    // min=0, max=4 these are points 1 to 3, divided by 4.
    for (int i=min+1; i<max; i++)
    { double x = Circle.R-Circle.dist(xPoints[i] , yPoints[i]);
      chi += x*x;
    }
    return chi/(max-min);
  }


  /**
   * marks[1..count] receive segment end indices, and the last element, marks[n], holds that count.
   * marks[0] stays 0.
   */
  public static void podziel(int[] xPoints, int[] yPoints)
  { int max = 0;
    int markslen = 0;

    marks = new int[xPoints.length+1];
    while (true)
    { if (max>(xPoints.length-3))
      { break;
      }
      // Slopes from the segment start to the next two points. The +1 in each denominator keeps
      // dx=0 from dividing by zero.
      double a = ((double)(yPoints[max+1]-yPoints[max]))/(xPoints[max+1]-xPoints[max]+1);
      double b = ((double)(yPoints[max+2]-yPoints[max]))/(xPoints[max+2]-xPoints[max]+1);
      double k0 = kryterium(a,b,0);
      double k1;

      // When the start is exactly three points before the end, the final point closes the segment.
      if (max+3>=xPoints.length) // pierwszy z brzegu
      { markslen++;
        marks[markslen] = max+2;
        break;
      }

      for (int i=max+3; i<xPoints.length; i++)
      { k1 = kryterium(a,b,((double)(yPoints[i]-yPoints[max]))/(xPoints[i]-xPoints[max]+1));
        // The next segment starts at i, so point i-1 ends this one. Reaching the last point also
        // closes a segment.
        if ((k1>k0) || (i==xPoints.length-1)) // zamknięcie segmentu
        { System.out.println("markslen "+ markslen);
          markslen++;
          marks[markslen] = i-1;
          max = i;
         break;
        }
        k0 = k1; // zmiana k0 z min lokalnego na k0
      }
      
      
    } // segmentowanie
    
    marks[marks.length-1] = markslen;
    
  }

  /**
   * Sum of squared differences between slope x and both starting slopes. It is 0 when x equals
   * both.
   */
  private static double kryterium(double a, double b, double x)
  { double k = (a-x)*(a-x)+(b-x)*(b-x);
    return k;
  }
}
