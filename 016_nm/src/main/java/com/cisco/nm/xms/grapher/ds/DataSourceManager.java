/*
 * Builds a data source from a configuration string: the token after "dsn" names a class, which is
 * loaded and constructed reflectively with the whole string as its only argument. Any failure in
 * lookup or construction is printed and rethrown as a GrapherException.
 */
package com.cisco.nm.xms.grapher.ds;

import com.cisco.nm.xms.grapher.ds.api.DataSourceInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.StringTokenizer;

public class DataSourceManager {

    /**
     * The named class must have a public constructor taking one String and must implement
     * DataSourceInterface, or the cast below throws ClassCastException; it is loaded and
     * initialized through this manager's own class loader.
     */
    private DataSourceInterface createDataSource(String dataSourceName, String configInfo) throws Exception {
        Class dsClass = Class.forName(dataSourceName, true, this.getClass().getClassLoader());
        Class[] dsArgType = new Class[] { DataSourceManager.classForName("java.lang.String") };
        Constructor dsCons = dsClass.getConstructor(dsArgType);
        Object[] dsArgs = new Object[] { new String(configInfo) };
        Object obj = dsCons.newInstance(dsArgs); 
        DataSourceInterface newDs = (DataSourceInterface)obj;
        return newDs;
    }

    public DataSourceInterface getDataSource(String configInfo) throws GrapherException {
        String dataSourceStr = null;
        DataSourceInterface newDs = null;

        // Splitting on both '=' and '&' puts keys and values in one sequence, so
        // "dsn=a.b.Src&host=h" yields dsn, a.b.Src, host, h, and a.b.Src becomes the class name.
        StringTokenizer st = new StringTokenizer(configInfo, "=&");
        while(st.hasMoreTokens()) {
            dataSourceStr = st.nextToken();
            if(dataSourceStr.equals("dsn")) {
                dataSourceStr=st.nextToken();
                break;
            }
        }


        try {
            newDs = createDataSource(dataSourceStr, configInfo);
            return newDs;
        } catch(InvocationTargetException ite) {
	    // InvocationTargetException means the data source's constructor itself threw, so the
	    // wrapped exception is the one reported.
	    System.out.println ("INVOCATION EXCEPTION OCCURED : " + ite.getTargetException ().toString ());
	    ite.getTargetException ().printStackTrace ();
            throw new GrapherException ("Invalid Data Source " + ite.getTargetException ().getMessage());
        } catch(Exception ex) {
	    System.out.println ("EXCEPTION OCCURED : " + ex.toString ());
	    ex.printStackTrace ();
            throw new GrapherException ("Invalid Data Source " + ex.getMessage ());
        }	 
    }


    // resolves a class by name, turning a missing class into an error
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
