/*
 * Reads display settings for a tree of selectable objects from a node structure handled through
 * XmlUtil, toggles check and open/closed state on those nodes, decodes numeric text, reads a byte
 * stream that may be UTF-16 into chars, and paints small tree icons with AWT. Static pointers,
 * built once by XmlUtil.initPointer, name the paths that the c* accessors follow from a node; each
 * accessor returns a default or null when its path finds nothing. Image, color, font and integer
 * results are cached on the node found and rebuilt only when XmlUtil.xValidate returns false. The
 * paint helpers keep no state and draw at a caller-given x, y.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Panel that holds the tree-reading, state-toggling and icon-painting helpers below; the three
 * flags control how far a check toggle spreads beyond the toggled node.
 */
public class ObjectSelectorTree extends Panel implements Runnable {

    /**
     * When true, checking a node may also check or gray-check its parent, depending on its
     * siblings.
     */
    boolean pushupSelectEvent = true;
    /**
     * When true, unchecking a node may also uncheck or gray its parent, depending on its siblings.
     */
    boolean pushupUnselectEvent = true;
    /**
     * When false, toggles inside a dynamic group skip updateDynamicSelection, so parent
     * propagation can still run without that update.
     */
    boolean shouldUpdateDynamicSelection = true;

    private static final Vector pHasField =
        XmlUtil.initPointer("#xpointer(hasfield)");

    /**
     * Each position pointer steps into the origin named top, bottom, left or right, goes back up
     * two levels, then reads hasdistance/pixelcount, so the value comes from the offset that has
     * that origin.
     */
    private static final Vector pPositiontop =
        XmlUtil.initPointer("#xpointer(" + "hasposition" + "/" +
                            "offset" + "/" +
                            "hasorigin" + "/" +
                            "top" + "/" + ".." + "/" + ".." + "/" +
                            "hasdistance" + "/" +
                            "pixelcount" + ")");

    private static final Vector pPositionbottom =
        XmlUtil.initPointer("#xpointer(" + "hasposition" + "/" +
                            "offset" + "/" +
                            "hasorigin" + "/" +
                            "bottom" + "/" + ".." + "/" + ".." + "/" +
                            "hasdistance" + "/" +
                            "pixelcount" + ")");

    private static final Vector pPositionleft =
        XmlUtil.initPointer("#xpointer(" + "hasposition" + "/" +
                            "offset" + "/" +
                            "hasorigin" + "/" +
                            "left" + "/" + ".." + "/" + ".." + "/" +
                            "hasdistance" + "/" +
                            "pixelcount" + ")");

    private static final Vector pPositionright =
        XmlUtil.initPointer("#xpointer(" + "hasposition" + "/" +
                            "offset" + "/" +
                            "hasorigin" + "/" +
                            "right" + "/" + ".." + "/" + ".." + "/" +
                            "hasdistance" + "/" +
                            "pixelcount" + ")");

    private static final Vector pDrawmode =
        XmlUtil.initPointer("#xpointer(" + "hasdrawmode" + "/" + "*" + ")");

    private static final Vector pNodes =
        XmlUtil.initPointer("#xpointer(" + "has" + "/" + "*" + ")");

    private static final Vector pFontname =
        XmlUtil.initPointer("#xpointer(" + "hasname" + "/" + "*" + ")");

    private static final Vector pFontsize =
        XmlUtil.initPointer("#xpointer(" + "hassize" + "/" + "*" + ")");

    private static final Vector pFontstyle =
        XmlUtil.initPointer("#xpointer(" + "hasstyle" + "/" + "*" + ")");

    private static final Vector pFontweight =
        XmlUtil.initPointer("#xpointer(" + "hasweight" + "/" + "*" + ")");

    private static final Vector pText =
        XmlUtil.initPointer("#xpointer(" + "hastext" + "/" + "*" + ")");

    private static final Vector pIndent =
        XmlUtil.initPointer("#xpointer(" + "hasindent" + "/" + "*" + ")");

    private static final Vector pSpace =
        XmlUtil.initPointer("#xpointer(" + "hasspace" + "/" + "*" + ")");

    private static final Vector pImage =
        XmlUtil.initPointer("#xpointer(" + "hasimage" + "/" + "*" + ")");

