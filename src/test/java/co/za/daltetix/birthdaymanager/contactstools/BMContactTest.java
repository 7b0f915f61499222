/*
 * Checks the fields that BMContact derives, building each contact through Phone.contact so its
 * birthday is local midnight as on the phone. Age and days left are compared with Phone's own
 * count around a birthday thirty years back, the full name with the static displayname setting,
 * and the star sign with the start days in StarSignDetails.
 */
package co.za.daltetix.birthdaymanager.contactstools;

import static org.junit.Assert.assertEquals;

import co.za.daltetix.birthdaymanager.BirthdayManager;
import co.za.daltetix.birthdaymanager.Phone;
import co.za.daltetix.images.starsigns.StarSignDetails;

import java.time.LocalDate;
import java.time.Month;

import org.junit.Test;

public class BMContactTest {

    @Test
    public void ageAndDaysLeftTheDayBeforeOnAndAfterTheBirthday() {
        // Offsets -1, 0 and +1 make today the day after, the day of, and the day before the
        // birthday, where age and days left change.
        for (int offset = -1; offset <= 1; offset++) {
            LocalDate birthday = LocalDate.now().minusYears(30).plusDays(offset);
            BMContact contact = Phone.contact("Ann", "Lee", birthday);
            assertEquals("age, birthday " + birthday, Phone.age(birthday), contact.currentage);
            assertEquals("days left, birthday " + birthday, Phone.daysLeft(birthday), contact.daystillbirthday);
        }
    }

    @Test
    public void birthdayTextAndNameOrderOfEachDisplaySetting() {
        BirthdayManager.displayname = BMDISPLAYNAME.FIRST_LAST;
        BMContact contact = Phone.contact("Ann", "Lee", LocalDate.of(1990, 3, 5));
        assertEquals("5/Mar/1990", contact.BirthdayDisplay);
        assertEquals("Ann Lee", contact.fullname);

        BirthdayManager.displayname = BMDISPLAYNAME.LAST_FIRST;
        // loadContact rebuilds fullname from the current setting; the setting is put back before
        // the assert so later tests see first-last again.
        contact.loadContact();
        BirthdayManager.displayname = BMDISPLAYNAME.FIRST_LAST;
        assertEquals("Lee, Ann", contact.fullname);
    }

    /** Each sign starts on the first day of its period in the app's sign table. */
    @Test
    public void starSignBoundariesFollowTheSignTable() {
        StarSignDetails details = new StarSignDetails();
        for (int sign = 0; sign < 12; sign++) {
            details.getStarSignInfo(sign);
            // starPeriod starts with the month name and the day of the sign's first day; 2001 is a
            // common year, so no 29 February comes in.
            String[] start = details.starPeriod.split(" ");
            LocalDate first = LocalDate.of(2001, Month.valueOf(start[0].toUpperCase()), Integer.parseInt(start[1]));
            BMContact contact = Phone.contact("Ann", "Lee", first);
            assertEquals(first.toString(), sign, contact.starsignid);
            assertEquals(details.starName, contact.starsignname);
            // The day before a sign starts belongs to the sign before it, and (sign + 11) % 12
            // wraps sign 0 to 11.
            assertEquals(first.minusDays(1).toString(), (sign + 11) % 12,
                    Phone.contact("Ann", "Lee", first.minusDays(1)).starsignid);
        }
    }
}
