/*
 * Keeps one pseudo chassis device record and hangs template records under it: each template gets a
 * service module in the next slot, and each template version gets a virtual context under that
 * module. The static fields cache the chassis, its id and the highest slot used, so
 * createDummyDevice or loadDummyDevice must run first; later calls link modules to the cached
 * chassis and number them from the cached slot. The creating and loading methods are synchronized
 * on the class, so chassis setup and slot numbering do not interleave.
 */
package com.cisco.nm.dcm.rmo.server.template.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;

import java.util.Date;

/**
 * Utility methods for template persistence.
 */
public class TemplateUtil
{
	/**
	 * Chassis that every template service module is attached to as its parent; null until created
	 * or loaded.
	 */
	static Cat6kiosdevice dcmPseudoDevice = null;
	static Long dcmPseudoDevElemId = null;
	/**
	 * Highest slot number handed out so far; createDummyServicemodule pre-increments it, so a
	 * fresh counter of 0 gives slot 1 first.
	 */
	static int dcmPseudoSlotnum = 0;

	public static synchronized Long createDummyDevice()
	{
        // Once an id is cached, repeated calls return it without saving another chassis.
        if (dcmPseudoDevElemId != null) return dcmPseudoDevElemId;
        try
        {
            dcmPseudoDevice = new Cat6kiosdevice();
            dcmPseudoDevice.setDescription("DCM Pseudo Device.");
            dcmPseudoDevice.setDevicetype("DCM");
            dcmPseudoDevice.setTimestampCreated(new Date());
            PojoUtil.saveNewPojo(dcmPseudoDevice);
            dcmPseudoDevElemId = dcmPseudoDevice.getId();
        }
        catch (DataAccessException ex)
        {
            // Only the device is cleared; the id was never set, so a later call tries again.
            dcmPseudoDevice = null;
            ex.printStackTrace();
            throw new RuntimeException("Failed to create Pseudo chassis for templates.", ex);
        }
       
        return dcmPseudoDevElemId;
	}

	public static synchronized void loadDummyDevice(Long elemId)
	{
        // A no-op once a chassis is cached, even if elemId names a different one.
        if (dcmPseudoDevElemId != null) return;
        try 
        {
            dcmPseudoDevice = (Cat6kiosdevice) PojoUtil.loadPojo(Cat6kiosdevice.class, elemId);
            dcmPseudoDevElemId = elemId;
            try {
	            // For modules in slots 1, 2 and 5 this yields 5, so the next template module gets
	            // slot 6.
	            dcmPseudoSlotnum = (Integer) PojoUtil.getUniqueObject(
	                    "select max(sm.Slotnum) from Servicemodule as sm " +
	                    "where sm.Parentdevid = ?",
	                    new Object[] { elemId });
            } catch ( NullPointerException ex) {	
                // no service modules yet: max() is null, keep the current slot number
            };
            System.out.println("Maximum slotnum: "+ dcmPseudoSlotnum);
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
            throw new RuntimeException("Failed to load Pseudo chassis for templates.", ex);
        }
	}

	public static synchronized Long createDummyServicemodule(String name, Long rmoKey, String devicePlatform)
	{
        Long elemId = null;
        try 
        {
            Servicemodule dummySm = new Servicemodule();
            dummySm.setDescription("Template " + name);
            dummySm.setDevicetype("DCM Template");
            dummySm.setOstype(devicePlatform); // IOS/CatOS , not from template
            // The counter moves forward before the save, so a failed save still uses up the slot
            // number.
            dummySm.setSlotnum(++dcmPseudoSlotnum); 
            // The serial number carries the key string that createVcTemplateVersion searches by.
            dummySm.setSerialnum(rmoKey.toString()); 
            dummySm.setTimestampCreated(new Date());
            dummySm.setParentdevid(dcmPseudoDevice);
            PojoUtil.saveNewPojo(dummySm);
            elemId = dummySm.getId();
        }
        catch (DataAccessException ex) 
        {
            // On a save failure the error is only printed and null is returned.
            ex.printStackTrace();
        }
       
        return elemId;
	}

	public static void removeDummyServicemodule(Long smDbKey)
	{
        try
        {
            PojoUtil.deletePojo(Servicemodule.class, smDbKey);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
	}

	public static synchronized Long createVcTemplateVersion(String version, Long rmoTemplateKey, Long rmoKey)
	{
        Long elemId = null;
        try 
        {
        	// Find DummyServicemodule
            Servicemodule dummySm =  (Servicemodule) PojoUtil.getUniqueObject(
                        "from Servicemodule as sm where sm.Serialnum = ?",
                        new Object[] { rmoTemplateKey.toString() });
            Virtualcontext vc = new Virtualcontext();
            vc.setVcname(version);
            vc.setDescription(dummySm.getDescription() + "/" + version);
            vc.setBladeid(dummySm); 
            vc.setDevicetype("VC Template");
            vc.setOstype(dummySm.getOstype());
            PojoUtil.saveNewPojo(vc);
            elemId = vc.getId();
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
       
        return elemId;
	}

	public static void main(String[] args)
	{
		try {
			DbManager.init("hibernate.cfg.xml", false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
