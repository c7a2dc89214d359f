/*
 * Checks that the AppStart answer, once handed to ConfigManager, survives a simulated process
 * restart. It also checks that a config with nothing set yields the app's default values after a
 * restart. restart() clears the manager's static singleton and in-memory config by reflection, so
 * the next getInstance() must rebuild from whatever ConfigManager stored. Each test starts from
 * that cleared state.
 */
package vchat.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import vchat.common.entity.response.ConfigInfo;
import vchat.faceme.BackendTest;

/** The start configuration: fetched from AppStart, kept, and read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest extends BackendTest {

    /**
     * Field.set(null, null) clears static fields only; if a field is renamed, getDeclaredField
     * throws NoSuchFieldException and every test here fails.
     */
    static void restart() throws Exception {
        for (String name : new String[]{"instance", "configInfo"}) {
            Field field = ConfigManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        restart();
    }

    @Test
    public void appStartAnswerIsStoredAndReadBackAfterARestart() throws Exception {
        // The JSON the backend's config table holds under app_start; the AppStart request below is
        // expected to return it.
        backend.table("config").put("app_start", JsonParser.parseString(
                "{\"commonConfig\":{\"call_pay_delay\":9,\"heartFrontSwitch\":1,\"defaultNickname\":\"Guest\"},"
                        + "\"h5\":{\"recharge\":\"/h5/recharge\"},\"interests\":[{\"id\":3,\"name\":\"music\"}],"
                        + "\"ignoreWifiStateUser\":\"13800000000\"}").getAsJsonObject());

        // As the app's config service does: the AppStart answer goes into ConfigManager.
        ConfigInfo answer = Executors.newSingleThreadExecutor().submit(() -> {
            // Builds a synchronous client for AppStart on a single-thread executor; get() blocks
            // the test until it returns and rethrows a failure wrapped in ExecutionException.
            RestClientBuilder builder = RestClient.builder();
            builder.setUrl("/common/commonApi/AppStart");
            builder.setParams(null);
            return builder.toSyncClient(ConfigInfo.class).execute();
        }).get();
        ConfigManager.getInstance().setConfigInfo(answer);

        // Drops the singleton and the cached config, so the reads below must come from what
        // setConfigInfo stored.
        restart();
        ConfigInfo kept = ConfigManager.getInstance().getConfigInfo();
        // 9 comes from commonConfig.call_pay_delay in the planted JSON, read back through the
        // getter.
        assertEquals(9, ConfigManager.getInstance().getCallPayDelay());
        assertEquals(1, kept.commonConfig.heartFrontSwitch);
        assertEquals("Guest", kept.commonConfig.defaultNickname);
        assertEquals("/h5/recharge", kept.h5.recharge);
        assertEquals("music", kept.interests.get(0).name);
        assertEquals("13800000000", kept.ignoreWifiStateUser);
    }

    @Test
    public void unsetValuesFallBackToTheAppsDefaults() throws Exception {
        backend.table("config").put("app_start", new JsonObject());
        // An empty ConfigInfo is stored, so every getter below must fall back to its default.
        ConfigManager.getInstance().setConfigInfo(new ConfigInfo());
        restart();
        ConfigManager config = ConfigManager.getInstance();
        assertEquals(5, config.getCallPayDelay());
        assertEquals(8, config.getRandomMatchRingSeconds());
        assertEquals(1, config.getGiftDiamondCoinRate());
        assertEquals(10, config.getNoFaceMaxSeconds());
        assertEquals(2, config.getNoFaceTimesForbid());
        // interests must come back as an empty list, not null, or isEmpty() would throw
        // NullPointerException.
        assertTrue(config.getConfigInfo().interests.isEmpty());
    }
}
