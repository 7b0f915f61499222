/*
 * Holds descriptive text for one of the twelve zodiac signs at a time, in public string fields
 * that callers read directly. A caller passes a sign index from 0 (Aries) to 11 (Pisces) to
 * getStarSignInfo, which overwrites every field with that sign's values. The fields stay null
 * until the first such call. The index order is the same as the image slots filled by
 * StarSignLookup, so one index selects both a picture and its text.
 */
package co.za.daltetix.images.starsigns;

/**
 * A plain mutable holder with no constructor logic. One instance can be reused for different signs
 * by calling getStarSignInfo again.
 */
public class StarSignDetails {

   
    /**
     * Basic attributes; starPlanets holds a single ruling body per sign, such as "Mars" for index
     * 0 or "The Moon" for index 3.
     */
    public String starName;
    public String starPeriod;
    public String starElement;
    public String starPlanets;
    public String starSymbol;
    public String starStone;

    /**
     * Free-text personality lines that are stored and shown as-is; none of them is parsed.
     */
    public String starLifePersuit;
    public String starVibration;
    public String starSecretDesire;

    /**
     * Each relationship field holds sign names in one string, either two names joined by ", " or a
     * single name, so a consumer that wants separate signs must split on the comma.
     */
    public String starRPerfectPartners;
    public String starRLikeMindedSouls;
    public String starRLearnFromDifferences;
    public String starRAstrologicalHell;

