/*
 * Hosts a set of internal frames called stickers (ChildFrame) on a desktop pane inside a scroll
 * pane, and tracks them in a table keyed by sticker id. createSticker sizes, offsets and adds each
 * sticker to FIRST_LAYER and registers this object as its internal-frame listener. The listener
 * hides or disposes frames on closing, drops them from the table once closed, and reselects the
 * front frame. The layout methods and onMdiStickerShuffle (minimize, restore, close of a maximized
 * front frame) work only on FIRST_LAYER. Bean-view calls such as hasDataChange and commit fan out
 * over the table, and setSynchronize can run a private event loop that routes component events to
 * a master component.
 */
package com.cisco.nm.dcm.app.me.explorer.container;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.api.ISTContainer;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.frame.VChildFrame;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class StickyContainer extends JComponent implements IBeanView, IOnCommand, InternalFrameListener
{
    static final long serialVersionUID = 20050620123451L;

    /**
     * Command codes for onMdiStickerShuffle, compared with ==; they are public and not final, so
     * reassigning one changes which command matches.
     */
    public static int MINIMIZE = 1;
    public static int RESTORE = 2;
    public static int XCLOSE = 3;

    /**
     * createSticker adds every sticker to FIRST_LAYER, and every lookup and layout method in this
     * class reads only that layer.
     */
    public static Integer FIRST_LAYER = new Integer(1);
    public static Integer SECOND_LAYER = new Integer(2);

    protected boolean initialized = false;

    protected JScrollPane scrollPane = new JScrollPane();

    protected MDIDesktopPane canvas = new MDIDesktopPane();

    /**
     * Counts stickers created since the last removeAllStickers; it is used for default ids, the
     * non-closable bean-name suffix and the cascade offset, and is not decreased when a sticker
     * closes.
     */
    protected int stickerCount = 0;
    /**
     * Set by setSynchronize; the event loop in startSynchronize runs only while the flag is true,
     * and synMaster receives the redirected component events.
     */
    private boolean isSynchronized = false;
    private Component synMaster = null;

    BorderLayout borderLayout1 = new BorderLayout();
    XYLayout xYLayout1 = new XYLayout();
    int lastSplitterLRPos = 0;
    int lastSplitterUDPos = 0;

    /**
     * Keyed by sticker id; entries are added in createSticker, removed in internalFrameClosed, and
     * all cleared in removeAllStickers.
     */
    Hashtable<String, ChildFrame> stickerList = new Hashtable<String, ChildFrame>();
    String myNodeId, myBeanId;
    DataAdapter data;
    IGuiAdapter brow;
    /**
     * Loaded on first use and then shared by every sticker that has no frame icon of its own.
     */
    ImageIcon childIcon = null;

    Border border1;

    /**
     * createSticker compares this to "Float" for a narrower default sticker width; any other
     * value, including the default "No", gives the wide size.
     */
    String curDockStyle = "No";

    public Hashtable<String, ChildFrame> getStickerList()
    {
        return stickerList;
    }

    public String getMyNodeId()
    {
        return myNodeId;
    }

    public String getMyBeanId()
    {
        return myBeanId;
    }

    /**
     * Falls back to the shared adapter from Util while setAdapters has not supplied one; getGA
     * below does the same for the GUI adapter.
     */
    public DataAdapter getDA()
    {
        return data != null ? data : Util.getDA();
    }

    public IGuiAdapter getGA()
    {
        return brow != null ? brow : Util.getGA();
    }

    public boolean isSynchronized()
    {
        return isSynchronized;
    }

    public JDesktopPane getCanvas()
    {
        return canvas;
    }

    public String getDockStyle()
    {
        return curDockStyle;
    }

    public void setDockStyle(String d)
    {
        curDockStyle = d;
    }

    /**
     * Casts the canvas's client manager to MDIClientManager; a different manager type would throw
     * ClassCastException here and in getControlledLayer.
     */
    public void setControlledLayer(Integer l)
    {
        ((MDIClientManager) canvas.getMDIClientManager()).setControlledLayer(l);
    }

    public Integer getControlledLayer()
    {
        return (((MDIClientManager) canvas.getMDIClientManager()).getControlledLayer());
    }

    public ChildFrame getSticker(String stickerId)
    {
        return stickerList.get(stickerId);
    }

    /**
     * Registers a new sticker, or brings forward an existing one with the same id; the returned
     * frame is the one held in the table.
     */
    public ChildFrame createSticker(String stickerId, ChildFrame sticker, boolean closable)
    {
        // A null id becomes the next count, e.g. stickerCount 2 gives id "3".
        if (stickerId == null)
        {
            stickerId = String.valueOf(stickerCount + 1);
        }
        if (sticker == null)
        {
            sticker = new ChildFrame();
        }
        sticker.setTitle(stickerId);

        // On a duplicate id, the frame passed in (or just built) is disposed, and the existing
        // sticker is shown and returned instead; the title was already set on the discarded frame.
        if (stickerList.get(stickerId) != null)
        {
            sticker.dispose();
            showSticker(stickerId, true);
            return (getSticker(stickerId));
        }
        if (sticker.getFrameIcon() == null)
        {
            if (childIcon == null)
            {
                childIcon = new ImageIcon(Util.getResourceName("images", "childframe.gif"));
            }
            sticker.setFrameIcon(childIcon);
        }
        sticker.setStickerAttr(this, stickerId, closable);
        // Closable stickers get "beanId/stickerId"; non-closable ones add the current count, e.g.
        // "bean/Log" plus count 2 gives "bean/Log2". If setAdapters was never called, myBeanId is
        // null and the name starts with "null".
        String bName = myBeanId + "/" + stickerId + (closable ? "" : String.valueOf(stickerCount));

        sticker.setAdapters(getMyNodeId(), bName, data, brow);

        stickerList.put(stickerId, sticker);

        // Sizes come from this component, not the canvas. Example 900x600, not Float: sw = 805, sh
        // = 480, max = min(114/20, 139/20) = 5, so offsets cycle 0, 20, 40, 60, 80. Float gives sw
        // = 630. Before layout the size is 0x0, so max = 0 and loc = 0.
        Dimension size = getSize();
        int sw = "Float".equals(getDockStyle()) ? 2 * size.width / 3 + 30 : 8 * size.width / 9 + 5;
        int sh = 4 * size.height / 5;
        int max = Math.min((size.width - sw + 19) / 20, (size.height - sh + 19) / 20);
        // cascade new stickers by 20 pixels; no offset when there is no room
        int loc = max > 0 ? 20 * (stickerCount % max) : 0;

        sticker.setBounds(loc, loc, sw, sh);

        sticker.setName(stickerId);
        sticker.addInternalFrameListener(this);
        canvas.add(sticker, FIRST_LAYER);

        try
        {
            JInternalFrame jf = getTopFrameInLayer1();

            // The new sticker inherits maximized mode when the frame at the front of the layer is
            // maximized; otherwise the persisted start.maximized value decides, which defaults to
            // "Yes" and is set to "No" by the RESTORE action.
            if ((jf != null && jf.isMaximum()) || "Yes".equals(Logger.getPersist("start.maximized", "Yes")))
            {
                sticker.setMaximum(true);
            }
            sticker.setVisible(true);
            sticker.setSelected(true);
            // The count advances only if no veto is thrown, so after a veto the next default id
            // and offset reuse the same value.
            stickerCount++;
        }
        catch (PropertyVetoException ex)
        {
            ex.printStackTrace();
        }
        // Runs whether or not the veto above happened, so the sticker is initialized even when it
        // could not be selected.
        beanViewInitialize(sticker);

        return sticker;
    }

    /**
     * Initializes a sticker only once, guarded by its own initialized flag, and passes null as its
     * data.
     */
    protected void beanViewInitialize(ChildFrame sticker)
    {
        if (!sticker.initialized)
        {
            sticker.initialize(getMyNodeId(), null);
        }
    }

    /**
     * Hiding a sticker leaves it in the table so it can be shown again; an unknown id is only
     * logged.
     */
    public void showSticker(String stickerId, boolean visible)
    {
        ChildFrame sticker = getSticker(stickerId);

        if (sticker != null)
        {
            try
            {
                sticker.setVisible(visible);

                if (visible)
                {
                    sticker.toFront();
                    // Selecting can be vetoed; the catch below logs that and leaves the sticker
                    // visible.
                    sticker.setSelected(true);
                }
                if (Util.isDebug)
                {
                    Logger.loglnAndPrintln("Sticker: " + stickerId + " is set visible and selected");
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                Logger.loglnAndPrintln("Show Sticker fail: " + stickerId);
            }
        }
        else
        {
            Logger.loglnAndPrintln("Sticker: " + stickerId + " is dead");
        }
    }

    /**
     * Index 0 of the layer's frame array is treated as the front frame; returns null when
     * FIRST_LAYER holds no frames.
     */
    public JInternalFrame getTopFrameInLayer1()
    {
        JInternalFrame[] fList = getCanvas().getAllFramesInLayer(FIRST_LAYER);

        if ((fList != null) && fList.length >= 1)
        {
            return fList[0];
        }
        return null;
    }

    /**
     * Closes every sticker, then empties the table and resets the count so default ids and offsets
     * start again from zero.
     */
    public void removeAllStickers()
    {
        Enumeration elements = stickerList.elements();
        ChildFrame sticker;

        while (elements.hasMoreElements())
        {
            sticker = (ChildFrame) elements.nextElement();

            if (sticker == null)
            {
                break;
            }
            try
            {
                // VChildFrame stickers go through their own closing routine instead of a direct
                // dispose; a failure on one sticker is logged and the loop moves on.
                if (sticker instanceof VChildFrame)
                {
                    ((VChildFrame) sticker).onFrameClosing();
                }
                else
                {
                    sticker.dispose();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                Logger.loglnAndPrintln("StickerContainer removeAllStickers error: " + ex);
            }
        }
        stickerList.clear();
        stickerCount = 0;
    }

    /**
     * Handles the minimize, restore and close buttons shown while the front sticker is maximized;
     * when no front frame is maximized it only clears the "MDI button" state.
     */
    public void onMdiStickerShuffle(int type)
    {
        try
        {
            JInternalFrame frontMaximized = getTopFrameInLayer1();

            if (frontMaximized == null || !frontMaximized.isMaximum())
            {
                getGA().changeGui("MDI button", new Boolean(false));
                return;
            }
            if (type == XCLOSE)
            {
                // A ChildFrame may refuse to close; onFrameClosing returning false ends the action
                // and leaves everything as it was.
                if (frontMaximized instanceof ChildFrame)
                {
                    if (!((ChildFrame) frontMaximized).onFrameClosing())
                    {
                        return;
                    }
                }
                else
                {
                    frontMaximized.dispose();
                }
                // After a close, the new front frame is maximized so maximized mode continues;
                // once the layer is empty the "MDI button" state is cleared instead.
                JInternalFrame ji = getTopFrameInLayer1();

                if (ji == null)
                {
                    getGA().changeGui("MDI button", new Boolean(false));
                    return;
                }
                if (!ji.isMaximum())
                {
                    ji.setMaximum(true);
                }
                return;
            }

            JInternalFrame[] fList = getCanvas().getAllFramesInLayer(FIRST_LAYER);

            // Maximized mode applies to the whole layer, so MINIMIZE and RESTORE first un-maximize
            // every frame, walking from back to front.
            for (int v = fList.length - 1; v >= 0; v--)
            {
                if (fList[v].isMaximum())
                {
                    fList[v].setMaximum(false);
                }
            }
            if (type == MINIMIZE)
            {
                canvas.checkDesktopSize();
                frontMaximized.setIcon(true);
            }
            else if (type == RESTORE)
            {
                frontMaximized.toFront();
                // Recording "No" makes later createSticker calls open stickers at normal size
                // unless the front frame is maximized.
                Logger.setPersist("start.maximized", "No");
            }
            getGA().changeGui("MDI button", new Boolean(false));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Any failure, including a vetoed size change, gives an audible beep instead of
            // propagating.
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /**
     * Clears maximized mode through the desktop manager, which is cast to MDIClientManager, then
     * asks the canvas to tile its frames.
     */
    public void tile()
    {
        getGA().changeGui("MDI button", new Boolean(false));
        ((MDIClientManager) canvas.getDesktopManager()).setNormalSize();
        canvas.tileFrames();
    }

    /**
     * Arranges the layer around the front frame, keeping its width or height. x and y are the
     * spare width and height: more spare width gives a side-by-side split, otherwise a stacked
     * split. The front frame moves to whichever edge it is nearer. cRect is read before any bounds
     * change, so every later step uses the front frame's original size.
     */
    void tileByBias()
    {
        JInternalFrame[] fList = canvas.getAllFramesInLayer(FIRST_LAYER);

        if (fList.length < 1)
        {
            return;
        }
        JInternalFrame curFrm = fList[0];
        Dimension tsize = canvas.getSize();
        Rectangle cRect = curFrm.getBounds();

        // Skips the layout while the canvas is almost collapsed, and leaves a maximized front
        // frame alone.
        if (tsize.width < 5 || tsize.height < 5)
        {
            return;
        }
        if (curFrm.isMaximum())
        {
            return;
        }
        // A single frame fills the canvas; none of the later branches match a length of one.
        if (fList.length == 1)
        {
            curFrm.setBounds(0, 0, tsize.width, tsize.height);
        }

        int x = tsize.width - cRect.width;
        int y = tsize.height - cRect.height;

        // Example: canvas 1000x600, front frame at x 100, size 400x500. x = 600 > y = 100, and the
        // left gap of 100 is smaller than the right gap of 500, so the front frame gets
        // (0,0,400,600) and the other gets (400,0,600,600).
        if (fList.length == 2)
        {
            if (x > y)
            {
                if (cRect.x < (tsize.width - cRect.x - cRect.width))
                {
                    curFrm.setBounds(0, 0, cRect.width, tsize.height);
                    fList[1].setBounds(cRect.width, 0, tsize.width - cRect.width, tsize.height);
                }
                else
                {
                    fList[1].setBounds(0, 0, tsize.width - cRect.width, tsize.height);
                    curFrm.setBounds(tsize.width - cRect.width, 0, cRect.width, tsize.height);
                }
            }
            else
            {
                if (cRect.y < (tsize.height - cRect.y - cRect.height))
                {
                    curFrm.setBounds(0, 0, tsize.width, cRect.height);
                    fList[1].setBounds(0, cRect.height, tsize.width, tsize.height - cRect.height);
                }
                else
                {
                    fList[1].setBounds(0, 0, tsize.width, tsize.height - cRect.height);
                    curFrm.setBounds(0, tsize.height - cRect.height, tsize.width, cRect.height);
                }
            }
        }
        else if (fList.length == 3)
        {
            if (x > y)
            {
                if (cRect.x < (tsize.width - cRect.x - cRect.width))
                {
                    curFrm.setBounds(0, 0, cRect.width, tsize.height);
                    y = 0;
                    for (int c = 1; c < 3; c++)
                    {
                        fList[c].setBounds(cRect.width, y, tsize.width - cRect.width, tsize.height / 2);
                        y += tsize.height / 2;
                    }
                }
                else
                {
                    y = 0;
                    for (int c = 1; c < 3; c++)
                    {
                        fList[c].setBounds(0, y, tsize.width - cRect.width, tsize.height / 2);
                        y += tsize.height / 2;
                    }
                    curFrm.setBounds(tsize.width - cRect.width, 0, cRect.width, tsize.height);
                }
            }
            else
            {
                if (cRect.y < (tsize.height - cRect.y - cRect.height))
                {
                    curFrm.setBounds(0, 0, tsize.width, cRect.height);
                    x = 0;
                    for (int r = 1; r < 3; r++)
                    {
                        fList[r].setBounds(x, cRect.height, tsize.width / 2, tsize.height - cRect.height);
                        x += tsize.width / 2;
                    }
                }
                else
                {
                    x = 0;
                    for (int r = 1; r < 3; r++)
                    {
                        fList[r].setBounds(x, 0, tsize.width / 2, tsize.height - cRect.height);
                        x += tsize.width / 2;
                    }
                    curFrm.setBounds(0, tsize.height - cRect.height, tsize.width, cRect.height);
                }
            }
        }
        else if ((fList.length > 3) && (fList.length < 6))
        {
            if (x > y)
            {
                int c;
                int start = 1;

                if (cRect.x < (tsize.width - cRect.x - cRect.width))
                {
                    curFrm.setBounds(0, 0, cRect.width, tsize.height);
                    if (tsize.height - cRect.height > tsize.height / 4)
                    {
                        if (cRect.y < (tsize.height - cRect.y - cRect.height))
                        {
                            curFrm.setBounds(0, 0, cRect.width, cRect.height);
                            fList[1].setBounds(0, cRect.height, cRect.width, tsize.height - cRect.height);
                        }
                        else
                        {
                            fList[1].setBounds(0, 0, cRect.width, tsize.height - cRect.height);
                            curFrm.setBounds(0, tsize.height - cRect.height, cRect.width, cRect.height);
                        }
                        start = 2;
                    }
                    y = 0;
                    x = fList.length - start;
                    for (c = start; c < fList.length; c++)
                    {
                        fList[c].setBounds(cRect.width, y, tsize.width - cRect.width, tsize.height / x);
                        y += tsize.height / x;
                    }
                }
                else
                {
                    curFrm.setBounds(tsize.width - cRect.width, 0, cRect.width, tsize.height);
                    if (tsize.height - cRect.height > tsize.height / 4)
                    {
                        if (cRect.y < (tsize.height - cRect.y - cRect.height))
                        {
                            curFrm.setBounds(tsize.width - cRect.width, 0, cRect.width, cRect.height);
                            fList[1].setBounds(tsize.width - cRect.width, cRect.height, cRect.width, tsize.height - cRect.height);
                        }
                        else
                        {
                            fList[1].setBounds(tsize.width - cRect.width, 0, cRect.width, tsize.height - cRect.height);
                            curFrm.setBounds(tsize.width - cRect.width, tsize.height - cRect.height, cRect.width, cRect.height);
                        }
                        start = 2;
                    }
                    y = 0;
                    x = fList.length - start;
                    for (c = start; c < fList.length; c++)
                    {
                        fList[c].setBounds(0, y, tsize.width - cRect.width, tsize.height / x);
                        y += tsize.height / x;
                    }
                }
            }
            else
            {
                int start = 1;

                if (cRect.y < (tsize.height - cRect.y - cRect.height))
                {
                    curFrm.setBounds(0, 0, tsize.width, cRect.height);
                    if (tsize.width - cRect.width > tsize.width / 4)
                    {
                        if (cRect.x < (tsize.width - cRect.x - cRect.width))
                        {
                            curFrm.setBounds(0, 0, cRect.width, cRect.height);
                            fList[1].setBounds(cRect.width, 0, tsize.width - cRect.width, cRect.height);
                        }
                        else
                        {
                            fList[1].setBounds(0, 0, tsize.width - cRect.width, cRect.height);
                            curFrm.setBounds(tsize.width - cRect.width, 0, cRect.width, cRect.height);
                        }
                        start = 2;
                    }
                    x = 0;
                    y = fList.length - start;
                    for (int r = start; r < fList.length; r++)
                    {
                        fList[r].setBounds(x, cRect.height, tsize.width / y, tsize.height - cRect.height);
                        x += tsize.width / y;
                    }
                }
                else
                {
                    curFrm.setBounds(0, tsize.height - cRect.height, tsize.width, cRect.height);
                    if (tsize.width - cRect.width > tsize.width / 4)
                    {
                        if (cRect.x < (tsize.width - cRect.x - cRect.width))
                        {
                            curFrm.setBounds(0, tsize.height - cRect.height, cRect.width, cRect.height);
                            fList[1].setBounds(cRect.width, tsize.height - cRect.height, tsize.width - cRect.width, cRect.height);
                        }
                        else
                        {
                            fList[1].setBounds(0, tsize.height - cRect.height, tsize.width - cRect.width, cRect.height);
                            curFrm.setBounds(tsize.width - cRect.width, tsize.height - cRect.height, cRect.width, cRect.height);
                        }
                        start = 2;
                    }
                    x = 0;
                    y = fList.length - start;
                    for (int r = start; r < fList.length; r++)
                    {
                        fList[r].setBounds(x, 0, tsize.width / y, tsize.height - cRect.height);
                        x += tsize.width / y;
                    }
                }
            }
        }
        else if (fList.length > 5)
        {
            int cols = (int) Math.sqrt(fList.length);
            int rows = cols;
            int res = cols * cols;

            if (res == fList.length)
            {
                res = cols;
            }
            else
            {
                res = fList.length - res;
                if (res > cols / 2)
                {
                    rows++;
                }
                else
                {
                    res += cols;
                }
            }
            int h = tsize.height / rows;
            int w = tsize.width / cols;

            y = 0;
            int t = 0;

            for (int r = 0; r < rows; r++)
            {
                x = 0;
                // Only the last row uses res frames, each tile width/res wide, so the frame index
                // t reaches exactly n.
                if (r == (rows - 1))
                {
                    w = tsize.width / res;
                    cols = res;
                }
                for (int c = 0; c < cols; c++)
                {
                    fList[t++].setBounds(x, y, w, h);
                    x += w;
                }
                y += h;
            }
        }
    }

    /**
     * Gives each frame two thirds of the canvas and steps 20 pixels per frame, starting from the
     * back of the layer so the front frame lands last. The overflow test comes after placement, so
     * the frame that crosses the edge keeps its position and the next one restarts at 0,0. Example
     * 600x450: h = 300, and the frame at y 160 overflows.
     */
    public void cascade()
    {
        Dimension tsize = canvas.getSize();
        int w = 2 * tsize.width / 3;
        int h = 2 * tsize.height / 3;
        int x = 0;
        int y = 0;
        JInternalFrame[] fList = canvas.getAllFramesInLayer(FIRST_LAYER);

        for (int f = fList.length - 1; f >= 0; f--)
        {
            fList[f].setBounds(x, y, w, h);
            if (((x + w) > tsize.width) || ((y + h) > tsize.height))
            {
                x = 0;
                y = 0;
            }
            else
            {
                x += 20;
                y += 20;
            }
        }
    }

    public void updateDesktopSize()
    {
        canvas.checkDesktopSize();
    }

    /**
     * Always returns this container, whatever the point.
     */
    public Component getDropTarget(Point pt)
    {
        return (this);
    }

    /**
     * Returns no tree container, and the click and command handlers below do nothing.
     */
    public ISTContainer getSTreeContainer()
    {
        return null;
    }

    public void onLeftButtonClick(String source, NodeData nodeData)
    {
    }

    public void onRightButtonClick(String source, NodeData nodeData)
    {
    }

    public void onLBDoubleClick(String source, NodeData nodeData)
    {
    }

    public void onCommand(String cmd, String sData, Object oData)
    {
    }

    /**
     * Every frame this listener is attached to was added by createSticker, so the cast to
     * ChildFrame holds for them. A closable sticker is disposed, which fires internalFrameClosed
     * and drops it from the table. A non-closable one is only hidden and stays reachable through
     * showSticker.
     */
    public void internalFrameClosing(InternalFrameEvent e)
    {
        ChildFrame sticker = (ChildFrame) e.getInternalFrame();

        if (sticker == null)
        {
            return;
        }
        if (sticker.isStickerClosable())
        {
            sticker.dispose();
        }
        else
        {
            sticker.setVisible(false);
        }

        if (Util.isDebug)
        {
            Logger.loglnAndPrintln("\"" + sticker.getStickerId() + "\"" + (sticker.isStickerClosable() ? " closing" : " secluding"));
        }
    }

    /**
     * Removes the entry by the sticker's own id, then selects whichever frame is now at the front
     * so a frame stays active after the close.
     */
    public void internalFrameClosed(InternalFrameEvent e)
    {
        ChildFrame sticker = (ChildFrame) e.getInternalFrame();

        stickerList.remove(sticker.getStickerId());

        if (Util.isDebug)
        {
            Logger.loglnAndPrintln("\"" + sticker.getStickerId() + "\" closed");
        }

        sticker = (ChildFrame) getTopFrameInLayer1();
        if (sticker != null)
        {
            try
            {
                if (!sticker.isSelected())
                {
                    sticker.setSelected(true);
                }
            }
            catch (PropertyVetoException ex)
            {
                ex.printStackTrace();
                Logger.loglnAndPrintln("Show Sticker fail: " + sticker.getStickerId());
            }
        }
    }

    /**
     * This handler and the four after it only log the event when debug output is on.
     */
    public void internalFrameOpened(InternalFrameEvent e)
    {
        if (Util.isDebug)
        {
            ChildFrame sticker = (ChildFrame) e.getInternalFrame();

            Logger.loglnAndPrintln("\"" + sticker.getStickerId() + "\" opened");
        }
    }

    public void internalFrameIconified(InternalFrameEvent e)
    {
        if (Util.isDebug)
        {
            ChildFrame sticker = (ChildFrame) e.getInternalFrame();

            Logger.loglnAndPrintln("\"" + sticker.getStickerId() + "\" iconified");
        }
    }

    public void internalFrameDeiconified(InternalFrameEvent e)
    {
        if (Util.isDebug)
        {
            ChildFrame sticker = (ChildFrame) e.getInternalFrame();

            Logger.loglnAndPrintln("\"" + sticker.getStickerId() + "\" deiconified");
        }
    }

    public void internalFrameActivated(InternalFrameEvent e)
    {
        if (Util.isDebug)
        {
            ChildFrame sticker = (ChildFrame) e.getInternalFrame();

            Logger.loglnAndPrintln("\"" + sticker.getStickerId() + "\" activated");
        }
    }

    public void internalFrameDeactivated(InternalFrameEvent e)
    {
        if (Util.isDebug)
        {
            ChildFrame sticker = (ChildFrame) e.getInternalFrame();

            Logger.loglnAndPrintln("\"" + sticker.getStickerId() + "\" deactivated");
        }
    }

    /**
     * Must be called before createSticker, which reads these values for every sticker's bean name
     * and adapters.
     */
    public void setAdapters(String nodeId, String beanId, DataAdapter data, IGuiAdapter browser)
    {
        myNodeId = nodeId;
        myBeanId = beanId;
        this.data = data;
        brow = browser;
    }

    /**
     * Fixed results; none of these bean-view methods does any work for the container itself.
     */
    public boolean onRefresh(Object newData)
    {
        return true;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public boolean saveData()
    {
        return true;
    }

    public boolean saveGuiPersistData()
    {
        return (true);
    }

    public boolean finalCleanup()
    {
        return (true);
    }

    public IPrintable getPrintable()
    {
        return null;
    }

    /**
     * Reports true as soon as any sticker has unsaved changes; an empty table gives false.
     */
    public boolean hasDataChange()
    {
        Enumeration elements = stickerList.elements();
        ChildFrame sticker;

        while (elements.hasMoreElements())
        {
            sticker = (ChildFrame) elements.nextElement();

            if (sticker == null)
            {
                break;
            }
            if (sticker.hasDataChange())
            {
                return (true);
            }
        }
        return (false);
    }

    public void setDataChange(boolean changed)
    {
    }

    /**
     * Commits stickers in the table's enumeration order, which is unspecified, and stops at the
     * first failure; stickers already committed are not rolled back.
     */
    public boolean commit(boolean restartAgain)
    {
        Enumeration elements = stickerList.elements();
        ChildFrame sticker;

        while (elements.hasMoreElements())
        {
            sticker = (ChildFrame) elements.nextElement();

            if (sticker == null)
            {
                break;
            }
            if (!sticker.commit(restartAgain))
            {
                return (false);
            }
        }
        return (true);
    }

    public boolean cancel()
    {
        return true;
    }

    /**
     * Both arguments are ignored; initializing only discards all current stickers.
     */
    public boolean initialize(String nodeId, Object objData)
    {
        removeAllStickers();
        return (true);
    }

    public boolean changeGui(String guiJob, Object[] obj)
    {
        return (true);
    }

    /**
     * Does nothing when the requested state matches the current one; the master is recorded only
     * when synchronizing starts.
     */
    public void setSynchronize(Component master, boolean doSynchronize)
    {
        if (doSynchronize == isSynchronized)
        {
            return;
        }
        if (doSynchronize)
        {
            synMaster = master;
            startSynchronize();
        }
        else
        {
            synMaster = null;
            stopSynchronize();
        }
    }

    /**
     * Turns the flag on and makes hidden ancestors visible so the component can show. On the
     * event-dispatch thread it then blocks the caller in its own event loop until the flag is
     * cleared or the component is hidden; on any other thread it returns right away. Both this and
     * stopSynchronize lock this object, so a stop dispatched from inside the loop runs on the same
     * thread and reenters the monitor.
     */
    private synchronized void startSynchronize()
    {
        if (synMaster == null)
        {
            return;
        }
        isSynchronized = true;
        if (this.isVisible() && !this.isShowing())
        {
            Container parent = this.getParent();

            while (parent != null)
            {
                if (!parent.isVisible())
                {
                    parent.setVisible(true);
                }
                parent = parent.getParent();
            }
        }
        try
        {
            if (SwingUtilities.isEventDispatchThread())
            {
                EventQueue theQueue = getToolkit().getSystemEventQueue();

                // pump events ourselves, redirecting component events to the master
                while (isSynchronized && isVisible())
                {
                    AWTEvent event = theQueue.getNextEvent();
                    Object src = event.getSource();

                    // Events that run themselves are dispatched directly; any other event with a
                    // component source goes to the master rather than to that component.
                    if (event instanceof ActiveEvent)
                    {
                        ((ActiveEvent) event).dispatch();
                    }
                    else if (src instanceof Component)
                    {
                        synMaster.dispatchEvent(event);
                    }
                    else if (src instanceof MenuComponent)
                    {
                        Logger.loglnAndPrintln("is MenuComponent");
                        ((MenuComponent) src).dispatchEvent(event);
                    }
                    else
                    {
                        System.err.println("unable to dispatch event: " + event);
                    }
                }
            }
        }
        catch (InterruptedException e)
        {
        }
    }

    /**
     * Clearing the flag ends the loop in startSynchronize at its next check, and notifyAll wakes
     * any thread waiting on this object.
     */
    private synchronized void stopSynchronize()
    {
        isSynchronized = false;
        notifyAll();
    }

    /**
     * A failure while building the layout is printed and construction still completes.
     */
    public StickyContainer()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Puts the desktop pane inside the scroll pane's viewport, which fills the center of this
     * component.
     */
    private void jbInit() throws Exception
    {
        border1 = BorderFactory.createEmptyBorder();
        this.setLayout(borderLayout1);
        canvas.setBorder(BorderFactory.createBevelBorder(0, Color.gray, Color.white, Color.gray, Color.white));
        canvas.setBackground(Color.white);
        // Mode 0 is JDesktopPane.LIVE_DRAG_MODE, so frames repaint continuously while they are
        // dragged.
        canvas.setDragMode(0);

        scrollPane.setBorder(border1);
        scrollPane.getViewport().add(canvas);
        this.add(scrollPane, BorderLayout.CENTER);
    }
}
