/*
 * Stand-in for the EJB application server's class of this name (not the server itself).
 */
package weblogic.transaction.utils;

import javax.transaction.Transaction;

public final class TxUtils {

    private TxUtils() {
    }

    /** The stand-in runs no transaction manager, so no call has a container transaction. */
    public static Transaction getTransaction() {
        return null;
    }
}
