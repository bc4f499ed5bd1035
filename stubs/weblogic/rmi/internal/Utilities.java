/*
 * Stand-in for the EJB application server's class of this name (not the server itself).
 */
package weblogic.rmi.internal;

import weblogic.rmi.RemoteException;

public final class Utilities {

    private Utilities() {
    }

    /** The java.rmi form of a failed remote call: its detail is the given exception. */
    public static java.rmi.RemoteException theOtherException(RemoteException e) {
        return new java.rmi.RemoteException(e.getMessage(), e);
    }
}
