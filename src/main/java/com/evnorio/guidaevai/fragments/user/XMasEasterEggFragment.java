/*
 * Hides the toolbar, loads a bundled GIF into the layout's image view with Glide, plays it once
 * and then finishes the host activity. Glide's request listener is where the drawable becomes
 * available, so the loop count and the end callback are set there before Glide starts the
 * animation.
 */
package com.evnorio.guidaevai.fragments.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.FragmentXMasEasterEggBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

public class XMasEasterEggFragment extends BaseFragment {
    private FragmentXMasEasterEggBinding mBinding;

    public static XMasEasterEggFragment newInstance() {
        return new XMasEasterEggFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentXMasEasterEggBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is hidden on the host activity, which is finished when the animation ends.
        activity.getToolbar().setVisibility(View.GONE);

        // asGif makes the listener receive a GifDrawable, which offers setLoopCount and animation
        // callbacks.
        Glide.with(activity)
                .asGif()
                .load(R.drawable.xmas_easter_egg)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target,
                                                boolean isFirstResource) {

                        // Returning false lets Glide handle the failure on the target. No
                        // animation runs in that case, so the activity is not finished by this
                        // code.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Play the animation once, then close the screen
                        resource.setLoopCount(1);
                        // The callback fires when the single loop ends and closes the screen by
                        // finishing the activity.
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                activity.finish();
                            }
                        });
                        // Returning false lets Glide put the drawable into mBinding.gif and start
                        // it, which makes the loop count and callback set above apply.
                        return false;
                    }

                })
                .into(mBinding.gif);
    }


}
