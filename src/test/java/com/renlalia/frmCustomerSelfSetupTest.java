/*
 * Robolectric tests that start the app through its launcher intent and check the self-setup screen
 * it opens. launch() returns a fully set-up activity, and idFor() types a user name and reads back
 * the generated login ID. The ID tests expect one uppercase character followed by six digits, the
 * first of which is non-zero.
 */
package com.renlalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class frmCustomerSelfSetupTest {

    /** Starts the manifest's launcher activity as Android would. */
    static Activity launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so the next line then throws and the test fails.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be shown.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static String idFor(Activity activity, String userName) {
        ((EditText) activity.findViewById(R.id.txtUserName)).setText(userName);
        // The ID is read straight after setText, so this helper expects the field to update
        // synchronously as the name changes.
        return ((EditText) activity.findViewById(R.id.txtUserID)).getText().toString();
    }

    @Test
    public void opensFromLauncherWithALockedIdField() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof frmCustomerSelfSetup);
        EditText userId = activity.findViewById(R.id.txtUserID);
        assertFalse(userId.isEnabled());
        assertEquals(InputType.TYPE_NULL, userId.getInputType());
        // isShown() checks the view and all of its ancestors.
        for (int id : new int[] {R.id.txtUserName, R.id.txtPassword, R.id.btnGetUserId, R.id.btnRegister}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void typedNameFillsLoginId() throws Exception {
        assertTrue(idFor(launch(), "alice").matches("A[1-9][0-9]{5}"));
    }

    @Test
    public void prefixFollowsTheTrimmedFirstCharacter() throws Exception {
        Activity activity = launch();
        // One activity is reused here, so each call overwrites the previous name. The prefix
        // ignores leading spaces and is uppercased, while a digit, an accented letter or empty
        // input all give a 0 prefix.
        assertTrue(idFor(activity, "  zed").matches("Z[1-9][0-9]{5}"));
        assertTrue(idFor(activity, "9lives").matches("0[1-9][0-9]{5}"));
        assertTrue(idFor(activity, "élan").matches("0[1-9][0-9]{5}"));
        assertTrue(idFor(activity, "").matches("0[1-9][0-9]{5}"));
    }
}
