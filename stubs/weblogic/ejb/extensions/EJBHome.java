/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * an EJB home as the container sees it.
 */
package weblogic.ejb.extensions;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

public interface EJBHome extends javax.ejb.EJBHome {

    String getJNDINameAsString() throws RemoteException;

    /** The EJB object of the session with this key. */
    EJBObject findSessionByPrimaryKey(Object primaryKey) throws FinderException, RemoteException;
}
