/*
 * A Printable that can also report its page count for a page format and carry a print title.
 */
package com.cisco.nm.dcm.app.me.library.api;

import java.awt.print.PageFormat;
import java.awt.print.Printable;

public interface IPrintable extends Printable
{
    public int getTotalPages(PageFormat pf, Object objAttached);
    public void setPrintTitle(String lpszTitle);
    public String getPrintTitle();
}
