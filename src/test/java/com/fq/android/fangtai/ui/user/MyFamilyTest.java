package com.fq.android.fangtai.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SignedIn;
import com.fq.android.fangtai.StandIns;
import com.fq.android.fangtai.model.Homes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Kitchen job 4: homes. Creating a home makes it the current one; names it refuses make none. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyTest {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @Test
    public void createdHomeBecomesTheCurrentHome() throws Exception {
        SignedIn.login();
        assertEquals(1, Homes.getInstance().size());
        MyFamilyCreateActivity create = Robolectric.buildActivity(MyFamilyCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_name)).setText("海边的家");
        create.findViewById(R.id.create_finish).performClick();
        assertTrue("the new home is not current", SignedIn.advanceUntil(() -> Homes.getInstance().getCurHome() != null
                && "海边的家".equals(Homes.getInstance().getCurHome().getName()), 10000));
        assertEquals(2, Homes.getInstance().size());
    }

    @Test
    public void emptyTooLongAndTakenNamesMakeNoHome() throws Exception {
        SignedIn.login();
        String taken = Homes.getInstance().getCurHome().getName();
        MyFamilyCreateActivity create = Robolectric.buildActivity(MyFamilyCreateActivity.class).setup().get();
        for (String name : new String[]{"", "一二三四五六七八九十一", taken}) {
            ((EditText) create.findViewById(R.id.create_name)).setText(name);
            create.findViewById(R.id.create_finish).performClick();
        }
        SignedIn.advanceUntil(() -> false, 1500);
        assertEquals(1, Homes.getInstance().size());
        assertEquals(taken, Homes.getInstance().getCurHome().getName());
    }
}
