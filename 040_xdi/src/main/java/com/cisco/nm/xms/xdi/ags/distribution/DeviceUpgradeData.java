package com.cisco.nm.xms.xdi.ags.distribution;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The class describes all the information needed by the DBI pertaining to the
 * physical device. This information includes the distribution details consisting
 * of device,its modules,its modules' submodules & other softwares.
 * 
 * 
 */
public class DeviceUpgradeData{

    /** The host name of the device */
    public String hostName;
    
    /** The Device ID string for this device */
    public String deviceIDStr;

    /** The host name of the device's parent device*/
    public String parentHost;
    
    /** is used to indicate ISR type of device is selected to remotely stage */
    public boolean isRemoteStageDevice;
    
    /** Used to the say Remote Staging is success or not. */
    public boolean remoteStagingStatus;
    
    /** The name of the repository which this device is associated with */ 
    public String associatedRepository;
    
    /** The host name of the next active device */
    public String nextActiveHost;
    
    /** The IP address of the proxy server host */
    public String proxyHostName;
    
    /** The port number of the proxy server */
    public String proxyPortNumber;
    
    /**
     * Representing whether the redundant device is to be switched or not after upgrading
     * the cload image on the standby device.
     */
    public boolean isSwitchOverRequired;
    
    /**
     * Representing whether the cload image is properly staged in the device
     * or not.
     */
    public boolean isStageSuccessful;
    

    /** The proxy connection protocol */
    public String proxyProtocol;

    
    /** The upgrade details structure for the software running on this device */
    private ArrayList _upgradeDetails = new ArrayList();

    /** The modules of this device */
    private ArrayList _modules = new ArrayList();

    /** The job options for this operation */
    public JobOptions jobOptions;

    /** The device attributes */
    private Properties _deviceAttributes;

    /** The storage data per partition, built lazily */
    private Hashtable _storageData = null;

    public HostStatusType hostStatus;

    /**
     * Constructor to create a DeviceUpgradeData object.
     */
    public DeviceUpgradeData() {
        // Starts with an empty attribute set so attribute lookups work before setDeviceAttributes
        // is called.
        _deviceAttributes = new Properties();
        remoteStagingStatus = false;
        isStageSuccessful = false;
        isRemoteStageDevice = false;
    }

    /**
     * Adds a new module to the array of modules.
     * 
     * @param mod A new ModuleUpgrade object to be added to the array of 
     * such objects.
     * 
     * @return The size of the array.
     */
    public int addModule (Module mod) {
        _modules.add(mod);
        return _modules.size();
    }
    
    /**
     * Replaces the module at the specified index.
     * 
     * @param modIndx Index at which the module is to be set
     * @param mod The module
     * 
     * @return true if the module was set, false if the index is out of range.
     */
    public boolean setModule (int modIndx, Module mod) {
    	try{
    		// An index at or beyond the module count is reported as false instead of throwing.
    		// This method never appends.
    		_modules.set (modIndx, mod);
    		return true;
    	}
    	catch(IndexOutOfBoundsException e) {
    		return false;
        } 
    }


    /**
     * Sets the upgrade details of the software for this device.
     * 
     * @param index Index of where the SoftwareUpgrade object.
     * is to be placed 
     * @param upgrade A new SoftwareUpgrade object.
     */
    public void setUpgradeDetails (int index, SoftwareUpgrade upgrade) {
        // The index must already exist. ArrayList.set throws for anything at or beyond
        // getDeviceSoftwareCount().
        _upgradeDetails.set(index,upgrade);
    }
    
    /**
     * Adds the upgrade details of a software for the device.
     * It adds the SoftwareUprade object at the end.
     * 
     * @param upgrade A SoftwareUpgrade object.
     */
    public void addDeviceSoftware (SoftwareUpgrade upgrade) {
        _upgradeDetails.add(upgrade);
    }
    
    /**
     * Gets the upgrade details of the software for this device.
     * 
     * @param index
     * @return A SoftwareUpgrade object which is the upgrade details 
     *         of the software used for this device.
     */
    public SoftwareUpgrade getDeviceSoftware (int index) {
        return (SoftwareUpgrade) _upgradeDetails.get(index);
    }

    /**
     * Set the switch over requirement status
     * 
     * @param switchover
     */
    public void setSwitchOverStatus (String switchover) {
        // Only "yes" in any letter case sets the flag. Every other string clears it, and null
        // throws NullPointerException.
        if (switchover.toLowerCase().equals("yes"))
            isSwitchOverRequired = true;
        else
            isSwitchOverRequired = false;

    }
    
    
    /**
     * Checks whether module upgrade information is present or not.
     * 
     * @return true if module upgrade information is present. false 
     * otherwise
     */
    public boolean isModuleUpgradePresent() {
        return  _modules.size()>0;
    }
    
