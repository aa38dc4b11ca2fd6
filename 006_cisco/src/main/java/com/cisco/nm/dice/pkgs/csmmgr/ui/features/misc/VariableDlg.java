/*
 * Builds an editing dialog for one environment variable held in a VarModel. It picks the editor
 * widget from the variable's kind and converts between the model's string value and that widget's
 * typed value. The constructor stores the model and kind, and then constructUI adds a description
 * label, a read-only name field and one value editor seeded from VarModel.getValue. On OK, doOK
 * asks getVarValue to turn the editor's content back into a string and writes it with
 * VarModel.setValue. constructUI and getVarValue switch on the same kind value, so each kind must
 * use the same editor in both; otherwise the saved value is read from a field the user never saw.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.misc;

import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.Action;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.ActionField;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.LearnMode;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.LearnModeField;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.Variables;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.XMLAuth;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.XMLAuthField;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LongFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Holds one editor of each widget type as fields. constructUI creates all of them whichever kind
 * is edited, so getVarValue can read any of them without meeting a null field.
 */
public class VariableDlg extends DialogBD
{
    /**
     * Source of the initial value and target of the edited value; it is read in constructUI and
     * written in doOK.
     */
    VarModel 		_varModel;
    /**
     * Kind of variable being edited; its getValue result drives both switches and must not change
     * after construction.
     */
    Variables		_varType;

    /**
     * Shows the kind's label only; no switch reads it back.
     */
    StringFieldBD 	_varName;
    /**
     * One string editor shared by every string-valued kind; only one case runs per dialog, so a
     * single instance suffices.
     */
    StringFieldBD 	_strValue;
    /**
     * Checkbox for the kinds stored as integers where zero means false and any other value means
     * true.
     */
    BooleanFieldBD 	_bfd;
    /**
     * Shared integer editor; it is also the field getVarValue falls back to for every kind it does
     * not list.
     */
    IntegerFieldBD 	_intgValue;
    /**
     * Used only by INFINITE_IDLE_TIME_MAXCONNS.
     */
    LongFieldBD 	_longValue;
    
    /**
     * Each of these three enumerated fields is used by the kinds whose case adds it: XML auth
     * type, learn mode, and the two switchover actions.
     */
    XMLAuthField	_xmlAuth;
    LearnModeField	_lnfd;
    ActionField		_actfd;
    /**
     * Combo with the literal entries "false" and "true", used by two kinds that store their values
     * differently.
     */
    ComboFieldBD	_bool;
    /**
     * Description text above the editor; each case replaces its text.
     */
    LabelBD			_descr;

    /**
     * constructUI reads the model at once, so varModel and varType must be non-null. A value that
     * cannot be parsed for its kind makes construction throw before any buttons exist.
     */
    public VariableDlg (VarModel varModel, Variables varType)
    {
        _varModel = varModel;
        _varType = varType;
        
        // Set before constructUI and later reused as the title of the error dialog in doOK.
        _title = "Edit Environment Variable";

        constructUI();
    }

