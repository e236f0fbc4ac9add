/*
 * Shows a progress map. Once the root layout has its final size, it asks GamificationMC to
 * recompute the user's progress for the current account's license type. It then places one
 * tappable image per stage over the map, scaled from a 610 by 980 design grid to the real view
 * size. Each image shows an on or off drawable depending on GamificationMC.isAvailable for its
 * key, and a tap opens a GamificationDialog for that key. Calls run in this order: onCreate reads
 * the account, onViewCreated adds a layout listener, the first layout captures the size, progress
 * is calculated, then setUI runs. setUI needs parentWidth and parentHeight already set.
 */
package com.evnorio.guidaevai.fragments.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentGamificationBinding;
import com.evnorio.guidaevai.dialog.GamificationDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.facebook.FacebookController;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GamificationFragment extends BaseFragment implements View.OnClickListener {

    public final static String TAG = "GamificationFragment";

    /**
     * Design size of the map in its own units; stage coordinates in setUI are written in this grid
     * and scaled by the parent's measured size divided by these values.
     */
    private static final int MAP_WIDTH = 610;
    private static final int MAP_HEIGHT = 980;

    private FragmentGamificationBinding mBinding;
    /**
     * Measured size of the binding's parent in pixels, captured on the first global layout; both
     * stay 0 until then.
     */
    private double parentWidth, parentHeight;
    /**
     * Maps a stage key to a pixel offset; each key also serves as the view tag and as the drawable
     * name prefix. setUI refills it with the same keys on every call, so entries are overwritten
     * rather than duplicated.
     */
    private Map<String, ViewOffset> buildMap = new HashMap<>();
    private Account account;

    public static GamificationFragment newInstance() {
        Bundle args = new Bundle();
        GamificationFragment fragment = new GamificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GamificationMC.getInstance().getB4(); // INIT b4
        // calculateUserProgress reads this account's license type later, so it must be set before
        // the first layout pass.
        account = AccountController.getInstance().getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Placeholder returned if inflation throws, so the framework still gets a non-null view
        // while the activity finishes; mBinding then stays null.
        View root = new View(activity);
        try {
            mBinding = FragmentGamificationBinding.inflate(inflater, container, false);
            root = mBinding.getRoot();
        } catch (RuntimeException inflateException) {
            activity.showToastLong(R.string.was_error);
            activity.finish();
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle(R.string.progress_map);

        // Skips all setup on the inflation-failure path, where no binding exists.
        if(mBinding != null) {
            ViewTreeObserver vto = mBinding.parent.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the size capture and the progress calculation run once,
                        // not on every later layout pass.
                        mBinding.parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        parentWidth = mBinding.parent.getWidth();
                        parentHeight = mBinding.parent.getHeight();
                        calculateUserProgress();
                    }
                });
            }

            FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
        }
    }

    /**
     * calculates the user progress, then builds the map
     */
    private void calculateUserProgress() {
        // The subscription goes to addDisposable so the base fragment can dispose of it; the
        // emitted value is ignored and only triggers building the map.
        addDisposable(
                GamificationMC.getInstance().rxCalculateUserProgres(account.getLicenseType().getId())
                        .subscribe(
                                updatedB -> {
                                    setUI();
                                }

                        )
        );
    }

    /**
     * places a button for every stage: available stages show the "_on" image, the others the "_off" one
     */
    private void setUI() {
        // Side of each stage button: 60dp converted to pixels, e.g. 180 px at a display density of
        // 3.
        final int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, activity.getResources().getDisplayMetrics());

        // Scale factors from design units to pixels. With a parent of 1220 by 1960 px both are
        // 2.0, so P1 at (138, 12) lands at (276, 24). intValue then truncates any fractional part.
        double vFactor = parentWidth / (double) MAP_WIDTH;
        double hFactor = parentHeight / (double) MAP_HEIGHT;

        buildMap.put("P1", new ViewOffset(Double.valueOf(138 * vFactor).intValue(), Double.valueOf(12 * hFactor).intValue()));
        buildMap.put("P2", new ViewOffset(Double.valueOf(485 * vFactor).intValue(), Double.valueOf(162 * hFactor).intValue()));
        buildMap.put("P3", new ViewOffset(Double.valueOf(270 * vFactor).intValue(), Double.valueOf(227 * hFactor).intValue()));
        buildMap.put("P4", new ViewOffset(Double.valueOf(60 * vFactor).intValue(), Double.valueOf(320 * hFactor).intValue()));
        buildMap.put("P5", new ViewOffset(Double.valueOf(195 * vFactor).intValue(), Double.valueOf(585 * hFactor).intValue()));
        buildMap.put("P6", new ViewOffset(Double.valueOf(300 * vFactor).intValue(), Double.valueOf(805 * hFactor).intValue()));

        buildMap.put("B1", new ViewOffset(Double.valueOf(374 * vFactor).intValue(), Double.valueOf(80 * hFactor).intValue()));
        buildMap.put("B2", new ViewOffset(Double.valueOf(450 * vFactor).intValue(), Double.valueOf(340 * hFactor).intValue()));
        buildMap.put("B3", new ViewOffset(Double.valueOf(110 * vFactor).intValue(), Double.valueOf(190 * hFactor).intValue()));
        buildMap.put("B4", new ViewOffset(Double.valueOf(310 * vFactor).intValue(), Double.valueOf(450 * hFactor).intValue()));
        buildMap.put("B5", new ViewOffset(Double.valueOf(135 * vFactor).intValue(), Double.valueOf(750 * hFactor).intValue()));

        // HashMap iteration order is not the insertion order, so the stage views are added in no
        // fixed order.
        final Iterator iterator = buildMap.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry pair = (Map.Entry) iterator.next();

            String key = (String) pair.getKey();
            ViewOffset value = (ViewOffset) pair.getValue();

            LinearLayout viewToadd = new LinearLayout(activity);
            viewToadd.setOrientation(LinearLayout.HORIZONTAL);
            viewToadd.setGravity(Gravity.TOP | Gravity.START);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The offset becomes the left and top padding of a wrap-content wrapper, which pushes
            // the image to that point inside the wrapper.
            viewToadd.setPadding(value.x, value.y, 0, 0);
            viewToadd.setLayoutParams(params);

            ImageView imgButton = new ImageView(activity);
            // onClick reads this tag back to choose what the dialog shows.
            imgButton.setTag(key);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(px, px);
            imgButton.setLayoutParams(buttonParams);
            imgButton.setOnClickListener(this);

            // Drawables are looked up by name at runtime, e.g. key P3 resolves to p3_on or p3_off;
            // getIdentifier returns 0 when no drawable has that name.
            if (GamificationMC.getInstance().isAvailable(key)) {
                String imageName = key.toLowerCase() + "_on";
                int idImage = getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
                imgButton.setImageDrawable(ContextCompat.getDrawable(activity, idImage));
            } else {
                String imageName = key.toLowerCase() + "_off";
                int idImage = getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
                imgButton.setImageDrawable(ContextCompat.getDrawable(activity, idImage));
            }

            viewToadd.addView(imgButton);

            mBinding.parent.addView(viewToadd);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the result of a Facebook flow started from this screen reaches
        // FacebookController.
        FacebookController.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // The tag is a stage key such as B2, set in setUI.
        String table = v.getTag().toString();

        new GamificationDialog(activity, this, table, false).show();
    }

    /**
     * helper class container
     */
    private class ViewOffset {

        /**
         * Pixel offsets already scaled to the current parent size, applied as left and top
         * padding.
         */
        private int x, y;

        ViewOffset(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
