/*
 * Stores contacts as records in the MIDP record store BirthdayManagerContacts and fills an lcdui
 * List from them. Each record holds, in this order: first name and last name as UTF strings, the
 * birthday as a long, then days till birthday, age, star sign id, day and month as ints. Every
 * reader and writer here must keep that order. readRecoreds clears the list, enumerates the
 * records SearchFilter accepts in Comparator order, and calls getRecord for each one. getRecord
 * appends a row and stores the record id in link at that row's index. getContact later turns a row
 * index back into a contact through link. The comparator, the filter and getRecord all decode into
 * the shared c1 and c2, and read the sort, filter, reload and display settings in BirthdayManager.
 */
package co.za.daltetix.birthdaymanager.contactstools;

import co.za.daltetix.birthdaymanager.BirthdayManager;
import co.za.daltetix.images.starsigns.StarSignLookup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class DBTools{
    
    /**
     * Each method opens this store and closes it before returning; MIDP counts nested opens, so
     * the close in getRecord does not shut the store that readRecoreds still holds open.
     */
    String rsname = "BirthdayManagerContacts";
    RecordStore rs;
    
    /**
     * Scratch contacts that getRecord, Comparator and SearchFilter overwrite on every call; their
     * contents hold only until the next record is decoded.
     */
    private BMContact c1 = new BMContact();
    private BMContact c2 = new BMContact();
    
    /**
     * Maps a List row index to its record id; readRecoreds rebuilds it with one slot per matching
     * record.
     */
    int[]link;
    
    StarSignLookup stars = new StarSignLookup();
    
    
    
    
    /**
     * Opening with createIfNecessary set to true and then closing makes sure the store exists.
     */
    public DBTools(){
        openrs();
        closers();
    }
    
    private void openrs(){
        try {
            rs = RecordStore.openRecordStore(rsname, true);
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    private void closers(){
        try {
            rs.closeRecordStore();
        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Writes the fields in record order and adds them as a new record; an exception while writing
     * or adding is caught, and closers still runs afterwards.
     */
    public void addRecord( BMContact newContact ) {
        openrs();
        
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        try {
            dout.writeUTF( newContact.firstname );
            dout.writeUTF( newContact.lastname );
            dout.writeLong( newContact.birthday );
            dout.writeInt( newContact.daystillbirthday );
            dout.writeInt( newContact.currentage );
            dout.writeInt( newContact.starsignid );
            dout.writeInt( newContact.bdDay );
            dout.writeInt( newContact.bdMonth );
            
            dout.close();
            byte[] data = bout.toByteArray();
            
            rs.addRecord(data, 0, data.length);
            
        } catch(Exception e) {
            
        }
        closers();
    }
    
    public synchronized void deleteStore(){
        try {
            // MIDP refuses to delete a store that is still open, so every openrs must have been
            // matched by closers first; being synchronized, this waits for a running readRecoreds.
            RecordStore.deleteRecordStore( rsname);
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    /* Get one contact based on the given list index */
    public BMContact getContact(int contact_list_link){
        openrs();
        // A fresh contact, so the caller gets its own object rather than the shared c1; if the
        // read fails, it is returned with default field values.
        BMContact resultcontact = new BMContact();

        try { 
          // contact_list_link must be a row index from the latest readRecoreds, because link was
          // filled during that pass.
          byte[] data = rs.getRecord(link[contact_list_link]);
          
          ByteArrayInputStream bin = new ByteArrayInputStream(data);
          DataInputStream din = new DataInputStream(bin);
            
          resultcontact.record_id = link[contact_list_link];
          resultcontact.firstname = din.readUTF();
          resultcontact.lastname = din.readUTF();
          resultcontact.birthday = din.readLong();
          resultcontact.daystillbirthday = din.readInt();
          resultcontact.currentage = din.readInt();
          resultcontact.starsignid = din.readInt();
          resultcontact.bdDay = din.readInt();
          resultcontact.bdMonth = din.readInt();

          // Recomputes age, days and star sign for today instead of keeping the stored values.
          resultcontact.setupContact();
        
          din.close(); 
            
        } catch (Exception e){ }
        
        closers();
        
        return resultcontact;
    }
    /* Get single contact, render & add to list(main list) */
    public void getRecord(List lst, int recordID) {
        openrs();

        try {
          byte[] data = rs.getRecord( recordID );
            
          ByteArrayInputStream bin = new ByteArrayInputStream( data );
          DataInputStream din = new DataInputStream(bin);
            
          c1.record_id = recordID;
          c1.firstname = din.readUTF();
          c1.lastname = din.readUTF();
          c1.birthday = din.readLong();
          c1.daystillbirthday = din.readInt();
          c1.currentage = din.readInt();
          c1.starsignid = din.readInt();
          c1.bdDay = din.readInt();
          c1.bdMonth = din.readInt();
            
            
          // On a reload pass each record is recomputed for today. If the stored days already
          // match, reload is cleared and the rest of the pass only loads records. Otherwise, for
          // example stored 12 against 11 today, the new values are written back with
          // updateRecored.
          if(BirthdayManager.reload) {
            int oldDays = c1.daystillbirthday;
            c1.setupContact();
            int newDays = c1.daystillbirthday;
            if(oldDays == newDays){
                    BirthdayManager.reload = false;
                } else {
                updateRecored( c1 );
                }
            } else {
               // Outside a reload only the name and display date are rebuilt; the age, days and
               // star sign shown are the ones read from the record.
               c1.loadContact();
           }
            
        din.close(); 
        // A row reads "fullname (33):", a line break, then "5/Mar/1990: 12d left", with the image
        // from StarSigns indexed by starsignid.
        int link_id = lst.append( (c1.fullname + " (" + c1.currentage + "):" + "\n" + c1.BirthdayDisplay + ": " + c1.daystillbirthday+ "d left"),  stars.StarSigns[c1.starsignid]);

        // append returns the new row's index; because readRecoreds cleared the list first, these
        // run 0, 1, 2 in enumeration order and stay within the size of link.
        link[link_id] =  c1.record_id;
        
        } catch (Exception e) { }
        
        closers();
    }
    /*
     *  Update single contact in db
     */
    public void updateRecored( BMContact updatedContact ){
        // Expects rs to be open already, as it is when getRecord calls this; the record's bytes
        // are replaced under the same record id.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        
        try {
            dout.writeUTF( updatedContact.firstname );
            dout.writeUTF( updatedContact.lastname );
            dout.writeLong( updatedContact.birthday );
            dout.writeInt( updatedContact.daystillbirthday );
            dout.writeInt( updatedContact.currentage );
            dout.writeInt( updatedContact.starsignid );
            dout.writeInt( updatedContact.bdDay );
            dout.writeInt( updatedContact.bdMonth );
            
            dout.close();
            byte[] data = bout.toByteArray();
            
            rs.setRecord(updatedContact.record_id, data, 0, data.length);
            
        } catch(Exception e) {
            
        }
    }
    
    public synchronized boolean readRecoreds(List lst, String searchtext){
    	// The list is cleared first, so it ends empty when the store has no records or the read
    	// fails.
    	lst.deleteAll();
        boolean hasData = false;
        openrs();
        
        try
        {
          // hasData reports only that the store has records, even when the search text matches
          // none of them.
          if(rs.getNumRecords() > 0)
          {
              hasData = true;
              Comparator comp = new Comparator();
              // A null searchtext throws on toLowerCase here; the catch below then leaves the list
              // empty while hasData stays true.
              SearchFilter search = new SearchFilter(searchtext);
              RecordEnumeration re;
              // With keepUpdated false the enumeration does not track changes, so records
              // rewritten by updateRecored during the loop do not change its order.
              re = rs.enumerateRecords( search, comp, false );
              // One link slot per matching record, which equals the number of rows appended below.
              link = new int[re.numRecords()];
              while(re.hasNextElement())
              {
                  getRecord(lst, re.nextRecordId());
              }
          }
            
        }catch(Exception e){
            
        }
        closers();
        return hasData;
    }
    
    
    
    
    
    
    /**
     * Orders records by BirthdayManager.sort. Names are compared in lower case. BIRTHDAY compares
     * month then day and ignores the year. DAYS_TILL_BIRTHDAY uses the stored value, or on a
     * reload pass the value worked out for today. AGE compares
     * birthday millis, so the oldest comes first. An unknown sort code or a read error returns 0,
     * which is EQUIVALENT.
     */
    class Comparator implements RecordComparator {
        /**
         * Decodes both records in full into c1 and c2, lower-casing the names, then compares on
         * the field that BirthdayManager.sort selects.
         */
        public int compare(byte[] rec1, byte[] rec2){
            int order = 0;
            try 
            {
                ByteArrayInputStream bin = new ByteArrayInputStream(rec1);
                DataInputStream din = new DataInputStream(bin);
                
                /* Rec 1 */
                
                
                c1.firstname = (din.readUTF()).toLowerCase();
		c1.lastname = (din.readUTF()).toLowerCase();
                c1.birthday = din.readLong();
                c1.daystillbirthday = din.readInt();
                c1.currentage = din.readInt();
                c1.starsignid = din.readInt();
		c1.bdDay = din.readInt();
                c1.bdMonth = din.readInt();
                
                bin = new ByteArrayInputStream(rec2);
                din = new DataInputStream(bin);
                
                /* Rec 2 */
                c2.firstname = (din.readUTF()).toLowerCase();
		c2.lastname = (din.readUTF()).toLowerCase();
                c2.birthday = din.readLong();
                c2.daystillbirthday = din.readInt();
                c2.currentage = din.readInt();
                c2.starsignid = din.readInt();
                c2.bdDay = din.readInt();
                c2.bdMonth = din.readInt();
                
                
                /* start comparing to sort */
                if(BirthdayManager.sort == BMSORT.FIRST_NAME){
                    // compareTo orders by character code, so "abc" precedes "abd" and equal names
                    // give EQUIVALENT.
                    int result = c1.firstname.compareTo(c2.firstname);
                    if(result == 0){
                        order = RecordComparator.EQUIVALENT;
                    } else {
                        if(result < 0){
                            order = RecordComparator.PRECEDES;
                        } else {
                            order = RecordComparator.FOLLOWS;
                        }
                    }
                } else {
                    
                    if(BirthdayManager.sort == BMSORT.LAST_NAME){
                        int result = c1.lastname.compareTo(c2.lastname);
                        if(result == 0){
                            order = RecordComparator.EQUIVALENT;
                        } else {
                            if(result < 0){
                                order = RecordComparator.PRECEDES;
                            } else {
                                order = RecordComparator.FOLLOWS;
                            }
                        }
                    } else {
                        
                        
                        if(BirthdayManager.sort == BMSORT.BIRTHDAY){
                            // For example 3 March (month 2) follows 28 February (month 1) whatever
                            // the years; within the same month the day decides.
                            if(c1.bdMonth == c2.bdMonth){
                                
                                
                                if(c1.bdDay == c2.bdDay){
                                    order = RecordComparator.EQUIVALENT;
                                } else {
                                    if(c1.bdDay < c2.bdDay){
                                        order = RecordComparator.PRECEDES;
                                    } else {
                                        order = RecordComparator.FOLLOWS;
                                    }
                                }
                                
                                
                            } else {
                                if(c1.bdMonth < c2.bdMonth){
                                    order = RecordComparator.PRECEDES;
                                } else {
                                    order = RecordComparator.FOLLOWS;
                                }
                            }
                        } else {
                            
                            if(BirthdayManager.sort == BMSORT.DAYS_TILL_BIRTHDAY) {
                                // On a reload pass getRecord shows each row with today's count,
                                // so the order must come from today's count too.
                                if(BirthdayManager.reload) {
                                    c1.setupContact();
                                    c2.setupContact();
                                }
                                if(c1.daystillbirthday == c2.daystillbirthday){
                                    order = RecordComparator.EQUIVALENT;
                                } else {
                                    if(c1.daystillbirthday < c2.daystillbirthday){
                                        order = RecordComparator.PRECEDES;
                                    } else {
                                        order = RecordComparator.FOLLOWS;
                                    }
                                    
                                }
                            } else {
                                
                                if(BirthdayManager.sort == BMSORT.AGE) {
                                    if(c1.birthday == c2.birthday){
                                        order = RecordComparator.EQUIVALENT;
                                    } else {
                                        if(c1.birthday < c2.birthday){
                                            order = RecordComparator.PRECEDES;
                                        } else {
                                            order = RecordComparator.FOLLOWS;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch( Exception ex ) {
                
            }
            return order;
        }
        
    }
    /* 
     *  Search filter, matches contact names containing the search text
     */
    class SearchFilter implements RecordFilter {
        private String searchText = null;
        
        /**
         * The search text is lower-cased once here so that matches can compare it with lower-cased
         * names.
         */
        public SearchFilter(String searchText) {
            this.searchText = searchText.toLowerCase();
        }
        
        /**
         * Decodes only the two name fields of the candidate into c1.
         */
        public boolean matches(byte[] candidate) {
            // Starts true, so a filter code other than FIRST_NAME or LAST_NAME, or a read error,
            // lets the record through.
            boolean result = true;
            
            try
            {
                ByteArrayInputStream bin = new ByteArrayInputStream( candidate );
                DataInputStream din = new DataInputStream( bin );
               
                c1.firstname = din.readUTF().toLowerCase();
		c1.lastname = (din.readUTF()).toLowerCase();
                
                if(BirthdayManager.filter == BMFILTER.FIRST_NAME){
                    // An empty search text matches every name, since indexOf of an empty string
                    // returns 0.
                    if ( searchText != null &&  c1.firstname.indexOf(searchText) != -1) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    if(BirthdayManager.filter == BMFILTER.LAST_NAME){
                        if ( searchText != null &&  c1.lastname.indexOf(searchText) != -1) {
                            result = true;
                        } else {
                            result = false;
                        }
                    }
                }
                
            } catch ( Exception ex ) { }
            return result;
        }
    }
}
