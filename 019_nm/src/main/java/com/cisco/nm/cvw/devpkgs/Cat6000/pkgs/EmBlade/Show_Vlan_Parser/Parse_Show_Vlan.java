/*
 * Parses the text of a VLAN listing, laid out as column tables that each start with a header line
 * beginning with VLAN, into per-VLAN records held in this same class. Vlanparse takes the first
 * table to create one record per id with name, status and ports, then reads a second table whose
 * column 1 is a type code turned into display text. nextTable cuts the text into tables, carrying
 * a header between calls in pendingHeader, and parseUsingHeaders splits each table into columns at
 * the word starts of its header. MapToString joins input lines, parses them and flattens the
 * records into a five-column array, which populateNreturnVlanDetails turns into a Sup_DB.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Show_Vlan_Parser;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.SUP_VLAN;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel.Sup_DB;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Vector;

public class Parse_Show_Vlan implements Serializable{
	
	/**
	 * Set to -1 by the no-argument constructor until a parsed id is stored.
	 */
	public int
		 
		id;
	public String
		strid,	
		name,
		status,
		Ports,
		Type;
	
	/**
	 * A header line read past the end of one table, kept so the next nextTable call starts from
	 * it; transient, so it is not serialized.
	 */
	private transient String pendingHeader;
		
	
					public Parse_Show_Vlan(){
                                            
                                            id=-1;
                                        
                                        }
		
		
					public Parse_Show_Vlan(String id1,String name1,String status1, String Ports1,String Type1){
                                            
                                            // Throws NumberFormatException when id1 is not a
                                            // decimal integer.
                                            id=new Integer(id1).intValue();
                                            strid=id1;
                                            name=name1;
                                            status=status1;
                                            Ports = Ports1;
                                            Type=Type1;
                                            
                                        }

                public String toString(){
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(strid).append(" ");
                    buffer.append(name);
                    return buffer.toString();
                }
		
                /**
                 * Returns the next table as rows, or null when only blank lines remain. The first
                 * loop skips blank lines, starting from a held header if the previous call left
                 * one.
                 */
                private String[][] nextTable(LineNumberReader reader) throws IOException, Exception{
                String temp = pendingHeader;
                pendingHeader = null;

                    for(;;) 
                        { 
                            if (temp != null && temp.trim().length() != 0) break;
                            if ((temp = reader.readLine()) == null) return null;
                            if (temp.trim().length() != 0) break; 
                        }
                    
                    StringBuffer buffer = new StringBuffer();
                    // Collect lines until a blank line or the next "VLAN" header
                    for(;;) 
                        {
                        buffer.append(temp).append('\n');
                        if ((temp = reader.readLine()) == null)
                            {
                        break;
                            }
                            
                        // A line starting with "VLAN" is the header of the next table, so it ends
                        // this block and is kept for the next call. A non-blank line shorter than four
                        // characters makes substring throw.
                        if(temp.trim().length() == 0) break;
                        if(temp.substring(0,4).equalsIgnoreCase("VLAN")) { pendingHeader = temp; break; }

                    }
                // Drops the newline added after the last collected line; the buffer holds at least
                // the first line here, so it is never empty.
                buffer.deleteCharAt(buffer.length() - 1);
                return parse(buffer.toString(), true);
            }
                public String[][] parse(String cliTable, boolean skipDashLine) throws Exception{
                    return parseUsingHeaders(new StringReader(cliTable), skipDashLine);
                }	
        public String[][] parse(Reader cliTable, boolean skipDashLine) throws Exception{
            return parseUsingHeaders(cliTable, skipDashLine);
        }
	
           public Map Vlanparse(String resp) throws Exception{
        Map results = new HashMap();
        LineNumberReader reader =null;
        String[][] table = null;
        String   var = null,Type_of_Vlan=null;
        try {
            // Cleared so a header left by an earlier call on this instance cannot leak into this
            // parse.
            pendingHeader = null;
            reader = new LineNumberReader(new StringReader(resp));
            table = nextTable(reader);
            if (table == null) return results;
            for(int i = 0; i < table.length; i++) {
                Parse_Show_Vlan row = new Parse_Show_Vlan();
                // Column 0 is the id and column 4 the ports, so the first table's header must give
                // at least five columns; fewer make table[i][4] throw an index error that none of
                // the catches below rewrap.
                row.id     = Integer.parseInt(table[i][0]);
                row.strid = table[i][0];
                row.name  = table[i][1];   
                // Only the exact text active becomes Active; any other status becomes Suspended.
                row.status =(table[i][2].equals("active"))?"Active":"Suspended";
                row.Ports = table[i][4];
                row.Type = "";
                // Keyed by the id text, so a repeated id replaces the earlier record.
                results.put(row.strid,row);
    } table = nextTable(reader);
        if(table == null) return results;       
    for(int i = 0; i < table.length; i++) {
         Parse_Show_Vlan row = (Parse_Show_Vlan)results.get(table[i][0]);
           // Each id in the second table must have been listed in the first.
           if (row == null) throw new Exception("Inconsistent VLAN table.");
           var                = table[i][1];
           Type_of_Vlan       = var;
    		// An unlisted code is reported as given.
    		if(var.equals("enet"))
    		{
                    Type_of_Vlan = "Ethernet";
    		}
    		else if(var.equals("fddi"))
    		{
    			Type_of_Vlan = "FDDI";
    		}
    		else if(var.equals("tr"))	
    		{
    			Type_of_Vlan = "Token Ring/TRCRF";
    		}
    		else if(var.equals("fdnet"))	
    		{
    			Type_of_Vlan = "FDDI-Net";
    		}
    		else if(var.equals("trnet")) 
    		{
    			Type_of_Vlan = "Token-Ring-Net/TRBRF";
    		}
    		else if(var.equals("trcrf")) 
    		{
    			Type_of_Vlan = "Token Ring/TRCRF";
    		}
    		else if(var.equals("trbrf")) 
    		{
    			Type_of_Vlan = "Token-Ring-Net/TRBRF";
    		}
           row.Type = Type_of_Vlan;
            results.put(table[i][0], row);
        }
       return results;                        
        }
        catch(IOException ex) {
           // The three catches rethrow as a plain Exception carrying only the message, not the
           // cause; fillInStackTrace returns Throwable, hence the cast.
           throw (Exception)new Exception(ex.getMessage()).fillInStackTrace();
        }
        catch(NoSuchElementException ex) {
           throw (Exception)new Exception(ex.getMessage()).fillInStackTrace();
        }
        catch(NumberFormatException ex) {
           throw (Exception)new Exception(ex.getMessage()).fillInStackTrace();
        }
    }
        /**
         * The first line is the header that sets column starts, the next is skipped when
         * skipDashLine is set, and each later line becomes a new row or is appended to the last
         * one. An IOException ends reading quietly and returns the rows gathered so far.
         */
        private String[][] parseUsingHeaders(Reader cliTable, boolean skipDashLine) throws Exception {
    
        // The resulting rows.
        List rows = new ArrayList();
    
        // Read the first line to determine the start and end location.
        LineNumberReader reader = null;
        try {
        
            reader         = new LineNumberReader(cliTable);
            List sep = computeSeparatorIndexes(reader.readLine());
        
            // Skip dashed line if required
            if (skipDashLine) reader.readLine();

            // Get row data
            for(String line;(line = reader.readLine()) != null;) {
                String[] cols = extractColumns(line, sep);
                if (!isNewRow(cols)) {
                    // A continuation line needs a row above it to join.
                    if (rows.size() == 0) throw new Exception("Empty col in the first row.");
                    appendColumns((String[])rows.get(rows.size() - 1), cols);
                    continue;
                }
            rows.add(cols);
            }
        } catch (IOException e) {
        } finally {
           try { reader.close();} catch (IOException ignored) {}
        }
        
        return (String[][]) rows.toArray(new String[rows.size()][]);
    }
	
                /**
                 * A row is new when its first column is non-empty; extractColumns gives an empty
                 * column 0 for a line that starts with a space.
                 */
                private boolean isNewRow(String[] col) {
                    return !col[0].equals("");
                }

                /**
                 * Joins continuation columns onto the previous row in place; b comes from the same
                 * separator list, so it is as long as a. Ports 3/1 followed by 3/2 give 3/1,3/2,
                 * while an empty continuation port adds a trailing comma.
                 */
                private void appendColumns(String[] a, String[] b) {
                    for(int i = 0; i < a.length; i++) {
                        StringBuffer buf;
                        // Continued port lists are joined with a comma
                        if (i == 4) buf = new StringBuffer(a[i]).append(",").append(b[i]);
                        else buf = new StringBuffer(a[i]).append(b[i]);
                        a[i] = buf.toString();
                    }
                }

                /**
                 * Records each position where a non-space follows one or more spaces, that is the
                 * start of every header word after the first. For VLAN Name  Status the result is
                 * [5, 11], giving columns from 0, 5 and 11.
                 */
                private List computeSeparatorIndexes(String cliHeader) {
                    List seps = new ArrayList();
                    
                    boolean sep = false;
                    for(int i = 0; i < cliHeader.length(); i++) {
                      if (cliHeader.charAt(i) != ' ' && sep) {
                          seps.add(new Integer(i));
                          sep = false;
                      }
                      else if (cliHeader.charAt(i) == ' ') sep = true;
                    }
    
                    // Return
                    return seps;
                }

                private String[] extractColumns(String line, List indexes) {
                    
                    // Extract columns.
                    String[] cols = new String[indexes.size() + 1];
                    int i         = 0;
                    int start     = 0;
                    int end       = -1;
                    for(Iterator iter = indexes.iterator(); iter.hasNext(); i++) {
                        end = ((Integer) iter.next()).intValue();
                        if(start >= line.length()){
                            cols[i] = "";
                        } else if(end >= line.length()){
                            cols[i] = line.substring(start).trim();
                        } else if(line.indexOf(' ',start) != -1) {
                            cols[i] = line.substring(start, line.indexOf(' ',start)).trim();
                        } else {
                           cols[i] = line.substring(start).trim();
                        }
                    start = end;
                    }
                    if (start >= line.length()) cols[i] = "";
                    else cols[i] = line.substring(start).trim();
    
                    // Return
                    return cols;
                }
        
        /**
         * Joins the lines of vcli, each cast to String, until the third line whose trimmed text
         * starts with VLAN, which is left out, so at most two tables reach Vlanparse. Rows come
         * out as id, name, type, status, ports.
         */
        public String[][] MapToString(Vector vcli)
            {
          
                String            cli =new String();
                Vector v=new Vector(vcli);
                int                      TableCount = 0;
                Enumeration vEnum = v.elements();
                while (vEnum.hasMoreElements())
                    { // de esta manera puedo utilizar el map parser.
                        
                    Object O=vEnum.nextElement();
                    if(((String)O).trim().indexOf("VLAN")==0)
                            {
                        		TableCount ++;
                            }
                    if (TableCount > 2) break;
                    cli =cli+((String)O)+"\n";
                    
                    
                        }

                int k=0;
                HashMap hm=new HashMap();
                
                try
                {
                 // Any parse failure is swallowed, hm stays empty and the result has zero rows.
                 hm =(HashMap)Vlanparse(cli);
                
                }
                catch(Exception ex)
                    {
                    }
                // Row order follows HashMap iteration, not VLAN id order.
                String[][] vlanArray=new String[hm.size()][5];
                
                
                Set set=hm.entrySet();
                Iterator it=set.iterator();
                while(it.hasNext())
                    {
                    Map.Entry entry=(Map.Entry)it.next();
                
                    vlanArray[k][0]=((Parse_Show_Vlan)entry.getValue()).strid;
                    vlanArray[k][1]=((Parse_Show_Vlan)entry.getValue()).name;
                    vlanArray[k][2]=((Parse_Show_Vlan)entry.getValue()).Type;
                    vlanArray[k][3]=((Parse_Show_Vlan)entry.getValue()).status;
                    vlanArray[k][4]=((Parse_Show_Vlan)entry.getValue()).Ports;
                    k++;
                    }
                
                return vlanArray;
            }
        /**
         * Builds one SUP_VLAN per row, passing the five columns in the order MapToString writes
         * them, and adds each to a new Sup_DB; an empty array returns a Sup_DB with nothing added.
         */
        public Sup_DB populateNreturnVlanDetails(String[][] vlanArray)
            {
                Sup_DB vlandb=new Sup_DB();
                 for(int i=0;i<vlanArray.length;i++)
                {
                     
                    SUP_VLAN vlans= new SUP_VLAN(vlanArray[i][0],vlanArray[i][1],vlanArray[i][2],vlanArray[i][3],vlanArray[i][4]);
                     
                    vlandb.addVlans(vlans);
                    
                 }            
                
             return vlandb;            
            }
}
