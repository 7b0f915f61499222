/*
 * Keeps the app's user settings as short decimal strings in the device record store named by
 * rsname, one record per setting, looked up by record ID. The constructor appends default values
 * for any of the five expected records that are missing, so that later calls find those IDs.
 * getSetting and updateSetting each open the store, read or overwrite one record, and close it
 * again, so no store stays open between calls. Failures are printed and then swallowed rather than
 * passed on to the caller.
 */
package co.za.daltetix.birthdaymanager.settings;

import co.za.daltetix.birthdaymanager.contactstools.BMDISPLAYNAME;
import co.za.daltetix.birthdaymanager.contactstools.BMFILTER;
import co.za.daltetix.birthdaymanager.contactstools.BMSORT;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class BithdayManagerSettings 
{
	String rsname="BithdayManager";
	RecordStore rs;
	/**
	 * These constants are the record IDs passed to getSetting and updateSetting; RMS numbers a new
	 * store's records from 1 upward in the order they are added.
	 */
	public static int FIELD_SORT=1;
	public static int FIELD_DISPLAY=2;
	public static int FIELD_FILTER=3;
	public static int FIELD_BEEPAFTERLONGPROCESS=4;
	// records, in order: sort, display, filter, includesms, BeepAfterLongProcess
	// missing records are appended with their default values
    public BithdayManagerSettings () 
    {
    	openrs();
	try {
		// Each check reads the count afresh after the earlier blocks have added to it, so the
		// blocks cascade: an empty store gets all five defaults, while a store with three records
		// gets only the fourth and fifth.
		if (rs.getNumRecords()==0) // sort
		{
			// Defaults are saved as the decimal text of the constant, and getSetting hands them
			// back as that same string for the caller to parse.
			String sort = String.valueOf(BMSORT.DAYS_TILL_BIRTHDAY);
        	    byte[] b = sort.getBytes();
            	try {
            		rs.addRecord(b,0,b.length);
        	    	} catch (RecordStoreNotOpenException ex) {
            		            ex.printStackTrace();
            			  } catch (RecordStoreException ex) {
		            			  ex.printStackTrace();
		            			}
		}
		if (rs.getNumRecords()==1||rs.getNumRecords()==0) // sort, display
		{
			String display = String.valueOf(BMDISPLAYNAME.FIRST_LAST);
        	    byte[] b = display.getBytes();
            	try {
            		rs.addRecord(b,0,b.length);
        	    	} catch (RecordStoreNotOpenException ex) {
            		            ex.printStackTrace();
            			  } catch (RecordStoreException ex) {
		            			  ex.printStackTrace();
		            			}
		}
		if (rs.getNumRecords()==2||rs.getNumRecords()==1||rs.getNumRecords()==0) // sort, display,filter
		{
			String filter = String.valueOf(BMFILTER.FIRST_NAME);
        	    byte[] b = filter.getBytes();
            	try {
            		rs.addRecord(b,0,b.length);
        	    	} catch (RecordStoreNotOpenException ex) {
            		            ex.printStackTrace();
            			  } catch (RecordStoreException ex) {
		            			  ex.printStackTrace();
		            			}
		}
		if (rs.getNumRecords()==3||rs.getNumRecords()==2||rs.getNumRecords()==1||rs.getNumRecords()==0) // sort, display,filter,includesms
		{
			String includesms = "0";
        	    byte[] b = includesms.getBytes();
            	try {
            		rs.addRecord(b,0,b.length);
        	    	} catch (RecordStoreNotOpenException ex) {
            		            ex.printStackTrace();
            			  } catch (RecordStoreException ex) {
		            			  ex.printStackTrace();
		            			}
		}
		if (rs.getNumRecords()==4||rs.getNumRecords()==3||rs.getNumRecords()==2||rs.getNumRecords()==1||rs.getNumRecords()==0) // sort, display,filter,includesms,BeepAfterLongProcess
		{
			String BeepAfterLongProcess = "0";
        	    byte[] b = BeepAfterLongProcess.getBytes();
            	try {
            		rs.addRecord(b,0,b.length);
        	    	} catch (RecordStoreNotOpenException ex) {
            		            ex.printStackTrace();
            			  } catch (RecordStoreException ex) {
		            			  ex.printStackTrace();
		            			}
		}
	    } catch (RecordStoreNotOpenException ex1) {
		            ex1.printStackTrace();
			 } 
	    // This close matches the openrs call above, because MIDP only really closes a record store
	    // once it has been closed as often as it was opened.
	    closers();
	}
	private void openrs()
	{
        try {
            rs = RecordStore.openRecordStore(rsname, true);
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
	}	
	private void closers()
	{
	    try {
            	rs.closeRecordStore();
        } catch (RecordStoreNotOpenException ex) {
            	ex.printStackTrace();
        	} catch (RecordStoreException ex) {
            		ex.printStackTrace();
        		}
	}
	/**
	 * setRecord overwrites the whole record with the bytes of newValue in the platform's default
	 * encoding; an ID that does not exist raises InvalidRecordIDException, which is printed, and
	 * the store is still closed.
	 */
	public void updateSetting(int SettingID,String newValue)
	{
		openrs();
        byte[] b = newValue.getBytes();
        try {
        	rs.setRecord(SettingID,b,0,b.length);
        } catch (InvalidRecordIDException ex) {
            		ex.printStackTrace();
        		} catch (RecordStoreNotOpenException ex) {
            			 ex.printStackTrace();
        		} catch (RecordStoreException ex) {
            			 ex.printStackTrace();
        		}
	closers();
	}
	public String getSetting(int SettingID)
	{
		openrs();
		// Returned unchanged when the read fails, so callers get the literal "Error" instead of an
		// exception.
		String r = "Error";
		try {
			byte[] b = rs.getRecord(SettingID);
			r = new String (b,0,b.length);
		} catch (InvalidRecordIDException ex) {
		                    ex.printStackTrace();
		                } catch (RecordStoreNotOpenException ex) {
		                    ex.printStackTrace();
		                } catch (RecordStoreException ex) {
		                    ex.printStackTrace();
		                }
	closers();	
	return r;
	}
}
