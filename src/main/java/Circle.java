/**
 * Finds the circle through three points and, on request, the arc angles from the first to the
 * third point, keeping every result in static fields. findPar intersects the perpendicular
 * bisectors of the two chords to set Cx, Cy and R, then optionally calls findAngles, which reads
 * those fields and mod. Results are shared by all callers and overwritten by each call, and the
 * constructor only resets the center and radius.
 */
class Circle {
    public static double Cx;
    public static double Cy;
    public static double R;
    private static double mod;
    
    public static double angleStart;
    public static double angleLength;
    public Circle() {
       Cx=0;
       Cy=0;
       R=0;
    }

    // return false if points lie on one line
    public static boolean findPar(double[] x, double[] y, boolean find_ang){
        mod=0;
        double a1 = (y[1]-y[0])/(x[1]-x[0]);
        double a2 = (y[2]-y[1])/(x[2]-x[1]);
        //punkty leza na prostej
        if (a2==a1) {
            return false;
        }

        double xs1 = (x[0]+x[1])/2;
        double ys1 = (y[0]+y[1])/2;
        double a3  = -1/a1;
        if ((x[1]-x[0])==0) {
           a3 = 0;
           if (a2>0) mod = 1;
           else mod = -1;
        }
        double b   = ys1 - a3*xs1;

        double xs2 = (x[1]+x[2])/2;
        double ys2 = (y[1]+y[2])/2;
        double a4  = -1/a2;
        if ((x[2]-x[1])==0) {
           a4 = 0;
           if (a1>0) mod = -1;
           else mod = 1;
        }
        if (mod==0) {

         // The sign of mod gives the turning direction and later the sign of angleLength. Example
         // for (0,0),(1,1),(2,0): a1=1, a2=-1, mod=2, center (1,0), R=1, and findAngles then gives
         // angleLength 180 and angleStart -180.
         mod = (a1-a2)*(x[1]-x[0])*(x[2]-x[1]);
        }
        double b2  = ys2 - a4*xs2;

        
        if (a1==0) Cx = xs1;
        else if (a2==0) Cx = xs2;
        else Cx = (b2-b)/(a3-a4);
 
        if (x[1]-x[0]==0) Cy = ys1;
        else if (x[2]-x[1]==0) Cy = ys2;
        else if (a2==0) Cy = a3*Cx+b;
        else Cy = a4*Cx+b2;
        R = dist(x[0], Cx, y[0], Cy);
        
        if (find_ang) findAngles(x,y);
        
        return true;
    }

    private static void findAngles(double[] x, double[] y) {
        // first calculate triangle 2*beta angle = angleLength
            double xs3 = Cx+R;
            double ys3 = Cy;
            double b1 = dist(xs3,x[0],ys3,y[0]);
            double b2 = dist(x[0],x[2],y[0],y[2]);
            double alpha = Math.acos((b1/2)/R);
            double beta = Math.asin((b2/2)/R);
            if (mod<0) {
                angleLength = -2*beta*180/Math.PI;
            }
            else {
                angleLength = 2*beta*180/Math.PI;
            }
            // The chord gives only the size of the start angle; the side of point 0 gives its sign.
            if (y[0]<=Cy) angleStart = -(2*alpha*180/Math.PI + 180);
            else angleStart = -(2*alpha*180/(-Math.PI) + 180);
    }
    /**
     * Distance from the stored center (Cx,Cy) to the point (a,b).
     */
    public static double dist(double a, double b) {
        double x = Cx-a;
        double y = Cy-b;
        return Math.sqrt(x*x + y*y);
    }
    /**
     * Arguments are x1, x2, y1, y2, not two points in order.
     */
    public static double dist(double a1, double a2, double b1, double b2) {
        double x = a2-a1;
        double y = b2-b1;

        return Math.sqrt(x*x + y*y);
    }
}
