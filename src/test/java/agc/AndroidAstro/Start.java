package agc.AndroidAstro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as a user would: the launcher, a tap on the sign given by
 * -Dsign=1..12, and that sign's sheet with the day's texts, printed. The README shows how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	static AndroidAstro launch() {
		return Robolectric.buildActivity(AndroidAstro.class).setup().get();
	}

	/** Taps the grid's item at position and opens the DataSheet that the tap starts. */
	static DataSheet pick(AndroidAstro launcher, int position) {
		GridView grid = launcher.findViewById(R.id.gridview);
		// A null view is accepted because the launcher's listener never reads it.
		grid.performItemClick(null, position, grid.getItemIdAtPosition(position));
		// Under Robolectric the tap only records the intent, so the sheet is built from it here.
		Intent started = shadowOf(launcher).getNextStartedActivity();
		return Robolectric.buildActivity(DataSheet.class, started).setup().get();
	}

	/** Waits, at most ten seconds, for the background fetch to hand its result to the UI thread. */
	static DataSheet awaitFetch(DataSheet sheet) throws InterruptedException {
		// 200 polls of 50 ms give the ten-second limit; the loop also ends once message 0 is
		// queued. After the limit it goes on without it.
		for (int i = 0; i < 200 && !sheet.updateHandler.hasMessages(0); i++)
			Thread.sleep(50);
		// Runs the queued main-looper messages so the handler applies the fetched texts.
		shadowOf(Looper.getMainLooper()).idle();
		return sheet;
	}

	@Test
	public void start() throws Exception {
		AndroidAstro launcher = launch();
		GridView grid = launcher.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getCount(); i++)
			System.out.println((i + 1) + ". " + ((java.util.Map<?, ?>)grid.getItemAtPosition(i)).get("name"));
		// -Dsign defaults to 1; the grid position is one less.
		DataSheet sheet = awaitFetch(pick(launcher, Integer.getInteger("sign", 1) - 1));
		ViewGroup rows = (ViewGroup)sheet.findViewById(R.id.data1).getParent();
		// Starts at 1 to skip the first child of data1's parent.
		for (int i = 1; i < rows.getChildCount(); i++)
			System.out.println(((TextView)rows.getChildAt(i)).getText());
	}
}
