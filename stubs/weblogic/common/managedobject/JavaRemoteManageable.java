/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a remote object that the server's management describes.
 */
package weblogic.common.managedobject;

import java.rmi.RemoteException;

public interface JavaRemoteManageable {

    BaseManagedObjectDef getManagedObject() throws RemoteException;
}
