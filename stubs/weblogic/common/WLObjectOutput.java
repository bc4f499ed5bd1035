/*
 * Stand-in for the EJB application server's class of this name (not the server itself).
 */
package weblogic.common;

import java.io.IOException;

public interface WLObjectOutput {

    void writeObjectWL(Object o) throws IOException;
}
