/*
 * Reads module columns from a device by SNMP walks and turns them into a table of the rows whose
 * module type code is one of ten handled codes. getModules, getModuleIndex, getModuleStandbyStatus
 * and getModuleStatus each return one entry per walked row, and printArray pairs them by position,
 * so entry i of every array must describe the same module. printArray counts the handled codes to
 * size its result, then fills one five-column row per match; printArrayLength gives that same
 * count on its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBlade_DB;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

/**
 * Holds no state; each method works only from its arguments, so one instance can serve any number
 * of devices.
 */
public class Blade_Array implements Serializable{
    
    /**
     * Returns one value per row of the moduleStatus walk, in walk order. Any failure is thrown
     * as an unchecked exception.
     */
    public int[] getModuleStatus(DeviceContext dc){
        try{
            int [] temp=Snmp.snmpWalk(dc,"moduleStatus").rows().intVal();
            return temp;
            
        }
        catch(Exception e){
            
            throw new RuntimeException(e);
        }
        
    }
    
    /**
     * Returns one value per row of the moduleStandbyStatus walk. On any failure it throws,
     * as getModuleStatus does.
     */
    public int[] getModuleStandbyStatus(DeviceContext dc){
        try{
            int [] temp=Snmp.snmpWalk(dc,"moduleStandbyStatus").rows().intVal();
            return temp;
        }
        catch(Exception e){
            
            throw new RuntimeException(e);
        }
    }    
    
    /**
     * Returns one type code per moduleType row. Unlike the other walks, a failure yields the array
     * {0, 0} instead of an exception; neither zero is a handled code, so printArray turns that
     * result into an empty table.
     */
    public int[] getModules(DeviceContext dc){
        try{
            int [] temp=Snmp.snmpWalk(dc,"moduleType").rows().intVal();
            return temp;
        }
        catch(Exception e){
            
            int[] temp={0,0};
            return temp;
        }
    }
    
    /**
     * Returns the index parts of each moduleType row; printArray reads only part 0 as the slot.
     * Any failure is thrown as an unchecked exception.
     */
    public int[][] getModuleIndex(DeviceContext dc){
        try{
            int [][] temp=Snmp.snmpWalk(dc,"moduleType").rows().intIndex();
            return temp;
        }
        catch(Exception e){
            
            throw new RuntimeException(e);
        }
    }
    
    /* Function to get a two dimension string array with the types of blades
     * which are services module based on module type
     */
    
    
    public String[][] printArray(int[] moTypeval, int[][] moTypeidx, int[] modStdbyStatus, int[] modStatus){
        
        // First pass: k counts the rows whose code is in this list. The list must hold exactly the
        // codes the switch below handles, because the result array is sized from it; a code
        // handled only by the switch would write past the end, and one listed only here would
        // leave a null row.
        int k=0;
        
       
        for(int i=0;i<moTypeval.length;i++){
                
            if (moTypeval[i] == 237 || moTypeval[i] == 234 || moTypeval[i] == 292 ||
                        moTypeval[i] == 260 || moTypeval[i] == 294 || moTypeval[i] == 200 ||
                        moTypeval[i] == 219 || moTypeval[i] == 207 || moTypeval[i]==1002 ||
                        moTypeval[i]==1001 )
             {
                k++;
                           
             }  
                            
        }       
        
        // One row per matching module, with columns label, slot taken from index part 0, a fixed
        // per-code number, standby status and status. For moTypeval {200, 5, 292} k is 2, and rows
        // 0 and 1 come from elements 0 and 2.
        String[][] Details= new String [k][5];
        
        
        // k now serves as the next free row in Details, advanced only after a row is fully
        // written.
        k=0;
        for(int i=0;i<moTypeval.length;i++){
            // The try guards each element on its own: if moTypeidx, modStdbyStatus or modStatus is
            // shorter than moTypeval, the index error is printed and the loop goes on; k is not
            // advanced for that element, so the next match reuses that row.
            try{
                // Codes outside the handled set match no case and add no row, in step with the
                // first pass.
                switch(moTypeval[i]){
                           
                    // Every case writes the same five columns; only the label and the third column
                    // differ. Codes 200, 219, 237 and 1002 use 1, codes 1001, 207 and 234 use 2,
                    // 292 uses 3, 260 uses 4 and 294 uses 5.
                    case 200:
                        Details[k][0]="SUP1";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(1);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);
                        k++;
                        break;
                        
                    case 219:
                        Details[k][0]="SUP1A";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(1);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]); 
                        k++;
                        break;
                        
                    case 237:
                        Details[k][0]="SUP";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(1);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);
                        k++;
                        break;
                        
                    case 1002:
                        Details[k][0]="SUP720";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(1);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);
                        k++;
                        break;
                        
                    case 1001:
                        Details[k][0]="MSFC3";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(2);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);
                        k++;
                        break;          
                        
                    case 207:
                        Details[k][0]="MSFC";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(2);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);
                        k++;
                        break;
                        
                    case 234:
                        Details[k][0]="MSFC2";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(2);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);
                        k++;
                        break;
                        
                    case 260:
                        Details[k][0]="CSM";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(4);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);
                        k++;                        
                        break;
                        
                    case 292:
                        Details[k][0]="FWSM";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(3);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);                           
                        k++;
                        break;
                        
                    case 294:
                        Details[k][0]="STE";
                        Details[k][1]=Integer.toString(moTypeidx[i][0]);
                        Details[k][2]=Integer.toString(5);
                        Details[k][3]=Integer.toString(modStdbyStatus[i]);
                        Details[k][4]=Integer.toString(modStatus[i]);                        
                        k++;
                        break;                       
                        
                }
               
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        
        
                    
        // Rows appear in the order of moTypeval, not sorted by slot.
        return Details;
    }
    
    /* Function printArrayLength to initialize the dynamic length of the two 
     * dimensional array
     */
    
    public int printArrayLength(int[] moTypeval){
        
        // Counts with the same ten codes as printArray's first pass, so it equals printArray's row
        // count for the same moTypeval; for {237, 1, 1001} it returns 2, and an empty array gives
        // 0.
        int k=0;
                                
        for(int i=0;i<moTypeval.length;i++){
            
            
            if (moTypeval[i] == 237 || moTypeval[i] == 234 || moTypeval[i] == 292 ||
                        moTypeval[i] == 260 || moTypeval[i] == 294 || moTypeval[i] == 200 ||
                        moTypeval[i] == 219 || moTypeval[i] == 207 || moTypeval[i]==1002 ||
                        moTypeval[i]==1001 )
             {
                k++;
                           
             }   
                                   
        }        
        
        return k;
    
    }
}
