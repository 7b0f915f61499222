/*
 * Holds one contact's name and birthday, as epoch milliseconds, plus the values derived from them.
 * loadContact splits the birthday into day, month and year, builds fullname according to
 * BirthdayManager.displayname, and builds the display date. setupContact does the same and then
 * fills the star sign, the days until the next birthday and the age. Every derived method reads
 * the bd and cd date fields that setupbase fills, so setupbase must run first. DBTools fills the
 * stored fields from a record, calls one of these two methods, and then shows or sorts on the
 * result.
 */
package co.za.daltetix.birthdaymanager.contactstools;

import co.za.daltetix.birthdaymanager.BirthdayManager;

import java.util.Calendar;
import java.util.Date;

public class BMContact{
    /**
     * record_id is the RecordStore id that DBTools sets; bdMonth is a 0-based Calendar month, so 0
     * is January and 11 is December, and it is used as the index into months.
     */
    public int record_id,daystillbirthday,currentage,starsignid,bdDay,bdMonth;
    public String firstname,lastname,fullname,BirthdayDisplay,starsignname;
    /**
     * Milliseconds since the epoch; it must be set before loadContact or setupContact, because
     * setupbase derives bdate and every bd field from it.
     */
    public long birthday;
    public Date bdate;
    /**
     * Calendar for the birthday, which each setupbase call resets from birthday.
     */
    private Calendar bd =  Calendar.getInstance();
    public int bdYear;
    /**
     * daysTillBirthday subtracts this Calendar's time, which is set when the object is created.
     */
    private Calendar cd    =  Calendar.getInstance();
    private int cdDay,cdMonth,cdYear;
    
    /**
     * Fills bdDay, bdMonth and bdYear from birthday and fills the cd fields from the current date;
     * this overwrites any bdDay and bdMonth read from storage.
     */
    private void setupbase(){
        bdate = new Date(birthday);
        bd.setTime(bdate);
        bd.set(Calendar.HOUR,12);
        bd.set(Calendar.MINUTE,00);
        bd.set(Calendar.AM_PM,Calendar.AM);
        
        // A fresh Calendar for the current moment supplies cdDay, cdMonth and cdYear.
        Calendar cd = Calendar.getInstance();
        cd.set(Calendar.HOUR,12);
        cd.set(Calendar.MINUTE,00);
        cd.set(Calendar.AM_PM,Calendar.AM);
        
        bdDay = bd.get(bd.DATE);
        bdMonth = bd.get(bd.MONTH);
        bdYear = bd.get(bd.YEAR);
        
        cdDay  = cd.get(cd.DATE);
        cdMonth = cd.get(cd.MONTH);
        cdYear = cd.get(cd.YEAR);
        
    }
    
    /**
     * Sets only what a list row needs: the date parts, fullname and BirthdayDisplay; age, days and
     * star sign keep whatever they already held, such as values read from a record.
     */
    public void loadContact(){
        setupbase();
        formatname();
        getBirthday();
    }
    
    /**
     * Recomputes every derived field; setupbase runs first through loadContact because the three
     * later calls read its fields.
     */
    public void setupContact(){
        loadContact();
        getStarsign();
        daysTillBirthday();
        getAge();
    }
    
    
    private String months[] = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    /**
     * Builds day/month-name/year, so 5 March 1990 becomes 5/Mar/1990; bdMonth must be 0 to 11 or
     * the array index throws.
     */
    private void getBirthday(){
        
        BirthdayDisplay = bdDay + "/" +months[bdMonth] + "/" + bdYear;
    }
    
    
    
    
    /**
     * Moves the birthday into this year or next, whichever holds the next birthday, and counts
     * whole days from now to it.
     */
    private void daysTillBirthday(){
        Calendar nbd;
        // nbd is the same Calendar object as bd, so the year set below also stays in bd until
        // setupbase sets it again.
        nbd = bd;
        
        /* Birthday already passed this year (or is today): use next year */
        if(bdMonth <= cdMonth){
            if(bdMonth == cdMonth){
                if(bdDay <= cdDay){
                    nbd.set(bd.YEAR, cdYear+1);
                    
                } else {
                    nbd.set(bd.YEAR, cdYear);
                    
                }
            } else {
                // The birth month comes earlier in the year than the current one, for example
                // March when it is June, so the next birthday falls next year.
                nbd.set(bd.YEAR, cdYear+1);
                
            }
        } else {
            // The birth month is still ahead, so the next birthday falls this year.
            nbd.set(bd.YEAR, cdYear);
        }
        /* Remove time from dates */
        nbd.set(Calendar.HOUR_OF_DAY,0);
        // With hour and minute at zero, the next birthday sits at the start of its day; 86400000
        // below is the number of milliseconds in a day.
        nbd.set(Calendar.MINUTE,0);
        /* end time removal */
        
        long dayslong = (nbd.getTime().getTime() - cd.getTime().getTime())/86400000;
        
        
        // Division truncates any part day, and the increment counts it as a whole one. With the
        // next birthday about 9 hours away, the division gives 0 and days becomes 1.
        int days = (int) dayslong;
        days++;
        
        daystillbirthday = days;
    }
    
