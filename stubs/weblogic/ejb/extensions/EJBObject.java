/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * an EJB object as the container sees it.
 */
package weblogic.ejb.extensions;

import java.rmi.RemoteException;

public interface EJBObject extends javax.ejb.EJBObject {

    EJBContext getEJBContext() throws RemoteException;

    void setEJBContext(javax.ejb.EJBContext context) throws RemoteException;

    void setEJBHome(javax.ejb.EJBHome home) throws RemoteException;
}
