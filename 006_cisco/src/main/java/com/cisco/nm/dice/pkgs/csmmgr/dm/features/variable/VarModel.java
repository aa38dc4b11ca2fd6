/*
 * Keeps the device's named variables as name-to-value strings in _varHashTab. init first waits for
 * the containment model. It then queues one CLI show request whose response comes back through
 * accept and parse. setValue validates each value through its VarOp before storing it.
 * generateDelivery compares the current values with _backup and emits one variable subcommand per
 * changed name.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class VarModel extends ModelController implements CliResponseHandlerIf, Serializable {

  /**
   * Snapshot compared against in generateDelivery; it must hold an entry for every variable
   * present here. It is transient, like the containment model, so only the table is serialized.
   */
  public transient VarModel _backup; 
  private Hashtable _varHashTab;
  private transient Containment _containmentModel;

  public VarModel() {
      _varHashTab = new Hashtable();
  }

  /**
   * Matches the single CLI request queued by init.
   */
  protected int nofInitialRequests() { return 1; } 
  /**
   * Blocks until the containment model is constructed before queuing the request that reads the
   * variables.
   */
  public void init() throws Exception {
    _containmentModel.waitForState(ModelState.CONSTRUCTED);
    //show module X <slot> variable command
    _device._dc.enqRequest(new CliRequest(this,
        "show module ContentSwitchingModule " + Descr.slotNo + " variable", RequestPriority.DISCOVERY).setHandler(this));

    changeState(ModelState.CONSTRUCTED);
  }

    public void accept(InputStream in) throws Exception {
	BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
	parse(rdr);
    }

    /**
     * Each table row maps its variable column to its value column. Hashtable rejects nulls, so a
     * row missing either column throws; the error is logged and that row is skipped. A null table
     * leaves the map unchanged.
     */
    public void parse(BufferedReader rdr) throws Exception {
	Table t = Scope.parseFixedWidthTableWithSimpleHeader(rdr, 1);

	if (t == null)
	    return ;
	Vector lst = new Vector();
	int count = t.length();
	for (int i = 0; i < count; i++) {
	    Row r = t.getRow(i);
	    try {
		_varHashTab.put(r.getElement("variable"),
					r.getElement("value"));
	    } catch (Exception ex){
		Log.printStackTrace(ex);
	    }
	}
    }

    /**
     * DEST_UNREACHABLE_MASK is stored as a hexadecimal string, so the 0x prefix is dropped and the
     * rest is parsed in base 16. For example, 0x1f returns 31. Unknown names return null.
     */
    public String getValue(Variables varType) {
	if (_varHashTab.containsKey(varType.getLabel())) {
	    if (varType.getLabel().equals("DEST_UNREACHABLE_MASK"))
		return Integer.parseInt(_varHashTab.get(varType.getLabel()).toString().substring(2), 16)+"";
	    else
		return _varHashTab.get(varType.getLabel()).toString();
	} else
	    return null;
    }

    /**
     * The value is validated first, so an invalid value throws before anything is stored. The mask
     * is stored in hexadecimal, so 31 becomes 0x1f. Other values are stored trimmed.
     */
    public void setValue(Variables varType, String value)
					throws DiceException {
	VarOp vp = VarOp.getVarOp(varType);
	vp.checkValue(value);
	if (varType.getLabel().equals("DEST_UNREACHABLE_MASK"))
	    _varHashTab.put(varType.getLabel(), "0x" + 
					Integer.toHexString(Integer.parseInt(value.trim())));
	else
	    _varHashTab.put(varType.getLabel(), value.trim());
    }

    /**
     * Only names already in the table are reset to their VarOp default; absent names stay absent.
     */
    public void setDefaults(String vars[]) {
	for (int i = 0; i < vars.length; i++) {
	    Object obj = _varHashTab.get(vars[i]);
	    if (obj != null) {
		if (i == 10)
		    _varHashTab.put(vars[i], VarOp.getVarOp(Variables.lookupEnum(vars[i])).getDefaultValue());
		else
		    _varHashTab.put(vars[i], VarOp.getVarOp(Variables.lookupEnum(vars[i])).getDefaultValue());
	    }
	}
    }


  /**
   * Unchanged values emit nothing. A changed value that differs from its default gets NAME, VALUE
   * and action 1. A changed value equal to its default gets only NAME and action 2.
   */
  public void generateDelivery(ConfigValues subCmdCfg) {
    Variables val[] = Variables.getAll();

    for (int i = 0; i < val.length; i++) {
      Object obj = _varHashTab.get(val[i].getLabel());
      if(obj != null) {
	String value = obj.toString();
    	if (!value.equals( _backup._varHashTab.get(val[i].getLabel()).toString())) {
	  CmdValues subcmd = new CmdValues("variable");
	  subcmd.addValue("NAME",val[i].getLabel());
	  if (!value.equals(VarOp.getVarOp(Variables.lookupEnum(val[i].getLabel())).getDefaultValue())) {
		subcmd.addValue("VALUE", value);
		subcmd.setAction(1);
	  } else
	    subcmd.setAction(2);
	  subCmdCfg.addCmdValues(subcmd);
	}
      }
    }

  }
}
