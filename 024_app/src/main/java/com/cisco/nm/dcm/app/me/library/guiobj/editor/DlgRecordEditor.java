/*
 * A modal dialog that wraps a RecordEditor to edit one selected row of a ColumnAttr. initialize
 * hands over the adapter, marks the editor as a popup, loads the row and sizes the dialog from the
 * editor's real size plus the button bar. show starts a one-shot timer that adjusts the buttons
 * once the dialog is visible. onOK saves a changed record only if it validates, then copies the
 * editor's change flag into hasDataChange.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.apd.ColumnAttr;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.control.Bar;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.DataAdapter;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

public class DlgRecordEditor extends DialogBase {
    static final long serialVersionUID = 20050620123451L;
	
    /**
     * Callers read this after the dialog closes; only onOK sets it.
     */
    public boolean hasDataChange = false;
    /**
     * A new timer is created on each show, and it stops itself on its first tick.
     */
    protected Timer timer = null; 

    public RecordEditor getRecordEditor() {
	return recEditor;
    }
	
    /**
     * Returns false when recEditor cannot load the row; in that case the dialog size is left
     * unchanged.
     */
    public boolean initialize(DataAdapter dataAdpt, ColumnAttr dataSrc, int selRow) {
	recEditor.setDA(dataAdpt);
	recEditor.isForPopup = true;
	if (recEditor.initialize(dataSrc, selRow)) {

	    // The cast relies on the EmptyBorder set in jbInit; any other border type would throw
	    // here.
	    EmptyBorder eb = (EmptyBorder)recEditor.getBorder();
	    Dimension size = recEditor.getRealSize();
	    size.width += eb.getBorderInsets().left+eb.getBorderInsets().right;
	    // Example: a real size of 300x200 gives width 300+16+10 = 326 and height 200+2+4+39+30 =
	    // 275.
	    size.height += eb.getBorderInsets().top+eb.getBorderInsets().bottom+paneBottom.getPreferredSize().getHeight()+30;
	    setSize(size);
	    return true;
	} else
	    return false;
    }
	
    /**
     * The dialog is modal, so super.show blocks. The timer fires about 100 ms later on the event
     * thread while the dialog is open.
     */
    public void show() {
	// once shown, hide OK for read-only data or focus it otherwise
	timer = new Timer(100, new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Stopping first makes the action run once; a Swing Timer otherwise repeats.
		timer.stop();
		if (recEditor.dataSrc.nd.getIsReadOnly()) {
		    paneBottomRight.remove(btnOK);
		    btnCancel.setText("Close");
		    paneBottomRight.repaint();
		} else
		    btnOK.grabFocus();
	    }
	});
	timer.start();
	super.show();
    }
	
    void onOK() {
	// An unchanged record closes without saving. A changed record must pass validation and save,
	// or the dialog stays open.
	if (recEditor.isCurrentRecordChanged() && (!recEditor.validateRecord() || !recEditor.saveData()))
	    return;
	// Copies the editor's overall flag, so changes saved earlier are reported even when nothing
	// was saved on this click.
	hasDataChange = recEditor.hasDataChange();
	setVisible(false);
    }
	
    @SuppressWarnings("CallToThreadDumpStack")
    public 
    DlgRecordEditor() {
	super(Util.getMainWindow());
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private void jbInit() throws Exception {
	getContentPane().setLayout(borderLayout1);
	recEditor.setBorder(BorderFactory.createEmptyBorder(2, 16, 4, 10));
	setResizable(false);
	setModal(true);
	paneBottomRight.setLayout(xYLayout3);
	paneBottomRight.setMinimumSize(new Dimension(150, 27));
	paneBottomRight.setPreferredSize(new Dimension(166, 27));
	btnOK.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		onOK();
	    }
	});
	btnOK.setText("OK");
	btnOK.setSelected(true);
	btnOK.setMnemonic('O');
	bar.setMargin(15);
	bar.setPreferredSize(new Dimension(111, 3));
	bar.setMinimumSize(new Dimension(111, 2));
	paneBottom.setMaximumSize(new Dimension(455, 40));
	paneBottom.setMinimumSize(new Dimension(455, 32));
	paneBottom.setPreferredSize(new Dimension(455, 39));
	paneBottom.setLayout(borderLayout2);
	btnCancel.setMargin(new Insets(0, 0, 0, 0));
	btnCancel.setText("Cancel");
	btnCancel.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		onCancel();
	    }
	});
	getContentPane().add(recEditor, BorderLayout.CENTER);
	getContentPane().add(paneBottom, BorderLayout.SOUTH);
	paneBottom.add(paneBottomRight, BorderLayout.EAST);
	paneBottomRight.add(btnOK,       new XYConstraints(4, 5, 71, 24));
	paneBottomRight.add(btnCancel,       new XYConstraints(77, 5, 71, 24));
	paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
	paneBottom.add(bar,  BorderLayout.NORTH);
	// Enter triggers Cancel by default; the show timer moves focus to OK for editable data.
	getRootPane().setDefaultButton(btnCancel);
	
    }

    BorderLayout borderLayout1 = new BorderLayout();
    RecordEditor recEditor = new RecordEditor();
    JPanel paneBottomLeft = new JPanel();
    JPanel paneBottomRight = new JPanel();
    JButton btnOK = new JButton();
    Bar bar = new Bar();
    JPanel paneBottom = new JPanel();
    JButton btnCancel = new JButton();
    XYLayout xYLayout3 = new XYLayout();
    BorderLayout borderLayout2 = new BorderLayout();

}
