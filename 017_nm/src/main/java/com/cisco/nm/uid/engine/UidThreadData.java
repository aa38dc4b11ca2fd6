/*
 * Carries one HTTP request's work into the dialog engine and its result back out. perform reads
 * DialogId (falling back to the session attribute), VariantID and DialogName from the request. It
 * then dispatches on the action string to open, reload, run actions on or poll a dialog, sets
 * command to 2 and puts itself on the out queue, including after a caught exception. The variant
 * helpers first clear the current index of the variants in a dialog's tree, then select either one
 * index or a dash-separated path of indices. sendPartialResponse hands the object out mid-action
 * and blocks until the next request data arrives on the in queue.
 */
package com.cisco.nm.uid.engine;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SeparatorBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.AppThread;
import com.cisco.nm.uid.dapi.UidException;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uid.engine.base.components.TableData;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UidThreadData extends BaseThreadData implements Serializable {
  public static UidThreadData _currThreadData = null;
  /**
   * Stored by perform; sendPartialResponse uses them later, so it only works after perform has
   * run.
   */
  SyncQueue _in, _out;
  /**
   * Layout result from checkLayout; in openCategory and reLoad a null result turns the action into
   * "dummy".
   */
  public TableData _tableData = null;
	/**
	 * Exception recorded by handleException for whoever takes this object off the out queue.
	 */
	Exception _ex = null;

	/**
	 * _request and _response must be supplied through setHttpParameters before perform, which
	 * reads _request straight away.
	 */
	public UidThreadData(StringBuffer buf, String action) {
    super();
    htmlText = buf;
    _action = action;
  }

	public void setHttpParameters(HttpServletRequest request, HttpServletResponse response) {
		_request = request;
		_response = response;
	}
	public void perform(SyncQueue in, SyncQueue out) {
		Engine _engine = new Engine();
		try {
			_in = in;
			_out = out;
			
			String strDlgId = ((ServletRequest)_request).getParameter("DialogId");
			if(strDlgId == null) {
				strDlgId = (String)_request.getSession().getAttribute("DialogId");
			}
			String strVarId = ((ServletRequest)_request).getParameter("VariantID");
			// DialogName is consulted only when neither the parameter nor the session supplied a
			// dialog id.
			String strClassName = (strDlgId != null)?null:((ServletRequest)_request).getParameter("DialogName");


			int _dialogId = -1;
			int _variantId = -1;
			Vector _variantIds = null;
			

			if(strDlgId != null) {
				// A non-numeric id throws NumberFormatException, which the generic catch routes to
				// handleException, so the action becomes "Exception".
				_dialogId = Integer.parseInt(strDlgId);
			}
			
			if(strVarId != null) {
				if(strVarId.indexOf("-") != -1) {
					// A dash-separated variant path; the first token is skipped
					StringTokenizer token = new StringTokenizer(strVarId,"-");
					// Example: "0-2-1" skips "0", leaving pathSize 2 and _variantIds ["2","1"];
					// the entries stay strings until setVariantIndex(GroupBD, Vector) parses them.
					token.nextToken();
					int pathSize = token.countTokens();
					LogMsg.trace(this,"pathSize = "+pathSize);
					_variantIds = new Vector();
					for(int i=0;i<pathSize;i++) {
						_variantIds.add(token.nextToken());
					}
				} else {
					_variantId = Integer.parseInt(strVarId);
				}
			}


			LogMsg.debug(this,"Model Start = "+LogMsg.timeStamp());
			LogMsg.debug(this,"In Perform action = "+_action);
			LogMsg.debug(this,"DialogID = "+_dialogId+" VariantId = "+_variantId);
			LogMsg.debug(this,"DialogName= "+strClassName);
			// Action names are matched without regard to case.
			if(_action.compareToIgnoreCase("init") == 0) {
				if(strClassName != null) {
					// A dialog name takes precedence; the id createDialog returns is then opened.
					_dialogId = _engine.createDialog(strClassName);
				} else if(strDlgId == null) {
					throw new Exception("Illegal Argument. Dialog ID and the name is null");
				}
				dialog = _engine.openDialog(_dialogId);
				_tableData = _engine.checkLayout(dialog);
			} else if(_action.compareToIgnoreCase("openCategory") == 0) {
				dialog = Engine.getDialogBD(_dialogId);
				if(dialog != null) {
					LogMsg.debug(this,"Variant ID = "+_variantId);
					LogMsg.debug(this,"Variant ID = "+_variantIds);
					// Keeps the first variant's previous index so a selection that lands on a
					// separator can be undone below.
					int prevIdx = resetVariantIndex(dialog);
					if(_variantIds == null) {
						boolean retVal = setVariantIndex(dialog,_variantId);
						if(!retVal) {
							setVariantIndex(dialog,prevIdx);
						}
					} else {
						setVariantIndex(dialog,_variantIds);
					}
					dialog.load();
				}
				// When no dialog exists for the id, loading is skipped and checkLayout receives
				// null.
				_tableData = _engine.checkLayout(dialog);
				if(_tableData == null) {
					_action = "dummy";
				}
			}
			else if(_action.compareToIgnoreCase("btnAction") == 0) {
				LogMsg.trace(this,"Calling executeAction with ID = "+_dialogId);
				dialog = Engine.getDialogBD(_dialogId);
				if(dialog == null) {
					throw new Exception("Illegal State. Please close & reopen the dialog");
				}
				// Clearing every variant first means the selection below starts from -1
				// everywhere, so a path is applied from its root.
				this.resetVariantIndex(dialog);
				if(_variantIds == null) {
					setVariantIndex(dialog,_variantId);
				} else {
					setVariantIndex(dialog,_variantIds);
				}
				_engine.executeAction(_request,_dialogId);
				LogMsg.trace(this,"Dialog Index = "+_dialogId);
				LogMsg.trace(this,"HTMLTEXT === "+htmlText);
			}
			else if(_action.compareToIgnoreCase("callOnChange") == 0) {
				LogMsg.trace(this,"Calling executeAction with ID = "+_dialogId);
				dialog = Engine.getDialogBD(_dialogId);
				if(dialog == null) {
					throw new Exception("Illegal State. Please close & reopen the dialog");
				}
				this.resetVariantIndex(dialog);
				if(_variantIds == null) {
					setVariantIndex(dialog,_variantId);
				} else {
					setVariantIndex(dialog,_variantIds);
				}
				_engine.executeg$onChange(_request,_dialogId);
			}
			else if(_action.compareToIgnoreCase("reLoad") == 0) {
				String strRefreshRate = ((ServletRequest)_request).getParameter("refreshRate");
				dialog = Engine.getDialogBD(_dialogId);
				if(dialog == null) {
					throw new Exception("Illegal State. Please close & reopen the dialog");
				}
				// Marks the dialog as refreshing; the refresh rate is changed only when the
				// request carries one.
				dialog._isRefreshing = true;
				if(strRefreshRate != null) {
					dialog._refreshRate = Integer.parseInt(strRefreshRate);
				}
				if(dialog != null) {
					LogMsg.trace(this,"Variant ID = "+_variantId);
					LogMsg.trace(this,"Variant ID = "+_variantIds);
					resetVariantIndex(dialog);
					if(_variantIds == null) {
						setVariantIndex(dialog,_variantId);
					} else {
						setVariantIndex(dialog,_variantIds);
					}
					dialog.load();
				}
				_tableData = _engine.checkLayout(dialog);
				if(_tableData == null) {
					_action = "dummy";
				}
			} else if(_action.compareToIgnoreCase("pollTblData") == 0) {
				dialog = Engine.getDialogBD(_dialogId);
				if(dialog == null) {
					throw new Exception("Illegal State. Please close & reopen the dialog");
				}
				_engine.getTableData(_request,_dialogId);
				// Renamed so the consumer of the out queue can tell a table poll response apart.
				_action = "sendTblResponse";
			} else if(_action.compareToIgnoreCase("pollAppThread") == 0) {
				String strAppThreadId = ((ServletRequest)_request).getParameter("AppThreadId");
				// If no thread is registered under AppThreadId, the action stays "pollAppThread";
				// otherwise the waiting thread is woken and the reply is treated as a button
				// action.
				AppThread appThread = (AppThread)Engine._outstandingAppThreads.get(strAppThreadId);
				if(appThread != null) {
					appThread.wakeUpThread(Thread.currentThread());
					_action = "btnAction";
				}
			} else {
				_action = "dummy";
			}
			command = 2;
			
		} catch(UidException ex) {
			LogMsg.error(this,"UID Exception..");
			ex.printStackTrace();
			handleException(ex);
		} catch(Exception ex) {
			LogMsg.error(this,"Exception..");
			ex.printStackTrace();
			handleException(ex);
		}
		// Runs whether the action succeeded or failed with a caught exception, so the side reading
		// the out queue always gets this object back.
		out.put(this);

		LogMsg.trace(this,"Model End = "+LogMsg.timeStamp());
	}

	public void handleException(Exception ex) {
		// Only a failing "btnAction" gets the distinct "BtnException" action; all others become
		// "Exception".
		if(_action.compareToIgnoreCase("btnAction") == 0) {
			_action = "BtnException";
		} else {
			_action = "Exception";
		}
		_ex = ex;
		command = 2;
	}

	/**
	 * Acts only on the first VariantBD among the group's direct components; -1 clears it. Returns
	 * false and leaves the index unchanged when the target is a SeparatorBD, e.g. index 2 with
	 * _groups[2] a separator. Returns true when no variant is present.
	 */
	public boolean setVariantIndex(GroupBD group,int index) {
		boolean retVal = true;
		for(int i=0; i<group._components.length;i++) {
			ComponentBD aComp = group._components[i];
			if (aComp instanceof VariantBD) {
				VariantBD vComp = (VariantBD) aComp;
				LogMsg.trace(this,"Variant Index ="+vComp.i$getCurrIdx());
				if(vComp != null) {
					// A separator can't be selected as the current variant
					if(index < 0 || !(vComp._groups[index] instanceof SeparatorBD)) {
						vComp.i$setCurrIdx(index);
					} else {
						retVal = false;
					}
				}
				LogMsg.trace(this,"Variant Index ="+vComp.i$getCurrIdx());
				// Stops after the first variant, so later variants at this level are untouched.
				break;
			}
		}
		return retVal;
	}

	/**
	 * Sets to -1 every VariantBD found in a variant's _groups or a plain group's components,
	 * recursing into each such variant's own _groups. Returns the index the first variant found at
	 * this level had before the reset, or -1 when the group is null or holds no variant.
	 */
	public int resetVariantIndex(GroupBD group) {
		int prevIdx = -1;
		ComponentBD aComps[] = null;
		boolean found = false;
		if (group instanceof VariantBD) {
			VariantBD vComp = (VariantBD) group;
			aComps = vComp._groups;
		} else {
			if(group != null) {
				aComps = group._components;
			}
		}
		if(aComps == null) {
			return prevIdx;
		}
		for(int i=0;i<aComps.length;i++) {
			ComponentBD aComp = aComps[i];
			if (aComp instanceof VariantBD) {
				VariantBD vComp = (VariantBD) aComp;
				String label = (vComp._label != null) ? vComp._label : vComp._name;
				if(!found) {
					prevIdx = vComp.i$getCurrIdx();
					found = true;
				}
				vComp.i$setCurrIdx(-1);
				resetVariantIndex(vComp);
			}
		}
		return prevIdx;
	}

	/**
	 * Consumes indices from the front of the Vector, so the caller's list shrinks as it is
	 * applied. Example: after a reset, ["2","1"] sets the dialog's first variant to 2, descends
	 * into _groups[2], and sets that group's first variant to 1.
	 */
	public void setVariantIndex(GroupBD group,Vector indices) {
		if(indices == null || indices.size() == 0) {
			return;
		}
		ComponentBD aComps[] = null;
		if (group instanceof VariantBD) {
			VariantBD vComp = (VariantBD) group;
			// A variant that already has a selection (v >= 0) keeps it and consumes no index.
			int v = vComp.i$getCurrIdx();
			String label = (vComp._label != null) ? vComp._label : vComp._name;
			if(v < 0) {
				String index = (String)indices.remove(0);
				v = Integer.parseInt(index);
				vComp.i$setCurrIdx(v);
			}
			// aComps stays null on this branch, so the method returns right after this recursion.
			setVariantIndex(vComp._groups[v],indices);
		} else {
			aComps = group._components;
		}
		if(aComps == null) {
			return;
		}
		for(int i=0;i<aComps.length;i++) {
			ComponentBD aComp = aComps[i];
			if (aComp instanceof VariantBD) {
				VariantBD vComp = (VariantBD) aComp;
				setVariantIndex(vComp,indices);
				break;
			}
		}
	}

	/**
	 * Publishes jsStr as the current text, then blocks on the in queue until the next request's
	 * data object arrives and returns it. Action and retValue are read only for tracing.
	 */
	public BaseThreadData sendPartialResponse(StringBuffer jsStr) {
		htmlText = jsStr;
		LogMsg.trace(this,"Sending Parital response ="+_action);
		_out.put(this);
		UidThreadData data = (UidThreadData)_in.get();
		String action = ((ServletRequest)(data._request)).getParameter("Action");
		String retValue = ((ServletRequest)(data._request)).getParameter("retValue");
		LogMsg.trace(this,"action from sendPartialResponse = " + action);
		return data;
	}

	/**
	 * Equal when the actions match ignoring case and the dialogs are equal by DialogBD.equals.
	 */
	public boolean equals(Object inObj) {
		boolean retVal = false;
		UidThreadData incomingObj = (UidThreadData)inObj;
		if(_action.compareToIgnoreCase(incomingObj._action) == 0) {
			retVal = true;
		}
		if(retVal) {
			retVal = dialog.equals(incomingObj.dialog);
		}
		return retVal;
	}
	public String toString() {
		// Returns the buffered HTML text, or null when no buffer was set.
		if(htmlText == null) {
			return null;
		} else {
			return htmlText.toString();
		}
	}
	/**
	 * Set by perform according to the action; compared in equals.
	 */
	public DialogBD dialog = null;
}
