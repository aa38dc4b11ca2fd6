/*
 * Builds a single table of flash files for one device instance. _$acceptCArgs stores inst and runs
 * m$construct, which creates an anonymous TableDD whose m$init sets its descriptor and fills it
 * with four column properties. Each column walks its own agent column and stops at the first row
 * indexed outside inst. File name, size and checksum use the string column class, while status
 * uses the choice class that maps numeric codes to labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_Flash_Table_Group extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int inst;
    public Property_FlashFileProp FlashFileProp;
    public Property_FlashFileStatusProp FlashFileStatusProp;


    /**
     * Same pattern as the info group: null constructor argument, then attach to prevDD.
     */
    public static void create(CategoryDD prevDD, int inst) throws Exception {
        prevDD.h$setNamedGroup(new Group_Flash_Table_Group(prevDD, null)._$acceptCArgs(inst));
    }
    
    public Group_Flash_Table_Group(ElementDD parent, ElmtConstrArg ca) {
        super(parent,ca);
        _descriptor = Descriptor._Object;
        _label="Flash_Table_Group";
    }

    public Group_Flash_Table_Group _$acceptCArgs(int inst) throws Exception {
        this.inst =inst;
        m$construct();
        return this;
    }

    /**
     * Size and checksum columns are not kept in fields, so they are reachable only through the
     * table; new Integer(inst).intValue() yields inst itself.
     */
    protected void m$construct() throws Exception {
        h$setElements( new ElementDD[] {
	new TableDD(_thisElement, new ElmtConstrArg()) {
               protected void m$init() throws Exception {
                  _descriptor = Descriptor._Object;
               }
            }
	.h$set(new PropertyDD[]{
	 FlashFileProp = new Property_FlashFileProp(_thisElement, new ElmtConstrArg().label("FlashFileProp"))._$acceptCArgs("ciscoFlashFileName", "File Name",new Integer(inst).intValue()),
	 FlashFileStatusProp = new Property_FlashFileStatusProp(_thisElement, new ElmtConstrArg().label("FlashFileStatusProp"))._$acceptCArgs("ciscoFlashFileStatus", "File Status",new Integer(inst).intValue()),
	 new Property_FlashFileProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ciscoFlashFileSize", "File Size (bytes)",new Integer(inst).intValue()),
	 new Property_FlashFileProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ciscoFlashFileChecksum", "File Checksum",new Integer(inst).intValue())
	})
	
	});
    }

}
