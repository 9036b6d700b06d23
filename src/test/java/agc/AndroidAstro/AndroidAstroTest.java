/*
 * Robolectric tests that drive the app through Start as a user would. They check the launcher's
 * twelve labels and tap routing, and the sheet's fifteen detail rows and asset font. They also
 * check the sheet's two day texts, fetched over HTTP through a proxy set in system properties,
 * once with a separately started service process and once with nothing listening.
 */
package agc.AndroidAstro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidAstroTest {
	/**
	 * Listed in the order of a sign's detail array, so row i must show details[i].
	 */
	static final int[] rowIds = {R.id.ZodiacSymbol, R.id.Constellation, R.id.ZodiacElement, R.id.ZodiacQuality,
		R.id.BodyPart, R.id.Domicile, R.id.Detriment, R.id.Exaltation, R.id.Fall, R.id.Birthstone, R.id.Colours,
		R.id.Numbers, R.id.Day, R.id.Gemstones, R.id.Metal};

	static String text(DataSheet sheet, int id) {
		return ((TextView)sheet.findViewById(id)).getText().toString();
	}

	/**
	 * These are JVM-wide properties, so they route the app's later HTTP requests in this JVM and
	 * stay set for any test that runs after.
	 */
	static void useProxyPort(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void launcherShowsTheTwelveSignsAndATapOpensThatSignsSheet() {
		AndroidAstro launcher = Start.launch();
		GridView grid = launcher.findViewById(R.id.gridview);
		assertEquals(12, grid.getCount());
		int[] picks = {CGlobal.LEO, CGlobal.VIRGO, CGlobal.PISCES};
		String[] names = {"Leo", "Virgo", "Pisces"};
		int[] images = {R.drawable.leo, R.drawable.virgo, R.drawable.pisces};
		for (int i = 0; i < picks.length; i++) {
			// Positions are 0-based and follow id order, so sign id n sits at position n - 1.
			assertEquals(names[i], ((Map<?, ?>)grid.getItemAtPosition(picks[i] - 1)).get("name"));
			DataSheet sheet = Start.pick(launcher, picks[i] - 1);
			assertEquals(picks[i], sheet.getIntent().getIntExtra("sunSign", -1));
			assertEquals(names[i], text(sheet, R.id.ZodiacSymbolName));
			// Checks that the sheet's drawable was created from the expected resource id.
			assertEquals(images[i], shadowOf(((ImageView)sheet.findViewById(R.id.sunSign)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void sheetShowsTheSignsFifteenValuesInTheAssetFont() {
		AndroidAstro launcher = Start.launch();
		for (int sign : new int[]{CGlobal.ARIES, CGlobal.CAPRICORN}) {
			DataSheet sheet = Start.pick(launcher, sign - 1);
			String[] details = CGlobal.signDetails.get(sign);
			for (int row = 0; row < 15; row++)
				assertEquals(details[row], text(sheet, rowIds[row]));
			// Compares against a typeface freshly created from the same asset file.
			assertEquals(Typeface.createFromAsset(sheet.getAssets(), "carbontype.ttf"),
				((TextView)sheet.findViewById(R.id.ZodiacSymbolName)).getTypeface());
		}
	}

	@Test
	public void sheetShowsTheDaysTextsFromTheService() throws Exception {
		// Runs the single-file service source in a new JVM. Port argument 0 lets it take a free
		// port, and the relative path needs the project folder as working directory.
		Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AstroService.java", "0").start();
		try {
			// The service prints one line once listening, and the port follows its last colon:
			// "...127.0.0.1:54321" gives 54321.
			String ready = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
			useProxyPort(Integer.parseInt(ready.substring(ready.lastIndexOf(':') + 1)));
			AndroidAstro launcher = Start.launch();
			// awaitFetch waits up to ten seconds for the handler's message, then idles the main
			// looper so the texts are applied.
			DataSheet leo = Start.awaitFetch(Start.pick(launcher, CGlobal.LEO - 1));
			assertEquals("Leo: friends look to you for a lead.", text(leo, R.id.data1));
			assertEquals("Spend less than you planned on gifts.", text(leo, R.id.data2));
			DataSheet cancer = Start.awaitFetch(Start.pick(launcher, CGlobal.CANCER - 1));
			assertEquals("Cancer: home is where the good news lands.", text(cancer, R.id.data1));
			assertEquals("Guard your feelings at a busy meeting.", text(cancer, R.id.data2));
		} finally {
			// Runs in finally so the service process ends even when an assertion fails.
			stub.destroy();
		}
	}

	@Test
	public void withNoServiceTheTextsKeepWhatTheyHad() throws Exception {
		// Binding port 0 and closing it yields a just-freed port where no server was started.
		ServerSocket free = new ServerSocket(0);
		free.close();
		useProxyPort(free.getLocalPort());
		assertTrue(CGlobal.getAstro(CGlobal.GEMINI).isEmpty());
		DataSheet sheet = Start.awaitFetch(Start.pick(Start.launch(), CGlobal.GEMINI - 1));
		// The texts keep the empty value they had before the failed fetch.
		assertEquals("", text(sheet, R.id.data1));
		assertEquals("", text(sheet, R.id.data2));
	}
}