    private static final Vector pFont =
        XmlUtil.initPointer("#xpointer(" + "hasfont" + "/" + "*" + ")");

    private static final Vector pColor =
        XmlUtil.initPointer("#xpointer(" + "hascolor" + "/" + "*" + ")");

    /**
     * The check and state pointers are passed as both lookup and bind arguments to xLookupBind, so
     * the node named by the path is found or created.
     */
    private static final Vector pHascheck =
        XmlUtil.initPointer("#xpointer(" + "hascheck" + ")");

    private static final Vector pIsChecked =
        XmlUtil.initPointer("#xpointer(" + "checked" + ")");

    private static final Vector pIsUnchecked =
        XmlUtil.initPointer("#xpointer(" + "unchecked" + ")");

    private static final Vector pHasstate =
        XmlUtil.initPointer("#xpointer(" + "hasstate" + ")");

    private static final Vector pOpened =
        XmlUtil.initPointer("#xpointer(" + "opened" + ")");

    private static final Vector pClosed =
        XmlUtil.initPointer("#xpointer(" + "closed" + ")");

    /**
     * Used to resolve image paths against the applet's document base; it must be non-null whenever
     * cImageValue has to load an image.
     */
    private Applet containerApplet;

    /**
     * Packs 162 into each of the red, green and blue bytes, giving a mid gray used for disabled
     * checkboxes.
     */
    static Color CHECK_LINE_GRAY_COLOR = new Color((162 * 256 * 256) + (162 * 256) + 162);

    // Toggle Node Check state
    private int cNodeCheckswitch(Vector node)
    throws Exception
    {
        // The state is read before the hascheck node is changed, so the branch taken depends on
        // the old value: 4 means checked and becomes 5, and any other value becomes 4.
        int state = cNodeChecked(node);

        Vector hascheck =
            XmlUtil.xLookupBind( node, pHascheck, pHascheck);

        Vector parent = getParent(node);

        // if exists remove the current check mark (hascheck=....)
        if (XmlUtil.xGetDst( hascheck, 1) != null) {
            XmlUtil.xUnbind( XmlUtil.xGetDst( hascheck, 1));
        }

        if ( state == 4) {
            state = 5; /* unchecked */
            XmlUtil.xLookupBind( hascheck, pIsUnchecked, pIsUnchecked);
            // The dynamic group is updated before parent propagation; the boolean passed is true
            // when unchecking and false when checking.
            if (isDynamicGroup(parent) && shouldUpdateDynamicSelection)
                updateDynamicSelection(node, parent, true);
            if(pushupUnselectEvent){
                // The parent is unchecked only when every sibling is now unchecked; otherwise it
                // is grayed to show a partial selection.
                if (!uncheckParentIfAllSiblingsUnchecked(node)) grayOutCheckParent(node);
            }
        } else {
            state = 4; /* checked */
            XmlUtil.xLookupBind( hascheck, pIsChecked, pIsChecked);
            if (isDynamicGroup(parent) && shouldUpdateDynamicSelection)
                updateDynamicSelection(node, parent, false);
            if(pushupSelectEvent){
                // A parent becomes fully checked only when all siblings are checked; otherwise it
                // gets the gray check if any sibling is checked.
                if (!checkParentIfAllSiblingsChecked(node))
                    graycheckParentIfAnySiblingChecked(node);
            }
        }
        return state;
    }

    /**
     * True only when the hasstate destination is named exactly "opened"; a missing hasstate, a
     * null name, or an exception from the name comparison all give false.
     */
    private boolean isBranchOpened( Vector soot)
    throws Exception
    {
        Vector hasstate = XmlUtil.xGetDst( soot, "hasstate", 1);
        if (hasstate == null)
            return false;

        Vector state = XmlUtil.xGetDst( hasstate, 1);
        if (XmlUtil.xGetName( state) == null)
            return false;
        
        try {
            if ("opened".equals( XmlUtil.xGetName( state)))
                return true;
        } catch ( Exception econtinue) {
        }
        return false;
    }


