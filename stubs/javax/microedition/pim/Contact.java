/*
 * Stand-in for the JSR-75 PIM API (javax.microedition.pim), which no package registry serves: a
 * small working replacement for the phone's address book, with only the members that Birthday
 * Manager calls. See PIM for where the contacts come from.
 */
package javax.microedition.pim;

import java.util.Calendar;

/**
 * One card: its name parts and its birthday. A field the card lacks has no values.
 */
public class Contact {

    public static final int BIRTHDAY = 101;
    public static final int NAME = 106;
    /** Indexes into the NAME array; they follow the order of the vCard N property. */
    public static final int NAME_FAMILY = 0;
    public static final int NAME_GIVEN = 1;

    private static final int NAME_PARTS = 5;

    private String[] name;
    private Long birthday;

    /** "family;given;other;prefix;suffix"; a part that is left empty is null. */
    void setName(String value) {
        name = new String[NAME_PARTS];
        String[] parts = value.split(";", -1);
        for (int i = 0; i < NAME_PARTS && i < parts.length; i++) {
            name[i] = parts[i].length() == 0 ? null : parts[i];
        }
    }

    /** "1990-03-05" or "19900305", taken as that date in the default time zone. */
    void setBirthday(String value) {
        String digits = value.replace("-", "");
        if (!digits.matches("[0-9]{8}")) {
            return;
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(Integer.parseInt(digits.substring(0, 4)),
                Integer.parseInt(digits.substring(4, 6)) - 1,
                Integer.parseInt(digits.substring(6, 8)));
        birthday = Long.valueOf(date.getTime().getTime());
    }

    public int countValues(int field) {
        Object value = field == NAME ? name : field == BIRTHDAY ? birthday : null;
        return value == null ? 0 : 1;
    }

    /**
     * Field and index are ignored and the whole name array is returned, or null when the card had
     * no N line; in JSR-75 an index with no value throws IndexOutOfBoundsException.
     */
    public String[] getStringArray(int field, int index) {
        return name;
    }

    public long getDate(int field, int index) {
        return birthday.longValue();
    }
}
