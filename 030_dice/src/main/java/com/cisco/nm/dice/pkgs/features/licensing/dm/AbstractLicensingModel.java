package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.dice.DiceException;

/**
	A container class for storing a list of licenses installed on the device.
 */

public class AbstractLicensingModel extends AbstractModelController
{

public 	transient  AbstractLicensingModel _backup;
public LicenseCollection _licenseCollection = new LicenseCollection();

 /**
	*Add license.
	*
	* @throws DiceException If license already exists, or an update license is added for a feature that already has a license.
	*/
public void addLicense(License lic) throws DiceException
{
	// The duplicate check looks up the file name, but the put below stores under the target name,
	// so the two keys can differ.
	if (_licenseCollection.get(lic.getLicenseFileName()) != null)
	{
		throw new DiceException("license already exist.");
	}
	else{
		//check for same licensetype already exist
		LicenseCollectionValuesIterator iterator = _licenseCollection.valuesIterator();
		while(iterator.hasNext()){
			License license = iterator.next();
			// Only a name containing "UP" is rejected when a license of the same type is already
			// present.
			if(license.getLicenseType().equals(lic.getLicenseType()) && lic.getLicenseFileName().indexOf("UP") != -1)
				throw new DiceException("license already exist for the same feature");
		}
			_licenseCollection.put(lic.getLicenseTargetName(), lic);
	}
}
/**
	*Update license.
	*
	* @throws DiceException If the expired evaluation license is being updated with non permanent licenses.
	*/

public void updateLicense(License lic,License backup) throws DiceException
{
	// Allowed when the backup never expires or the new file is not an "UP" update.
	if ( backup.getExpirationDate().equalsIgnoreCase("permanent") || lic.getLicenseFileName().indexOf("UP") <=-1)
	{
		// The backup records the update name before the new license is stored under its file name.
		backup.addLicenseUpdate(lic._licenseFileName);
		_licenseCollection.put(lic.getLicenseFileName(), lic);
	}
	else
		throw new DiceException("update can be done to update expirable demo license with permanent license");
}
/**
	*Delete license .
	*
	* @throws DiceException If the upper layer license exists.
	*/
public void deleteLicense(String name) throws DiceException
{
	License lic = _licenseCollection.get(name);
	// A license that still lists updates cannot be deleted. A name that is not in the collection
	// makes lic null here.
	if (lic.licenseUpdate.size() == 0 )
	{
		_licenseCollection.remove(name);
	}
	else
		throw new DiceException("higher version of license is available");
}

/**
	*Returns the file name of the license that lists the given update, or null.
*/
public String getParentLicense(String name)
{
	LicenseCollectionKeysIterator keys = _licenseCollection.keysIterator();
	while (keys.hasNext())
	{
		String key = keys.next();
		License lic = _licenseCollection.get(key);
		// Licenses with no updates are skipped before the name lookup.
		if (lic.licenseUpdate.size() != 0)
		{
			if ( lic.isUpdateAvailable(name))
				return lic._licenseFileName ;
		}
	}
	return null;
}

public String[] getAllInstalledLicense()
{
	String[] temp = null;
	int count = 0;
	// An empty collection gives null, not an empty array.
	if(_licenseCollection.size() == 0)
		return null;
	else 
	{
		temp = new String[_licenseCollection.size()];
		LicenseCollectionValuesIterator iterator = _licenseCollection.valuesIterator();
		while(iterator.hasNext()){
			License lic = iterator.next();
			// Target names come out in the map's iteration order.
			temp[count++] = lic.getLicenseTargetName();
		}
	}
	return temp;
}

public void clear(){
	_licenseCollection.clear();
}
}
