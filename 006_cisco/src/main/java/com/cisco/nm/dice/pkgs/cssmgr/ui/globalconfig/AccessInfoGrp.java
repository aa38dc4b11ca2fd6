/*
 * Shows which access methods the appliance allows and lets them be edited. One instance shows each
 * setting as a labelled tick or no-tick image with an Edit button. Edit opens AccessInfoDlg, which
 * makes a second instance and uses only its checkbox panel. On OK the second instance copies the
 * checkboxes into its Restrict and sends it to the RestrictController. When the dialog's open()
 * returns, the first instance reloads the settings from the controller and swaps the images. Both
 * modes fill the same fields, so which mode an instance was built in decides which methods it may
 * call.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Restrict;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.RestrictController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.net.URL;

/**
 * UI to display the access details on the global settings screen
 * 
 */
public class AccessInfoGrp extends GroupBD
{
	/**
	 * Images
	 */
	public static final String[] imageNames = new String[]{"images/tick.gif",
		"images/notick.gif"};
	/**
	 * Editable checkboxes, created only by the non-null branch of constructAccessInfo.
	 */
	private BooleanFieldBD _console;
	private BooleanFieldBD _ftp;
	private BooleanFieldBD _secureXml;
	private BooleanFieldBD _ssh;
	private BooleanFieldBD _telnet;
	private BooleanFieldBD _userdb;
	private BooleanFieldBD _webmgt;
	private BooleanFieldBD _xml;
	private BooleanFieldBD _snmp;
	/**
	 * Read-only image labels, created only by the null branch; updateInfo needs them.
	 */
	private LabelBD _consoleImg;
	private LabelBD _ftpImg;
	private LabelBD _secureXmlImg;
	private LabelBD _sshImg;
	private LabelBD _telnetImg;
	private LabelBD _userdbImg;
	private LabelBD _webmgtImg;
	private LabelBD _xmlImg;
	private LabelBD _snmpImg;
	private StdButtonBD _edit;
	private ButtonGroupBD _buttons;
	/**
	 * Holds the panel from the latest constructAccessInfo call; updateInfo refreshes it.
	 */
	private GroupBD _group;	
	/**
	 * Loaded from the controller in the constructor; updateAccessInfo writes into it, so unchanged
	 * settings keep their loaded values.
	 */
	private Restrict _rest;
	private RestrictController _restrictCtrl;

	
	/**
	 * Public Constructor
	 * @param restrictCtrl Controller for the access restrictions
	 */
	public AccessInfoGrp(final RestrictController restrictCtrl)
	{
		_restrictCtrl = restrictCtrl;
		_rest = new Restrict(_restrictCtrl.getAccessInfo());
		setHelpTag("global_settings_main");
		constructUI();
	}

	private void constructUI()
	{
		final GroupBD grp = new GroupBD();
		// Passing null picks the read-only image layout built from _rest.
		grp.add(constructAccessInfo(null),GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
		grp.add(constructButtons(),GBCHelper.getGBC(0,1,1.0,1.0,FillType.HORIZONTAL));
		grp.setLabel("Access");
		add(grp,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0,4,0,0));
	}
	
	/**
	 * Maps a flag to an image resource: true gives imageNames[0] (tick.gif), false gives
	 * imageNames[1] (notick.gif).
	 */
	private URL getImage(final boolean value)
	{
		if (value)
			return(Descr.getInstance().getResource(imageNames[0]));
		else
			return(Descr.getInstance().getResource(imageNames[1]));
	}
	
