package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.licensing.cli.ConfirmHandler;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Vector;

/**
	This class stores a license.
 */
public class License implements Serializable
{

 /**
	Name used to identify license.
 */
 String _licenseFileName = "";

  /**
	Name License to be stored in target.
 */
 String _targetName = "";

 /**
	License type.
 */
 String _licenseType = "";

 /**
	License vendor.
 */
 String _vendor = "";

 /**
	Expiration Date.
 */
 String _expirationDate = "";


 /**
  * Names of update licenses recorded against this one; addLicenseUpdate keeps them free of
  * duplicates.
  */
 Vector licenseUpdate = new Vector();

 public License()
{
}
/**
	Class Constructor.
*/
 public License(String name) throws DiceException
{
	Log.println("name is:"+name);

	// Names must be non-empty, at most 32 characters and free of spaces.
	if ((name == null) || (name.length() == 0))
		throw new DiceException("Invalid license file name.");
	if (name.length() > 32 )
		throw new DiceException("Invalid license file.");
	if( name.indexOf(" ") > -1)
		throw new DiceException ("Invalid license file.");
	_licenseFileName = name;
}

/**
	 * sets the license file name.
	*
	 * @param name  The  name for the  license file.
	*
	* @throws DiceException If a name different than the valid license file is being used.
	*/
public void setLicenseFileName(String name) throws DiceException
{
		if ((name == null) || (name.length() == 0))
		throw new DiceException("Invalid license file name.");
		
		if (name.length() > 32 )
		throw new DiceException("Invalid license file name.");

		if( name.indexOf(" ") > -1)
		throw new DiceException ("Invalid license file name.");

	_licenseFileName = name;
	// The type comes from a substring of the name, checked in order, so "VIRT" wins over "SSL",
	// and "SSL" over "SLB".
	if(_licenseFileName.indexOf("VIRT")>-1)
		_licenseType="Virtual Context";
	else if(_licenseFileName.indexOf("SSL")>-1)
		_licenseType="SSL";
	else if(_licenseFileName.indexOf("SLB")>-1)
		_licenseType="SLB";
	else 
		_licenseType="Unknown";
}

/**
	 *returns the name of the license file.
	*
	 */
public String getLicenseFileName()
	{
	return _licenseFileName;
	}

 /**
	 Sets the license file name that would be used by device. This name would be used by show command.
	*
	 * @param name  The  name for the  license file.
	*
	* @throws DiceException If valid name for license file not passed.
	*/
public void setLicenseTargetName(String name) throws DiceException
{
		if ((name == null) || (name.length() == 0))
		throw new DiceException("Invalid license file name.");
		
		if (name.length() > 32 )
		throw new DiceException("Invalid target name for the license.\nA target name for a license file cannot exceed 32 characters.");

		if( name.indexOf(" ") > -1)
		throw new DiceException ("Invalid target name for the license.\nA target name for a license file cannot have spaces");

	_targetName = name;
}

/**
	 *returns the name for the license file
	*/
public String getLicenseTargetName()
{
	// With no target name set, the default is the file name plus ".lic", for example "ABC" gives
	// "ABC.lic".
	if (_targetName.length() == 0 )
		return _licenseFileName + ".lic";
	return _targetName;
}

/**
	*Sets the License type.
	* @param type The type for the license.
	*/
public void setLicenseType(String type)
{
	_licenseType = type;
}

/**
	*returns the License type
	*/
public String getLicenseType()
{
	return _licenseType;
}

/**
	*Sets the License vendor.
	* @param vendor The vendor for the license.
	*/
public void setLicenseVendor(String vendor)
{
	_vendor = vendor;
}

/**
	*Returns the license vendor.
	*/
public String getLicenseVendor()
{
	return _vendor ;
}

/**
	*Sets the license expiry date
	* @param date The expiry date for the license.
	*/
public void setExpirationDate(String date)
{
	_expirationDate = date;
}
/**
	*Returns the license expiry date.
	*/
public String getExpirationDate()
{
	return  _expirationDate;
}

/**
	*Returns the maximum count for a particular license.
	*/
public Integer getMaxCount()
{
	// Always 0 whatever the license.
	return new Integer(0);

}
/**
	 Indicates whether this license type is an update license.
	*/
public boolean isUpdateLicense()
{
	// Tests the license type, not the file name, for "UP".
	if ( _licenseType.indexOf("UP") > -1) 
		return true;
	return false;
}
/**
	 Adds  an update  license to the list of updates available for a license.
	* @param updateLicenseName  Name for the update available for an existing license.
	*/
public void addLicenseUpdate(String updateLicenseName)
{
	 for(int i=0; i<licenseUpdate.size(); i++)
	 {
		// Names are compared with toString, so an entry already present is not added again.
		if(licenseUpdate.get(i).toString().equals(updateLicenseName))
			return;
	  }
	 licenseUpdate.addElement(updateLicenseName);
}
/**
	 Indicates whether the given name is in the list of update license names.
	*/

public boolean isUpdateAvailable(String name)
{
	 for(int i=0; i<licenseUpdate.size(); i++)
	 {
	   if(licenseUpdate.get(i).toString().equals(name))
				return true;
		}
	 return  false;
}



/**
	Creates the install command for this license.
*/
    public CmdValues generateInstallCommand()
    {
        // build CmdValues
        final CmdValues installCmd = new CmdValues("license");
        installCmd.addValue("install", "install");
	 // The URL is always the file name plus ".lic"; the target is added only when one is set.
	 installCmd.addValue("licenseFileUrl", _licenseFileName + ".lic");
	 if (_targetName.length() != 0)
	 	installCmd.addValue("targetFileName",  _targetName);
	return installCmd;
    }

/**
	Creates a UninstallLicense instance
    */
    public CmdValues generateUninstallCommand()
    {
        // build CmdValues
        final ExtendedCmdValues uninstallCmd = new ExtendedCmdValues("license",new ConfirmHandler());
        uninstallCmd.addValue("uninstall", "uninstall");
	 // Uses the raw target name, even when it is empty.
	 uninstallCmd.addValue("licenseFileName",  _targetName);
        return uninstallCmd;
    }


    public CmdValues generateUpdateCommand(String target)
    {
        // build CmdValues
        final ExtendedCmdValues updateCmd = new ExtendedCmdValues("license",new ConfirmHandler());
        updateCmd.addValue("update", "update");
	 // The source is read from disk0:, for example target "x.lic" gives "disk0:x.lic".
	 updateCmd.addValue("licenseFileUrl", "disk0:" + target);
	 updateCmd.addValue("targetFileName",  _targetName);
        return updateCmd;
    }


public String toString()
{
	StringBuffer sb = new StringBuffer();
	sb.append("\nTarget Name:" + _targetName);
	sb.append("\nLicense File Name:" + _licenseFileName);
	sb.append("\nLicense type:" + _licenseType);
	sb.append("\nVendor:" + _vendor);
	sb.append("\nExpiry date:" + _expirationDate );
	sb.append("\nMax Count:" + getMaxCount());
	return sb.toString();

}

 }
