/*
 * Turns parsed csv tab and line entries into flextree XML text, and works out how each tab is
 * drawn by looking up its state, padding, icon, label, foreground and tip settings in the tab's
 * XML tree. Every lookup follows the same cascade: the tab node itself, then the template named by
 * its "t-" link, then one enclosing container c, then usually a class default. Recursive calls
 * into the container pass null for c, so at most one container level is consulted. The settings
 * are found through XPointer expressions that XmlUtil precompiles into static Vectors. The
 * instance flags alwaysGetSubItem and CHECK_BOX shape the XML output, tabOpenColor and
 * tabCloseColor override foreground lookups, and cTabStateswitch writes SHOW_ONLY_SELECTION.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {
    /**
     * When true, entryToXml writes both <getentries/> and the known children of a container; when
     * false, <getentries/> replaces the children.
     */
    boolean alwaysGetSubItem = false;
    /**
     * Compared with the XPointer string of a tab that cTabStateswitch opens, so it must be set
     * before any tab is opened there.
     */
    String selectionTab;
    /**
     * When non-null, cTabForegroundcolor returns this for mainState 1 before reading any XML;
     * tabCloseColor does the same for mainState 0.
     */
    Color tabOpenColor;
    Color tabCloseColor;
    /**
     * Written only by cTabStateswitch when a tab is opened; closing a tab leaves it unchanged.
     */
    boolean SHOW_ONLY_SELECTION = false;
    /**
     * Only has effect together with checkboxParm(); both must be true for the root to get
     * <hascheckbox><all/></hascheckbox>.
     */
    boolean CHECK_BOX = false;

    /**
     * Final fallbacks for the cascades; padding values are pixel counts, as the padding pointers
     * end in pixelcount, so tabs default to 5 pixels left and right and 0 top and bottom.
     */
    private static final Integer TAB_PADDING_TOP = new Integer(0);
    private static final Integer TAB_PADDING_BOTTOM = new Integer(0);
    private static final Integer TAB_PADDING_LEFT = new Integer(5);
    private static final Integer TAB_PADDING_RIGHT = new Integer(5);
    private static final Integer TAB_INDENT = new Integer(0);
    private static final Integer TAB_ICON_INDENT = new Integer(0);
    /**
     * The label and tip defaults are also passed as the default argument to cColorValue and
     * cFontValue.
     */
    private static final Color TAB_LABEL_COLOR = Color.black;
    private static final Font TAB_LABEL_FONT = new Font("SansSerif", Font.PLAIN, 13);
    private static final Color TAB_TIP_COLOR = Color.black;
    private static final Font TAB_TIP_FONT = new Font("SansSerif", Font.PLAIN, 11);

    /**
     * Each padding pointer finds the offset whose origin is the given side, then climbs back to
     * read its pixelcount.
     */
    private static final Vector pPaddingtop       = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/top/../../hasdistance/pixelcount)");    //$NON-NLS-1$
    private static final Vector pPaddingbottom    = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/bottom/../../hasdistance/pixelcount)"); //$NON-NLS-1$
    private static final Vector pPaddingleft      = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/left/../../hasdistance/pixelcount)");   //$NON-NLS-1$
    private static final Vector pPaddingright     = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/right/../../hasdistance/pixelcount)");  //$NON-NLS-1$
    /**
     * The "../.." in the state-specific pointers climbs from the closed, opened or hovered marker
     * back to the child element that carries it, so the lookup yields that icon, label or
     * foreground node itself.
     */
    private static final Vector pBackground       = XmlUtil.initPointer("#xpointer(hasbackground/*)"); //$NON-NLS-1$
    private static final Vector pIconclosed       = XmlUtil.initPointer("#xpointer(hasicon/*/when/closed/../..)"); //$NON-NLS-1$
    private static final Vector pIconopened       = XmlUtil.initPointer("#xpointer(hasicon/*/when/opened/../..)"); //$NON-NLS-1$
    private static final Vector pIconhovered      = XmlUtil.initPointer("#xpointer(hasicon/*/when/hovered/../..)"); //$NON-NLS-1$
    private static final Vector pLabelclosed      = XmlUtil.initPointer("#xpointer(haslabel/*/when/closed/../..)"); //$NON-NLS-1$
    private static final Vector pLabelopened      = XmlUtil.initPointer("#xpointer(haslabel/*/when/opened/../..)"); //$NON-NLS-1$
    private static final Vector pLabelhovered     = XmlUtil.initPointer("#xpointer(haslabel/*/when/hovered/../..)"); //$NON-NLS-1$
    private static final Vector pState            = XmlUtil.initPointer("#xpointer(hasstate/*)"); //$NON-NLS-1$
    /**
     * pHasstate, pOpened and pClosed are used with xLookupBind in cTabStateswitch to find or
     * create the state markers, not only to read them.
     */
    private static final Vector pHasstate         = XmlUtil.initPointer("#xpointer(hasstate)"); //$NON-NLS-1$
    private static final Vector pOpened           = XmlUtil.initPointer("#xpointer(opened)"); //$NON-NLS-1$
    private static final Vector pClosed           = XmlUtil.initPointer("#xpointer(closed)"); //$NON-NLS-1$

    /**
     * Tip settings live under hastip/tip; cTabTiptext also falls back to a short "tt" child.
     */
    private static final Vector pTiptext          = XmlUtil.initPointer("#xpointer(hastip/tip/hastext/*)"); //$NON-NLS-1$
    private static final Vector pTipcolor         = XmlUtil.initPointer("#xpointer(hastip/tip/hascolor/*)"); //$NON-NLS-1$
    private static final Vector pTipfont          = XmlUtil.initPointer("#xpointer(hastip/tip/hasfont/*)"); //$NON-NLS-1$
    private static final Vector pTipbackground    = XmlUtil.initPointer("#xpointer(hastip/tip/hasbackground/*)"); //$NON-NLS-1$

    private Vector tip;

    private static final Vector pForegroundclosed = XmlUtil.initPointer("#xpointer(hasforeground/*/when/closed/../..)"); //$NON-NLS-1$
    private static final Vector pForegroundopened = XmlUtil.initPointer("#xpointer(hasforeground/*/when/opened/../..)"); //$NON-NLS-1$
    private static final Vector pForegroundhovered = XmlUtil.initPointer("#xpointer(hasforeground/*/when/hovered/../..)"); //$NON-NLS-1$

    /**
     * Only when the requested root key equals this is the output wrapped in <flextree>; any other
     * key yields a bare <has> fragment for a subtree.
     */
    static String TreeRootKey = "root"; //$NON-NLS-1$

    //
    // csvEntry --- holds one 'tab'/'line' csv entry
    //
    class csvEntry {
        /**
         * Written as the <key> element of the entry.
         */
        String key;
        /**
         * Written as the <lt> element, which cTabLabeltext reads back as label text.
         */
        String name;
        String parentKey;
        /**
         * A "c!" prefix on a container or "n!" on a line marks a type; the text after the two
         * prefix characters becomes <type>. Must be non-null, as startsWith is called on it.
         */
        String type;
        /**
         * Only 'o' is acted on; any other value writes no state, and cTabState then treats the tab
         * as closed.
         */
        char state;
        /**
         * Any value above zero writes <getentries/>.
         */
        int more;
        /**
         * Exactly 0 writes <disable/>; every other value leaves the entry enabled.
         */
        int enabled;
        boolean isContainer;
        /**
         * Holds csvEntry objects, written recursively inside <has> by entryToXml.
         */
        Vector children;
        /**
         * When non-null it is handed to fieldToXml for extra elements.
         */
        Hashtable fields;
        csvEntry next;			// useful to keep separate lists of different
        //  things

        public csvEntry() {}
    }

    //
    // entryToXml --- append the xml of one entry (and its children) to io
    //
    private void entryToXml(csvEntry entry, StringBuffer io) {
        // Containers become <b> elements and plain entries become <l>; both start with key and
        // label.
        if (entry.isContainer) {
            io.append("<b>" + //$NON-NLS-1$
                    "<key>" + entry.key + "</key>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            io.append("<lt>" + entry.name + "</lt>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            if (entry.enabled == 0)
                io.append("<disable/>\n"); //$NON-NLS-1$
            // For example type "c!router" writes <type>router</type>, while a container type
            // without the prefix writes no type element.
            if (entry.type.startsWith("c!")) //$NON-NLS-1$
                io.append("<type>" + entry.type.substring(2) + "</type>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            if (entry.state == 'o')
                io.append("<hasstate><opened/></hasstate>\n"); //$NON-NLS-1$
            if (entry.fields != null)
                fieldToXml(entry, io);
            // With more=2 and three children, the true branch writes <getentries/> followed by a
            // <has> holding the three children, while the false branch writes only <getentries/>.
            if (alwaysGetSubItem) {
                if (entry.more > 0) {
                    io.append("<getentries/>");
                }
                if (entry.children != null && entry.children.size() > 0) {
                    io.append("<has>");
                    // Recursion depth equals the nesting depth of children.
                    for(int i=0; i<entry.children.size();i++)
                        entryToXml((csvEntry)entry.children.elementAt(i), io);
                    io.append("</has>");
                }
            } else {
                if (entry.more > 0) {
                    io.append("<getentries/>");
                } else if (entry.children != null && entry.children.size() > 0) {
                    io.append("<has>");
                    for(int i=0; i<entry.children.size();i++)
                        entryToXml((csvEntry)entry.children.elementAt(i), io);
                    io.append("</has>");
                }
            }
            io.append("</b>\n");
        } else {
            io.append("<l>" + //$NON-NLS-1$
                    "<key>" + entry.key + "</key>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            io.append("<lt>" + entry.name + "</lt>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            // Leaves check the "n!" prefix instead of "c!".
            if (entry.type.startsWith("n!")) //$NON-NLS-1$
                io.append("<type>" + entry.type.substring(2) + "</type>\n"); //$NON-NLS-1$ //$NON-NLS-2$
            if (entry.enabled == 0)
                io.append("<disable/>\n"); //$NON-NLS-1$
            if (entry.fields != null)
                fieldToXml(entry, io);
            io.append("</l>\n");
        }
    }

    //
    // csvEntriesToXml --- convert the lists of 'tab'/'line' csv entries
    // to a string of 'flextree' xml
    //
    private String csvEntriesToXml(Hashtable keyToCsvEntry, Vector lineEntries[], String rootKey) {
        // keyToCsvEntry is not read here; lineEntries must hold at least two non-null Vectors,
        // index 0 and index 1.
        StringBuffer str = new StringBuffer();
        if (TreeRootKey.equals(rootKey)) {
            str.append("<flextree>\n"); //$NON-NLS-1$
            // checkboxParm() is evaluated first, so it runs even when CHECK_BOX is false.
            if (checkboxParm() && CHECK_BOX)
                str.append("<hascheckbox><all/></hascheckbox>\n"); //$NON-NLS-1$
        }
        str.append("<has>\n"); //$NON-NLS-1$
    	// Entries of lineEntries[0] are written before those of lineEntries[1], so that order is
    	// the order in the tree.
    	Enumeration enums = lineEntries[0].elements();
    	while (enums.hasMoreElements()) {
    		entryToXml((csvEntry) enums.nextElement(), str);
    	}
    	Enumeration enume = lineEntries[1].elements();
    	while (enume.hasMoreElements()) {
    		entryToXml((csvEntry) enume.nextElement(), str);
    	}
        str.append("</has>"); //$NON-NLS-1$
        // Closes the wrapper only when it was opened above, keeping the output balanced.
        if (TreeRootKey.equals(rootKey))
            str.append("</flextree>"); //$NON-NLS-1$
        return str.toString();
    }

    //
    // Flextree tab lookup functions.
    //
    // Each value is looked up on the tab itself, then on its template,
    // then on the enclosing container c. States: 0 = closed, 1 = opened,
    // 3 = hovered.
    //

    private String cTabState(Vector t, Vector c) throws Exception {
        // Returns the element name of the first child under hasstate, such as "opened"; if neither
        // tab, template nor container gives one, the result is "closed", so it never returns null.
        Vector state = null;
        String s = null;
        state = XmlUtil.xLookup( t, pState );
        if ( state != null )
            s = XmlUtil.xGetName( state );
        if ( s == null ) {
            Vector t2 = cTabTemplate( t );
            if ( t2 != null )
                s = cTabState( t2, c );
        }
        if ( s == null && c != null )
            s = cTabState( c, null );
        if ( s == null )
            s = "closed"; //$NON-NLS-1$
        return s;
    }

    /**
     * Toggles a tab: it reads the current state with no container, so only the tab and its
     * template count, then replaces the marker under hasstate with the opposite one.
     */
    private void cTabStateswitch(Vector t) throws Exception {
        String s = cTabState (t, null);

        // xLookupBind finds or creates hasstate, so the opposite marker always has a parent to be
        // bound under.
        Vector hasstate = XmlUtil.xLookupBind(t,pHasstate,pHasstate);
        // The previous marker is unbound first, so hasstate is left with just the newly bound
        // marker.
        if(XmlUtil.xGetDst(hasstate, 1) != null) {
            XmlUtil.xUnbind(XmlUtil.xGetDst(hasstate, 1));
        }
        // An opened tab gets a closed marker; any other state, including the default "closed",
        // gets an opened marker.
        if ("opened".equals(s)) { //$NON-NLS-1$
            XmlUtil.xLookupBind(hasstate, pClosed, pClosed);
        } else {
            XmlUtil.xLookupBind(hasstate, pOpened, pOpened);
            // The flag is set only when the tab being opened is the one named by selectionTab.
            if (selectionTab.equals(XmlUtil.xToXPointer(t).toString()))
                SHOW_ONLY_SELECTION = true;
            else
                SHOW_ONLY_SELECTION = false;
        }
    }
    
    /**
     * The value of the "t-" link names the template, and deref resolves it relative to t. A
     * missing link returns null, and any exception is reported through error and also returns
     * null, so callers simply skip the template step.
     */
    private Vector cTabTemplate(Vector t) {
        String s = null;
        try {
            Vector t2 = XmlUtil.xGetDst(t, "t-", 1); //$NON-NLS-1$
            if (t2 != null)
                s = XmlUtil.xGetValue(t2);
            if (s != null) {
                t2 = deref(t, s);
                if (t2 != null)
                    return t2;
            }
        } catch (Exception e) {
            error("diputab: could not find template: " + s, e); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Same cascade as cTabState using cIndent, with TAB_INDENT (0) as the last fallback.
     */
    private Integer cTabIndent(Vector t, Vector c) throws Exception {
        Integer v = null;
        v = cIndent(t);
        if ( v == null ) {
            Vector t2 = cTabTemplate( t );
            if ( t2 != null )
                v = cTabIndent( t2, c );
        }
        if ( v== null && c != null )
            v = cTabIndent( c, null );
        if ( v == null )
            v = TAB_INDENT;
        return v;
    }

    /**
     * Maps state codes 0, 1 and 3 to the closed, opened and hovered foreground nodes; any other
     * code returns null.
     */
    private Vector cTabForeground(Vector t, int otherState) throws Exception {
        Vector v = null;
        switch(otherState) {
        case 0:
            v = XmlUtil.xLookup(t, pForegroundclosed);
            break;
        case 1:
            v = XmlUtil.xLookup(t, pForegroundopened);
            break;
        case 3:
            v = XmlUtil.xLookup(t, pForegroundhovered);
            break;
        }

        return v;
    }

    /**
     * Order: user colors, then the foreground for mainState, then the one for otherState, then
     * template, then container. There is no class default, so it can return null. The user-color
     * check repeats in each recursive call, for example mainState 1 with tabOpenColor set returns
     * it at once, while mainState 3 never uses user colors.
     */
    private Color cTabForegroundcolor(Vector t, int mainState, int
            otherState, Vector c) throws Exception {
        // User-defined colors take first precedence.
        if ((tabOpenColor != null) && (mainState == 1))
            return tabOpenColor;

        if ((tabCloseColor != null) && (mainState == 0))
            return tabCloseColor;

        Color v = null;

        // cColorValue gets a null default here so that a missing color falls through to the next
        // step instead of stopping the cascade.
        Vector t2 = cTabForeground(t, mainState);
        if (t2 != null)
            v = cColorValue(t2, null);
        if (v == null) {
            t2 = cTabForeground(t, otherState);
            if (t2 != null)
                v = cColorValue(t2, null);
        }
        if (v == null) {
            t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabForegroundcolor(t2, mainState, otherState, c);
        }
        if (v == null && c != null)
            v = cTabForegroundcolor(c, mainState, otherState, null);
        return v;
    }

    /**
     * Example: the tab has no top padding, its template gives 2, so the result is 2; with neither
     * and no container the result is TAB_PADDING_TOP, which is 0.
     */
    private Integer cTabPaddingtop(Vector t, Vector c) throws Exception {
        Integer v = null;
        v = cIValue(t, pPaddingtop, null);
        if ( v == null ) {
            Vector t2 = cTabTemplate( t );
            if ( t2 != null )
                v = cTabPaddingtop( t2, c );
        }
        if ( v == null && c != null )
            v = cTabPaddingtop( c, null );
        if ( v == null )
            v = TAB_PADDING_TOP;
        return v;
    }

    /**
     * Same cascade as cTabPaddingtop for the bottom side.
     */
    private Integer cTabPaddingbottom(Vector t, Vector c) throws Exception {
        Integer v = null;
        v = cIValue(t, pPaddingbottom, null);
        if ( v == null ) {
            Vector t2 = cTabTemplate( t );
            if ( t2 != null )
                v = cTabPaddingbottom( t2, c );
        }
        if ( v == null && c != null )
            v = cTabPaddingbottom( c, null );
        if ( v == null )
            v = TAB_PADDING_BOTTOM;
        return v;
    }

    /**
     * Same cascade for the left side; the last fallback is 5.
     */
    private Integer cTabPaddingleft(Vector t, Vector c) throws Exception {
        Integer v = null;
        v = cIValue(t, pPaddingleft, null);
        if ( v == null ) {
            Vector t2 = cTabTemplate( t );
            if ( t2 != null )
                v = cTabPaddingleft( t2, c );
        }
        if ( v == null && c != null )
            v = cTabPaddingleft( c, null );
        if ( v == null )
            v = TAB_PADDING_LEFT;
        return v;
    }

    /**
     * Same cascade for the right side; the last fallback is 5.
     */
    private Integer cTabPaddingright(Vector t, Vector c) throws Exception {
        Integer v = null;
        v = cIValue(t, pPaddingright, null);
        if ( v == null ) {
            Vector t2 = cTabTemplate( t );
            if ( t2 != null )
                v = cTabPaddingright( t2, c );
        }
        if ( v == null && c != null )
            v = cTabPaddingright( c, null );
        if ( v == null )
            v = TAB_PADDING_RIGHT;
        return v;
    }

    /**
     * Same state-code mapping as cTabForeground, for icon nodes.
     */
    private Vector cTabIcon(Vector t, int otherState) throws Exception {
        Vector v = null;
        switch(otherState) {
        case 0:
            v = XmlUtil.xLookup(t, pIconclosed);
            break;
        case 1:
            v = XmlUtil.xLookup(t, pIconopened);
            break;
        case 3:
            v = XmlUtil.xLookup(t, pIconhovered);
            break;
        }

        return v;
    }

    /**
     * Tries the icon for mainState, then for otherState, then template, then container; returns
     * null when no image is found.
     */
    private Image cTabIconimage(Vector t, int mainState, int otherState,
            Vector c) throws Exception {
        Image v = null;
        Vector t2 = cTabIcon(t, mainState);
        if (t2 != null)
            v = cImageValue(t2);
        if (v == null) {
            t2 = cTabIcon(t, otherState);
            if (t2 != null)
                v = cImageValue(t2);
        }
        if (v == null) {
            t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabIconimage(t2, mainState, otherState, c);
        }
        if (v == null && c != null)
            v = cTabIconimage(c, mainState, otherState, null);
        return v;
    }

    /**
     * Unlike cTabLabelindent, this ends with TAB_ICON_INDENT, so it never returns null.
     */
    private Integer cTabIconindent(Vector t, int mainState, int otherState,
            Vector c) throws Exception {
        Integer v = null;
        Vector t2 = cTabIcon(t, mainState);
        if (t2 != null)
            v = cIndent(t2);
        if (v == null) {
            t2 = cTabIcon(t, otherState);
            if (t2 != null)
                v = cIndent(t2);
        }
        if (v == null) {
            t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabIconindent(t2, mainState, otherState, c);
        }
        if (v == null && c != null)
            v = cTabIconindent(c, mainState, otherState, null);
        if (v == null)
            v = TAB_ICON_INDENT;

        return v;
    }

    /**
     * Same state-code mapping as cTabForeground, for label nodes.
     */
    private Vector cTabLabel(Vector t, int otherState) throws Exception {
        Vector v = null;
        switch(otherState) {
        case 0:
            v = XmlUtil.xLookup(t, pLabelclosed);
            break;
        case 1:
            v = XmlUtil.xLookup(t, pLabelopened);
            break;
        case 3:
            v = XmlUtil.xLookup(t, pLabelhovered);
            break;
        }

        return v;
    }

    /**
     * The tab's own <lt> value is tried between the two state labels. For example, a tab with
     * <lt>Devices</lt> and only a hovered label, asked for mainState 0 with otherState 3, yields
     * "Devices" and not the hovered text.
     */
    private String cTabLabeltext(Vector t, int mainState, int otherState,
            Vector c) throws Exception {
        String s = null;
        Vector label = cTabLabel(t, mainState);
        if (label != null)
            s = cText(label);
        if (s == null) {
            Vector t2 = XmlUtil.xGetDst(t, "lt", 1); //$NON-NLS-1$
            if (t2 != null)
                s = XmlUtil.xGetValue(t2);
        }
        if (s == null) {
            label = cTabLabel(t, otherState);
            if (label != null)
                s = cText(label);
        }
        if (s == null) {
            Vector t2 = cTabTemplate(t);
            if (t2 != null)
                s = cTabLabeltext(t2, mainState, otherState, c);
        }
        if (s == null && c != null)
            s = cTabLabeltext(c, mainState, otherState, null);
        return s;
    }

    /**
     * TAB_LABEL_COLOR is passed as the default to cColorValue and is also the last fallback, so
     * the result is never null.
     */
    private Color cTabLabelcolor(Vector t, int mainState, int otherState,
            Vector c) throws Exception {
        Color v = null;
        Vector t2 = cTabLabel(t, mainState);
        if (t2 != null)
            v = cColorValue(t2, TAB_LABEL_COLOR);
        if (v == null) {
            t2 = cTabLabel(t, otherState);
            if (t2 != null)
                v = cColorValue(t2, TAB_LABEL_COLOR);
        }
        if (v == null) {
            t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabLabelcolor(t2, mainState, otherState, c);
        }
        if (v == null && c != null)
            v = cTabLabelcolor(c, mainState, otherState, null);
        if (v == null)
            v = TAB_LABEL_COLOR;

        return v;
    }

    /**
     * Same order as cTabLabelcolor, with TAB_LABEL_FONT as both the default and the fallback.
     */
    private Font cTabLabelfont(Vector t, int mainState, int otherState,
            Vector c) throws Exception {
        Font v = null;
        Vector t2 = cTabLabel(t, mainState);
        if (t2 != null)
            v = cFontValue(t2, TAB_LABEL_FONT);
        if (v == null) {
            t2 = cTabLabel(t, otherState);
            if (t2 != null)
                v = cFontValue(t2, TAB_LABEL_FONT);
        }
        if (v == null) {
            t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabLabelfont(t2, mainState, otherState, c);
        }
        if (v == null && c != null)
            v = cTabLabelfont(c, mainState, otherState, null);
        if (v == null)
            v = TAB_LABEL_FONT;

        return v;
    }

    /**
     * Returns the background node, not a color, and null when no label in the cascade has one.
     */
    private Vector cTabLabelbackground(Vector t, int mainState, int otherState,
            Vector c) throws Exception {
        Vector v = null;
        Vector t2 = cTabLabel(t, mainState);
        if (t2 != null)
            v = XmlUtil.xLookup(t2, pBackground);
        if (v == null) {
            t2 = cTabLabel(t, otherState);
            if (t2 != null)
                v = XmlUtil.xLookup(t2, pBackground);
        }
        if (v == null) {
            t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabLabelbackground(t2, mainState, otherState, c);
        }
        if (v == null && c != null)
            v = cTabLabelbackground(c, mainState, otherState, null);
        return v;
    }

    /**
     * No class default at the end, so callers must accept null.
     */
    private Integer cTabLabelindent(Vector t, int mainState, int otherState,
            Vector c) throws Exception {
        Integer v = null;
        Vector t2 = cTabLabel(t, mainState);
        if (t2 != null)
            v = cIndent(t2);
        if (v == null) {
            t2 = cTabLabel(t, otherState);
            if (t2 != null)
                v = cIndent(t2);
        }
        if (v == null) {
            t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabLabelindent(t2, mainState, otherState, c);
        }
        if (v == null && c != null)
            v = cTabLabelindent(c, mainState, otherState, null);
        return v;
    }

    // This function gets tip text for item t.  If not found, look for
    // text in template.  If not found, look for text in
    // enclosing container labeled c (get its label tip text).
    private String cTabTiptext(Vector t, Vector c) throws Exception {
        // The full tip path is tried before the short "tt" child on the same node.
        String s = null;
        s = cSValue(t, pTiptext, null);
        if (s == null) {
            Vector tt = XmlUtil.xGetDst(t, "tt", 1);         //$NON-NLS-1$
            if (tt != null)
                s = XmlUtil.xGetValue(tt);
        }
        if (s == null) {
            Vector t2 = cTabTemplate(t);
            if (t2 != null)
                s = cTabTiptext(t2, c);		// this find answer or return null
        }
        if (s == null && c != null)
            // no container is passed on, so this does not recurse through c again
            s = cTabTiptext(c, null);
        return s;
    }


    /**
     * TAB_TIP_COLOR is both the default passed to cColorValue and the final fallback.
     */
    private Color cTabTipcolor(Vector t, Vector c) throws Exception {
        Color v = null;
        v = cColorValue(t, pTipcolor, TAB_TIP_COLOR);
        if (v == null) {
            Vector t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabTipcolor(t2, c);	// this find answer or return
            	// null
        }
        if (v == null && c != null)
            // no container is passed on, so this does not recurse through c again
            v = cTabTipcolor(c, null);
        if(v==null)
            v = TAB_TIP_COLOR;
        return v;
    }

    /**
     * Same cascade as cTabTipcolor, with TAB_TIP_FONT.
     */
    private Font cTabTipfont(Vector t, Vector c) throws Exception {
        Font v = null;
        v = cFontValue(t, pTipfont, TAB_TIP_FONT);
        if (v == null) {
            Vector t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabTipfont(t2, c);		// this finds answer or returns
            	// null
        }
        if (v == null && c != null)
            // no container is passed on, so this does not recurse through c again
            v = cTabTipfont(c, null);
        if (v == null)
            v = TAB_TIP_FONT;
        return v;
    }

    /**
     * Returns the background node or null; there is no class default for tip backgrounds.
     */
    private Vector cTabTipbackground(Vector t, Vector c) throws Exception {
        Vector v = null;
        v = XmlUtil.xLookup(t, pTipbackground);
        // Like the other tip lookups this reads t, so recursion through the template or container
        // can find a background defined there.
        if (v == null) {
            Vector t2 = cTabTemplate(t);
            if (t2 != null)
                v = cTabTipbackground(t2, c); // this finds answer or returns
            	// null.
        }
        if (v == null && c != null)
            // no container is passed on, so this does not recurse through c again
            v = cTabTipbackground(c, null);
        return v;
    }
}
