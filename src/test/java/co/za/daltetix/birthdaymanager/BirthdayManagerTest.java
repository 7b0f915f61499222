/*
 * Drives the BirthdayManager MIDlet end to end by calling commandAction as key presses would, with
 * Phone starting it in a headless emulator on empty record stores and settle waiting for its
 * background threads before any screen is read. The expected rows are never stored: row and rows
 * rebuild them from FRIENDS with Phone.age and Phone.daysLeft against today, so the tests hold on
 * any day. Helpers such as load, search, settings and display replay the presses in the order the
 * screens need, and each checks through current that the expected screen came up before the next
 * step.
 */
package co.za.daltetix.birthdaymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import co.za.daltetix.birthdaymanager.contactstools.BMContact;
import co.za.daltetix.birthdaymanager.contactstools.BMDISPLAYNAME;
import co.za.daltetix.birthdaymanager.contactstools.BMFILTER;
import co.za.daltetix.birthdaymanager.contactstools.BMSORT;
import co.za.daltetix.birthdaymanager.contactstools.DBTools;
import co.za.daltetix.birthdaymanager.settings.BithdayManagerSettings;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * One test a job, driven through the MIDlet's commandAction as MicroEmulator calls it on a key
 * press. The contacts come from src/test/resources/contacts, where Thandi Nkosi has no birthday.
 */
public class BirthdayManagerTest {

    /**
     * The cards in the contacts folder that have a birthday; Thandi Nkosi is left out because the
     * loaded list is expected to hold only these three rows. This array order is not the list
     * order, since each test sorts a copy.
     */
    private static final String[][] FRIENDS = {
        {"Ann", "Lee", "1990-03-05"},
        {"Mary-Jane", "O'Neil", "1990-01-20"},
        {"Sipho", "Dlamini", "1985-02-19"}
    };
    /**
     * The only row the list holds while the record store is empty, as the start test expects.
     */
    private static final String NO_DATA = "No Data. Please select\n[Load Contacts] to update list.";

    /** The row of a friend as the list shows it. */
    private static String row(String[] friend, boolean surnameFirst) {
        // One ISO date gives both the text and the numbers: 1990-03-05 prints as 5/Mar/1990, since
        // d drops the leading zero and the English locale fixes the month name whatever the
        // machine's locale.
        LocalDate birthday = LocalDate.parse(friend[2]);
        // surnameFirst mirrors the last-first display setting: "Lee, Ann" against "Ann Lee".
        String name = surnameFirst ? friend[1] + ", " + friend[0] : friend[0] + " " + friend[1];
        // Age and days left are counted from today, so the row text changes from day to day and
        // can't be written out in a test.
        return name + " (" + Phone.age(birthday) + "):\n"
                + birthday.format(DateTimeFormatter.ofPattern("d/MMM/yyyy", Locale.ENGLISH)) + ": "
                + Phone.daysLeft(birthday) + "d left";
    }

    /**
     * Copies FRIENDS before sorting so the shared array keeps its order for the other tests; the
     * result is the whole list the MIDlet should show under that order and name setting.
     */
    private static List<String> rows(Comparator<String[]> order, boolean surnameFirst) {
        List<String[]> friends = new ArrayList<String[]>(Arrays.asList(FRIENDS));
        friends.sort(order);
        List<String> rows = new ArrayList<String>();
        for (String[] friend : friends) {
            rows.add(row(friend, surnameFirst));
        }
        return rows;
    }

    /**
     * Soonest birthday first, the default sort; the three birthdays fall on different days of the
     * year, so days left never tie and the stable sort's tie order never matters.
     */
    private static final Comparator<String[]> BY_DAYS_LEFT =
            Comparator.comparingLong(friend -> Phone.daysLeft(LocalDate.parse(friend[2])));

    /**
     * Every test that needs contacts begins here on empty record stores, so no records survive
     * from an earlier test.
     */
    private static BirthdayManager startLoaded() throws Exception {
        BirthdayManager midlet = Phone.start();
        load(midlet, Phone.CONTACTS);
        return midlet;
    }

    /**
     * The folder must be set before the command, since PIM looks up pim.contacts.dir each time it
     * lists or opens contact lists.
     */
    private static void load(BirthdayManager midlet, String folder) throws Exception {
        Phone.contacts(folder);
        midlet.commandAction(midlet.get_screenCommandLoadContacts(), midlet.listContacts);
        // Without this wait the list could still hold the rows from before the load.
        Phone.settle();
        // The loading thread ends by showing the list again; the list is used once it shows.
        assertSame(midlet.listContacts, current(midlet));
    }

