package com.evnorio.guidaevai.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.PermissionController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayDeque;
import java.util.Deque;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: a toolbar and a container holding the fragment named by the intent extra
 * FRAGMENT_NAME (with the other extras as its arguments), or the screen's default fragment. It
 * keeps the back-action stack, the subscriptions of the screen and, for banner screens, the ad
 * banner.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String FRAGMENT_NAME = "FRAGMENT_NAME";

    private Toolbar mToolbar;
    private AdView mAdView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final Deque<Runnable> mBackActions = new ArrayDeque<>();
    private boolean mBackPressLocked;

    // The intent that opens activityClass with fragment in it: the fragment's arguments plus its
    // class name under FRAGMENT_NAME.
    public static Intent fragmentIntent(Context context, Fragment fragment, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (fragment.getArguments() != null) {
            intent.putExtras(fragment.getArguments());
        }
        intent.putExtra(FRAGMENT_NAME, fragment.getClass().getName());
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar of the layout is the action bar, so the window must not add its own.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);
        mToolbar = findViewById(R.id.toolbar);
        mAdView = findViewById(R.id.ad_view);
        setSupportActionBar(mToolbar);

        if (hasBanner()) {
            AdvertisingController.getInstance().onCreate(this);
            if (AdvertisingController.getInstance().canShowAdvertising()) {
                mAdView.setVisibility(View.VISIBLE);
                AdvertisingController.getInstance().showBanner(mAdView);
            }
        }

        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        }
    }

    // The fragment named by FRAGMENT_NAME, or getDefaultFragment() when the intent names none.
    private Fragment createFragment() {
        String name = getIntent().getStringExtra(FRAGMENT_NAME);
        if (name == null) {
            return getDefaultFragment();
        }
        Bundle args = new Bundle(getIntent().getExtras());
        args.setClassLoader(getClassLoader());
        args.remove(FRAGMENT_NAME);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        fragment.setArguments(args);
        return fragment;
    }

    // The fragment shown when the intent names none; null shows nothing.
    @Nullable
    protected Fragment getDefaultFragment() {
        return null;
    }

    // Banner screens show the ad banner and drive the advertising life cycle.
    protected boolean hasBanner() {
        return false;
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Screens opened for a fragment go back with the up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().hasExtra(FRAGMENT_NAME));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FacebookController.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasBanner()) {
            AdvertisingController.getInstance().onResume(this);
        }
    }

    @Override
    protected void onPause() {
        if (hasBanner()) {
            AdvertisingController.getInstance().onPause(this);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        FacebookController.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        if (hasBanner()) {
            AdvertisingController.getInstance().onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PurchaseV2Controller.getInstance().onActivityResult(requestCode, resultCode, data);
        FacebookController.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionController.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Back runs the last pushed action instead of leaving; nothing happens while it is locked.
    @Override
    public void onBackPressed() {
        if (mBackPressLocked) {
            return;
        }
        pop();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void startFragment(Fragment fragment, Class<?> activityClass) {
        startActivity(fragmentIntent(this, fragment, activityClass));
    }

    public void startFragmentForResult(Fragment fragment, Class<?> activityClass, int requestCode) {
        startActivityForResult(fragmentIntent(this, fragment, activityClass), requestCode);
    }

    // Shows fragment in this screen; back returns to the one before.
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    // The next back press runs action instead of going back. Actions run once, last pushed first.
    public void push(Runnable action) {
        mBackActions.push(action);
    }

    // Runs the last pushed action, or goes back when none is left.
    public void pop() {
        Runnable action = mBackActions.poll();
        if (action != null) {
            action.run();
        } else {
            super.onBackPressed();
        }
    }

    public void lockBackPress(boolean lock) {
        mBackPressLocked = lock;
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void showToastLong(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    public void showToastLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showToastShort(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public Snackbar buildSnackbar(int resId) {
        return Snackbar.make(findViewById(R.id.container), resId, Snackbar.LENGTH_LONG);
    }

    public void showSnackbar(int resId) {
        buildSnackbar(resId).show();
    }

    public void showAlertDialog(int titleId, int messageId) {
        MAlertDialog dialog = new MAlertDialog(this);
        dialog.setTitle(titleId);
        dialog.setMessage(getString(messageId));
        dialog.setPositiveButton(getString(android.R.string.ok), (d, which) -> d.dismiss());
        dialog.show();
    }
}