    // Toggle branch state
    private int cBranchStateswitch(Vector node)
    throws Exception
    {
        // Any state other than "opened", null included, is treated as closed, so toggling it opens
        // the branch; the result is 0 for closed and 1 for opened.
        String state = cBranchState(node, null);

        Vector hasstate = XmlUtil.xLookupBind( node, pHasstate, pHasstate);

        // Removes the current state node first, so only the newly bound opened or closed node
        // remains under hasstate.
        if (XmlUtil.xGetDst( hasstate, 1) != null){
            XmlUtil.xUnbind( XmlUtil.xGetDst( hasstate, 1));
        }
        if ("opened".equals(state)) {
            XmlUtil.xLookupBind(hasstate, pClosed, pClosed);
            return 0; /* closed */
        } else {
            XmlUtil.xLookupBind( hasstate, pOpened, pOpened);
            return 1; /* opened */
        }
    }



    /**
     * Each position accessor returns null, not zero, when the node has no offset for that side, so
     * callers must handle null.
     */
    private Integer cPositiontop( Vector soot)
    throws Exception
    {
        return cIValue( soot, pPositiontop, null);
    }

    private Integer cPositionbottom( Vector soot)
    throws Exception
    {
        return cIValue( soot, pPositionbottom, null);
    }

    private Integer cPositionleft( Vector soot)
    throws Exception
    {
        return cIValue( soot, pPositionleft, null);
    }

    private Integer cPositionright( Vector soot)
    throws Exception
    {
        return  cIValue( soot, pPositionright, null);
    }

    /**
     * Returns null when the node has no image. Otherwise the cached Image is reused while valid,
     * and on a miss it is loaded from the "s" value taken as a URL relative to the applet's
     * document base.
     */
    private Image cImageValue( Vector soot)
    throws Exception
    {
        Image im = null;

        Vector image = XmlUtil.xLookup(soot, pImage);
        if (image != null) {
            im = (Image) XmlUtil.xGetCache(image);
            if (!XmlUtil.xValidate(image))
            {
                im = containerApplet.getImage(
                             new URL( containerApplet.getDocumentBase(),
                             cSValue(image)));
                XmlUtil.xSetCache(image, im);
            }
        }
        return im;
    }

    /**
     * Uses the sub-node found by pred as the place to look for a color; if pred finds nothing, the
     * default is returned.
     */
    private Color cColorValue( Vector soot, Vector pred, Color default0)
    throws Exception
    {
        Vector subsoot = XmlUtil.xLookup( soot, pred);
        if (subsoot != null) {
            return cColorValue( subsoot, default0);
        } else {
            return default0;
        }
    }

    /**
     * The integer from the color's "i" child goes to new Color(int), which uses its low 24 bits as
     * RGB; for example "#FF0000" decodes to 16711680, which is pure red.
     */
    private Color cColorValue( Vector soot, Color default0)
    throws Exception
    {
        Color co = null;

        Vector color_ = XmlUtil.xLookup(soot, pColor);
        if (color_ != null) {
            co = (Color) XmlUtil.xGetCache(color_);
            if (!XmlUtil.xValidate(color_))
            {
                co = new Color( cIValue( color_).intValue());
                XmlUtil.xSetCache( color_, co);
            }
        } else {
            co = default0;
        }
        return co;
    }

    /**
     * Same pattern as the color version: pred picks the sub-node, and default0 is returned when it
     * is absent.
     */
    private Font cFontValue( Vector soot, Vector pred, Font default0)
    throws Exception
    {
        Vector subsoot = XmlUtil.xLookup( soot, pred);
        if (subsoot != null) {
            return cFontValue( subsoot, default0);
        } else {
            return default0;
        }
    }

