package co.za.daltetix.birthdaymanager;

import co.za.daltetix.birthdaymanager.audio.BirthdayAudio;
import co.za.daltetix.birthdaymanager.contactstools.BMContact;
import co.za.daltetix.birthdaymanager.contactstools.BirthNumber;
import co.za.daltetix.birthdaymanager.contactstools.DBTools;
import co.za.daltetix.birthdaymanager.contactstools.NameNumber;
import co.za.daltetix.birthdaymanager.settings.BithdayManagerSettings;
import co.za.daltetix.images.starsigns.StarSignDetails;
import co.za.daltetix.images.starsigns.StarSignLookup;

import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

import org.netbeans.microedition.lcdui.TableItem;

public class BirthdayManager extends MIDlet implements CommandListener, ItemCommandListener {

    boolean available;
    private int lastclick = 0;
    List listContacts;

    public BirthdayManager() {
        initialize();
    }
    private Command exitCommandMain;

    /**
     * Handles the button items on the contact details form. Each one opens a sub-form about the
     * contact currently selected in listContacts.
     */
    public void commandAction(Command command, Item item) {
        if (item == strCDBirthNumber) {
            if (command == this.itemCommandCDBirthNumber) {
                // Getting the form first also creates the strCDBN items that are filled below. The
                // contact is looked up from the row currently selected in listContacts, so this
                // screen always follows that selection.
                this.getDisplay().setCurrent(get_frmCDBirthNumber());

                BMContact bmc = db.getContact(listContacts.getSelectedIndex());
                BirthNumber bn = new BirthNumber(bmc.bdate);
                this.strCDBNNumber.setText(bn.birthNumber);
                this.strCDBNTitle.setText(bn.birthTitle);
                this.strCDBNDescription.setText(bn.birthDescription);
                this.strCDBNFamous.setText(bn.birthFamous);

            }
        } else if (item == strCDNameNumber) {
            if (command == this.itemCommandCDNameNo) {
                // As above, get_frmCDNameNumber creates the strCDNN items, so it has to run before
                // they are filled.
                this.getDisplay().setCurrent(get_frmCDNameNumber());

                BMContact bmc = db.getContact(listContacts.getSelectedIndex());
                // The name number is worked out from the first name and surname joined with no
                // space between them, for example "Ann" + "Lee" gives "AnnLee".
                NameNumber nn = new NameNumber(bmc.firstname + bmc.lastname);
                this.strCDNNGeneral.setText(nn.nameGeneral);
                this.strCDNNKN.setText(nn.nameKeywordsNegative);
                this.strCDNNKP.setText(nn.nameKeywordsPositive);
                this.strCDNNLovers.setText(nn.nameAsLovers);
                this.strCDNNNumber.setText(nn.nameNumber);

            }
        } else if (item == this.imgCDStartsign) {
            if (command == this.itemCommandCDStarSign) {
                // get_frmCDStarSign creates the strCDSS items, so it has to run before they are
                // filled.
                this.getDisplay().setCurrent(get_frmCDStarSign());
                BMContact bmc = db.getContact(listContacts.getSelectedIndex());
                StarSignDetails ss = new StarSignDetails();
                ss.getStarSignInfo(bmc.starsignid);
                this.strCDSSAstroHell.setText(ss.starRAstrologicalHell);
                this.strCDSSElement.setText(ss.starElement);
                this.strCDSSLearnFrom.setText(ss.starRLearnFromDifferences);
                this.strCDSSLifePersuit.setText(ss.starLifePersuit);
                this.strCDSSLikeMinded.setText(ss.starRLikeMindedSouls);
                this.strCDSSPerfectPartner.setText(ss.starRPerfectPartners);
                this.strCDSSPlanet.setText(ss.starPlanets);
                this.strCDSSSecretDesire.setText(ss.starSecretDesire);
                this.strCDSSStone.setText(ss.starStone);
                this.strCDSSSymbol.setText(ss.starSymbol);
                this.strCDSSVibration.setText(ss.starVibration);
            }
        }
    }
    DBTools db = new DBTools();

