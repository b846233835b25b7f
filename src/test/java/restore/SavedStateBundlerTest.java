package restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import androidx.savedstate.SavedStateRegistry;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateBundlerTest {
    /** The savedstate Recreator provider (kind 1) registers under its key and saves the classes to restore. */
    @Test
    public void recreatorRegistersAndSavesClassList() {
        SavedStateRegistry registry = new SavedStateRegistry();
        SavedStateBundler bundler = new SavedStateBundler(registry);
        assertSame(bundler, registry.getSavedStateProvider("androidx.savedstate.Restarter"));
        Bundle saved = bundler.saveState();
        assertEquals(new ArrayList<String>(), saved.getStringArrayList("classes_to_restore"));
    }
}