    /**
     * default0 must be non-null whenever a font node exists, because its name, size and style fill
     * any settings the node omits.
     */
    private Font cFontValue( Vector soot, Font default0)
    throws Exception
    {
        Font fo = null;

        Vector font = XmlUtil.xLookup(soot, pFont);

        if (font != null) {
            fo = (Font) XmlUtil.xGetCache(font);
            if (!XmlUtil.xValidate(font))
            {
                String name = cSValue( font, pFontname, default0.getName());

                int size = cIValue( font,pFontsize,
                                    new Integer(
                                    default0.getSize())).intValue();
                // The style starts from the default and is then adjusted bit by bit: "italic" or
                // "bold" sets a bit, "none" clears it, and any other value leaves it as it is. For
                // example, a BOLD default with style italic and weight none gives ITALIC only.
                int style = 0;
                style = default0.getStyle();

                Vector fst = XmlUtil.xLookup( font, pFontstyle);

                if (fst != null) {
                    String fstvalue = XmlUtil.xGetName( fst);
                    if ("italic".equals( fstvalue))
                        style = style | java.awt.Font.ITALIC;
                    if ("none".equals( fstvalue))
                        style = style & ~java.awt.Font.ITALIC;
                }

                Vector fwe = XmlUtil.xLookup( font, pFontweight);

                if (fwe != null) {
                    String fwevalue = XmlUtil.xGetName( fwe);
                    if ("bold".equals( fwevalue))
                        style = style | java.awt.Font.BOLD;
                    if ("none".equals( fwevalue))
                        style = style & ~java.awt.Font.BOLD;
                }

                fo = new java.awt.Font( name, style, size);
                XmlUtil.xSetCache( font, fo);
            }
        } else {
            fo = default0;
        }
        return fo;
    }

    /**
     * Returns the name of the first node under hasdrawmode, or default0 when there is none.
     */
    private String cDrawmode( Vector soot, String default0)
    throws Exception
    {
        String dm = default0;

        Vector drawmode = XmlUtil.xLookup(soot, pDrawmode);
        if (drawmode != null) {
            dm = XmlUtil.xGetName( drawmode);
        } 
        return dm;
    }

    /**
     * Returns the "s" value under hastext, or null when the node has no text.
     */
    private String cText( Vector soot)
    throws Exception
    {
        String name = null;

        Vector text = XmlUtil.xLookup(soot, pText);
        if (text != null) {
            name = cSValue( text);
        } 

        return name;
    }

    /**
     * Looks under hasfield for the destination named fieldname and returns its value; a missing
     * hasfield or field gives null.
     */
    private String cUserField( Vector soot, String fieldname)
    throws Exception
    {
        Vector hasfield = XmlUtil.xLookup( soot, pHasField);
        if (hasfield == null) {
            return null;
        }

        Vector field = XmlUtil.xGetDst( hasfield, fieldname, 1);
        if (field == null) {
            return null;
        }

        String value = XmlUtil.xGetValue( field);
        return value;
    }

    private Integer cIndent( Vector soot)
    throws Exception
    {
        return cIValue( soot, pIndent, null);
    }

    private Integer cSpace( Vector soot)
    throws Exception
    {
        return cIValue( soot, pSpace, null);
    }

    /**
     * Returns null, not an empty enumeration, when xLookupAll finds nothing, so callers must check
     * before iterating.
     */
    private Enumeration cNodes( Vector soot)
    throws Exception
    {
        Vector dsts = XmlUtil.xLookupAll( soot, pNodes, null);
                                  
        if (dsts != null)
            return dsts.elements();
        else
            return null;
    }

    private Vector cNodesVect( Vector soot)
    throws Exception
    {
        return XmlUtil.xLookupAll( soot, pNodes, null);
    }

    /**
     * The default is used both when soot is null and when the path or its "s" child is missing.
     */
    private String cSValue( Vector soot,
                            Vector osot,
                            String default0)
    throws Exception
    {
        if (soot != null) {
            String res = cSValue( XmlUtil.xLookup( soot, osot));
            if (res != null)
                return res;
        }
        return default0;
    }

    /**
     * String values are stored in a child named "s"; its raw value is returned without caching.
     */
    private String cSValue( Vector soot)
    throws Exception
    {
        if (soot != null) {
            Vector dst = XmlUtil.xGetDst( soot, "s", 1);
            if (dst != null) {
                return XmlUtil.xGetValue( dst);
            }
        }
        return null;
    }

    /**
     * Same fallback rule as the string version: a null soot or a missing "i" child gives default0.
     */
    private Integer cIValue( Vector soot,
                             Vector osot,
                             Integer default0)
    throws Exception
    {
        if (soot != null)
        {
            Integer intval = cIValue( XmlUtil.xLookup( soot, osot));
            if (intval != null)
                return intval;
        }
        return default0;
    }

