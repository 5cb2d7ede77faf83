package com.valvalin.partner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.valvalin.partner.activity.ACT_Launcher;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.corelib.global_data_cache.GlobalDataCacheForDiskTools;
import com.valvalin.partner.corelib.project_module.FirstMarkManage;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.stub.StandInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the jobs' tests: the stand-in backend on loopback, the app started at ACT_Launcher as a
 * user starts it, and the screens it opens followed through the intents the app itself builds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected StandInBackend backend;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        // a new app process: the last tap time is not carried over from an earlier test
        Field lastClickTime = FastDoubleClickTestTools.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, -500);
        backend = StandInBackend.start();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts ACT_Launcher and returns the screen it routes to after its delay. */
    protected Activity launch() {
        Activity launcher = Robolectric.buildActivity(ACT_Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // a new app process reads the first-start flag from disk again
        FirstMarkManage.getInstance.setFirstStartApp(GlobalDataCacheForDiskTools.isFirstStartApp());
        return next(launcher);
    }

    /** Logs in from the start and returns the screen the login opens. */
    protected Activity login(String username, String password) {
        Activity login = launch();
        type(login, R.id.user_editText, username);
        type(login, R.id.password_editText, password);
        click(login, R.id.login_button);
        return next(login);
    }

    /** Opens the activity that the given one started last, waiting for answers from the backend. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(final Activity from) {
        waitUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds; answers arrive on OkHttp's threads. */
    protected void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the view with the id shows the text, and returns it. */
    protected String waitForText(final Activity activity, final int id, final String part) {
        waitUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return text(activity, id).contains(part);
            }
        });
        return text(activity, id);
    }

    /** Waits for a toast with the text. */
    protected void waitForToast(final String text) {
        waitUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not enabled", view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the user center tab of ACT_Main and waits until the user's assets and card state are in. */
    protected void userCenter(final Activity main) {
        // Robolectric's ShadowTabHost keeps the tabs itself (the indicators get no click listener), so pick the tab by its tag
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("UserCenter");
        waitUntil(() -> main.findViewById(R.id.trade_button) != null && main.findViewById(R.id.recharge_button).isEnabled()
                && LoginManageSingleton.getInstance.getTiedCardVerifyInfo() != null);
    }

    /** Lets half a second pass, as between a user's taps (FastDoubleClickTestTools drops a tap within 500 ms of the last), then clicks. */
    protected void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(activity, id);
    }

    /** The view with the id in the newest window that has it: the DIALOG_* popups are windows of their own. */
    protected View popupView(int id) {
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** The text of the view with the id in the given row of the activity's listView (headers left out). */
    protected String rowText(Activity activity, int row, int id) {
        android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.listView);
        android.widget.ListAdapter adapter = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        return ((TextView) adapter.getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Waits for the popup whose view textId shows the text, taps its button and waits for it to close. */
    protected void closePopup(int textId, int buttonId, String text) {
        waitUntil(() -> popupView(textId) != null && text.equals(((TextView) popupView(textId)).getText().toString()));
        popupView(textId).getRootView().findViewById(buttonId).performClick();
        waitUntil(() -> popupView(textId) == null);
    }
}
