/*
 * Robolectric tests of the home screen's drawer, observers, service switch and binder-death
 * handling. They drive the lifecycle through the activity controller, set the shared Events flag
 * directly, and use Screens.await until asynchronous state reaches the views.
 */
package com.selvania.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import com.selvania.AppViewModel;
import com.selvania.ConnectionState;
import com.selvania.DeathHandler;
import com.selvania.Events;
import com.selvania.ServiceState;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void navigationButtonOpensTheDrawerAndARowTapClosesIt() {
        MainActivity activity = Screens.launch(true).get();
        View menu = activity.findViewById(R.id.menu);
        // The drawer menu starts hidden.
        assertEquals(View.GONE, menu.getVisibility());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> navigation = new ArrayList<>();
        // The navigation button is found through its Menu content description.
        toolbar.findViewsWithText(navigation, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigation.get(0).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());

        // A row tap both shows its dialog and hides the menu again.
        activity.findViewById(R.id.menu_release_notes).performClick();
        Screens.await(() -> activity.getFragmentManager().findFragmentByTag("ReleaseNotesDialog") != null);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void observersShowTheirValuesOnlyWhileStartedAndAreDroppedOnDestroy() {
        ActivityController<MainActivity> controller = Screens.launch(true);
        MainActivity activity = controller.get();
        Switch switchView = activity.findViewById(R.id.switch_view);
        // Values set while the screen is stopped must not reach the views.
        controller.pause().stop();
        activity.getUpdateViewModel().stateData.setValue(new ConnectionState(true));
        ((AppViewModel) activity.appViewModel.getValue()).stateData.setValue("ready");
        assertFalse(switchView.isChecked());

        // On start the observers deliver the latest values: the switch is checked and the app
        // state text reads ready.
        controller.start();
        assertTrue(switchView.isChecked());
        assertEquals("ready", ((TextView) activity.findViewById(R.id.app_state)).getText().toString());

        // Destroy removes the view model observers and takes the activity's lifecycle observer and
        // update callback out of the static Events lists.
        controller.pause().stop().destroy();
        assertEquals(0, activity.getUpdateViewModel().stateData.observers.size());
        assertFalse(Events.listeners.contains(activity.lifecycleObserver));
        assertFalse(Events.callbacks.contains(activity.updateCallback));
    }

    @Test
    public void resumeRefreshesTheServiceStateAndTheSwitchTapStopsARunningService() {
        ActivityController<MainActivity> controller = Screens.launch(true);
        MainActivity activity = controller.get();
        Switch switchView = activity.findViewById(R.id.switch_view);
        // With the binder flagged alive, resume refreshes the service state to RUNNING and checks
        // the switch.
        Events.binderAlive = true;
        controller.pause().resume();
        Screens.await(switchView::isChecked);
        assertSame(ServiceState.RUNNING, activity.getUpdateViewModel().serviceState.data);

        // The tap's own toggle is undone; the click stops the service.
        switchView.performClick();
        // The click clears binderAlive, the state becomes IDLE and the switch ends up unchecked.
        Screens.await(() -> !switchView.isChecked());
        assertFalse(Events.binderAlive);
        assertSame(ServiceState.IDLE, activity.getUpdateViewModel().serviceState.data);
    }

    @Test
    public void binderDeathRefreshesTheRegisteredScreen() {
        MainActivity activity = Screens.launch(true).get();
        Switch switchView = activity.findViewById(R.id.switch_view);
        // Flags the binder alive and checks the switch by hand, giving the death something to
        // undo.
        Events.binderAlive = true;
        activity.setSwitchChecked(true);
        assertTrue(switchView.isChecked());

        // binderDied clears the flag, and the registered screen unchecks its switch
        // asynchronously.
        new DeathHandler(0).binderDied();
        assertFalse(Events.binderAlive);
        Screens.await(() -> !switchView.isChecked());
    }
}