    /**
     * Returns nothing; the result is the changed field state, so reads must come after this call.
     * Every case from 0 to 11 assigns all thirteen fields, so no value from an earlier sign
     * survives. Any other index matches no case and leaves the fields exactly as they were,
     * including null on a fresh object.
     */
    public void getStarSignInfo(int StarSign){
        // The cases follow the zodiac from Aries at 0, and the element repeats with index mod 4 as
        // Fire, Earth, Air, Water; for example index 9 gives 9 mod 4 = 1, which is Earth for
        // Capricorn.
        switch (StarSign){
            case 0:
                starName = "Aries";
                starPeriod = "March 21 - April 19";
                starElement = "Fire";
                starPlanets = "Mars";
                starSymbol = "The Ram";
                starStone = "Ruby";
                starLifePersuit = "The thrill of the moment";
                starVibration = "Enthusiastic";
                starSecretDesire = "To lead the way for others";
                // Perfect partners are the other two signs of the same element, at index plus 4
                // and plus 8 mod 12; for Aries at 0 that gives 4 (Leo) and 8 (Sagittarius).
                starRPerfectPartners = "Leo, Sagittarius";
                // In every case, like-minded souls is the sign's own name.
                starRLikeMindedSouls = "Aries";
                // Learn-from-differences names the two neighbouring indices, wrapping around the
                // ends, so index 0 gets 11 (Pisces) and 1 (Taurus).
                starRLearnFromDifferences = "Pisces, Taurus";
                // Astrological hell is the opposite sign at index plus 6 mod 12, so 0 + 6 gives 6,
                // which is Libra.
                starRAstrologicalHell = "Libra";
                break;
            case 1:
                starName = "Taurus";
                starPeriod = "April 20 - May 20";
                starElement = "Earth";
                starPlanets = "Venus";
                starSymbol = "The Bull";
                starStone = "Emerald";
                starLifePersuit = "Emotional and financial security";
                starVibration = "Determined energy";
                starSecretDesire = "To have a secure, happy and wealthy life/marriage";
                starRPerfectPartners = "Virgo, Capricorn";
                starRLikeMindedSouls = "Taurus";
                starRLearnFromDifferences = "Aries, Gemini";
                starRAstrologicalHell = "Scorpio";
                break;
            case 2:
                starName = "Gemini";
                starPeriod = "May 21 - June 20";
                starElement = "Air";
                starPlanets = "Mercury";
                starSymbol = "The Twins";
                starStone = "Aquamarine";
                starLifePersuit = "To explore a little bit of everything.";
                starVibration = "Intense mental energy";
                starSecretDesire = "To be ahead of the crowd";
                starRPerfectPartners = "Libra, Aquarius";
                starRLikeMindedSouls = "Gemini";
                starRLearnFromDifferences = "Taurus, Cancer";
                starRAstrologicalHell = "Sagittarius";
                break;
            case 3:
                starName = "Cancer";
                starPeriod = "June 21 - July 22";
                starElement = "Water";
                starPlanets = "The Moon";
                starSymbol = "The Crab";
                starStone = "Moonstone";
                starLifePersuit = "Constant reassurance and intimacy";
                starVibration = "Moody";
                starSecretDesire = "To feel safe (emotionally, spiritually, romantically and financially)";
                starRPerfectPartners = "Scorpio, Pisces";
                starRLikeMindedSouls = "Cancer";
                starRLearnFromDifferences = "Gemini, Leo";
                starRAstrologicalHell = "Capricorn";
                break;
            case 4:
                starName = "Leo";
                starPeriod = "July 23 - August 22";
                starElement = "Fire";
                starPlanets = "The Sun";
                starSymbol = "The Lion";
                starStone = "Peridot";
                starLifePersuit = "To lead the way";
                starVibration = "Radiant Energy";
                starSecretDesire = "To be a star";
                starRPerfectPartners = "Aries, Sagittarius";
                starRLikeMindedSouls = "Leo";
                starRLearnFromDifferences = "Cancer, Virgo";
                starRAstrologicalHell = "Aquarius";
                break;
            case 5:
                starName = "Virgo";
                starPeriod = "August 23 - September 22";
                starElement = "Earth";
                starPlanets = "Mercury";
                starSymbol = "The Virgin";
                starStone = "Sapphire";
                starLifePersuit = "To do the right thing";
                starVibration = "Compassionate and caring";
                starSecretDesire = "To love and be loved in return";
                starRPerfectPartners = "Taurus, Capricorn";
                starRLikeMindedSouls = "Virgo";
                starRLearnFromDifferences = "Leo, Libra";
                starRAstrologicalHell = "Pisces";
                break;
            case 6:
                starName = "Libra";
                starPeriod = "September 23 - October 22";
                starElement = "Air";
                starPlanets = "Venus";
                starSymbol = "The Scales";
                starStone = "Opals";
                starLifePersuit = "To be consistent";
                starVibration = "Unsteady";
                starSecretDesire = "To live an easy, uncomplicated life.";
                starRPerfectPartners = "Gemini, Aquarius";
                starRLikeMindedSouls = "Libra";
                starRLearnFromDifferences = "Virgo, Scorpio";
                // The opposite-sign rule wraps here: 6 + 6 = 12, and 12 mod 12 = 0, which is
                // Aries, so each pair of opposites names the other.
                starRAstrologicalHell = "Aries";
                break;
            case 7:
                starName = "Scorpio";
                starPeriod = "October 23 - November 21";
                starElement = "Water";
                starPlanets = "Pluto";
                starSymbol = "The Scorpion";
                starStone = "Topaz";
                starLifePersuit = "To survive against all opposition";
                starVibration = "Resilient";
                starSecretDesire = "To triumph";
                starRPerfectPartners = "Cancer, Pisces";
                starRLikeMindedSouls = "Scorpio";
                starRLearnFromDifferences = "Libra, Sagittarius";
                starRAstrologicalHell = "Taurus";
                break;
            case 8:
                starName = "Sagittarius";
                starPeriod = "November 22 - December 21";
                starElement = "Fire";
                starPlanets = "Jupiter";
                starSymbol = "The Archer";
                starStone = "Turquoise";
                starLifePersuit = "To live the good life";
                starVibration = "Overly expressive - frequent burnouts";
                starSecretDesire = "To make a difference in the world";
                starRPerfectPartners = "Aries, Leo";
                starRLikeMindedSouls = "Sagittarius";
                starRLearnFromDifferences = "Scorpio, Capricorn";
                starRAstrologicalHell = "Gemini";
                break;
            case 9:
                starName = "Capricorn";
                // This is the only period whose start month comes after its end month, because it
                // spans the end of the year.
                starPeriod = "December 22 - Januray 19";
                starElement = "Earth";
                starPlanets = "Saturn";
                starSymbol = "The Goat";
                starStone = "Garnet";
                starLifePersuit = "To be proud of their achievements";
                starVibration = "Poweful resilient energy";
                starSecretDesire = "To be admired by their family and friends and the world at large";
                starRPerfectPartners = "Taurus, Virgo";
                starRLikeMindedSouls = "Capricorn";
                starRLearnFromDifferences = "Sagittarius, Aquarius";
                starRAstrologicalHell = "Cancer";
                break;
            case 10:
                starName = "Aquarius";
                starPeriod = "January 20 - February 18";
                starElement = "Air";
                starPlanets = "Uranus";
                starSymbol = "The Water Bearer";
                starStone = "Amethyst";
                starLifePersuit = "To understand life's mysteries";
                starVibration = "High frequency";
                starSecretDesire = "To be unique and original";
                starRPerfectPartners = "Gemini, Libra";
                starRLikeMindedSouls = "Aquarius";
                starRLearnFromDifferences = "Capricorn, Pisces";
                starRAstrologicalHell = "Leo";
                break;
            case 11:
                starName = "Pisces";
                starPeriod = "February 19 - March 20";
                starElement = "Water";
                starPlanets = "Neptune";
                starSymbol = "The Fish";
                starStone = "Bloodstone";
                starLifePersuit = "To avoid feeling alone and instead feel connected to others and the world at large";
                starVibration = "Erratic Energy levels";
                starSecretDesire = "To live their dreams and turn fantasies into realities";
                starRPerfectPartners = "Cancer, Scorpio";
                starRLikeMindedSouls = "Pisces";
                // Pisces at index 11 is the last case, so its neighbours wrap to 0 (Aries) and 10
                // (Aquarius).
                starRLearnFromDifferences = "Aries, Aquarius";
                starRAstrologicalHell = "Virgo";
                break;
    }
}

}
