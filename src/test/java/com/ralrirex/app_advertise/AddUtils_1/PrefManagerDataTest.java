/*
 * Checks PrefManager_data on the Robolectric application: values never written read back as null
 * or 0, and values written with setBack_counter, setList_counter and setList_ad_type come back
 * through getters spelled with other capitals.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerDataTest {

    @Test
    public void unsetValuesReadNullOrZero_andCountersAreReadUnderTheirOtherSpelling() {
        PrefManager_data data = new PrefManager_data(RuntimeEnvironment.getApplication());
        // Intertial_44 and Banner_11 take null as "no configuration stored yet".
        assertNull(data.getJsonData());
        assertNull(data.getApp_Startup_Inter_ads());
        assertEquals(0, data.getBack_Counter());

        data.setBack_counter(2);
        data.setList_counter(3);
        data.setList_ad_type(1);

        // A second instance reads the same values, so they were stored and not just held in the
        // first object.
        PrefManager_data again = new PrefManager_data(RuntimeEnvironment.getApplication());
        assertEquals(2, again.getBack_Counter());
        assertEquals(3, again.getList_Counter());
        assertEquals(1, again.getList_ad_Type());
    }
}
