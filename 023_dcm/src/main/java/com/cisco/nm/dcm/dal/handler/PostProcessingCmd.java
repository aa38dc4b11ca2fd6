/*
 * A command that adds itself, during construction, to a list kept in a shared DAL context map. The
 * same map carries the DiceContainer and transport deliveries under fixed keys. execute looks up a
 * shared CmdDelivery for the protocol, sets its config mode from the write flag and sends the CLI
 * commands through sendCommands. If response data is expected, it returns what parseResponse makes
 * of the output. Subclasses override sendCommands, parseResponse or execute to change these steps.
 */
package com.cisco.nm.dcm.dal.handler;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.dal.transport.CmdDelivery;
import com.cisco.nm.dice.api.DiceContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base class for post processing cmd type.
 */
public class PostProcessingCmd implements Serializable {
	protected String _id;
	protected Object _referer;
	protected String _refOperation;
	protected String[] _cliCommands;
	protected boolean _writeOperation = false;
	/**
	 * Changed only through setResponse; execute returns the parsed data without storing it here.
	 */
	protected Object _response;
	protected boolean _success = true;
	protected boolean _expectResponseData = true;
	 public static String  TRANSPORT_SERVICE_SSH="transportServiceSSH";
	 public static String  TRANSPORT_SERVICE_HTTPS="transportServiceHTTPS";
	 protected boolean _sharedTransport = true;
	 protected ProtocolType _protocolType = ProtocolType.HTTPS;
	 protected Map _dalContext = null;
	 protected boolean _passive = false;
	 protected boolean _containerProvideDice = true;
	 /**
	  * With these defaults (shared transport on, protocol HTTPS, container-provided transport
	  * off), the base execute fetches no delivery unless this last flag is turned on.
	  */
	 protected boolean _containerProvideTransportService = false;
	 
	// token used to identify the post processing cmd list in the dal context
    public static String POST_PROCESSING_CMD_LIST="postProcessingCmdList";

    /**
     * Key under which pushDiceContainer stores the container and getDiceContainer reads it.
     */
    public static String DICE_CONTAINER="diceContainer";
    
    public static Logger logger = Logger.getLogger(PostProcessingCmd.class);
     
	public PostProcessingCmd(String id, Object referer,
			String[] cliCommands, boolean writeOperation, Map dalContext) throws DALException {

		_id = id;
		_referer = referer;
		_cliCommands = cliCommands;
		_writeOperation = writeOperation;
		_dalContext = dalContext;
		
		// A null context is rejected; the four-argument constructor passes an empty context.
		if(dalContext != null) {
		    // Registration runs inside this constructor, before any subclass constructor body. The
		    // list therefore already holds the object while subclass setters, such as the one for
		    // protocol type, have yet to run.
		    registerPostProcessingCmd(); // register this post processing cmd 
		                                 // in the dal context
		} else {
            logger.error("Internal argument error: dalContext cannot be null");
			throw new DALException("Internal argument error." );
		}
	}

	public PostProcessingCmd(String id, Object referer,
			String[] cliCommands, boolean writeOperation) throws DALException {
	    this(id, referer, cliCommands, writeOperation, new HashMap());
	}
	
	/**
	 * HTTP and HTTPS map to the HTTPS token; every other protocol, including TELNET and null, maps
	 * to the SSH token.
	 */
	public static String getTransportServiceToken(ProtocolType protocolType) {
	     if(protocolType != null && (protocolType == ProtocolType.HTTP || protocolType == ProtocolType.HTTPS)) {
	        return TRANSPORT_SERVICE_HTTPS;
	    }
	    
	    return TRANSPORT_SERVICE_SSH;
	}

	public Map getDalContext() {
		return _dalContext;
	}

	public void setDalContext(Map dalContext) {
		this._dalContext = dalContext;
	}

	public static String getTokenUsed() {
		return POST_PROCESSING_CMD_LIST;
	}

	public boolean isExpectResponseData() {
		return _expectResponseData;
	}

	public void setExpectResponseData(boolean expectResponseData) {
		this._expectResponseData = expectResponseData;
	}

	public boolean isContainerProvideTransportService() {
		return _containerProvideTransportService;
	}

	public void setContainerProvideTransportService(
			boolean provide) {
		this._containerProvideTransportService = provide;
	}

	public boolean isContainerProvideDice() {
		return _containerProvideDice;
	}

	public void setContainerProvideDice(boolean provide) {
		this._containerProvideDice = provide;
	}

	
	/**
	 * Creates the list under POST_PROCESSING_CMD_LIST if none exists, then appends this command.
	 * The constructor already calls this method, so any further call adds the same object again.
	 */
	public void registerPostProcessingCmd() {
	    if(_dalContext != null) {
	        List cmdList = (List)_dalContext.get(POST_PROCESSING_CMD_LIST);
	        if(cmdList == null) {
	            logger.debug("dalContext does not have any cmd list initialized");
	            cmdList = new ArrayList();
	            _dalContext.put(POST_PROCESSING_CMD_LIST, cmdList);
	        }
	        
	        if(cmdList != null) {
	            logger.debug("register post processing cmd:" + getClass().getName() + ":" + getId());
	            cmdList.add(this);
	            logger.debug("dalContext:" + _dalContext);
	        }
	    }
	}
	
