package com.cisco.nm.extensionclasses;

import com.cisco.nm.expression.function.FunctionException;

/**
 * Class helper for creating a new instance of an object based on  a classname
 * which could reside in a JAR file in the extension directory.
 */
public class ExtensionClassFactory {

   /**
    * Constructs a new instance of an object with the specified class name.
    * Any exceptions caused by the invocation are converted to function exceptions.
    * <p>
    * This is modeled after the <code>Class.newInstance()</code> call with the
    * modification that the class name is resolved using our extension classloader
    * which allows extension jarfiles to contain the new class.
    * <p>
    * @param loader The parent classloader for the extension classloader.
    * @param className The name of the class.
    * @return The new object instance.
    *
    * @exception FunctionException if an exception is thrown while instantiating the class
    */
   static public Object newObjectInstanceWithException(ClassLoader loader, String className)
           throws FunctionException
   {
      //Get the extention classloader which will look in the extension directory for jar files
      ClassLoader extLoader = ExtensionClasses.getInstance().getClassLoader(loader);
      // Stays null only if instantiation throws, in which case the exception below leaves the
      // method first.
      Object newObject = null;

      // Remember the thread's current context classloader
      ClassLoader oldContextClassLoader = Thread.currentThread().getContextClassLoader();
      // The finally block restores the caller's context loader whether loading succeeds or fails,
      // so the thread never keeps the extension loader.
      try
      {
         // Set the thread's context classloader to be this extension classloader
         Thread.currentThread().setContextClassLoader(extLoader);

         // Load the class and instantiate it
         Class classToCreate = extLoader.loadClass(className);
         // Requires an accessible no-argument constructor; any exception it throws is wrapped
         // below too.
         newObject = classToCreate.newInstance();
      } catch (Throwable t) {
         // Throwable is caught, so linkage errors such as a missing dependency class also surface
         // as a FunctionException naming the class.
         throw new FunctionException( "xde.fn.InvalidClass",
               "Error creating object : " + className + " : "  +
               t.getClass().getSimpleName() + ": " + t.getMessage(), t );
      } finally {
         // Put the old context class loader back
         Thread.currentThread().setContextClassLoader(oldContextClassLoader);
      }

      // Non-null here, since every failure path above throws.
      return newObject;
   }

}
