/*
 * Checks, in one Robolectric test, that every layout file under src/main/res/layout inflates in an
 * activity themed with AppTheme, and that every *_ViewBinding source under src/main/java can be
 * built against the layout its host source names. Layout file names are mapped to R.layout fields
 * by reflection and inflated through inflate. Each binding's host .java is read for its first
 * R.layout reference, and the binding's (target, View) constructor runs on that inflated tree.
 * Failures from both passes go into one list, so a single run reports every broken layout and
 * binding together.
 */
package com.valvalin.partner;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout of src/main/res inflates in the app's theme, and every checked-in *_ViewBinding
 * finds its ids, with their types, in the layout its class inflates.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private static final Path JAVA = Paths.get("src/main/java");

    @Test
    public void everyLayoutInflatesAndHoldsWhatItsBindingLooksUp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create(), so the activity already carries AppTheme when the
        // layouts below are inflated in it.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();

        List<String> failures = new ArrayList<>();
        File[] layouts = new File("src/main/res/layout").listFiles();
        assertTrue(layouts != null && layouts.length > 0);
        for (File file : layouts) {
            String name = file.getName().replace(".xml", "");
            try {
                // The file name without ".xml" is the R.layout field name, for example "row.xml"
                // to R.layout.row; a file with no such field throws NoSuchFieldException, which is
                // recorded like any inflation error.
                inflate(activity, R.layout.class.getField(name).getInt(null));
            } catch (Throwable e) {
                // Throwable is caught so that one broken layout is recorded without stopping the
                // loop over the rest.
                failures.add(name + ": " + e);
            }
        }

        // Unsafe.allocateInstance creates an object without running any of its constructors; it is
        // reached by reflection through the theUnsafe field.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(JAVA)) {
            bindings = files.filter(p -> p.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        assertTrue(!bindings.isEmpty());
        for (Path binding : bindings) {
            // Turns the path relative to src/main/java into a binary class name, so a file
            // X$Holder_ViewBinding.java gives com.valvalin.partner.X$Holder_ViewBinding, which
            // Class.forName accepts.
            String className = JAVA.relativize(binding).toString()
                    .replace(".java", "").replace(File.separatorChar, '.');
            // ADA_X$ViewHolder_ViewBinding lives beside ADA_X.java, which inflates the row
            Path host = binding.resolveSibling(binding.getFileName().toString()
                    .replaceAll("(\\$\\w+)?_ViewBinding\\.java$", ".java"));
            // The lookbehind skips qualified references such as android.R.layout.x, and only the
            // first match in the host file is used.
            Matcher layout = Pattern.compile("(?<!\\.)R\\.layout\\.(\\w+)")
                    .matcher(new String(Files.readAllBytes(host), StandardCharsets.UTF_8));
            if (!layout.find()) {
                failures.add(className + ": no R.layout in " + host);
                continue;
            }
            try {
                Class<?> bindingClass = Class.forName(className);
                Constructor<?> constructor = null;
                for (Constructor<?> c : bindingClass.getConstructors()) {
                    // Keeps the constructor taking two parameters whose second is View. If there
                    // is none, constructor stays null, and the NullPointerException on the next
                    // line is recorded as this binding's failure.
                    if (c.getParameterTypes().length == 2 && c.getParameterTypes()[1] == View.class) {
                        constructor = c;
                    }
                }
                Class<?> targetClass = constructor.getParameterTypes()[0];
                // the binding only assigns the target's fields, so no constructor has to run
                Object target = allocateInstance.invoke(unsafe, targetClass);
                // The FrameLayout parent is passed, so the binding's lookups search the whole
                // inflated tree, including children of a merge root.
                constructor.newInstance(target,
                        inflate(activity, R.layout.class.getField(layout.group(1)).getInt(null)));
            } catch (Throwable e) {
                // Reflective construction wraps the binding's own exception in an
                // InvocationTargetException, so the cause holds its message.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(className + " on " + layout.group(1) + ": " + cause.getMessage());
            }
        }
        // The assertion message joins every failure, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Inflates into a parent, as the app does, so that merge roots and layout params work. */
    private static View inflate(AppCompatActivity activity, int layoutId) {
        FrameLayout parent = new FrameLayout(activity);
        // With attachToRoot true, the inflater accepts merge roots and builds layout params from
        // the FrameLayout parent.
        activity.getLayoutInflater().inflate(layoutId, parent, true);
        return parent;
    }
}
