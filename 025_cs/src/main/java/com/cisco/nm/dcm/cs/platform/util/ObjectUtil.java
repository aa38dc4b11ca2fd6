package com.cisco.nm.dcm.cs.platform.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ObjectUtil {
    /**
     * Used for deepcopy when the source object cannot be serialized.
     */
    @SuppressWarnings("serial")
    static class CopyException extends Exception
    {
        CopyException( String s ) {
            super( s );
        }
    }

    public static Object deepCopy( Serializable srcObj ) throws CopyException
    {
        CopyException failure;

        try {
            byte[] blob = objectToByteArray(srcObj);
            Object dstObj = byteArrayToObject(blob);

            return dstObj;
        } catch( OptionalDataException ex ) {
            failure = new CopyException( ""+ex);
        } catch( IOException ex ) {
            failure = new CopyException( ""+ex);
        } catch( ClassNotFoundException ex ) {
            failure = new CopyException( ""+ex);
        }

        throw failure;
    }

    public static byte[] objectToByteArray(Serializable srcObj) throws IOException
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(os);

        out.writeObject(srcObj);

        // get object serial encoding blob
        byte[] blob = os.toByteArray();

        return blob;
    }

    public static byte[] objectToByteArray(Object obj) throws IOException
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(os);

        out.writeObject(obj);

        // get object serial encoding blob
        byte[] blob = os.toByteArray();

        return blob;
    }

    public static Object byteArrayToObject(byte[] blob) throws IOException, ClassNotFoundException
    {
        ByteArrayInputStream is = new ByteArrayInputStream(blob);

        ObjectInputStream in = new ObjectInputStream(is);

        Object dstObj = in.readObject();

        return dstObj;

    }

    public static byte[] objectToGZipByteArray(Serializable srcObj) throws IOException
    {
        byte[] gzArray = null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzos = new GZIPOutputStream(bos);

        byte[] blob = objectToByteArray( srcObj );

        gzos.write( blob, 0, blob.length );
        gzos.close();


        gzArray = bos.toByteArray();

        return gzArray;
    }

    public static Object gzipByteArrayToObject(byte[] blob) throws IOException, ClassNotFoundException
    {
        ByteArrayInputStream bis = new ByteArrayInputStream(blob);
        GZIPInputStream gzis = new GZIPInputStream( bis );
        ObjectInputStream ois = new ObjectInputStream( gzis );

        Object obj = ois.readObject();

        ois.close();

        return obj;
    }

	/**
	 * Creates and returns an object by reflectively invoking the first public
	 * CTOR of the given class that takes two parameters, the first of which
	 * is a String.
	 * 
	 * @param className the class name to create local object of
	 * @param path passed first to the CTOR of the given class
	 * @param arg passed second to the CTOR of the given class
	 * @return object created locally
	 * @exception Exception if the class cannot be found or no object could be created
	 */
	public static Object createLocalObject( String className, String path, Object arg)
		throws Exception, OutOfMemoryError
	{
		Object 		obj = null;
		Class 		clazz = Class.forName( className );

                // get ctors of given class
		Constructor[] ctors = clazz.getConstructors();
		Object[] args = new Object[2];

		args[0] = path;
		args[1] = arg;

		Constructor ctor = null;

                Exception lastEx = null;

		for( int i = 0; i < ctors.length; i++ )
		{
			// find a 2-parameter ctor that takes a String as 1st parameter
			Class[] paramTypes = ctors[i].getParameterTypes();
			if( paramTypes.length != 2 )
				continue;

			if( paramTypes[0] != String.class )
				continue;

			try {
				obj = ctors[i].newInstance(args);
				break;
			} catch (InvocationTargetException ex) {
				String nl = System.getProperty("line.separator");
				System.out.println("createLocalObject: InvocationTargetException: " +
					className + " " + path + " " + arg + nl +
					ex.getTargetException() + nl +
					ex.getTargetException().toString());

				try {
					throw ex.getTargetException();
				} catch( OutOfMemoryError exoom ) {
					throw new OutOfMemoryError( "System ran out of memory on creating local object: " +
						className + " " + path );
				} catch( Throwable exother ) {
					// disregard other failures
				}

                // undeclared exception
                lastEx = ex;
			} catch (Exception ex) {
                // default exception
                lastEx = ex;
            }
		}

		if (obj == null)
		{
            if (lastEx == null) {
                throw new Exception( "no suitable CTOR found for class \"" + className + "\"" );
            }

            throw new Exception( "could not create class \"" + className + "\": " + lastEx );
		}

		return obj;
	}
	
    
	/**
	 * Util to check if Object is empty
	 * 
	 * @param itemToCheck
	 * @return true if is empty, otherwise false
	 */
	public static boolean isObjectEmpty(Object itemToCheck) {
		if (itemToCheck == null || itemToCheck.toString().length() < 1) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Util to check if value is exists in array
	 * 
	 * @param value
	 * @param arr
	 * @return true if value exists in array, otherwise false
	 */
	public static boolean isValueInObjectArray(Object value, Object[] arr) {
		//parameters check
		if(value == null || arr == null) {
			return false;
		} 
		
		for( int i=0; i<arr.length; i++ ) {
			if( arr[i].equals(value) ) {
				return true;
			}
		}
		return false;
		
	}
}
