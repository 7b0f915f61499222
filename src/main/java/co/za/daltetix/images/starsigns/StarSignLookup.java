/*
 * Loads the twelve zodiac sign images from the application JAR into a public array, indexed 0
 * (Aries) to 11 (Pisces) in the same order as the StarSignDetails cases.
 */
package co.za.daltetix.images.starsigns;

import javax.microedition.lcdui.Image;

public class StarSignLookup {
	//members
    public Image StarSigns[] = new Image[12];
    
    public StarSignLookup() {
        // All twelve loads share one try block, so the first createImage failure, such as a
        // missing resource, skips every later slot. Those slots stay null, and the constructor
        // still returns normally.
        try {
        	//create all the images from the JAR
            this.StarSigns[0] = Image.createImage("/co/za/daltetix/images/starsigns/aries.png");
            this.StarSigns[1] = Image.createImage("/co/za/daltetix/images/starsigns/taurus.png");
            this.StarSigns[2] = Image.createImage("/co/za/daltetix/images/starsigns/gemini.png");
            this.StarSigns[3] = Image.createImage("/co/za/daltetix/images/starsigns/cancer.png");
            this.StarSigns[4] = Image.createImage("/co/za/daltetix/images/starsigns/leo.png");
            this.StarSigns[5] = Image.createImage("/co/za/daltetix/images/starsigns/virgo.png");
            this.StarSigns[6] = Image.createImage("/co/za/daltetix/images/starsigns/libra.png");
            this.StarSigns[7] = Image.createImage("/co/za/daltetix/images/starsigns/scorpio.png");
            this.StarSigns[8] = Image.createImage("/co/za/daltetix/images/starsigns/sagittarius.png");
            this.StarSigns[9] = Image.createImage("/co/za/daltetix/images/starsigns/capricorn.png");
            this.StarSigns[10] = Image.createImage("/co/za/daltetix/images/starsigns/aquarius.png");
            this.StarSigns[11] = Image.createImage("/co/za/daltetix/images/starsigns/pisces.png");
        } catch (Exception e) {
        }    
    
    }
    
}