    /**
     * Any value other than FIRST_LAST, including LAST_FIRST, gives "lastname, firstname"; a null
     * part shows as the text null through string concatenation.
     */
    private void formatname(){
        if(BirthdayManager.displayname == BMDISPLAYNAME.FIRST_LAST){
            fullname = firstname + " "+lastname;
        } else {
            fullname = lastname + ", "+firstname;
        }
    }
    
    /**
     * Subtracts the years, then takes one off when this year's birthday has not come yet: born 15
     * Aug 1990 with today 10 Jun 2024 gives 34 - 1 = 33; on the birthday itself nothing is taken
     * off.
     */
    public void getAge(){
        int age = cdYear - bdYear;
        
        if(bdMonth > cdMonth){
            age--;
        } else {
            if(bdMonth == cdMonth){
                if(bdDay > cdDay){
                    age--;
                }
            }
        }
        currentage = age;
    }
    
    
    /**
     * Maps bdMonth and bdDay to an id from 0 (Aries) to 11 (Pisces) and its name; each month
     * splits at one cut-off day, and that day belongs to the later sign, so 20 April is Taurus (1)
     * and 19 April is Aries (0).
     */
    public void getStarsign(){
        // These stay at 12 and "blank" only when bdMonth equals none of the twelve month
        // constants.
        int starid = 12;
        String starname = "blank";
        // From 21 March the sign is Aries, before that Pisces.
        if(bdMonth == Calendar.MARCH){
            if (bdDay >= 21) {
                starid = 0;
                starname = "Aries";
            } else {
                starid = 11;
                starname = "Pisces";
            }
        } else {
            if(bdMonth == Calendar.APRIL){
                if (bdDay >= 20) {
                    starid = 1;
                    starname = "Taurus";
                } else {
                    starid = 0;
                    starname = "Aries";
                }
            } else {
                if(bdMonth == Calendar.MAY){
                    if (bdDay >= 21) {
                        starid = 2;
                        starname = "Gemini";
                    } else {
                        starid = 1;
                        starname = "Taurus";
                    }
                } else {
                    if(bdMonth == Calendar.JUNE){
                        if(bdDay >= 21){
                            starid = 3;
                            starname = "Cancer";
                            
                        } else {
                            starid = 2;
                            starname = "Gemini";
                        }
                    } else {
                        if(bdMonth == Calendar.JULY){
                            if(bdDay >=23){
                                starid = 4;
                                starname = "Leo";
                            } else {
                                starid = 3;
                                starname = "Cancer";
                            }
                        } else {
                            if(bdMonth == Calendar.AUGUST){
                                if(bdDay >= 23){
                                    starid = 5;
                                    starname = "Virgo";
                                } else {
                                    starid = 4;
                                    starname = "Leo";
                                }
                            } else {
                                if(bdMonth == Calendar.SEPTEMBER){
                                    if(bdDay >= 23){
                                        starid = 6;
                                        starname = "Libra";
                                    } else {
                                        starid = 5;
                                        starname = "Virgo";
                                    }
                                } else {
                                    if(bdMonth == Calendar.OCTOBER){
                                        if(bdDay >= 23){
                                            starid = 7;
                                            starname = "Scorpio";
                                        } else {
                                            starid = 6;
                                            starname = "Libra";
                                        }
                                    } else {
                                        if(bdMonth == Calendar.NOVEMBER){
                                            if(bdDay >= 22){
                                                starid = 8;
                                                starname = "Sagittarius";
                                            } else {
                                                starid = 7;
                                                starname = "Scorpio";
                                            }
                                        } else {
                                            if(bdMonth == Calendar.DECEMBER){
                                                if(bdDay >= 22){
                                                    starid = 9;
                                                    starname = "Capricorn";
                                                } else {
                                                    starid = 8;
                                                    starname = "Sagittarius";
                                                }
                                            } else {
                                                // January is checked after March to December.
                                                if(bdMonth == Calendar.JANUARY){
                                                    if(bdDay >= 20){
                                                        starid = 10;
                                                        starname = "Aquarius";
                                                    } else {
                                                        starid = 9;
                                                        starname = "Capricorn";
                                                    }
                                                } else {
                                                    if(bdMonth == Calendar.FEBRUARY){
                                                        if(bdDay >= 19){
                                                            starid = 11;
                                                            starname = "Pisces";
                                                        } else {
                                                            starid = 10;
                                                            starname = "Aquarius";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    
                                }
                            }
                        }
                    }
                }
            }
        }
        // DBTools uses starsignid as the index into StarSigns when it shows the row.
        starsignid = starid;
        starsignname = starname;
    }
}
