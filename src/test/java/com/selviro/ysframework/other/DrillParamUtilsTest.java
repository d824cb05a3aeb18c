package com.selviro.ysframework.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.DrillBean;
import com.selviro.ysframework.bean.ProjectParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The template curve a custom (mode 20) drill is drawn against: 5 points a second. */
@RunWith(RobolectricTestRunner.class)
public class DrillParamUtilsTest {

    /** One 4 s cycle: 1 s rest, 1 s rise to 30, 1 s hold, 1 s fall. */
    private static List<ProjectParamBean> custom() {
        ProjectParamBean p = new ProjectParamBean();
        p.modeid = 20;
        p.cycleqty = 1;
        p.cycletime = 4;
        p.offtime = 1;
        p.uptime = 1;
        p.ontime = 1;
        p.downtime = 1;
        p.threshold = 30;
        return List.of(p);
    }

    @Test
    public void oneCycleRestsRisesHoldsAndFalls() {
        DrillBean bean = DrillParamUtils.getDrillBean(-1, 5, custom(), false);
        assertEquals(4, bean.drillTotalTime);
        assertEquals(Arrays.asList(5f, 5f, 5f, 5f, 5f, 10f, 15f, 20f, 25f, 30f,
                30f, 30f, 30f, 30f, 30f, 25f, 20f, 15f, 10f, 5f), bean.amplitudeList);
        assertEquals(30, bean.maxValue);
        assertEquals(1, bean.drillTotalCount);
        // the count is keyed one second (the fall) before the repetition ends; sounds 600 ms early
        assertEquals(Integer.valueOf(1), bean.countMap.get(3000L));
        assertEquals(Integer.valueOf(R.raw.frag), bean.soundMap.get(400L));
        assertEquals(Integer.valueOf(R.raw.relax), bean.soundMap.get(2400L));
        assertEquals(1, bean.commandMap.get(2000L).type);
    }

    @Test
    public void aLongerDrillIsPaddedWithTheBase() {
        DrillBean bean = DrillParamUtils.getDrillBean(6, -1, custom(), false);
        // a negative base falls back to 5; 6 s = 30 points, 20 from the cycle, 10 of base
        assertEquals(30, bean.amplitudeList.size());
        assertEquals(5f, bean.amplitudeList.get(29), 0f);
        assertEquals(2, bean.commandMap.get(4000L).secondTime);
    }

    @Test
    public void theAssessmentsQuickPulsesPeakAtTheirTarget() {
        ProjectParamBean p = new ProjectParamBean(52, DrillParamUtils.YLPG);
        p.cycleqty = 1;
        p.cycletime = 63;
        DrillBean bean = DrillParamUtils.getDrillBean(-1, 5, List.of(p), true);
        // each half-second pulse climbs from the base 5 to 40 in three points and no higher
        assertEquals(40, bean.maxValue);
        assertEquals(40f, Collections.max(bean.amplitudeList), 0.001f);
    }

    @Test
    public void aDrillShorterThanItsProjectsHasNoCurve() {
        DrillBean bean = DrillParamUtils.getDrillBean(3, 5, custom(), false);
        assertTrue(bean.amplitudeList.isEmpty());
        assertEquals(Integer.valueOf(20), bean.typeMap.get(0L));
    }
}
