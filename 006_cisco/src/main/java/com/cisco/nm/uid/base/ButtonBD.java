/*
 * Button description: i$action runs the m$action hook and then any attached Action, while the
 * width and image setters only record a sample string and image URLs. setWidth with a client type
 * also stores the sample in the per-client _clientSize table, creating that table on first use,
 * and overwrites the default sample as well.
 */
package com.cisco.nm.uid.base;

import java.net.URL;
import java.util.Hashtable;

public class ButtonBD extends ComponentBD {
    public Action _action;
    public String _sampleString;
    public URL _image;
    public URL _disabledImage;
    public HAlign _hTxtAlign;
    

    public ButtonBD() {
    }

    public void setAction(Action action) {_action = action;}
    
    public void i$action() throws Exception    { 
	m$action(); 
	if (_action != null) {
	    _action.doAction(); 
	}
    }
    
    protected void m$action() throws Exception { }

    public void setWidth(String sample){_sampleString = sample;}

    public void setWidth(ClientType clientType,String sample){
	_sampleString= sample;
	if(_clientSize == null){
	    _clientSize = new Hashtable();
	}
	_clientSize.put(clientType,sample);
    }
    
    public void setImage(URL image){_image=image;}

    public void setDisabledImage(URL image){_disabledImage=image;}

    
}
