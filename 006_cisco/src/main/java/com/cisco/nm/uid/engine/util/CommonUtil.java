/*
 * Static helpers for AWT and Swing screens: placing windows (centering, cascading, clamping to the
 * screen), drawing thick lines, multicolour lines, rectangles and a bevelled arrow, unescaping
 * URL-style strings, formatting timestamps, and switching cursors on the Swing event thread. Most
 * methods are stateless, but several static fields are shared across calls: the cached screen
 * rectangle, the cascade position used by positionFrame, the per-style font cache, and the motion
 * listener that setBusyCursor adds when turning busy on and removes when turning it off, so those
 * two calls must be paired. The cursor methods route their work through
 * launchAndWaitSwingSafeAction, and the window placement methods all finish in move, which keeps
 * the window on screen.
 */
package com.cisco.nm.uid.engine.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class CommonUtil {

	// lazily initialized to the screen size
	private static Rectangle frameBounds; 

	/**
	 * Same family, style and size as getFont(Font.PLAIN) builds, but these instances are separate
	 * objects from that cache.
	 */
	private static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	private static Font boldFont =  new Font("Dialog", Font.BOLD, 12);


	/**
	 * A zero width or height is replaced by a quarter of the screen before centering; for example,
	 * on a 1280x1024 screen a 0x0 window becomes 320x256 at (480, 384).
	 */
	public static void centerMe(Window frame){
		Rectangle bounds;
		bounds = frame.getBounds();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		if(bounds.width == 0)
		 bounds.width = screenSize.width / 4;
		if(bounds.height == 0)
		 bounds.height = screenSize.height / 4;

		int x = (screenSize.width - bounds.width) / 2;
		if(x < 0) x = 0;
		int y = (screenSize.height - bounds.height) / 2;
		// A window too tall to fit is pinned at y = 20 instead of going negative; x is only
		// clamped at 0, so a too-wide window starts at the left edge.
		if(y < 20) y = 20;

		frame.setBounds(x, y, bounds.width, bounds.height);
	}


	/**
	 * Removes double quotes from the input string, replaces "+" and "%20"
	 * by a space and "%2c" by a comma; other "%XX" escapes are dropped.
	**/
	public static String removeSpecialCharacters(String inputString)
	{
		// A null input throws NullPointerException here; an empty input returns an empty string.
		int len = inputString.length();
		int i = 0;
		String newString = new String();
		for( i = 0; i < len; i++){
			char c = inputString.charAt(i);
			if ( c == '"'){
				// "
				continue;
			}
			if ( c == '+' ){
				// space
				newString += ' ';
			}
			else if ( c == '%' ){	
				// %

				if ( i + 2 < len && inputString.charAt(i+1) == '2'  && inputString.charAt(i+2) == '0'){
					// %20
					newString += ' '; 
				}
				else if ( i + 2 < len && inputString.charAt(i+1) == '2'  && (inputString.charAt(i+2) == 'c' || inputString.charAt(i+2) == 'C')){
					// %2c
					newString += ','; 
				}
				// Skips the two characters after '%' whether or not they matched, so "a%41b"
				// becomes "ab", and a '%' within the last two characters also drops whatever
				// follows it.
				i += 2;
			}
			else{
				// any other character is kept
				newString += c;
			}
		}
		return newString;
	}

	/**
	 * Decodes "%XX" hex escapes and '+' by copying the plain run between startIdx and the current
	 * escape before appending its replacement; for example, "a%41+b" is traced as "a", then the
	 * byte 0x41 ("A"), then a space, then the tail "b", giving "aA b".
	 */
	public static String decode(String in) {
	  StringBuffer out = new StringBuffer();
	  int i, startIdx, end;

	  end = in.length();
	  startIdx = 0;
	  for (i = 0; i < end; i++) {
		  char ch = in.charAt(i);
		  // The bound makes sure two characters follow the '%', so a trailing "%" or "%4" is
		  // copied through as literal text.
		  if (ch == '%' && i <= end-3) {

			  try {
				  // %AB 
				  byte b = Byte.parseByte(in.substring(i+1, i+3), 16);
				  out.append(in.substring(startIdx, i));
				  out.append(new String(new byte[] {b}));
				  i += 2;
				  startIdx = i+1;
			  } catch(NumberFormatException e) {/* ignore */}
		  } else if (ch == '+') {
			  out.append(in.substring(startIdx, i));
			  out.append(' '); // replace '+' by ' '
			  startIdx = i+1;
		  }
	  }
	  // After the loop i equals the length, so this appends whatever follows the last escape; for
	  // an empty input nothing is appended and "" is returned.
	  if (startIdx < i)
		  out.append(in.substring(startIdx));
	  return out.toString();
	}

	/**
	 * Replace the first occurrence of a substring with another, surrounded by spaces.
	 * @param original target to search in
	 * @param str string to replace
	 * @param value string to replace with
	 */
	public static String replace(final String original, final String str, final String value)
	{
		// A null source gives "", and a null search or replacement string leaves the source
		// unchanged.
		if (original == null)
		{ return ""; }
		
		if (str == null)
		{ return original; }
		
		if (value == null)
		{ return original; }

		// Find the substring to delete.
		int index = original.indexOf(str);
		
		// Skip if target is not found.
		if (index < 0)
		{ return original; }
		
		// Build the result string.
		String result = original.substring(0, index);
		// Only the first match is replaced, and the replacement is padded with spaces:
		// replace("a+b", "+", "plus") gives "a plus b". An empty search string matches at index 0,
		// so " value " is put in front.
		result += (" " + value + " ");
		
		// Append the rest of the string.
		result += original.substring(index + str.length(), original.length());
		
		return result;
	}


    	/**
 	*  Used for getting the size of the screen
 	**/
    public static Rectangle getFrameBounds()
    {
        // The screen size is read only on the first call; later calls return the same Rectangle
        // object, so screen changes are not seen and changes a caller makes to it are seen by
        // every other caller.
        if (frameBounds == null)
        {
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            frameBounds = new Rectangle( 0, 0, (int)screen.getWidth(),
                (int)screen.getHeight() );
        }

        return frameBounds;
    }


    public static Font getDefaultFont()
    {
        return defaultFont;
    }

    public static Font getBoldFont()
    {
        return boldFont;
    }

    public static void waitCursor( final JFrame frame )
    {
        // The null check runs inside the Runnable, so a null frame makes this a no-op on the event
        // thread; the caller blocks until the cursor has been set.
        Runnable aRunnable= new Runnable()
	{	
	    public void run()
		{
		    final Cursor cursor= Cursor.getPredefinedCursor( 
                Cursor.WAIT_CURSOR );

		    if ( frame != null )
			{
			    frame.setCursor( cursor );
			}
		}	
	};
        
        CommonUtil.launchAndWaitSwingSafeAction( aRunnable );
    }

    public static void resetCursor( final JFrame frame )
    {
        // Mirrors waitCursor, restoring the default cursor and blocking until done.
        Runnable aRunnable= new Runnable()
	{	
	    public void run()
		{
		    final Cursor cursor= Cursor.getDefaultCursor();

		    if ( frame != null )
			{
			    frame.setCursor( cursor );
			}
		}	
	};

        CommonUtil.launchAndWaitSwingSafeAction( aRunnable );
    }


	/**
     * Draws a downward faceing arrow
     */
    public static void drawDownArrow( Graphics g, int x, int y, //centre
        boolean raised )
    {
        // The triangle is 8 pixels wide with its top edge 4 above the centre and its tip 4 below.
        int[] xc= { x - 4, x + 4, x };
        int[] yc = { y - 4, y - 4, y + 4 };
      
        Color color= g.getColor();

        g.fillPolygon( xc, yc, xc.length );

        // For a raised arrow the top and left edges are drawn lighter and the right edge darker,
        // giving a bevel; a sunken arrow swaps the two shades.
        g.setColor( raised ? color.brighter() : color.darker() );
        // top left to top right
        g.drawLine( xc[ 0 ], yc[ 0 ], xc[ 1 ], yc[ 1 ] );    
        // top left to bot
        g.drawLine( xc[ 0 ], yc[ 0 ], xc[ 2 ], yc[ 2 ] );

        g.setColor( raised ? color.darker() : color.brighter() );
        // bot to top right
        g.drawLine( xc[ 2 ], yc[ 2 ], xc[ 1 ], yc[ 1 ] );

        // Restores the caller's colour so drawing after this call is not affected.
        g.setColor( color );
    }


    /**
     * Get the parent frame of the component. Note that windows are not frames, so
     * this function won't work on components in dialogs.
     * @param c 
     * @return null if not found
     */
    public static Frame getFrame( Component c )
    {
        // Walks up the parent chain; returns the component itself if it is a Frame and null when
        // the chain ends without one.
        for ( ; c != null && !( c instanceof Frame ); 
            c= c.getParent() )
            ;

        return (Frame) c;
    }

    public static Window getToplevel( Component c )
    {
        // Stops at any Window, so unlike getFrame it also finds the JDialog holding a component.
        for ( ; c != null && !( c instanceof Window ); 
            c= c.getParent() )
            ;

        return (Window) c;
    }

    /**
     * Screen location of the component moved by the given offsets
     */ 
    public static Point getScreenLocation( Component c, int offsetX, int offsetY )
    {
        Point p= c.getLocationOnScreen();

        p.x+= offsetX;
        p.y+= offsetY;

        return p;
    }

    public static Point getToplevelLocation( Component c )
    {
        return getLocation( c, false );
    }

    /**
     * Adds up the locations of c and of each ancestor. With screen false it stops before adding
     * the Frame's own location, giving a position relative to that Frame: a button at (5,10) in a
     * panel at (20,30) gives (25,40). With screen true the Frame's location is also added.
     */
    private static Point getLocation( Component c, boolean screen )
    {
        Point loc= c.getLocation();
        Point p= new Point( loc.x, loc.y );
        
        while ( c != null && !( c instanceof Frame ) )
            {
                c= c.getParent();
            
                if ( c == null || ( !screen && c instanceof Frame ) )
                    {
                        break;
                    }
                loc= c.getLocation();

                p.x+= loc.x;
                p.y+= loc.y;
            }
        return p;
    }


    public static Color getWindowColor()
    {
	return Color.lightGray; 
    }
    
    public final static int WINPOS_CENTER= 1;
    public final static int WINPOS_RIGHT= 2;
    
    /**
     * Center a window relative to its parent
     */
    public static void centerWindow( Window win )
    {
        // win.getParent() is null for a window without an owner, and positionWindow would then
        // throw NullPointerException on parent.getBounds().
        CommonUtil.positionWindow( win.getParent(), win, WINPOS_CENTER );
    }
    
    /**
     * WINPOS_CENTER centres w over parent: a 200x100 window over a parent at (100,100) sized
     * 800x600 lands at (400,350). Any other value places w's top-left corner at the parent's
     * top-right corner; move then keeps the result on screen.
     */
    public static void positionWindow( Container parent, Window w, int location )
    {
        int x, y;

	if ( location == WINPOS_CENTER )
	    {				
		x= parent.getBounds().x + ( parent.getBounds().width -
					    w.getBounds().width ) / 2;
		y= parent.getBounds().y + ( parent.getBounds().height -
					    w.getBounds().height ) / 2;
	    }
	else
	    { // bias to the right
		x= parent.getBounds().x + parent.getBounds().width;
		y= parent.getBounds().y;
	    }	

        move( w, x, y );
    }

    /**
     * Cascade position shared by every positionFrame call; each call moves it 20 pixels further,
     * so the first frame goes to (60,60).
     */
    static int _startX= 40;
    static int _startY= 40;

    /* Position the window near the top left of the screen
     * so you don't get multiple windows covering each other
     */
    public static void positionFrame( Frame f )
    {
	// Only on operating systems whose name starts with "Win"; elsewhere the frame is not moved and
	// the cascade does not advance.
	if ( System.getProperty( "os.name" ).startsWith( "Win" ) )
	    { 
		_startX+= 20;
		
		// The position wraps to 0 only once it reaches the screen size; before that, move pushes a
		// frame that would overflow back so it sits flush against the right or bottom edge.
		if ( _startX >= Toolkit.getDefaultToolkit().getScreenSize().width )
		    {
			_startX= 0;
		    }
		
		_startY+= 20;
		
		if ( _startY >= Toolkit.getDefaultToolkit().getScreenSize().height )
		    {
			_startY= 0;
		    }
		
		move( f, _startX, _startY ); 
	    }
    }

    /**
     * Clamps each axis on its own: a negative coordinate becomes 0, and one that would push the
     * window past the screen edge is pulled back so the window ends at that edge. If the window is
     * larger than the screen, that second branch gives a negative coordinate.
     */
    private static void move( Window w, int x, int y )
    {
        if ( x < 0 )
            {
                x= 0;
            }
	else if ( x + w.getBounds().width > 
		  Toolkit.getDefaultToolkit().getScreenSize().width )
	    { // bias to the actual screen
		x= Toolkit.getDefaultToolkit().getScreenSize().width -
		    w.getBounds().width;
	    }
        
        if ( y < 0 )
            {
                y= 0;
            }
	else if ( y + w.getBounds().height > 
		  Toolkit.getDefaultToolkit().getScreenSize().height ) 
	    {
		y= Toolkit.getDefaultToolkit().getScreenSize().height - 
		    w.getBounds().height;
	    }

        w.setLocation( x, y );
    }
    
    public static void drawRect( Graphics g, int thickness, int x, int y, int w, int h )
    {
        // AWT drawRect covers w+1 by h+1 pixels. The thick path draws the left, bottom, right and
        // top edges as separate thick lines, with the top and left sides shifted 1 pixel inward.
        if ( thickness == 1 )
            {
                g.drawRect( x, y, w, h );
            }
        else
            {
                // assume it fits on an int boundary, hence the offset of 1 at top
                drawLine( g, thickness, x + 1, y + 1, x + 1, y + h ); 
                drawLine( g, thickness, x + 1, y + h, x + w, y + h );
                drawLine( g, thickness, x + w, y + h, x + w, y + 1 );
                drawLine( g, thickness, x + w, y + 1, x, y + 1 );
            }
    }


    public static void drawMultiColorRect( Graphics g, int x, int y, int w, int h, int step, Color[] colors )
    {
	// Draws the left edge downward, then the bottom, the right edge upward and the top; each edge
	// starts its colour cycle again from colors[0].
	drawMultiColorLine( g, x, y, x, y + h, step, colors );
	drawMultiColorLine( g, x, y+h, x+w, y+h, step, colors );
	drawMultiColorLine( g, x+w, y+h, x+w, y, step, colors );	
	drawMultiColorLine( g, x+w, y, x, y, step, colors );	
    } 




    /**
     * @param g graphics context
     * @param wid pen width > 0. 
     * @param startX 
     * @param startY
     * @param endX
     * @param endY
     */
    public static void drawLine( Graphics g, int wid, int startX, int startY, int endX, int endY )
    {
        // A width of 1 uses the plain AWT line; wider pens are filled as a four-sided polygon.
        if ( wid == 1 )
            { 
                g.drawLine( startX, startY, endX, endY );
            }
        else
            {// fill a polygon bounded by the lines parallel to the
                // given one at half the pen width on each side
                
                int dX= endX - startX;
                int dY= endY - startY;
                
                // length of the line
                double len= Math.sqrt( dX * dX + dY * dY );

                // Scaling the perpendicular vector (-dY, dX) by wid/(2*len) gives it length wid/2.
                // For (0,0) to (10,0) with wid 4, scale is 0.2, ddx rounds to 0 and ddy to 2, so
                // the corners are (0,2), (0,-2), (10,-2) and (10,2). A zero-length line makes the
                // offsets NaN, which cast to 0, so the polygon shrinks to a point.
                double scale= (double) wid/ ( 2.0 * len );
                
                // perpendicular offset of half the pen width, rounded away from zero
                double ddx= - scale * dY;
                double ddy= scale * dX;

                // Adding or subtracting 0.5 before the int cast, which truncates toward zero,
                // rounds each offset half away from zero.
                if ( ddx > 0.0 )
                    {
                        ddx+= 0.5;
                    }
                else
                    {
                        ddx-= 0.5;
                    }

                if ( ddy > 0.0 )
                    {
                        ddy+= 0.5;
                    }
                else
                    {
                        ddy-= 0.5;
                    }
                
                int dx= (int) ddx;
                int dy= (int) ddy; 

                int[] xPoints= new int[ 4 ];
                int[] yPoints= new int[ 4 ];
                
                xPoints[ 0 ]= startX + dx;
                yPoints[ 0 ]= startY + dy;

                xPoints[ 1 ]= startX - dx;
                yPoints[ 1 ]= startY - dy;
                
                xPoints[ 2 ]= endX - dx;
                yPoints[ 2 ]= endY - dy;

                xPoints[ 3 ]= endX + dx;
                yPoints[ 3 ]= endY + dy;
                
                g.fillPolygon( xPoints, yPoints, 4 );
            }
    }
    

    public static void drawMultiColorLine( Graphics g, int x1, int y1, int x2, int y2, int step, Color[] colors )
    {
	// Walks the line pixel by pixel using Bresenham's algorithm with doubled deltas, and every
	// step pixels draws the segment since the last break in the next colour. step must be non-zero
	// and colors non-empty, or the modulo throws ArithmeticException. The Graphics is left set to
	// the last colour used.
	int dx= x2-x1, ax= Math.abs(dx)<<1, sx= dx<0 ? -1 : 1;
 	int dy= y2-y1, ay= Math.abs(dy)<<1, sy= dy<0 ? -1 : 1;
	int x0= x1;
	int y0= y1; 
	int n= 0; 
	int nextColor= 0;
	int x= x1; 
	int y= y1;
	int d;
	
	// Slopes of exactly 45 degrees, and a start equal to the end, take the y-dominant branch.
	if ( ax > ay ) /* x dominant */
	    {
		// d is the error term; once it is non-negative the minor axis moves one pixel and ax is
		// taken off.
		d= ay-(ax >> 1);
		for ( ; ; )
		    {
			n++;
			
			// Example (0,0) to (10,0), step 4, colours {red, blue}: n reaches 4 at x=3, drawing
			// red from 0 to 3, then 8 at x=7, drawing blue from 3 to 7. The loop ends at x=10 with
			// n=11, and the tail block below draws 7 to 10 in red.
			if ( n % step == 0 ) 
			    {
				g.setColor( colors[ nextColor % colors.length ] );
				g.drawLine( x0, y0, x, y );
				nextColor++;
				x0= x;
				y0= y;
			    }
			// The end test comes after the colour check, so the end pixel still counts toward n.
			if ( x == x2 ) 
			    {
				break;
			    }
			if ( d >= 0 )
			    {
				y+= sy;
				d-= ax;
			    }
			x+= sx; 
			d+= ay; 
		    }
	    } 
	else /* y dominant */
	    {
		d= ax-(ay>>1);
		for ( ; ; )
		    {
			n++;
			
			if ( n % step == 0 )
			    {
				g.setColor( colors[ nextColor % colors.length ] );
				g.drawLine( x0, y0, x, y );
				nextColor++;
				x0= x;
				y0= y;
			    }
			if ( y==y2 )
			    {
				break;
			    }
			if ( d >= 0 ) 
			    {
				x+= sx;
				d-= ay;
			    }
			y+= sy;
			d+= ax; 
		    }
	    }
	// the last piece, up to the end point
	if ( x0 != x || y0 != y )
	    {
		g.setColor( colors[ nextColor % colors.length ] );
		g.drawLine( x0, y0, x, y );
	    }
    }
    

    public static void constrain( Container container, Component component, int gridx, int gridy )
    {
        // Shortcut for a 1x1 cell, centred, with no fill, no extra space and no insets.
        constrain( container, component, gridx, gridy, 1, 1,  
            GridBagConstraints.NONE, GridBagConstraints.CENTER, 0.0, 0.0 );
    }

    public static void constrain( Container container, Component component, int gridx, int gridy,
        int gridwidth, int gridheight, int fill, int anchor, double weightx, double weighty )
    {
        constrain( container, component, gridx, gridy, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0 );
    }

    public static void constrain( Container container, Component component, int gridx, int gridy, 
        int gridwidth, int gridheight, int fill, int anchor, double weightx, double weighty, 
        int top, int left, int bottom, int right )
    {
        // The container must already use GridBagLayout, or the cast throws ClassCastException; the
        // component is added only after its constraints are registered.
        GridBagConstraints c= new GridBagConstraints();

        c.gridx= gridx;
        c.gridy= gridy;
        c.gridwidth= gridwidth;
        c.gridheight= gridheight;	
        c.fill= fill;
        c.anchor= anchor;
        c.weightx= weightx;
        c.weighty= weighty;
        // Insets are only set when the four values add up to more than 0, so mixed values such as
        // (5,-5,0,0) are dropped and the default insets stay.
        if ( top + left + bottom + right > 0 )
            {
                c.insets= new Insets( top, left, bottom, right );
            }
        ((GridBagLayout) container.getLayout()).setConstraints( component, c );
        container.add( component );
    }

    /**
     * Lazy per-style cache for getFont, separate from defaultFont and boldFont.
     */
    static Font _plainFont, _boldFont, _italicFont;

    /**
     * Font.PLAIN, BOLD and ITALIC each get one cached 12-point Dialog font built on first use.
     */
    public static Font getFont( int weight )
    {
        // One cached font per slot. Combined styles are not cached and get a new font each call.
        switch ( weight )
            {
                case Font.BOLD:
                    if ( _boldFont == null )
                        {
                            _boldFont= buildFont( weight );
                        }
                    return _boldFont;

                case Font.ITALIC:
                    if ( _italicFont == null )
                        {
                            _italicFont= buildFont( weight );
                        }
                    return _italicFont;

                default:
                    if ( weight != Font.PLAIN )
                        {
                            return buildFont( weight );
                        }
                    if ( _plainFont == null )
                        {
                            _plainFont= buildFont( weight ); 
                        }
                    return _plainFont;
            }
    }

    static Font buildFont( int weight )
    {
        return new Font( "Dialog", weight, 12 );
    }


    /**
     * Note that the time stamp is formatted as a client timestamp
     * @return the current time as yyyy/MM/dd HH:mm (local)
     */
    public static String currentTimestamp()
    {
        // Goes through formatTimestamp(Date) to the client format, so the result ends with "
        // (local)".
        return formatTimestamp( new Date() );
    }
    
    /**
     * Note that the client timestamp only formats to HH:mm
     * @return the date formatted as yyyy/MM/dd HH:mm (local)
     */
    public static String formatClientTimestamp( Date d )
    {
        return formatTimestamp( d, true );
    }
    
    /**
     * Note that the server timestamp formats to HH:mm:ss
     * @return the date formatted as yyyy/MM/dd HH:mm:ss
     */
    public static String formatServerTimestamp( Date d )
    {
        return formatTimestamp( d, false );
    }

    /**
     * A null zone id uses the JVM default zone, and TimeZone.getTimeZone maps an unknown id to
     * GMT. Unlike the private formatter, no " (local)" suffix is added, and a null date gives the
     * same placeholder text.
     */
    public static String formatServerTimestamp( Date d, String timeZoneId) {
    		
    		if( d != null )
    		{
    	        DateFormat forMatter =  new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss" );
                     
    	        if (timeZoneId != null) {
    	        	forMatter.setTimeZone(TimeZone.getTimeZone(timeZoneId));
    	        } else {
    	        	forMatter.setTimeZone( TimeZone.getDefault() );
    	        }  	        	
    	        return forMatter.format(d);	    		
    		} else
    			return "<timestamp not available>";
    }
    
    /**
     * @return the time formatted as yyyy/MM/dd HH:mm (local)
     */
    public static String formatTimestamp( Date d )
    {
        return formatClientTimestamp( d ); // default to client
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * threads. Client output stops at minutes and ends with " (local)"; server output includes
     * seconds.
     */
    private static String formatTimestamp( Date d, boolean client )
    {
        String s;

        if ( d != null )
            {
            	DateFormat formatter;
            	if(client)
            		formatter= new SimpleDateFormat( "yyyy/MM/dd HH:mm" );
            	else
            		formatter= new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss" );
                formatter.setTimeZone( TimeZone.getDefault() ); // tz aware
            	
                s= formatter.format( d );
                
                if ( client )
                    {
                        s+=" (local)";
                    }
            } 
        else
            {
                s= "<timestamp not available>";
            }
        return s;
    }
        
    public static void launchSwingSafeAction( Runnable aRunnable )
    {
        try 
            {
                // On the event thread the action runs at once. Elsewhere it is queued, and
                // exceptions it throws later are not caught by this try block.
                if (SwingUtilities.isEventDispatchThread())
                    {
                        aRunnable.run();
                    }
                else
                    {
                        SwingUtilities.invokeLater( aRunnable );
                    }
            }
        catch ( Exception ex ) 
            { 
                ex.printStackTrace(); 
            }
    }
    
    public static void launchAndWaitSwingSafeAction( Runnable aRunnable )
    {
        try 
            {
                // The thread check is needed because SwingUtilities.invokeAndWait throws an Error
                // when called on the event thread. The catch prints InterruptedException and
                // InvocationTargetException, plus any runtime exception from an inline run, and
                // does not rethrow them.
                if (SwingUtilities.isEventDispatchThread())
                    {
                        aRunnable.run();
                    }
                else
                    {
                        SwingUtilities.invokeAndWait( aRunnable );
                    }
            }
        catch ( Exception ex ) 
            { 
                ex.printStackTrace(); 
            }
    }


    /**
     * Bring a frame to the top of the stack and restore if minimised.
     */
	public static void toFront( Frame f )
	{	
		if ( f != null ) 
			{
				// A minimised frame is restored first; setting NORMAL also clears any maximised
				// state.
				if ( ( f.getExtendedState() & Frame.ICONIFIED ) > 0 )
					{
						f.setExtendedState( Frame.NORMAL );
					}
				f.toFront();
			}
	}

    /**
     * Shared between the busy and not-busy calls: the listener stored when busy is turned on is
     * the one removed when it is turned off.
     */
    private static MouseMotionListener _mouseListener;

    /**
     * Change the cursor type on a dialog and on its glass pane
     */ 
    public synchronized static void setBusyCursor( final JDialog dialog, final boolean busy )
    {
        // A null dialog is ignored on any thread.
        if ( dialog == null )
            {
                return;
            }

        if ( SwingUtilities.isEventDispatchThread() )
            {
                if ( busy )
                    {
                        // Calling busy twice without clearing replaces the stored listener, so
                        // only the latest one is removed later and the earlier one stays on the
                        // glass pane.
                        _mouseListener= new MouseMotionAdapter() {};
 
                        dialog.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

                        Component glassPane= dialog.getGlassPane();
                        
                        glassPane.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
                        glassPane.setVisible( true );
                        glassPane.addMouseMotionListener( _mouseListener );
                    }
                else
                    {
                        dialog.setCursor( Cursor.getDefaultCursor() );
                        
                        Component glassPane= dialog.getGlassPane();
                        
                        glassPane.setCursor( Cursor.getDefaultCursor() ); 
                        glassPane.setVisible( false );
                        glassPane.removeMouseMotionListener( _mouseListener );
                        
                        _mouseListener= null;
                    }
            } 
        else
            {
                // Calls from other threads are queued and run this method again on the event
                // thread, so it returns before the cursor changes; the lock is held only while the
                // task is queued.
                SwingUtilities.invokeLater( new Runnable() 
                        {
                            public void run()
                            {
                                setBusyCursor( dialog, busy ); 
                            } 
                        } );
            }
    }
}
