/*
 * Stand-in for the JSR-75 PIM API (javax.microedition.pim), which no package registry serves: a
 * small working replacement for the phone's address book, with only the members that Birthday
 * Manager calls. See PIM for where the contacts come from.
 */
package javax.microedition.pim;

public class PIMException extends Exception {

    /**
     * Keeps only the message; JSR-75's PIMException also records a reason code, read through
     * getReason.
     */
    public PIMException(String message) {
        super(message);
    }
}
