/*
 * Stand-in for the JSR-75 PIM API (javax.microedition.pim), which no package registry serves: a
 * small working replacement for the phone's address book, with only the members that Birthday
 * Manager calls. See PIM for where the contacts come from.
 */
package javax.microedition.pim;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every .vcf (vCard) file in the folder that the system property pim.contacts.dir names is one
 * contact list, named after its file without the ending. With no such folder there are no lists.
 */
public class PIM {

    public static final int CONTACT_LIST = 1;
    public static final int READ_ONLY = 1;

    private static final String ENDING = ".vcf";
    private static final PIM INSTANCE = new PIM();

    public static PIM getInstance() {
        return INSTANCE;
    }

    public String[] listPIMLists(int pimListType) {
        List<String> names = new ArrayList<String>();
        String[] files = folder().list();
        if (files != null) {
            for (String file : files) {
                if (file.endsWith(ENDING)) {
                    names.add(file.substring(0, file.length() - ENDING.length()));
                }
            }
        }
        Collections.sort(names);
        return names.toArray(new String[0]);
    }

    /**
     * The list type and mode are ignored here, unlike JSR-75, where an invalid type or mode throws
     * IllegalArgumentException.
     */
    public ContactList openPIMList(int pimListType, int mode, String name) throws PIMException {
        File file = new File(folder(), name + ENDING);
        if (!file.isFile()) {
            throw new PIMException("No contact list " + name);
        }
        return new ContactList(file);
    }

    private static File folder() {
        return new File(System.getProperty("pim.contacts.dir", ""));
    }
}
