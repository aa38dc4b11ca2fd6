package com.cisco.nm.uid.base;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Frame bean.
 */
public class FrameBD extends ComponentBD
{
    /*
     * public attribute variables
     */
    
    // public field used by framework
    
    public String       _key;
    public String       _title;
    public URL          _titleImage;
    public MenuBD       _menu;
    public MenuBD       _toolbar;
    public MenuItemBD   _initialAction;
    /**
     * Every frame starts with its own status bar. _menu, _toolbar and _initialAction stay null
     * until assigned.
     */
    public StatusBarBD  _statusBar = new StatusBarBD();
    
    /**
     * Duplicates are allowed, and removeConfigurator drops only the first equal entry.
     */
    public List _configuratorList = new ArrayList();
    
    // list of ComponentBDs handled at startup
    public List _startupEvents = new ArrayList();
    
    /**
     * set main frame area to the group specified.
     * @param group group to be displayed in main area.
     */
    public void setContent(GroupBD group)
    {
    }
    
    /*
     * frame listener
     */
    
    public void addFrameListener(FrameListener frameListener)
    {
        // The listener list is created on first registration; removing a listener before that does
        // nothing.
        if (_listeners == null) {
            _listeners = new Vector();
        }
        // There is no duplicate check. A listener added twice is kept twice, and one remove drops
        // one occurrence.
        _listeners.add(frameListener);
    }
    
    public void removeFrameListener(FrameListener frameListener)
    {
        if (_listeners != null) {
            _listeners.remove(frameListener);
        }
    }
    
    /*
     * display, undisplay, close
     */
    
    /**
     * display frame on screen.
     * depending on visibility and state of frame,
     * either the frame will be rendered visible or
     * the frame will be brought to front and activated.
     */
    public void setActive(JFrame preferredFrame)
    {
        // The engine decides whether to show the frame or bring it to front.
        getEngineIf().setActive(this, preferredFrame);
    }
    
    /**
     * set frame visibility.
     * does nothing in this class.
     * @param b requested visibility of frame on screen.
     */
    public void setVisible(boolean b)
    {
    }
    
    /**
     * is frame visible.
     * @return always false in this class.
     */
    public boolean isVisible()
    {
        return false;
    }
    
    /**
     * close frame.
     */
    public void close()
    {
        getEngineIf().close(this);
    }
    
    /*
     * title
     */
    
    /**
     * get frame title.
     * @return frame title.
     */
    public String getTitle()
    {
        return _title;
    }
    
    /**
     * define frame title.
     * this title is set in titlebar of frame.
     * @param title frame title.
     */
    public void setTitle(String title)
    {
        // The field is set before the engine is told, because only the frame itself is passed
        // along.
        _title = title;
        getEngineIf().setTitle(this);
    }
    
    /*
     * menubar/toolbar
     */
    
    /**
     * The menubar installed in this frame.
     * If no menu exist, this method returns <b>null</b>.
     * @return {@link com.cisco.nm.uid.base.MenuBD menu}
     * that corresponds to the menubar of this frame.
     */
    public MenuBD getMenu()
    {
        return _menu;
    }
    
    /**
     * The toolbar installed in this frame.
     * If no toolbar exist, this method returns <b>null</b>.
     * @return {@link com.cisco.nm.uid.base.MenuBD toolbar}
     * that corresponds to the toolbar of this frame.
     */
    public MenuBD getToolbar()
    {
        return _toolbar;
    }
    
    /*
     * Configurators
     */
    
    /**
     * add configurator to frame.
     * add specified {@link com.cisco.nm.uid.base.UIDFrameConfigurator configurator}
     * to frame.
     * @param cfgr UIDFrameConfigurator instance that configures this frame.
     */
    public void addConfigurator(UIDFrameConfigurator cfgr)
    {
        _configuratorList.add(cfgr);
    }
    
    /**
     * remove configurator from frame.
     * remove a previously added configurator from frame
     * if the configurator is not added nothing happens
     * @param cfgr configurator to be removed
     * @see #addConfigurator
     */
    public void removeConfigurator(UIDFrameConfigurator cfgr)
    {
        _configuratorList.remove(cfgr);
    }
    
    /**
     * add framework event to frame that will be handled when frame is opened.
     * null is ignored.
     * @see #removeStartupEvent
     * @param comp the framework event to be added
     */
    public void addStartupEvent(ComponentBD comp)
    {
        // Null is ignored here and in removeStartupEvent.
        if (comp != null) _startupEvents.add(comp);
    }
    
    /**
     * remove a previously added event.
     * remove a previously added framework event from frame
     * if the event is not added nothing happens
     * @param comp the framework event to be removed
     * @see #addStartupEvent
     */
    public void removeStartupEvent(ComponentBD comp)
    {
        if (comp != null) _startupEvents.remove(comp);
    }
    
    /**
     * change cursor type to busy.
     * @param b if true request is set to "busy" otherwise "busy" request is cancelled.
     */
    public void setBusyCursor(boolean b)
    {
        getEngineIf().setBusyCursor(this, b);
    }

    
}
