/*
 * Lists every *Binding.class file the build compiled for the app's databinding package and loads
 * each class by name. It calls each class's static inflate(LayoutInflater) reflectively, using an
 * inflater wrapped in AppTheme, and fails with the binding's name if inflation throws or returns
 * no root. The floor of 76 classes makes a wrong or empty directory fail instead of passing with
 * nothing checked.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

/** Every checked-in binding class inflates its layout and finds each of its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = getClass().getPackage().getName() + ".databinding";
        // The path is relative to the working directory, so the test expects to run from the
        // module root after compilation.
        File[] classes = new File("target/classes/" + pkg.replace('.', '/')).listFiles((d, n) -> n.endsWith("Binding.class"));
        assertNotNull(classes);
        assertTrue(classes.length >= 76);
        for (File file : classes) {
            Class<?> binding = Class.forName(pkg + "." + file.getName().replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            try {
                assertNotNull(((ViewBinding) inflate.invoke(null, inflater)).getRoot());
            } catch (Exception e) {
                throw new AssertionError(binding.getSimpleName() + " does not inflate", e);
            }
        }
    }
}
