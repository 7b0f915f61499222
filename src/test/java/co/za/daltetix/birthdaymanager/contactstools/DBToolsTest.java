/*
 * Tests DBTools on the emulator's record store: before each test Phone.start empties the stores,
 * the three PEOPLE are added, and readRecoreds then fills a new List whose rows are cut down to
 * first names. The static sort, filter and reload fields of BirthdayManager steer order and
 * matching, so each test sets them before reading. Orders on fixed fields are written out; the
 * days-left order is worked out from today.
 */
package co.za.daltetix.birthdaymanager.contactstools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.za.daltetix.birthdaymanager.BirthdayManager;
import co.za.daltetix.birthdaymanager.Phone;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.microedition.lcdui.Choice;

import org.junit.Before;
import org.junit.Test;

public class DBToolsTest {

    /**
     * Every sort gives these three a different order, so each expected list below proves which key
     * was used.
     */
    private static final String[][] PEOPLE = {
        {"Cara", "Adams", "1980-12-01"},
        {"Ann", "Young", "1995-06-15"},
        {"Bob", "Marsh", "1970-03-10"}
    };

    private DBTools db;
    private javax.microedition.lcdui.List list;

    @Before
    public void startWithThreeContacts() throws Exception {
        Phone.start();
        db = new DBTools();
        for (String[] person : PEOPLE) {
            db.addRecord(Phone.contact(person[0], person[1], LocalDate.parse(person[2])));
        }
        list = new javax.microedition.lcdui.List("Test", Choice.IMPLICIT);
    }

    /** The first names of the rows that readRecoreds lists. */
    private List<String> read(String search) {
        // readRecoreds must report success; each row is taken to start with the first name
        // followed by a space.
        assertTrue(db.readRecoreds(list, search));
        List<String> names = new ArrayList<String>();
        for (String row : Phone.rows(list)) {
            names.add(row.substring(0, row.indexOf(' ')));
        }
        return names;
    }

    /** The first names of PEOPLE, soonest birthday first, counted from today. */
    private static List<String> firstNamesByDaysLeft() {
        List<String[]> byDaysLeft = new ArrayList<String[]>(Arrays.asList(PEOPLE));
        byDaysLeft.sort(Comparator.comparingLong(person -> Phone.daysLeft(LocalDate.parse(person[2]))));
        // Exactly three people, so the first three entries are all of them.
        return Arrays.asList(byDaysLeft.get(0)[0], byDaysLeft.get(1)[0], byDaysLeft.get(2)[0]);
    }

    @Test
    public void comparatorOrdersByEachSortSetting() {
        BirthdayManager.sort = BMSORT.FIRST_NAME;
        assertEquals(Arrays.asList("Ann", "Bob", "Cara"), read(""));
        BirthdayManager.sort = BMSORT.LAST_NAME;
        assertEquals(Arrays.asList("Cara", "Bob", "Ann"), read(""));
        BirthdayManager.sort = BMSORT.BIRTHDAY;
        // Month and day decide, not year: Bob in March, Ann in June, Cara in December, though Cara
        // was born before Ann.
        assertEquals(Arrays.asList("Bob", "Ann", "Cara"), read(""));
        BirthdayManager.sort = BMSORT.AGE;
        // Oldest first: 1970, 1980, 1995.
        assertEquals(Arrays.asList("Bob", "Cara", "Ann"), read(""));

        BirthdayManager.sort = BMSORT.DAYS_TILL_BIRTHDAY;
        assertEquals(firstNamesByDaysLeft(), read(""));
    }

    /** The first pass after a start orders by today's days left, not by those stored on another day. */
    @Test
    public void reloadPassOrdersByTodaysDaysLeft() {
        // The records are replaced by ones whose stored days left run the other way: 366 minus the
        // true count turns 10, 100 and 300 into 356, 266 and 66.
        db.deleteStore();
        for (String[] person : PEOPLE) {
            BMContact stale = Phone.contact(person[0], person[1], LocalDate.parse(person[2]));
            stale.daystillbirthday = 366 - stale.daystillbirthday;
            db.addRecord(stale);
        }
        // With reload set this read is the first pass after a start, which is expected to sort by
        // today's days left and not the stored ones.
        BirthdayManager.reload = true;
        BirthdayManager.sort = BMSORT.DAYS_TILL_BIRTHDAY;
        assertEquals(firstNamesByDaysLeft(), read(""));
    }

    @Test
    public void searchFilterMatchesTheChosenNameIgnoringCase() {
        BirthdayManager.filter = BMFILTER.FIRST_NAME;
        // "AN" finds Ann regardless of case and no other first name.
        assertEquals(Arrays.asList("Ann"), read("AN"));
        assertEquals(Arrays.asList(), read("ma"));
        BirthdayManager.filter = BMFILTER.LAST_NAME;
        // "ma" matches no first name but does match the surname Marsh, so the same text gives
        // different rows under each filter.
        assertEquals(Arrays.asList("Bob"), read("ma"));
    }
}
