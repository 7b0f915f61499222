/*
 * Turns a name into a single numerology digit from 0 to 9 and fills five public text fields with
 * the description for that digit. The constructor does all the work in one pass. It lowercases the
 * name, swaps each letter a to z for a digit from 1 to 9 by its place in the alphabet counted in
 * rows of nine, adds up the digits and folds the sum down to one digit. It then picks the texts in
 * a switch. Callers only read the public fields afterwards, and nothing is recomputed if those
 * fields are changed.
 */
package co.za.daltetix.birthdaymanager.contactstools;

public class NameNumber
{

	/**
	 * Always one character: "1" to "9" when the name holds at least one letter from a to z or
	 * non-zero digit, "0" otherwise, as for an empty or all-space name.
	 */
	public String nameNumber;
	/**
	 * Set together with the four fields below by the constructor's switch for digits 1 to 9; for a
	 * number of 0 no case matches, so all five text fields keep their default null.
	 */
	public String nameTitle;
	public String nameGeneral;
	public String nameKeywordsPositive;
	public String nameKeywordsNegative;
	public String nameAsLovers;
	
	/**
	 * Requires a non-null name, since the first thing done with it is a replace call. Worked
	 * example: "Ann" becomes "155", the digits sum to 11, and 1 + 1 gives 2, so nameNumber is "2"
	 * and the Mediator texts are chosen.
	 */
	public NameNumber(String fullname) 
	{
		// The replace calls below only cover lowercase letters, so case folding has to happen
		// first or capitals would be skipped. A capital I is folded by hand, because under a
		// Turkish locale toLowerCase turns it into a dotless i that no replace call covers.
		fullname = fullname.replace('I','i').toLowerCase();
		// Each replace swaps one letter for its digit; a produced digit is never a letter, so
		// later calls cannot rewrite the output of earlier ones and the order of these calls does
		// not change the result.
		fullname = fullname.replace('a','1');
		fullname = fullname.replace('b','2');
		fullname = fullname.replace('c','3');
		fullname = fullname.replace('d','4');
		fullname = fullname.replace('e','5');
		fullname = fullname.replace('f','6');
		fullname = fullname.replace('g','7');
		fullname = fullname.replace('h','8');
		fullname = fullname.replace('i','9');
		// The alphabet wraps every nine letters: j and s start again at 1, so for example b, k and
		// t all give 2.
		fullname = fullname.replace('j','1');
		fullname = fullname.replace('k','2');
		fullname = fullname.replace('l','3');
		fullname = fullname.replace('m','4');
		fullname = fullname.replace('n','5');
		fullname = fullname.replace('o','6');
		fullname = fullname.replace('p','7');
		fullname = fullname.replace('q','8');
		fullname = fullname.replace('r','9');
		fullname = fullname.replace('s','1');
		fullname = fullname.replace('t','2');
		fullname = fullname.replace('u','3');
		fullname = fullname.replace('v','4');
		fullname = fullname.replace('w','5');
		fullname = fullname.replace('x','6');
		fullname = fullname.replace('y','7');
		fullname = fullname.replace('z','8');
		// A space becomes 0 so it adds nothing to the sum. Digits already in the name keep their
		// own value. Any other character, such as a hyphen, apostrophe or accented letter, is
		// skipped below, so it adds nothing either.
		fullname = fullname.replace(' ','0');
		// sum the digits first so long names cannot overflow a long
		long fullnamenumber = 0;
		// Checks every character, including the zeros left by spaces, which pass isDigit but add
		// nothing; for "abc de" the digits 1, 2, 3, 0, 4, 5 give 15.
		for (int i=0;i<fullname.length();i++)
		{
			if (Character.isDigit(fullname.charAt(i)))
			{
				// Parses only the one character at i, so each digit adds its own value from 0 to
				// 9.
				fullnamenumber = fullnamenumber + Integer.parseInt(fullname.substring(i,i+1));
			}
		}
		// reduce to a single digit
		while (String.valueOf(fullnamenumber).length() > 1)
		{
			// Each pass replaces the number by the sum of its decimal digits, repeated until one
			// digit is left: 38 gives 11, which gives 2, while a sum of 0 or any single digit
			// skips the loop.
			int total=0;
			// The bound and the digit are read from a fresh string on each turn, but
			// fullnamenumber only changes after this inner loop ends, so every turn sees the same
			// digits.
			for (int i=0;i<String.valueOf(fullnamenumber).length();i++)
			{
				total = total + Integer.parseInt(String.valueOf(fullnamenumber).substring(i,i+1));
			}
			// An int is enough for total: a long has at most 19 digits, so one pass can sum to no
			// more than 171.
			fullnamenumber = total;
		}
		// The loop has left fullnamenumber between 0 and 9, so this string is always exactly one
		// character.
		nameNumber = String.valueOf(fullnamenumber);
		// Parses the one-digit string back to choose the texts; each case sets all five text
		// fields and then breaks, so exactly one set is assigned for each value from 1 to 9.
		switch (Integer.parseInt(nameNumber))
		{
			case 1:
				nameTitle = "Leader";
				nameGeneral = "One is the leader. The number one indicates the " +
					"ability to stand alone, and is a strong vibration. Ruled by the Sun.";
				nameKeywordsPositive = "independent, creative, original, ambitious, determined, self-assured.";
				nameKeywordsNegative = "arrogant, stubborn, impatient, self-centered.";
				nameAsLovers = "Number ones take the lead in love. Love and/or the chase is of utmost importance to these lovers." +
					" There can be self-centeredness, however. These lovers are willing to experiment, and they can be quite exciting--" +
					"they can also require a lot of excitement because they can bore easily.";
				// Every case ends in break; without it, control would fall into the next case and
				// its texts would overwrite these.
				break;
			case 2:
				nameTitle = "Mediator";
				nameGeneral = "This is the mediator and peace-lover. The number two indicates the " +
					"desire for harmony. It is a gentle, considerate, and sensitive vibration. Ruled by the Moon.";
				nameKeywordsPositive = "diplomatic, warm, peaceful, sensitive.";
				nameKeywordsNegative = "too dependent, manipulative, passive-aggressive.";
				nameAsLovers = "Number Twos will bend over backwards to keep a relationship running smoothly. " +
					"They offer emotional security to their lovers. The number two is associated with the Moon " +
					"and, since the Moon rules Cancer in astrology, is similar to the Cancer vibration.";
				break;
			case 3:
				nameTitle = "Sociable";
				nameGeneral = "Number Three is a sociable, friendly, and outgoing vibration. Kind, positive, " +
					"and optimistic, Three's enjoy life and have a good sense of humor. Ruled by Jupiter.";
				nameKeywordsPositive = "jovial, friendly, positive, adventurous, self-expressive.";
				nameKeywordsNegative = "extravagant, scattered, superficial.";
				nameAsLovers = "Number Threes are fun, energetic, and willing to experiment. " +
					"These lovers need space and contact with others in order to feel content. " +
					"If they feel confined, they will be unhappy and restless. Allowed the freedom to socialize " +
					"and scatter their energies, they are exciting and happy lovers.";
				break;
			case 4:
				nameTitle = "Worker";
				nameGeneral = "This is the worker. Practical, with a love of detail, Fours are trustworthy, " +
					"hard-working, and helpful. Ruled by Uranus.";
				nameKeywordsPositive = "trustworthy, helpful, steady, logical, self-disciplined, problem-solving.";
				nameKeywordsNegative = "contrary, stubborn, narrow.";
				nameAsLovers = "Although steady and generally trustworthy, Fours can be quite emotional " +
					"and frustrated if they feel caged in. They tend to need some level of confrontation " +
					"in their love lives. A relationship that stagnates will bring out their contrary nature. " +
					"They love to solve problems, and if allowed to 'take on' and tackle predicaments, " +
					"they are very loyal lovers.";
				break;
			case 5:
				nameTitle = "Freedom lover";
				nameGeneral = "This is the freedom lover. The number five is an intellectual vibration. " +
					"These are 'idea' people with a love of variety and the ability to adapt " +
					"to most situations. Ruled by Mercury.";
				nameKeywordsPositive = "adaptable, freedom-loving, romantic, resourceful, witty, fun-loving, curious, flexible, accommodating.";
				nameKeywordsNegative = "non-committal, irresponsible, inconsistent.";
				nameAsLovers = "These lovers are generally attractive to the opposite sex, as they are " +
					"adaptable, curious, and friendly. Their wit and love of fun is unmistakable. " +
					"In order to be happy in love, they need some level of change and variety. " +
					"They also require mental stimulation. They are quick to adapt to ups and downs, " +
					"but when under-stimulated, they can be inconsistent and resisting of making commitments.";
				break;
			case 6:
				nameTitle = "Peace lover";
				nameGeneral = "This is the peace lover. The number six is a loving, stable, " +
					"and harmonious vibration. Ruled by Venus.";
				nameKeywordsPositive = "compassionate, stable, family-loving, trustworthy, domesticated.";
				nameKeywordsNegative = "superficial, jealous, possessive, unwilling to change.";
				nameAsLovers = "Number Sixes have a deep dislike of discord and will generally work " +
					"hard at keeping the peace. They are very attached to their homes and their families. " +
					"At their best, they are devoted and stable partners who do whatever they can to maintain" +
					" balance and harmony. At their worst, they take their peace-loving natures too far, " +
					"and become lethargic, diplomatic to the point of superficiality, and jealous.";
				break;
			case 7:
				nameTitle = "Thinker";
				nameGeneral = "This is the deep thinker. The number seven is a spiritual vibration. " +
					"These people are not very attached to material things, are introspective, " +
					"and generally quiet. Ruled by Neptune.";
				nameKeywordsPositive = "unusual, introspective, intuitive, psychic, wise, reserved.";
				nameKeywordsNegative = "melancholic, odd, leaves too much to chance, hard to reach.";
				nameAsLovers = "These lovers are a little spaced out, and sometimes hard to reach " +
					"and to understand. However, their disinterest in material things and focus on " +
					"spirituality makes for interesting, if a little kooky, bed partners and mates. " +
					"They are intuitive, some are psychic, and although they can be loners at " +
					"different times in their lives, they are often devoted partners. " +
					"They can reach levels of intimacy and romance beyond many people's imaginations. " +
					"However, their goals in love may be too lofty and thus they can be prone to " +
					"disappointment when relationships inevitably fall short of ideal.";
				break;
			case 8:
				nameTitle = "Manager";
				nameGeneral = "This is the manager. Number Eight is a strong, successful, and material vibration. Ruled by Saturn.";
				nameKeywordsPositive = "ambitious, business-minded, practical, leading, authoritative, successful, courageous, accomplished, organized.";
				nameKeywordsNegative = "tense, narrow, materialistic, forceful.";
				nameAsLovers = "These lovers take a commitment with responsibility and bravery. When they treat relationships like business deals, however, they can easily alienate partners and fall short of creating a tolerant and romantic atmosphere. Eights are generally practical and secure, and offer their mates stability and security.";
				break;
			case 9:
				nameTitle = "Teacher";
				nameGeneral = "This is the teacher. Number Nine is a tolerant, somewhat impractical, and sympathetic vibration. Ruled by Mars.";
				nameKeywordsPositive = "jack of all trades, humanitarian, sympathetic, helpful, emotional, tolerant, active, determined.";
				nameKeywordsNegative = "financially careless, moody, bullying, overly emotional, sullen, restless.";
				nameAsLovers = "These lovers are involved and helpful. Because they are sympathetic, they can easily be doormats. They show their love by helping their partners, and assuming their lovers' problems. If triggered, their emotions can be volcanic, and a seemingly meek personality can resort to bullying tactics when unhappy.";
				break;
		}
	}	
}
