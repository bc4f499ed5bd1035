package examples.jolt.ejb.bankapp;

/**
 * Checked application exception reporting a failed teller transaction. The optional text is kept
 * as the message.
 */
public class TransactionErrorException extends Exception {

    /**
     * Creates a new <code>TransactionErrorException</code> instance.
     */
    public TransactionErrorException() {
    }

    /**
     * Creates a new <code>TransactionErrorException</code> instance.
     */
    public TransactionErrorException(String text) {
        super(text);
    }

}
