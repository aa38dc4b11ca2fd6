/*
 * Builds a dialog showing one flash device's details and its file listing, with the device chosen
 * by the pcmcia index given to the constructor. m$construct first reads some of the device's
 * scalar values and the whole file table at once, then derives a two-digit status from two of
 * those scalars. It then assembles up to three categories: device information, plus one of two
 * file-table variants chosen by pcmcia and that status. For devices 1 and 2, the file table's
 * columns come from the fidxPcmcia helpers, which keep the pre-read rows whose first index
 * component equals pcmcia. For other devices, the table filters its rows itself.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * PcmciaCfg dialog definition.
 * 
 */
public class Dialog_PcmciaCfg extends DialogDD implements GeneratedIf {
private static final boolean isADP = false;


 /**
  * Device instance passed to every single-instance column read, and the first-index value that
  * file rows must match to be shown.
  */
 public int pcmcia;
 /**
  * Two-digit code from computePcmciaStatus, one of 0, 1, 10 or 11; it decides below whether the
  * filtered file table is built.
  */
 public int  status;
 public transient ShadowObject  $so0;
 public transient ShadowObject  $so1;
 public transient ShadowObject  $so2;
 public transient ShadowObject  $so3;
 public transient ShadowObject  $so4;
 public transient ShadowObject  $so5;
 /**
  * Index of each walked file-table row as an int array; only component 0 is compared with pcmcia.
  */
 public int[][] fidx;
 /**
  * Row values from the same walk as fidx; fidxPcmcia pairs them with fidx by position, so it
  * expects rows in the same order.
  */
 public String[] name; 
 /**
  * Distinct from the lower-case status field: these are per-row values of another column, also
  * paired with fidx by position.
  */
 public int[] Status;
 public int[] size;

 

    /**
     * Builds the dialog for device pcmcia under the given context and returns whatever
     * Device.getEffDialogDD yields for it, which may differ from the new instance.
     */
    public static DialogDD create( DeviceContext dc, int pcmcia) throws Exception {
        return Device.getEffDialogDD(new Dialog_PcmciaCfg( dc, pcmcia));
    }

    /**
     * Same as the other create but with no device context, passing null through to the constructor
     * and DialogDD.
     */
    public static DialogDD create(int pcmcia) throws Exception {
        return Device.getEffDialogDD(new Dialog_PcmciaCfg( null, pcmcia));
    }
    /**
     * Only stores the device index; all device reads happen later, in m$construct.
     */
    public Dialog_PcmciaCfg( DeviceContext dc, int pcmcia) throws Exception {
        super(dc);
      this.pcmcia = pcmcia;
    }

    /**
     * Order matters here: _dialog, status and the walked arrays must all be set before the
     * category array is built, because the conditional slots and CategoryDD constructors read them
     * as that array is evaluated.
     */
    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;
        // Immediate reads of the selected device's instance feed the status computed below; these
        // values are fetched now, not deferred.
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.12").inst(pcmcia));
        $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.5").inst(pcmcia));
 
        // Tens digit is 10 when the init-time reading is positive, units digit is 1 when the
        // partition count is positive; e.g. 15 and 3 give 11, 0 and 0 give 0. Both readings come
        // from the instance of the selected device, pcmcia.
        status = computePcmciaStatus($so0.scalar().intVal(),$so1.scalar().intVal());

        // Walks the whole column rather than one instance, so fidx lists every device's file rows
        // and filtering by pcmcia happens afterwards.
        $so2 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.5"));
        fidx = $so2.rows().intIndex();

        // Repeats the walk used for $so2 and takes its values rather than its indexes, so name[i]
        // belongs to row fidx[i].
        $so3 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.5"));
        name = $so3.rows().stringVal();

        $so4 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.4"));
        Status = $so4.rows().intVal();