    /**
     * The filter and text are set on the search form's widgets before OK, as a user would fill
     * them in; settle then waits for the list to be rebuilt with only the matching rows.
     */
    private static void search(BirthdayManager midlet, int filter, String text) throws Exception {
        midlet.commandAction(midlet.get_screenCommandSearch(), midlet.listContacts);
        midlet.get_grpFilter().setSelectedIndex(filter, true);
        midlet.get_strSearch().setString(text);
        midlet.commandAction(midlet.get_okCommandSearch(), midlet.get_frmSearch());
        Phone.settle();
    }

    /** Menu > Settings, then the entry at that index of the settings list. */
    private static void settings(BirthdayManager midlet, int entry) throws Exception {
        midlet.commandAction(midlet.get_screenCommandSettings(), midlet.listContacts);
        assertSame(midlet.get_listSettings(), current(midlet));
        midlet.get_listSettings().setSelectedIndex(entry, true);
        // An implicit List reports a choice through SELECT_COMMAND, so the entry is selected first
        // and then that command is sent with the list as its source.
        midlet.commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, midlet.get_listSettings());
    }

    /**
     * Sets the sort, display name and beep choices on the display settings form, then saves or
     * cancels; either way the settings list must come back.
     */
    private static void display(BirthdayManager midlet, int sort, int name, int beep, boolean save) throws Exception {
        settings(midlet, 0);
        assertSame(midlet.get_frmSettingsDisplay(), current(midlet));
        midlet.get_grpSortOrder().setSelectedIndex(sort, true);
        midlet.get_grpDisplayName().setSelectedIndex(name, true);
        midlet.get_grpBeepProcess().setSelectedIndex(beep, true);
        midlet.commandAction(save ? midlet.get_okCommandSettingsDisplaySave()
                : midlet.get_backCommandSettingsDisplayCancel(), midlet.get_frmSettingsDisplay());
        // A save can rebuild and re-sort the contact list, so settle waits before anything is
        // read.
        Phone.settle();
        assertSame(midlet.get_listSettings(), current(midlet));
    }

    /** The screen shown once the emulator's event thread has handled what came before. */
    private static Displayable current(BirthdayManager midlet) throws InterruptedException {
        // callSerially runs after every event queued before it, so a screen change the MIDlet
        // asked for has taken effect before getCurrent is read.
        Phone.handled(midlet.getDisplay());
        return midlet.getDisplay().getCurrent();
    }

    /** Selects Mary-Jane O'Neil's row twice, which opens her details. */
    private static void openMaryJane(BirthdayManager midlet) throws Exception {
        // Her row is found by text because the row order depends on today's date.
        List<String> rows = Phone.rows(midlet.listContacts);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith("Mary-Jane")) {
                // Only one row starts with Mary-Jane, so exactly one row ends up selected.
                midlet.listContacts.setSelectedIndex(i, true);
            }
        }
        midlet.commandAction(midlet.get_itemCommandContactDetails(), midlet.listContacts);
        midlet.commandAction(midlet.get_itemCommandContactDetails(), midlet.listContacts);
        assertSame(midlet.get_frmContactDetails(), current(midlet));
    }

    @Test
    public void startOnNewStoreSavesDefaultsAndShowsNoDataHint() throws Exception {
        // Phone.start begins on empty stores, so what is read back here is what the MIDlet wrote
        // on its first start.
        BirthdayManager midlet = Phone.start();
        BithdayManagerSettings settings = new BithdayManagerSettings();
        // A new BithdayManagerSettings reads from the store, so this proves the default sort was
        // written there as text and not only kept in the static field.
        assertEquals(String.valueOf(BMSORT.DAYS_TILL_BIRTHDAY), settings.getSetting(BithdayManagerSettings.FIELD_SORT));
        assertEquals(BMSORT.DAYS_TILL_BIRTHDAY, BirthdayManager.sort);
        assertEquals(Arrays.asList(NO_DATA), Phone.rows(midlet.listContacts));
    }

    @Test
    public void loadContactsListsCardsWithBirthdaysInDaysLeftOrder() throws Exception {
        BirthdayManager midlet = startLoaded();
        assertEquals(rows(BY_DAYS_LEFT, false), Phone.rows(midlet.listContacts));

        // A folder that does not exist yields no contact lists, and the list is expected to say so
        // instead of keeping the three rows loaded before.
        load(midlet, "src/test/resources/no-such-folder");
        assertEquals(Arrays.asList("No Contact lists available"), Phone.rows(midlet.listContacts));
    }

    @Test
    public void searchByFirstAndLastNameAndReset() throws Exception {
        BirthdayManager midlet = startLoaded();
        // Matching ignores case: "mary" finds Mary-Jane by first name and "LEE" finds Ann Lee by
        // last name, so each search leaves one row.
        search(midlet, BMFILTER.FIRST_NAME, "mary");
        assertEquals(Arrays.asList(row(FRIENDS[1], false)), Phone.rows(midlet.listContacts));
        search(midlet, BMFILTER.LAST_NAME, "LEE");
        assertEquals(Arrays.asList(row(FRIENDS[0], false)), Phone.rows(midlet.listContacts));

        // Clear on the search form drops the filter and returns to the list with all three rows in
        // the default order.
        midlet.commandAction(midlet.get_stopCommandClear(), midlet.get_frmSearch());
        Phone.settle();
        assertSame(midlet.listContacts, current(midlet));
        assertEquals(rows(BY_DAYS_LEFT, false), Phone.rows(midlet.listContacts));
    }

    @Test
    public void displaySettingsSaveReordersAndCancelKeeps() throws Exception {
        BirthdayManager midlet = startLoaded();
        // Cancel with new choices must leave the days-left order and first-last names in place.
        display(midlet, BMSORT.LAST_NAME, BMDISPLAYNAME.LAST_FIRST, 0, false);
        assertEquals(rows(BY_DAYS_LEFT, false), Phone.rows(midlet.listContacts));

        // Saving the same choices sorts by surname, Dlamini, Lee, O'Neil, and shows each name
        // surname first.
        display(midlet, BMSORT.LAST_NAME, BMDISPLAYNAME.LAST_FIRST, 0, true);
        assertEquals(rows(Comparator.comparing(friend -> friend[1]), true), Phone.rows(midlet.listContacts));
    }

    @Test
    public void aboutShowsVersionAndDoneGoesBack() throws Exception {
        BirthdayManager midlet = Phone.start();
        // Settings entry 1 opens About, and entry 2 leads back to the contact list; no contacts
        // are loaded because no rows are checked.
        settings(midlet, 1);
        assertSame(midlet.get_frmAbout(), current(midlet));
        assertEquals("1.0.0", midlet.get_strAboutVersion().getText());

        midlet.commandAction(midlet.get_backCommandAbout(), midlet.get_frmAbout());
        assertSame(midlet.get_listSettings(), current(midlet));
        midlet.get_listSettings().setSelectedIndex(2, true);
        midlet.commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, midlet.get_listSettings());
        assertSame(midlet.listContacts, current(midlet));
    }

    @Test
    public void contactDetailsShowTheSelectedContact() throws Exception {
        BirthdayManager midlet = startLoaded();
        openMaryJane(midlet);
        LocalDate birthday = LocalDate.parse(FRIENDS[1][2]);
        assertEquals("Mary-Jane", midlet.get_strCDName().getText());
        assertEquals("O'Neil", midlet.get_strCDSurname().getText());
        // The birthday uses the d/MMM/yyyy text, so 20 January 1990 reads 20/Jan/1990.
        assertEquals("20/Jan/1990", midlet.get_strCDBirthday().getText());
        assertEquals("Aquarius", midlet.get_strCDStarSign().getText());
        // Age and days left depend on today and are checked against Phone's own count.
        assertEquals(String.valueOf(Phone.age(birthday)), midlet.get_strCDAge().getText());
        assertEquals(String.valueOf(Phone.daysLeft(birthday)), midlet.get_strCDDaysTillBD().getText());
        // The name number is the 7 traced for Mary-JaneO'Neil in NumerologyTest; the birth number
        // adds 1990 + 20 + 1 = 2011, then 2 + 0 + 1 + 1 = 4.
        assertEquals("7 - Thinker", midlet.get_strCDNameNumber().getText());
        assertEquals("4 - Conservative", midlet.get_strCDBirthNumber().getText());

        midlet.commandAction(midlet.get_backCommandCloseDetails(), midlet.get_frmContactDetails());
        assertSame(midlet.listContacts, current(midlet));
    }

    @Test
    public void detailScreensAreFilledForTheContact() throws Exception {
        // Each detail form opens from an item command with its item as the source, and its exit
        // command must return to the details form, not the contact list.
        BirthdayManager midlet = startLoaded();
        openMaryJane(midlet);

        midlet.commandAction(midlet.get_itemCommandCDBirthNumber(), midlet.get_strCDBirthNumber());
        assertSame(midlet.get_frmCDBirthNumber(), current(midlet));
        assertEquals("4", midlet.get_strCDBNNumber().getText());
        assertEquals("Conservative", midlet.get_strCDBNTitle().getText());
        midlet.commandAction(midlet.get_exitCommandCloseBirthNo(), midlet.get_frmCDBirthNumber());
        assertSame(midlet.get_frmContactDetails(), current(midlet));

        midlet.commandAction(midlet.get_itemCommandCDNameNo(), midlet.get_strCDNameNumber());
        assertSame(midlet.get_frmCDNameNumber(), current(midlet));
        assertEquals("7", midlet.get_strCDNNNumber().getText());
        assertTrue(midlet.get_strCDNNGeneral().getText().startsWith("This is the deep thinker."));
        midlet.commandAction(midlet.get_exitCommandNameNumber(), midlet.get_frmCDNameNumber());
        assertSame(midlet.get_frmContactDetails(), current(midlet));

        // The star sign form opens from the image item, not from a string item like the other two.
        midlet.commandAction(midlet.get_itemCommandCDStarSign(), midlet.get_imgCDStartsign());
        assertSame(midlet.get_frmCDStarSign(), current(midlet));
        assertEquals("Air", midlet.get_strCDSSElement().getText());
        assertEquals("Uranus", midlet.get_strCDSSPlanet().getText());
        midlet.commandAction(midlet.get_exitCommandStarSign(), midlet.get_frmCDStarSign());
        assertSame(midlet.get_frmContactDetails(), current(midlet));
    }

    @Test
    public void exitSavesSettingsAndNextStartReadsThem() throws Exception {
        // The display settings saved here, and the last-name filter set by the search, all differ
        // from the start values of 0.
        BirthdayManager midlet = Phone.start();
        display(midlet, BMSORT.AGE, BMDISPLAYNAME.LAST_FIRST, 1, true);
        // The search serves only to set the filter, which exit is expected to save with the rest.
        search(midlet, BMFILTER.LAST_NAME, "x");
        midlet.commandAction(midlet.get_exitCommandMain(), midlet.listContacts);

        // restart sets the static settings back to 0 before launching, so the values asserted
        // below can only have come from the saved settings.
        Phone.restart();
        assertEquals(BMSORT.AGE, BirthdayManager.sort);
        assertEquals(BMDISPLAYNAME.LAST_FIRST, BirthdayManager.displayname);
        assertEquals(BMFILTER.LAST_NAME, BirthdayManager.filter);
        assertEquals(1, BirthdayManager.beeplongprocess);
    }

    @Test
    public void refreshRewritesOutOfDateDaysLeft() throws Exception {
        // Started only for its empty stores; the record is written straight through DBTools, with
        // no load.
        Phone.start();
        BMContact stale = Phone.contact(FRIENDS[0][0], FRIENDS[0][1], LocalDate.parse(FRIENDS[0][2]));
        int daysLeft = stale.daystillbirthday;
        // A stored count one above today's makes the record out of date.
        stale.daystillbirthday = daysLeft + 1;
        new DBTools().addRecord(stale);

        // restart sets reload to true, so the first pass over the records is expected to recompute
        // days left from today and write it back.
        BirthdayManager midlet = Phone.restart();
        assertEquals(Arrays.asList(row(FRIENDS[0], false)), Phone.rows(midlet.listContacts));
        RecordStore records = RecordStore.openRecordStore("BirthdayManagerContacts", false);
        DataInputStream record = new DataInputStream(new ByteArrayInputStream(
                records.enumerateRecords(null, null, false).nextRecord()));
        // The record is read in the order this test takes its fields: two strings, the birthday as
        // a long, then days left as an int.
        record.readUTF();
        record.readUTF();
        record.readLong();
        assertEquals(daysLeft, record.readInt());
    }
}
