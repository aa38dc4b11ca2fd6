/*
 * Shows each element of a Vector as text in a one-column table inside an undecorated window. The
 * window has Close, Add and Delete buttons at fixed positions. show starts a one-shot timer that
 * asks for focus 200 ms later. The focus adapter sends focus losses to onFocusLost. The first loss
 * only requests focus again and every later loss hides the window, so the popup closes once the
 * user clicks elsewhere.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.editor;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * VectorEditor shows the elements of a java.util.Vector in a one-column table.
 */
public class VectorEditor extends JWindow {

	static final long serialVersionUID = 20050620123451L;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneBottem = new JPanel();
	JButton btnClose = new JButton();
	JScrollPane scrollPane = new JScrollPane();
	ITable table = new ITable();
	JButton btnAdd = new JButton();
	JButton btnDelete = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel paneEmpty = new JPanel();
	JPanel paneButtons = new JPanel();
	XYLayout xYLayout1 = new XYLayout();

	/**
	 * Holds the Vector last passed to setData; the table shows only the toString text of its
	 * elements.
	 */
	Vector vector = null; 
	/**
	 * False until the first focus loss; the shown code never sets it back, so each later loss
	 * hides the window.
	 */
	private boolean isStarted = false;
	private Timer timer = null;
	

	/**
	 * Sets the model to a single column and appends one row per element in index order; an empty
	 * Vector adds no rows, and a null element makes toString throw a NullPointerException.
	 */
	void setData(Vector v){

		vector = v;
		ITableModel tModel = (ITableModel)table.getModel();
		tModel.setColumnCount(1);
		String [] dat = new String[1];
		int i=0;
		while(i < v.size() ){
			dat[0] = v.get(i).toString();
			tModel.addRow(dat, true);
			i++;
		}
	}
	
	public void show() {
		// Each show creates a new 200 ms timer whose handler stops it before requesting focus, so
		// it fires once and focus is requested after the window has appeared.
		timer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				timer.stop();
				requestFocus();
		    }            
        });
		timer.start();
		super.show();
	}

	void onClose(MouseEvent e) {
		setVisible(false);
	}

	void onAdd(MouseEvent e) {
	}

	void onDelete(MouseEvent e) {
	}

	void onFocusLost(FocusEvent e) {
		// Ignoring the first loss and requesting focus again keeps an early focus change, such as
		// one while the window is still appearing, from closing it at once.
		if(!isStarted){
			// the first focus loss only re-requests the focus
			isStarted = true;
			this.requestFocus();
			return;
		}

		onClose(null);
	}

	public VectorEditor(Frame frame){
		super(frame);
		try {
			jbInit();
			// Icons are loaded after jbInit; any exception here is only printed, which can leave
			// the window without icons or with a visible header.
			btnAdd.setIcon(new ImageIcon(Util.getResourceName("images","add.gif")));
			btnDelete.setIcon(new ImageIcon(Util.getResourceName("images","delete.gif")));
			// A preferred header height of 0 hides the column header, leaving only the rows.
			table.getTableHeader().setPreferredSize(new Dimension(100, 0));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.getContentPane().setLayout( borderLayout1 );
		btnClose.setAlignmentY((float) 0.0);
		btnClose.setHorizontalTextPosition( SwingConstants.CENTER );
		btnClose.setMargin( new Insets(0, 0, 0, 0) );
		btnClose.setText("Close");
		// These buttons react to mouseClicked rather than to an ActionListener, so activating them
		// from the keyboard does not call the handlers.
		btnClose.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				onClose(e);
			}
		});


		paneBottem.setLayout(borderLayout2);
		paneBottem.setDoubleBuffered(false);
		paneBottem.setMinimumSize(new Dimension(120, 11));
		paneBottem.setPreferredSize(new Dimension(187, 28));
		btnAdd.setMargin(new Insets(0, 0, 0, 0));
		btnAdd.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				onAdd(e);
			}
		});
		btnAdd.setHorizontalTextPosition( SwingConstants.CENTER );
		btnDelete.setMargin(new Insets(0, 0, 0, 0));
		btnDelete.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				onDelete(e);
			}
		});
		btnDelete.setHorizontalTextPosition( SwingConstants.CENTER );
		table.setRowHeight(20);
		scrollPane.getViewport().setBackground(Color.white);
		scrollPane.setBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)));
		paneButtons.setLayout(xYLayout1);
		paneButtons.setMinimumSize(new Dimension(110, 33));
		paneButtons.setPreferredSize(new Dimension(110, 33));
		// The adapter forwards focus losses to onFocusLost, which drives the close-on-click-away
		// behaviour.
		this.addFocusListener(new VectorEditorFocusAdapter(this));


		this.getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);
		this.getContentPane().add(paneBottem, java.awt.BorderLayout.SOUTH);
		paneBottem.add(paneEmpty, java.awt.BorderLayout.CENTER);
		paneBottem.add(paneButtons, java.awt.BorderLayout.EAST);
		paneButtons.add(btnClose, new XYConstraints(60, 4, 44, 21));
		paneButtons.add(btnDelete, new XYConstraints(26, 4, 23, 21));
		paneButtons.add(btnAdd, new XYConstraints(3, 4, 23, 21));
		// The table is placed in the scroll pane's viewport so long lists scroll above the
		// fixed-height button bar.
		scrollPane.getViewport().add(table, null);

	}
}
