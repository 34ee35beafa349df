package velraria;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

import velraria.view.VelrariaView;

/**
 * Single-frame application whose only window is the VelrariaView built in startup.
 */
public class VelrariaApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        show(new VelrariaView(this));
    }

    /**
     * Intentionally empty: windows get no additional configuration.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of VelrariaApp
     */
    public static VelrariaApp getApplication() {
        return Application.getInstance(VelrariaApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch creates the single VelrariaApp instance and then calls startup, so getApplication
        // returns that same instance afterwards.
        launch(VelrariaApp.class, args);
    }
}
