/*
 * Runs on the server side of the teller home: invoke receives a numeric method identifier with an
 * incoming request, reads that method's arguments from the request stream, calls the matching
 * method on the implementation held by the server reference, and writes any result to the
 * response, which it returns. The eight identifiers cover the same operations the client stub
 * forwards, including two remove overloads told apart only by number. Stream failures become
 * UnmarshalException while reading arguments and MarshalException while writing results;
 * exceptions thrown by the implementation itself leave invoke unchanged.
 */
package examples.jolt.ejb.bankapp;

import java.io.IOException;

import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.ejb.extensions.EJBHome;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.extensions.WRMIOutputStream;

final public class TellerBeanHomeImpl_WLSkel extends weblogic.rmi.extensions.Skeleton {
  private final static boolean verbose_methods = false
 	;
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  protected final int get_weblogic_template_version() {return WEBLOGIC_TEMPLATE_VERSION;}

  // method identifiers sent by the stub
  private static final int _METHOD_GET_JNDI_NAME_AS_STRING = 0;
  /**
   * These numbers must agree with the caller's numbering; renumbering or reordering one sends
   * requests to the wrong case.
   */
  private static final int _METHOD_CREATE = 1;
  private static final int _METHOD_GET_EJB_META_DATA = 2;
  private static final int _METHOD_GET_HOME_HANDLE = 3;
  private static final int _METHOD_GET_MANAGED_OBJECT = 4;
  private static final int _METHOD_FIND_SESSION_BY_PRIMARY_KEY = 5;
  private static final int _METHOD_REMOVE_BY_PRIMARY_KEY = 6;
  private static final int _METHOD_REMOVE_BY_HANDLE = 7;

	 /**
	  * Declared types for reading arguments and writing results, looked up by classForName on
	  * first use and cached here.
	  */
	 static Class tellerClass;
	  
	 static Class ejbMetaDataClass;
	  
	 static Class homeHandleClass;
	  
	 static Class baseManagedObjectDefClass;
	  
	 static Class objectClass;
	  
	 static Class ejbObjectClass;
	  
	 static Class handleClass;
	  
	
  

	public TellerBeanHomeImpl_WLSkel() {
		super();
	}

	


