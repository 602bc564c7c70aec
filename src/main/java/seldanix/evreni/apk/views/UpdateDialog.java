/*
 * Shows an update dialog with a header, a tappable title and a description, and logs analytics
 * through the shared MainActivity.instance. Tapping the title opens the store page for
 * packageName, or a web store page if nothing handles market links. It then polls the package
 * manager until that package has a launch intent, waits two more seconds, launches it and ends
 * this app's task. Every path here dereferences MainActivity.instance, so it must be set before
 * the dialog is shown or tapped.
 */
package seldanix.evreni.apk.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import seldanix.evreni.apk.R;
import seldanix.evreni.apk.activities.MainActivity;

public class UpdateDialog extends Dialog implements View.OnClickListener {


    /**
     * Set on the first poll that finds a launch intent, so the launch happens on the following
     * poll two seconds later rather than at once. It is never reset.
     */
    boolean launchAttempted = false;
    public Activity ownerActivity;
    public TextView descriptionView;
    TextView titleView;
    String packageName, updateTitle, updateDescription, headerText;

    public UpdateDialog(Activity owner, String pName, String uTitle, String uDesc, String hText) {
        super(owner);
        this.ownerActivity = owner;

        this.packageName = pName;
        this.updateTitle = uTitle;
        this.updateDescription = uDesc;
        this.headerText = hText;
    }


    @Override
    public void onClick(View view) {
        // The title view is the only view this listener is attached to in onCreate.
        if (view.getId() == R.id.txt_title) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("market", true);
            MainActivity.instance.analytics.logEvent("güncelleme_markete_gitme", bundle);
            // If no installed app handles the market scheme, startActivity throws
            // ActivityNotFoundException and the http URL below is opened instead.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                ownerActivity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                ownerActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }

            {
                // The first poll runs 100 ms after the store is opened. Nothing in this class
                // removes the callbacks, so polling continues even if the dialog is dismissed.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // When packageName is this app's own package, the runnable returns without
                        // reposting, so polling ends after a single check.
                        if (!packageName.equals(MainActivity.instance.getPackageName())) {
                            // Poll until the target app is installed, then launch it.
                            Intent launchIntent = MainActivity.instance.getPackageManager().getLaunchIntentForPackage(packageName);
                            // A null result means the package is not installed yet or has no
                            // launcher activity, so polling continues every 100 ms.
                            if (launchIntent != null) {
                                // Example: the install is first seen at time T, which sets the
                                // flag and reposts for 2000 ms, so the target app starts at about
                                // T + 2 s.
                                if (launchAttempted) {
                                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    MainActivity.instance.startActivity(launchIntent);
                                    // Close this app's task.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                                        MainActivity.instance.finishAndRemoveTask();
                                    else
                                        ActivityCompat.finishAffinity(MainActivity.instance);
                                    // Returning without reposting stops the polling once the
                                    // target app has been started.
                                    return;
                                }
                                // The target app is installed; wait 2 seconds before launching it.
                                launchAttempted = true;
                                // Returning here skips the 100 ms repost below, so only one
                                // callback is pending at a time.
                                handler.postDelayed(this, 2000);
                                return;
                            }
                            // The target app is not installed yet. Check again in 100ms.
                            handler.postDelayed(this, 100);
                        }
                    }
                }, 100);

            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog);

        titleView = findViewById(R.id.txt_title);
        titleView.setOnClickListener(this);
        titleView.setText(" " + updateTitle);
        descriptionView = findViewById(R.id.desc_text);
        // Concatenating with "" turns a null description into the text "null" instead of passing
        // null to setText.
        descriptionView.setText(updateDescription + "");
        TextView title = findViewById(R.id.titleheader);
        title.setText(headerText);
        // Runs on every dismissal of this dialog. Tapping the title does not dismiss it, so no
        // close event is logged on that path.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("kapat", true);
                MainActivity.instance.analytics.logEvent("guncelleme_kapatanlar", bundle);
            }
        });


    }
}
