/*
 * Stand-in for the JSR-75 PIM API (javax.microedition.pim), which no package registry serves: a
 * small working replacement for the phone's address book, with only the members that Birthday
 * Manager calls. See PIM for where the contacts come from.
 */
package javax.microedition.pim;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The cards of one vCard file, read when the list is opened. Of each card only N and BDAY are
 * taken, so those are the fields the list supports.
 */
public class ContactList {

    private final Vector<Contact> contacts = new Vector<Contact>();

    ContactList(File file) throws PIMException {
        try {
            Contact card = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                // A property is "NAME;PARAMS:value"; the parameters are not needed.
                String property = line.substring(0, colon).split(";")[0].trim().toUpperCase();
                String value = line.substring(colon + 1).trim();
                if (property.equals("BEGIN")) {
                    card = new Contact();
                } else if (card != null && property.equals("END")) {
                    contacts.addElement(card);
                    card = null;
                } else if (card != null && property.equals("N")) {
                    card.setName(value);
                } else if (card != null && property.equals("BDAY")) {
                    card.setBirthday(value);
                }
            }
        } catch (IOException e) {
            throw new PIMException("Cannot read " + file.getName() + ": " + e.getMessage());
        }
    }

    public boolean isSupportedField(int field) {
        return field == Contact.NAME || field == Contact.BIRTHDAY;
    }

    public Enumeration items() {
        return contacts.elements();
    }

    /**
     * Closing does nothing here, so the list can still be read afterwards; in JSR-75 a closed list
     * throws PIMException on further use.
     */
    public void close() {
    }
}
