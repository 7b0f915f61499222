/*
 * Runs BirthdayManager in MicroEmulator with no window and gives the tests the date arithmetic
 * they compare the app against. start deletes the in-memory record stores and then calls restart,
 * while restart keeps them, sets the MIDlet's static settings back to their first values and
 * launches a new instance. Both end in settle, which polls every thread group until no thread of a
 * BirthdayManager inner class is left. handled waits out a display's event queue, and contact,
 * millis, age and daysLeft build the values the assertions expect.
 */
package co.za.daltetix.birthdaymanager;

import co.za.daltetix.birthdaymanager.contactstools.BMContact;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Starts BirthdayManager in MicroEmulator with no window, as org.microemu.app.Headless does, and
 * waits for the MIDlet's background threads.
 */
public final class Phone {

    /**
     * The vCard folder that Load Contacts reads unless a test points pim.contacts.dir elsewhere.
     */
    public static final String CONTACTS = "src/test/resources/contacts";

    private Phone() {
    }

    /** One emulator for all tests: MicroEmulator keeps some of its state in static fields. */
    private static Common emulator;

    /** A start on new, empty record stores. */
    public static BirthdayManager start() throws Exception {
        // There are no stores to delete before the first emulator exists, and with memory record
        // stores a new emulator starts empty anyway.
        if (emulator != null) {
            close();
            MIDletBridge.getRecordStoreManager().deleteStores();
        }
        return restart();
    }

    /** A new start of the MIDlet on the record stores that the last start left. */
    public static BirthdayManager restart() throws Exception {
        if (emulator == null) {
            // Headless keeps its Common in a private field, read by reflection so the same setup
            // is reused for every test.
            Field field = Headless.class.getDeclaredField("emulator");
            field.setAccessible(true);
            emulator = (Common) field.get(new Headless());
            // Memory RMS keeps the record stores inside this VM, the system class loader makes the
            // running MIDlet share the BirthdayManager class whose static fields this code writes
            // and casts to, and the JAD supplies the MIDlet's properties.
            emulator.initParams(new ArrayList<Object>(Arrays.asList("--rms", "memory",
                    "--appclassloader", "system", "--propertiesjad", "src/main/jad/BirthdayManager.jad",
                    BirthdayManager.class.getName())),
                    new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                    J2SEDevice.class);
        }
        // The running MIDlet is closed before the fields below are reset, so it cannot go on using
        // the new values.
        close();
        // A phone starts the MIDlet in a new VM, where these fields have their first values.
        BirthdayManager.sort = 0;
        BirthdayManager.filter = 0;
        BirthdayManager.displayname = 0;
        BirthdayManager.beeplongprocess = 0;
        BirthdayManager.searchtext = "";
        BirthdayManager.reload = true;
        MIDlet current = emulator.getLauncher().getCurrentMIDlet();
        if (current != null) {
            // The MIDlet before, or the launcher after an exit, may still have events queued.
            handled(Display.getDisplay(current));
        }
        // Launches the MIDlet named in the parameters; the new instance is then read back from the
        // launcher.
        emulator.initMIDlet(true);
        BirthdayManager midlet = (BirthdayManager) emulator.getLauncher().getCurrentMIDlet();
        // Startup can start background threads, so nothing is read until they have ended.
        settle();
        return midlet;
    }

    /** The phone closes a MIDlet that has not exited; MicroEmulator then runs its destroyApp. */
    private static void close() {
        MIDlet current = emulator.getLauncher().getCurrentMIDlet();
        // After an exit the launcher can be current, and only BirthdayManager needs closing.
        if (current instanceof BirthdayManager) {
            current.notifyDestroyed();
        }
    }

    public static void contacts(String folder) {
        // Read by PIM each time it lists or opens contact lists, so a change counts from the next
        // load on.
        System.setProperty("pim.contacts.dir", folder);
    }

    /** Waits until the loading and refreshing threads of BirthdayManager have ended. */
    public static void settle() throws InterruptedException {
        // A thread joins its group when it is started, before start returns, and leaves it
        // when it ends, so a thread that a loading thread starts is never missed.
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        // Climbs to the root group so that threads in every group are counted.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            // Sixteen spare slots allow for threads started between activeCount and enumerate,
            // which enumerate would otherwise drop without notice.
            Thread[] threads = new Thread[root.activeCount() + 16];
            boolean running = false;
            for (int i = root.enumerate(threads, true) - 1; i >= 0; i--) {
                // BirthdayManager's own threads are instances of its inner classes, named
                // BirthdayManager$..., so the emulator's threads are never waited on.
                running |= threads[i].getClass().getName().startsWith(BirthdayManager.class.getName() + "$");
            }
            if (!running) {
                return;
            }
            // Polls every 20 ms, up to the 20 s deadline.
            Thread.sleep(20);
        }
        fail("BirthdayManager's background threads did not end");
    }

    /** Waits until the event thread of that display has handled what was queued before. */
    public static void handled(Display display) throws InterruptedException {
        CountDownLatch handled = new CountDownLatch(1);
        display.callSerially(handled::countDown);
        // The ten-second bound makes a stuck event thread fail the test instead of hanging it.
        assertTrue(handled.await(10, TimeUnit.SECONDS));
    }

    public static java.util.List<String> rows(List list) {
        java.util.List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            rows.add(list.getString(i));
        }
        return rows;
    }

    /** A contact with its derived fields worked out, as Load Contacts stores it. */
    public static BMContact contact(String first, String last, LocalDate birthday) {
        BMContact contact = new BMContact();
        contact.firstname = first;
        contact.lastname = last;
        contact.birthday = millis(birthday);
        // setupContact fills the derived fields, such as age, days left, star sign, full name and
        // birthday text, that the tests read afterwards.
        contact.setupContact();
        return contact;
    }

    /** The start of that day in the default time zone, as the phone's address book gives it. */
    public static long millis(LocalDate day) {
        // Local midnight; 1990-03-05 in UTC gives 7368 days × 86400000 = 636595200000 ms.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static int age(LocalDate birthday) {
        // Completed years only, so a birthday exactly thirty years ago tomorrow still gives 29.
        return Period.between(birthday, LocalDate.now()).getYears();
    }

    /** Days to the next birthday; a birthday today counts as next year's. */
    public static long daysLeft(LocalDate birthday) {
        LocalDate today = LocalDate.now();
        // withYear moves 29 February to the 28th in a common year.
        LocalDate next = birthday.withYear(today.getYear());
        // A birthday today is not after today, so it moves a year on, giving 365 or 366 instead of
        // 0; a birthday tomorrow gives 1.
        if (!next.isAfter(today)) {
            next = next.plusYears(1);
        }
        return ChronoUnit.DAYS.between(today, next);
    }
}
