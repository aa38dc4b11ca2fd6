/*
 * Holds the settings a CTM client uses for one connection: timeout in milliseconds, encoding
 * style, URL and port, extra HTTP headers, a connection-state flag, a secure-connection choice and
 * a SOAP multi-reference flag. Each public constructor funnels into the four-argument form, which
 * fills in a 60000 timeout, CTM_BINARY encoding or port 80 for values it is not given, and starts
 * a fresh header table. Callers read isPortSet to tell a port given through setPort from the
 * constructor default. They read getSecureConnection as a three-state value in which null means no
 * choice was made.
 */
package com.cisco.nm.xms.ctm.common;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class CTMClientProperties {

	int timeout = 60000;
	boolean SOAP_DOMULTIREFS=true;
	int encodingStyle = CTMConstants.CTM_BINARY;
	Hashtable httpHeaders;
	String url = null;
	int port = 80;
	boolean connectionState = false;
	/**
	 * Stays null until setSecureConnection is called, so callers can tell an unset choice from an
	 * explicit false.
	 */
	Boolean bSSL = null;
    /**
     * Set only by setPort; constructors assign the port without touching it, so a port of 80
     * passed to a constructor still reads as not set.
     */
    private boolean bPortSet = false;

	public boolean isPortSet(){
		return bPortSet;
	}

	public CTMClientProperties(){
		// The literal 1 is CTMConstants.CTM_BINARY; this is the only caller of the private
		// constructor.
		this(60000, 1, null, 80,false);
	}
	public  CTMClientProperties(int timeout,int encordingStyle){
		this(timeout,encordingStyle,null,80);
	}
	
	public  CTMClientProperties(int encordingStyle){
		this(60000,encordingStyle,null,80);
	}
	
	public CTMClientProperties(String url){
		this(60000, 1, url, 80);
	}
	public  CTMClientProperties(String url,int port){
		this(60000,1, url, port);
	}
	
	public CTMClientProperties(int timeout,int encordingStyle,String url,int port){
		this.timeout = timeout;
		this.encodingStyle = encordingStyle;
		this.url = url;
		this.port= port;
		this.httpHeaders=new Hashtable();
		this.connectionState = false;
	}
	
	private CTMClientProperties(int timeout,int encordingStyle,String url,int port,boolean connectionState){
		this.timeout = timeout;
		this.encodingStyle = encordingStyle;
		this.url = url;
		this.port= port;
		this.httpHeaders=new Hashtable();
		this.connectionState = connectionState;
	}

	private void setTimeout(int timeOut){
		this.timeout = timeOut;
	}

	public void setEncodingStyle(int encordingStyle) {
		this.encodingStyle = encordingStyle;
	}

	public int getEncodingStyle() {
		return encodingStyle;
	}

	/**
	 * Header names and values go into a Hashtable, so a repeated name replaces the earlier value
	 * and a null name or value throws NullPointerException.
	 */
	public void setHttpHeaderEntry(String httpHeader, String Value) throws IOException{				
		this.httpHeaders.put(httpHeader, Value);
	}

	public String getHttpHeaderValue(String httpHeader) throws IOException{
		return (String)this.httpHeaders.get(httpHeader);		
	}

	public Enumeration getAllHttpHeaderKeys() throws IOException {
		return this.httpHeaders.keys();
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}

	public void setPort(int port) {
		this.bPortSet = true;
		this.port = port;
	}

	public int getPort() {
		return this.port;
	}
	public int getTimeout(){
		return this.timeout;
	}

	public void setConnectionState(boolean state) {
		this.connectionState = state;
	}

	public boolean getConnectionState() {
		return this.connectionState;
	}       
        public void setSecureConnection(boolean secure) {		
                if(secure) {
                     this.bSSL = Boolean.TRUE;
                 } else {
	             this.bSSL = Boolean.FALSE;
                }
        }
        public Boolean getSecureConnection() {
                return this.bSSL;
        }
	/**
	 * Accepts null, any string whose first colon is not at the start, and strings beginning with a
	 * colon whose text up to the first slash (or the end) is empty or an integer; for example
	 * ":8080/ctm" passes and ":abc" fails.
	 */
	private boolean IsValidUrl(String strUrl){
                if(strUrl == null)
                        return true;
		int colonIndex = strUrl.indexOf(":");
		if( colonIndex < 0){ // init param for port is not set.
			return true;
		}else if(colonIndex > 0) {//contain :, no port
			return true;
		}else if(colonIndex == 0){
			    //strUrl start with ":".
			String sub = null;
			int end = strUrl.indexOf("/");
			if( end > -1 ){
				sub = strUrl.substring(1,end);
				if(sub.length() == 0)//begin with :/
					return true;
				try{
					Integer port = new Integer(sub);					
				}catch(NumberFormatException ne){
					return false;
				}
				return true;
			}else{//begin with : and no tail "/"
				end = strUrl.length(); 
				sub = strUrl.substring(1,end);
				if(sub.length() == 0)//begin with ":" only
					return true;
				try{
					Integer port = new Integer(sub);					
				}catch(NumberFormatException ne){
					return false;
				}
				return true;
			}
		}else{
			return true;
		}
		
	}
	
	public String toString(){
			return ("Encoding style:"+this.encodingStyle+"URL"+this.url);
	}

	public boolean getSoapDoMultiRefs() {
		return SOAP_DOMULTIREFS;
	}

	public void setSoapDoMultiRefs(boolean multiref) {
		if(multiref)
			this.SOAP_DOMULTIREFS=true;
		else
			this.SOAP_DOMULTIREFS=false;
		
	}
}
