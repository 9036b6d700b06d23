/*
 * Shows one zodiac sign's sheet. onCreate reads the sign id from the launching intent and fills
 * fifteen text rows and an image from CGlobal.signDetails. It then starts a worker thread that
 * fetches remote text, stores it in contents and posts an empty message to updateHandler, which
 * copies it into data1 and data2.
 */
package agc.AndroidAstro;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

public class DataSheet extends Activity {
	TextView data1 = null;
	TextView data2 = null;
	/**
	 * Overwritten in onCreate with the intent extra, or -1 when the intent has no extras.
	 */
	int sunSign = CGlobal.ARIES;
	/**
	 * The worker thread replaces this whole vector before posting. The initial empty vector makes
	 * updateAstro a no-op.
	 */
	Vector<String> contents = new Vector<String>();
	
	/**
	 * Created during activity construction, so it is bound to the looper of the thread that owns
	 * the views.
	 */
	public Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			updateAstro();
			
			super.handleMessage(msg);
		}
	};	
	
	
	private void updateAstro() {
		// Only a one-line reply, which getAstro turns into two strings, is shown. An empty or
		// failed fetch, or several lines, leave both views unchanged.
		if(contents.size() == 2)
		{
			data1.setText(contents.elementAt(0).trim());
			data2.setText(contents.elementAt(1).trim());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.data_sheet);
		Typeface font = Typeface.createFromAsset (getAssets(),"carbontype.ttf");
		Bundle extras = getIntent().getExtras();
		sunSign = extras !=null ? extras.getInt("sunSign") : -1;		
		
		ImageView sunSignImg = findViewById(R.id.sunSign);
		data1 = findViewById(R.id.data1);
		data2 = findViewById(R.id.data2);
			
		
		// Needs CGlobal.init to have filled the table. The column order decides which view each
		// index feeds below.
		String []rowData = CGlobal.signDetails.get(sunSign);
	
		TextView heading = findViewById(R.id.ZodiacSymbolName);
		TextView row1 = findViewById(R.id.ZodiacSymbol);
		TextView row2 = findViewById(R.id.Constellation);
		TextView row3 = findViewById(R.id.ZodiacElement);
		TextView row4 = findViewById(R.id.ZodiacQuality);
		TextView row5 = findViewById(R.id.BodyPart);
		TextView row6 = findViewById(R.id.Domicile);
		TextView row7 = findViewById(R.id.Detriment);
		TextView row8 = findViewById(R.id.Exaltation);
		TextView row9 = findViewById(R.id.Fall);
		TextView row10 = findViewById(R.id.Birthstone);
		
		TextView row11 = findViewById(R.id.Colours);
		TextView row12 = findViewById(R.id.Numbers);
		TextView row13 = findViewById(R.id.Day);
		TextView row14 = findViewById(R.id.Gemstones);
		TextView row15 = findViewById(R.id.Metal);
		
		// The heading repeats column 1, the constellation name, in the asset font.
		heading.setText(rowData[1]);
		heading.setTypeface (font);
		
		row1.setText(rowData[0]);
		row2.setText(rowData[1]);
		row3.setText(rowData[2]);
		row4.setText(rowData[3]);
		row5.setText(rowData[4]);
		row6.setText(rowData[5]);
		row7.setText(rowData[6]);
		row8.setText(rowData[7]);
		row9.setText(rowData[8]);
		row10.setText(rowData[9]);
		row11.setText(rowData[10]);
		row12.setText(rowData[11]);
		row13.setText(rowData[12]);
		row14.setText(rowData[13]);
		row15.setText(rowData[14]);
		
		// Ids outside 1 to 12 match no branch and leave the image from the layout.
		if(sunSign == CGlobal.ARIES)
			sunSignImg.setImageResource(R.drawable.aries);
		else if(sunSign == CGlobal.LEO)
			sunSignImg.setImageResource(R.drawable.leo);
		else if(sunSign == CGlobal.SAGITTARIUS)
			sunSignImg.setImageResource(R.drawable.sagittarius);
		else if(sunSign == CGlobal.TAURUS)
			sunSignImg.setImageResource(R.drawable.taurus);
		else if(sunSign == CGlobal.VIRGO)
			sunSignImg.setImageResource(R.drawable.virgo);
		else if(sunSign == CGlobal.CAPRICORN)
			sunSignImg.setImageResource(R.drawable.capricorn);
		else if(sunSign == CGlobal.GEMINI)
			sunSignImg.setImageResource(R.drawable.gemini);
		else if(sunSign == CGlobal.LIBRA)
			sunSignImg.setImageResource(R.drawable.libra);
		else if(sunSign == CGlobal.AQUARIUS)
			sunSignImg.setImageResource(R.drawable.aquarius);
		else if(sunSign == CGlobal.CANCER)
			sunSignImg.setImageResource(R.drawable.cancer);
		else if(sunSign == CGlobal.SCORPIO)
			sunSignImg.setImageResource(R.drawable.scorpio);
		else if(sunSign == CGlobal.PISCES)
			sunSignImg.setImageResource(R.drawable.pisces);

		
		// getAstro blocks on the network, so it runs off the main thread. sunSign is already set
		// when run reads it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// fetch the contents from server
				contents = CGlobal.getAstro(sunSign);
				// The empty message only signals that contents now holds the fetched vector.
				updateHandler.sendEmptyMessage(0);
			}
		}).start();
	
	}
}