  /**
   * Each case casts the request and response to the WRMI stream types, so any other implementation
   * of those interfaces fails with a ClassCastException. For example, identifier 1 reads one
   * String, calls create on the implementation cast to TellerHome, and writes the returned Teller
   * with the Teller class as its declared type.
   */
  public OutgoingResponse invoke(ServerObjectReference ref, int methodIndex,
		IncomingRequest call, OutgoingResponse res) 
		 throws java.lang.Throwable {

		switch (methodIndex) {

  		  case _METHOD_GET_JNDI_NAME_AS_STRING: 
  	  

	    {
		java.lang.String    method_result;

		// The implementation is cast to whichever interface declares the method, and nothing the
		// call throws is caught here.
		method_result = ((EJBHome)ref.getImplementation()).getJNDINameAsString(
			);



		try { 
			 ((WRMIOutputStream)  res).writeString(method_result);
		} 
		catch (IOException ex) { throw new MarshalException("error marshalling return", ex); }
  
	    }
	  	break;

  
  		  case _METHOD_CREATE: 
  	  

	    {
		java.lang.String    _wl_p0;
		examples.jolt.ejb.bankapp.Teller    method_result;

		try {
			_wl_p0 = ((WRMIInputStream)call).readString();
		} catch (IOException ex) { throw new UnmarshalException("error unmarshalling arguments", ex); }

		method_result = ((TellerHome)ref.getImplementation()).create(
			 _wl_p0);



		try { 
			 ((WRMIOutputStream)  res).writeObject(method_result,
						(tellerClass != null ? tellerClass : (tellerClass = classForName("examples.jolt.ejb.bankapp.Teller"))));
		} 
		catch (IOException ex) { throw new MarshalException("error marshalling return", ex); }
  
	    }
	  	break;

  
  		  case _METHOD_GET_EJB_META_DATA: 
  	  

	    {
		javax.ejb.EJBMetaData    method_result;

		method_result = ((EJBHome)ref.getImplementation()).getEJBMetaData(
			);



		try { 
			 ((WRMIOutputStream)  res).writeObject(method_result,
						(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData"))));
		} 
		catch (IOException ex) { throw new MarshalException("error marshalling return", ex); }
  
	    }
	  	break;

  
  		  case _METHOD_GET_HOME_HANDLE: 
  	  

	    {
		javax.ejb.HomeHandle    method_result;

		method_result = ((EJBHome)ref.getImplementation()).getHomeHandle(
			);



		try { 
			 ((WRMIOutputStream)  res).writeObject(method_result,
						(homeHandleClass != null ? homeHandleClass : (homeHandleClass = classForName("javax.ejb.HomeHandle"))));
		} 
		catch (IOException ex) { throw new MarshalException("error marshalling return", ex); }
  
	    }
	  	break;

  
  		  case _METHOD_GET_MANAGED_OBJECT: 
  	  

	    {
		weblogic.common.managedobject.BaseManagedObjectDef    method_result;

		method_result = ((JavaRemoteManageable)ref.getImplementation()).getManagedObject(
			);



		try { 
			 ((WRMIOutputStream)  res).writeObject(method_result,
						(baseManagedObjectDefClass != null ? baseManagedObjectDefClass : (baseManagedObjectDefClass = classForName("weblogic.common.managedobject.BaseManagedObjectDef"))));
		} 
		catch (IOException ex) { throw new MarshalException("error marshalling return", ex); }
  
	    }
	  	break;

  
  		  case _METHOD_FIND_SESSION_BY_PRIMARY_KEY: 
  	  

	    {
		java.lang.Object    _wl_p0;
		weblogic.ejb.extensions.EJBObject    method_result;

		try {
			// The key is read with java.lang.Object as its declared type; a class missing on this
			// side surfaces as an UnmarshalException rather than a ClassNotFoundException.
			_wl_p0 = ((WRMIInputStream)call).readObject(
						(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
		} catch (IOException ex) { throw new UnmarshalException("error unmarshalling arguments", ex); }
		catch (ClassNotFoundException ex) { throw new UnmarshalException("error unmarshalling arguments", ex); }

		method_result = ((EJBHome)ref.getImplementation()).findSessionByPrimaryKey(
			 _wl_p0);



		try { 
			 ((WRMIOutputStream)  res).writeObject(method_result,
						(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("weblogic.ejb.extensions.EJBObject"))));
		} 
		catch (IOException ex) { throw new MarshalException("error marshalling return", ex); }
  
	    }
	  	break;

  
  		  case _METHOD_REMOVE_BY_PRIMARY_KEY: 
  	  

	    {
		// Void method: nothing is written to the response, so the returned res carries no result
		// for this identifier.
		java.lang.Object    _wl_p0;

		try {
			_wl_p0 = ((WRMIInputStream)call).readObject(
						(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))));
		} catch (IOException ex) { throw new UnmarshalException("error unmarshalling arguments", ex); }
		catch (ClassNotFoundException ex) { throw new UnmarshalException("error unmarshalling arguments", ex); }

		((EJBHome)ref.getImplementation()).remove(
			 _wl_p0);



	    }
	  	break;

  
  		  case _METHOD_REMOVE_BY_HANDLE: 
  	  

	    {
		javax.ejb.Handle    _wl_p0;

		try {
			// The cast to Handle sits outside the unmarshalling handlers' reach for type errors,
			// so an object of another type fails with ClassCastException, not UnmarshalException.
			_wl_p0 = (javax.ejb.Handle )((WRMIInputStream)call).readObject(
						(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle"))));
		} catch (IOException ex) { throw new UnmarshalException("error unmarshalling arguments", ex); }
		catch (ClassNotFoundException ex) { throw new UnmarshalException("error unmarshalling arguments", ex); }

		((EJBHome)ref.getImplementation()).remove(
			 _wl_p0);



	    }
	  	break;

  
      default:
         // Unknown identifiers are reported as an unmarshalling error whose message includes
         // methodInfo's text for the index.
         throw new UnmarshalException ("Method identifier ["+
                                        	methodInfo(methodIndex)+
                                         "] out of range");
      	
	  

	}//end switch
		  
	// Results were written into res as a side effect; the same object goes back to the caller.
	return res;
  } //end invoke()


	

	
 	/**
 	 * Same conversion as the stub's helper: ClassNotFoundException becomes an unchecked
 	 * NoClassDefFoundError so the lookup fits inside expressions.
 	 */
 	static	Class classForName(String typeName) {
		try {
	  	  return Class.forName(typeName);
		} catch(ClassNotFoundException cnf) {
	  	throw new java.lang.NoClassDefFoundError(cnf.getMessage());
		}	    
	}
	
}
