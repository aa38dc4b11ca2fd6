/*
 * Models one optimization action list as a name, a set of on/off feature flags, an optional image
 * type and a table of URL mappings. parse fills the model from parsed configuration commands, and
 * the setters can change it too. generateDelivery then turns it into a single "action-list"
 * command whose sub commands depend on the action code: 1 adds every enabled feature, 2 removes
 * the whole list, and 3 compares against a backup model holding the previous state and emits only
 * the differences. When a feature is removed, the commands that depend on it are also removed.
 * isModified gives the same comparison as a yes/no answer.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * Represents actionlist
 */

public class Actionlist implements Serializable{
	/**
	 * Sent as the actionName value of the top command; isModified calls equals on it, so it must
	 * be non-null before that call.
	 */
	String _aname;
	/**
	 * Each boolean flag records whether one sub command is on; parse sets it to true for the plain
	 * form of its command and false for the "no" form.
	 */
	boolean _isDelta=false;
	boolean _isCompress=false;
	boolean _isAppscope=false;
	boolean _isContentInspection=false;
	boolean _isFastRedirect=false;
	boolean _isFlashforward=false;
	boolean _isFlashforwardObject=false;
	boolean _isFlashConnect=false;
	boolean _isFlashConnectObject=false;
	boolean _isCacheDynamic=false;
	boolean _isCacheDelta=false;
	boolean _isCacheForwardWait=false;
	boolean _isCacheForwardWithoutWait=false;
	boolean _isDynamicEtag=false;
	boolean _isMetaRefresh=false;
	boolean _isXsltMerge=false;
	/**
	 * Value of the imagetype key; null means no image command, and generateSubCmd also skips an
	 * empty string.
	 */
	String  _imageType;
	/**
	 * Stays null after the default constructor; the named constructor creates it, and parse
	 * creates it on the first urlmap command if it is still null.
	 */
	UrlmapTable _uTable=null;
	public static String CACHEFORWARDWAIT="cacheforwardwait";
	public static String CACHEFORWARDWITHOUTWAIT="cacheforwardwithoutwait";
	
	/** default constructor
	 */
	public Actionlist() { }
	
	/** constructor
	 */
	public Actionlist(String aname) { 
		// Only this constructor creates an empty table, so a model built this way always has a
		// non-null table for generateDelivery and toString.
		_aname=aname;
		_uTable=new UrlmapTable();
	}

