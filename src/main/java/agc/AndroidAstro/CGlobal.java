/*
 * Holds a static table of zodiac sign attributes keyed by integer sign ids, and fetches per-sign
 * text from a remote HTTP service. The table starts empty and is filled only by init, so init must
 * run before signDetails is read. getAstro does not use the table. It blocks on network input,
 * which is why DataSheet calls it on a worker thread.
 */
package agc.AndroidAstro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;

public class CGlobal {
	
	/**
	 * Ids are grouped by element, not calendar order: the fire signs take 1 to 3, earth 4 to 6,
	 * air 7 to 9 and water 10 to 12, matching column 2 of signDetails.
	 */
	public static final int ARIES=1;
	public static final int LEO=2;
	public static final int SAGITTARIUS=3;
	public static final int TAURUS=4;
	public static final int VIRGO=5;
	public static final int CAPRICORN=6;
	public static final int GEMINI=7;
	public static final int LIBRA=8;
	public static final int AQUARIUS=9;
	public static final int CANCER=10;
	public static final int SCORPIO=11;
	public static final int PISCES=12;
	
	/**
	 * Maps each sign id to 15 strings in a fixed column order that DataSheet reads by index: 0
	 * symbol, 1 constellation, 2 element, 3 quality, 4 body part, 5 domicile, 6 detriment, 7
	 * exaltation, 8 fall, 9 birthstone, 10 colours, 11 numbers, 12 day, 13 gemstones, 14 metal.
	 */
	public static Hashtable<Integer, String []> signDetails = new Hashtable<Integer, String []>();
	
	
	public static void init(){
		
		// Clearing first lets init be called again: it rebuilds exactly these twelve entries and
		// drops any other key in the shared table.
		signDetails.clear();
		
		signDetails.put(ARIES, new String []{"Ram", "Aries", "Fire", "Cardinal", "Head and Face","Mars", "Venus", "Sun", "Saturn",
				"Aquamarine","Red and White", "Seven and Six", "Tuesday", "Ruby, Red Jasper, Carnelian, Coral, Diamond", "Gold, Bronze"
		});
		
		signDetails.put(LEO, new String []{"Lion", "Leo", "Fire", "Fixed", "Heart and Spine","Sun", "Saturn", "Pluto", "None",
			"Peridot", "Gold, Orange", "Five and Nine", "Sunday", "Amber, Ruby, Sardonyx, Peridot, Jacinth", "Gold"
		});
		
		signDetails.put(SAGITTARIUS, new String []{"Archer", "Sagittarius", "Fire", "Mutable", "Hips and Thighs","Jupiter", "Mercury", "None", "Lunar Nodes/North Node of the Moon",
			"Yellow/Blue Topaz","Fiery Reds, Purple", "Nine", "Thursday", "Amethyst, Malachite, Zircon, Turquoise", "Silver, Gold, Copper"
		});
		
		signDetails.put(TAURUS, new String []{"Bull", "Taurus", "Earth", "Fixed", "Neck and Throat","Venus", "Mars", "Moon", "Uranus",
			"Emerald", "Green ,Pale Blue, Mauve", "One and Nine", "Friday", "Emerald, Golden Topaz, Lapis, Azurite, Agate", "Silver, Gold, Copper"
		});
		
		signDetails.put(VIRGO, new String []{"Virgin", "Virgo", "Earth", "Mutable", "Intestines","Mercury", "Jupiter", "Mercury", "Venus",
				"Sapphire", "Navy Blue, Gray", "Eight and Four", "Wednesday", 
				"Pink Jasper, Sapphire, Star Sapphire, Azurite, Rhodochrosite", "Gold"
			});
		
		signDetails.put(CAPRICORN, new String []{"Goat", "Capricornus", "Earth", "Cardinal", "Knees and Skeleton", "Saturn", "Moon", "Mars", 
			"Jupiter", "Garnet", "Dark Green and brown", "Three and Seven", "Saturday", "Onyx, Quartz, Beryl, Garnet, Obsidian", "Gold, Silver"
		});
		
		signDetails.put(GEMINI, new String []{"Twins", "Gemini", "Air", "Mutable", "Hands and Arms","Mercury", "Jupiter", "None", "South Node of the Moon",
				"Agate", "Yellow", "Three and Four", "Wednesday", "Crystal, Aquamarine, Alexandrite, Beryl, Pearl", "Gold, Silver"
			});
		
		signDetails.put(LIBRA, new String []{"Scales", "Libra", "Air", "Cardinal", "Kidneys and Lumbar","Venus", "Mars", "Saturn", "Sun",
				"Opal, Quartz", "Pink ,Blue, Lavender", "Six, Nine", "Friday", "Opal, Fire Agate, Agate, Tourmaline", "All metals"
			});
		
		signDetails.put(AQUARIUS, new String []{"Water Carrier", "Aquarius", "Air", "Fixed", "Ankles","Saturn (or Uranus)", "Sun","Mercury (Modern astrology)", "None",
				"Garnet, Amethyst", "Electric Blue", "Seven and nine", "Friday", "Blue Sapphire, Lapis, Aquamarine, Amethyst", "All metals"
			});
		
		signDetails.put(CANCER, new String []{"Crab", "Cancer", "Water", "Cardinal", "Breasts and Stomach","Moon", "Saturn", "Jupiter", "Mars",
				"Moonstone", "Silver, White, Sea Green", "Two, Three, Seven", "Monday", "Ruby, Moonstone, Pearl", "Silver"
			});
		
		signDetails.put(SCORPIO, new String []{"Scorpion", "Scorpius", "Water", "Fixed", "Genitals","Mars (or/and Pluto)", "Venus", "Uranus (Modern astrology)", "Moon",
				"Topaz", "Red and Black", "Three and Five", "Tuesday", "Topaz, Coral, Garnet, Ruby and Zircon", "Gold, Silver"
			});
		
		signDetails.put(PISCES, new String []{"Fish", "Pisces", "Water", "Mutable", "Feet","Jupiter (or Neptune)", "Mercury", "Venus", "Mercury",
				"Aquamarine", "Pale Green, Oceanic", "Eight and Five", "Thursday", "Diamond, Turquoise, Amethyst, Jade, Tourmaline, Bloodstone", 
				"Silver"
			});
		

	}
	
