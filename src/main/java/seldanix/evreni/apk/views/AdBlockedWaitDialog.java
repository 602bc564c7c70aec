/*
 * Shows a title-less progress dialog that fills in steps of ten and then dismisses itself.
 * onCreate posts a starter runnable on the main looper after 1 ms. That runnable hands a tick
 * runnable to the owner activity's UI thread. The tick runnable then reposts itself every second
 * until the bar is full.
 */
package seldanix.evreni.apk.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import seldanix.evreni.apk.R;

public class AdBlockedWaitDialog extends Dialog {


    public Activity ownerActivity;
    public Dialog self;
    ProgressBar progressBar;
    /**
     * Starts at -1 so the first tick raises it to 0 and shows empty progress. Values 0 to 9 set
     * progress 0 to 90, and reaching 10 closes the dialog.
     */
    int tickCount = -1;

    public AdBlockedWaitDialog(Activity owner) {
        super(owner);
        this.ownerActivity = owner;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adblocked_wait_dialog);
        self = this;
        progressBar = findViewById(R.id.progress_adBlocked);



        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ownerActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tickCount++;
                        if (tickCount < 10) {
                            progressBar.setProgress(tickCount * 10);
                            // Here this is the inner tick runnable, so later ticks run straight
                            // from the handler without the outer wrapper. Ticks 0 through 9 are
                            // one second apart, so the dismiss at tick 10 comes about ten seconds
                            // after the dialog is created.
                            handler.postDelayed(this, 1000);
                        } else {
                            progressBar.setProgress(100);
                            self.dismiss();
                        }


                    }
                });

            }
        }, 1);


    }
}
