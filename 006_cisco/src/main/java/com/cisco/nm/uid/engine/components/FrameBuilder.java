/*
 * Manages the top-level Swing window for a FrameBD model. createComponent builds the window or
 * reuses a supplied JFrame, and sets its title, icon and background. It then attaches a close
 * handler and a minimum-size guard. Closing the window notifies the model's FrameListeners in two
 * passes, one before the frame is disposed and one after. setEnabled and setBusyCursor share
 * _busyCount, so nested busy requests keep the wait cursor and the visible glass pane until each
 * request has been matched by a release.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.FrameListener;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.Log;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class FrameBuilder extends ComponentBuilder
{
    /**
     * Supplies the title, icon and FrameListener list; close() returns at once while it is null.
     */
    private FrameBD _frameModel;

    private JFrame _frame;
    private JPanel _glassPane;

    /**
     * Added to the glass pane only while the busy cursor is shown, and removed when it clears.
     */
    MouseMotionListener _mouseListener;

    /**
     * Counts busy requests not yet released; setBusyCursor keeps it at zero or above.
     */
    int _busyCount = 0;

    /**
     * Kept in fields so setFrameBD can detach these exact instances before attaching new ones.
     */
    WindowListener _windowListener;
    ComponentAdapter _componentListener;

    public FrameBuilder()
    {
        this(null);
    }


    public FrameBuilder(FrameBD frameModel)
    {
        super();
        _frameModel = frameModel;
    }


    @Override
    public Component createComponent()
    {
        // Uses the model passed to the constructor or set most recently; with none it returns
        // null.
        return createComponent(_frameModel);
    }


    public void setFrameBD(FrameBD frameModel)
    {
        // Needs _frame from an earlier createComponent call. Removing the old listeners first
        // keeps each window event from running close() or the size check twice.
        _frame.removeWindowListener(_windowListener);
        _frame.removeComponentListener(_componentListener);
        _windowListener = null;
        _frameModel = null;
        _frameModel = frameModel;
        addWindowListener();
        addComponentListener();
    }


    private void addWindowListener()
    {
        _windowListener = new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                // With DO_NOTHING_ON_CLOSE set on the frame, this handler is the route from the
                // window's close button to closing.
                close();
            }
        };
        _frame.addWindowListener(_windowListener);
    }


    private void addComponentListener()
    {
        _componentListener = new ComponentAdapter()
        {
            // Restrict the main frame's minimum size
            @Override
            public void componentResized(ComponentEvent e)
            {
                JFrame frame = (JFrame) e.getComponent();
                // Never shrinks the frame below 900 by 670; for example, a resize to 800 by 700 is
                // set back to 900 by 700.
                frame.setSize(Math.max(frame.getSize().width, 900), Math.max(frame.getSize().height, 670));
            }
        };
        _frame.addComponentListener(_componentListener);
    }


    public Component createComponent(FrameBD frameModel)
    {
        return createComponent(frameModel, null);
    }


    public Component createComponent(FrameBD frameModel, JFrame preferredFrame)
    {
        // A null model returns null and leaves the current frame and model unchanged.
        if (frameModel == null)
            return null;

        _frameModel = frameModel;

        if (Env.verbose)
            Log.println("PreferredFrame = " + preferredFrame);

        if (preferredFrame == null)
        {
            _frame = new JFrame(frameModel._title);
        }
        else
        {
            // A supplied frame is reused and only retitled, so whatever it already contains is
            // kept.
            _frame = preferredFrame;
            _frame.setTitle(frameModel._title);
        }
        Engine.setDefaultBackground(_frame.getContentPane());
        // Swing leaves the window open on a close request; close() runs listeners and disposes it
        // instead.
        _frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // Must come before any busy call, because setBusyCursor attaches _mouseListener to the
        // glass pane.
        initBusyJFrame();

        if (frameModel._titleImage != null)
        {
            _frame.setIconImage(new ImageIcon(frameModel._titleImage).getImage());
        }

        addWindowListener();
        addComponentListener();

        return _frame;
    }


    public void close()
    {
        if (_frameModel == null)
            return;
        try
        {
            if (_frameModel._listeners != null)
            {
                // The size is read once before each loop, so a listener added during a callback is
                // not notified in that pass.
                int lSize = _frameModel._listeners.size();
                for (int i = 0; i < lSize; i++)
                {
                    FrameListener listener = (FrameListener) _frameModel._listeners.elementAt(i);
                    listener.frameClosing(_frameModel);
                }
            }

            _frame.dispose();

            if (_frameModel._listeners != null)
            {
                int lSize = _frameModel._listeners.size();
                for (int i = 0; i < lSize; i++)
                {
                    FrameListener listener = (FrameListener) _frameModel._listeners.elementAt(i);
                    listener.frameClosed(_frameModel);
                }
            }
        }
        catch (NullException nullEx)
        {
            // A NullException ends the close quietly and skips any remaining listeners; other
            // exceptions are printed and also end the method.
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public Component getComponent()
    {
        return _frame;
    }


    /**
     * Disabling the frame shows the busy cursor; enabling it clears the busy cursor.
     * 
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        // Because the flag is inverted, setEnabled(false) counts as one busy request and
        // setEnabled(true) releases one.
        setBusyCursor(!enabled);
    }

    /**
     * Creates the mouse motion listener attached to the glass pane while the frame is busy.
     */
    protected void initBusyJFrame()
    {
        // Even an empty adapter makes the glass pane a target for mouse motion events, so they go
        // to the pane and not to the components beneath it.
        _mouseListener = new MouseMotionAdapter()
        {
        };

    }


    /**
     * Shows or clears the wait cursor on the frame and its glass pane. Calls are counted, so the cursor is only
     * restored once every busy call has been matched. Calls from other threads are passed to the event dispatch
     * thread.
     * 
     * @param busy
     *            true to enable the busy cursor, false to disable it.
     */
    public synchronized void setBusyCursor(final boolean busy)
    {
        if (!SwingUtilities.isEventDispatchThread())
        {
            // Off the event thread the call is re-posted and returns at once; the count changes
            // later, on the event thread.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    setBusyCursor(busy);
                }
            });
            return;
        }

        if (Env.verbose)
            Log.println("setBusyCursor: " + busy);

        if (busy)
        {
            // Only the first request turns on the wait cursor. With two busy calls and then one
            // release, the count goes 1, 2, 1 and the cursor stays; a second release brings it to
            // 0 and restores it.
            if (_busyCount <= 0)
            {
                _frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                Component glassPane = _frame.getGlassPane();
                glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                glassPane.setVisible(true);
                glassPane.addMouseMotionListener(_mouseListener);
                _busyCount = 0;
            }
            _busyCount++;
        }
        else
        {
            // An unmatched release drives the count below zero; the branch below resets it to
            // zero.
            _busyCount--;
            if (Env.verbose)
                Log.println("busyCount = " + _busyCount);
            if (_busyCount <= 0)
            {
                _frame.setCursor(Cursor.getDefaultCursor());
                Component glassPane = _frame.getGlassPane();
                glassPane.setCursor(Cursor.getDefaultCursor());
                glassPane.setVisible(false);
                glassPane.removeMouseMotionListener(_mouseListener);
                _busyCount = 0;
            }
        }
    }
}
