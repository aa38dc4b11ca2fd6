package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.ContextCollectionValuesIterator;

/**
 * Provides an interface to get data from the data models
 * held in the DiceServer's container.
 */
public class DiceModelReader {

	DiceContainer deviceContainer = null;
	DiceServer diceServer = null;
    static Logger logger = Logger.getLogger(DiceModelReader.class);
	/**
	 * ctor to use default mapping. Setting are saved to this.deviceContainer etc.
	 * @param ds
	 */
	public DiceModelReader(DiceServer ds){
		diceServer=ds;
		deviceContainer = diceServer.getDiceContainer();
	}
	
	/**
	 * ctor to allow using specified mapping file.
	 * Currently ignore the passed mapping file.
	 * @param ds
	 * @param diceModeMappingfile
	 */
	public DiceModelReader(DiceServer ds, String diceModeMappingfile){
		diceServer=ds;
		deviceContainer = diceServer.getDiceContainer();
	}

	/**
	 * Get the data of the named model.
	 * @param modelName
	 * @throws DALException
	 */
	public DALResponse getModel(String modelName) throws DALException {
	    DeviceType deviceType = diceServer.getDeviceType();
	    if (deviceType == null){
	        throw new DALException("no device type defined", DALErrorCode.DEVICE_NOT_SUPPORTED);
	    }
	    
	    if (!isModelSupported(deviceType, modelName)){
	        throw new DALException("modelName:" + modelName + " not supported");
	    }
	    
	    Object model = handleModelQuery(deviceType, modelName);
	    DALResponse response = new DALResponse();
	    
	    if (model != null){
	        response.setDataType(model.getClass().getName());
	        response.setData(model);
	    }
	    
		return response;
	}
	
	/**
	 * Check if the requested model is supported
	 * @param modelName
	 */
	private boolean isModelSupported(DeviceType deviceType, String modelName){
	    if (modelName == null){
	        return false;
	    }
	    
	    return true;
	}



    /**
     * Only the two Trinity device types produce data; every other type yields null, which gives an
     * empty response.
     */
    private Object handleModelQuery(DeviceType deviceType, String modelName) {
        //here you access the controller, then the context dm object 
        if (deviceType == DeviceType.TRINITY_BLADE
                || deviceType == DeviceType.TRINITY_VIRTUAL_CONTEXT){
            return handleTrinityModel(modelName);
        }
        
        return null;
    }


	/**
	 * Matching is case-insensitive, so "Context" and "CONTEXT" both select the context model. The
	 * name must not be null; getModel rejects null before this is reached.
	 */
	private Class getControllerClass(String modelName) {
	    if (modelName.equalsIgnoreCase("context")){
	        return AbstractContextModel.class;
	    }
	    
        return null;
    }
	
	/**
	 * Context is the first model supported. It uses AbstractContextModel.class as the key
	 * through which data model can be located in the device container
	 * @param modelName
	 */
	private Object handleTrinityModel(String modelName){
	    Class modelControllerClass = getControllerClass(modelName); 
	    if (modelControllerClass == null){
	        return null;
	    }
	    
	    // With this info, get the controller. 
        Object modelCont = deviceContainer.getDataModel(modelControllerClass);
        if(modelCont == null)
        {
            return null;    
        }

        String res = "";
        AbstractContextModel acm = (AbstractContextModel)modelCont;

        for(final ContextCollectionValuesIterator e = acm._contextCollection.valuesIterator(); e.hasNext();)
        {
            Context context = e.next();
            res += printContextString(context);
        }

        return res;
	}

    /**
     * Formats one context. VLANs are comma-separated; for example, {10, 20, 30} gives "10, 20,
     * 30". A missing VLAN set leaves the field empty.
     */
    private String printContextString(Context context) {
        String contextInfo = "";
        
        // The context has multiple vlans, get them into a string for printing
        String vlanString = "";
        int [] vlans = null;
        if (context._vlans != null){
            vlans = context._vlans.toArray();
            if (vlans != null){
                for(int i=0; i<vlans.length; i++){
                    if (i == 0){
                        vlanString += vlans[i];
                    }
                    else {
                        vlanString += ", " + vlans[i];
                    }
                }
            }
        }
        
        // print out the context 
        contextInfo += "\n\nVitrual Context is: " + context._contextName;
        contextInfo += "\n\tName is: " + context._contextName;
        contextInfo += "\n\tDescription: " + context._descr;
        contextInfo += "\n\tResource class: " + context._resourceClass;
        contextInfo += "\n\tVlans: " + vlanString;
        return contextInfo;
    }


}
