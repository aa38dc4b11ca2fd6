/*
 * Asks, in a modal dialog, for an XML directory plus either a database name or a directory of Pojo
 * classes. initialize connects to the database engine on localhost using credentials from Janitor.
 * If the connection holds, it fills comboDb with the database names and selects the database
 * option; if not, it disables both radio buttons and selects the Pojo option. onOK validates the
 * entries, saves the chosen directories, sets isOK and either dbName or pojoLocation, and then
 * hides the dialog, so the caller reads those fields once the dialog returns. Both directory
 * fields start from the last saved directories, with the hub directory as the default.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.library.guiobj.dlg.DialogBase;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.db.EseDbUtil;
import com.cisco.nm.dcm.cs.framework.db.Janitor;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DlgDbXml extends DialogBase
{
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Keys under which the last Pojo and XML directories are saved between sessions.
	 */
	static final String CUR_POJO_DIR = "CurPojoDir";
	static final String CUR_XML_DIR = "CurXmlDir";
	
	/**
	 * isOK stays false until onOK passes every check. A single run of onOK sets only one of dbName
	 * and pojoLocation, depending on which radio button is selected.
	 */
	boolean isOK = false;
	String dbName = null;
	String pojoLocation = null;
	String xmlLocation = null;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel paneUp = new JPanel();
	JPanel paneBottom = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel lbXml = new JLabel();
	JTextField tfXml = new JTextField();
	JButton btnBrowseXml = new JButton();
	JComboBox comboDb = new JComboBox();
	JButton btnOK = new JButton();
	JButton btnCancel = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel paneBottomLeft = new JPanel();
	JPanel paneBottomRight = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JRadioButton rdDb = new JRadioButton();
	JRadioButton rdPojo = new JRadioButton();
	ButtonGroup rbtnGroup = new ButtonGroup();
	JTextField tfPojo = new JTextField();
	JButton btnBrowsePojo = new JButton();
	
	boolean initialize()
	{
		try
		{
			// Any exception thrown while reading these credentials or listing databases ends in
			// the catch below, which makes initialize return false.
			String user = Janitor.getInstance().getRhUser();
			String pwd = Janitor.getInstance().getRhPwd();
			
			// a failed connection is detected by hasConnection() below
			try { Dqa.connectDbEngine("localhost", user, pwd); }
			catch (Throwable th) { }
			
			if (Dqa.hasConnection())
			{
				Vector<String> vecDbs = EseDbUtil.getAllDatabaseNames(Dqa.dbConn);
				// The names are sorted into natural String order, which is case-sensitive.
				Collections.sort(vecDbs);
				
				// The names "mysql" and "information_schema" are skipped in any letter case.
				for (int v=0; v<vecDbs.size(); v++)
					if ("mysql".equalsIgnoreCase(vecDbs.get(v)) == false
					&& "information_schema".equalsIgnoreCase(vecDbs.get(v)) == false)
						comboDb.addItem(vecDbs.get(v));
				
				rdDb.setSelected(true);
				// setSelected fires no action event, so the enable state that rdDb's listener
				// would apply is applied here directly.
				onRadiobuttonSelect(rdDb.getText());
			}
			else
			{
				rdDb.setEnabled(false);
				rdPojo.setEnabled(false);
				rdPojo.setSelected(true);
			}
			
			tfXml.setText(Logger.getPersist(CUR_XML_DIR, Logger.getHubDir()));
			tfPojo.setText(Logger.getPersist(CUR_POJO_DIR, Logger.getHubDir()));
			return true;
		}
		catch (Throwable th)
		{
			th.printStackTrace();
			return false;
		}
	}
	
	void onRadiobuttonSelect(String who)
	{
		// Only the widgets for the chosen option stay active: passing rdDb's label enables
		// comboDb, makes tfPojo read-only and disables btnBrowsePojo.
		comboDb.setEnabled(who.equals(rdDb.getText()));
		tfPojo.setEditable(who.equals(rdPojo.getText()));
		btnBrowsePojo.setEnabled(who.equals(rdPojo.getText()));
	}
	
	void onBrowseXmlDirectory()
	{
		// The chooser starts at the saved directory, not at the text typed in the field. Whatever
		// the chooser returns replaces the field's text, and nothing is saved until onOK runs.
		String dir = Logger.getPersist(CUR_XML_DIR, Logger.getHubDir()) + File.separator;
		tfXml.setText(VbUtil.getMdi().promptChooseDirectory(dir));
	}
	void onBrowsePojoDirectory()
	{
		String dir = Logger.getPersist(CUR_POJO_DIR, Logger.getHubDir()) + File.separator;
		tfPojo.setText(VbUtil.getMdi().promptChooseDirectory(dir));
	}
	
	void onOK()
	{
		// A null text becomes "", so the checks below never see null.
		xmlLocation = Converter.objectToString(tfXml.getText(), "");
		File xmls = new File(xmlLocation);
		
		// The path must be non-blank and an existing directory; a path that names a plain file is
		// rejected.
		if (xmlLocation.trim().length() < 1 || xmls.isDirectory() == false)
		{
			Util.getGA().showMsg(2, 0, "Wrong XML location", null);
			return;
		}
		
		// The XML directory is saved before the database or Pojo check, so it stays saved even if
		// that check fails.
		Logger.setPersist(CUR_XML_DIR, xmlLocation);
		
		if (rdDb.isSelected())
		{
			// An empty combo, as left after a failed connection, yields "" here and is rejected.
			String name = Converter.objectToString(comboDb.getSelectedItem(), "");
			
			if (name.length() < 1)
			{
				Util.getGA().showMsg(2, 0, "Wrong database name", null);
				return;
			}
			else
				dbName = name;
		}
		else
		{
			String name = Converter.objectToString(tfPojo.getText(), "");
			File pojos = new File(name);
			
			// Unlike the XML check, this check does not trim, so a path made only of spaces fails
			// only because it is not a directory.
			if (name.length() < 1 || pojos.isDirectory() == false)
			{
				Util.getGA().showMsg(2, 0, "Wrong Pojo classes location", null);
				return;
			}
			else
				pojoLocation = name;
			
			// The Pojo directory is saved only when the Pojo option is chosen and its directory is
			// valid.
			Logger.setPersist(CUR_POJO_DIR, pojoLocation);
		}
		
		isOK = true;
		setVisible(false);
	}
	
	/**
	 * Construct the dialog
	 */
	public DlgDbXml() 
	{
		super(Util.getMainWindow());
		try 
		{
			jbInit();
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	
	// Component initialization
	private void jbInit() throws Exception 
	{
		getContentPane().setLayout(borderLayout1);
		paneBottom.setPreferredSize(new Dimension(300, 40));
		paneBottom.setLayout(borderLayout2);
		paneUp.setLayout(xYLayout1);
		
		btnOK.setText("OK");
		btnOK.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onOK();
			}
		});
		
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onCancel();
			}
		});
		
		lbXml.setToolTipText("");
		btnBrowseXml.setMargin(new Insets(1, 1, 1, 1));
		
		setModal(true);
		setResizable(false);
		setTitle("Select IME Database and RMO XML Files");
		paneBottomRight.setLayout(xYLayout2);
		paneBottomRight.setPreferredSize(new Dimension(180, 10));
		
		rdDb.setText("DCM Config Database");
		rdPojo.setText("DCM Pojo Classes");
		btnBrowsePojo.setMargin(new Insets(1, 1, 1, 1));
		btnBrowsePojo.setText("Browse");
		btnBrowsePojo.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onBrowsePojoDirectory();
			}
		});
		
		// Adding both buttons to one group makes them mutually exclusive.
		rbtnGroup.add(rdDb);
		rbtnGroup.add(rdPojo);
		
		rdDb.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onRadiobuttonSelect(rdDb.getText());
			}
		});
		rdPojo.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onRadiobuttonSelect(rdPojo.getText());
			}
		});

		getContentPane().add(paneUp, BorderLayout.CENTER);
		lbXml.setText("XML Files Location");
		tfXml.setText("");
		btnBrowseXml.setText("Browse");
		btnBrowseXml.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				onBrowseXmlDirectory();
			}
		});
		
		getContentPane().add(paneBottom, BorderLayout.SOUTH);
		paneBottom.add(paneBottomRight, BorderLayout.EAST);
		paneBottomRight.add(btnOK, new XYConstraints(14, 9, 65, 21));
		paneBottomRight.add(btnCancel, new XYConstraints(84, 9, 67, 21));
		paneBottom.add(paneBottomLeft, BorderLayout.CENTER);
		
		// Each widget sits at a fixed x, y, width and height in paneUp, with rows for the database
		// choice, the Pojo choice and the XML directory from top to bottom.
		paneUp.add(rdDb, new XYConstraints(20, 18, 155, 18));
		paneUp.add(rdPojo, new XYConstraints(20, 69, 160, 22));
		paneUp.add(comboDb, new XYConstraints(44, 41, 246, 21));
		paneUp.add(lbXml, new XYConstraints(24, 130, 180, 21));
		paneUp.add(btnBrowsePojo, new XYConstraints(299, 94, 67, 24));
		paneUp.add(btnBrowseXml, new XYConstraints(299, 149, 67, 24));
		paneUp.add(tfPojo, new XYConstraints(44, 95, 251, 21));
		paneUp.add(tfXml, new XYConstraints(44, 151, 251, 21));
		
		// The size is fixed, since the dialog is set to be non-resizable.
		this.setSize(400, 250);
	}
}
