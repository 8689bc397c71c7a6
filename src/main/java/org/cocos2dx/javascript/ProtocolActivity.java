/*
 * Shows the SDK privacy prompt in a full-screen, immersive window. onCreate sets the window and
 * system UI flags, then calls Sdk.showPrivace. On success it starts SplashActivity after 800 ms
 * and finishes this activity; on failure it only finishes this activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.gztianyanvivo.BaseCallBack;
import com.gztianyanvivo.Sdk;

import java.lang.reflect.Field;

public class ProtocolActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From Android P on, the window's content may extend into the display cutout along the
        // short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        try {
            // The immersive-sticky flag is read by reflection. If the field is missing or cannot
            // be accessed, the exception is printed and none of the flags in this block are
            // applied, so only the earlier fullscreen settings remain.
            Field field = View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
            int value = field.getInt(null);
            getWindow().getDecorView().setSystemUiVisibility(
                    // 隐藏导航栏
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // 隐藏状态栏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // 保持稳定，不要响应插入和隐藏
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | value
            );
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Sdk.getInstance().showPrivace(this, new BaseCallBack() {
            @Override
            public void onSuccess(Object... objects) {
                // new Handler() binds to the looper of the calling thread, so this callback must
                // run on a thread that has a looper, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        Intent intent = new Intent(ProtocolActivity.this, SplashActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 800);


            }

            @Override
            public void onFailed(Object... objects) {
                // The activity closes without ever opening SplashActivity.
                finish();
            }
        });

    }
}
