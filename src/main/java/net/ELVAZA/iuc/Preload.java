/*
 * Shows a full-screen image from the assets as a splash, then opens Unity4399Entry. A Timer thread
 * ticks once a second and, when the counted time reaches 3000 ms, posts message 1 to a main-thread
 * handler. The handler removes the image, starts the next activity and finishes this one.
 */
package net.ELVAZA.iuc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class Preload extends Activity {
	
	private ImageView imageView;
	private LinearLayout unityLayout;
	private long elapsedTime = 0;
	private final Timer mTimer = new Timer();
	
    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

        @SuppressLint("NewApi")
		@Override
        public void handleMessage(Message msg) {
			if (msg.what == 1){
				unityLayout.removeView(imageView);
				Intent intent = new Intent(Preload.this, Unity4399Entry.class);
				startActivity(intent);
				finish();
			}
        }
    };
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// Null if the asset cannot be opened, in which case the view is given no bitmap.
		Bitmap bgImage = getImageFromAssetsFile("egame_logo.png");

		imageView = new ImageView(this);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setImageBitmap(bgImage);
		
		unityLayout = new LinearLayout(this);
		unityLayout.addView(imageView);
	    setContentView(unityLayout);
		
		// Ticks at 1, 2, 3 and 4 s read elapsedTime as 0, 1000, 2000 and 3000, so the fourth tick,
		// about four seconds in, sends the message and cancels.
		mTimer.schedule(new TimerTask(){ 
			@Override
			@SuppressLint("HandlerLeak")
			public void run(){      
				 if(elapsedTime >=3000) {
				    Message msg = new Message();
				    msg.what = 1;
				    handler.sendMessage(msg);   
				    mTimer.cancel();
				 }
				 elapsedTime+=1000;
			}
		}, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks if the activity goes away before the delay ends; cancelling an
        // already-cancelled Timer has no effect.
        mTimer.cancel();
        super.onDestroy();
    }
    
	@SuppressLint("NewApi")
	private Bitmap getImageFromAssetsFile(String fileName)
	{
	   Bitmap image = null;
	   AssetManager am = getResources().getAssets();
	   try {
		     InputStream is = am.open(fileName);
		     image = BitmapFactory.decodeStream(is); 
		     is.close();  
		   }
		   catch (IOException e) {  
		     e.printStackTrace();  
		   }  

	   return image;

	}
}