    /**
     * Runs once from the constructor. It adds the description group, the name field and then at
     * most one value editor, so their order on the dialog follows these add calls.
     * NumberFormatException from new Integer, new Long or Integer.parseInt on a non-numeric model
     * string propagates to the caller.
     */
    void constructUI()
    {
        // Field for Variable Name, which is read only.
    	_varName = new StringFieldBD();
        _varName.setAlias("Variable Name");
        _varName.setVal(_varType.getLabel());
        _varName._options.incl(FieldOption.READONLY);
        
        // Field for String Value.
        _strValue = new StringFieldBD();
        // The "Value" alias given to _strValue and _bfd here is replaced in every case that adds
        // them, by the kind's own description.
        _strValue.setAlias("Value");

        // Field for BooleanFieldBD
        _bfd = new BooleanFieldBD();
        _bfd.setAlias("Value");
    	
        // Field for Integer Value.
        _intgValue = new IntegerFieldBD();
        
        // Field for Long Value.
        _longValue = new LongFieldBD();
        
        // Field for LearnModeField Value.
        _lnfd = new LearnModeField();
        // The three enumerated fields and the combo get UNEDITABLE; the string, integer and long
        // editors do not.
        _lnfd._options.incl(FieldOption.UNEDITABLE);
        
        // Field for Action Value.
        _actfd = new ActionField();
        _actfd._options.incl(FieldOption.UNEDITABLE);
        
        // Field for Boolean Value.
        _bool = new ComboFieldBD();
        // These lowercase spellings are exactly what the TCP_ACCEPT case selects and what
        // getVarValue compares against, so renaming an entry breaks both conversions.
        _bool.add(new String[] { "false", "true" });
        _bool._options.incl(FieldOption.UNEDITABLE);
        
        // Field for XML Authentication type.
        _xmlAuth = new XMLAuthField();
        _xmlAuth._options.incl(FieldOption.UNEDITABLE);

        // Description label shown above the fields; its text is set per variable below.
        GroupBD desgrp = new GroupBD();
        _descr = new LabelBD();
        // The width is set from a sample sentence before any case is chosen; the cases change only
        // the text, not this width.
        _descr.setWidth("Time (in seconds) between ARPs for configured hosts.");
		_descr._image = Descr.getInstance().getResource("images/info_16.gif");
		desgrp.add(_descr);
		add(desgrp);

        add(_varName);
        // Every case except default adds exactly one value editor after the name field and sets
        // the label text; default adds nothing and leaves the label text unset.
        switch(_varType.getValue())
        {
        // Integer kinds all follow one pattern: size, alias from the kind's description, add, then
        // seed with new Integer of the model string. For example, "30" becomes 30, while "abc" or
        // a value above 2147483647 throws NumberFormatException.
        case Variables.ARP_INTERVAL_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Time (in seconds) between ARPs for configured hosts.");
            break;

        case Variables.ARP_LEARNED_INTERVAL_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Time (in seconds) between ARPs for learned hosts.");
            break;

        // Same integer pattern; only the label text differs between these cases.
        case Variables.ARP_GRATUITOUS_INTERVAL_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Time (in seconds) between gratuitous ARPs.");
            break;

        case Variables.ARP_RATE_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Seconds between ARP retries.");
            break;

        case Variables.ARP_RETRIES_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Count of ARP attempts before flagging a host as down.");
            break;

        // The model stores learn mode as a decimal string. It is parsed to int before
        // LearnMode.lookupEnum maps it, and getVarValue writes back "0" only when the field's
        // string is "responses_only".
        case Variables.ARP_LEARN_MODE_Val:
        	// Construct a Dialog for LearnModeField Value.
            _lnfd.setWidth("RESPONSES ONLY    ");
            _lnfd.setAlias(_varType.getDescr());
            add(_lnfd);
            _lnfd.setVal(LearnMode.lookupEnum(Integer.parseInt(_varModel.getValue(_varType))));
            _descr.setText("Indicates whether CSM learns MAC address on responses only (0) or all traffic (1).");
            break;
            
        // Boolean kinds use the checkbox _bfd with BOOLEANREVERSE included. The option is added
        // only on this path, and one case runs per dialog instance, so it never affects another
        // kind.
        case Variables.ARP_REPLY_FOR_NO_INSERVICE_VIP_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            // Any nonzero integer reads as checked. A stored "2" shows true and is saved back by
            // getVarValue as "1"; a stored "0" shows false and is saved as "0".
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("Whether the CSM would reply to ARP for out-of-service vserver.");
            break;

        case Variables.ADVERTISE_RHI_FREQ_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("The frequency in second(s) the CSM will check for RHI updates.");
            break;

        case Variables.AGGREGATE_BACKUP_SF_STATE_TO_VS_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("Whether to include the operational state of a backup serverfarm into the state of a virtual server.");
            break;

        // String kinds pass the model value through unchanged in both directions; nothing is
        // parsed, so no NumberFormatException can arise from these cases.
        case Variables.COOKIE_INSERT_EXPIRATION_DATE_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("Fri, 1 Jan 2010 01:01:50 GMT");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("Configuring the expiration time and date for the HTTP Cookie inserted by the CSM.");
            break;

        case Variables.DEST_UNREACHABLE_MASK_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Bitmask defining which ICMP destination unreachable codes are to be forwarded.");
            break;

        case Variables.FT_FLOW_REFRESH_INT_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("FT slowpath flow refresh interval in seconds.");
            break;

        case Variables.GSLB_LICENSE_KEY_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("(no valid license)");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("License key string to enable GSLB feature.");
            break;

        case Variables.GSLB_KALAP_UDP_PORT_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("GSLB KAL-AP UDP port number");
            break;

        case Variables.GSLB_KALAP_PROBE_FREQ_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Frequence of GSLB KAL-AP probes");
            break;

        case Variables.GSLB_KALAP_PROBE_RETRIES_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Maximum retries for GSLB KAL-AP probes");
            break;

        case Variables.GSLB_ICMP_PROBE_FREQ_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Frequence of GSLB ICMP probes");
            break;

        case Variables.GSLB_ICMP_PROBE_RETRIES_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Maximum retries for GSLB ICMP probes");
            break;

        case Variables.GSLB_HTTP_PROBE_FREQ_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Frequence of GSLB HTTP probes");
            break;

        case Variables.GSLB_HTTP_PROBE_RETRIES_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Maximum retries for GSLB HTTP probes");
            break;

        case Variables.GSLB_DNS_PROBE_FREQ_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Frequence of GSLB DNS probes");
            break;

        case Variables.GSLB_DNS_PROBE_RETRIES_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Maximum retries for GSLB DNS probes");
            break;

        case Variables.HTTP_CASE_SENSITIVE_MATCHING_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("Whether the URL (Cookie, Header) matching and sticky to be case sensitive.");
            break;

        case Variables.HTTP_URL_COOKIE_DELIMITERS_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("0123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("Configuring the list of delimiter characters for Cookies in the URL string.");
            break;

        case Variables.INBAND_STATE_CHANGED_MSG_RATE_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Maximum logging messages per second when real server changed state within inband. ");
            break;

        // This is the only long-valued kind. new Long accepts values beyond int range, e.g.
        // 3000000000, which new Integer would reject.
        case Variables.INFINITE_IDLE_TIME_MAXCONNS_Val:
        	// Construct a Dialog for Long Value.
            _longValue.setWidth("0123456789");
            _longValue.setAlias(_varType.getDescr());
            add(_longValue);
            _longValue.setVal(new Long(_varModel.getValue(_varType)));
            _descr.setText("Maximum number of connectins with infinite idle timout. ");
            break;

        case Variables.MAX_PARSE_LEN_MULTIPLIER_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Multiply the configured max-parse-len by this amount.");
            break;

        case Variables.MSTS_RDP_VIP_LIST_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("(no valid license)");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("List of VIPs supporting MSTS-RDP Protocol");
            break;

        case Variables.MAX_VSERVERS_PER_VIP_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Configure the maximum limit for Virtual servers having the same IP address. It is represented in powers of 2");
            break;

        case Variables.NAT_CLIENT_HASH_SOURCE_PORT_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("Whether to use the source port to pick client NAT IP address.");
            break;

        case Variables.NO_RESET_UNIDIRECTIONAL_FLOWS_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("If set, unidirectional flows will not be reset when timed out.");
            break;

        case Variables.REAL_SLOW_START_ENABLE_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Disable or Enable Slow Start feature with average number of conn sent to the slowstart server. It is represented in powers of 2.");
            break;

        case Variables.ROUTE_UNKNOWN_FLOW_PKTS_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("Whether to route non-SYN packets that do not matched any existing flows.");
            break;

        case Variables.CSM_FAST_FIN_TIMEOUT_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Timeout (in seconds) for connection reset after FIN is deteted");
            break;

        // This string field is sized with a twenty-character sample, wider than the ten-digit
        // sample used for integer fields.
        case Variables.SASP_CSM_UNIQUE_ID_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("01234567890123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("Text identifier of this CSM to GWM running SASP.");
            break;

        case Variables.SASP_FIRST_BIND_ID_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Treat DFP bind_ids as SASP IDs starting at this value.");
            break;

        case Variables.SASP_GWM_BIND_ID_MAX_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Maximum number of GWMS/bind_ids using SASP.");
            break;

        case Variables.SASP_SCALE_WEIGHTS_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Scale SASP weights by N, 12 means map range to CSM range.");
            break;

        case Variables.SSL_DEFAULT_STICKY_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("Stick to Source IP Sticky on Unknown or BAD SSL format.");
            break;

        // Both switchover kinds share _actfd. The stored integer goes through Action.lookupEnum,
        // and getVarValue maps the field string "recover" to "0" and anything else to "1".
        case Variables.SWITCHOVER_RP_ACTION_Val:
        	// Construct a Dialog for Action Value.
            _actfd.setWidth("HALT/REBOOT    ");
            _actfd.setAlias(_varType.getDescr());
            add(_actfd);
            _actfd.setVal(Action.lookupEnum(Integer.parseInt(_varModel.getValue(_varType))));
            _descr.setText("Whether to recover (0) or halt/reboot (1) after a Supervisor RP switchover occurs.");
            break;

        case Variables.SWITCHOVER_SP_ACTION_Val:
        	// Construct a Dialog for Action Value.
            _actfd.setWidth("HALT/REBOOT    ");
            _actfd.setAlias(_varType.getDescr());
            add(_actfd);
            _actfd.setVal(Action.lookupEnum(Integer.parseInt(_varModel.getValue(_varType))));
            _descr.setText("Whether to recover (0) or halt/reboot (1) after a Supervisor SP switchover occurs.");
            break;

        case Variables.SYN_COOKIE_INTERVAL_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("The interval, in seconds, at which a new syn-cookie key is generated.");
            break;

        case Variables.SYN_COOKIE_THRESHOLD_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("The threshold (in number of pending sessions) at which syn-cookie is engaged.");
            break;

        // The stored integer is mapped onto the combo's own entries: "0" selects "false", and any
        // other integer, such as "5", selects "true". getVarValue turns "false" back into "0" and
        // anything else into "1".
        case Variables.TCP_ACCEPT_RST_EQU_NEXT_GET_SEQ_Val:
        	// Construct a Dialog for ComboFieldBD Value.
            _bool.setWidth("FALSE    ");
            _bool.setAlias(_varType.getDescr());
            add(_bool);
            _bool.setVal((Integer.parseInt(_varModel.getValue(_varType)) == 0 ? "false" : "true"));
            _descr.setText("Whether CSM will immediately close conn when received RST that has the Sequence# equal (but not less than) the Seq# of the next expected HTTP request header");
            break;

        case Variables.TCP_MSS_OPTION_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Maximum Segment Size (MSS) value sent by CSM for L7 processing.");
            break;

        case Variables.TCP_WND_SIZE_OPTION_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("Window Size value sent by CSM for L7 processing.");
            break;

        // Unlike the TCP_ACCEPT case, the model string is given to the combo unparsed and read
        // back unchanged, so this kind stores the combo's text itself rather than 0 or 1.
        case Variables.VSERVER_ICMP_ALWAYS_RESPOND_Val:
        	// Construct a Dialog for ComboFieldBD Value.
            _bool.setWidth("FALSE    ");
            _bool.setAlias(_varType.getDescr());
            add(_bool);
            _bool.setVal(_varModel.getValue(_varType));
            _descr.setText("If true respond to ICMP probes regardless of vserver state.");
            break;

        // XMLAuth.lookupEnum receives the model string directly, with no integer parse, unlike the
        // learn-mode and action fields.
        case Variables.XML_CONFIG_AUTH_TYPE_Val:
        	// Construct a Dialog for XMLAuthField Value.
            _xmlAuth.setWidth("DIGEST     ");
            _xmlAuth.setAlias(_varType.getDescr());
            add(_xmlAuth);
            _xmlAuth.setVal(XMLAuth.lookupEnum(_varModel.getValue(_varType)));
            _descr.setText("HTTP authentication type for xml-config: Basic or Digest.");
            break;

        case Variables.SECURE_HTTP_PORT_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("HTTPS server port number");
            break;
            
        case Variables.SECURE_HTTP_SSL_METHOD_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("SSL version used by the HTTPS server");
            break;

        case Variables.SECURE_HTTP_TFTP_HOST_IPADDRESS_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("01234567890123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("IP address of TFTP Server that contains the HTTP server Certificates");
            break;

        case Variables.SECURE_HTTP_SERVER_CERTIFICATE_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("01234567890123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("Certificate file used by the HTTPS server");
            break;

        case Variables.SECURE_HTTP_PRIV_KEY_FILE_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("01234567890123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("Private Key file used by the HTTPS server");
            break;
            
        // This kind must stay in getVarValue's checkbox list, or its saved value would be read
        // from the integer field instead of _bfd.
        case Variables.SECURE_SASP_ENABLE_Val:
            _bfd._options.incl(FieldOption.BOOLEANREVERSE);
            _bfd.setAlias(_varType.getDescr());
            _bfd.setVal((Integer.parseInt(_varModel.getValue(_varType)) != 0));
            add(_bfd);
            _descr.setText("To enable Secure SASP");
            break;
            
        // The SSL method kinds are edited as plain integers and are not listed in getVarValue, so
        // they reach its default branch.
        case Variables.SECURE_SASP_SSL_METHOD_Val:
        	// Construct a Dialog for Integer Value.
            _intgValue.setWidth("0123456789");
            _intgValue.setAlias(_varType.getDescr());
            add(_intgValue);
            _intgValue.setVal(new Integer(_varModel.getValue(_varType)));
            _descr.setText("SSL version used by the secure SASP client");
            break;
            
        case Variables.SECURE_SASP_TFTP_HOST_IPADDRESS_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("01234567890123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("IP address of TFTP Server that contains the SASP client Certificates");
            break;

        case Variables.SECURE_SASP_SERVER_CERTIFICATE_Val:
        	// Construct a Dialog for String Value.
            _strValue.setWidth("01234567890123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("Certificate file used by the SASP client");
            break;

        // Last of the eleven string-valued kinds; each one has a matching entry in getVarValue's
        // string list.
        case Variables.SECURE_SASP_PRIV_KEY_FILE_Val:
            // Construct a Dialog for String Value.
            _strValue.setWidth("01234567890123456789");
            _strValue.setAlias(_varType.getDescr());
            add(_strValue);
            _strValue.setVal(_varModel.getValue(_varType));
            _descr.setText("Private Key file used by the SASP client");
            break;
        // Kinds without a case get only the label group and the name field.
        default:
            break;
        }
        
        constructDialogButtons();
    }

    /**
     * Assigns the inherited _buttons array two standard buttons, OK followed by Cancel, after all
     * fields have been added.
     */
    private void constructDialogButtons()
	{
		 _buttons = new ButtonBD[] {
				 new StdButtonBD(ButtonType.OK),
				 new StdButtonBD(ButtonType.CANCEL),
		 };
	}

    /**
     * Stores the edited value before running the base OK handling. If getVarValue or
     * VarModel.setValue throws, the message appears in an error dialog and the method returns
     * early, so super.doOK runs only after setValue returns normally.
     */
    public void doOK()
    {
        try
        {
            _varModel.setValue(_varType, getVarValue());
        }
        catch(Exception ex)
        {
            // The main frame from getEngineIf() parents the error dialog. Throwable.getMessage may
            // be null for an exception created without a message.
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex.getMessage());
            return;
        }
        super.doOK();
    }
    
    /**
     * Inverse of the seeding in constructUI: reads the field that constructUI added for _varType
     * and returns it in the string form the model stores. Checkbox kinds and the numeric-coded
     * enums become "0" or "1". String, long, XML auth and ICMP combo kinds return the field's
     * string, and all other kinds fall to the integer field.
     */
    String getVarValue()
    {
    	switch(_varType.getValue()) {
	    	// String.equals is case-sensitive, so only the exact string "responses_only" yields
	    	// "0"; any other string, including another letter case of it, yields "1".
	    	case Variables.ARP_LEARN_MODE_Val:
	    		// Return 0 if Responses_Only. Return 1 for All.
	    		return (_lnfd.getStringVal().equals("responses_only") ? "0" : "1");

	    	// These eight kinds are exactly the ones constructUI edits with _bfd. A kind given the
	    	// checkbox there must also be added here.
	    	case Variables.ARP_REPLY_FOR_NO_INSERVICE_VIP_Val:
	    	case Variables.AGGREGATE_BACKUP_SF_STATE_TO_VS_Val:
	    	case Variables.HTTP_CASE_SENSITIVE_MATCHING_Val:
	        case Variables.NAT_CLIENT_HASH_SOURCE_PORT_Val:
	        case Variables.NO_RESET_UNIDIRECTIONAL_FLOWS_Val:
	        case Variables.ROUTE_UNKNOWN_FLOW_PKTS_Val:
	        case Variables.SSL_DEFAULT_STICKY_Val:
	        case Variables.SECURE_SASP_ENABLE_Val:
	    		// Return "1"(true) if selected. Return 0(false) if not.
	    		return (_bfd.getVal() ? "1" : "0");
	    		
	    	// These eleven kinds are exactly the ones constructUI edits with _strValue; their text
	    	// is returned as typed.
	    	case Variables.COOKIE_INSERT_EXPIRATION_DATE_Val:
	        case Variables.GSLB_LICENSE_KEY_Val:
	        case Variables.HTTP_URL_COOKIE_DELIMITERS_Val:
	        case Variables.MSTS_RDP_VIP_LIST_Val:
	        case Variables.SASP_CSM_UNIQUE_ID_Val:
	        case Variables.SECURE_HTTP_TFTP_HOST_IPADDRESS_Val:
	        case Variables.SECURE_HTTP_PRIV_KEY_FILE_Val:
	        case Variables.SECURE_HTTP_SERVER_CERTIFICATE_Val:
	        case Variables.SECURE_SASP_TFTP_HOST_IPADDRESS_Val:
	        case Variables.SECURE_SASP_PRIV_KEY_FILE_Val:
	        case Variables.SECURE_SASP_SERVER_CERTIFICATE_Val:
	    		// Return the configured string value.
	            return (_strValue.getStringVal());
	            
	    	// Read from the long field so values above int range survive the round trip; the
	    	// default branch would read _intgValue, which this kind never adds.
	    	case Variables.INFINITE_IDLE_TIME_MAXCONNS_Val:
	    		// Return the configured long value.
	    		return(_longValue.getStringVal());

	    	// Both switchover kinds share _actfd and one mapping, since constructUI seeds them the
	    	// same way.
	    	case Variables.SWITCHOVER_RP_ACTION_Val:
	    	case Variables.SWITCHOVER_SP_ACTION_Val:
	    		// Return 0 if Recover. Return 1 for Halt/Reboot.
	    		return (_actfd.getStringVal().equals("recover") ? "0" : "1");
	    		
	    	// Compared against the combo's lowercase "false" entry; selecting "true" produces "1".
	    	case Variables.TCP_ACCEPT_RST_EQU_NEXT_GET_SEQ_Val:
	    		// Return 0 if false. Return 1 for true.
	    		return (_bool.getStringVal().equals("false") ? "0" : "1");

	    	// Returns the combo text itself, matching the unparsed seeding in constructUI.
	    	case Variables.VSERVER_ICMP_ALWAYS_RESPOND_Val:
	    		// Return the configured value.
	    		return (_bool.getStringVal());
	    		
	    	// Returns the field's string form with no numeric mapping, unlike the learn-mode and
	    	// action fields.
	    	case Variables.XML_CONFIG_AUTH_TYPE_Val:
	    		// Return the configured value.
	    		return (_xmlAuth.getStringVal());
	    		
	    	// Every integer-edited kind, such as ARP_INTERVAL or the SSL method kinds, arrives
	    	// here because none of them is listed above. The integer field's string form is
	    	// returned, e.g. 30 as "30".
	    	default:
	    		// Return the configured integer value. 
	            return (_intgValue.getStringVal());
    	}
    }
}
