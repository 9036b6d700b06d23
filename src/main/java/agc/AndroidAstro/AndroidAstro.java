/*
 * Builds the launcher grid with one image-and-name row for each sign id from CGlobal.ARIES to
 * CGlobal.PISCES, bound through a SimpleAdapter. A tap starts DataSheet with the tapped sign's id
 * in the "sunSign" extra. CGlobal.init() runs before the loop that reads CGlobal.signDetails.
 */
package agc.AndroidAstro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The launcher: shows the twelve signs in CGlobal's id order and opens DataSheet for the one
 * tapped.
 */
public class AndroidAstro extends Activity {
	// images by sign id, as DataSheet picks them
	static final int[] signImages = {0, R.drawable.aries, R.drawable.leo, R.drawable.sagittarius,
		R.drawable.taurus, R.drawable.virgo, R.drawable.capricorn, R.drawable.gemini, R.drawable.libra,
		R.drawable.aquarius, R.drawable.cancer, R.drawable.scorpio, R.drawable.pisces};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CGlobal.init();
		setContentView(R.layout.main);

		Vector<Hashtable<String, Object>> signs = new Vector<Hashtable<String, Object>>();
		for (int id = CGlobal.ARIES; id <= CGlobal.PISCES; id++) {
			Hashtable<String, Object> sign = new Hashtable<String, Object>();
			// signImages is indexed by the sign id itself, and its unused slot 0 keeps each
			// drawable at its id's index.
			sign.put("image", signImages[id]);
			// The label is detail entry 1, the same entry the sheet shows in its Constellation
			// row.
			sign.put("name", CGlobal.signDetails.get(id)[1]);
			signs.add(sign);
		}
		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new SimpleAdapter(this, signs, android.R.layout.activity_list_item,
			new String[]{"image", "name"}, new int[]{android.R.id.icon, android.R.id.text1}));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(AndroidAstro.this, DataSheet.class);
				// Rows were added in id order, so the 0-based position plus ARIES gives back the
				// id: position 0 gives ARIES, and the last position gives PISCES.
				intent.putExtra("sunSign", CGlobal.ARIES + position);
				startActivity(intent);
			}
		});
	}
}
