/*
 * Shows splash images and then opens the game's main activity. onCreate loads the warning image
 * and starts a background thread that sleeps, then hands animateImage to the UI thread.
 * animateImage swaps in the logo and fades it. When the fade ends, message 0 is posted to
 * mHandler, which launches the target activity named in the meta-data and closes the splash. The
 * fields are set in onCreate and read by the later steps, so animateImage and the handler depend
 * on onCreate having run.
 */
package com.norrolin.aligames;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Toast;

import java.io.InputStream;

/**
 * Splash screen. It shows the warning image for 2 s, then a logo for 1 s that fades out over the
 * next 1 s, then starts the activity named in the "JuHeGame.MainActivity.Path" meta-data.
 */
public class GameSplashActivity extends Activity {
    /**
     * Holds the sentinel "empty" when the meta-data key is absent, which the handler checks before
     * launching.
     */
    private String targetClassName;
    private ImageView iv;
    
    /**
     * Created during activity construction, so it uses that thread's looper, the UI thread. The
     * launch then happens on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()){

        @Override
        public void dispatchMessage(Message msg) {
           super.dispatchMessage(msg);
           switch(msg.what){
               case 0:
                // With no target configured, only a toast appears and the splash is never
                // finished.
                if(targetClassName.equals("empty")){
                    Toast.makeText(GameSplashActivity.this, "juhe_check_splash", Toast.LENGTH_SHORT).show(); 
                }else{
                    Intent intent = new Intent();
                    // setClassName with this context resolves the class inside this app's own
                    // package.
                    intent.setClassName(GameSplashActivity.this, targetClassName);
                    startActivity(intent);
                    finish();
                }
                       break;
               default:
                   break;
           }
        }
        
    };
        
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_splash);
        hideBottomUIMenu();

        iv = findViewById(R.id.game_splash_imageview);


        targetClassName = getMetaDataStringFromActivity( 
                    "JuHeGame.MainActivity.Path", "empty");
        
        mAssets = getAssets();
        try{                                                                     
            // If the asset fails to load, the error is swallowed and the layout's own image stays
            // visible.
            InputStream is = mAssets.open("juhe_splash_image/gamewarrning.png");
            Bitmap bm = BitmapFactory.decodeStream(is);                         
            iv.setImageBitmap(bm);                                              
                     
        }catch(Exception e){                                                   
        }       

        // Sleeping on a separate thread keeps the UI responsive. The views must be changed on the
        // UI thread, hence runOnUiThread. If interrupted, animateImage never runs and the splash
        // stays.
        new Thread(){                                 
            @Override
            public void run() {
                super.run();
                try {
                    Thread.currentThread().sleep(1000 * 2);
                    GameSplashActivity.this.
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run() {
                                animateImage();
                            }
                        });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            
        }.start();
        
    }
    
    /**
     * Assigned in onCreate. animateImage reads it, so it must not be called earlier.
     */
    private AssetManager mAssets = null;
    public void animateImage() {
        
        try{                                                                     
            InputStream is = mAssets.open("juhe_splash_image/hylogo.png");
            Bitmap bm = BitmapFactory.decodeStream(is);
            is.close();
            iv.setImageBitmap(bm);                                              
            iv.setScaleType(ScaleType.CENTER); 
        }catch(Exception e){                                                   
        }  
        
        // The view stays hidden until onAnimationStart makes it visible, so the logo does not show
        // before the fade begins.
        iv.setVisibility(View.INVISIBLE);// 默认看不见
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);// 透明度动画，1.0f表示完全不透明，0.0f表示完全透明
        // The fade starts 1000 ms after startNow and lasts 1000 ms. Added to the 2000 ms sleep,
        // the launch message goes out about 4000 ms after onCreate.
        aa.setStartOffset(1000 * 1);
        aa.setDuration(1000 * 1);// 持续时间
        aa.setFillAfter(true);// 如果不加这句，动画执行完毕后，图片会闪现到初始状态
        aa.setAnimationListener(new AnimationListener() {      
            @Override
            public void onAnimationStart(Animation animation) {
                
                iv.setVisibility(View.VISIBLE);
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                
                // Clearing the animation and hiding the view stops the faded logo from reappearing
                // at full opacity.
                iv.clearAnimation();   
                iv.setVisibility(View.INVISIBLE);
                // Posting through the handler runs the launch on a later loop pass rather than
                // inside the animation callback.
                Message msg=new Message();
                msg.what=0;
                mHandler.sendMessage(msg);
            }
        });
        iv.setAnimation(aa);
        aa.startNow(); // 开始动画
    }
    
    private String getMetaDataStringFromActivity( 
            String key,String defaultValue) { 
        // defaultValue is returned when there is no meta-data or no such key. A key whose value is
        // not a string yields null.
        String ret = defaultValue; 
        Bundle metaData = getActivityMetaDataBundle( 
                getPackageManager(), getComponentName()); 
        if (metaData != null && metaData.containsKey(key)) { 
            ret = metaData.getString(key); 
        } 
        
        return ret; 
    } 
    /**
     * Returns null if the component cannot be found (the error is logged) or if the activity has
     * no meta-data.
     */
    private Bundle getActivityMetaDataBundle( 
            PackageManager pm, ComponentName cn) { 
       
        Bundle ret = null; 
        try { 
            ActivityInfo ai = pm.getActivityInfo(cn, 
                    PackageManager.GET_META_DATA); 
            ret = ai.metaData; 
        } catch (NameNotFoundException e) { 
            Log.e( "getMetaDataBundle", e.getMessage(), e); 
        } 
        
        return ret; 
    }
    

    protected void hideBottomUIMenu()
    {
       
        // The flags hide the status and navigation bars and lay content out behind them.
        // IMMERSIVE_STICKY re-hides bars that a swipe brings back.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
        {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
            // Makes the navigation bar translucent for when it is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);   
         }    
    }   
}
