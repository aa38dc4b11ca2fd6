package com.cisco.nm.pal.customhandler.remotefile.remote;

import com.cisco.nm.pal.customhandler.remotefile.RemoteFileLogger;

import java.util.Properties;

/**
 * Factory class for the various remote data transports.
 */
public class RemoteDataTransportFactory {

    public static final String TRANSPORT_TYPE_SCP = "scp";
    public static final String TRANSPORT_TYPE_FTP = "ftp";
    public static final String TRANSPORT_TYPE_SFTP = "sftp";

    private static RemoteDataTransportFactory instance;

    /** 
     * Returns the shared instance of RemoteDataTransportFactory.
     * 
     * @return the RemoteDataTransportFactory instance
     */
    public static synchronized RemoteDataTransportFactory getInstance() {
        if (instance == null) {
            instance = new RemoteDataTransportFactory();
        }
        return instance;
    }

    /**
     * Returns an instance of the desired remote data transport.
     * 
     * @param transportType the name of the transport (e.g., TRANSPORT_TYPE_FTP)
     * @return a RemoteDataTransport instance
     * @throws RemoteDataTransportFactoryException if an error occurs
     */
    public RemoteDataTransport createRemoteDataTransport(String transportType, Properties configProperties) 
    		throws RemoteDataTransportFactoryException {

    	RemoteFileLogger.logger.debug("Creating remote transport of type: "+transportType);
    	
        if (transportType.equals(TRANSPORT_TYPE_SCP)) {
            return new RemoteDataTransportSCP(configProperties);
        } else if (transportType.equals(TRANSPORT_TYPE_FTP)) {
            return new RemoteDataTransportFTP(configProperties);
        } else if (transportType.equals(TRANSPORT_TYPE_SFTP)) {
            return new RemoteDataTransportSFTP(configProperties);
        }
        throw new RemoteDataTransportFactoryException("Unknown remote data transport type " + 
        		transportType);
    }

}
