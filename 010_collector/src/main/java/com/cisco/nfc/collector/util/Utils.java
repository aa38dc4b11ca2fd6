package com.cisco.nfc.collector.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Calendar;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/** 
 * The collection of Utility functions
 */ 


public class Utils {

    public static final long MILLIS_PER_MINUTE = 60L*1000;

    /**
     * Returns the epoch-based timestamp in milliseconds for the next
     * minute rollover, i.e. 0 seconds, 0 millis.
     */
    public static long nextMinuteMillis() {
        // Uses the default time zone. Millis and seconds are cleared, then one minute is added.
        // Example: 12:11:23.456 gives 12:12:00.000.
        Calendar cal = Calendar.getInstance();
        int msec = cal.get(Calendar.MILLISECOND);
        if (msec > 0) {
            cal.add(Calendar.MILLISECOND, -msec); 
        }
        int sec = cal.get(Calendar.SECOND);
        if (sec > 0) {
            cal.add(Calendar.SECOND, -sec); 
        }
        cal.add(Calendar.MINUTE, 1);
        return cal.getTimeInMillis();
    }

    /**
     * Returns the epoch-based timestamp in milliseconds for the top of
     * a minute that follows an integral number of periods after the
     * current time.
     *
     * E.g., nextPeriodMillis(5, true) will return the millis value
     * for the next HH:00, HH:05, HH:10, etc. If the current time is
     * 12:11:23, the value returned will be for 12:15.
     *
     * If alignToPeriod is false, simply adds periodMinutes to the
     * current time.
     */
    public static long nextPeriodMillis(int periodMinutes,
                                        boolean alignToPeriod) {
        Calendar cal = Calendar.getInstance();
        int msec = cal.get(Calendar.MILLISECOND);
        if (msec > 0) {
            cal.add(Calendar.MILLISECOND, -msec); 
        }
        int sec = cal.get(Calendar.SECOND);
        if (sec > 0) {
            cal.add(Calendar.SECOND, -sec); 
        }
        if (alignToPeriod) {
            // Counts in periods from the top of the hour, so the alignment is only exact when
            // periodMinutes divides 60. With 7, the times are :00, :07 ... :56, and then the next
            // hour.
            int min = cal.get(Calendar.MINUTE);
            if (min > 0) {
                cal.add(Calendar.MINUTE, -min); 
            }
            int nextMin = 0;        // next period time in minutes
            // periodMinutes must be positive, or this loop never ends. Example: at :11 with period
            // 5, nextMin steps 5, 10, 15 and stops at 15.
            while (nextMin <= min && nextMin < 60) {
                nextMin += periodMinutes;
            }
            if (nextMin < 60) {
                cal.add(Calendar.MINUTE, nextMin);
            } else {
                // roll over to the next hour. At this point, the
                // minute field must be 0.
                cal.add(Calendar.HOUR, 1);
            }
        } else {
            // add without aligning
            cal.add(Calendar.MINUTE, periodMinutes);
        }
        return cal.getTimeInMillis();
    }


    /**
     * Utility function: sets an arbitrary Object[] array element,
     * growing the array if necessary.
     */
    public static Object [] setArrayValueAndGrow(Object [] vec,
                                                 Object val,
                                                 int idx)
    {
        Object [] dst = vec;
        // The array grows to exactly idx+1 and keeps its runtime component type. Gaps stay null,
        // or the store throws if that type rejects val. Callers must use the returned array, which
        // may be a new one.
        if (idx >= vec.length) {
            dst = (Object []) Array.newInstance(vec.getClass().getComponentType(),
                                                idx+1);
            for (int i = 0; i < vec.length; ++i) {
                Array.set(dst, i, vec[i]);
            }
        }
        Array.set(dst, idx, val);
        return dst;
    }


