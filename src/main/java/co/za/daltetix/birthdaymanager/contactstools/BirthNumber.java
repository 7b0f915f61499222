/*
 * Computes a single-digit birth number from a date and fills four display strings for it. The
 * constructor adds the year, the day of month and the 1-based month. It then replaces the total
 * with the sum of its digits until one digit remains, and picks the title, description and list of
 * names for that digit. For 5 March 1990, 1990 + 5 + 3 = 1998, then 1+9+9+8 = 27, then 2+7 = 9,
 * which gives Performer.
 */
package co.za.daltetix.birthdaymanager.contactstools;

import java.util.Calendar;
import java.util.Date;

public class BirthNumber {

	/**
	 * All four fields are set only by the constructor; birthNumber holds the final digit as text.
	 */
	public String birthTitle;
    public String birthDescription;
    public String birthFamous;
    public String birthNumber;
    
	public BirthNumber(Date birthOfDate)
	{
		
		Calendar myDate = Calendar.getInstance();
		
		myDate.setTime(birthOfDate);
		
		// Every part added below is at least 1, so the sum is positive and the digit loop ends on
		// a value from 1 to 9.
		int bnum = 0;
	       
	       bnum +=  myDate.get(Calendar.YEAR);
	       bnum +=  myDate.get(Calendar.DATE);
	       // Calendar.MONTH counts from 0, so one is added to make January 1.
	       bnum += myDate.get(Calendar.MONTH) + 1;

       /* Reduce to a single digit by summing digits repeatedly */
       while(String.valueOf(bnum).length() > 1)
       {
	       int digitSum = 0;
	       // Adds each decimal digit taken from the number's text: 2008 gives 2+0+0+8 = 10, and
	       // the next pass gives 1.
	       for(int i=0;i< String.valueOf(bnum).length(); i++)
	         {
	           digitSum += Integer.parseInt(String.valueOf(bnum).substring(i,i+1));
	         }
	       bnum = digitSum;
       } 
       
       // bnum is 1 to 9 here, so exactly one case sets the title, description and names.
       switch(bnum)
	      {
	      // Reached by 7 January 2000: 2000 + 7 + 1 = 2008, then 10, then 1.
	      case 1:
         birthTitle = "Originator";
	      birthDescription = "1s are originals - Coming up with new ideas " +
	                  "and executing them is natural. Having things their " +
	                  "own way is another trait that gets them as being stubborn " +
	                  "and arrogant. 1s are extremely honest and do well to learn " +
	                  "some diplomacy skills. They like to take the initiative and " +
	                  "are often leaders or bosses, as they like to be the best. " +
	                  "Being self-employed is definitely helpful for them.... " +
	                  "Lesson to learn: Others' ideas might be just as good or " +
	                  "better and to stay open minded.";
	      
	      // birthFamous is one comma-separated string, shown as it is.
	      birthFamous = "Tom Hanks, Robert Redbird, Hulk Logan, Carol Burnet, Wynn Judd, Nancy Reagan, Raquel Welsh.";
	      break;
	      
	      // 8 January 2000 gives 2009, then 11, then 2.
	      case 2:
	      birthTitle = "Peacemaker";
	      birthDescription = "2s are the born diplomats. They are aware of others' " +
	                "needs and moods and often think of others before themselves. " +
	                "Naturally analytical and very intuitive they don't like to be " +
	                "alone. Friendship and companionship is very important and can " +
	                "lead them to be successful in life, but on the other hand they'd " +
	                "rather be alone than in an uncomfortable relationship. Being " +
	                "naturally shy they should learn to boost their self-esteem " +
	                "and express themselves freely and seize the moment and not " +
	                "put things off.";
	      
	      
	      birthFamous = "President Bill Clinton, Madonna, Whoopee Goldberg, Thomas Edison, Wolfgang Amadeus Mozart.";
	      break;
	      
	      // 9 January 2000 gives 2010 and then 3.
	      case 3:
	      birthTitle = "Idealist";
	      birthDescription = "3s are idealists. They are very creative, social, charming, " +
	                "romantic, and easygoing. They start many things, but don't " +
	                "always see them through. They like others to be happy and go " +
	                "to great lengths to achieve it. They are very popular and idealistic. " +
	                "They should learn to see the world from a more realistic point of view.";
	      
	      birthFamous = "Alan Alda, Ann Landers, Bill Cosby, Melanie Griffith, Salvador Dali, Jodi Foster.";
	      break;
	      
	      // 1 January 2000 gives 2002 and then 4.
	      case 4:
	      birthTitle = "Conservative";
	      birthDescription = "4s are sensible and traditional. They like order and routine. " +
	                "They only act when they fully understand what they are expected to do. " +
	                "They like getting their hands dirty and working hard. They are " +
	                "attracted to the outdoors and feel an affinity with nature. " +
	                "They are prepared to wait and can be stubborn and persistent. " +
	                "They should learn to be more flexible and to be nice to themselves.";
	      
	      birthFamous = "Neil Diamond, Margaret Thatcher, Arnold Schwarzenegger, Tina Turner, Paul Hogan, Oprah Winfrey";
	      break;
	      
	      // 2 January 2000 gives 2003 and then 5.
	      case 5:
	      birthTitle = "Nonconformist";
	      birthDescription = "5s are the explorers. Their natural curiosity, risk taking, and " +
	                "enthusiasm often land them in hot water. They need diversity, " +
	                "and don't like to be stuck in a rut. The whole world is their " +
	                "school and they see a learning possibility in every situation. " +
	                "The questions never stop. They are well advised to look before " +
	                "they take action and make sure they have all the facts before " +
	                "jumping to conclusions.";
	      
	      birthFamous = "Abraham Lincoln, Charlotte Bronte, Jessica Walter, " +
	                "Vincent Van Gogh, Bette Midler, Helen Keller and Mark Hamil.";
	      break;
	      
	      // 3 January 2000 gives 2004 and then 6.
	      case 6:
	      birthTitle = "Romantic";
	      birthDescription = "6s are idealistic and need to feel useful to be happy.  " +
	                 "A strong family connection is important to them. Their emotions " +
	                 "influence their decisions. They have a strong urge to take care " +
	                 "of others and to help.  They are very loyal and make great teachers. " +
	                 "They like art or music.  They make loyal friends who take the " +
	                 "friendship seriously.  6s should learn to differentiate between " +
	                 "what they can change and what they cannot.";
	      
	      
	      birthFamous = "Albert Einstein, Jane Seymour, John Denver, " +
	                "Meryl Streep, Christopher Columbus, Goldie Hawn.";
	      break;
	      
	      // 4 January 2000 gives 2005 and then 7.
	      case 7:
	      birthTitle = "Intellectual";
	      birthDescription = "7s are the searchers. Always probing for hidden information, " +
	                "they find it difficult to accept things at face value. Emotions " +
	                "don't sway their decisions. Questioning everything in life, " +
	                "they don't like to be questioned themselves. They're never off " +
	                "to a fast start, and their motto is slow and steady wins the " +
	                "race. They come across as philosophers and being very knowledgeable, " +
	                "and sometimes as loners. They are technically inclined and " +
	                "make great researchers uncovering information. They like secrets. " +
	                "They live in their own world and should learn what is acceptable " +
	                "and what not in the world at large.";
	      
	      birthFamous = "William Shakespeare, Lucille Ball, Michael Jackson, Joan Baez, Princess Diana.";
	      break;
	      
	      // 5 January 2000 gives 2006 and then 8.
	      case 8:
	      birthTitle = "Big Shot";
	      birthDescription = "8s are the problem solvers. They are professional, blunt " +
	                "and to the point, have good judgment and are decisive. They " +
	                "have grand plans and like to live the good life. They take " +
	                "charge of people. They view people objectively. They let you " +
	                "know in no uncertain terms that they are the boss. They should " +
	                "learn to exude their decisions on their own needs rather than " +
	                "on what others want.";
	      
	      birthFamous = "Edgar Cayce, Barbra Streisand, George Harrison, " +
	                "Jane Fonda, Pablo Picasso, Aretha Franklin, Nostrodamus.";
	      break;
	      
	      // 6 January 2000 gives 2007 and then 9.
	      case 9:
	      birthTitle = "Performer";
	      birthDescription = "9s are natural entertainers. They are very caring and " +
	                "generous, giving away their last dollar to help. With their " +
	                "charm, they have no problem making friends and nobody is a " +
	                "stranger to them. They have so many different personalities " +
	                "that people around them have a hard time understanding them. " +
	                "They are like chameleons, ever changing and blending in. They " +
	                "have tremendous luck, but also can suffer from extremes in " +
	                "fortune and mood. To be successful, they need to build " +
	                "a loving foundation.";
	      
	      birthFamous = "Albert Schweitzer, Shirley MacLaine, Harrison Ford, Jimmy Carter, Elvis Presley.";
	      break;
	         
	      
	}
	    	// Set after the switch, so it holds the reduced digit and not the first sum.
	    	birthNumber = String.valueOf(bnum);  
		
        
	}
	
}
