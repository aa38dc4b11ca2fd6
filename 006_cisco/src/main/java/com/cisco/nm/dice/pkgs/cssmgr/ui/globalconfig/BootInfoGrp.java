/*
 * Presents one boot entry (boot file, boot type, FTP or network argument, configuration path)
 * either as read-only text or as editable combo fields, and turns the edited fields back into a
 * new BootInfo. constructBootInfo must run first, since it creates every widget that
 * updateBootInfo and getBootInfo use. It builds both widget sets but places only one of them. In
 * the editable view the boot type decides which argument combo is enabled, both when the view is
 * built and whenever the type changes.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootInfo;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootTypeField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class BootInfoGrp extends GroupBD
{
	/**
	 * Taken from the BootInfo at construction; used as the group label and as the type of the
	 * BootInfo made by getBootInfo.
	 */
	String type;
	private BootInfo _bootInfo;

	protected ComboFieldBD _bootFile;
	protected BootTypeField _bootType;
	protected ComboFieldBD _ftpRecord;
	protected ComboFieldBD _network;
	protected StringFieldBD _configPath;

	protected StringFieldBD _bootFile_str;
	protected StringFieldBD _bootType_str;
	protected StringFieldBD _ftpRecord_str;
	protected StringFieldBD _network_str;

	LabelBD _example;
	private String[] _ftpRecords;
	private String[] _softIns;
	protected GroupBD _group;

	/**
	 * Leaves _softIns null, so the boot file combo gets no entries, not even "None".
	 */
	public BootInfoGrp(BootInfo bootInfo, String[] ftpRecords)
	{
		_bootInfo = bootInfo;
		_ftpRecords=ftpRecords;
		// bootInfo must be non-null, since it is dereferenced here.
		type = _bootInfo.getBootInfoType();
	}

	public BootInfoGrp(BootInfo bootInfo, String[] ftpRecords,
						String[] softIns)
	{
		_bootInfo = bootInfo;
		_ftpRecords=ftpRecords;
		_softIns=softIns;
		type = _bootInfo.getBootInfoType();
	}

	public GroupBD constructBootInfo(boolean _isEdit)
	{
		_group = new GroupBD();
		_group._label=type;

		_example = new LabelBD();
		_example.setText("(Example: f:/bootdir/)");

		_bootFile = new ComboFieldBD();
		_bootFile._alias = "Boot File";
		_bootFile.setVal(_bootInfo.getBootFile());
		_bootFile.setWidth("XXXXXXXXXXXXXXXXXXX");
		// The choices are "None" followed by each installed image in the given order; an empty
		// array gives just "None".
		if (_softIns != null) {
			_bootFile.add("None");
			for (int i = 0; i < _softIns.length; i++) {
				_bootFile.add(_softIns[i]);
			}
		}

		_bootFile._options.incl(FieldOption.UNEDITABLE);

		_bootType = new BootTypeField()
		{
			// Keeps the argument combos consistent with the chosen type. None and disk reset both
			// combos to "None" and disable them, ftp enables only the FTP combo, and network
			// enables only the network combo. The argument filled in comes from the stored
			// BootInfo, not from the previous selection.
			public void g$onChange() throws Exception
			{
				if((getVal()).equals(BootType.none))
				{
					_ftpRecord.setVal("None");
					_network.setVal("None");
					_ftpRecord.setEnabled(false);
					_network.setEnabled(false);
				}
				else if((getVal()).equals(BootType.disk))
				{
					_ftpRecord.setVal("None");
					_network.setVal("None");
					_ftpRecord.setEnabled(false);
					_network.setEnabled(false);
				}
				else if((getVal()).equals(BootType.ftp))
				{
					_ftpRecord.setEnabled(true);
					_ftpRecord.setVal(_bootInfo.getFTPArgument());
					_network.setVal("None");
					_network.setEnabled(false);
				}
				else if((getVal()).equals(BootType.network))
				{
					_ftpRecord.setVal("None");
					_ftpRecord.setEnabled(false);
					_network.setEnabled(true);
					_network.setVal(_bootInfo.getNetworkArgument());
				}
			}
		};
		_bootType._alias = "Boot Type";
		_bootType.setVal(_bootInfo.getBootType());
		_bootType.setWidth("XXXXXXXXXXXXXXXXXXX");

		_ftpRecord = new ComboFieldBD();
		_ftpRecord._alias = "FTP Record";
		_ftpRecord.setWidth("XXXXXXXXXXXXXXXXXXX");
		if (_ftpRecords != null)
		{
			_ftpRecord.add("None");
			for (int i = 0; i < _ftpRecords.length; i++)
			{
				_ftpRecord.add(_ftpRecords[i]);
			}
		}

		_ftpRecord._options.incl(FieldOption.UNEDITABLE);

	   	_network = new ComboFieldBD();
		_network._alias = "Network";
		_network.setWidth("XXXXXXXXXXXXXX");
		// The network choices come from the same FTP record list as the FTP combo.
		if (_ftpRecords != null)
		{
			_network.add("None");
			for (int i = 0; i < _ftpRecords.length; i++)
			{
				_network.add(_ftpRecords[i]);
			}
		}

		_network._options.incl(FieldOption.UNEDITABLE);

   		_configPath = new StringFieldBD();
		_configPath._alias = "Configuration Path";
		_configPath.setVal(_bootInfo.getConfigPath());

		_bootFile_str = new StringFieldBD();
		_bootFile_str._alias="Boot File";
		_bootFile_str.setWidth("XXXXXXXXXXXXXXXXXXX");
		_bootFile_str._options.incl(FieldOption.READONLY);

		_bootType_str = new StringFieldBD();
		_bootType_str._alias = "Boot Type";
		_bootType_str.setWidth("XXXXXXXXXXXXXXXXXXX");
		_bootType_str._options.incl(FieldOption.READONLY);

		_ftpRecord_str = Util.createROStringField("FTP Record");
		_network_str = Util.createROStringField("Network");

		// In the read-only view the values come from updateBootInfo, and only this branch makes
		// the configuration path read-only.
		if (!_isEdit)
		{
			updateBootInfo(_bootInfo);

            _group.add(_bootFile_str, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
            _group.add(_bootType_str, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
            _group.add(_ftpRecord_str, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));
			_group.add(_network_str, GBCHelper.getGBC(2, 2, 1.0, 0.0, FillType.HORIZONTAL));
            _group.add(_configPath, GBCHelper.getGBC(0, 3, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
			_configPath._options.incl(FieldOption.READONLY);
		}
		else
		{
            _group.add(_bootFile, GBCHelper.getGBC(0, 0, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));
           	_group.add(_bootType, GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL));
           	_group.add(_ftpRecord, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));
			_group.add(_network, GBCHelper.getGBC(2, 2, 1.0, 0.0, FillType.HORIZONTAL));

            _group.add(_configPath, GBCHelper.getGBC(0, 3, 1, 1, 1.0, 0.0, FillType.HORIZONTAL));

            _group.add(_example, GBCHelper.getGBC(2, 3, 2, 1, 1.0, 1.0, FillType.HORIZONTAL));

			// Sets the starting state by the same rules as g$onChange, but the first branch tests
			// BootInfo.DEFAULT_BOOT_TYPE. For example, a stored ftp entry enables the FTP combo
			// preset to its argument and shows network as a disabled "None".
			if (_bootInfo.getBootType().equals(BootInfo.DEFAULT_BOOT_TYPE))
			{
				_ftpRecord.setVal("None");
				_network.setVal("None");
				_ftpRecord.setEnabled(false);
				_network.setEnabled(false);
			}
			else if (_bootInfo.getBootType().equals(BootType.disk))
			{
				_ftpRecord.setVal("None");
				_network.setVal("None");
				_ftpRecord.setEnabled(false);
				_network.setEnabled(false);
			}
			else if (_bootInfo.getBootType().equals(BootType.ftp))
			{
				_ftpRecord.setEnabled(true);
				_ftpRecord.setVal(_bootInfo.getFTPArgument());
				_network.setVal("None");
				_network.setEnabled(false);
			}
			else if (_bootInfo.getBootType().equals(BootType.network))
			{
	           	_ftpRecord.setVal("None");
				_ftpRecord.setEnabled(false);
	           	_network.setEnabled(true);
				_network.setVal(_bootInfo.getNetworkArgument());
			}

		}

		return _group;
	}

	public BootInfo getBootInfo() throws DiceException
	{

		// The local variable shadows the field, so the stored BootInfo stays unchanged and the
		// result is a new object of the same type.
		BootInfo _bootInfo = new BootInfo(this.type);

		_bootInfo.setBootFile(_bootFile.getStringVal());

		// Disk, ftp and network each map to a command string, and only ftp and network carry an
		// argument. Any other type sets no boot type and leaves the new object's own value.
		BootType boottype = _bootType.getVal();
		if (boottype.equals(BootType.disk))
		{
			_bootInfo.setBootType("boot-via-disk");
		}
		else if (boottype.equals(BootType.ftp))
		{
			_bootInfo.setBootType("boot-via-ftp");
			_bootInfo.setBootTypeArgument(_ftpRecord.getStringVal());
		}
		else if (boottype.equals(BootType.network))
		{
			_bootInfo.setBootType("boot-via-network");
			_bootInfo.setBootTypeArgument(_network.getStringVal());
		}

 		_bootInfo.setConfigPath(_configPath.getStringVal());

		return _bootInfo;
	}

	/**
	 * Writes only into the read-only fields and does not replace the stored BootInfo. For example,
	 * a network entry with argument n shows n as network and "None" as FTP; other types show
	 * "None" in both.
	 */
	public void updateBootInfo(BootInfo bootInfo)
	{
		_bootFile_str.setVal(bootInfo.getBootFile());
		_bootType_str.setVal(bootInfo.getBootType().getDescr());

		if (bootInfo.getBootType().equals(BootType.ftp))
		{
			_ftpRecord_str.setVal(bootInfo.getBootTypeArgument());
			_network_str.setVal("None");
		}
		else if(bootInfo.getBootType().equals(BootType.network))
		{
			_network_str.setVal(bootInfo.getBootTypeArgument());
			_ftpRecord_str.setVal("None");
		}
		else
		{
			_network_str.setVal("None");
			_ftpRecord_str.setVal("None");
		}

		// _configPath is the same field in both views, so in the editable view this also
		// overwrites the path shown there.
		_configPath.setVal(bootInfo.getConfigPath());
	}

}
