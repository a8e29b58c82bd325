/*
 * Holds a named text item's position array, font and bounding rectangle, keeping the given objects
 * as passed.
 */
import java.awt.Font;
import java.awt.Rectangle;

class StrBox
{
	public int StrPos[] = null;
	public Font StrFont = null;
	public String name = "";
	public Rectangle StrLim = null;	
	
	public StrBox (String name, int StrPos[], Font StrFont, Rectangle StrLim)
	{
	    this.name   =    name;
	    this.StrPos = StrPos;
	    this.StrFont=StrFont;
	    this.StrLim =  StrLim;
	    
	}
}
