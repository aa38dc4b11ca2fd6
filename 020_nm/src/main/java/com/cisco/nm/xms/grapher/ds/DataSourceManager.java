/*
 * Builds a data source by reading a class name from a configuration string and creating that class
 * through reflection. getDataSource finds the value that follows the "dsn" key. createDataSource
 * loads that class and calls its public String constructor with the whole string. Any failure is
 * printed and rethrown as a GrapherException.
 */
package com.cisco.nm.xms.grapher.ds;

import com.cisco.nm.xms.grapher.ds.api.DataSourceInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.StringTokenizer;

public class DataSourceManager {

	public DataSourceManager() {
		
	}
	
	/**
	 * Returns a typed DataSourceInterface. If there is an invalid datasource
	 * specified in dsn parameter, an exception of type GrapherException will
	 * be thrown with the error message.
	 */
	public DataSourceInterface getDataSource(String configInfo)  throws GrapherException {
	
		String dataSourceStr = null;
		DataSourceInterface newDs = null;
		// Splitting on both '=' and '&' turns "dsn=pkg.MyDs&host=h" into the tokens dsn, pkg.MyDs,
		// host and h, so the token after dsn is pkg.MyDs.
		StringTokenizer st = new StringTokenizer(configInfo, "=&");
		
		while(st.hasMoreTokens()){
			dataSourceStr = st.nextToken();
			if(dataSourceStr.equals("dsn")) {
				dataSourceStr = st.nextToken();
				break;
			}
		}
		
		try {
			newDs = createDataSource(dataSourceStr, configInfo);
			return newDs;
		}catch(InvocationTargetException ite) {
			ite.getTargetException().printStackTrace();
			// The target exception holds the constructor's own failure, so its message is reported
			// rather than the wrapper's.
			throw new GrapherException("Invalid Data Source " + ite.getTargetException().getMessage());
		}catch(Exception nsme ){
			nsme.printStackTrace();
			throw new GrapherException("Invalid Data Source " + nsme.getMessage());
		}
		
	}
	
	private DataSourceInterface createDataSource(String dataSourceName, String configInfo) throws Exception {

		Class dsClass =  Class.forName(dataSourceName,true,this.getClass().getClassLoader());
		Class dsArgType[] = { (stringClass==null ? stringClass=classForName("java.lang.String") : stringClass)};
		Constructor dsCons = dsClass.getConstructor(dsArgType);
		Object dsArgs[] = { new String(configInfo) };
		// The new instance receives the full configuration string, not just its dsn value, so it
		// can read its own keys.
		Object obj = dsCons.newInstance(dsArgs);
		DataSourceInterface newDs = (DataSourceInterface) obj;
		
		return newDs;
	}

	private static Class stringClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