        $so5 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.2"));
        size = $so5.rows().intVal();         
        // Three slots, two of which may be null. With pcmcia 1 or 2, only the third (pre-filtered)
        // file table is built, whatever the status. For any other device, the second
        // (live-filtered) table appears only when status is non-zero. For example, pcmcia 3 with
        // status 10 shows Device Information plus the second table, while pcmcia 3 with status 0
        // shows Device Information alone.
        h$setCategories(new CategoryDD[] {
            new CategoryDD(_dialog,
                          "",
                          "Device Information",
                          "cvcat:cvcat_conf_pcmcia_device") {
                protected void m$construct() throws Exception  {               
                    // Each property is bound to one column's instance for pcmcia; the init-time
                    // entry uses its own property class, which receives pcmcia through
                    // _$acceptCArgs instead of a column reference.
                    h$setInlineGroup(new GroupDD(_category) {
                        public StringImplPropertyDD    ciscoFlashDeviceName;
                        public StringImplPropertyDD    ciscoFlashDeviceDescr;
                        public Property_ciscoFlashDeviceInitTimeProp     ciscoFlashDeviceInitTimeProp;
                        public IntegerImplPropertyDD   ciscoFlashDeviceSize;
                        public IntegerImplPropertyDD   ciscoFlashDevicePartitions;
                        public IntegerImplPropertyDD   ciscoFlashDeviceMaxPartitions;
                        public IntegerImplPropertyDD   ciscoFlashDeviceMinPartitionSize;
                        protected void m$construct() throws Exception {
                            h$setElements(new ElementDD[] {
                                    ciscoFlashDeviceName = new StringImplPropertyDD(
                                                _thisElement,
                                                new ElmtConstrArg().label("ciscoFlashDeviceName"),
                                                   Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.7").inst(pcmcia)),
                                    ciscoFlashDeviceDescr =  new StringImplPropertyDD(
                                                _thisElement,
                                                new ElmtConstrArg().label("ciscoFlashDeviceDescr"),
                                                    Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.8").inst(pcmcia)),
                                    ciscoFlashDeviceInitTimeProp = new Property_ciscoFlashDeviceInitTimeProp( 
                                                _thisElement,  
                                                new ElmtConstrArg().label("ciscoFlashDeviceInitTimeProp")
                                    )._$acceptCArgs(pcmcia),
                                    ciscoFlashDeviceSize = new IntegerImplPropertyDD(
                                                _thisElement,
                                                new ElmtConstrArg().label("ciscoFlashDeviceSize"),
                                                    Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(pcmcia)),
                                    ciscoFlashDevicePartitions = new IntegerImplPropertyDD(
                                                _thisElement, 
                                                new ElmtConstrArg().label("ciscoFlashDevicePartitions"),
                                                    Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.5").inst(pcmcia) ),
                                    ciscoFlashDeviceMaxPartitions = new IntegerImplPropertyDD(
                                                _thisElement,  
                                                new ElmtConstrArg().label("ciscoFlashDeviceMaxPartitions"),    
                                                    Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.4").inst(pcmcia) ),
                                    ciscoFlashDeviceMinPartitionSize =  new IntegerImplPropertyDD(  
                                                _thisElement,  
                                                new ElmtConstrArg().label("ciscoFlashDeviceMinPartitionSize"),
                                                    Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.3").inst(pcmcia))} );
                 }
             }) ;
                }
        }, 
                (status == 0 || (pcmcia == 1 || pcmcia == 2)) ? null : 
                new CategoryDD(_dialog,
                                 "",
                                 "File Table",
                                 "cvcat:cvcat_conf_pcmcia_file")  {
                    // Variant for devices other than 1 and 2: the table reads the file rows itself
                    // and hides those belonging to other devices.
                    protected void m$construct() throws Exception  {              
                        h$setInlineGroup(new GroupDD(_category) {
                            public StringImplPropertyDD   ciscoFlashFileName;
                            public ChoiceImplPropertyDD   ciscoFlashFileStatus;
                            public IntegerImplPropertyDD  ciscoFlashFileSize;
                            protected void m$construct() throws Exception {
                                h$setElements(new ElementDD[] {
                                    new TableDD( _thisElement,new ElmtConstrArg()) {
                                        // Hides the dialog's $so0 inside this table; here it is
                                        // created with createSO on the file-name column instead of
                                        // createImmediateSO, and m$filter reads its rows.
                                        public transient ShadowObject  $so0;
                                        protected void m$init() throws Exception {
                                            _descriptor = Descriptor._Object;
                                            // Set together with the m$filter override below, which
                                            // tests each row i of this table's $so0.
                                            _hasFilter = true;
                                            $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.5"));
                                        }
                                        // Keep only the files of the selected flash device
                                        protected boolean m$filter(int i) throws Exception {
                                            return  ($so0.row(i).intIndex()[0] == pcmcia);
                                        }
                                    }.h$set( new PropertyDD[] {
                                            ciscoFlashFileName = new StringImplPropertyDD(
                                                      _thisElement,
                                                      new ElmtConstrArg().label("ciscoFlashFileName"),
                                                      Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.5").inst(pcmcia)),
                                            ciscoFlashFileStatus =  new ChoiceImplPropertyDD(
                                                _thisElement,
                                                new ElmtConstrArg().label("ciscoFlashFileStatus"),
                                                    Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.4").inst(pcmcia)),
                                            ciscoFlashFileSize = new IntegerImplPropertyDD(
                                                 _thisElement,
                                                 new ElmtConstrArg().label("ciscoFlashFileSize"),
                                                 Dsg.walk(".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.2").inst(pcmcia) )
                                       }
                                    ) }
                                );
                            }   // End of m$construct
                         });
                    }  // End of m$construct
                },
                (pcmcia != 1 && pcmcia != 2) ? null: 
                new CategoryDD(_dialog,
                                 "",
                                 "File Table",
                                 "cvcat:cvcat_conf_pcmcia_file")  {
                    // Variant for devices 1 and 2: rows come from the arrays read in the dialog's
                    // m$construct, not from a live walk in the table.
                    protected void m$construct() throws Exception  {              
                        h$setInlineGroup(new GroupDD(_category) {
                            public Property_ciscoFlashFileNameProp  ciscoFlashFileNameProp;
                            public Property_ciscoFlashFileStatusProp ciscoFlashFileStatusProp;
                            public Property_ciscoFlashFileSizeProp  ciscoFlashFileSizeProp;

                            protected void m$construct() throws Exception {
                                // All three properties take arrays cut from the same fidx with the
                                // same pcmcia, so they have equal lengths and keep matching
                                // positions, which lines up name, status and size per file.
                                h$setElements(new ElementDD[] {
                                    new TableDD( _thisElement, new ElmtConstrArg()) {
                                        protected void m$init() throws Exception {
                                            _descriptor = Descriptor._Object;
                                        }
                                    }.h$set( new PropertyDD[] { 
                                         ciscoFlashFileNameProp = new Property_ciscoFlashFileNameProp(
                                                        _thisElement,
                                                        new ElmtConstrArg().label("ciscoFlashFileNameProp")
                                                        )._$acceptCArgs(fidxPcmcia(fidx,name,pcmcia)),
                                                        
                                         ciscoFlashFileStatusProp = new Property_ciscoFlashFileStatusProp(
                                                        _thisElement,
                                                        new ElmtConstrArg().label("ciscoFlashFileStatusProp")
                                                        )._$acceptCArgs(fidxPcmcia(fidx,Status,pcmcia)),
                                                        
                                         ciscoFlashFileSizeProp = new Property_ciscoFlashFileSizeProp(
                                                        _thisElement,
                                                        new ElmtConstrArg().label("ciscoFlashFileSizeProp")
                                                        )._$acceptCArgs(fidxPcmcia(fidx,size,pcmcia))
                                         }
                                    )
                                 }
                                );
                            }   // End of m$construct
                         });
                    }  // End of m$construct
                }

        });

        // Returns the dialog itself, now holding its categories.
        return this;
    }

    // Tens digit: device initialised; units digit: device has partitions
    int computePcmciaStatus(int initTime, int flashDevice)    {
        // Inputs of zero or below count as absent; for example, initTime 0 with flashDevice 2
        // gives 1.
        return ( (initTime > 0 ? 10 : 0) +
                 (flashDevice > 0 ? 1 : 0));
    }
    
    /**
     * Keeps the entries of name whose row index starts with pcmcia, in row order. For example,
     * fidx {{1,5},{2,1},{1,9}}, name {"a","b","c"} and pcmcia 1 give {"a","c"}. An empty fidx, or
     * one with no match, yields an empty array. Every fidx row needs at least one component, and
     * name must be at least as long as fidx.
     */
    String[] fidxPcmcia(int[][] fidx, String[] name, int pcmcia){
	int pc = 0;
	int retn = 0;
	// First pass only counts matches, so the result array can be sized exactly before copying.
	for(int z = 0; z < fidx.length;z++){
		if (fidx[z][0] == pcmcia ){
			pc = pc + 1;
		}
	}
		
	String[] ret = new String[pc];
	// Second pass repeats the same test, so retn never goes beyond the count from the first pass.
	for(int y = 0; y < fidx.length;y++){	
		if (fidx[y][0] == pcmcia ){
			ret [retn] = name[y]; 
			retn++;
		}
	}
	return ret;
    }
    
   /**
    * Int counterpart of the String overload, used for the Status and size columns; it counts,
    * allocates and copies in the same two passes, with the same length requirements.
    */
   int[] fidxPcmcia(int[][] fidx, int[] name, int pcmcia){
	int pc = 0;
	int retn = 0;

	for(int z = 0; z < fidx.length;z++){
		if (fidx[z][0] == pcmcia ){
			pc = pc + 1;
		}
	}
		
	int[] ret = new int[pc];
	for(int y = 0; y < fidx.length;y++){	
		if (fidx[y][0] == pcmcia ){
			// Position y in name is assumed to be the same row as fidx[y]; a shorter name array
			// throws ArrayIndexOutOfBoundsException here.
			ret [retn] = name[y]; 
			retn++;
		}
	}
	return ret;
    }

}  // End of class Dialog_PcmciaCfg