	/**
	 * Returns a fresh panel each call and replaces _group. Null builds image labels from _rest. A
	 * non-null Restrict builds checkboxes from that Restrict. Both modes use the same grid:
	 * columns 0 and 2, rows 0 and 2 to 5, with row 1 left empty.
	 */
	public GroupBD constructAccessInfo(Restrict _restrict)
	{
		_group = new GroupBD();		
	if(_restrict == null)
	{
		// Reassigning the parameter lets the image code below read the controller-loaded values
		// through one name.
		_restrict = _rest;
			_consoleImg = new LabelBD();
			_consoleImg._image = getImage(_restrict.isConsole());
			_consoleImg.setText("Console Access");

			_ftpImg = new LabelBD();
			_ftpImg._image = getImage(_restrict.isFtp());
			_ftpImg.setText("FTP Access");

			_secureXmlImg = new LabelBD();
			_secureXmlImg._image = getImage(_restrict.isSecurexml());
			_secureXmlImg.setText("Secure XML Access");

			_sshImg = new LabelBD();
			_sshImg._image = getImage(_restrict.isSsh());
			_sshImg.setText("SSH Access");

			_telnetImg = new LabelBD();
			_telnetImg._image = getImage(_restrict.isTelnet());
			_telnetImg.setText("Telnet Access");

			_userdbImg = new LabelBD();
			_userdbImg._image = getImage(_restrict.isUserDatabase());
			_userdbImg.setText("User Database Access");

			_xmlImg = new LabelBD();
			_xmlImg._image = getImage(_restrict.isXml());
			_xmlImg.setText("XML Access");

			_webmgtImg = new LabelBD();
			_webmgtImg._image = getImage(_restrict.isWebMgt());
			_webmgtImg.setText("Web Management Access");

			_snmpImg = new LabelBD();
			_snmpImg._image = getImage(_restrict.isSnmp());
			_snmpImg.setText("SNMP Access");

			_group.add(_consoleImg,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_telnetImg,GBCHelper.getGBC(2,0,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_ftpImg,GBCHelper.getGBC(0,2,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_sshImg,GBCHelper.getGBC(2,2,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_secureXmlImg,GBCHelper.getGBC(0,3,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_xmlImg,GBCHelper.getGBC(2,3,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_webmgtImg,GBCHelper.getGBC(0,4,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_snmpImg,GBCHelper.getGBC(2,4,1.0,0.0,FillType.HORIZONTAL));			
			_group.add(_userdbImg,GBCHelper.getGBC(0,5,1.0,0.0,FillType.HORIZONTAL));
		}
		else
		{
			_console = new BooleanFieldBD();
			_console._alias = "Console Access";
			_console.setVal(_restrict.isConsole());

			_ftp = new BooleanFieldBD();
			_ftp._alias = "FTP Access";
			_ftp.setVal(_restrict.isFtp());

			_secureXml = new BooleanFieldBD();
			_secureXml._alias = "Secure XML Access";
			_secureXml.setVal(_restrict.isSecurexml());

			_ssh = new BooleanFieldBD();
			_ssh._alias = "SSH Access";
			_ssh.setVal(_restrict.isSsh());
			// SSH, Telnet and web management are shown but disabled. updateAccessInfo still sends
			// their loaded values back unchanged.
			_ssh.setEnabled(false);

			_telnet = new BooleanFieldBD();
			_telnet._alias = "Telnet Access";
			_telnet.setVal(_restrict.isTelnet());
			_telnet.setEnabled(false);

			_userdb = new BooleanFieldBD();
			_userdb._alias = "User Database Access";
			_userdb.setVal(_restrict.isUserDatabase());

			_webmgt = new BooleanFieldBD();
			_webmgt._alias = "Web Management Access";
			_webmgt.setVal(_restrict.isWebMgt());
			_webmgt.setEnabled(false);
			
			_xml = new BooleanFieldBD();
			_xml._alias = "XML Access";
			_xml.setVal(_restrict.isXml());

			_snmp = new BooleanFieldBD();
			_snmp._alias = "SNMP Access";
			_snmp.setVal(_restrict.isSnmp());

			// Same cells as the image layout, so both modes line up identically.
			_group.add(_console,GBCHelper.getGBC(0,0,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_telnet,GBCHelper.getGBC(2,0,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_ftp,GBCHelper.getGBC(0,2,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_ssh,GBCHelper.getGBC(2,2,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_secureXml,GBCHelper.getGBC(0,3,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_xml,GBCHelper.getGBC(2,3,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_webmgt,GBCHelper.getGBC(0,4,1.0,0.0,FillType.HORIZONTAL));
			_group.add(_snmp,GBCHelper.getGBC(2,4,1.0,0.0,FillType.HORIZONTAL));			
			_group.add(_userdb,GBCHelper.getGBC(0,5,1.0,0.0,FillType.HORIZONTAL));
		}
		return _group;
	}
	
	private ButtonGroupBD constructButtons()
	{
		_buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		
		ButtonBD _btn[]=new ButtonBD[1];
		// The anonymous subclass overrides m$action so that pressing Edit calls editAccess.
		_btn[0]=new StdButtonBD(ButtonType.EDIT)
		{
			public void m$action()throws Exception
			{
				editAccess();
			}
		};
		_buttons.add(_btn);
		return _buttons;
	}
	private void editAccess()
	{
		// Each edit makes a new dialog and reloads the access info from the controller, so it
		// starts from the current saved state.
		final AccessInfoDlg _dlg = new AccessInfoDlg(_restrictCtrl);
		_dlg.open();
		// Reads from the controller rather than the dialog, so the display shows the result of
		// Cancel or of a failed save too.
		updateInfo(_restrictCtrl.getAccessInfo());
	}
	/**
	 * Precondition: the image labels exist, so this works only on an instance built through the
	 * constructor's null path.
	 */
	private void updateInfo(Restrict _restrict)
	{
	    	_consoleImg._image = getImage(_restrict.isConsole());
			_ftpImg._image = getImage(_restrict.isFtp());
			_secureXmlImg._image = getImage(_restrict.isSecurexml());
			_sshImg._image = getImage(_restrict.isSsh());
			_telnetImg._image = getImage(_restrict.isTelnet());
			_userdbImg._image = getImage(_restrict.isUserDatabase());
			_webmgtImg._image = getImage(_restrict.isWebMgt());
			_xmlImg._image = getImage(_restrict.isXml());
			_snmpImg._image = getImage(_restrict.isSnmp());
			// Changing _image alone is not enough; refresh redraws the panel with the new images.
			_group.refresh();
	}

	/**
	 * Precondition: the checkbox fields exist, so constructAccessInfo must first be called with a
	 * non-null Restrict on this instance, as AccessInfoDlg does. A DiceException from the
	 * controller propagates to the caller.
	 */
	public void updateAccessInfo() throws DiceException
	{
		_rest.setConsole(_console.getVal());
		_rest.setFtp(_ftp.getVal());
		_rest.setSnmp(_snmp.getVal());
		_rest.setSsh(_ssh.getVal());
		_rest.setTelnet(_telnet.getVal());
		_rest.setUserDatabase(_userdb.getVal());
		_rest.setWebMgt(_webmgt.getVal());
		// XML and secure XML are passed together in one call instead of two separate setters.
		_rest.setXmlAndSecureXml(_xml.getVal(), _secureXml.getVal());
		_restrictCtrl.setAccessInfo(_rest);
	}
}
