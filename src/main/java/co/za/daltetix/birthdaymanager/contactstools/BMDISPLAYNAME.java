/*
 * Codes for BirthdayManager.displayname that BMContact.formatname uses to order the names.
 */
package co.za.daltetix.birthdaymanager.contactstools;

public class BMDISPLAYNAME {
	public static int FIRST_LAST = 0;
	public static int LAST_FIRST = 1;
}