    /**
     * Integer values are stored in a child named "i"; the decoded Integer is cached on that child
     * and decoded again only when xValidate fails.
     */
    private Integer cIValue( Vector soot)
    throws Exception
    {
        if (soot != null)
        {
            Vector dst = XmlUtil.xGetDst( soot, "i", 1);
            if (dst != null)
            {
                Integer intval = (Integer) XmlUtil.xGetCache( dst);
                if (!XmlUtil.xValidate(dst))
                {
                    intval = new Integer( iDecode( XmlUtil.xGetValue( dst)));
                    XmlUtil.xSetCache( dst, intval);
                }
                return intval;
            }
        }
        return null;
    }

    /**
     * Accepts an optional leading minus, then a 0x, 0X or # prefix for hex, or a leading 0 for
     * octal; a lone "0" stays decimal because the octal case needs more characters. For example,
     * "-0x1F" gives -31, "017" gives 15 and "#FF" gives 255.
     */
    private static int iDecode( String s)
    throws java.lang.NumberFormatException
    {
        int base = 10;
        int sign = 1;
        int i = 0;

        if ( s.startsWith( "-")) {        // find sign of number
            sign = -1;
            i = i+1;
        }
        if ( s.startsWith( "0x", i)      // find if base is explicit
            || s.startsWith( "0X", i))
        {
            i = i+2;
            base = 16;
        } else if ( s.startsWith( "#", i))
        {
            i = i+1;
            base = 16;
        } else if ( s.startsWith( "0", i)
            && (s.length() > i+1))
        {
            i = i+1;
            base = 8;
        }

		// A second minus after the sign or prefix, as in "--5" or "0x-5", is rejected here instead
		// of being handed to parseInt.
		if ( s.startsWith( "-", i))
			throw new java.lang.NumberFormatException( "Negative sign in wrong position");

        try
        {
        // Magnitudes above Integer.MAX_VALUE overflow here even when negative; for example,
        // "-0x80000000" fails on "80000000" in base 16.
        int res = sign * Integer.parseInt( s.substring(i), base);
        return res;
        } catch ( NumberFormatException se)
        {
        // retry with the sign put in front of the digits
        System.out.println( "iDecode error "+s.substring(i));
        // The retry parses the sign together with the digits, so "-80000000" in base 16 yields
        // Integer.MIN_VALUE; input that still fails, such as "" or "abc" in decimal, returns 0
        // after printing a message.
        String nr = (sign == -1) ? new String( "-"+s.substring(i)):s.substring(i);
        try
        {
        int res = Integer.parseInt( nr, base);
        return res;
        }
        catch ( NumberFormatException se2)
        {
        System.out.println( "iDecode error 2 "+nr);
        return 0;
        }
        }
    }

    /**
     * The address node's "s" value is the pointer string; a missing value becomes null and causes
     * the exception below.
     */
    private Vector deref( Vector super0, Vector address)
    throws Exception
    {
        return deref( super0, cSValue( address));
    }

    private Vector deref( Vector super0, String path)
    throws Exception
    {
        if (path == null)
            throw new Exception(
                    "ObjectSelector: could not dereference null pointer");

        // The path string is turned into a pointer with xFromXPointer and looked up from super0,
        // so results depend on super0 as the starting node.
        return XmlUtil.xLookup( super0, XmlUtil.xFromXPointer( path));
    }

