/*
 * Codes for BirthdayManager.filter that choose which name SearchFilter searches.
 */
package co.za.daltetix.birthdaymanager.contactstools;

public class BMFILTER {

	public static int FIRST_NAME = 0;
	public static int LAST_NAME = 1;
}
