/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the arguments or the result of a remote call could not be read.
 */
package weblogic.rmi;

public class UnmarshalException extends RemoteException {

    public UnmarshalException(String message) {
        super(message);
    }

    public UnmarshalException(String message, Exception cause) {
        super(message, cause);
    }
}