    /**
     * Reads the whole stream into chars. A leading FE FF or FF FE marks big- or little-endian
     * UTF-16 and is consumed; without it, each byte becomes one char in the range 0 to 255, the
     * first two bytes included.
     */
    private char[] read(InputStream in)
    throws Exception
    {
        StringBuffer data = new StringBuffer();
        int buf1 = -1;
        int buf2 = -1;
        buf1 = in.read();
        if (buf1 != -1) {
            buf2 = in.read();
        }

        boolean be = false;
        boolean le = false;

        // read() returns 0 to 255 or -1, so the bytes are compared directly.
        if ( buf1 == 0xFE && buf2 == 0xFF)
            be = true;

        if ( buf1 == 0xFF && buf2 == 0xFE)
            le = true;

        if (!be && !le) {

            if (buf1 != -1) {
                data.append( (char) buf1);
            }
            if (buf2 != -1) {
                data.append( (char) buf2);
            }
            int c;
            while ( (c = in.read()) != -1) {
                data.append( (char) c);
            }
        } else {
            // In UTF-16 mode bytes are taken in pairs; a stream that ends after an odd byte throws
            // instead of dropping the half character.
            while (true)
            {
                int c1 = in.read();
                if (c1 == -1)
                    break;

                int c2 = in.read();
                if (c2 == -1)
                    throw new Exception( "unicode read error");

                // Little-endian puts the second byte high: FF FE followed by 41 00 gives 0x0041,
                // the letter A.
                if ( le)
                  data.append( (char) (( c2 << 8) | ( c1 & 255)));
                if ( be)
                  data.append( (char) (( c1 << 8) | ( c2 & 255)));
            }
        }

        char[] chars = new char[ data.length() ];
        data.getChars( 0, data.length(), chars, 0);
        return chars;
    }


    /**
     * Draws a closed-folder icon about 15 by 13 pixels from x, y: a fill in c, a white highlight,
     * a gray outline and a black shadow on the right and bottom.
     */
    private static void paintBranchClosed( Graphics g, int x, int y, Color c)
    {

        g.setColor( c);
        g.drawLine( x+2,y+1,x+7,y+1);
        g.drawLine( x+1,y+2,x+8,y+2);
        g.fillRect( x+2,y+3, 12, 8);

        g.setColor( Color.white);
        g.drawLine( x+1,y+3,x+12,y+3);
        g.drawLine( x+1,y+3,x+1,y+10);

        g.setColor( Color.gray);
        g.drawLine( x,y+2,x,y+11);
        g.drawLine( x,y+11,x+13,y+11);
        g.drawLine( x+13,y+11,x+13,y+2);
        g.drawLine( x+13,y+2,x+8,y+2);
        g.drawLine( x+8,y+2,x+6,y);
        g.drawLine( x+6,y,x+2,y);
        g.drawLine( x+2,y,x,y+2);

        g.setColor( Color.black);
        g.drawLine( x+1,y+12,x+14,y+12);
        g.drawLine( x+14,y+3,x+14,y+12);

    }

    /**
     * Draws an open-folder icon about 16 by 13 pixels; the later gray, black and white strokes are
     * drawn over the fill in c to form the opened flap.
     */
    private static void paintBranchOpened( Graphics g, int x, int y, Color c)
    {
        g.setColor( c);
        g.fillRect( x+2,y+2, 12, 9);

        g.setColor( Color.gray);
        g.drawLine( x+3,y,x+7,y);
        g.drawLine( x+7,y,x+9,y+2);
        g.drawLine( x+9,y+2,x+14,y+2);
        g.drawLine( x+14,y+2,x+14,y+9);
        g.drawLine( x+13,y+7,x+12,y+8);
        g.drawLine( x+13,y+10,x+13,y+11);
        g.drawLine( x+13,y+11,x+2,y+11);
        g.drawLine( x+2,y+10,x+1,y+9);
        g.drawLine( x+1,y+8,x,y+7);
        g.drawLine( x,y+7,x,y+5);
        g.drawLine( x,y+5,x+12,y+5);
        g.drawLine( x+11,y+5,x+11,y+6);
        g.drawLine( x+1,y+5,x+1,y+2);
        g.drawLine( x+1,y+2,x+3,y);

        g.setColor( Color.black);
        g.drawLine( x+15,y+3,x+15,y+12);
        g.drawLine( x+15,y+12,x+3,y+12);
        g.drawLine( x+14,y+11,x+14,y+10);
        g.drawLine( x+13,y+9,x+13,y+8);
        g.drawLine( x+12,y+7,x+12,y+6);

        g.setColor( Color.white);
        g.drawLine( x+2,y+4,x+2,y+2);
        g.drawLine( x+3,y+1,x+7,y+1);
        g.drawLine( x+7,y+1,x+9,y+3);
        g.drawLine( x+9,y+3,x+13,y+3);
        g.drawLine( x+1,y+6,x+10,y+6);
        g.drawLine( x+1,y+7,x+2,y+8);
        g.drawLine( x+2,y+9,x+3,y+10);
    }

