package com.evnorio.guidaevai.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.activities.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's fragments: the hosting BaseActivity (from attach on), the fragment's
 * subscriptions (disposed when it is destroyed), and helpers to open fragments in other screens.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    // The fragment's own toolbar replaces the screen's one as action bar.
    protected void setSupportActionBar(Toolbar toolbar) {
        activity.getToolbar().setVisibility(View.GONE);
        activity.setSupportActionBar(toolbar);
    }

    // Opens fragment in activityClass; the result comes back to this fragment's onActivityResult.
    public void startFragmentForResult(Fragment fragment, Class<?> activityClass, int requestCode) {
        startActivityForResult(BaseActivity.fragmentIntent(activity, fragment, activityClass), requestCode);
    }

    // Starts the app again from activityClass showing fragment; every open screen is closed.
    protected void restartApp(Fragment fragment, Class<?> activityClass) {
        Intent intent = BaseActivity.fragmentIntent(activity, fragment, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }
}
