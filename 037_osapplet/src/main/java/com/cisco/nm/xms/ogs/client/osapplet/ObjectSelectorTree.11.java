package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.io.InputStream;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {
   /**
    * Reads the whole stream into a char array. A leading byte order mark of FE FF or FF FE selects
    * UTF-16 big or little endian. Anything else is copied byte for byte, each byte becoming the
    * char of the same value (0 to 255), so multi-byte encodings are not decoded here.
    */
   private char[] read(InputStream is) throws Exception {
      // read the XML document into a char array    
      StringBuffer xmlDoc = new StringBuffer();
      int firstByte = -1;
      int secondByte = -1;
      // The first two bytes are read before anything else so they can be tested as a byte order
      // mark. The second read is skipped on an empty stream, leaving both values at -1.
      firstByte = is.read();
      if (firstByte != -1) {
         secondByte = is.read();
      }

      boolean utf16BigEndian = false;
      boolean utf16LittleEndian = false;
      // Masking with 0xFF leaves -1 (end of stream) as 0xFF, but the other byte must still match,
      // so a stream with fewer than two bytes never counts as UTF-16.
      if (((firstByte & 0xFF) == 0xFE) &&
         ((secondByte & 0xFF) == 0xFF)) {
         utf16BigEndian = true;
      }
      if (((firstByte & 0xFF) == 0xFF) &&
         ((secondByte & 0xFF) == 0xFE)) {
         utf16LittleEndian = true;
      }
      // With a byte order mark, the mark itself is dropped and the remaining bytes are taken in
      // pairs to form one char each.
      if (utf16BigEndian || utf16LittleEndian) {
         while ((firstByte = is.read()) != -1) {
            secondByte = is.read();
            // An odd number of bytes after the mark leaves half a char, which is rejected rather
            // than padded.
            if (secondByte == -1) {
               throw new Exception("unicode read error");
            }
            if (utf16LittleEndian) {
               // In little endian the second byte is the high byte; for example, bytes 41 00 give
               // char 0x0041.
               xmlDoc.append((char) ((secondByte << 8) | (firstByte & 0xFF)));
            }
            if (utf16BigEndian) {
               // In big endian the first byte is the high byte; for example, bytes 00 41 give char
               // 0x0041.
               xmlDoc.append((char) ((firstByte << 8) | (secondByte & 0xFF)));
            }
         }
      } else {
         // Without a byte order mark, the two bytes already read belong to the document and must
         // be kept, in order, ahead of the rest. Each is skipped only if the stream ended before
         // it.
         if (firstByte != -1) {
            xmlDoc.append((char) firstByte);
         }
         if (secondByte != -1) {
            xmlDoc.append((char) secondByte);
         }

         int c = -1;
         while ((c = is.read()) != -1) {
            xmlDoc.append((char) c);
         }
      }

      // The result has exactly as many chars as were collected; an empty stream yields an empty
      // array.
      char[] string = new char[xmlDoc.length()];
      xmlDoc.getChars(0, xmlDoc.length(), string, 0);
      return string;
   }

   /**
    * Gray used for the outline of a disabled checkbox.
    */
   static Color CHECK_LINE_GRAY_COLOR = new Color(0xA2A2A2);

   /**
    * Draws a closed folder icon with its top left corner at x, y, filled with c. It is about 15 by
    * 13 pixels and uses fixed white, gray and black for highlight and shadow. Later calls paint
    * over earlier ones, so the order of the colour passes matters.
    */
   private static void paintBranchClosed(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawLine(x + 2, y + 1, x + 7, y + 1);
      g.drawLine(x + 1, y + 2, x + 8, y + 2);
      g.fillRect(x + 2, y + 3, 12, 8);
      g.setColor(Color.white);
      g.drawLine(x + 1, y + 3, x + 12, y + 3);
      g.drawLine(x + 1, y + 3, x + 1, y + 10);
      g.setColor(Color.gray);
      g.drawLine(x + 0, y + 2, x + 0, y + 11);
      g.drawLine(x + 0, y + 11, x + 13, y + 11);
      g.drawLine(x + 13, y + 11, x + 13, y + 2);
      g.drawLine(x + 13, y + 2, x + 8, y + 2);
      g.drawLine(x + 8, y + 2, x + 6, y + 0);
      g.drawLine(x + 6, y + 0, x + 2, y + 0);
      g.drawLine(x + 2, y + 0, x + 0, y + 2);
      g.setColor(Color.black);
      g.drawLine(x + 1, y + 12, x + 14, y + 12);
      g.drawLine(x + 14, y + 3, x + 14, y + 12);
   }

   /**
    * Draws an open folder icon at x, y, about 16 by 13 pixels, filled with c. Gray outlines come
    * first, then black shadow, then white highlight on top.
    */
   private static void paintBranchOpened(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.fillRect(x + 2, y + 2, 12, 9);
      g.setColor(Color.gray);
      g.drawLine(x + 3, y + 0, x + 7, y + 0);
      g.drawLine(x + 7, y + 0, x + 9, y + 2);
      g.drawLine(x + 9, y + 2, x + 14, y + 2);
      g.drawLine(x + 14, y + 2, x + 14, y + 9);
      g.drawLine(x + 13, y + 7, x + 12, y + 8);
      g.drawLine(x + 13, y + 10, x + 13, y + 11);
      g.drawLine(x + 13, y + 11, x + 2, y + 11);
      g.drawLine(x + 2, y + 10, x + 1, y + 9);
      g.drawLine(x + 1, y + 8, x + 0, y + 7);
      g.drawLine(x + 0, y + 7, x + 0, y + 5);
      g.drawLine(x + 0, y + 5, x + 12, y + 5);
      g.drawLine(x + 11, y + 5, x + 11, y + 6);
      g.drawLine(x + 1, y + 5, x + 1, y + 2);
      g.drawLine(x + 1, y + 2, x + 3, y + 0);
      g.setColor(Color.black);
      g.drawLine(x + 15, y + 3, x + 15, y + 12);
      g.drawLine(x + 15, y + 12, x + 3, y + 12);
      g.drawLine(x + 14, y + 11, x + 14, y + 10);
      g.drawLine(x + 13, y + 9, x + 13, y + 8);
      g.drawLine(x + 12, y + 7, x + 12, y + 6);
      g.setColor(Color.white);
      g.drawLine(x + 2, y + 4, x + 2, y + 2);
      g.drawLine(x + 3, y + 1, x + 7, y + 1);
      g.drawLine(x + 7, y + 1, x + 9, y + 3);
      g.drawLine(x + 9, y + 3, x + 13, y + 3);
      g.drawLine(x + 1, y + 6, x + 10, y + 6);
      g.drawLine(x + 1, y + 7, x + 2, y + 8);
      g.drawLine(x + 2, y + 9, x + 3, y + 10);
   }

   /**
    * Draws a page icon at x, y, about 13 by 15 pixels, filled with c, with dark gray text lines
    * and a folded top right corner.
    */
   private static void paintLeaf(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.fillRect(x + 1, y + 1, 9, 3);
      g.fillRect(x + 1, y + 4, 10, 9);
      g.drawLine(x + 10, y + 2, x + 10, y + 2);
      g.setColor(Color.gray);
      g.drawLine(x + 0, y + 0, x + 9, y + 0);
      g.drawLine(x + 9, y + 0, x + 11, y + 2);
      g.drawLine(x + 9, y + 0, x + 9, y + 2);
      g.drawLine(x + 0, y + 0, x + 0, y + 13);
      g.setColor(Color.darkGray);
      g.drawLine(x + 3, y + 4, x + 8, y + 4);
      g.drawLine(x + 3, y + 6, x + 8, y + 6);
      g.drawLine(x + 3, y + 8, x + 8, y + 8);
      g.drawLine(x + 3, y + 10, x + 8, y + 10);
      g.setColor(Color.lightGray);
      g.drawLine(x + 11, y + 4, x + 11, y + 13);
      g.drawLine(x + 11, y + 13, x + 1, y + 13);
      g.setColor(Color.black);
      g.drawLine(x + 9, y + 3, x + 12, y + 3);
      g.drawLine(x + 12, y + 3, x + 12, y + 14);
      g.drawLine(x + 12, y + 14, x + 0, y + 14);
   }

   /**
    * Draws a 9 by 9 expand handle at x, y with a plus sign, all in colour c.
    */
   private static void paintHandleClosed(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawRect(x + 0, y + 0, 8, 8);
      g.setColor(c);
      g.drawLine(x + 4, y + 2, x + 4, y + 6);
      g.drawLine(x + 2, y + 4, x + 6, y + 4);
   }

   /**
    * Draws a 9 by 9 collapse handle with only the horizontal bar of the sign.
    */
   private static void paintHandleOpened(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawRect(x + 0, y + 0, 8, 8);
      g.setColor(c);
      g.drawLine(x + 2, y + 4, x + 6, y + 4);
   }

   /**
    * The box covers x-1 to x+10 on each axis, so callers must leave one pixel free above and left
    * of x, y. The two strokes of the tick are each drawn twice, offset by one pixel, to make them
    * two pixels thick.
    */
   private static void paintCheckboxChecked(Graphics g, int x, int y,
                                            Color boxcolor, Color checkcolor) {
      g.setColor(boxcolor);
      g.drawRect(x + 0, y + 0, 10, 10);
      g.drawLine(x - 1, y - 1, x + 10, y - 1);
      g.drawLine(x - 1, y, x - 1, y + 10);
      g.setColor(checkcolor);
      g.drawLine(x + 2, y + 5,       x + 5 - 2, y + 10 - 2);
      g.drawLine(x + 3, y + 6,       x + 5 - 2, y + 10 - 2);
      g.drawLine(x + 5 - 2, y + 10 - 0,   x + 10,  y + 2);
      g.drawLine(x + 5 - 1, y + 10 - 1,   x + 10 - 1,  y + 1);
   }

   /**
    * Same outline as the checked box, including the extra line at x-1 and y-1, without the tick.
    */
   private static void paintCheckboxUnchecked(Graphics g, int x, int y, Color c) {
      g.setColor(c);
      g.drawRect(x + 0, y + 0, 10, 10);
      g.drawLine(x - 1, y - 1, x + 10, y - 1);
      g.drawLine(x - 1, y, x - 1, y + 10);
   }

   /**
    * The fill of 10 by 10 comes after the outline and covers its top and left inner edges, leaving
    * the gray outline visible only on the left, top, right and bottom borders outside that area.
    */
   private static void paintCheckboxDisable(Graphics g, int x, int y) {
      g.setColor(CHECK_LINE_GRAY_COLOR);
      g.drawRect(x + 0, y + 0, 10, 10);
      g.drawLine(x - 1, y - 1, x + 10, y - 1);
      g.drawLine(x - 1, y, x - 1, y + 10);
      g.setColor(Color.lightGray);
      g.fillRect(x + 0, y + 0, 10, 10);

   }

   /**
    * The type must be LINE_SOLID or LINE_DOTTED; any other value draws nothing.
    */
   private void drawLine(Graphics g, int type,
                         int x1, int y1, int x2, int y2) {
      switch (type) {
         case LINE_SOLID:    // solid
            g.drawLine(x1, y1, x2, y2);
            break;
         case LINE_DOTTED: // dotted
            // A dotted line sets every second pixel from the start point up to, but not including,
            // the end point. It draws only when the line is horizontal or vertical and the end
            // coordinate is greater than the start; otherwise no pixel is set.
            if (y1 == y2) {
               for (int i = x1; i < x2; i += 2) {
                  g.fillRect(i, y1, 1, 1);
               }
            }
            if (x1 == x2) {
               for (int i = y1; i < y2; i += 2) {
                  g.fillRect(x1, i, 1, 1);
               }
            }
            break;
         default:
            break;
      }
   }

   /**
    * These parsed pointers are built once per class and shared by every instance. Each names a
    * path into the tree description document, and XmlUtil resolves them when the document is read.
    */
   private static final Vector pTree = XmlUtil.initPointer("#/1");
   private static final Vector pDefaultbranch = XmlUtil.initPointer("#xpointer(hasdefaulttemplate/b)");
   private static final Vector pDefaultleaf = XmlUtil.initPointer("#xpointer(hasdefaulttemplate/l)");
   private static final Vector pHas = XmlUtil.initPointer("#xpointer(has)");
   private static final Vector pGetentries = XmlUtil.initPointer("#xpointer(getentries)");
   private static final Vector pIsdynamic = XmlUtil.initPointer("#xpointer(isdynamic)");
   private static final Vector pServselectOff = XmlUtil.initPointer("#xpointer(servselectoff)");
   private static final Vector pHasTab = XmlUtil.initPointer("#xpointer(hastab)");
   private static final Vector pHasCheckbox = XmlUtil.initPointer("#xpointer(hascheckbox)");
   private static final Vector pHasCheckboxNone = XmlUtil.initPointer("#xpointer(none)");
   private static final Vector pHasCheckboxAll = XmlUtil.initPointer("#xpointer(all)");
   private static final Vector pHasCheckboxLeafOnly = XmlUtil.initPointer("#xpointer(leafonly)");
   private static final Vector pHasField = XmlUtil.initPointer("#xpointer(hasfield)");
   private static final Vector pSelected = XmlUtil.initPointer("#xpointer(hasselected/*)");
   private static final Vector pHasselected = XmlUtil.initPointer("#xpointer(hasselected)");
   private static final Vector pSelecteduris = XmlUtil.initPointer("#xpointer(hasselected/uri/s)");
   private static final Vector pHovered = XmlUtil.initPointer("#xpointer(hashovered/*)");
   private static final Vector pHashovered = XmlUtil.initPointer("#xpointer(hashovered)");
   private static final Vector pHovereduris = XmlUtil.initPointer("#xpointer(hashovered/uri/s)");
   /**
    * Padding and position pointers select the offset whose origin is the named side, then step
    * back up twice to reach its pixel count.
    */
   private static final Vector pPaddingtop = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/top/../../hasdistance/pixelcount)");
   private static final Vector pPaddingbottom = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
   private static final Vector pPaddingleft = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/left/../../hasdistance/pixelcount)");
   private static final Vector pPaddingright = XmlUtil.initPointer("#xpointer(haspadding/offset/hasorigin/right/../../hasdistance/pixelcount)");
   private static final Vector pPositiontop = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/top/../../hasdistance/pixelcount)");
   private static final Vector pPositionbottom = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/bottom/../../hasdistance/pixelcount)");
   private static final Vector pPositionleft = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/left/../../hasdistance/pixelcount)");
   private static final Vector pPositionright = XmlUtil.initPointer("#xpointer(hasposition/offset/hasorigin/right/../../hasdistance/pixelcount)");
   private static final Vector pBackground = XmlUtil.initPointer("#xpointer(hasbackground/*)");
   private static final Vector pForeground = XmlUtil.initPointer("#xpointer(hasforeground/*)");
   private static final Vector pDrawmode = XmlUtil.initPointer("#xpointer(hasdrawmode/*)");
   private static final Vector pNodes = XmlUtil.initPointer("#xpointer(has/*)");
   private static final Vector pHandlenone = XmlUtil.initPointer("#xpointer(hashandle/none)");
   /**
    * Handle, icon and label pointers step back up from the when/state child so they select the
    * whole entry for that state, not the state marker.
    */
   private static final Vector pHandleclosed = XmlUtil.initPointer("#xpointer(hashandle/*/when/closed/../..)");
   private static final Vector pHandleopened = XmlUtil.initPointer("#xpointer(hashandle/*/when/opened/../..)");
   private static final Vector pHandleselected = XmlUtil.initPointer("#xpointer(hashandle/*/when/selected/../..)");
   private static final Vector pHandlehovered = XmlUtil.initPointer("#xpointer(hashandle/*/when/hovered/../..)");
   private static final Vector pIconnone = XmlUtil.initPointer("#xpointer(hasicon/none)");
   private static final Vector pIconclosed = XmlUtil.initPointer("#xpointer(hasicon/*/when/closed/../..)");
   private static final Vector pIconopened = XmlUtil.initPointer("#xpointer(hasicon/*/when/opened/../..)");
   private static final Vector pIconselected = XmlUtil.initPointer("#xpointer(hasicon/*/when/selected/../..)");
   private static final Vector pIconhovered = XmlUtil.initPointer("#xpointer(hasicon/*/when/hovered/../..)");
   private static final Vector pLabelclosed = XmlUtil.initPointer("#xpointer(haslabel/*/when/closed/../..)");
   private static final Vector pLabelopened = XmlUtil.initPointer("#xpointer(haslabel/*/when/opened/../..)");
   private static final Vector pLabelselected = XmlUtil.initPointer("#xpointer(haslabel/*/when/selected/../..)");
   private static final Vector pLabelhovered = XmlUtil.initPointer("#xpointer(haslabel/*/when/hovered/../..)");
   private static final Vector pFontname = XmlUtil.initPointer("#xpointer(hasname/*)");
   private static final Vector pFontsize = XmlUtil.initPointer("#xpointer(hassize/*)");
   private static final Vector pFontstyle = XmlUtil.initPointer("#xpointer(hasstyle/*)");
   private static final Vector pFontweight = XmlUtil.initPointer("#xpointer(hasweight/*)");
   private static final Vector pField = XmlUtil.initPointer("#xpointer(hasfield/*)");
   private static final Vector pText = XmlUtil.initPointer("#xpointer(hastext/*)");
   private static final Vector pIndent = XmlUtil.initPointer("#xpointer(hasindent/*)");
   private static final Vector pSpace = XmlUtil.initPointer("#xpointer(hasspace/*)");
   private static final Vector pImage = XmlUtil.initPointer("#xpointer(hasimage/*)");
   private static final Vector pFont = XmlUtil.initPointer("#xpointer(hasfont/*)");
   private static final Vector pColor = XmlUtil.initPointer("#xpointer(hascolor/*)");
   private static final Vector pKey = XmlUtil.initPointer("#xpointer(key)");
   private static final Vector pType = XmlUtil.initPointer("#xpointer(type)");
   private static final Vector pToolTip = XmlUtil.initPointer("#xpointer(tt)");
   private static final Vector pDisable = XmlUtil.initPointer("#xpointer(disable)");
   private static final Vector pCheck = XmlUtil.initPointer("#xpointer(hascheck/*)");
   private static final Vector pHascheck = XmlUtil.initPointer("#xpointer(hascheck)");
   private static final Vector pIsChecked = XmlUtil.initPointer("#xpointer(checked)");
   private static final Vector pIsCheckedGray = XmlUtil.initPointer("#xpointer(checkedgray)");
   private static final Vector pIsUnchecked = XmlUtil.initPointer("#xpointer(unchecked)");
   private static final Vector pState = XmlUtil.initPointer("#xpointer(hasstate/*)");
   private static final Vector pHasstate = XmlUtil.initPointer("#xpointer(hasstate)");
   private static final Vector pOpened = XmlUtil.initPointer("#xpointer(opened)");
   private static final Vector pClosed = XmlUtil.initPointer("#xpointer(closed)");

   private static final Vector pStartevent = XmlUtil.initPointer("#xpointer(hasevent/start)");
   private static final Vector pStopevent = XmlUtil.initPointer("#xpointer(hasevent/stop)");
   private static final Vector pLoadevent = XmlUtil.initPointer("#xpointer(hasevent/load)");
   private static final Vector pUnloadevent = XmlUtil.initPointer("#xpointer(hasevent/unload)");
   private static final Vector pKeypressevent = XmlUtil.initPointer("#xpointer(hasevent/keypress)");
   private static final Vector pMouseoverevent = XmlUtil.initPointer("#xpointer(hasevent/mouseover)");
   private static final Vector pMouseoutevent = XmlUtil.initPointer("#xpointer(hasevent/mouseout)");
   private static final Vector pClickevent = XmlUtil.initPointer("#xpointer(hasevent/click)");
   private static final Vector pDblclickevent = XmlUtil.initPointer("#xpointer(hasevent/dblclick)");

   private static final Vector pSources = XmlUtil.initPointer("#xpointer(hassource/uri/s)");
   private static final Vector pButtoni = XmlUtil.initPointer("#xpointer(hasbutton/button/i)");
   private static final Vector pUnicodei = XmlUtil.initPointer("#xpointer(hasunicode/unicode/i)");

   private static final Vector pLocation = XmlUtil.initPointer("#xpointer(haslocation/*)");
   private static final Vector pModifier = XmlUtil.initPointer("#xpointer(hasmodifier/*)");
   private static final Vector pAction = XmlUtil.initPointer("#xpointer(hasaction/*)");
   private static final Vector pLine = XmlUtil.initPointer("#xpointer(hasline/line)");
   private static final Vector pLinenone = XmlUtil.initPointer("#xpointer(hasline/none)");
   private static final Vector pLineindent = XmlUtil.initPointer("#xpointer(hasline/line/hasindent/*)");
   private static final Vector pLinestyle = XmlUtil.initPointer("#xpointer(hasline/line/haslinestyle/*)");
   private static final Vector pSource = XmlUtil.initPointer("#xpointer(hassource/*)");
   private static final Vector pDestination = XmlUtil.initPointer("#xpointer(hasdestination/*)");
   private static final Vector pLink = XmlUtil.initPointer("#xpointer(haslink/*)");
   private static final Vector pMessage = XmlUtil.initPointer("#xpointer(hasmessage/*)");
   private static final Vector pTiptext = XmlUtil.initPointer("#xpointer(hastip/tip/hastext/*)");
   private static final Vector pTipcolor = XmlUtil.initPointer("#xpointer(hastip/tip/hascolor/*)");
   private static final Vector pTipfont = XmlUtil.initPointer("#xpointer(hastip/tip/hasfont/*)");
   private static final Vector pTipbackground = XmlUtil.initPointer("#xpointer(hastip/tip/hasbackground/*)");

   /**
    * Log levels, node kinds, node states, line styles and scroll actions are plain int codes;
    * values only need to be distinct within each group.
    */
   private static final int LOG_CONSOLE = 0;
   private static final int LOG_CONSOLE_DEBUG = 1;
   private static final int LOG_MESSAGE = 2;
   private static final int LOG_ALERT = 3;
   private static final int NODE_BRANCH = 0;
   private static final int NODE_LEAF = 1;
   private static final int STATE_CLOSED = 0;
   private static final int STATE_OPENED = 1;
   private static final int STATE_SELECTED = 2;
   private static final int STATE_HOVERED = 3;
   private static final int STATE_CHECKED = 4;
   private static final int STATE_UNCHECKED = 5;
   private static final int STATE_CHECKED_GRAY = 6;
   /**
    * These values are the cases handled by drawLine.
    */
   private static final int LINE_SOLID = 1;
   private static final int LINE_DOTTED = 2;
   private static final int LOCK = 0;
   private static final int LINE_DOWN = 1;
   private static final int LINE_UP = 2;
   private static final int PAGE_DOWN = 3;
   private static final int PAGE_UP = 4;
   private static final int ABSOLUTE = 5;
   // parameters
   static final String parm_checkboxes = "checkboxes";

}