    /**
     * Draws a page icon 13 by 15 pixels with ruled dark-gray lines; c only fills the page, and the
     * edges use fixed colors.
     */
    private static void paintLeaf( Graphics g, int x, int y, Color c)
    {
        g.setColor( c);
        g.fillRect( x+1,y+1,9,3);    // header
        g.fillRect( x+1,y+4,10,9);   // fill body
        g.drawLine( x+10,y+2,x+10,y+2);

        g.setColor( Color.gray);     // upper edge of header
        g.drawLine( x,y,x+9,y);
        g.drawLine( x+9,y,x+11,y+2);
        g.drawLine( x+9,y,x+9,y+2);
        g.drawLine( x,y,x,y+13);           // left edge

        g.setColor( Color.darkGray);
        g.drawLine( x+3,y+4,x+8,y+4);
        g.drawLine( x+3,y+6,x+8,y+6);  // inside edges
        g.drawLine( x+3,y+8,x+8,y+8);
        g.drawLine( x+3,y+10,x+8,y+10);

        g.setColor( Color.lightGray);
        g.drawLine( x+11,y+4,x+11,y+13);      // right edge
        g.drawLine( x+11,y+13,x+1,y+13);    // bottom edge

        g.setColor( Color.black);
        g.drawLine( x+9,y+3,x+12,y+3);  // edge of header
        g.drawLine( x+12,y+3,x+12,y+14);   // right edge
        g.drawLine( x+12,y+14,x,y+14);  // bottom edge

    }

    /**
     * Both handles are a 9 by 9 pixel box, since drawRect with width 8 covers 9 pixels; the closed
     * one adds a vertical stroke to make a plus.
     */
    private static void paintHandleClosed( Graphics g, int x, int y, Color c)
    {
         g.setColor( c);
         g.drawRect( x,y,8,8);
         g.setColor( c);
         g.drawLine( x+4,y+2,x+4,y+6);
         g.drawLine( x+2,y+4,x+6,y+4);
    }

    /**
     * Draws the same box with only the horizontal stroke, giving a minus sign.
     */
    private static void paintHandleOpened( Graphics g, int x, int y, Color c)
    {
         g.setColor( c);
         g.drawRect( x,y,8,8);
         g.setColor( c);
         g.drawLine( x+2,y+4,x+6,y+4);
    }

    /**
     * The box covers 11 by 11 pixels, and the shadow lines sit one pixel above and to the left, so
     * the drawing spans x-1 to x+10.
     */
    private static void paintCheckboxChecked( Graphics g, int x, int y, Color boxColor, Color chkColor)
    {

        // draw the box
        g.setColor( boxColor);
        g.drawRect( x, y, 10, 10);

        // draw shadow frame
        g.drawLine( x-1,y-1, x+10, y-1);
        g.drawLine( x-1,y, x-1,y+10);

        // draw a check mark
        g.setColor( chkColor);
        // Two parallel strokes on each arm make the check mark two pixels thick; the arms meet
        // near the bottom at x+5.
        g.drawLine( x+2,y+2, x+5,y+10-2);
        g.drawLine( x+3,y+3, x+5+1,y+10-2);
        g.drawLine( x+5,y+10-2, x+10-2, y+2);
        g.drawLine( x+5+1,y+10-3, x+10-3,y+3);
    }

    private static void paintCheckboxUnchecked( Graphics g, int x, int y, Color c)
    {
        g.setColor( c);
        g.drawRect( x, y, 10, 10);

        // shadow frame
        g.drawLine( x-1,y-1, x+10, y-1);
        g.drawLine( x-1,y, x-1,y+10);
    }

    /**
     * fillRect covers x to x+9, so the light-gray fill paints over the top and left edges of the
     * 11 by 11 box but leaves the right and bottom edges in CHECK_LINE_GRAY_COLOR.
     */
    private static void paintCheckboxDisable( Graphics g, int x, int y)
    {
        g.setColor( CHECK_LINE_GRAY_COLOR);
        g.drawRect( x, y, 10, 10);

        g.drawLine( x-1,y-1, x+10, y-1);
        g.drawLine( x-1,y, x-1,y+10);

        g.setColor( Color.lightGray);
        g.fillRect( x, y, 10, 10);
    }

}
