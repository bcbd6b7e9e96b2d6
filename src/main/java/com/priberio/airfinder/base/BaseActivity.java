/*
 * Base for the app's activities. It locks each one to portrait at creation, asks for a permission
 * only when it is not yet granted, and handles a press-back-twice exit. Fragments go into the
 * container R.id.fr_content, and currentTag holds the tag of the one last added or shown.
 */
package com.priberio.airfinder.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.priberio.airfinder.R;
import com.priberio.airfinder.utils.CommonUtils;
import com.priberio.airfinder.utils.PermissionUtils;

import java.util.Date;

public abstract class BaseActivity extends AppCompatActivity {

    private static final long TWO_SECOND = 2000;
    protected String currentTag;
    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the toast.
     */
    private long preTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void requestPermission(String permission) {
        if (!PermissionUtils.checkPermission(this, permission)) {
            PermissionUtils.requestPermission(this, permission);
        }
    }

    protected void backInFirstScreen() {
            long nowTime = new Date().getTime();
            // A second press within two seconds of the hinted one goes to the default back
            // handling; a slower press shows the hint again and restarts the window.
            if (nowTime - preTime > TWO_SECOND) {
                CommonUtils.showToast(this, getString(R.string.pressback));
                preTime = nowTime;
            } else {
                super.onBackPressed();
        }
    }

    protected void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding the same fragment instance twice would fail, so one already in the manager is
        // only shown.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fr_content, fragment, tag);
        }
        currentTag = tag;
        transaction.commit();
    }

    /**
     * Only queues a hide on the caller's transaction and does not commit it, so the caller must
     * commit. For an unknown tag the lookup yields null, and the call on it throws inside the try.
     */
    public void hideFragment(FragmentTransaction transaction, String tag) {
        try {
            Fragment prevFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (prevFragment.isAdded()) {
                transaction.hide(prevFragment);
            }
        } catch (Exception e) {
            //fragment not found.
        }
    }

    /**
     * Removes the fragment from the manager rather than hiding it; a fragment that is not added
     * leads to an empty commit.
     */
    public void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.remove(fragment);
        }
        transaction.commit();
    }
}