	/** parse, creates the model based on what is in the config values passed to parser
	 */
	public void parse(ConfigValues subCfv){
		// A null argument leaves the model exactly as it was.
		if (subCfv == null) 
			return;
		Log.println("in actionlist parse "+subCfv);
		int numCmds = subCfv.numCmds();
		// Commands are applied in order, so a later command for the same feature overrides an
		// earlier one; for example "delta" followed by "no delta" leaves _isDelta false.
		for (int i=0; i<numCmds; i++) {

			CmdValues subCmd = subCfv.getCmdValues(i);
			if(subCmd.getCmdName().equals("delta")) {
					if(subCmd.isNoCmd()) {_isDelta = false;
					}else{_isDelta = true;}
			}else if(subCmd.getCmdName().equals("compress") ){ 
					if(subCmd.isNoCmd()) {_isCompress = false;
					}else{_isCompress = true;}
			}else if(subCmd.getCmdName().equals("appscope") ){ 
					if(subCmd.isNoCmd()) {_isAppscope = false;
					}else{_isAppscope = true;}
			}
			else if(subCmd.getCmdName().equals("content") && subCmd.containsKey("inspection") ){ 
					if(subCmd.isNoCmd()) {_isContentInspection = false;
					}else{_isContentInspection = true;}
			}
			else if(subCmd.getCmdName().equals("fast-redirect")){ 
					if(subCmd.isNoCmd()) {_isFastRedirect = false;
					}else{_isFastRedirect = true;}
			}
			else if(subCmd.getCmdName().equals("flashforward")){ 
					if(subCmd.isNoCmd()) {_isFlashforward = false;
					}else{_isFlashforward = true;}
			}
			else if(subCmd.getCmdName().equals("flashforward-object")){ 
					if(subCmd.isNoCmd()) {_isFlashforwardObject = false;
					}else{_isFlashforwardObject = true;}
			}
			else if(subCmd.getCmdName().equals("flashconnect")){ 
					if(subCmd.isNoCmd()) {_isFlashConnect = false;
					}else{_isFlashConnect = true;}
			}
			else if(subCmd.getCmdName().equals("flashconnect-object")){ 
					if(subCmd.isNoCmd()) {_isFlashConnectObject = false;
					}else{_isFlashConnectObject = true;}
			}
			else if(subCmd.getCmdName().equals("cache") && subCmd.containsKey("dynamic")){ 
					if(subCmd.isNoCmd()) {_isCacheDynamic = false;
					}else{_isCacheDynamic = true;}
			}
			else if(subCmd.getCmdName().equals("cache") && subCmd.containsKey("delta")){ 
					if(subCmd.isNoCmd()) {_isCacheDelta = false;
					}else{_isCacheDelta = true;}
			}
			else if(subCmd.getCmdName().equals("cache") && subCmd.containsKey("forward")){ 
					if(subCmd.isNoCmd()) {_isCacheForwardWithoutWait = false;
					}else{_isCacheForwardWithoutWait = true;}
			}
			else if(subCmd.getCmdName().equals("cache") && subCmd.containsKey("forward-with-wait")){ 
					if(subCmd.isNoCmd()) {_isCacheForwardWait = false;
					}else{_isCacheForwardWait = true;}
			}
			else if(subCmd.getCmdName().equals("dynamic") && subCmd.containsKey("etag")){ 
					if(subCmd.isNoCmd()) {_isDynamicEtag = false;
					}else{_isDynamicEtag = true;}
			}
			else if(subCmd.getCmdName().equals("meta") && subCmd.containsKey("refresh-to-302")){ 
					if(subCmd.isNoCmd()) {_isMetaRefresh = false;
					}else{_isMetaRefresh = true;}
			}
			else if(subCmd.getCmdName().equals("xslt") && subCmd.containsKey("merge")){ 
					if(subCmd.isNoCmd()) {_isXsltMerge = false;
					}else{_isXsltMerge = true;}
			}
			else if(subCmd.getCmdName().equals("image") && subCmd.containsKey("imagetype")){ 
					// The "no" form is not checked here, so a "no image" command still stores its
					// imagetype value.
					_imageType=(subCmd.getValue("imagetype"));
			}else if(subCmd.getCmdName().equals("urlmap") && subCmd.containsKey("scopetype")){ 
					// Each matching urlmap command appends a new entry, and its "no" form is not
					// checked; values whose keys are missing reach Urlmap as whatever getValue
					// returns.
					String scopeType=null;String replace=null;String src=null;String dest=null;
					scopeType=(subCmd.getValue("scopetype"));
					replace=(subCmd.getValue("replacementDirective"));
					src=(subCmd.getValue("source"));
					dest=(subCmd.getValue("destination"));
				 	// Entries are appended to _uTable, which is created here if it is still null.
				 	if (_uTable == null) _uTable=new UrlmapTable();
				 	Urlmap u=new Urlmap(scopeType,replace,src,dest);
				 	_uTable.addUrlmap(u);
			}
		}//end for
		// toString reads _uTable, which may be null here.
		Log.println("Parsing is done for Actionlist module "+toString());	
	}

	/** prints the model, given for debugging only
	 */
	public void print(){
		Log.println("Actionlists Data Model");
		Log.println("**=====================**");
		Log.println("Actionlist Name\t\t\t\t: "+_aname);
	}

