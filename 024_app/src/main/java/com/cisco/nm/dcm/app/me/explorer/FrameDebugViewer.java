/*
 * Debug message window that shows one console text area, shared by all instances through a static
 * field. initialize creates the console once, and terminate shuts it down. The constructor
 * restores the window's last size, position and maximized state, which onClosing saves before
 * disposing. Closing the window only notifies the owner frame.
 */
package com.cisco.nm.dcm.app.me.explorer;

import com.cisco.nm.dcm.app.me.library.api.IGuiAdapter;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Diagnostic Message window
 */
public class FrameDebugViewer extends JFrame
{
    static final long serialVersionUID = 20050620123451L;

    static  String    myId  = "FrameDebugViewer";
    MeFrameBase owner = null;
    static  ConsoleText outConsole = null;
	JScrollPane jScrollPane1 = new JScrollPane();

	/**
	 * one-time initializing, idempotent
	 */
	static void initialize()
	{
		// Returns early once a console exists, so later frames reuse it; a failed creation leaves
		// it null, and the next call tries again.
		if ( outConsole != null ) return;
		try {
			outConsole = new ConsoleText();
		} catch ( IOException ex ) {
			IGuiAdapter g = Util.getGA();
			g.showMsg(0, 0, "Cannot create looped stream: " + ex, null );
		}
	}

	/**
	 * terminates the output console
	 */
	static void terminate( ) {
		if ( outConsole != null )
			outConsole.terminate();
	}

	/**
	 * Saves the window size, location and maximized state, then disposes the frame
	 */
    void onClosing() {
        Dimension size = getSize();
        Point       loc = getLocation();
        // Keys combine myId with the GuiProfile key, e.g. "FrameDebugViewer.width", keeping this
        // window's geometry apart from other saved geometry.
        Logger.setPersist(myId + "." + GuiProfile.WIDTH, size.width);
        Logger.setPersist(myId + "." + GuiProfile.HEIGHT, size.height);
        Logger.setPersist(myId + "." + GuiProfile.LOC_X, loc.x);
        Logger.setPersist(myId + "." + GuiProfile.LOC_Y, loc.y);
        Logger.setPersist(myId + "." + GuiProfile.MAXIMIZED, getExtendedState() == MAXIMIZED_BOTH);
        super.dispose();
    }

    void enableConsoleOutput( boolean enable ) {
        // Needs outConsole to exist, that is, initialize must have succeeded.
        outConsole.enableConsoleOutput( enable );
    }

     public FrameDebugViewer( MeFrameBase owner ) {
        this.owner = owner;
        try {
        	initialize();
        	setIconImage(owner.getIconImage());
            jbInit();
            // Defaults of 900 by 220 at (10, 550) apply when nothing was saved.
            int w = Logger.getPersist(myId + "." + GuiProfile.WIDTH, 900);
            int h = Logger.getPersist(myId + "." + GuiProfile.HEIGHT, 220);
            int x = Logger.getPersist(myId + "." + GuiProfile.LOC_X, 10);
            int y = Logger.getPersist(myId + "." + GuiProfile.LOC_Y, 550);
            setSize(w, h);
            setLocation( x, y );
            if (Logger.getPersist(myId + "." + GuiProfile.MAXIMIZED, false))
                setExtendedState(MAXIMIZED_BOTH); 
        }
        catch (Exception e) {
            e.printStackTrace();
        }
     }

	private void jbInit() throws Exception {
		// If the console could not be created, the frame shows an empty scroll pane.
		if ( outConsole != null ) outConsole.setBackground(Color.white);
		getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
		if ( outConsole != null ) jScrollPane1.getViewport().add(outConsole, null);
		setTitle("Debug Message Viewer");
		setName("Debug Message Viewer");
		// The close box does nothing by itself; the listener leaves closing to the owner.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent we) {
		        owner.onCloseDebugViewer();
		    }
		});
	}
}
