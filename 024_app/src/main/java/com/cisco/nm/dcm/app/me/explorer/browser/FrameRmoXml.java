/*
 * Shows an XML editor pane in a browsing frame, with a bar of Map and Unmap buttons in place of
 * the node label. The frame is built over a DbXmlLibrary, and initialize hands it the incoming
 * node data before the pane is set up. The splitter's divider position is saved on cleanup and
 * restored when the main frame is initialized.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.util.Logger;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class FrameRmoXml extends FrameBrowsing {
    static final long serialVersionUID = 20050620123451L;
    private static final String myId = "FrameRmoXml";
    /**
     * Content pane given to the inherited four-argument initialize; it wraps a new PaneXmlEditor.
     */
    SplitterUtil paneR = new SplitterUtil(new PaneXmlEditor());
    
    // Visual Components
    JButton btnMap = new JButton();
    JButton btnUnmap = new JButton();
    XYLayout xYLayout1 = new XYLayout();
    JPanel paneBar = new JPanel();

    @Override
    public boolean initialize(String stickerId, Object objData) {
        // The node data is stored on browserLib before the frame initializes, so it is already set
        // while paneR is built; objData must be a NodeData or the cast throws.
        browserLib.setPreviousData((NodeData)objData);
        return initialize(stickerId, paneR, objData, null);
    }

    @Override
    protected int initializeMainframe(String whom) {
        int index = super.initializeMainframe(whom);
        // Restores the divider from the value that cleanup saved under the same key, falling back
        // to 120 when none has been saved.
        splitter.setDividerLocation(Logger.getPersist(myId + ".DividerLoc", 120));
        return index;
    }

    @Override
    public void cleanup() {
        // The width of paneVlShell is stored as the next divider location; doc is checked for null
        // before its own cleanup runs.
        Logger.setPersist(myId + ".DividerLoc", paneVlShell.getWidth());
        if (doc != null)
            doc.finalCleanup();

        browserLib.cleanup();
    }

    public FrameRmoXml() {
        super(new DbXmlLibrary());
        
        // Any layout failure is printed and the frame is still constructed.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	private void jbInit() throws Exception {
        btnMap.setBorderPainted(false);
        btnMap.setRequestFocusEnabled(false);
        btnMap.setMargin(new Insets(0, 0, 0, 1));
        btnMap.setText("Map");
        btnMap.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                }
            });
        btnUnmap.setBorderPainted(false);
        btnUnmap.setRequestFocusEnabled(false);
        btnUnmap.setMargin(new Insets(0, 0, 0, 1));
        btnUnmap.setText("Unmap");
        btnUnmap.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                }
            });
        paneBar.setLayout(xYLayout1);
        // Both buttons are 64 wide, so Unmap at x 72 begins exactly where Map ends (8 + 64).
        paneBar.add(btnMap, new XYConstraints(8, 3, 64, 18));
        paneBar.add(btnUnmap, new XYConstraints(72, 3, 64, 18));
        // The bar takes the CENTER slot that the node label held in paneLU.
        paneLU.remove(lbNodeText);
        paneLU.add(paneBar, BorderLayout.CENTER);
    }    
}
