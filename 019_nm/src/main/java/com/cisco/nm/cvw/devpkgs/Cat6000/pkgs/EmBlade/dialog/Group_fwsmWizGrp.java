/*
 * Wizard page that lists interface records built from fwdb merged with the pending clis in
 * Dialog_wizDialog.fwsm_clis, with create, delete and modify buttons plus back, next and cancel.
 * create calls _$acceptCArgs, which stores the arguments, snapshots fwdb's columns into arrays and
 * makes the five column vectors before m$construct binds the table's columns to them. On m$read
 * and m$write, getIncrFwDb merges fwdb and the parsed clis into incr_fw, and updateVec refills the
 * vectors from it. The pending list travels between the buttons and m$write as the colon-joined
 * value of the hidden dummyfw property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigParser;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ClipInterface.Clip_Interface;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.FWSM_DS;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel.Fw_DB;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer.TreeRenderer;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Group_fwsmWizGrp extends GroupDD implements GeneratedIf {
    ///////////////////// Begin GroupDD Constructor Methods /////////////////////

    /**
     * Creates the group and sets it as the named group of the given category.
     */
    public static void create
        (CategoryDD category
        ,Fw_DB fwdb, credInfo loginD, String slotno,
    					String ipaddress, DialogDD parent,
    					Vector fwsm_clis
        ) throws Exception {
        // The element constraint argument is null here; the category then holds the fully set up
        // group as its named group.
        category.h$setNamedGroup(
            new Group_fwsmWizGrp(category, null)._$acceptCArgs(fwdb, loginD, slotno, ipaddress, parent, fwsm_clis)
        );
    }

    /**
     * Primary constructor for the Group_fwsmWizGrp class; use
     * create(...) to obtain a fully set up instance.
     */
    public Group_fwsmWizGrp(ElementDD parent, final ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        // set the class specific fields that do NOT apply to instances of this class.
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "fwsmWizGrp";

    }

    /**
     * Secondary constructor for the Group_fwsmWizGrp class.  Sets
     * up the additional data members and constructs the elements.
     */
    public Group_fwsmWizGrp _$acceptCArgs
        (Fw_DB fwdb, credInfo loginD, String slotno,
					String ipaddress, DialogDD parent,
					Vector fwsm_clis
        ) throws Exception {
        //////////////////// Instance Data Accepted Here //////////////
        this.fwdb = fwdb;
        this.loginD = loginD;
        this.slotno = slotno;
        this.ipaddress = ipaddress;
        this.parent = parent;
        this.fwsm_clis = fwsm_clis;

        // These arrays are read once here; vlanNo keeps that snapshot, and updateWithNegateCmds
        // compares deleted vlan ids against it.
        vlanNo = this.fwdb.getFwVlanNames();
        vlanInt = this.fwdb.getFwIfName();
        sLevel = this.fwdb.getFwIfSecLevel();
        ipAdd = this.fwdb.getFwIfIPaddress();
        ipMask = this.fwdb.getFwIfNetMask();
        ipAddress = this.dc().ipAddress();

        // The vectors must exist before m$construct, because the table's column properties are
        // built around them and are later cleared and refilled in place rather than replaced.
        vlanNo_vec = new Vector();
        vlanInt_vec = new Vector();
        sLevel_vec = new Vector();
        ipAdd_vec = new Vector();
        ipMask_vec = new Vector();
        ///////////////// End Accepted Instance Data ///////////////////
        m$construct();
        return this;
    }

    /////////////////// End GroupDD Constructor Methods ////////////////////

    /**
     * Constructor for the Group_fwsmWizGrp class.
     * Constructs all "static" Elements and Buttons.
     */
    protected void m$construct () throws Exception {

        // The table is bound to the five vectors in this column order, which the delete button
        // relies on when it reads columns 0 to 2 of a selected row.
        h$setElements(new ElementDD[] {
        	this.fwiftable = new Group_fwsmWizGrp$1(this, _thisElement, new ElmtConstrArg()
                        .label("fwiftable")
                        )
                .h$set(new PropertyDD[] {
                	this.ServBladeRoVecProp =
                	new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg()
                        .label("ServBladeRoVecProp")
                        )._$acceptCArgs("VLAN Name", vlanNo_vec
                    )
                		,
                new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg()
                    )._$acceptCArgs("Secured VLAN Interfaces", vlanInt_vec
                )
                		,
                new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg()
                    )._$acceptCArgs("Security Level", sLevel_vec
                )
                		,
                new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg()
                    )._$acceptCArgs("IP Address", ipAdd_vec
                )
                		,
                new Property_ServBladeRoVecProp(_thisElement, new ElmtConstrArg()
                    )._$acceptCArgs("Subnet Mask", ipMask_vec
                )
                })
        		
        		,new GroupDD(_thisElement, new ElmtConstrArg()
                        .layout('H')
                        )
                .h$setElements(new ElementDD[] {
                	new Group_fwsmWizGrp$2(this, _thisElement, new ElmtConstrArg()
                        .alias("Create...")
                    )
                		,new Group_fwsmWizGrp$3(this, _thisElement, new ElmtConstrArg()
                        .alias("Delete...")
                    )
                		,new GroupFwsmWizGrpClosure4(this, _thisElement, new ElmtConstrArg()
                        .alias("Modify...")
                    )
                }
                )
        		,this.dummyfw =
                new Property_dummyVecProp(_thisElement, new ElmtConstrArg()
                        .label("dummyfw")
                    )._$acceptCArgs(
                )
                });

        h$setButtons(new ButtonDD[] {
        	this.back = new GroupFwsmWizGrpClosure5(this, this._thisElement, new ElmtConstrArg()
                .label("back")
                .alias("Back")
                )
				,this.next = (ButtonDD)
        new GroupFwsmWizGrpClosure6(this, this._thisElement, new ElmtConstrArg()
                .label("next")
                .alias("Next")
                )
				,this.cancel = new GroupFwsmWizGrpClosure7(this, this._thisElement, new ElmtConstrArg()
                .label("cancel")
                .alias("Cancel")
                )
				,this.print =
        new StdButtonDD(this._thisElement, new ElmtConstrArg()
                .label("print")
                ,6)
                ,this.help =
        new StdButtonDD(this._thisElement, new ElmtConstrArg()
                .label("help")
                ,8)
                });
    }

    //////////////////// End User Constructor Methods /////////////////
    
    /////////////////// Begin User Implementation Methods /////////////

	protected void m$read() throws Exception {

        // getIncrFwDb empties the vectors first, so each read rebuilds the rows instead of
        // appending to the previous ones.
        Fw_DB tmp_fw = getIncrFwDb();
		
		try {
			// An exception here stops the remaining columns from being filled and is not rethrown.
			updateVec(tmp_fw.getFwVlanNames(), vlanNo_vec);
			updateVec(tmp_fw.getFwIfName(), vlanInt_vec);
			updateVec(tmp_fw.getFwIfSecLevel(), sLevel_vec);
			updateVec(tmp_fw.getFwIfIPaddress(), ipAdd_vec);
			updateVec(tmp_fw.getFwIfNetMask(), ipMask_vec);

		} catch (Exception x) {
		}
	
	}

	/**
	 * Appends one element per array slot, using "" for null or empty entries, so all five vectors
	 * keep the same length and row i lines up across columns; for example, {"vlan10", null}
	 * appends "vlan10" and "". It does not clear vec, and a null array throws, which the callers'
	 * try blocks catch.
	 */
	void updateVec(String[] strarr, Vector vec) {
		
		for (int i = 0; i < strarr.length; i++) {
        	
        	if ((strarr[i] != null) && (strarr[i].length() > 0)) {
     			
     			vec.addElement(strarr[i]);
     		} else
        		vec.addElement("");
        }
	}
	
	protected void m$write() throws Exception {
		// The list is rebuilt from the hidden dummyfw value that the create and delete buttons
		// set. StringTokenizer skips empty tokens, so "a:b:" gives [a, b], and an empty value
		// leaves the list empty.
		Dialog_wizDialog.fwsm_clis.removeAllElements();
		
		
        	
        	StringTokenizer st = new StringTokenizer(dummyfw.value, ":");
	
			String tcli = "";
			while (st.hasMoreTokens()) {
				tcli = st.nextToken();
				Dialog_wizDialog.fwsm_clis.addElement(tcli);
			}
		
		
	
        // Runs after the list is rebuilt, so the table reflects the clis just taken from dummyfw.
        Fw_DB tmp_fw = getIncrFwDb();
		
		try {
			updateVec(tmp_fw.getFwVlanNames(), vlanNo_vec);
			updateVec(tmp_fw.getFwIfName(), vlanInt_vec);
			updateVec(tmp_fw.getFwIfSecLevel(), sLevel_vec);
			updateVec(tmp_fw.getFwIfIPaddress(), ipAdd_vec);
			updateVec(tmp_fw.getFwIfNetMask(), ipMask_vec);

		} catch (Exception x) {
		}
		
		
	}

	
	protected void m$onDisplay() throws Exception {
        // hide the property that carries the cli list
        Device.getDialog(parent).getElement(dummyfw).setVisible(false);
       
        Dialog_wizDialog.myWizard.setCellRenderer(new TreeRenderer(1));
	}
	
	
	    
 	
   
	/////////////// End User Implementation Methods ////////////////

	///////////////////// Begin User Members //////////////////////
	public Fw_DB fwdb;
	public credInfo loginD;
	public String slotno;
	public String ipaddress;
	/**
	 * Taken from dc().ipAddress() in _$acceptCArgs, apart from ipaddress, which is the create
	 * argument passed on to the create dialog.
	 */
	public String ipAddress;
	public DialogDD parent;
	public Vector fwsm_clis;
	
	/**
	 * Column vectors shown by fwiftable; getIncrFwDb empties all five together and updateVec
	 * refills each one, so they stay equal in length.
	 */
	public Vector vlanNo_vec;
	public Vector vlanInt_vec;
	public Vector sLevel_vec;
	public Vector ipAdd_vec;
	public Vector ipMask_vec;
	
	public String[] vlanNo;
	public String[] vlanInt;
	public String[] sLevel;
	public String[] ipAdd;
	public String[] ipMask;
	
	public ButtonDD back;
	public ButtonDD next;
	public ButtonDD cancel;
	public ButtonDD print;
	public ButtonDD help;
	/////////////////////// End User Members //////////////////////

    private static final boolean isADP = false;

	public Property_ServBladeRoVecProp ServBladeRoVecProp;
	public Property_dummyVecProp dummyfw;
	
	public TableDD fwiftable;
	
	
    /**
     * getIncrFwDb adds to this object without clearing it, so records from earlier calls remain
     * unless removeFw drops them.
     */
    Fw_DB incr_fw = new Fw_DB();
    
    /**
     * Empties the column vectors and copies every record of fwdb into incr_fw. It then parses
     * Dialog_wizDialog.fwsm_clis, adding or updating one record per nameif cli and setting address
     * and mask from the ip address clis, and finally calls updateWithNegateCmds. incr_fw is
     * returned even when parsing throws; in that case the later steps are skipped.
     */
    Fw_DB getIncrFwDb()
    {
    
			
		if(vlanNo_vec.size() > 0)
				vlanNo_vec.removeAllElements();
				
			if(vlanInt_vec.size() > 0)
				vlanInt_vec.removeAllElements();
				
			if(sLevel_vec.size() > 0)
				sLevel_vec.removeAllElements();
				
			if(ipAdd_vec.size() > 0)
				ipAdd_vec.removeAllElements();
				
			if(ipMask_vec.size() > 0)
				ipMask_vec.removeAllElements();
				
				Hashtable lfw_if = fwdb.returnFWDB();
				Enumeration t1 = lfw_if.keys();
		
				FWSM_DS lfwdb = new FWSM_DS();
		
				// The loop runs to the table size and takes one key per pass, so each record is
				// visited once.
				for (int i = 0; i < lfw_if.size(); i++) {
			
					lfwdb = (FWSM_DS) lfw_if.get((String) t1.nextElement());
			
					incr_fw.addFwIfs(lfwdb);
				}
		
				String syntaxfile = "7.5(1)";
				String devType = "6000";
				String grammarPath = "/com/cisco/nm/cvw/devpkgs/Cat6000/grammar/";

				String vlanid = "";
				String vname = "";
				String ifname = "";
				String sec = "";
				String ipadd = "";
				String mask = "";
		
				String srepstr = "";
				boolean is_sec = false;
			 
		
				// parse the pending clis
				try {

					Clip_Interface cli_if = new Clip_Interface(syntaxfile, devType, grammarPath);
			
					ConfigParser conf_parser = cli_if.getConfigParser();
			
					ConfigValues FwsmConf = cli_if.getFwsmConfigValues(conf_parser, Dialog_wizDialog.fwsm_clis);

					ConfigValues fwinterface = cli_if.getFirewallInterfaceConfigValues(FwsmConf);
			
					ConfigValues fwip = cli_if.getFirewallIPConfigValues(FwsmConf);

					int nocif = 0, nocip = 0;

					if (fwinterface != null && !fwinterface.isEmpty()) {
						nocif = fwinterface.numCmds();
					}

					if (fwip != null && !fwip.isEmpty()) {
						nocip = fwip.numCmds();
					}

					CmdValues fwnameifcmd;
			
					for (int i = 0; i < nocif; i++)
					{
						fwnameifcmd = fwinterface.getCmdValues(i);		
							
				    
						String vlan_name = fwnameifcmd.getValue("vlan_number");
				
						// A vlan_number of "vlan10" or "Vlan10" gives vlanid "10" and keeps vname
						// as written; a bare "10" gives vlanid "10" and vname "vlan10".
						if (vlan_name.toLowerCase().indexOf("vlan") != -1) {
					
							vlanid = vlan_name.substring(4);
				} 
				
				else 
					vlanid = vlan_name;
				
				if (vlan_name.toLowerCase().indexOf("vlan") == -1) {
					
				   vname = "vlan" + vlan_name;
				} 
				else {
						vname = vlan_name;
				}
				
				ifname = fwnameifcmd.getValue("if_name");
				
				// The level is stored with a "security" prefix, so a level of 50 becomes
				// "security50".
				sec = "security" + fwnameifcmd.getValue("security_lvl");
				
				
				// The last ip address cli with the same if_name sets the address and mask; with
				// none, both stay "" for this record.
				for (int k = 0; k < nocip; k++) {
					
	                CmdValues fwipcmd = fwip.getCmdValues(k);
			
	                
	                String ifnm = fwipcmd.getValue("if_name");
			
					if (ifnm.equals(ifname)) {
				
				        ipadd =   fwipcmd.getValue("fwinterfaceIP");
				        mask =  fwipcmd.getValue("fwinterfaceSubnet");
				        
		               }
						  
	                }
				
				
			    
		         if((vname.length() > 0 && vname != null))
				      {
					  // Records are keyed by slot and vlan id, so slot "3" and vlan id "10" give
					  // "3-10"; a key that isExistFw reports is updated, and any other key is
					  // added.
					  FWSM_DS fwv = new FWSM_DS((slotno+"-"+vlanid), vname, ifname, sec,
                                  ipadd, mask, srepstr, is_sec);

                       if ( incr_fw.isExistFw(fwv)) {
       			          incr_fw.updateFwIFs(fwv);
                       } 
                       else {
          			     incr_fw.addFwIfs(fwv);
                       }
			      }
		         
			     // Reset per command so that a nameif cli without a matching ip address cli does
			     // not inherit the previous command's values.
			     vlanid = "";
		         vname = "";
		         ifname = "";
		         sec = "";
		         ipadd = "";
		         mask = "";
		         srepstr = "";
		         is_sec = false;
		        
					
					
			    }
			    
		    
				String inp1 = "", inp2 = "", inp3 = "", inp4 = "", inp5 = "", inp6 = "", inp7 = "";
				boolean inp8 = false;
				// Second pass: each ip address cli is applied to the record whose if_name matches,
				// keeping that record's key, vlan, level and other fields. When no record matches,
				// the FWSM_DS passed to updateFwIFs is built from empty strings and false.
				for(int k = 0; k < nocip; k++)
                {
                    CmdValues fwipcmd = fwip.getCmdValues(k);
                    String ifnm = fwipcmd.getValue("if_name");
                    Enumeration t2 = incr_fw.fw_if.keys();
                    // This local fwdb hides the field of the same name until the loop ends.
                    FWSM_DS fwdb=new FWSM_DS();
                    String fwkeystr = "";
                    for(int j = 0; j < incr_fw.fw_if.size(); j++){
		                    fwdb=(FWSM_DS)incr_fw.fw_if.get((String)t2.nextElement());
		                    fwkeystr = fwdb.fw_key;
		                    if(fwdb.if_name.equals(ifnm))
		                    {
			                  inp1 = fwkeystr;
                              inp2 = fwdb.vlan_name;
                              inp3 = fwdb.if_name;
			                  inp4 = fwdb.security_level;
			                  inp5 = fwipcmd.getValue("fwinterfaceIP");
			                  inp6 = fwipcmd.getValue("fwinterfaceSubnet");
			                  inp7 = fwdb.slashrep;
			                  inp8 = fwdb.is_secure;
			                  break;
		                    }
                    }
                    
				
				FWSM_DS fwv1 = new FWSM_DS(inp1, inp2, inp3, inp4, inp5, inp6,
                         inp7, inp8);
                         incr_fw.updateFwIFs(fwv1);
                         inp1 = "";
                         inp2 = ""; inp3 = ""; inp4 = ""; inp5 = ""; inp6 = ""; inp7 = "";
                         inp8 = false;
                }

				// Runs on the merged records, so negate clis in the list can remove their records
				// before incr_fw is returned.
				updateWithNegateCmds();
			} catch (Exception e) {
			}
				
			
			return incr_fw;
		
	}
	
	/**
	 * True when one of the space separated tokens of cli equals name.
	 */
	private static boolean hasToken(String cli, String name) {
		// Whole-token match: for "nameif vlan10 inside security50", the name "inside" matches but
		// "ins" does not.
		StringTokenizer st = new StringTokenizer(cli, " ");
		while (st.hasMoreTokens()) {
			if (st.nextToken().trim().equals(name))
				return true;
		}
		return false;
	}

	/**
	 * For each negate nameif cli, checks whether its vlan id appears among the vlanNo entries. If
	 * it does, only the record leaves incr_fw, and the negate cli stays in the list. If not, the
	 * record is removed, and each nameif and ip address cli holding the interface name as a token
	 * is dropped from Dialog_wizDialog.fwsm_clis, the negate cli included.
	 */
	public void updateWithNegateCmds()
	{
		
		String tkval = "";
		String lvlanid = "";
		String lifname = "";
		int cnt = 0;
		//remove any negate commands
		for(int k = 0; k < Dialog_wizDialog.fwsm_clis.size(); k++)
		{
			// Any cli starting with "no" and containing "nameif" matches. The third token, minus its first
			// four characters, gives the vlan id, and the fourth gives the interface name.
			if((((String)Dialog_wizDialog.fwsm_clis.elementAt(k)).indexOf("nameif") != -1) && (((String)Dialog_wizDialog.fwsm_clis.elementAt(k)).trim().startsWith("no ")))
			{				
				StringTokenizer st =  new StringTokenizer(((String)Dialog_wizDialog.fwsm_clis.elementAt(k)).trim(), " ");
				cnt = 0;
				while (st.hasMoreTokens()) {
						tkval = st.nextToken();
						if(cnt == 2)
						{
							// For "no nameif vlan10 inside security50", token 2 is "vlan10",
							// giving lvlanid "10", and token 3 gives lifname "inside".
							lvlanid =  tkval.substring(4).trim();
						}
						if(cnt == 3)
						{
							lifname =  tkval.trim();
						}
						cnt++;
				}
				
			}
			
			//remove vlanid and lifname
			
			boolean exist_flg = false;
			for(int x = 0; x < Dialog_wizDialog.fwsm_clis.size(); x++)
			{
				exist_flg = false;
				for( int l = 0; l < vlanNo.length; l++)
			    {
           			// vlanNo entries are compared without their first four characters, so "vlan10"
           			// or "VLAN10" matches lvlanid "10".
           			if( vlanNo[l].substring(4).trim().equalsIgnoreCase(lvlanid))
       	        	{
               			incr_fw.removeFw(lvlanid);
               			exist_flg = true;
               			break;
           			}
    	        }
    	            
    	        if(!exist_flg)
    	        {
    	        	incr_fw.removeFw(lvlanid);
                    	//remove from fwsm_clis
					for(int y = 0; y < Dialog_wizDialog.fwsm_clis.size(); y++)
					{
						if( ((String)Dialog_wizDialog.fwsm_clis.elementAt(y)).indexOf("nameif") != -1 )
						{
							if(hasToken((String)Dialog_wizDialog.fwsm_clis.elementAt(y), lifname)) 
							{
								// Removing at y shifts later elements down, so y and k step back
								// with them.
								if((lvlanid.length() > 0) && (lifname.length() > 0))
								{
									Dialog_wizDialog.fwsm_clis.removeElementAt(y);
									if(y <= k) k--;
									y--;
								}
							}
							
						}
						
					}
	                        
	                for(int z = 0; z < Dialog_wizDialog.fwsm_clis.size(); z++)
					{
	                    // The second sweep drops ip address clis that name the same interface, so
	                    // the interface leaves no address cli behind.
	                    if( ((String)Dialog_wizDialog.fwsm_clis.elementAt(z)).indexOf("ip address") != -1 )
						{
							 if(hasToken((String)Dialog_wizDialog.fwsm_clis.elementAt(z), lifname)) 
							{
								// Both ids must be non-empty, so nothing is removed before the
								// first negate cli has set them.
								if((lvlanid.length() > 0) && (lifname.length() > 0))
								{
									Dialog_wizDialog.fwsm_clis.removeElementAt(z);
									if(z <= k) k--;
									z--;
								}
							}
						}
					}
    	        }
                    	
			}
						
			// A placeholder for the next pass: it passes the non-empty guards, but hasToken
			// matches it only against a cli that holds a "**" token.
			lvlanid = "**";
			lifname = "**";	
		}
		
		
	}

}