    /**
     * Counts modules, not the software within them.
     */
    public int getModuleUpgradeCount() {
        return  _modules.size();
    }
    
    /**
     * Gets the number of softwares associated with the modules
     * 
     * @return The number of softwares associated with the modules
     */
    public int getModuleSoftwareCount(int modindex) {
        try{
            // Any failure, including an out-of-range index, is reported as a count of 0.
            return ((Module)_modules.get(modindex)).getSoftwareCount();
        }catch(Exception ex){
            return 0;
        }
    }
    
    public int getDeviceSoftwareCount() {
        return _upgradeDetails.size();
    }
    
    
    
    public String getDeviceAttribute (String attribKey) {
        // Returns null for a key that is not present.
        return _deviceAttributes.getProperty(attribKey);
    }

    
    public Module getModule(int index) {
        // Throws IndexOutOfBoundsException for an index outside the module list.
        return (Module) _modules.get(index);
    }

    /**
     * Sets the whole device attributes.
     * 
     * @param attrib The device attributes
     */
    public void setDeviceAttributes(Properties attrib) {
        // The given Properties object is stored by reference, so later addDeviceAttribute calls
        // write into the caller's object. A null argument makes later attribute calls throw.
        _deviceAttributes = attrib;
    }
    
    /** 
     *  Adds a device attribute.
     * 
     * @param attribKey The key of the attribute whose value is attribVal
     * @param attribVal The value of the attribute.
     */
    public void addDeviceAttribute(String attribKey, String attribVal){
        _deviceAttributes.setProperty(attribKey,attribVal);
    }
    
    /** 
     *  Gets all the keys of device attributes
     * 
     * @return a string array having all the keys of device attributes.
     */
    public String[] getDeviceAttribKeys() {
        Enumeration enumeration = _deviceAttributes.keys();
        String key;
        ArrayList keyList = new ArrayList();
        while(enumeration.hasMoreElements()){
            key = (String)enumeration.nextElement();
            keyList.add(key);
        }
        // Returns null, not an empty array, when there are no attributes.
        if(keyList.isEmpty()){
            return null;
        }
        String[] keys = new String[keyList.size()];
        keys = (String[])keyList.toArray(keys);
        return keys;
    }
    
    
    /** 
     *  Gets all the storage destinations of the device
     * 
     * @return a string array having all the storage destinations
     *         of the device.
     */
    public String[] getStorageDestinations () {
        // Storage data is built once on first use and not rebuilt. Add all device and module
        // software before calling any storage method.
        if(_storageData==null)
            initializeStorageData();
        String[] storageDest = new String[_storageData.size()];
        int i = 0;
        // Hashtable enumeration order is unspecified, so the order of destinations is not stable.
        Enumeration storageNames = _storageData.keys();
        while(storageNames.hasMoreElements()){
            storageDest[i] = (String)storageNames.nextElement();
            i++;
        }
        return storageDest;
    }
    
    
    /** 
     *  Gets the space required to store all the required software images in 
     *  the required partition whose name is specified.
     * 
     * @param partName 
     *       name of the required partition
     *       
     * @return The space required in the storage destination name specified.
     */
    public long getRequiredStorageSize (String partName) {
        if(_storageData==null)
            initializeStorageData();
        System.out.println("getRequiredStorageSize() : "+_storageData);
        PartitionData partData = (PartitionData)_storageData.get(partName);
        // A partition with no required software gives -1.
        if(partData==null)
            return -1;
        return partData._size;
    }
    
    
    public boolean isEraseRequired(String partName) {
        if(_storageData==null)
            initializeStorageData();
        // partName must be one of getStorageDestinations(). Otherwise partData is null and the
        // next line throws NullPointerException.
        PartitionData partData = (PartitionData)_storageData.get(partName);
        return partData.isEraseRequired();
    }
    
    
    /**
     * Initializes the storage storage related data of all the required
     * softwares to be stored in the devices.  
     */
    private void initializeStorageData () {
        _storageData = new Hashtable();
        
        int devSwCount = _upgradeDetails.size();
        System.out.println("devSwCount "+devSwCount);
        int modCount = _modules.size();
        
        long partSize = 0;
        
        // Sizes are summed per requiredStorageDevName. Two images of 10 and 20 on the same
        // partition give 30.
        for(int i=0; i<devSwCount; i++){
            SoftwareUpgrade deviceSoftware = (SoftwareUpgrade)_upgradeDetails.get(i);
            String storageDest = deviceSoftware.requiredStorageDevName;
            boolean eraseFlag        = deviceSoftware.isFlashOverWrite;
            long swSize       = deviceSoftware.size;
            // The erase flag comes from the first software seen for a partition. Flags of later
            // software on the same partition are not recorded.
            if(!_storageData.containsKey(storageDest))
                _storageData.put(storageDest,new PartitionData(swSize,eraseFlag));
            else{
                PartitionData partData = (PartitionData)_storageData.get(storageDest);
                partSize = partData._size;
                long newSize = partSize + swSize;
                partData._size = newSize;
                _storageData.put(storageDest, partData);
            }
        }
        // Get the info from the modules
        partSize = 0;
        // Module software adds to the same per-partition totals as device software. The loop
        // assumes getSoftwareCount() matches the length of toArray().
        for(int i=0; i<modCount; i++){
            Module moduleDetail = (Module)_modules.get(i);
            int modSwCount = moduleDetail.getSoftwareCount();
            SoftwareUpgrade[] modSw = moduleDetail.toArray();
            for(int j=0; j<modSwCount; j++){
                long swSize = modSw[j].size;
                String storageDest = modSw[j].requiredStorageDevName;
                boolean eraseFlag = modSw[j].isFlashOverWrite;
                // Hashtable rejects null keys, so a null requiredStorageDevName throws here.
                // verifyData rejects such names.
                if(!_storageData.containsKey(storageDest))
                    _storageData.put(storageDest,new PartitionData(swSize,eraseFlag));
                else{
                    PartitionData partData = (PartitionData)_storageData.get(storageDest);
                    partSize = partData._size;
                    long newSize = partSize + swSize;
                    partData._size = newSize;
                    _storageData.put(storageDest, partData);
                }
            }
        }
        
    }
    
    
    
