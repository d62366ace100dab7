// Stand-in for the DJI SDK connection service.
package dji.midware.data.manager.P3;

public class ServiceManager {

    private static ServiceManager instance;

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }
}