	/**
	 * Puts the id in the ID query parameter and reads the reply line by line, adding two strings
	 * per line in order, so a one-line reply gives a vector of size 2. Failures are swallowed and
	 * whatever was gathered is returned, possibly empty but never null.
	 */
	public static Vector<String> getAstro(int signId) {
		Vector<String> contents = new Vector<String>();
		String url = "http://astro-service.example/tellAstro?ID="+signId;
		BufferedReader in = null;
		try {
		    URL urlobj = new URL(url);    
		    URLConnection con = urlobj.openConnection();
		    in = new BufferedReader(
			new InputStreamReader(con.getInputStream()));
		    String inputLine;

		    // each line carries the two texts inside <data1> and <data2> tags
		    while ((inputLine = in.readLine()) != null){
		    	// Adding 7, the length of "<data1>", skips the opening tag. For
		    	// "<data1>abc</data1><data2>xy</data2>", start1 is 7 and end1 is 10, giving "abc";
		    	// start2 is 18+7=25 and end2 is 27, giving "xy".
		    	int start1 = inputLine.indexOf("<data1>")+7;
		    	int end1 = inputLine.indexOf("</data1>");
		    	int start2 = inputLine.indexOf("<data2>")+7;
		    	int end2 = inputLine.indexOf("</data2>");
		    	// If a tag is absent, indexOf gives -1, so substring throws; the catch-all then
		    	// ends reading with the pairs already added.
		    	contents.add(inputLine.substring(start1, end1));
		    	contents.add(inputLine.substring(start2, end2));
		    }
		    
		} catch (MalformedURLException e) {
		} catch (IOException e) {	    
		}catch(Exception e){
		} finally {
			// Runs on both the normal and exceptional paths. in is still null if opening the
			// connection failed.
			try { if (in != null) in.close(); } catch (IOException e) {}
		}
		return contents;
	}	

}
