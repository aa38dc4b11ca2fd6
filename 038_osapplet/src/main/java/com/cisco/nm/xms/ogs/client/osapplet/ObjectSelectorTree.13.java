/*
 * Draws and drives hand-made scroll bars for a tree panel that can show up to two tabs. Scroll
 * state is held per tab in two-slot arrays indexed by curTab, except the horizontal area and
 * maximum, which are shared by both tabs. Mouse events set an action code in scrollHandleEvent; a
 * thread named "scroll" repeats that action every 100 ms through vScrollUpdate and hScrollUpdate
 * and requests repaints, and the paint methods draw from the same fields. The class also keeps a
 * list of keys for nodes to be disabled and can write a click event into the current tab's XML
 * data.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.StringTokenizer;
import java.util.Vector;

public class ObjectSelectorTree extends Panel implements Runnable {

  boolean HAS_TAB = false;
  int curTab;
  /**
   * Set by vScrollPaint for each tab, so it reflects whichever tab was last painted.
   */
  boolean hasVScrollBar[] = new boolean[2];
  /**
   * When true, the scroll thread repaints once on its next pass and clears the flag.
   */
  boolean scrollUpdate = false;

  /**
   * Subtracted from the y of the horizontal bar, both when painting and in the hit test, so both
   * stay aligned.
   */
  private int BUF_ADJUST;
  /**
   * Extra slack added to the vertical maximum only in the hit test; it does not affect painting.
   */
  private int VSCROLL_ADJUST;

  private Image buf;

  private Integer cachedInsetsTop = new Integer(0);
  private Integer cachedInsetsBottom = new Integer(0);
  private Integer cachedInsetsLeft = new Integer(0);
  private Integer cachedInsetsRight = new Integer(0);

  /**
   * Each of these three arrays has one slot per tab, selected by curTab.
   */
  private int[] vScrollArea = new int[2]; // visible number of tree entries
  private int[] vScrollMax = new int[2]; // total number of entries in tree
  private int[] vScrollValue = new int[2]; // position
  /**
   * Action codes: 0 none, 1 step down, 2 step up, 3 page down, 4 page up, 5 jump to vScrollTo.
   */
  private int vScrollAction = 0;
  /**
   * Target position worked out from a click or drag in the track; it is used by actions 3, 4 and
   * 5.
   */
  private int vScrollTo;

  /**
   * Largest horizontal maximum recorded while tab 0 is current.
   */
  private int maxhScrollMax;
  private int hScrollArea;
  private int hScrollMax;
  private int[] hScrollValue = new int[2];
  private int hScrollAction = 0;
  private int hScrollTo;
  private static final Color SCROLL_COLOR = new Color(0xd4d0c8);
  private static final Color SCROLL_COLOR2 = new Color(0xd4d0c8).darker();
  private Thread scrollThread;
  private Vector disableNodes = new Vector();

  private boolean hScrollVisibleTab;

  /**
   * Writes the click's sources pointer and button number under the click-event node looked up from
   * cTab(); either value is skipped when its argument is null.
   */
  private void cTabCreateclickevent(Vector source, Integer iInt) throws Exception {
    Vector clickevent =
        XmlUtil.xLookupBind(
            this.cTab(), ObjectSelectorTree.pClickevent, ObjectSelectorTree.pClickevent);
    if (source != null)
      XmlUtil.xSetValue(
          XmlUtil.xLookupBind(clickevent, ObjectSelectorTree.pSources, ObjectSelectorTree.pSources),
          XmlUtil.xToXPointer(source).toString());
    if (iInt != null)
      XmlUtil.xSetValue(
          XmlUtil.xLookupBind(clickevent, ObjectSelectorTree.pButtoni, ObjectSelectorTree.pButtoni),
          iInt.toString());
  }

  /**
   * Only thread names "tip" and "scroll" do any work; a thread with any other name returns at
   * once.
   */
  public void run() {
    if (Thread.currentThread().getName().equals("tip")) cTreeTipshow();
    if (Thread.currentThread().getName().equals("scroll")) scrollHandleThread();
  }

  // scroll bars

  private int vScrollAreaGet() {
    return vScrollArea[curTab];
  }

  private void vScrollAreaSet(int iInt) {
    vScrollArea[curTab] = iInt;
  }

  private int vScrollMaxGet() {
    return vScrollMax[curTab];
  }

  private void vScrollMaxSet(int iInt) {
    vScrollMax[curTab] = iInt;
  }

  private int vScrollValueGet() {
    return vScrollValue[curTab];
  }

  private void vScrollValueSet(int iInt) {
    vScrollValue[curTab] = iInt;
  }

  private void vScrollPaint(Graphics g, int iInt0, int iInt1, int iInt2, int iInt3) {
    // The local bufHeight holds the buffer width, and bufWidth holds the buffer height, as read
    // here.
    int bufHeight = buf.getWidth(null);
    int bufWidth = buf.getHeight(null);
    // The bar is drawn only when fewer entries are visible than exist; otherwise it is marked
    // absent for this tab.
    if (vScrollArea[curTab] < vScrollMax[curTab]) {
      int curX, curY, upD = 0;
      hasVScrollBar[curTab] = true;
      g.setColor(SCROLL_COLOR);
      g.fillRect(bufHeight - iInt3 - 16, iInt0, 16, bufWidth - iInt0 - iInt1);
      g.setColor(Color.white);
      bufHeight = bufWidth - iInt0 - iInt1 - 16;
      // Whites every pixel whose row and column parity match, which gives a checkerboard stipple
      // down the track.
      for (bufWidth = 0; bufWidth < bufHeight; bufWidth += 1)
        for (int runInt = 0; runInt < 16; runInt ++) {
          if (runInt % 2 == bufWidth % 2) g.fillRect((buf.getWidth(null) - iInt3 - 16 + runInt), iInt0 + bufWidth, 1, 1);
        }

      // up
      curX = buf.getWidth(null) - iInt3 - 16;
      curY = iInt0;
      // Action 2 draws the up button flat and shifts the arrow by one pixel, so it looks pressed.
      if (vScrollAction == 2) {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fillRect(curX, curY, 16, 16);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fillRect(curX + 1, curY + 1, 14, 14);
        upD = 1;
      } else {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fill3DRect(curX, curY, 16, 16, true);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fill3DRect(curX + 1, curY + 1, 14, 14, true);
      }
      g.setColor(Color.black);
      // Four rows of widths 1, 3, 5 and 7 form an upward triangle.
      g.fillRect(curX + 7 + upD, curY + 6 + upD, 1, 1);
      g.fillRect(curX + 6 + upD, curY + 7 + upD, 3, 1);
      g.fillRect(curX + 5 + upD, curY + 8 + upD, 5, 1);
      g.fillRect(curX + 4 + upD, curY + 9 + upD, 7, 1);

      // down
      curX = buf.getWidth(null) - iInt3 - 16;
      // The down button sits 32 pixels above the bottom inset, leaving a 16-pixel row free below
      // it for the horizontal bar.
      curY = buf.getHeight(null) - iInt1 - 16 - 16;
      upD = 0;
      if (vScrollAction == 1) {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fillRect(curX, curY, 16, 16);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fillRect(curX + 1, curY + 1, 14, 14);
        upD = 1;
      } else {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fill3DRect(curX, curY, 16, 16, true);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fill3DRect(curX + 1, curY + 1, 14, 14, true);
      }
      g.setColor(Color.black);
      g.fillRect(curX + 4 + upD, curY + 6 + upD, 7, 1);
      g.fillRect(curX + 5 + upD, curY + 7 + upD, 5, 1);
      g.fillRect(curX + 6 + upD, curY + 8 + upD, 3, 1);
      g.fillRect(curX + 7 + upD, curY + 9 + upD, 1, 1);

      // through
      g.setColor(ObjectSelectorTree.SCROLL_COLOR);
      // The track length lies between the two buttons. The thumb offset is track*value/max and its
      // size is 1+track*area/max, at least 3. For a track of 200, value 25, area 20 and max 100,
      // the thumb starts 50 pixels down and is 41 pixels tall.
      bufHeight = curY - iInt0 - 16;
      if (bufHeight > 0) {
        bufWidth = iInt0 + 16;
        if (vScrollValue[curTab] != 0)
          bufWidth = bufWidth + (int) ((float) bufHeight * ((float) vScrollValue[curTab] / (float) vScrollMax[curTab]));
        upD = 1;
        if (vScrollArea[curTab] != 0) upD = upD + (int) ((float) bufHeight * ((float) vScrollArea[curTab] / (float) vScrollMax[curTab]));
        if (upD < 3) upD = 3;
        g.setColor(SCROLL_COLOR2);
        g.fill3DRect(curX, bufWidth, 16, upD, true);
        g.setColor(SCROLL_COLOR);
        g.fill3DRect(curX + 1, bufWidth + 1, 14, upD - 2, true);
      }
    } else hasVScrollBar[curTab] = false;
  }

  /**
   * Applies the current action once and returns false when no action is held. The result is
   * clamped to the range 0 through max-area. With max 50, area 10 and value 45, a step down gives
   * 46, which is clamped to 40.
   */
  private boolean vScrollUpdate() {
    if (vScrollAction == 2) vScrollValue[curTab]--;
    else if (vScrollAction == 1) vScrollValue[curTab]++;
    else if (vScrollAction == 4) {
      // A page moves by one less than a screenful but stops at the target. From value 30 with area
      // 10 and target 25, the result is 21, which is raised to 25.
      vScrollValue[curTab] = vScrollValue[curTab] - (vScrollArea[curTab] - 1);
      if (vScrollValue[curTab] < vScrollTo) vScrollValue[curTab] = vScrollTo;
    } else if (vScrollAction == 3) {
      vScrollValue[curTab] = vScrollValue[curTab] + (vScrollArea[curTab] - 1);
      if (vScrollValue[curTab] > vScrollTo) vScrollValue[curTab] = vScrollTo;
    } else if (vScrollAction == 5) vScrollValue[curTab] = vScrollTo;
    else return false;
    if (vScrollValue[curTab] < 0) vScrollValue[curTab] = 0;
    if (vScrollValue[curTab] > vScrollMax[curTab] - vScrollArea[curTab]) vScrollValue[curTab] = vScrollMax[curTab] - vScrollArea[curTab];
    return true;
  }

  private int hScrollAreaGet() {
    return hScrollArea;
  }

  private void hScrollAreaSet(int iInt) {
    hScrollArea = iInt;
  }

  private int hScrollMaxGet() {
    return hScrollMax;
  }

  private void hScrollMaxSet(int iInt) {
    hScrollMax = iInt;

    // keep only max for scroll bar
    if ((curTab == 0) && (iInt > maxhScrollMax)) maxhScrollMax = iInt;
  }

  private int hScrollValueGet() {
    return hScrollValue[curTab];
  }

  private void hScrollValueSet(int iInt) {
    hScrollValue[curTab] = iInt;
  }

  private void hScrollPaint(Graphics g, int iInt0, int iInt1, int iInt2, int iInt3) {
    int bufHeight = buf.getWidth(null);
    int bufWidth = buf.getHeight(null);
    // Uses the shared area and max, while the thumb offset comes from the current tab's value.
    if (hScrollArea < hScrollMax) {

      // background
      g.setColor(ObjectSelectorTree.SCROLL_COLOR);
      g.fillRect(iInt3, (bufWidth - iInt1 - 16 - BUF_ADJUST), (bufHeight - iInt3 - iInt2), 16);
      g.setColor(Color.white);
      bufWidth = bufHeight - iInt3 - iInt2 - 16;
      // Same parity stipple as the vertical track, laid out across 16 rows.
      for (bufHeight = 0; bufHeight < 16; bufHeight++)
        for (int runInt = 0; runInt < bufWidth; runInt++) {
          if (runInt % 2 == bufHeight % 2) g.fillRect(iInt3 + runInt, (buf.getHeight(null) - iInt1 - 16) + bufHeight - BUF_ADJUST, 1, 1);
        }

      // left
      int x = iInt3;
      int y = buf.getHeight(null) - iInt1 - 16 - BUF_ADJUST;
      int upD = 0;
      if (hScrollAction == 2) {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fillRect(x, y, 16, 16);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fillRect(x + 1, y + 1, 14, 14);
        upD = 1;
      } else {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fill3DRect(x, y, 16, 16, true);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fill3DRect(x + 1, y + 1, 14, 14, true);
      }
      g.setColor(Color.black);
      // Columns of heights 1, 3, 5 and 7 form a left-pointing triangle.
      g.fillRect(x + 6 + upD, y + 7 + upD, 1, 1);
      g.fillRect(x + 7 + upD, y + 6 + upD, 1, 3);
      g.fillRect(x + 8 + upD, y + 5 + upD, 1, 5);
      g.fillRect(x + 9 + upD, y + 4 + upD, 1, 7);

      // right
      x = buf.getWidth(null) - iInt3 - 16 - 16;
      y = buf.getHeight(null) - iInt1 - 16 - BUF_ADJUST;
      upD = 0;
      if (hScrollAction == 1) {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fillRect(x, y, 16, 16);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fillRect(x + 1, y + 1, 14, 14);
        upD = 1;
      } else {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fill3DRect(x, y, 16, 16, true);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fill3DRect(x + 1, y + 1, 14, 14, true);
      }
      g.setColor(Color.black);
      g.fillRect(x + 9 + upD, y + 7 + upD, 1, 1);
      g.fillRect(x + 8 + upD, y + 6 + upD, 1, 3);
      g.fillRect(x + 7 + upD, y + 5 + upD, 1, 5);
      g.fillRect(x + 6 + upD, y + 4 + upD, 1, 7);

      // through
      g.setColor(ObjectSelectorTree.SCROLL_COLOR);
      // Track length between the buttons. Thumb width is 1+track*area/max, with a minimum of 3.
      upD = x - iInt3 - 16;
      if (upD > 0) {
        x = iInt3 + 16;
        if (hScrollValue[curTab] != 0)
          x = x + (int) ((float) upD * ((float) hScrollValue[curTab] / (float) hScrollMax));
        int fillInt2 = 1;
        if (hScrollArea != 0)
          fillInt2 = fillInt2 + (int) ((float) upD * ((float) hScrollArea / (float) hScrollMax));
        if (fillInt2 < 3) fillInt2 = 3;
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fill3DRect(x, y, fillInt2, 16, true);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fill3DRect(x + 1, y + 1, fillInt2 - 2, 14, true);
      }
    }
  }

  private boolean hScrollVisibleGet() {
    return hScrollVisibleTab;
  }

  /**
   * Draws only a left and right button pair, side by side at the bottom-right corner, with no
   * track. It ignores BUF_ADJUST and shows only when hScrollVisibleTab is set.
   */
  private void hScrollPaintTab(Graphics g, int iInt0, int iInt1, int iInt2, int iInt3) {
    int bufHeight = buf.getWidth(null);
    int bufWidth = buf.getHeight(null);

    if (hScrollVisibleGet()) {

      // left
      int x = bufHeight - iInt3 - 16 - 16;
      int y = bufWidth - iInt1 - 16;
      int upD = 0;
      if (hScrollAction == 2) {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fillRect(x, y, 16, 16);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fillRect(x + 1, y + 1, 14, 14);
        upD = 1;
      } else {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fill3DRect(x, y, 16, 16, true);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fill3DRect(x + 1, y + 1, 14, 14, true);
      }
      g.setColor(Color.black);
      g.fillRect(x + 6 + upD, y + 7 + upD, 1, 1);
      g.fillRect(x + 7 + upD, y + 6 + upD, 1, 3);
      g.fillRect(x + 8 + upD, y + 5 + upD, 1, 5);
      g.fillRect(x + 9 + upD, y + 4 + upD, 1, 7);

      // right
      x = buf.getWidth(null) - iInt3 - 16;
      y = buf.getHeight(null) - iInt1 - 16;
      upD = 0;
      if (hScrollAction == 1) {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fillRect(x, y, 16, 16);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fillRect(x + 1, y + 1, 14, 14);
        upD = 1;
      } else {
        g.setColor(ObjectSelectorTree.SCROLL_COLOR2);
        g.fill3DRect(x, y, 16, 16, true);
        g.setColor(ObjectSelectorTree.SCROLL_COLOR);
        g.fill3DRect(x + 1, y + 1, 14, 14, true);
      }
      g.setColor(Color.black);
      g.fillRect(x + 9 + upD, y + 7 + upD, 1, 1);
      g.fillRect(x + 8 + upD, y + 6 + upD, 1, 3);
      g.fillRect(x + 7 + upD, y + 5 + upD, 1, 5);
      g.fillRect(x + 6 + upD, y + 4 + upD, 1, 7);
    }
  }

  /**
   * Same action codes, paging and clamping as vScrollUpdate, but the page size and range come from
   * the shared hScrollArea and hScrollMax.
   */
  private boolean hScrollUpdate() {
    if (hScrollAction == 2) hScrollValue[curTab]--;
    else if (hScrollAction == 1) hScrollValue[curTab]++;
    else if (hScrollAction == 4) {
      hScrollValue[curTab] = hScrollValue[curTab] - (hScrollArea - 1);
      if (hScrollValue[curTab] < hScrollTo) hScrollValue[curTab] = hScrollTo;
    } else if (hScrollAction == 3) {
      hScrollValue[curTab] = hScrollValue[curTab] + (hScrollArea - 1);
      if (hScrollValue[curTab] > hScrollTo) hScrollValue[curTab] = hScrollTo;
    } else if (hScrollAction == 5) hScrollValue[curTab] = hScrollTo;
    else return false;
    if (hScrollValue[curTab] < 0) hScrollValue[curTab] = 0;
    if (hScrollValue[curTab] > hScrollMax - hScrollArea) hScrollValue[curTab] = hScrollMax - hScrollArea;
    return true;
  }

  /**
   * Runs until scrollThread is set to another thread or an interrupt arrives. Each pass applies
   * any held action, so holding a button repeats a step every 100 ms.
   */
  private void scrollHandleThread() {
    try {
      while (Thread.currentThread() == scrollThread) {
        if (vScrollUpdate()) repaint();
        if (hScrollUpdate()) repaint();

        if (scrollUpdate == true) {
          scrollUpdate = false;
          repaint();
        }

        Thread.sleep(100L);
      }
    } catch (InterruptedException unused) {
    }
  }

  /**
   * Returns true when a press or drag lands on a scroll bar. Otherwise it returns false, and in
   * most of those cases it also clears both actions.
   */
  private boolean scrollHandleEvent(Event event) {
    // Until the buffer exists there is no geometry to test against.
    if (buf == null) return false;
    int bufWidth = buf.getWidth(null);
    int bufHeight = buf.getHeight(null);

    // reset scroll bar actions on mouse up, mouse exit or focus loss
    if (event.id == Event.MOUSE_UP
        || event.id == Event.MOUSE_EXIT
        || event.id == Event.LOST_FOCUS) {
      vScrollAction = 0;
      hScrollAction = 0;
      repaint(50L);
      return false;
    }

    //
    // vertical and horizontal scroll up/down bar events
    //
    int upDX = bufWidth - cachedInsetsRight.intValue() - 16;
    // Auto-unboxes the cached Integer inset.
    int upDY = cachedInsetsTop;
    // With tabs, the top 22 pixels hold the tab strip. Clicks there clear the actions, and the
    // vertical bar starts 22 pixels lower.
    if (HAS_TAB) {
      if (event.y < 22) {
        vScrollAction = 0;
        hScrollAction = 0;
        repaint(50L);
        return false;
      } else upDY += 22;
    }
    int downDY = (bufHeight - cachedInsetsBottom.intValue() - 16) - 16;
    int upDX2 = cachedInsetsLeft;
    int downDX2 = (bufWidth - cachedInsetsRight.intValue() - 16) - 16;
    // y of the horizontal bar row, matching where hScrollPaint draws it.
    int vertDY2 = (bufHeight - cachedInsetsBottom.intValue() - 16) - BUF_ADJUST;

    // vertical
    if (((upDX <= event.x) && (event.x <= upDX + 16)
        && (upDY <= event.y) && (event.y <= downDY + 16)
        && (vScrollArea[curTab] < vScrollMax[curTab] + VSCROLL_ADJUST))) {
      // 501 and 506 are the AWT MOUSE_DOWN and MOUSE_DRAG ids. Only a press can start a button
      // step.
      if (event.id == 501 || event.id == 506) {

        // mouse down up
        if (event.y <= upDY + 16 && event.id == 501) vScrollAction = 2;

        // mouse down down
        if (event.y >= downDY && event.id == 501) vScrollAction = 1;

        // mouse down through
        if (event.y <= upDY + 16 || event.y >= downDY);
        else {
          int runInt = (downDY - upDY) - 16;
          if ((runInt > 0) && (vScrollArea[curTab] != 0)) {
            int upDY2 = upDY + 16;
            // Recomputes the thumb's current top with the same formula vScrollPaint uses.
            if (vScrollValue[curTab] != 0) upDY2 = upDY2 + (int) ((float) runInt * ((float) vScrollValue[curTab] / (float) vScrollMax[curTab]));
            int thumbSize = (int) ((float) runInt * ((float) vScrollArea[curTab] / (float) vScrollMax[curTab]));
            // Subtracts half the thumb so that a jump centres the thumb on the pointer. With a
            // track of 200 and a thumb of 40, a pointer 120 pixels into the track gives 100, so
            // vScrollTo becomes max*100/200, which is half the maximum.
            int ptInt3 = (event.y - upDY - 16) - thumbSize / 2;
            if (ptInt3 < 0) ptInt3 = 0;
            vScrollTo = (int) ((float) vScrollMax[curTab] * ((float) ptInt3 / (float) runInt));
            // A drag with no action held changes nothing, so dragging only continues something a
            // press started. Once action 5 is set it stays 5, so the thumb keeps following the
            // pointer.
            if ((event.id != 506 || vScrollAction != 0)) {
              // A click above the thumb pages up, below it pages down, and on the thumb it jumps.
              if (event.y < upDY2 && vScrollAction != 5) vScrollAction = 4;
              else if (event.y > upDY2 + thumbSize && vScrollAction != 5) vScrollAction = 3;
              else vScrollAction = 5;
            }
          }
        } // mouse down through
        // The event is consumed even when the track is too short to act on.
        return true;
      }

      // horizontal
    } else if (((vertDY2 <= event.y) && (event.y <= vertDY2 + 16)
        && (upDX2 <= event.x) && (event.x <= downDX2 + 16)
        && (hScrollArea < hScrollMax))) {
      if (event.id == 501 || event.id == 506) {

        // mouse down left or right
        if (event.x <= upDX2 + 16 && event.id == 501) hScrollAction = 2;

        // A press at the right end steps right; a press in between falls through to the track
        // logic below.
        if (event.x >= downDX2 && event.id == 501) hScrollAction = 1;

        // mouse down through
        if (event.x <= upDX2 + 16 || event.x >= downDX2);
        else {
          int runInt = (downDX2 - upDX2) - 16;
          if ((runInt > 0) && (hScrollArea != 0)) {
            int upDX3 = upDX2 + 16;
            if (hScrollValue[curTab] != 0) upDX3 = upDX3 + (int) ((float) runInt * ((float) hScrollValue[curTab] / (float) hScrollMax));
            int thumbSize = (int) ((float) runInt * ((float) hScrollArea / (float) hScrollMax));
            int eventInt1 = (event.x - upDX2 - 16) - thumbSize / 2;
            if (eventInt1 < 0) eventInt1 = 0;
            // The pointer maps to a position the same way as vertically, with the thumb centred
            // under the pointer.
            hScrollTo = (int) ((float) hScrollMax * ((float) eventInt1 / (float) runInt));
            if ((event.id != 506 || hScrollAction != 0)) {
              if (event.x < upDX3 && hScrollAction != 5) hScrollAction = 4;
              else if (event.x > upDX3 + thumbSize && hScrollAction != 5) hScrollAction = 3;
              else hScrollAction = 5;
            }
          }
        } // mouse down through
        return true;
      }
    } else {
      vScrollAction = 0;
      hScrollAction = 0;
      return false;
    }
    // Reached when the pointer is on a bar but the event is neither a press nor a drag.
    return false;
  }

  /**
   * A listed key disables a node outright. If the list is empty, or the key is null or not listed,
   * the decision falls to isDisable, except that a null key returns false.
   */
  private boolean shouldDisableNode(Vector node) {
    if (disableNodes.size() > 0) {
      // disable node may needed, so get key
      String key = getKey(node);
      if (key == null) return false;
      if (disableNodes.contains(key)) return true;
    }
    return isDisable(node);
  }

  /**
   * Splits on both '|' and ',' and trims each token. StringTokenizer skips empty tokens, and
   * repeated keys are appended again rather than merged.
   */
  public void buildDisableNodes(String dNodes) {
    StringTokenizer st = new StringTokenizer(dNodes, "|,");
    while (st.hasMoreTokens()) {
      // get key
      String k = st.nextToken();
      disableNodes.addElement(k.trim());
    }
  }

  /**
   * Path pointers, built once, that cTabCreateclickevent uses to reach the sources and button
   * values.
   */
  private static final Vector pSources = XmlUtil.initPointer("#xpointer(hassource/uri/s)");
  private static final Vector pButtoni = XmlUtil.initPointer("#xpointer(hasbutton/button/i)");

  static final private Vector pClickevent = XmlUtil.initPointer("#xpointer(hasevent/click)");
}
