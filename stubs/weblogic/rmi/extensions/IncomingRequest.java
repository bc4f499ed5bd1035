/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * a call's arguments as the skeleton reads them; a WRMIInputStream.
 */
package weblogic.rmi.extensions;

public interface IncomingRequest {
}
