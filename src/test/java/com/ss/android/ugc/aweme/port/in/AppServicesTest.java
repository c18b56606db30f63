/*
 * Runs under TestShortVideoApplication, so the application's start-up has already run when each
 * test body begins. The first test compares, by identity, every accessor for the application and
 * for the AppServices instance. The second runs with the fr-night qualifiers to check the language
 * and night mode. The third checks that reset replaces cached services.
 */
package com.ss.android.ugc.aweme.port.in;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.br.util.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;

/**
 * The service lookup: the application hands itself to AppServices when the process starts, and
 * every name of the lookup reaches the same services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class AppServicesTest {

    @Test
    public void applicationIsSetAtStartAndReachedUnderEveryName() {
        assertSame(RuntimeEnvironment.getApplication(), AppServices.getApplication());
        // Two different AppContextHolder classes are checked here: the one in this package, named
        // in full, and the imported one from br.util.
        assertSame(RuntimeEnvironment.getApplication(), com.ss.android.ugc.aweme.port.in.AppContextHolder.appContext);
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), AVEnv.getApplication());
        // assertSame compares references, so these accessors must return one object rather than
        // equal copies.
        assertSame(AppServices.get(), AppServices.getInstance());
        assertSame(AppServices.get(), AppServices.getAPI());
        assertSame(AppServices.get().getGson(), AppServices.instance().gson());
    }

    @Test
    @Config(qualifiers = "fr-night")
    public void languageAndNightModeFollowTheApplicationConfiguration() {
        org.junit.Assert.assertEquals("fr", AppServices.get().getLanguageService().getAppLanguage());
        org.junit.Assert.assertTrue(AppServices.get().config().isNightMode());
    }

    @Test
    public void resetMakesServicesAfresh() {
        Gson before = AppServices.get().getGson();
        AnalyticsLogger logger = AppServices.get().getAnalyticsLogger();
        // References taken before reset keep the old objects; the getters called afterwards must
        // hand out new ones.
        AppServices.get().reset();
        assertNotSame(before, AppServices.get().getGson());
        assertNotSame(logger, AppServices.get().getAnalyticsLogger());
    }
}
