/*
 * A fixed-mask IPv4 field in the form nnn.nnn.nnn.nnn, with each octet zero-padded to three
 * digits. setIpAddress validates its input, then normalizes it. Invalid input shows the all-zero
 * default instead. setText goes through setIpAddress until the data has changed, and after that it
 * passes text straight to the mask. processKeyEvent lets FixedMask apply the key first, then on
 * KEY_PRESSED either seeds an empty field or repairs or reverts the result.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

public class IpAddress1 extends FixedMask
{
    static final long serialVersionUID = 20050620123451L;

    static String SEPARATOR = ".";

    public void setIpAddress(String ipAddr)
    {
        if (!isValidAddress(ipAddr))
        {
            super.setText(getDefaultAddress());
        }
        else
        {
            String value, validAddr = "";

            // strip all spaces
            ipAddr = StringUtil.removeSubstring(ipAddr, " ");

            StringTokenizer tok = new StringTokenizer(ipAddr, SEPARATOR);

            while (tok.hasMoreTokens())
            {
                value = tok.nextToken();

                while (value.length() < 3)
                    value = "0" + value;

                validAddr += value;

                // A separator is appended only while fewer than three are present, so no dot
                // follows the last octet.
                if (StringUtil.getNoSubStrings(validAddr, SEPARATOR) < 3)
                    validAddr += SEPARATOR;
            }

            super.setText(validAddr);
        }
    }

    public boolean isValidAddress(String addr)
    {
        // strip all spaces
        addr = StringUtil.removeSubstring(addr, " ");

        // is it really an IP address

        if ((addr == null) || ((addr.length() < 7)) || (StringUtil.getNoSubStrings(addr, SEPARATOR) != 3))
        {
            return false;
        }

        try
        {
            StringTokenizer tok = new StringTokenizer(addr, SEPARATOR);
            int value;

            while (tok.hasMoreTokens())
            {
                value = Integer.parseInt(tok.nextToken());

                if ((value < 0) || (value > 255))
                    return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    public String getDefaultAddress()
    {
        return "000" + SEPARATOR + "000" + SEPARATOR + "000" + SEPARATOR + "000";
    }

    public void setText(String text)
    {
        // After an edit, text is stored unnormalized. Otherwise it is padded or replaced by the
        // default.
        if (isDataChanged())
        {
            super.setText(text);
        }
        else
        {
            setIpAddress(text);
        }
    }

    protected void processKeyEvent(KeyEvent e)
    {
        // The text before the key is kept so it can be written back if the key leaves an invalid
        // address.
        String prevText = getText();

        super.processKeyEvent(e);

        if (e.getID() != KeyEvent.KEY_PRESSED)
            return;

        char ch;

        if ((prevText == null) || (prevText.length() < 1))
        {
            ch = e.getKeyChar();

            if ((ch >= '0') && (ch <= '9'))
            {
                prevText = ch + getDefaultAddress().substring(1);

                setIpAddress(prevText);

                setCaretPosition(1);
            }

            return;
        }

        String curText = getText();
        int pos;

        // A valid result with no blanks is left alone, and a valid result with blanks gets them
        // turned into '0'. An invalid result keeps prevText, so the field reverts to its text from
        // before the key.
        if (isValidAddress(curText))
        {
            if ((pos = curText.indexOf(' ')) < 0)
                prevText = null;
            else
                // change the blank space to '0'
                prevText = curText.replace(' ', '0');
        }

        if (prevText != null)
        {
            pos = getCaretPosition(); // current caret position

            super.setText(prevText);

            // The caret is read before the rewrite and restored after it, so that setting the text
            // doesn't move it.
            setCaretPosition(pos);
        }
    }

    //-----------------------------------------------------------------------------
    // Construction

    public IpAddress1()
    {
        super("000" + SEPARATOR + "000" + SEPARATOR + "000" + SEPARATOR + "000");
    }

    public IpAddress1(String ipAddr)
    {
        this();

        setIpAddress(ipAddr);
        // The initial address becomes the baseline, so constructing with it doesn't count as a
        // user change.
        resetDataStatus(false);
    }
}