	/** generate the modify commands for whole actionlist  
	 */
	public void generateDelivery(ConfigValues values,int action,Actionlist backupP) throws DiceException
	{
		// Builds at most one "action-list" command and adds it to values. The action is 1 for new,
		// 2 for delete and 3 for modify, and backupP is the previous model used for the
		// comparison. Any exception is logged and rethrown as DiceException, so a failure partway
		// through adds nothing to values.
		Log.println("generateDelivery in actionlist " + _aname);
		print();
		try 
		{
			// These fixed tokens make up the command line itself; only actionName comes from the
			// model.
			CmdValues cmd = new CmdValues("action-list");
			cmd.addValue("type", "type");
			cmd.addValue("actionType","optimization");
			cmd.addValue("http","http");
			cmd.addValue("actionName",_aname);
			// a modify (3) is sent as a new (1) actionlist command carrying the changed sub commands
			if (action==3) { 
				cmd.setAction(1);
			}
			else{
				cmd.setAction(action);
			}
			// A delete sends only the top command with action 2; no flag or urlmap sub commands
			// are added.
			if (action ==  2) {//deleted the actionlist
				values.addCmdValues(cmd);
				return;
			}
			ConfigValues subCv= new ConfigValues();
			if (action ==  1) {//new actionlist
				generateSubCmd(subCv,1);
			} else if (action ==  3) {//modified actionlist
			// A modify without a backup produces no flag sub commands; only the urlmap code below
			// can add anything.
			if (backupP != null) {
				generateModifyCmd(subCv,backupP);
			}
			}
			Log.println("done with subcmd actionlist cli generation "+cmd);	
			
			// When a backup exists, the urlmap table is compared with the backup's table, which
			// may itself be null; this happens for action 1 as well. Without a backup, every entry
			// is sent as new.
			if(_uTable !=null && backupP != null) {
				_uTable.generateModifyCmds(subCv,backupP.getUrlmapTable());
			}
			else if (_uTable != null) {
				_uTable.generateNewCmds(subCv);
			}
			Log.println("done with actionlist urlmap cli generation "+cmd);	
			
			if(!subCv.isEmpty()) 
			{
					Log.println("subcv is not empty");
					cmd.setModeCmdsValues(subCv);
			}
			
			// New commands are always added, even if they are empty. A modify is added only if
			// something changed; for example, action 3 with identical flags, image and urlmaps
			// leaves subCv empty and adds nothing.
			if (action !=3 || ((action ==3)&&!subCv.isEmpty()) ) 
			{
				values.addCmdValues(cmd);
			}
			Log.println("done with actionlist cli generation "+cmd);	
		}
		catch(Exception e) 
		{
			Log.println("exception in generatedelivery of mpcace "+e);	
			throw new DiceException("exception in generatedelivery of probes"+e);
		}
	}
	