	/**
	 * An existing list is kept; a new one is created only when none is stored, and a null context
	 * is ignored.
	 */
	public static void createPostProcessingCmdList(Map context) {
	    if(context == null) return;
	    
	    List cmdList = (List)context.get(POST_PROCESSING_CMD_LIST);
        if(cmdList == null) {
            logger.debug("initialze the cmd list array in dal context");
            cmdList = new ArrayList();
            context.put(POST_PROCESSING_CMD_LIST, cmdList);
        }
	}
	
    /**
     * The first container stored wins, and a later call leaves it in place.
     */
    public static void pushDiceContainer(Map context, DiceContainer dc) {
        if(context == null) return;
        
        DiceContainer dice = (DiceContainer)context.get(DICE_CONTAINER);
        if(dice == null) {
            context.put(DICE_CONTAINER, dc);
        }
        
    }
    
    /**
     * Returns null for a null context, and also when no list has been created yet.
     */
    public static List getPostProcessingCmdList(Map context) {
        if(context == null) return null;
        
        return (List)context.get(POST_PROCESSING_CMD_LIST);
    }
	
	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public Object getReferer() {
		return _referer;
	}

	public void setReferer(Object referer) {
		this._referer = referer;
	}

	public String[] getCliCommands() {
		return _cliCommands;
	}

	public void setCliCommands(String[] cliCommands) {
		this._cliCommands = cliCommands;
	}

	public boolean isWriteOperation() {
		return _writeOperation;
	}

	public void setWriteOperation(boolean writeOperation) {
		this._writeOperation = writeOperation;
	}

	public String arrayToStr(String[] arr) {
		if (arr == null || arr.length == 0) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < arr.length; i++) {
			buf.append(arr[i] + "\n");
		}
		return buf.toString();
	}
	
	public ProtocolType getProtocolType() {
		return _protocolType;
	}

	public void setProtocolType(ProtocolType protocolType) {
		this._protocolType = protocolType;
	}
	
	public Object parseResponse(String[] response) {
		return null;
	}

	public Object getResponse() {
		return _response;
	}

	public void setResponse(Object response) {
		this._response = response;
	}

	public boolean isSharedTransport() {
		return _sharedTransport;
	}

	public void setSharedTransport(boolean sharedTransport) {
		this._sharedTransport = sharedTransport;
	}

	public boolean isPassive() {
		return _passive;
	}

	public void setPassive(boolean passive) {
		this._passive = passive;
	}
	
	public DiceContainer getDiceContainer() {
		// Needs a non-null context. Returns null until pushDiceContainer has stored a container.
		return (DiceContainer)_dalContext.get(DICE_CONTAINER);
	}
	
	public Object execute() throws Exception {
		CmdDelivery delivery = null;

		if (_dalContext != null) {
			// The delivery comes from the context only when both flags are set. Otherwise it stays
			// null, and sendCommands receives null.
			if (isSharedTransport() && isContainerProvideTransportService()) {
				delivery = (CmdDelivery) _dalContext.get(getTransportServiceToken(getProtocolType()));
				logger.debug("Use shared transport CmdDelivery:" + delivery);
				if (delivery == null) {
					throw new DALException(
							"no transport service CMDelivery is available from the DAL context");
				} else {
					// set the configuration mode for the shared transport cmd delivery
					delivery.setConfigMode(this.isWriteOperation());
				}
			}
		}
        
		logger.debug("operation mode(write/read):" + (isWriteOperation() ? "write" : "read"));
		logger.debug("sending the cli commands");
		String[] res = null;
		res = sendCommands(delivery);

		// parseResponse runs only when response data is expected, which is the default. The base
		// parseResponse yields null, so subclasses override it to return parsed data.
		if (this.isExpectResponseData()) {
			Object responseData = parseResponse(res);
			return responseData;
		} else {
			return null;
		}
	}
	
	public String[] sendCommands(CmdDelivery delivery) throws Exception {
		String[] cliCmds = getCliCommands();
		logger.debug("execute is called with CLI commands:" + printArray(cliCmds));
		// Sends without a prompt handler; InteractivePPCmd overrides this method to pass one.
		return delivery.send(cliCmds);
	}
	
	/**
	 * Each command is followed by "\n", so {"a","b"} gives "a\nb\n". A null or empty array gives
	 * "".
	 */
	public String printArray(String[] clis) {
		if (clis == null || clis.length == 0) {
			return "";
		}
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < clis.length; i++) {
			buf.append(clis[i]).append("\n");
		}
		return buf.toString();
	}

	public boolean isSuccess() {
		return _success;
	}

	public void setSuccess(boolean success) {
		this._success = success;
	}
	
	/**
	 * Null commands and a null referer both print as empty text.
	 */
	public String toString() {
		return  "id:"
				+ _id
				+ ","
				+ "referer:"
				+ (_referer != null ? _referer.toString() : "")
				+ ","
				+ "cliCommands:"
				+ arrayToStr(_cliCommands)
				+ ","
				+ "writeOperation:"
				+ _writeOperation
				+ ","
				+ "passive:"
				+ _passive
				+ ","
				+ "expectResponseData:"
				+ _expectResponseData
				+ ","
				+ "protocolType:"
				+ _protocolType + 
				","
				+ "isContainerProvideDice:" + _containerProvideDice + 
				","
				+ "isContainerProvideTransportService:" + _containerProvideTransportService;
	}
}
