/*
 * Checks NameNumber and BirthNumber on names and a birth date whose digit sums are traced in the
 * comments, and that each reduced number brings its title and descriptive texts.
 */
package co.za.daltetix.birthdaymanager.contactstools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import co.za.daltetix.birthdaymanager.Phone;

import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class NumerologyTest {

    @Test
    public void nameNumberOfPlainPunctuatedAndEmptyNames() {
        // a1 n5 n5 l3 e5 e5 = 24, then 6
        NameNumber plain = new NameNumber("AnnLee");
        assertEquals("6", plain.nameNumber);
        assertEquals("Peace lover", plain.nameTitle);
        // The hyphen and the apostrophe add nothing: 61, then 7
        NameNumber punctuated = new NameNumber("Mary-JaneO'Neil");
        assertEquals("7", punctuated.nameNumber);
        assertEquals("Thinker", punctuated.nameTitle);
        assertNotNull(punctuated.nameAsLovers);
        // A capital I folds to i, worth 9, under every locale
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals("9", new NameNumber("I").nameNumber);
        } finally {
            Locale.setDefault(locale);
        }
        NameNumber empty = new NameNumber("");
        // An empty name sums to 0, which has no title, so nameTitle stays null.
        assertEquals("0", empty.nameNumber);
        assertNull(empty.nameTitle);
    }

    @Test
    public void birthNumberReducesDayMonthAndYearToOneDigit() {
        // 1990 + 5 + 3 = 1998, then 27, then 9
        BirthNumber number = new BirthNumber(new Date(Phone.millis(LocalDate.of(1990, 3, 5))));
        assertEquals("9", number.birthNumber);
        assertEquals("Performer", number.birthTitle);
        // The longer texts are only checked for presence.
        assertNotNull(number.birthDescription);
        assertNotNull(number.birthFamous);
    }
}