    /**
     * Verifies the upgradation and module upgradation data for each
     * device to check distribution operation is feasible or not.
     * 
     * @throws Exception if the data verification fails with exception
     *         describing the reason for it.
     */
    public void verifyData () throws Exception {
        checkEmpty(hostName,"Invalid Hostname for this Device");
        // A device needs at least one software entry of its own or at least one module.
        if (_upgradeDetails.isEmpty() && !isModuleUpgradePresent())
            throw new Exception("Info. on Software Details to upgrade this device not present");

           
        // check upgradation data 
        for(int i=0; i<_upgradeDetails.size(); i++){
            SoftwareUpgrade deviceSw = (SoftwareUpgrade)_upgradeDetails.get(i);
            this.checkSoftware(deviceSw);
        }
        
        // check module upgradation data
        if(isModuleUpgradePresent()){
            if(_modules.isEmpty())
                throw new Exception("Module Detail Expected but not present");
            for(int i=0; i<_modules.size(); i++){
                Module moduleDetail = (Module)_modules.get(i);
                
                SoftwareUpgrade[] modSw = moduleDetail.toArray();
                for(int j =0; j<modSw.length; j++){
                    checkSoftware(modSw[j]);
                }
            }
            
        }
    }
    
    
    
    /**
     * Verifies the upgradation data
     * 
     * @param software The upgradation data information
     */
    public void checkSoftware(SoftwareUpgrade software)throws Exception {
        // Each software entry needs a source location, a destination path, a storage device name
        // and a usable size.
        checkEmpty(software.upgradeImageLocation, "Invalid image source location");
        checkEmpty(software.upgradeStorageDest, "Destination onto which the image is copied not specified");
        checkEmpty(software.requiredStorageDevName,"Destination storage Device name not specified");
        checkValidSize(software.size,"Invalid Target Image Size");
    }
    
    public void checkValidSize(long size, String msg) throws Exception {
        boolean isInvalidSize = false;
        // Only 0 and -1 are rejected. Other negative sizes pass this check.
        if((size==0 || size==-1))
            isInvalidSize = true;
        
            if (isInvalidSize) {
                throw new Exception(msg);
            }
    }
    
    /**
     * Verifies whether a String is empty or not.  If it is empty
     * then it throws a Exception with the msg specified
     * 
     * @param s
     * @param msg
     */
    public void checkEmpty(String s, String msg) throws Exception {
        String localS = s;
        // Rejects null, the empty string and the literal text "null". A string of spaces passes.
        if(localS==null)
            throw new Exception(msg);
        else if(localS.equals(""))   
            throw new Exception(msg);
        else if(localS.equals("null"))
            throw new Exception(msg);
    }

    /**
     * PartitionData serves as a data structure to store and retrieve all
     * the information pertaining to each distinct storage partition required
     * with all its modules man size and its erasure property.
     *
     */
    public class PartitionData {
        /**
         * Sum of the sizes of all software placed on this partition.
         */
        long _size;
        boolean _eraseFlag;
        /**
         * Inner (non-static) class, so each instance is tied to the enclosing DeviceUpgradeData.
         */
        public PartitionData(long size, boolean flag){
            _size = size;
            _eraseFlag = flag;
        }
        public boolean isEraseRequired(){
            return _eraseFlag;
        }
    }

	
}
