/*
 * A six-octet hardware address field built on FixedMask. Its mask is six "aa" groups joined by a
 * configurable separator. setText splits any input on that separator and rebuilds exactly six
 * two-character groups. Key handling discards letters above 'f' in either case before FixedMask
 * sees them.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

public class MacAddress extends FixedMask
{
    static final long serialVersionUID = 20050620123451L;

    String separator = ":";

    public void setSeparator(String separator)
    {
        this.separator = separator;
        // The mask is rebuilt on every call. For example, "-" gives "aa-aa-aa-aa-aa-aa".
        String macFm = "aa";
        for (int i = 0; i < 5; i++)
            macFm += separator + "aa";

        setMask(macFm);
    }

    public void setText(String text)
    {
        if (text == null)
            text = "";

        StringTokenizer tok;
        int count = 0;
        String mac = "";

        // Splits on the configured separator.
        tok = new StringTokenizer(text, separator);

        while (tok.hasMoreTokens())
        {
            String unit = tok.nextToken();

            // A single character gets a trailing '0' ("a" becomes "a0"). Longer groups are cut to
            // their first two characters.
            unit = unit.length() == 0 ? "00" : unit.length() == 1 ? unit + "0" : unit.length() > 2 ? unit.substring(0, 2) : unit;

            mac += unit;
            count++;

            // Input beyond six groups is dropped, and no separator follows the sixth group.
            if (count >= 6)
                break;

            mac += separator;
        }

        // Missing groups are filled with "00". For example, "12:34" becomes "12:34:00:00:00:00",
        // and empty input gives six "00" groups.
        for (int i = count; i < 6; i++)
        {
            if (i > count)
                mac += separator;
            mac += "00";
        }

        super.setText(mac);
    }

    protected void processKeyEvent(KeyEvent e)
    {
        if (((e.getKeyChar() >= 'g') && (e.getKeyChar() <= 'z')) || ((e.getKeyChar() >= 'G') && (e.getKeyChar() <= 'Z')))
            return;

        super.processKeyEvent(e);
    }

    //-----------------------------------------------------------------------------
    // Construction
    public MacAddress()
    {
        super();
        setSeparator(separator);
    }

}
