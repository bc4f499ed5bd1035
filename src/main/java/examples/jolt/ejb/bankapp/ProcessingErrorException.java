package examples.jolt.ejb.bankapp;

/**
 *
 * Exception thrown when a teller operation cannot be processed.
 *
 */
public class ProcessingErrorException extends Exception {
    /**
     * Creates a ProcessingErrorException with no detail string.
     */
    public ProcessingErrorException() {
        // Leaves the detail message null, so getMessage() returns null for this form.
        super();
    }

    /**
     * Creates a ProcessingErrorException with a detail string.
     */
    public ProcessingErrorException(String s) {
        super(s);
    }
}
