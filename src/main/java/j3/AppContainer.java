package j3;

import com.garnelia.GarneLiaApp;

public class AppContainer {
    public static GarneLiaApp app;
}
