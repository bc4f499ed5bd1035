/*
 * Forwards the TellerHome and EJB home calls of a client to a remote object over WebLogic RMI. On
 * construction, ensureInitialized looks up each remote interface method by reflection. It stores
 * each one both in a named static field and in the methods array, at the index that call later
 * sends. Every call asks the inherited ror for a Request with its Method and index, writes any
 * arguments into that request, and blocks in sendReceive. It then reads the typed return value and
 * maps whatever was thrown onto the exceptions the interface declares, with Class objects loaded
 * once by name through loadClass and cached in static fields.
 */
package examples.jolt.ejb.bankapp;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.ejb.extensions.EJBHome;
import weblogic.ejb.extensions.EJBObject;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.extensions.WRMIOutputStream;
import weblogic.rmi.internal.Utilities;

public class TellerBeanHomeImpl_WLStub extends Stub implements TellerHome, EJBHome, JavaRemoteManageable, Remote, Externalizable
{
private static Method getJNDINameAsStringMethod;
private static Method createMethod;
private static Method getEJBMetaDataMethod;
private static Method getHomeHandleMethod;
private static Method getManagedObjectMethod;
private static Method findSessionByPrimaryKeyMethod;
private static Method removeByPrimaryKeyMethod;
private static Method removeByHandleMethod;
/**
 * Built at class load, while every Method field above is still null, so the array holds eight
 * nulls until ensureInitialized writes each slot. The position of each Method here must match the
 * index its call passes to getRequest: 0 for getJNDINameAsString through 7 for remove by Handle.
 */
private static Method[] methods={
getJNDINameAsStringMethod,
createMethod,
getEJBMetaDataMethod,
getHomeHandleMethod,
getManagedObjectMethod,
findSessionByPrimaryKeyMethod,
removeByPrimaryKeyMethod,
removeByHandleMethod,
};
private static volatile Object lock=new Object();
/**
 * Volatile, so a thread that sees true in the unlocked check also sees the Method fields and slots
 * written before it was set.
 */
private static volatile boolean initialized=false;
private final static boolean verbose_methods=false;
// Resolves the remote method table on first use.
private static void ensureInitialized() {
 // Once initialized, the method returns without taking the lock.
 if(initialized) { return; }
 try {
  synchronized(lock) {
   // Checked again under the lock because another thread may have finished the lookups while this
   // one waited.
   if (initialized) { return; }
   // Each lookup reuses the cached Class if it is set, otherwise loads it by name and stores it; a
   // null parameter array selects a method without parameters.
   getJNDINameAsStringMethod=(weblogicEjbHomeClass!=null?weblogicEjbHomeClass:(weblogicEjbHomeClass=loadClass("weblogic.ejb.extensions.EJBHome"))).getMethod("getJNDINameAsString",(Class[])null);
   methods[0]=getJNDINameAsStringMethod;
   
   createMethod=(tellerHomeClass!=null?tellerHomeClass:(tellerHomeClass=loadClass("examples.jolt.ejb.bankapp.TellerHome"))).getMethod("create",new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")) });
   methods[1]=createMethod;
   
   getEJBMetaDataMethod=(ejbHomeClass!=null?ejbHomeClass:(ejbHomeClass=loadClass("javax.ejb.EJBHome"))).getMethod("getEJBMetaData",(Class[])null);
   methods[2]=getEJBMetaDataMethod;
   
   getHomeHandleMethod=(ejbHomeClass!=null?ejbHomeClass:(ejbHomeClass=loadClass("javax.ejb.EJBHome"))).getMethod("getHomeHandle",(Class[])null);
   methods[3]=getHomeHandleMethod;
   
   getManagedObjectMethod=(javaRemoteManageableClass!=null?javaRemoteManageableClass:(javaRemoteManageableClass=loadClass("weblogic.common.managedobject.JavaRemoteManageable"))).getMethod("getManagedObject",(Class[])null);
   methods[4]=getManagedObjectMethod;
   
   findSessionByPrimaryKeyMethod=(weblogicEjbHomeClass!=null?weblogicEjbHomeClass:(weblogicEjbHomeClass=loadClass("weblogic.ejb.extensions.EJBHome"))).getMethod("findSessionByPrimaryKey",new Class[] { objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")) });
   methods[5]=findSessionByPrimaryKeyMethod;
   
   // The two remove overloads differ only by parameter type, Object here and Handle below, so each
   // parameter array must name exactly that type.
   removeByPrimaryKeyMethod=(ejbHomeClass!=null?ejbHomeClass:(ejbHomeClass=loadClass("javax.ejb.EJBHome"))).getMethod("remove",new Class[] { objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")) });
   methods[6]=removeByPrimaryKeyMethod;
   
   removeByHandleMethod=(ejbHomeClass!=null?ejbHomeClass:(ejbHomeClass=loadClass("javax.ejb.EJBHome"))).getMethod("remove",new Class[] { handleClass!=null?handleClass:(handleClass=loadClass("javax.ejb.Handle")) });
   methods[7]=removeByHandleMethod;
   // Set last, so the unlocked check cannot return before all eight slots are filled.
   initialized=true;
  }
 } catch(NoSuchMethodException e) {
  // A missing method means the interface and this class disagree; it becomes an Error, so
  // constructors and callers need not declare a checked exception.
  throw new NoSuchMethodError(e.toString());
 }
}


private final static int WEBLOGIC_TEMPLATE_VERSION=4;
protected final int get_weblogic_template_version() {
 return WEBLOGIC_TEMPLATE_VERSION;
}
/**
 * Returns the shared static array itself, in slot order, after making sure it is filled.
 */
public Method[] get_weblogic_methods(){
 ensureInitialized();
 return methods;
}
static Class weblogicEjbHomeClass;
static Class tellerHomeClass;
static Class stringClass;
static Class ejbHomeClass;
static Class javaRemoteManageableClass;
static Class objectClass;
static Class handleClass;
static Class tellerClass;
static Class ejbMetaDataClass;
static Class homeHandleClass;
static Class baseManagedObjectDefClass;
static Class ejbObjectClass;

/* constructors */
public TellerBeanHomeImpl_WLStub() {
 // Both constructors resolve the method table, so the Method fields are non-null before any call
 // passes them to getRequest.
 ensureInitialized();
}
public TellerBeanHomeImpl_WLStub(RemoteObjectReference ror) throws RemoteException {
// The reference supplies the getRequest used by every remote call below.
super(ror);
 ensureInitialized();
}

/* methods */

public String getJNDINameAsString() throws java.rmi.RemoteException
{
Object ret=null;
try
{
Request $WL_req;
try
{
// The second argument is this method's slot in the methods array; getJNDINameAsString takes no
// arguments, so nothing is written before sending.
$WL_req=super.ror.getRequest(getJNDINameAsStringMethod,0); 
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
// An IOException while building the request is reported as a marshalling failure.
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  // Sends the request and blocks until the reply stream arrives; a failure here is handled only by
  // the outer Throwable handler.
  WRMIInputStream $WL_wis=$WL_req.sendReceive();
  
  try
  {
   // The reply is read as a string, matching the declared return type.
   ret=$WL_wis.readString();
  }
  catch(IOException $WL_e)
  {
   throw new UnmarshalException("Unmarshalling return",$WL_e);
  }
 }
 }
catch(Throwable $WL_t)
{
  // Errors and unchecked exceptions pass through unchanged.
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  // Reached only when the exception is not already a java.rmi.RemoteException;
  // Utilities.theOtherException converts it into one so it fits the throws clause.
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  // Any other checked exception is not declared by this method, so it is wrapped in
  // UnexpectedException.
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
return (String)ret;
}
public Teller create(String userid) throws CreateException, java.rmi.RemoteException
{
Object ret=null;
try
{
Request $WL_req;
try
{
// Slot 1; the Request also serves as the output stream into which the argument is written.
$WL_req=super.ror.getRequest(createMethod,1); 
// This inner try covers only writing userid, while the outer try with the same handlers covers
// getRequest.
try
{
 ((WRMIOutputStream)$WL_req).writeString(userid);
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  WRMIInputStream $WL_wis=$WL_req.sendReceive();
  
  try
  {
   // Reads the reply as a Teller, loading and caching that class on first use; an IOException or
   // ClassNotFoundException while reading becomes an UnmarshalException.
   ret=$WL_wis.readObject(tellerClass!=null?tellerClass:(tellerClass=loadClass("examples.jolt.ejb.bankapp.Teller")));
  }
  catch(IOException $WL_e)
  {
   
   throw new UnmarshalException("Unmarshalling return",$WL_e);
   
  }
  catch(ClassNotFoundException $WL_e)
  {
   throw new UnmarshalException("Unmarshalling return",$WL_e);
  }
  
 }
 }
catch(Throwable $WL_t)
{
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  // CreateException is declared by create, so a creation failure on the server reaches the caller
  // as itself rather than wrapped.
  if ($WL_t instanceof CreateException) throw (CreateException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
return (Teller)ret;
}
public EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
{
Object ret=null;
try
{
Request $WL_req;
try
{
$WL_req=super.ror.getRequest(getEJBMetaDataMethod,2); 
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  WRMIInputStream $WL_wis=$WL_req.sendReceive();
  
  try
  {
   ret=$WL_wis.readObject(ejbMetaDataClass!=null?ejbMetaDataClass:(ejbMetaDataClass=loadClass("javax.ejb.EJBMetaData")));
  }
  catch(IOException $WL_e)
  {
   
   throw new UnmarshalException("Unmarshalling return",$WL_e);
   
  }
  catch(ClassNotFoundException $WL_e)
  {
   throw new UnmarshalException("Unmarshalling return",$WL_e);
  }
  
 }
 }
catch(Throwable $WL_t)
{
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
return (EJBMetaData)ret;
}
public HomeHandle getHomeHandle() throws java.rmi.RemoteException
{
Object ret=null;
try
{
Request $WL_req;
try
{
$WL_req=super.ror.getRequest(getHomeHandleMethod,3); 
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  WRMIInputStream $WL_wis=$WL_req.sendReceive();
  
  try
  {
   ret=$WL_wis.readObject(homeHandleClass!=null?homeHandleClass:(homeHandleClass=loadClass("javax.ejb.HomeHandle")));
  }
  catch(IOException $WL_e)
  {
   
   throw new UnmarshalException("Unmarshalling return",$WL_e);
   
  }
  catch(ClassNotFoundException $WL_e)
  {
   throw new UnmarshalException("Unmarshalling return",$WL_e);
  }
  
 }
 }
catch(Throwable $WL_t)
{
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
return (HomeHandle)ret;
}
public BaseManagedObjectDef getManagedObject() throws java.rmi.RemoteException
{
Object ret=null;
try
{
Request $WL_req;
try
{
$WL_req=super.ror.getRequest(getManagedObjectMethod,4); 
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  WRMIInputStream $WL_wis=$WL_req.sendReceive();
  
  try
  {
   ret=$WL_wis.readObject(baseManagedObjectDefClass!=null?baseManagedObjectDefClass:(baseManagedObjectDefClass=loadClass("weblogic.common.managedobject.BaseManagedObjectDef")));
  }
  catch(IOException $WL_e)
  {
   
   throw new UnmarshalException("Unmarshalling return",$WL_e);
   
  }
  catch(ClassNotFoundException $WL_e)
  {
   throw new UnmarshalException("Unmarshalling return",$WL_e);
  }
  
 }
 }
catch(Throwable $WL_t)
{
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
return (BaseManagedObjectDef)ret;
}
public EJBObject findSessionByPrimaryKey(Object primaryKey) throws FinderException, java.rmi.RemoteException
{
Object ret=null;
try
{
Request $WL_req;
try
{
$WL_req=super.ror.getRequest(findSessionByPrimaryKeyMethod,5); 
// The primary key is written with Object as its declared type, the same way remove(Object) writes
// it.
try
{
 ((WRMIOutputStream)$WL_req).writeObject(primaryKey,objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  WRMIInputStream $WL_wis=$WL_req.sendReceive();
  
  try
  {
   ret=$WL_wis.readObject(ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass=loadClass("weblogic.ejb.extensions.EJBObject")));
  }
  catch(IOException $WL_e)
  {
   
   throw new UnmarshalException("Unmarshalling return",$WL_e);
   
  }
  catch(ClassNotFoundException $WL_e)
  {
   throw new UnmarshalException("Unmarshalling return",$WL_e);
  }
  
 }
 }
catch(Throwable $WL_t)
{
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  // FinderException is declared here, so it is rethrown unchanged.
  if ($WL_t instanceof FinderException) throw (FinderException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
return (EJBObject)ret;
}
public void remove(Object primaryKey) throws java.rmi.RemoteException, RemoveException
{
try
{
Request $WL_req;
try
{
// Slot 6 selects remove(Object), kept apart from slot 7 for remove(Handle) although both share one
// name.
$WL_req=super.ror.getRequest(removeByPrimaryKeyMethod,6); 
try
{
 ((WRMIOutputStream)$WL_req).writeObject(primaryKey,objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  // No return value is read, but the call still waits for the reply, so a RemoveException or
  // remote failure reaches the caller.
  $WL_req.sendReceive();
 }
 }
catch(Throwable $WL_t)
{
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  // Checked after java.rmi.RemoteException; the declared RemoveException passes through unchanged.
  if ($WL_t instanceof RemoveException) throw (RemoveException)$WL_t;
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
}
public void remove(Handle handle) throws java.rmi.RemoteException, RemoveException
{
try
{
Request $WL_req;
try
{
// Slot 7, the remove overload taking a Handle.
$WL_req=super.ror.getRequest(removeByHandleMethod,7); 
try
{
 ((WRMIOutputStream)$WL_req).writeObject(handle,handleClass!=null?handleClass:(handleClass=loadClass("javax.ejb.Handle")));
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
}
catch(RemoteException $WL_e)
{
throw $WL_e;
}
catch(IOException $WL_e)
{
throw new MarshalException("error marshalling arguments",$WL_e);
}
 {
  $WL_req.sendReceive();
 }
 }
catch(Throwable $WL_t)
{
  if ($WL_t instanceof Error) throw (Error)$WL_t;
  if ($WL_t instanceof RuntimeException) throw (RuntimeException)$WL_t;
  if ($WL_t instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)$WL_t;
  if ($WL_t instanceof RemoveException) throw (RemoveException)$WL_t;
  if ($WL_t instanceof RemoteException) throw (java.rmi.RemoteException)Utilities.theOtherException((RemoteException)$WL_t);
  throw new UnexpectedException("Undeclared checked exception",(Exception)$WL_t);
}
}
 /**
  * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy class lookups need not
  * declare it; inside a call that Error passes straight through the Throwable handler.
  */
 static Class loadClass(String className) {
 try { return Class.forName(className); }
 catch(ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
 }
}