	private void generateModifyCmd(ConfigValues subCv,Actionlist backup)
	{
		// For each flag that differs from the backup, it emits that flag's command: with action 2
		// when the flag was turned off, or with the CmdValues default action when it was turned
		// on. Dependent removals are added before the command they depend on.
		Log.println("in Actionlist generateModifyCmd ");
		print();
		
		if (backup == null) return;
		// The empty statement means an unchanged flag emits nothing; only the else branch does
		// work. The same pattern repeats for every flag below.
		if( _isDelta == backup._isDelta );
		else{
		
			CmdValues svcCmd = new CmdValues("delta");
			if(!_isDelta){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isCompress == backup._isCompress );
		else{
		
			CmdValues svcCmd = new CmdValues("compress");
			if(!_isCompress){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isAppscope == backup._isAppscope );
		else{
		
			CmdValues svcCmd = new CmdValues("appscope");
			if(!_isAppscope){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isContentInspection == backup._isContentInspection );
		else{
		
			CmdValues svcCmd = new CmdValues("content");
			svcCmd.addValue("inspection","inspection");
			if(!_isContentInspection){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isFastRedirect == backup._isFastRedirect );
		else{
		
			CmdValues svcCmd = new CmdValues("fast-redirect");
			if(!_isFastRedirect){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isFlashforward == backup._isFlashforward );
		else{
		
			CmdValues svcCmd = new CmdValues("flashforward");
			if(!_isFlashforward){
				svcCmd.setAction(2);
			}
			// a configured ff-object and its cache forward dependencies are removed when ff changes
			if (backup._isFlashforwardObject){
				deleteFFObjDependencies(subCv,backup);
				CmdValues ffcmd = new CmdValues("flashforward-object");
				ffcmd.setAction(2);
				subCv.addCmdValues(ffcmd);
			}
			
		
			// The flashforward command comes after any removal of the object and its cache
			// forwards added just above.
			subCv.addCmdValues(svcCmd);
		}
		if( _isFlashforwardObject == backup._isFlashforwardObject );
		else if (!_isFlashforwardObject && _isFlashforward != backup._isFlashforward);
		else{
		
			CmdValues svcCmd = new CmdValues("flashforward-object");
			if(!_isFlashforwardObject){
				deleteFFObjDependencies(subCv,backup);
				svcCmd.setAction(2);
			}
			// Any change to the object while the backup had flashforward also sends a flashforward
			// delete, ahead of the object command.
			if (backup._isFlashforward){
				CmdValues ffcmd = new CmdValues("flashforward");
				ffcmd.setAction(2);
				subCv.addCmdValues(ffcmd);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isFlashConnect == backup._isFlashConnect );
		else{
		
			CmdValues svcCmd = new CmdValues("flashconnect");
			if(!_isFlashConnect){
				svcCmd.setAction(2);
			}
			
			// This mirrors the flashforward case, but flashconnect has no cache forward
			// dependencies to remove.
			if (backup._isFlashConnectObject){
				CmdValues ffcmd = new CmdValues("flashconnect-object");
				ffcmd.setAction(2);
				subCv.addCmdValues(ffcmd);
			}

			
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isFlashConnectObject == backup._isFlashConnectObject );
		else{
		
			CmdValues svcCmd = new CmdValues("flashconnect-object");
			if(!_isFlashConnectObject){
				svcCmd.setAction(2);
			}
			
			if (backup._isFlashConnect){
				CmdValues ffcmd = new CmdValues("flashconnect");
				ffcmd.setAction(2);
				subCv.addCmdValues(ffcmd);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		// removing cache dynamic also removes cache delta and the cache forward variations
		if( _isCacheDynamic == backup._isCacheDynamic );
		else{
			CmdValues svcCmd = new CmdValues("cache");
			svcCmd.addValue("dynamic","dynamic");
			if(!_isCacheDynamic){
				// The dependent cache commands are removed before cache dynamic itself, the same
				// removal order generateSubCmd uses for action 2.
				deleteCDynDependencies(subCv,backup);
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isCacheDelta == backup._isCacheDelta );
		else{
		
			CmdValues svcCmd = new CmdValues("cache");
			svcCmd.addValue("delta","delta");
			if(!_isCacheDelta){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isCacheForwardWait == backup._isCacheForwardWait );
		else{
		
			CmdValues svcCmd = new CmdValues("cache");
			svcCmd.addValue("forward-with-wait","forward-with-wait");
			if(!_isCacheForwardWait){
				svcCmd.setAction(2);
			}
			
			// A change to forward-with-wait also removes plain forward if the backup had it; the
			// next branch does the reverse.
			if (backup._isCacheForwardWithoutWait){
				CmdValues ffcmd = new CmdValues("cache");
				ffcmd.addValue("forward","forward");
				ffcmd.setAction(2);
				subCv.addCmdValues(ffcmd);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isCacheForwardWithoutWait == backup._isCacheForwardWithoutWait );
		else{
		
			CmdValues svcCmd = new CmdValues("cache");
			svcCmd.addValue("forward","forward");
			if(!_isCacheForwardWithoutWait){
				svcCmd.setAction(2);
			}
			
			if (backup._isCacheForwardWait){
				CmdValues ffcmd = new CmdValues("cache");
				ffcmd.setAction(2);
				ffcmd.addValue("forward-with-wait","forward-with-wait");
				subCv.addCmdValues(ffcmd);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isDynamicEtag == backup._isDynamicEtag );
		else{
		
			CmdValues svcCmd = new CmdValues("dynamic");
			svcCmd.addValue("etag","etag");
			if(!_isDynamicEtag){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isMetaRefresh == backup._isMetaRefresh );
		else{
		
			CmdValues svcCmd = new CmdValues("meta");
			svcCmd.addValue("refresh-to-302","refresh-to-302");
			if(!_isMetaRefresh){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		if( _isXsltMerge== backup._isXsltMerge );
		else{
		
			CmdValues svcCmd = new CmdValues("xslt");
			svcCmd.addValue("merge","merge");
			if(!_isXsltMerge){
				svcCmd.setAction(2);
			}
		
			subCv.addCmdValues(svcCmd);
		}
		// If it is a modify command then always the action will be new, 
		//which will replace the imageType with the existing/new value.
		if ((_imageType != null) && (backup._imageType != null) && 
				(!_imageType.equals(backup._imageType))) {
			CmdValues subCmd = new CmdValues("image");
			subCmd.addValue("imagetype",_imageType);
			subCv.addCmdValues(subCmd);
		} else  if ((_imageType == null) || (backup._imageType == null)) {
			if (backup._imageType != null) {
				CmdValues subCmd = new CmdValues("image");
				subCmd.addValue("imagetype", backup._imageType);
				subCmd.setAction(2);
				subCv.addCmdValues(subCmd);
			} else if (_imageType != null){
				CmdValues subCmd = new CmdValues("image");
				subCmd.addValue("imagetype", _imageType);
				subCv.addCmdValues(subCmd);
			}
		} 
		//UrlmapTable is handled separately by the caller
		
		Log.println("done with modifying subcv "+subCv);	
	}
	/* deletes the cache forward-with-wait and forward commands that depend on the flashforward object 
	 */
	private void deleteFFObjDependencies(ConfigValues subCv, Actionlist backup) {
		// Emits a removal for each cache forward variant the backup had; the current model is not
		// consulted. Plain forward is removed before forward-with-wait.
		Log.println("deleting ffobj. check cache forwards "+backup._isCacheForwardWithoutWait +" "+backup._isCacheForwardWait);
			if (backup._isCacheForwardWithoutWait){
				CmdValues delCmd = new CmdValues("cache");
				delCmd.addValue("forward","forward");
				delCmd.setAction(2);
				subCv.addCmdValues(delCmd);
			}
			if (backup._isCacheForwardWait){
				CmdValues delCmd = new CmdValues("cache");
				delCmd.addValue("forward-with-wait","forward-with-wait");
				delCmd.setAction(2);
				subCv.addCmdValues(delCmd);
			}
	}
	/* deletes the variations of "cache dynamic" (cache delta, cache forward, cache forward-with-wait) 
	when cache dynamic is deleted
	 */
	private void deleteCDynDependencies(ConfigValues subCv,Actionlist backup) {
			// Uses only the backup's flags, so it removes what was configured before, whatever the
			// current model says. The delta removal comes first, then forward, then
			// forward-with-wait.
			if (backup._isCacheDelta){
				CmdValues delCmd = new CmdValues("cache");
				delCmd.addValue("delta","delta");
				delCmd.setAction(2);
				subCv.addCmdValues(delCmd);
			}
			if (backup._isCacheForwardWithoutWait){
				CmdValues ffcmd = new CmdValues("cache");
				ffcmd.addValue("forward","forward");
				ffcmd.setAction(2);
				subCv.addCmdValues(ffcmd);
			}
			if (backup._isCacheForwardWait){
				CmdValues ffcmd = new CmdValues("cache");
				ffcmd.setAction(2);
				ffcmd.addValue("forward-with-wait","forward-with-wait");
				subCv.addCmdValues(ffcmd);
			}
	}
	
	private void generateSubCmd(ConfigValues subCvs,int action)
	{
		// Adds one command per enabled feature to subCvs, each with the given action, and
		// generateDelivery calls it only with 1. Exceptions are logged and swallowed, so subCvs
		// may keep the commands added before the failure.
		Log.println("actionlist generateSubCmd "+action+" subcmd "+subCvs);
		Log.println(" details ");
		print();
		try 
		{
		if(_isDelta){
			CmdValues subCmd = new CmdValues("delta");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isCompress){
			CmdValues subCmd = new CmdValues("compress");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isAppscope){
			CmdValues subCmd = new CmdValues("appscope");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isContentInspection){
			CmdValues subCmd = new CmdValues("content");
			subCmd.addValue("inspection","inspection");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isFastRedirect){
			CmdValues subCmd = new CmdValues("fast-redirect");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isFlashforward){
			CmdValues subCmd = new CmdValues("flashforward");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isFlashConnect){
			CmdValues subCmd = new CmdValues("flashconnect");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isFlashforwardObject){
			CmdValues subCmd = new CmdValues("flashforward-object");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isFlashConnectObject){
			CmdValues subCmd = new CmdValues("flashconnect-object");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		// cache commands are added with dynamic first, and removed with dynamic last
		if (action ==  1) {
			// For any action other than 1 or 2, none of the four cache commands is emitted.
			if(_isCacheDynamic){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("dynamic","dynamic");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
			if(_isCacheDelta){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("delta","delta");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
			if(_isCacheForwardWait){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("forward-with-wait","forward-with-wait");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
			if(_isCacheForwardWithoutWait){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("forward","forward");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
		} else if (action ==  2) {
			//delete the sub commands
			if(_isCacheDelta){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("delta","delta");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
			if(_isCacheForwardWait){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("forward-with-wait","forward-with-wait");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
			if(_isCacheForwardWithoutWait){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("forward","forward");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
			if(_isCacheDynamic){
				CmdValues subCmd = new CmdValues("cache");
				subCmd.addValue("dynamic","dynamic");
				subCmd.setAction(action);
				subCvs.addCmdValues(subCmd);
			}
			
		}
		if(_isDynamicEtag){
			CmdValues subCmd = new CmdValues("dynamic");
			subCmd.addValue("etag","etag");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isMetaRefresh){
			CmdValues subCmd = new CmdValues("meta");
			subCmd.addValue("refresh-to-302","refresh-to-302");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		if(_isXsltMerge){
			CmdValues subCmd = new CmdValues("xslt");
			subCmd.addValue("merge","merge");
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
		// An empty image type is treated the same as null and emits no image command.
		if((_imageType != null)&& (_imageType.length() > 0)){
			CmdValues subCmd = new CmdValues("image");
			subCmd.addValue("imagetype",_imageType);
			subCmd.setAction(action);
			subCvs.addCmdValues(subCmd);
		}
			//UrlmapTable is handled separately by the caller
		
		Log.println("done with sub cmd generation "+subCvs);	
		}
		catch(Exception e) 
		{
			Log.println("exception in generateSubCmd probes "+e);	
		}
	}

	/** function to check whether any modifications made to model.
	 */
	public boolean isModified(Actionlist obj)
	{
		// Returns true at the first difference found, checking the name, every flag, the image
		// type and then the urlmap table; a null argument counts as modified.
		Log.println("isModified - actionlist");
		if(obj == null)
			return true;
		if(!_aname.equals(obj.getActionlistName()))
			return true;
		if(_isDelta != obj.isDelta())
			return true;
		if(_isCompress != obj.isCompress())
			return true;
		if(_isAppscope != obj.isAppscope())
			return true;
		if(_isContentInspection != obj.isContentInspection())
			return true;
		if(_isFastRedirect != obj.isFastRedirect())
			return true;
		if(_isFlashforward != obj.isFlashforward())
			return true;
		if(_isFlashforwardObject != obj.isFlashforwardObject())
			return true;
		if(_isFlashConnect != obj.isFlashConnect())
			return true;
		if(_isFlashConnectObject != obj.isFlashConnectObject())
			return true;
		if(_isCacheDynamic != obj.isCacheDynamic())
			return true;
		if(_isCacheDelta != obj.isCacheDelta())
			return true;
		if(_isCacheForwardWait != obj.isCacheForwardWait())
			return true;
		if(_isCacheForwardWithoutWait != obj.isCacheForwardWithoutWait())
			return true;
		if(_isDynamicEtag != obj.isDynamicEtag())
			return true;
		if(_isMetaRefresh != obj.isMetaRefresh())
			return true;
		if(_isXsltMerge != obj.isXsltMerge())
			return true;
		// Two null image types count as equal, but null against an empty string counts as
		// modified.
		if(_imageType != null && obj._imageType !=null) {
			if(!_imageType.equals(obj._imageType))
				return true;
		}else if(_imageType == null && obj._imageType != null){
				return true;
		}else if(_imageType != null && obj._imageType == null) {
				return true;
		}
		// Tables are compared with UrlmapTable.equals; two null tables count as unmodified.
		if(_uTable!=null && obj._uTable!=null) {
			if(!_uTable.equals(obj.getUrlmapTable()))
				return true;
		}else if(_uTable==null && obj._uTable!=null) {
			return true;
		}else if(_uTable!=null && obj._uTable==null) {
			return true;
		}else {
			return false;
		}
		// Reached only when both tables are non-null and equal.
		return false;
	}
	
	//Accessors   
	public String getActionlistName() { return _aname; }
	public void setActionlistName(String aname) { _aname = aname; }	
	public boolean isAppscope(){ return _isAppscope; }
	public void setAppscope(boolean appscope) { _isAppscope = appscope; }
	public boolean isCacheDelta() { return _isCacheDelta; }
	public void setCacheDelta(boolean cacheDelta) { _isCacheDelta = cacheDelta; }
	public boolean isCacheDynamic() { return _isCacheDynamic; }
	public void setCacheDynamic(boolean cacheDynamic) {  _isCacheDynamic = cacheDynamic; }
	public boolean isCacheForwardWait() { return _isCacheForwardWait; }
	public void setCacheForwardWait(boolean cacheForwardWait) { _isCacheForwardWait = cacheForwardWait; }
	public boolean isCacheForwardWithoutWait() { return _isCacheForwardWithoutWait; }
	public void setCacheForwardWithoutWait(boolean cacheForwardWithoutWait) {  _isCacheForwardWithoutWait = cacheForwardWithoutWait; }
	public boolean isCompress() {return _isCompress; }
	public void setCompress(boolean compress) { _isCompress = compress; }
	public boolean isContentInspection() { return _isContentInspection; }
	public void setContentInspection(boolean contentInspection) {_isContentInspection = contentInspection; }
	public boolean isDelta() { return _isDelta; }
	public void setDelta(boolean delta) { _isDelta = delta; }
	public boolean isDynamicEtag() { return _isDynamicEtag; }
	public void setDynamicEtag(boolean dynamicEtag) { _isDynamicEtag = dynamicEtag; }
	public boolean isFastRedirect() { return _isFastRedirect; }
	public void setFastRedirect(boolean fastRedirect) { _isFastRedirect = fastRedirect; }
	public boolean isFlashConnect() { return _isFlashConnect; }
	public void setFlashConnect(boolean flashConnect) { _isFlashConnect = flashConnect; }
	public boolean isFlashforward() { return _isFlashforward; }
	public void setFlashforward(boolean flashforward) { _isFlashforward = flashforward; }
	public boolean isFlashConnectObject() { return _isFlashConnectObject; }
	public void setFlashConnectObject(boolean flashConnectObject) { _isFlashConnectObject = flashConnectObject; }
	public boolean isFlashforwardObject() { return _isFlashforwardObject; }
	public void setFlashforwardObject(boolean flashforwardObject) { _isFlashforwardObject = flashforwardObject; }
	public String getImageType() { return _imageType; }
	public void setImageType(String imageType) {_imageType = imageType; }
	public boolean isMetaRefresh() { return _isMetaRefresh; }
	public void setMetaRefresh(boolean metaRefresh) { _isMetaRefresh = metaRefresh; }
	public boolean isXsltMerge() { return _isXsltMerge; }
	public void setXsltMerge(boolean xsltMerge) {_isXsltMerge = xsltMerge; }

	/**
	 * Returns the stored table itself rather than a copy, so changes made through it alter this
	 * model; generateDelivery reads the backup's table through this method.
	 */
	public UrlmapTable getUrlmapTable() { return _uTable; }
	public void setUrlmapTable(UrlmapTable table) { _uTable = table; }
	//End of Accessors
	
	public String toString() {
		// Only some flags are listed. A null _uTable prints as null.
		StringBuffer buf = new StringBuffer();
		buf.append("\n aname is "+_aname);
		buf.append("\tdelta "+_isDelta);
		buf.append(" \t detag "+_isDynamicEtag);
		buf.append(" \t xslt "+_isXsltMerge);
		buf.append(" \t ff "+_isFlashforward);
		buf.append(" \t ffo "+_isFlashforwardObject);
		buf.append("\t cf "+_isCacheForwardWait);
		buf.append("\t cfw "+_isCacheForwardWithoutWait);
		buf.append("\timagetype "+_imageType);
		// Printed through UrlmapTable's own toString, or as "null" when there is no table.
		buf.append(" \t "+_uTable);
		return buf.toString();
	}
}
