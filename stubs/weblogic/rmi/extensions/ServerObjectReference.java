/*
 * Stand-in for the EJB application server's class of this name (not the server itself):
 * the server's side of a reference, which gives the skeleton the exported object.
 */
package weblogic.rmi.extensions;

public interface ServerObjectReference {

    Object getImplementation();
}
