package online.tortevex.app;

import android.webkit.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 25, shadows = MainActivityTest.DeviceServiceWorkerController.class)
public class MainActivityTest {
  @Implements(ServiceWorkerController.class)
  public static class DeviceServiceWorkerController {
    @Implementation
    protected static ServiceWorkerController getInstance() {
      // The stub returns null service worker settings and ignores any client passed to it.
      return new ServiceWorkerController() {
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }
        public void setServiceWorkerClient(ServiceWorkerClient client) {}
      };
    }
  }

  @Test
  public void opensTheBundledWebApp() {
    Assert.assertEquals("https://localhost",
        Shadows.shadowOf(Robolectric.setupActivity(MainActivity.class).getBridge().getWebView()).getLastLoadedUrl());
  }
}
