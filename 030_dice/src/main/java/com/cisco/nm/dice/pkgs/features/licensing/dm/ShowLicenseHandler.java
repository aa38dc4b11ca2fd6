/*
 * Parses an XML show-license response into the model's license collection. accept reads the first
 * licenses element. For each license child, it builds a License from the license_filename text and
 * passes it, with the license_detail text, to translate. It then sets the target name to that same
 * file name and stores the license keyed by file name. translate takes the type, vendor and expiry
 * from INCREMENT lines. For update licenses, it also scans the licenses already stored. Any
 * exception is logged and stops processing of the remaining entries.
 */
package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.Log;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
	Processes the Response of the ShowLicense command.
*/
public class ShowLicenseHandler 
implements CliResponseHandlerIf
{
	AbstractLicensingModel _abstractLicenseModel;
	
	public ShowLicenseHandler(AbstractLicensingModel abstractModel){
		_abstractLicenseModel = abstractModel ;
	}
	public void accept(InputStream in) throws Exception
	{
		Log.println("In accept of showlicensehandler");
		try{
			Document doc = XmlHelper .getDOM(in);
			NodeList licensesList = doc.getElementsByTagName("licenses");
			Log.println("In showlicensehandler licenseList size is:"+licensesList.getLength());
			Element licensesListElement = (Element) licensesList.item(0);
			// With no licenses element, nothing is added to the collection.
			if(licensesListElement == null )
				Log.println("licensesListElement is null");
			if(licensesListElement != null){
				NodeList licenseList = licensesListElement.getElementsByTagName("license");
				
				for(int k=0; k<licenseList.getLength(); k++){
					Element licenseListElement = (Element) licenseList.item(k);
					NodeList licenseFileNameList = licenseListElement.getElementsByTagName("license_filename");
					Node licenseFileNameNode = ((Element)licenseFileNameList.item(0)).getFirstChild();
					// The constructor rejects a name that is empty, longer than 32 characters or
					// contains a space. That exception leaves the loop, and later entries are
					// skipped.
					License license = new License (licenseFileNameNode.getNodeValue().toString());
					String tgtName = licenseFileNameNode.getNodeValue().toString();
					NodeList licenseDetailsList = licenseListElement.getElementsByTagName("license_detail");
					Node licenseDetailsNode = ((Element)licenseDetailsList.item(0)).getFirstChild();
					License lic = translate(license,licenseDetailsNode.getNodeValue().toString());
					lic._targetName = tgtName;
					// put replaces any earlier entry with the same file name.
					_abstractLicenseModel._licenseCollection.put(lic.getLicenseFileName(), lic);

				}

			}

		}catch (Exception e){
			Log.println("In showlicensehandler, caught exception:"+e);
			e.printStackTrace();
		}
	}

	private License translate(License license, String value) throws DiceException
	{
		License lic = license;
		String[] buffer = value.split("\n");
		for(int i=0; i<buffer.length; i++){
			if(buffer[i].startsWith("INCREMENT")){
				// Split on single spaces: "INCREMENT SSL vendorX 1.0 permanent" gives type SSL,
				// vendor vendorX and expiry permanent, and token 3 is ignored. A later INCREMENT
				// line overwrites an earlier one. Fewer than five tokens throws, and accept
				// catches it.
				String[] INR_buffer = buffer[i].split(" ");
				lic._licenseType = INR_buffer[1];
				lic._vendor = INR_buffer[2];
				lic._expirationDate = INR_buffer[4];
			}
		}
		// isUpdateLicense is true when the type text just parsed contains "UP".
		if ( lic.isUpdateLicense() )
		{
			LicenseCollectionKeysIterator keys = _abstractLicenseModel._licenseCollection.keysIterator();
			while (keys.hasNext())
			{
				String key = keys.next();
				License lic1 = _abstractLicenseModel._licenseCollection.get(key);
				if (  (lic1._licenseType.equals(lic._licenseType) )&& (!lic1.isUpdateLicense()))
				{
					lic.addLicenseUpdate(lic._licenseFileName);
				}
			}
		}
		return lic;
	}
}