    /** Utility function: recursively dumps an XML document or node */ 
    public static void printConfig(PrintStream os,
                                   Node n,
                                   String indent) {
        if (n instanceof Element) {
            Element e = (Element) n;
	        os.println(indent + "Element: " + e.getTagName());
        } else if (n instanceof Attr) {
            Attr a = (Attr) n;
            os.println(indent + "Attribute: " + a.getName() + "=" + a.getValue());
        } else if (n instanceof Text) {
            Text t = (Text) n;
            os.println(indent + "Text: " + t.getData());
        } else {
            os.println(indent + "Node: " + n.getNodeName());
        }
        String subIndent = indent + "    ";
        NamedNodeMap attrs = n.getAttributes();
        if (attrs != null) {
            for (int i = 0; i < attrs.getLength(); ++i) {
                // The cast assumes every item in the attribute map is an Attr, which is true for
                // DOM element attributes.
                Attr a = (Attr) attrs.item(i);
                os.println(subIndent + "Attribute: " + a.getName() + "=" + a.getValue());
            }
        }
        // Recurses once per child, adding four spaces of indent at each level. Deep trees are
        // limited by the stack depth.
        for (int i = 0; i < n.getChildNodes().getLength(); ++i) {
            Utils.printConfig(os, n.getChildNodes().item(i), subIndent);
        }
    }


    // Gets the simple name of an object's class (the part after the
    // last period, e.g., XMLConfigurator).
    public static String unqualifiedClassName(Object obj) {
        String fullName = obj.getClass().getName();
        // If there is no '.', lastIndexOf returns -1, so the whole name is returned. Nested
        // classes keep their '$' part.
        return fullName.substring(fullName.lastIndexOf('.')+1);
    }

    /**
     * Prints a hex dump of a ByteBuffer from the start up to its limit.
     *
     * The buffer's position is not changed.
     */ 

    public static void printHex(OutputStream os,
                                ByteBuffer buf) {
        // Flushes but does not close, so the caller's stream stays open.
        PrintWriter wtr = new PrintWriter(os);
        printHex(wtr, buf);
        wtr.flush();
    }

    public static void printHex(java.io.Writer wtr,
                                ByteBuffer buf)
    {
        // Defaults: 16 bytes per line, a space after every 2 bytes, no indent.
        printHex(wtr, buf, 16, 2, 0);
    }


    public static void printHex(java.io.Writer wr,
                                ByteBuffer buf,
                                int bytesPerLine,
                                int groupArg,
                                int indent)
    {
        // Wraps only when needed. The wrapper is never flushed here, so output from a
        // non-PrintWriter may stay buffered.
        PrintWriter wtr =  wr instanceof PrintWriter ?  
            (PrintWriter) wr : new PrintWriter(wr);

        String limitStr = Integer.toString(buf.limit());
        // Offsets are decimal, right-aligned to at least 8 columns, or wider when the limit has
        // more digits.
        int addrWidth = Math.max(limitStr.length(), 8);
        int addr = 0;
        byte [] bytes = new byte[bytesPerLine];
        // Reads with absolute get(index), so the buffer position never changes. It always dumps
        // from 0 to the limit, ignoring the position.
        while (addr < buf.limit()) {
            String addrStr = Integer.toString(addr);
            for (int i =  addrWidth-addrStr.length() + indent;
                 i > 0;
                 --i) {
                wtr.print(" ");
            }
            wtr.print(addrStr);
            wtr.print(": ");
            int numBytes = 0;
            for (numBytes = 0;
                 numBytes < bytes.length && addr < buf.limit();
                 ++numBytes, ++addr) {
                bytes[numBytes] = buf.get(addr);
            }
            for (int i = 0; i < bytes.length; ++i) {
                // groupArg must be nonzero, or the modulo throws ArithmeticException.
                if (i > 0 && i%groupArg == 0) {
                    wtr.print(" ");
                }
                if (i < numBytes) {
                    // Masking with 0xff turns a signed byte into 0..255. Example: -1 prints as ff,
                    // and 0x0a is padded to 0a.
                    String hexByte = Integer.toString(bytes[i]&0xff, 16);
                    if (hexByte.length() == 1) {
                        wtr.print("0");
                    }
                    wtr.print(hexByte);
                } else {
                    // A short last line is padded so that the ASCII column still lines up.
                    wtr.print("  ");
                }
            }
            wtr.print("    ");

            // ascii representation of the data, if possible

            for (int i = 0; i < numBytes; ++i) {
                char c = (char) bytes[i];
                // High-bit bytes and control characters print as dots, so only 7-bit printable
                // characters appear.
                if ((bytes[i]&0x80) != 0 || Character.isISOControl(c)) {
                    wtr.print("."); // not printable
                } else if (Character.isWhitespace(c)) {
                    wtr.print(" "); // printable whitespace
                } else {
                    wtr.print(c);
                }
            }
            wtr.println();
        }
    }


}