    /*
     * Current settings
     */
    public static int displayname;
    /**
     * Indexes into grpFilter: 0 is first name, 1 is last name. The value is saved on exit.
     */
    public static int filter;
    /**
     * Indexes into grpSortOrder, from 0 to 4. The value is saved on exit.
     */
    public static int sort;
    public static String searchtext = "";
    public static boolean reload = true;
    /**
     * Indexes into grpBeepProcess: 0 is no, 1 is yes.
     */
    public static int beeplongprocess;

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == listContacts) {
            if (command == this.exitCommandMain) {
                exitMIDlet();

            } else if (command == this.screenCommandLoadContacts) {
                // The loading thread in LoadContacts reads the phone lists only while
                // listContacts has no rows, so leaving old rows would skip the reload.
                // createLocalDatabase clears them again once a running refresh has ended.
                listContacts.deleteAll();
                createLocalDatabase();


            } else if (command == this.screenCommandSettings) {
                this.getDisplay().setCurrent(get_listSettings());
            } else if (command == this.screenCommandSearch) {
                this.getDisplay().setCurrent(get_frmSearch());
                // The saved filter is restored every time the form is shown. It must be 0 or 1,
                // the indexes of grpFilter, or setSelectedIndex throws IndexOutOfBoundsException.
                this.grpFilter.setSelectedIndex(filter, true);

            } else if (command == this.itemCommandContactDetails) {
                // A row opens its details only when it is selected a second time in a row. The
                // first select on a different row just records that index in lastclick. Example:
                // lastclick is 0, the user selects row 3, so lastclick becomes 3; selecting row 3
                // again opens the details. Because lastclick starts at 0, the first row opens on
                // its very first select.
                if (this.lastclick == listContacts.getSelectedIndex()) {
                    // The form must be fetched before the setText calls below, because
                    // get_frmContactDetails is what creates strCDName and the other detail items;
                    // on the first visit they are still null until then.
                    this.getDisplay().setCurrent(get_frmContactDetails());
                    BMContact cc = db.getContact(listContacts.getSelectedIndex());
                    strCDName.setText(cc.firstname);
                    strCDSurname.setText(cc.lastname);
                    strCDBirthday.setText(cc.BirthdayDisplay);
                    strCDStarSign.setText(cc.starsignname);
                    // starsignid is used directly as an index into StarSigns. A value outside that
                    // array throws ArrayIndexOutOfBoundsException and stops the details screen
                    // from being filled.
                    imgCDStartsign.setImage(new StarSignLookup().StarSigns[cc.starsignid]);
                    strCDAge.setText(String.valueOf(cc.currentage));
                    strCDDaysTillBD.setText(String.valueOf(cc.daystillbirthday));
                    NameNumber nn = new NameNumber(cc.firstname + cc.lastname);
                    strCDNameNumber.setText(nn.nameNumber + " - " + nn.nameTitle);
                    BirthNumber bn = new BirthNumber(cc.bdate);
                    strCDBirthNumber.setText(bn.birthNumber + " - " + bn.birthTitle);

                } else {
                    this.lastclick = listContacts.getSelectedIndex();
                }
            }
        } else if (displayable == frmSettingsDisplay) {
            if (command == this.backCommandSettingsDisplayCancel) {
                this.getDisplay().setCurrent(get_listSettings());
            } else if (command == this.okCommandSettingsDisplaySave) {
                //save settings
                this.getDisplay().setCurrent(get_listSettings());
                this.frmSettingsDisplay.setTitle("Saving...");
                //check if anything has changed
                boolean changed = false;
                if (sort != this.grpSortOrder.getSelectedIndex()) {
                    changed = true;
                } else if (displayname != this.grpDisplayName.getSelectedIndex()) {
                    changed = true;
                }
                // The new values are copied only after the comparison above, which needs the old
                // ones. They stay in memory until destroyApp writes them out.
                sort = this.grpSortOrder.getSelectedIndex();
                displayname = this.grpDisplayName.getSelectedIndex();
                beeplongprocess = this.grpBeepProcess.getSelectedIndex();
                if (changed == true) {
                    RefreshContactList();
                }
                this.frmSettingsDisplay.setTitle("Birthday Display Settings");
            }

        } else if (displayable == listSettings) {
            if (command == List.SELECT_COMMAND) {
                //What happens when an option in the settings menu is selected
                switch (get_listSettings().getSelectedIndex()) {
                    case 0:
                        //"Display"
                        this.getDisplay().setCurrent(get_frmSettingsDisplay());
                        // The saved indexes must lie within each group: sort 0 to 4, display name
                        // 0 or 1, beep 0 or 1. A value outside that range throws
                        // IndexOutOfBoundsException.
                        this.grpSortOrder.setSelectedIndex(sort, true);
                        this.grpDisplayName.setSelectedIndex(displayname, true);
                        this.grpBeepProcess.setSelectedIndex(beeplongprocess, true);
                        break;
                    case 1:
                        //"About"
                        this.getDisplay().setCurrent(get_frmAbout());
                        // getAppProperty returns null when the attribute is missing, and the
                        // version line then shows no text.
                        strAboutVersion.setText(getAppProperty("MIDlet-Version"));
                        break;
                    case 2:
                        //"Done"
                        this.getDisplay().setCurrent(get_listContacts());
                        break;
                }
            }
        } else if (displayable == frmSearch) {
            if (command == this.stopCommandClear) {
                this.getDisplay().setCurrent(get_listContacts());
                // A search is cleared, and the list rebuilt, only when a search text is set.
                if (searchtext != "") {
                    searchtext = "";
                    RefreshContactList();
                }
            } else if (command == this.okCommandSearch) {
                //search
                this.getDisplay().setCurrent(get_listContacts());
                // Both the filter choice and the search text are kept in static fields, so they
                // are still there the next time the search form opens.
                filter = this.grpFilter.getSelectedIndex();
                searchtext = this.strSearch.getString();
                RefreshContactList();

            }


        } else if (displayable == this.frmAbout) {
            if (command == this.backCommandAbout) {
                this.getDisplay().setCurrent(get_listSettings());
            }
        } else if (displayable == this.frmContactDetails) {
            if (command == this.backCommandCloseDetails) {
                this.getDisplay().setCurrent(get_listContacts());
            }
        } else if (displayable == this.frmCDBirthNumber) {
            if (command == exitCommandCloseBirthNo) {
                this.getDisplay().setCurrent(get_frmContactDetails());
            }
        } else if (displayable == this.frmCDNameNumber) {
            if (command == exitCommandNameNumber) {
                this.getDisplay().setCurrent(get_frmContactDetails());

            }
        } else if (displayable == this.frmCDStarSign) {
            if (command == this.exitCommandStarSign) {
                this.getDisplay().setCurrent(get_frmContactDetails());
            }
        }

    }

    private void initialize() {
        //Load Settings
        BithdayManagerSettings bms = new BithdayManagerSettings();
        // Settings are stored as strings. A stored value that is not a whole number makes
        // Integer.parseInt throw NumberFormatException and stops construction.
        sort = Integer.parseInt(bms.getSetting(BithdayManagerSettings.FIELD_SORT));
        filter = Integer.parseInt(bms.getSetting(BithdayManagerSettings.FIELD_FILTER));
        displayname = Integer.parseInt(bms.getSetting(BithdayManagerSettings.FIELD_DISPLAY));
        beeplongprocess = Integer.parseInt(bms.getSetting(BithdayManagerSettings.FIELD_BEEPAFTERLONGPROCESS));

        // get_listContacts builds the main list and also starts the first refresh from the local
        // store.
        getDisplay().setCurrent(get_listContacts());
    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    /**
     * Settings are written to storage only here, so they are saved both by Exit and when the
     * platform closes the app.
     */
    public void destroyApp(boolean unconditional) {
        // Saving Settings
        BithdayManagerSettings bms = new BithdayManagerSettings();
        bms.updateSetting(BithdayManagerSettings.FIELD_SORT, String.valueOf(sort));
        bms.updateSetting(BithdayManagerSettings.FIELD_DISPLAY, String.valueOf(displayname));
        bms.updateSetting(BithdayManagerSettings.FIELD_FILTER, String.valueOf(filter));
        bms.updateSetting(BithdayManagerSettings.FIELD_BEEPAFTERLONGPROCESS, String.valueOf(beeplongprocess));
    }

    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    public void exitMIDlet() {
        getDisplay().setCurrent(null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Returns an initiliazed instance of listContacts component.
     * @return the initialized component instance
     */
    /*
     * Main screen
     */
    public List get_listContacts() {
        if (listContacts == null) {
            listContacts = new List("Birthday Manager", Choice.IMPLICIT, new String[0], new Image[0]);
            listContacts.addCommand(get_exitCommandMain());
            listContacts.addCommand(get_screenCommandLoadContacts());
            listContacts.addCommand(get_screenCommandSettings());
            listContacts.addCommand(get_screenCommandSearch());
            listContacts.addCommand(get_itemCommandContactDetails());
            listContacts.setCommandListener(this);
            listContacts.setSelectedFlags(new boolean[0]);
            // This replaces the list's default SELECT_COMMAND, so picking a row arrives in
            // commandAction as itemCommandContactDetails and not as List.SELECT_COMMAND.
            listContacts.setSelectCommand(this.get_itemCommandContactDetails());

            listContacts.setFitPolicy(Choice.TEXT_WRAP_ON);

            RefreshContactList();
        }
        return listContacts;
    }

    /**
     * Returns an initiliazed instance of exitCommandMain component.
     * @return the initialized component instance
     */
    public Command get_exitCommandMain() {
        if (exitCommandMain == null) {
            // In MIDP a lower priority number means a more important command. On the main list,
            // Search is 1, Settings 2, Load Contacts 4 and Exit 5.
            exitCommandMain = new Command("Exit", Command.SCREEN, 5);
        }
        return exitCommandMain;
    }

    /**
     * Returns an initiliazed instance of screenCommandLoadContacts component.
     * @return the initialized component instance
     */
    private Command screenCommandLoadContacts;

    public Command get_screenCommandLoadContacts() {
        if (screenCommandLoadContacts == null) {
            screenCommandLoadContacts = new Command("Load Contacts", Command.SCREEN, 4);
        }
        return screenCommandLoadContacts;
    }

    /**
     * Returns an initiliazed instance of listSettings component.
     * @return the initialized component instance
     */
    private List listSettings;

    public List get_listSettings() {
        if (listSettings == null) {
            listSettings = new List("Birthday Settings", Choice.IMPLICIT, new String[]{
                        "Display",
                        "About",
                        "Done"
                    }, new Image[]{
                        null,
                        null,
                        null
                    });
            listSettings.setCommandListener(this);
            listSettings.setSelectedFlags(new boolean[]{
                        false,
                        false,
                        false
                    });
        }
        return listSettings;
    }

    /**
     * Returns an initiliazed instance of screenCommandSettings component.
     * @return the initialized component instance
     */
    private Command screenCommandSettings;

    public Command get_screenCommandSettings() {
        if (screenCommandSettings == null) {
            screenCommandSettings = new Command("Settings", Command.SCREEN, 2);
        }
        return screenCommandSettings;
    }

    /**
     * Returns an initiliazed instance of frmSettingsDisplay component.
     * @return the initialized component instance
     */
    private Form frmSettingsDisplay;

    public Form get_frmSettingsDisplay() {
        if (frmSettingsDisplay == null) {
            frmSettingsDisplay = new Form("Birthday Display", new Item[]{
                        get_grpSortOrder(),
                        get_grpDisplayName(),
                        get_grpBeepProcess()
                    });
            frmSettingsDisplay.addCommand(get_okCommandSettingsDisplaySave());
            frmSettingsDisplay.addCommand(get_backCommandSettingsDisplayCancel());
            frmSettingsDisplay.setCommandListener(this);
        }
        return frmSettingsDisplay;
    }

    /**
     * Returns an initiliazed instance of okCommandSettingsDisplaySave component.
     * @return the initialized component instance
     */
    private Command okCommandSettingsDisplaySave;

    public Command get_okCommandSettingsDisplaySave() {
        if (okCommandSettingsDisplaySave == null) {
            okCommandSettingsDisplaySave = new Command("Save", Command.OK, 1);
        }
        return okCommandSettingsDisplaySave;
    }

    /**
     * Returns an initiliazed instance of backCommandSettingsDisplayCancel component.
     * @return the initialized component instance
     */
    private Command backCommandSettingsDisplayCancel;

    public Command get_backCommandSettingsDisplayCancel() {
        if (backCommandSettingsDisplayCancel == null) {
            backCommandSettingsDisplayCancel = new Command("Cancel", Command.BACK, 1);
        }
        return backCommandSettingsDisplayCancel;
    }

    /**
     * Returns an initiliazed instance of grpSortOrder component.
     * @return the initialized component instance
     */
    private ChoiceGroup grpSortOrder;

    public ChoiceGroup get_grpSortOrder() {
        if (grpSortOrder == null) {
            // The position of each label is the value stored in sort and saved between runs.
            // Reordering the labels changes what saved settings mean.
            grpSortOrder = new ChoiceGroup("Sort Order:", Choice.EXCLUSIVE, new String[]{
                        "First Name",
                        "Last Name",
                        "Birthday",
                        "Days Till Birthday",
                        "Age"
                    }, new Image[]{
                        null,
                        null,
                        null,
                        null,
                        null
                    });
            grpSortOrder.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
            grpSortOrder.setSelectedFlags(new boolean[]{
                        false,
                        false,
                        false,
                        false,
                        false
                    });
        }
        return grpSortOrder;
    }

    /**
     * Returns an initiliazed instance of frmSearch component.
     * @return the initialized component instance
     */
    private Form frmSearch;

    public Form get_frmSearch() {
        if (frmSearch == null) {
            frmSearch = new Form("Birthday Search", new Item[]{
                        get_grpFilter(),
                        get_strSearch()
                    });
            frmSearch.addCommand(get_okCommandSearch());
            frmSearch.addCommand(get_stopCommandClear());
            frmSearch.setCommandListener(this);
        }
        return frmSearch;
    }

    /**
     * Returns an initiliazed instance of screenCommandSearch component.
     * @return the initialized component instance
     */
    private Command screenCommandSearch;

    public Command get_screenCommandSearch() {
        if (screenCommandSearch == null) {
            screenCommandSearch = new Command("Search", Command.SCREEN, 1);
        }
        return screenCommandSearch;
    }

    /**
     * Returns an initiliazed instance of okCommandSearch component.
     * @return the initialized component instance
     */
    private Command okCommandSearch;

    public Command get_okCommandSearch() {
        if (okCommandSearch == null) {
            okCommandSearch = new Command("Search", Command.OK, 1);
        }
        return okCommandSearch;
    }

    /**
     * Returns an initiliazed instance of stopCommandClear component.
     * @return the initialized component instance
     */
    private Command stopCommandClear;

    public Command get_stopCommandClear() {
        if (stopCommandClear == null) {
            stopCommandClear = new Command("Reset", Command.STOP, 1);
        }
        return stopCommandClear;
    }

    /**
     * Returns an initiliazed instance of strSearch component.
     * @return the initialized component instance
     */
    private TextField strSearch;

    public TextField get_strSearch() {
        if (strSearch == null) {
            // A search string can be at most 120 characters.
            strSearch = new TextField("Search String", null, 120, TextField.ANY);
            strSearch.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strSearch;
    }

    /**
     * Returns an initiliazed instance of grpFilter component.
     * @return the initialized component instance
     */
    private ChoiceGroup grpFilter;

    public ChoiceGroup get_grpFilter() {
        if (grpFilter == null) {
            // Positions are the values stored in filter: 0 is first name, 1 is last name.
            grpFilter = new ChoiceGroup("Search Field:", Choice.EXCLUSIVE, new String[]{
                        "First Name",
                        "Last Name"
                    }, new Image[]{
                        null,
                        null
                    });
            grpFilter.setSelectedFlags(new boolean[]{
                        false,
                        false
                    });
        }
        return grpFilter;
    }

    /**
     * Returns an initiliazed instance of grpDisplayName component.
     * @return the initialized component instance
     */
    private ChoiceGroup grpDisplayName;

    public ChoiceGroup get_grpDisplayName() {
        if (grpDisplayName == null) {
            // Positions are the values stored in displayname: 0 is name first, 1 is surname first.
            grpDisplayName = new ChoiceGroup("Display Name:", Choice.EXCLUSIVE, new String[]{
                        "Name Surname",
                        "Surname, Name"
                    }, new Image[]{
                        null,
                        null
                    });
            grpDisplayName.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
            grpDisplayName.setSelectedFlags(new boolean[]{
                        false,
                        false
                    });
        }
        return grpDisplayName;
    }

    /**
     * Returns an initiliazed instance of grpBeepProcess component.
     * @return the initialized component instance
     */
    private ChoiceGroup grpBeepProcess;

    public ChoiceGroup get_grpBeepProcess() {
        if (grpBeepProcess == null) {
            grpBeepProcess = new ChoiceGroup("Beep After Processing:", Choice.EXCLUSIVE, new String[]{
                        "No",
                        "Yes"
                    }, new Image[]{
                        null,
                        null
                    });
            grpBeepProcess.setSelectedFlags(new boolean[]{
                        false,
                        false
                    });
        }
        return grpBeepProcess;
    }

    /**
     * Returns an initiliazed instance of frmAbout component.
     * @return the initialized component instance
     */
    /*
     * Show the about form
     */
    private Form frmAbout;

    public Form get_frmAbout() {
        if (frmAbout == null) {
            frmAbout = new Form("About Birthday Manager", new Item[]{
                        get_imgLogo(),
                        get_strAboutProduct(),
                        get_strAboutVersion(),
                        get_strAboutBy(),
                        get_strAboutContact()
                    });
            frmAbout.addCommand(get_backCommandAbout());
            frmAbout.setCommandListener(this);
        }
        return frmAbout;
    }

    /**
     * Returns an initiliazed instance of backCommandAbout component.
     * @return the initialized component instance
     */
    private Command backCommandAbout;

    public Command get_backCommandAbout() {
        if (backCommandAbout == null) {
            backCommandAbout = new Command("Done", Command.BACK, 1);
        }
        return backCommandAbout;
    }

    /**
     * Returns an initiliazed instance of strAboutProduct component.
     * @return the initialized component instance
     */
    private StringItem strAboutProduct;

    public StringItem get_strAboutProduct() {
        if (strAboutProduct == null) {
            strAboutProduct = new StringItem("Product:", "Birthday Manager");
            strAboutProduct.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strAboutProduct;
    }

    /**
     * Returns an initiliazed instance of strAboutBy component.
     * @return the initialized component instance
     */
    private StringItem strAboutBy;

    public StringItem get_strAboutBy() {
        if (strAboutBy == null) {
            strAboutBy = new StringItem("By:", "Example Software");
            strAboutBy.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strAboutBy;
    }

    /**
     * Returns an initiliazed instance of strAboutContact component.
     * @return the initialized component instance
     */
    private StringItem strAboutContact;

    public StringItem get_strAboutContact() {
        if (strAboutContact == null) {
            strAboutContact = new StringItem("Contact:", "support@birthdaymanager.example", Item.HYPERLINK);
            strAboutContact.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strAboutContact;
    }

    /**
     * Returns an initiliazed instance of strAboutVersion component.
     * @return the initialized component instance
     */
    private StringItem strAboutVersion;

    public StringItem get_strAboutVersion() {
        if (strAboutVersion == null) {
            strAboutVersion = new StringItem("Version:", null);
            strAboutVersion.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strAboutVersion;
    }

    /**
     * Returns an initiliazed instance of stringItem4 component.
     * @return the initialized component instance
     */
    private StringItem stringItem4;

    public StringItem get_stringItem4() {
        if (stringItem4 == null) {
            stringItem4 = new StringItem("stringItem4", "<Enter Text>");
        }
        return stringItem4;
    }

    /**
     * Returns an initiliazed instance of imgLogo component.
     * @return the initialized component instance
     */
    private ImageItem imgLogo;

    public ImageItem get_imgLogo() {
        if (imgLogo == null) {
            imgLogo = new ImageItem(null, get_rcimglogo(), Item.LAYOUT_2 | Item.LAYOUT_CENTER | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER, null);
        }
        return imgLogo;
    }

    /**
     * Returns an initiliazed instance of rcimglogo component.
     * @return the initialized component instance
     */
    private Image rcimglogo;

    /**
     * If the image cannot be loaded, null is returned and the field stays null, so the next call
     * tries to load it again. The ImageItems built from it then show no image.
     */
    public Image get_rcimglogo() {
        if (rcimglogo == null) {
            try {
                rcimglogo = Image.createImage("/co/za/daltetix/images/icons/birthdayicon48.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return rcimglogo;
    }

    /**
     * Returns an initiliazed instance of itemCommandContactDetails component.
     * @return the initialized component instance
     */
    /*
     * Contact Details Functions
     * 
     */
    private Command itemCommandContactDetails;

    public Command get_itemCommandContactDetails() {
        if (itemCommandContactDetails == null) {
            itemCommandContactDetails = new Command("Details", Command.ITEM, 1);
        }
        return itemCommandContactDetails;
    }

    /**
     * Returns an initiliazed instance of frmContactDetails component.
     * @return the initialized component instance
     */
    private Form frmContactDetails;

    public Form get_frmContactDetails() {
        if (frmContactDetails == null) {
            frmContactDetails = new Form("Birthday Contact Details", new Item[]{
                        get_strCDName(),
                        get_strCDSurname(),
                        get_strCDBirthday(),
                        get_strCDStarSign(),
                        get_imgCDStartsign(),
                        get_strCDAge(),
                        get_strCDDaysTillBD(),
                        get_strCDNameNumber(),
                        get_strCDBirthNumber()
                    });
            frmContactDetails.addCommand(get_backCommandCloseDetails());
            frmContactDetails.setCommandListener(this);
        }
        return frmContactDetails;
    }

    /**
     * Returns an initiliazed instance of backCommandCloseDetails component.
     * @return the initialized component instance
     */
    /* 
     * Close Contact Details
     */
    private Command backCommandCloseDetails;

    public Command get_backCommandCloseDetails() {
        if (backCommandCloseDetails == null) {
            backCommandCloseDetails = new Command("Back", Command.BACK, 1);
        }
        return backCommandCloseDetails;
    }

    /**
     * Returns an initiliazed instance of strCDName component.
     * @return the initialized component instance
     */
    private StringItem strCDName;

    public StringItem get_strCDName() {
        if (strCDName == null) {
            strCDName = new StringItem("Name:", null);
            strCDName.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDName;
    }

    /**
     * Returns an initiliazed instance of strCDSurname component.
     * @return the initialized component instance
     */
    private StringItem strCDSurname;

    public StringItem get_strCDSurname() {
        if (strCDSurname == null) {
            strCDSurname = new StringItem("Surname:", null);
            strCDSurname.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDSurname;
    }

    /**
     * Returns an initiliazed instance of strCDBirthday component.
     * @return the initialized component instance
     */
    private StringItem strCDBirthday;

    public StringItem get_strCDBirthday() {
        if (strCDBirthday == null) {
            strCDBirthday = new StringItem("Birthday:", null);
            strCDBirthday.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDBirthday;
    }

    /**
     * Returns an initiliazed instance of strCDStarSign component.
     * @return the initialized component instance
     */
    private StringItem strCDStarSign;

    public StringItem get_strCDStarSign() {
        if (strCDStarSign == null) {
            strCDStarSign = new StringItem("Star Sign:", null);
            strCDStarSign.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDStarSign;
    }

    /**
     * Returns an initiliazed instance of strCDAge component.
     * @return the initialized component instance
     */
    private StringItem strCDAge;

    public StringItem get_strCDAge() {
        if (strCDAge == null) {
            strCDAge = new StringItem("Age:", null);
            strCDAge.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDAge;
    }

    /**
     * Returns an initiliazed instance of strCDDaysTillBD component.
     * @return the initialized component instance
     */
    private StringItem strCDDaysTillBD;

    public StringItem get_strCDDaysTillBD() {
        if (strCDDaysTillBD == null) {
            strCDDaysTillBD = new StringItem("Days till birthday:", null);
            strCDDaysTillBD.setLayout(Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDDaysTillBD;
    }

    /**
     * Returns an initiliazed instance of imgCDStartsign component.
     * @return the initialized component instance
     */
    private ImageItem imgCDStartsign;

    public ImageItem get_imgCDStartsign() {
        if (imgCDStartsign == null) {
            // The logo is only a placeholder until a contact is opened and this item gets that
            // contact's star sign image. As a BUTTON item with a default command, selecting it
            // calls commandAction(Command, Item) with itemCommandCDStarSign.
            imgCDStartsign = new ImageItem(null, get_rcimglogo(), Item.LAYOUT_2 | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER, null, Item.BUTTON);
            imgCDStartsign.addCommand(get_itemCommandCDStarSign());
            imgCDStartsign.setItemCommandListener(this);
            imgCDStartsign.setDefaultCommand(this.get_itemCommandCDStarSign());

        }
        return imgCDStartsign;
    }

    /**
     * Returns an initiliazed instance of strCDNameNumber component.
     * @return the initialized component instance
     */
    private StringItem strCDNameNumber;

    public StringItem get_strCDNameNumber() {
        if (strCDNameNumber == null) {
            // Selecting this button item sends itemCommandCDNameNo to commandAction(Command,
            // Item), which matches both the item and the command.
            strCDNameNumber = new StringItem("Name No:", null, Item.BUTTON);
            strCDNameNumber.addCommand(get_itemCommandCDNameNo());
            strCDNameNumber.setItemCommandListener(this);
            strCDNameNumber.setLayout(Item.LAYOUT_VEXPAND | Item.LAYOUT_NEWLINE_AFTER);
            strCDNameNumber.setDefaultCommand(this.get_itemCommandCDNameNo());
        }

        return strCDNameNumber;
    }

    /**
     * Returns an initiliazed instance of strCDBirthNumber component.
     * @return the initialized component instance
     */
    private StringItem strCDBirthNumber;

    public StringItem get_strCDBirthNumber() {
        if (strCDBirthNumber == null) {
            strCDBirthNumber = new StringItem("Birth No:", null, Item.BUTTON);
            strCDBirthNumber.addCommand(get_itemCommandCDBirthNumber());
            strCDBirthNumber.setItemCommandListener(this);
            strCDBirthNumber.setLayout(Item.LAYOUT_2 | Item.LAYOUT_VEXPAND | Item.LAYOUT_LEFT | Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
            strCDBirthNumber.setDefaultCommand(this.get_itemCommandCDBirthNumber());
        }

        return strCDBirthNumber;
    }

    /**
     * Returns an initiliazed instance of itemCommandCDBirthNumber component.
     * @return the initialized component instance
     */
    private Command itemCommandCDBirthNumber;

    public Command get_itemCommandCDBirthNumber() {
        if (itemCommandCDBirthNumber == null) {
            itemCommandCDBirthNumber = new Command("Birth No Details", Command.ITEM, 1);
        }
        return itemCommandCDBirthNumber;
    }

    /**
     * Returns an initiliazed instance of frmCDBirthNumber component.
     * @return the initialized component instance
     */
    private Form frmCDBirthNumber;

    public Form get_frmCDBirthNumber() {
        if (frmCDBirthNumber == null) {
            frmCDBirthNumber = new Form("Contact Birth No Details", new Item[]{
                        get_strCDBNNumber(),
                        get_strCDBNTitle(),
                        get_strCDBNDescription(),
                        get_strCDBNFamous()
                    });
            frmCDBirthNumber.addCommand(get_exitCommandCloseBirthNo());
            frmCDBirthNumber.setCommandListener(this);
        }
        return frmCDBirthNumber;
    }

    /**
     * Returns an initiliazed instance of strCDBNNumber component.
     * @return the initialized component instance
     */
    private StringItem strCDBNNumber;

    public StringItem get_strCDBNNumber() {
        if (strCDBNNumber == null) {
            strCDBNNumber = new StringItem("Birth Number:", null);
            strCDBNNumber.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDBNNumber;
    }

    /**
     * Returns an initiliazed instance of strCDBNTitle component.
     * @return the initialized component instance
     */
    private StringItem strCDBNTitle;

    public StringItem get_strCDBNTitle() {
        if (strCDBNTitle == null) {
            strCDBNTitle = new StringItem("Title:", null);
            strCDBNTitle.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDBNTitle;
    }

    /**
     * Returns an initiliazed instance of strCDBNDescription component.
     * @return the initialized component instance
     */
    private StringItem strCDBNDescription;

    public StringItem get_strCDBNDescription() {
        if (strCDBNDescription == null) {
            strCDBNDescription = new StringItem("Description:", null);
            strCDBNDescription.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDBNDescription;
    }

    /**
     * Returns an initiliazed instance of strCDBNFamous component.
     * @return the initialized component instance
     */
    private StringItem strCDBNFamous;

    public StringItem get_strCDBNFamous() {
        if (strCDBNFamous == null) {
            strCDBNFamous = new StringItem("Famous:", null);
            strCDBNFamous.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDBNFamous;
    }

    /**
     * Returns an initiliazed instance of backCommandCD component.
     * @return the initialized component instance
     */
    private Command backCommandCD;

    public Command get_backCommandCD() {
        if (backCommandCD == null) {
            backCommandCD = new Command("Back", Command.BACK, 1);
        }
        return backCommandCD;
    }

    /**
     * Returns an initiliazed instance of exitCommandCloseBirthNo component.
     * @return the initialized component instance
     */
    private Command exitCommandCloseBirthNo;

    public Command get_exitCommandCloseBirthNo() {
        if (exitCommandCloseBirthNo == null) {
            // Even though its type is EXIT, this command only takes the user back to the contact
            // details form. The same holds for exitCommandNameNumber and exitCommandStarSign.
            exitCommandCloseBirthNo = new Command("Done", Command.EXIT, 1);
        }
        return exitCommandCloseBirthNo;
    }

    /**
     * Returns an initiliazed instance of frmCDNameNumber component.
     * @return the initialized component instance
     */
    private Form frmCDNameNumber;

    public Form get_frmCDNameNumber() {
        if (frmCDNameNumber == null) {
            frmCDNameNumber = new Form("Contacts Name Number", new Item[]{
                        get_strCDNNNumber(),
                        get_strCDNNGeneral(),
                        get_strCDNNKP(),
                        get_strCDNNKN(),
                        get_strCDNNLovers()
                    });
            frmCDNameNumber.addCommand(get_exitCommandNameNumber());
            frmCDNameNumber.setCommandListener(this);
        }
        return frmCDNameNumber;
    }

    /**
     * Returns an initiliazed instance of exitCommandNameNumber component.
     * @return the initialized component instance
     */
    private Command exitCommandNameNumber;

    public Command get_exitCommandNameNumber() {
        if (exitCommandNameNumber == null) {
            exitCommandNameNumber = new Command("Done", Command.EXIT, 1);
        }
        return exitCommandNameNumber;
    }

    /**
     * Returns an initiliazed instance of itemCommandCDNameNo component.
     * @return the initialized component instance
     */
    private Command itemCommandCDNameNo;

    public Command get_itemCommandCDNameNo() {
        if (itemCommandCDNameNo == null) {
            itemCommandCDNameNo = new Command("Name Details", Command.ITEM, 1);
        }
        return itemCommandCDNameNo;
    }

    /**
     * Returns an initiliazed instance of strCDNNNumber component.
     * @return the initialized component instance
     */
    private StringItem strCDNNNumber;

    public StringItem get_strCDNNNumber() {
        if (strCDNNNumber == null) {
            strCDNNNumber = new StringItem("Name Number:", null);
            strCDNNNumber.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDNNNumber;
    }

    /**
     * Returns an initiliazed instance of strCDNNGeneral component.
     * @return the initialized component instance
     */
    private StringItem strCDNNGeneral;

    public StringItem get_strCDNNGeneral() {
        if (strCDNNGeneral == null) {
            strCDNNGeneral = new StringItem("General:", null);
            strCDNNGeneral.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDNNGeneral;
    }

    /**
     * Returns an initiliazed instance of strCDNNKP component.
     * @return the initialized component instance
     */
    private StringItem strCDNNKP;

    public StringItem get_strCDNNKP() {
        if (strCDNNKP == null) {
            strCDNNKP = new StringItem("Keywords (Positive):", null);
            strCDNNKP.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDNNKP;
    }

    /**
     * Returns an initiliazed instance of strCDNNKN component.
     * @return the initialized component instance
     */
    private StringItem strCDNNKN;

    public StringItem get_strCDNNKN() {
        if (strCDNNKN == null) {
            strCDNNKN = new StringItem("Keywords (Negative):", null);
            strCDNNKN.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDNNKN;
    }

    /**
     * Returns an initiliazed instance of tableItem1 component.
     * @return the initialized component instance
     */
    private TableItem tableItem1;

    public TableItem get_tableItem1() {
        if (tableItem1 == null) {
            tableItem1 = new TableItem(getDisplay(), "tableItem1");
        }
        return tableItem1;
    }

    /**
     * Returns an initiliazed instance of strCDNNLovers component.
     * @return the initialized component instance
     */
    private StringItem strCDNNLovers;

    public StringItem get_strCDNNLovers() {
        if (strCDNNLovers == null) {
            strCDNNLovers = new StringItem("As lovers:", null);
            strCDNNLovers.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDNNLovers;
    }

    /**
     * Returns an initiliazed instance of frmCDStarSign component.
     * @return the initialized component instance
     */
    private Form frmCDStarSign;

    public Form get_frmCDStarSign() {
        if (frmCDStarSign == null) {
            frmCDStarSign = new Form("Contacts Star Sign", new Item[]{
                        get_strCDSSElement(),
                        get_strCDSSPlanet(),
                        get_strCDSSSymbol(),
                        get_strCDSSStone(),
                        get_strCDSSLifePersuit(),
                        get_strCDSSVibration(),
                        get_strCDSSSecretDesire(),
                        get_strCDSSPerfectPartner(),
                        get_strCDSSLikeMinded(),
                        get_strCDSSLearnFrom(),
                        get_strCDSSAstroHell()
                    });

            frmCDStarSign.addCommand(get_exitCommandStarSign());
            frmCDStarSign.setCommandListener(this);
        }

        return frmCDStarSign;
    }

    /**
     * Returns an initiliazed instance of exitCommandStarSign component.
     * @return the initialized component instance
     */
    private Command exitCommandStarSign;

    public Command get_exitCommandStarSign() {
        if (exitCommandStarSign == null) {
            exitCommandStarSign = new Command("Done", Command.EXIT, 1);
        }
        return exitCommandStarSign;
    }

    /**
     * Returns an initiliazed instance of itemCommandCDStarSign component.
     * @return the initialized component instance
     */
    private Command itemCommandCDStarSign;

    public Command get_itemCommandCDStarSign() {
        if (itemCommandCDStarSign == null) {
            itemCommandCDStarSign = new Command("Star Sign Details", Command.ITEM, 1);
        }
        return itemCommandCDStarSign;
    }

    /**
     * Returns an initiliazed instance of strCDSSElement component.
     * @return the initialized component instance
     */
    private StringItem strCDSSElement;

    public StringItem get_strCDSSElement() {
        if (strCDSSElement == null) {
            strCDSSElement = new StringItem("Element:", null);
            strCDSSElement.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDSSElement;
    }

    /**
     * Returns an initiliazed instance of strCDSSPlanet component.
     * @return the initialized component instance
     */
    private StringItem strCDSSPlanet;

    public StringItem get_strCDSSPlanet() {
        if (strCDSSPlanet == null) {
            strCDSSPlanet = new StringItem("Planet:", null);
            strCDSSPlanet.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDSSPlanet;
    }

    /**
     * Returns an initiliazed instance of strCDSSSymbol component.
     * @return the initialized component instance
     */
    private StringItem strCDSSSymbol;

    public StringItem get_strCDSSSymbol() {
        if (strCDSSSymbol == null) {
            strCDSSSymbol = new StringItem("Symbol:", null);
            strCDSSSymbol.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDSSSymbol;
    }

    /**
     * Returns an initiliazed instance of strCDSSStone component.
     * @return the initialized component instance
     */
    private StringItem strCDSSStone;

    public StringItem get_strCDSSStone() {
        if (strCDSSStone == null) {
            strCDSSStone = new StringItem("Stone:", null);
            strCDSSStone.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDSSStone;
    }

    /**
     * Returns an initiliazed instance of strCDSSLifePersuit component.
     * @return the initialized component instance
     */
    private StringItem strCDSSLifePersuit;

    public StringItem get_strCDSSLifePersuit() {
        if (strCDSSLifePersuit == null) {
            strCDSSLifePersuit = new StringItem("LifePersuit:", null);
            strCDSSLifePersuit.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }
        return strCDSSLifePersuit;
    }

    /**
     * Returns an initiliazed instance of strCDSSVibration component.
     * @return the initialized component instance
     */
    private StringItem strCDSSVibration;

    public StringItem get_strCDSSVibration() {
        if (strCDSSVibration == null) {
            strCDSSVibration = new StringItem("Vibration:", null);
            strCDSSVibration.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }

        return strCDSSVibration;
    }

    /**
     * Returns an initiliazed instance of strCDSSSecretDesire component.
     * @return the initialized component instance
     */
    private StringItem strCDSSSecretDesire;

    public StringItem get_strCDSSSecretDesire() {
        if (strCDSSSecretDesire == null) {
            strCDSSSecretDesire = new StringItem("Secret Desire:", null);
            strCDSSSecretDesire.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }


        return strCDSSSecretDesire;
    }

    /**
     * Returns an initiliazed instance of strCDSSPerfectPartner component.
     * @return the initialized component instance
     */
    private StringItem strCDSSPerfectPartner;

    public StringItem get_strCDSSPerfectPartner() {
        if (strCDSSPerfectPartner == null) {
            strCDSSPerfectPartner = new StringItem("Perfect Partners:", null);
            strCDSSPerfectPartner.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }


        return strCDSSPerfectPartner;
    }

    /**
     * Returns an initiliazed instance of strCDSSLikeMinded component.
     * @return the initialized component instance
     */
    private StringItem strCDSSLikeMinded;

    public StringItem get_strCDSSLikeMinded() {
        if (strCDSSLikeMinded == null) {
            strCDSSLikeMinded = new StringItem("Like Minded:", null);
            strCDSSLikeMinded.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }


        return strCDSSLikeMinded;
    }

    /**
     * Returns an initiliazed instance of strCDSSLearnFrom component.
     * @return the initialized component instance
     */
    private StringItem strCDSSLearnFrom;

    public StringItem get_strCDSSLearnFrom() {
        if (strCDSSLearnFrom == null) {
            strCDSSLearnFrom = new StringItem("Learn From Differences:", null);
            strCDSSLearnFrom.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }


        return strCDSSLearnFrom;
    }

    /**
     * Returns an initiliazed instance of strCDSSAstroHell component.
     * @return the initialized component instance
     */
    private StringItem strCDSSAstroHell;

    public StringItem get_strCDSSAstroHell() {
        if (strCDSSAstroHell == null) {
            strCDSSAstroHell = new StringItem("Astrological Hell:", null);
            strCDSSAstroHell.setLayout(Item.LAYOUT_NEWLINE_AFTER);
        }


        return strCDSSAstroHell;
    }

    /**
     * Returns an initiliazed instance of indicator1 component.
     * @return the initialized component instance
     */
    /*
     * Loading Bar
     */
    private Gauge indicator1;

    public Gauge get_indicator1() {
        if (indicator1 == null) {
            indicator1 = new Gauge(null, false, 100, 50);
        }

        return indicator1;
    }

    /**
     * Returns an initiliazed instance of alertLoading component.
     * @return the initialized component instance
     */
    /*
     * Loading Contacts Information
     */
    private Alert alertLoading;

    public Alert get_alertLoading() {
        if (alertLoading == null) {
            alertLoading = new Alert("Loading Contacts...", "\"Once-off\" Loading contacts this can take about a minute.\nYou only need to do it again if you change birthday info in your addressbook.", get_rcimglogo(), AlertType.INFO);
            // With FOREVER the alert is modal and stays up until dismissed or until another screen
            // is set.
            alertLoading.setTimeout(Alert.FOREVER);
        }

        return alertLoading;
    }

    /**
     * Rebuilds the local birthday store from the phone's contact lists.
     */
    private void createLocalDatabase() {
        // The existing store is deleted first, so contacts are rebuilt and not added a second time
        // on top of the old records.
        listContacts.setTitle("Loading contacts...");

        //Delete any existing lists
        db.deleteStore();
        // deleteStore waits for a running refresh, whose rows would stop the loading thread.
        listContacts.deleteAll();



        // LoadContacts does its work on a background thread and returns at once. The title set on
        // the next lines is therefore restored while contacts are still being read.
        BirthdayAudio.playTone();
        LoadContacts();
        listContacts.setTitle("Birthdays");//restore title
    }

    /**
     * Reads one named contact list into the local store. Contacts that lack either a birthday or a
     * name are skipped. A PIMException or SecurityException is passed to the caller, and because
     * the caller's loop sits inside one try block, the remaining lists are then not read.
     */
    final void loadNames(String listName)
            throws PIMException, SecurityException {
        ContactList clist = null;
        try {

            clist = (ContactList) PIM.getInstance().openPIMList(
                    PIM.CONTACT_LIST,
                    PIM.READ_ONLY,
                    listName);
            // If the list cannot hold birthdays or names, a message row is added and the whole
            // list is skipped. The finally block still closes the list.
            if (!clist.isSupportedField(Contact.BIRTHDAY)) {
                listContacts.append("Contact list " +
                        "required items not supported", null);
                available = false;
                // Do not attempt to access these fields
                return;
            }
            if (!clist.isSupportedField(Contact.NAME)) {
                listContacts.append("Contact list " +
                        "required items not supported", null);
                available = false;
                // Do not attempt to access these fields
                return;
            }
            Enumeration contacts = clist.items();
            // One BMContact is reused for every contact, so each pass overwrites the fields set by
            // the previous one before addRecord is called again.
            BMContact dbcontact = new BMContact();

            while (contacts.hasMoreElements()) {
                Contact contact = (Contact) contacts.nextElement();
                int birthdayCount = contact.countValues(Contact.BIRTHDAY);
                int nameCount = contact.countValues(Contact.NAME);
                // Only the first NAME value and the first BIRTHDAY value of each contact are used.
                if ((birthdayCount > 0) && (nameCount > 0)) {
                    //Get Name

                    String[] names = contact.getStringArray(Contact.NAME, 0);
                    // In the name array, parts the contact does not have may be null; they are
                    // stored as empty names.
                    dbcontact.firstname = names[Contact.NAME_GIVEN] == null ? "" : names[Contact.NAME_GIVEN];
                    dbcontact.lastname = names[Contact.NAME_FAMILY] == null ? "" : names[Contact.NAME_FAMILY];
                    dbcontact.birthday = contact.getDate(Contact.BIRTHDAY, 0);

                    //Add to Database
                    dbcontact.setupContact();
                    db.addRecord(dbcontact);

                }
            }

            // available is set by every list processed, so after several lists it shows only the
            // outcome of the last one.
            available = true;
        } finally {
            if (clist != null) {
                clist.close();
            }
        }
    }

    /**
     * Shows the loading alert and then reads every contact list on a new thread, so the command
     * handler returns at once. With a FOREVER timeout the alert stays up until the user dismisses
     * it or until the thread switches the display back to listContacts.
     */
    public void LoadContacts() {
        getDisplay().setCurrent(get_alertLoading(), get_listContacts());

        new Thread() {
            public void run() {
                // Lists are read only when listContacts has no rows, which is why the Load
                // Contacts command clears it first.
                if (listContacts.size() == 0) {
                    try {
                        // Load every contact list
                        String[] lists = PIM.getInstance().listPIMLists(PIM.CONTACT_LIST);
                        if (lists.length != 0) {
                            for (int i = 0; i < lists.length; i++) {
                                loadNames(lists[i]);
                            } // for
                        } else {
                            listContacts.append(
                                    "No Contact lists available", null);
                            available = false;
                        }
                    } catch (PIMException pe) {
                        listContacts.append("PIM: " + pe.getMessage(),
                                null);
                        available = false;
                    } catch (SecurityException se) {
                        listContacts.append("Sec: "
                                + se.getMessage(), null);
                        available = false;
                    }
                }

                // RefreshContactList starts its own thread, so the tone below can sound before the
                // rows have been rebuilt. It empties the list first, so it runs only when the
                // lists were read; otherwise the message row added above stays.
                if (available) {
                    RefreshContactList();
                }
                getDisplay().setCurrent(get_listContacts());

                BirthdayAudio.playTone();
            }
        }.start();

    }

    /**
     * This runs the same loading steps as the thread in LoadContacts, but on the calling thread
     * and without the alert, the refresh or the tone.
     */
    public void LoadContacts23() {

        if (listContacts.size() == 0) {
            try {
                // Load every contact list
                String[] lists = PIM.getInstance().listPIMLists(PIM.CONTACT_LIST);
                if (lists.length != 0) {
                    for (int i = 0; i < lists.length; i++) {
                        loadNames(lists[i]);
                    } // for
                } else {
                    listContacts.append(
                            "No Contact lists available", null);
                    available = false;
                }
            } catch (PIMException pe) {
                listContacts.append("PIM: " + pe.getMessage(),
                        null);
                available = false;
            } catch (SecurityException se) {
                listContacts.append("Sec: "
                        + se.getMessage(), null);
                available = false;
            }
        }


    }

    /**
     * Rebuilds the visible rows from the local store on a background thread, using the current
     * searchtext. If readRecoreds reports no data, a single hint row is shown instead.
     * listContacts must already exist, because this method is called from get_listContacts only
     * after the field has been set.
     */
    final void RefreshContactList() {


        listContacts.setTitle("Refreshing contacts..."); //display confirmation



        new Thread() {
            public void run() {
                if (!db.readRecoreds(listContacts, searchtext)) {
                    listContacts.append("No Data. Please select\n[Load Contacts] to update list.", null);
                }

                // The title is restored to "Birthdays", not to the list's initial title.
                listContacts.setTitle("Birthdays");//restore title
            }
        }.start();


    }
}
