/*
 * Walks every public field of R.layout and keeps the layouts that the generated
 * DataBinderMapperImpl maps back to the same id. Each kept layout is inflated through
 * DataBindingUtil under an activity themed with AppTheme. Failures are collected instead of ending
 * the loop, so one run names every layout that breaks. The test then requires no failures and
 * exactly 136 inflated layouts.
 */
package com.evnorio.guidaevai.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.DataBinderMapperImpl;
import com.evnorio.guidaevai.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout that the app's binding mapper names inflates into its BindingImpl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup parent = new FrameLayout(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // A layout counts as mapped only when its tag, the field name with a layout/ prefix
            // and _0 suffix, resolves to its own id; every other field is skipped.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            try {
                // The parent supplies layout params, but attachToParent is false, so one
                // FrameLayout serves every layout without filling up.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                assertTrue(field.getName(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
                // getBinding on the root must return the same binding. executePendingBindings then
                // runs the binding expressions with no variables set, so errors in them show up
                // here.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                binding.executePendingBindings();
                inflated++;
            } catch (Throwable t) {
                failed.add(field.getName() + ": " + t);
            }
        }
        assertEquals("layouts that fail:\n" + String.join("\n", failed), 0, failed.size());
        // An exact count catches mapped layouts that disappear, not only ones that fail.
        assertEquals(136, inflated);
    }
}
