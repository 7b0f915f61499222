/*
 * Plays a short tone through the MIDP Manager when BirthdayManager.beeplongprocess is 1; a
 * MediaException is printed, not rethrown.
 */
package co.za.daltetix.birthdaymanager.audio;

import co.za.daltetix.birthdaymanager.BirthdayManager;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public class BirthdayAudio {
    
	public static void playTone(){
		if(BirthdayManager.beeplongprocess == 1){
			try {
				Manager.playTone(80, 300, 100);
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
		}
	}
}
